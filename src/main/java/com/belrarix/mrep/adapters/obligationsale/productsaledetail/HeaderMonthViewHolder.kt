/*
 * Shows a month heading row in the product sale detail list, using the ListItem payload as the
 * heading text.
 */
package com.belrarix.mrep.adapters.obligationsale.productsaledetail

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrarix.mrep.R

import app.adapter.BaseViewHolder
import app.adapter.ListItem

class HeaderMonthViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.text_view_header)
    lateinit var heading: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        // The payload must be a String; any other type throws ClassCastException.
        heading.text = item.payload as String
    }
}
