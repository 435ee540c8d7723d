/*
 * Shows one product sale line, with its units and unit price, inside the product sale detail list.
 * The ListItem payload must be a ProductSaleItem.
 */
package com.belrarix.mrep.adapters.obligationsale.productsaledetail

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ProductSaleItem
import com.belrarix.mrep.util.AppUtils

import app.adapter.BaseViewHolder
import app.adapter.ListItem

class ContentViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.units)
    lateinit var units: TextView

    @BindView(R.id.price)
    lateinit var price: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        // Any other payload type throws ClassCastException here.
        val itemValue = item.payload as ProductSaleItem


        units.text = itemView.context.getString(R.string.units_var, itemValue.itemUnits)
        // The price is formatted only when itemValue is present; otherwise null is passed to the
        // unit_price_var string.
        price.text = itemView.context.getString(
            R.string.unit_price_var,
            itemValue.itemValue?.let { AppUtils.formatAmount(it.toDouble()) })
    }
}
