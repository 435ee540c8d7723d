/*
 * Shows a section header in the samples list: bind casts the item's payload to String and puts it
 * in the header view, throwing ClassCastException for a payload of another type.
 */
package com.belrarix.mrep.adapters.samples

import android.view.View
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R

class HeaderViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.text_view_header)
    lateinit var mTextViewHeader: TextView

    override fun bind(item: ListItem) {
        val payload = item.payload as String
        val context = itemView.context
        mTextViewHeader.text = payload
    }

    init {
        ButterKnife.bind(this, itemView)
    }
}
