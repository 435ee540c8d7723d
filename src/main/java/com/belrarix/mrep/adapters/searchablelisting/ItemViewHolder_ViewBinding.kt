/*
 * Looks up the title, description and layout views of a plain list row inside its inflated view
 * and writes them onto the row holder, then nulls them all when unbind is called. Every lookup is
 * optional, so a view missing from the layout leaves its field null instead of failing. unbind may
 * run only once; a second call throws IllegalStateException.
 */
package com.belrarix.mrep.adapters.searchablelisting

import android.view.View
import android.widget.LinearLayout

import butterknife.Unbinder

import com.belrarix.mrep.R
import com.belrarix.mrep.util.EmphasisTextView

import butterknife.internal.Utils

class `SingleSelectionAdapter$ItemViewHolder_ViewBinding` constructor(
    target: SingleSelectionAdapter.ItemViewHolder,
    view: View
) : Unbinder {
    /**
     * Nullable so unbind can drop the holder and tell a repeated call apart from the first.
     */
    private var _target: SingleSelectionAdapter.ItemViewHolder? = target

    init {
        // Plain findViewById, so a missing root view is also stored as null rather than failing.
        target.mViewRoot = view.findViewById(R.id.card_view)
        target.mTextViewTitle = Utils.findOptionalViewAsType(view, R.id.text_view_title, "field 'mTextViewTitle'", EmphasisTextView::class.java)
        target.mTextViewDescription = Utils.findOptionalViewAsType(view, R.id.text_view_description, "field 'mTextViewDescription'", EmphasisTextView::class.java)
        target.mTextViewDescription1 = Utils.findOptionalViewAsType(view, R.id.text_view_description_1, "field 'mTextViewDescription1'", EmphasisTextView::class.java)
        target.mTextViewDescription2 = Utils.findOptionalViewAsType(view, R.id.text_view_description_2, "field 'mTextViewDescription2'", EmphasisTextView::class.java)
        target.mLinearLayoutTwoDescriptions = Utils.findOptionalViewAsType(view, R.id.linear_layout_two_descriptions, "field 'mLinearLayoutTwoDescriptions'", LinearLayout::class.java)
    }

    override fun unbind() {
        val target = this._target
        checkNotNull(target) { "Bindings already cleared." }
        this._target = null
        target.mViewRoot = null
        target.mTextViewTitle = null
        target.mTextViewDescription = null
        target.mTextViewDescription1 = null
        target.mTextViewDescription2 = null
        target.mLinearLayoutTwoDescriptions = null
    }
}
