/*
 * Assigns the six TextView fields of an ObligationListHolder from the given row view, in the shape
 * of a ButterKnife Unbinder. All lookups run once, in the constructor, so the holder's fields are
 * usable as soon as this object exists. Calling unbind only drops this object's own reference to
 * the holder, and a second call throws.
 */
package com.belrarix.mrep.adapters.obligationsale

import android.view.View
import android.widget.TextView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.belrarix.mrep.R

class `ObligationHistoryListAdaptor$ObligationListHolder_ViewBinding`(
    target: ObligationHistoryListAdaptor.ObligationListHolder,
    view: View
) :
    Unbinder {
    /**
     * Null once unbind has run, so the null check in unbind can tell whether bindings were already
     * cleared.
     */
    private var target: ObligationHistoryListAdaptor.ObligationListHolder? = null

    init {
        this.target = target
        // Each lookup finds the view by id under the given row and casts it to TextView; the
        // quoted field name is only used in the library's error message when a required view is
        // missing.
        target.textViewTitle =
            Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'textViewTitle'", TextView::class.java)
        target.textViewLocation = Utils.findRequiredViewAsType(
            view,
            R.id.text_view_location,
            "field 'textViewLocation'",
            TextView::class.java
        )
        target.textViewCreatedBy = Utils.findRequiredViewAsType(
            view,
            R.id.text_view_created_by,
            "field 'textViewCreatedBy'",
            TextView::class.java
        )
        target.textViewObligationType = Utils.findRequiredViewAsType(
            view,
            R.id.text_view_obligation_type,
            "field 'textViewObligationType'",
            TextView::class.java
        )
        target.textViewExpectedDate = Utils.findRequiredViewAsType(
            view,
            R.id.text_view_expected_date,
            "field 'textViewExpectedDate'",
            TextView::class.java
        )
        target.textViewValue =
            Utils.findRequiredViewAsType(view, R.id.text_view_value, "field 'textViewValue'", TextView::class.java)
    }

    /**
     * The views already assigned to the holder's fields stay assigned, because only this binding's
     * own reference is cleared.
     */
    override fun unbind() {
        val target = target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null
    }
}
