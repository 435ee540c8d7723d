/*
 * Fills one product row of the sample tracking list from the DataItem in the ListItem payload.
 * Views are bound once in the constructor, and bind overwrites all three texts for each item.
 */
package com.belrarix.mrep.adapters.samples.tracking

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.SampleTrackingListResponse.DataItem
import com.belrarix.mrep.util.EmphasisTextView
import java.text.MessageFormat

class ProductViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.text_view_product)
    lateinit var mTextViewProduct: EmphasisTextView

    @BindView(R.id.text_view_units)
    lateinit var mTextViewStockUnits: TextView

    @BindView(R.id.text_view_value)
    lateinit var mTextViewStockValue: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        val dataItem = item.payload as DataItem
        val context = itemView.context
        // Produces text such as "P12 - Aspirin". MessageFormat applies locale number formatting,
        // so a numeric id would gain grouping separators.
        mTextViewProduct.text = MessageFormat.format("{0} - {1}", dataItem.productReferenceId,
            dataItem.productName)
        mTextViewStockUnits.text = context.getString(R.string.units_var, dataItem.assignedUnits)
        // The value column shows the territory code.
        mTextViewStockValue.text = dataItem.territoryCode
    }
}
