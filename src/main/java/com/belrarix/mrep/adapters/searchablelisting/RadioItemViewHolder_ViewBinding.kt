/*
 * Binds the views of a radio-button list row onto its holder, failing at once with an exception
 * naming the field if any required view is absent or of the wrong type. The holder keeps its views
 * after unbind; the call only releases this binding's own reference, and a second call throws
 * IllegalStateException.
 */
package com.belrarix.mrep.adapters.searchablelisting

import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import butterknife.Unbinder

import com.belrarix.mrep.R
import com.belrarix.mrep.util.EmphasisTextView

import butterknife.internal.Utils

class `SingleSelectionAdapter$RadioItemViewHolder_ViewBinding` constructor(
    target: SingleSelectionAdapter.RadioItemViewHolder,
    view: View
) : Unbinder {
    /**
     * Nullable so the first unbind can clear it and any later call is rejected by the check below.
     */
    private var _target: SingleSelectionAdapter.RadioItemViewHolder? = target

    init {
        target.mViewRoot = Utils.findRequiredView(view, R.id.card_view, "field 'mViewRoot'")
        // findRequiredViewAsType also casts, so a radio_single view that is not a RadioButton
        // fails here rather than at first use.
        target.mRadioButton = Utils.findRequiredViewAsType(view, R.id.radio_single, "field 'mRadioButton'", RadioButton::class.java)
        target.mTextViewTitle = Utils.findRequiredViewAsType(view, R.id.text_view_title, "field 'mTextViewTitle'", EmphasisTextView::class.java)
        target.mTextViewDescription = Utils.findRequiredViewAsType(view, R.id.text_view_description, "field 'mTextViewDescription'", EmphasisTextView::class.java)
        target.mTextViewDescription1 = Utils.findRequiredViewAsType(view, R.id.text_view_description_1, "field 'mTextViewDescription1'", EmphasisTextView::class.java)
        target.mTextViewDescription2 = Utils.findRequiredViewAsType(view, R.id.text_view_description_2, "field 'mTextViewDescription2'", EmphasisTextView::class.java)
        target.mLinearLayoutTwoDescriptions = Utils.findRequiredViewAsType(view, R.id.linear_layout_two_descriptions, "field 'mLinearLayoutTwoDescriptions'", LinearLayout::class.java)
    }

    override fun unbind() {
        val target = this._target
        checkNotNull(target) { "Bindings already cleared." }
        this._target = null
        // the holder's views are lateinit and cannot be set back to null
    }
}
