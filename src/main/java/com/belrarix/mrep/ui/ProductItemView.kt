/*
 * Inflates a crossable text row that shows an item's value and title. Taps on its delete button go
 * to onItemSelected, which subclasses override to react.
 */
package com.belrarix.mrep.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.CrossTextItemBinding
import com.belrarix.mrep.deserialize.DoctorActivityListResponse
import com.belrarix.mrep.model.SingleItem

open class ProductItemView(private val context: Context, val singleItem: SingleItem? = null, private val product: DoctorActivityListResponse.DataItem.ProductsItem? = null) {

    private val binding = CrossTextItemBinding.inflate(LayoutInflater.from(context))

    init {
        if (singleItem != null) {
            // With value 7 and title Tab, this shows "7 - Tab"; with no item the name keeps the
            // layout's text.
            binding.name.text = singleItem.value.toString() + " - " + singleItem.title
        }
        binding.deleteButton.setOnClickListener {
            onItemClicked(this, it)
        }


        // The delete button shows only when no product was given.
        binding.deleteButton.visibility = if (product == null) View.VISIBLE else View.GONE

    }

    private fun onItemClicked(item: ProductItemView, view: View) {
        item.onItemSelected(item)
    }

    open fun onItemSelected(item: ProductItemView) {

    }

    fun getRootView(): View {
        return binding.root
    }

}
