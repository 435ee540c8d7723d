/*
 * Shows the header row of the product sale detail list, with the reference id as the heading and
 * the title as the name.
 */
package com.belrarix.mrep.adapters.obligationsale.productsaledetail

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrarix.mrep.R
import com.belrarix.mrep.model.SingleItem

import app.adapter.BaseViewHolder
import app.adapter.ListItem

class HeaderViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.heading)
    lateinit var heading: TextView

    @BindView(R.id.name)
    lateinit var name: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        // The payload must be a SingleItem; any other type throws ClassCastException.
        val value = item.payload as SingleItem

        heading.text = value.referenceId
        name.text = value.title
    }

}
