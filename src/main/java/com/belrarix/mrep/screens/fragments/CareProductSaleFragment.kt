/*
 * Shows a read-only list of product sales supplied entirely through the fragment arguments.
 * onCreate turns the bundle into display rows: three labelled rows for product, doctor and
 * chemist, then the sale items grouped by month, each group headed by a text row. setAdaptor
 * attaches the adapter and onViewCreated adds a linear layout with dividers. Nothing is loaded
 * from elsewhere and no fab is shown. The companion exposes the bundle keys callers use to fill
 * the arguments.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.belrarix.mrep.deserialize.ProductSaleItem
import com.belrarix.mrep.model.SingleItem
import productsale.ProductSaleAdapter
import productsale.ProductSaleDisplayItem
import productsale.SingleItemDisplayItem
import productsale.TextDisplayItem

class CareProductSaleFragment : BaseListFragment() {
    private var adapter = ProductSaleAdapter()

    companion object {
        private val TAG: String = CareProductSaleFragment::class.java.getName()
        private const val KEY_DOCTOR = "doc"
        private const val KEY_PRODUCT = "pro"
        private const val KEY_Chemist = "chemist"
        private const val KEY_ITEMS = "Items"
        val fragmentTag: String
            get() = TAG

        fun getArgProduct(): String {
            return KEY_PRODUCT
        }

        fun getArgDoctor(): String {
            return KEY_DOCTOR
        }

        fun getArgChemist(): String {
            return KEY_Chemist
        }
        fun getArgSales(): String {
            return KEY_ITEMS
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // Without arguments the adapter is left empty.
        if (bundle != null) {
            val productSaleList = mutableListOf<Any>()
            val product = bundle.getString(KEY_PRODUCT)
            val productItem = SingleItem("Product:", product)
            productSaleList.add(SingleItemDisplayItem(productItem))
            val doctor = bundle.getString(KEY_DOCTOR)
            val doctorItem = SingleItem("Doctor:", doctor)
            productSaleList.add(SingleItemDisplayItem(doctorItem))
            val chemist = bundle.getString(KEY_Chemist)
            val chemistItem = SingleItem("Chemist:", chemist)
            productSaleList.add(SingleItemDisplayItem(chemistItem))
            val items = bundle.getParcelableArrayList<ProductSaleItem>(KEY_ITEMS)
            // groupBy keeps months in the order they first appear: months A, B, A give an A header
            // with two rows, then a B header with one row.
            val productSaleMap: Map<String?, List<ProductSaleItem>>? = items?.groupBy {
                it.month
            }
            if (productSaleMap != null) {
                productSaleMap.keys.forEach {
                    // A sale whose month is null makes this throw.
                    productSaleList.add(TextDisplayItem(it!!))
                    productSaleList.addAll(
                        productSaleMap.getValue(it).map { productSaleItem ->
                            ProductSaleDisplayItem(
                                productSaleItem
                            )
                        }
                    )
                }
                // Items are set only when a sales list is present, so without one even the
                // product, doctor and chemist rows are not shown.
                adapter.setItems(productSaleList)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        list.layoutManager = LinearLayoutManager(context)
        // Orientation 1 is DividerItemDecoration.VERTICAL, which matches the vertical
        // LinearLayoutManager.
        list.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(context, 1))
    }

    override fun showFab(): Boolean {
        return false
    }

    override fun loadData() {}

    override fun setAdaptor() {
        list.adapter = adapter
    }
}
