/*
 * Fills a product row of the brick sale report from a BrickSaleResponse product data item held as
 * the list item's payload. Product name, employee line and territory code are each set and then
 * given searchTag through setTextToHighlight, while team name is set plainly. Units and an
 * optional sale value are formatted through AppUtils.formatAmount.
 */
package com.belrarix.mrep.adapters.reports.brickchemistwise

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.BrickSaleResponse
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.EmphasisTextView

class ProductViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.text_view_name)
    lateinit var mTextViewName: EmphasisTextView

    @BindView(R.id.text_view_territory_code)
    lateinit var textViewTerritoryCode: EmphasisTextView

    @BindView(R.id.text_view_team_name)
    lateinit var textViewTeamName: TextView

    @BindView(R.id.text_view_employee_name)
    lateinit var textViewEmployeeName: EmphasisTextView

    @BindView(R.id.text_view_sale)
    lateinit var textViewSale: TextView

    @BindView(R.id.text_view_sale_units)
    lateinit var textViewUnits: TextView

    @SuppressLint("SetTextI18n")
    override fun bind(item: ListItem) {
        // A null payload passes this nullable cast, and the ?. calls below then set null text, but
        // the !! in the units step throws; a payload of another type throws ClassCastException
        // here.
        val saleDataItem: BrickSaleResponse.DataItem.ProductSaleDataItem? =
            item.payload as BrickSaleResponse.DataItem.ProductSaleDataItem?
        val context = itemView.context
        mTextViewName.text = saleDataItem?.productName
        mTextViewName.setTextToHighlight(searchTag)
        textViewEmployeeName.text = context.getString(R.string.rep_var, saleDataItem?.employeeName)
        textViewEmployeeName.setTextToHighlight(searchTag)
        textViewTeamName.text = saleDataItem?.teamName
        textViewTerritoryCode.text = saleDataItem?.territoryCode
        textViewTerritoryCode.setTextToHighlight(searchTag)
        textViewUnits.text = context.getString(
            R.string.units_1s_var,
            AppUtils.formatAmount(saleDataItem!!.saleUnits!!)
        )
        // After the !! above, saleDataItem is smart-cast to non-null, so no ?. is needed; the
        // Number is converted to Double for formatting.
        val saleValue: Number? = saleDataItem.saleValue
        // With no sale value the sale text is cleared, so no text from an earlier row
        // remains.
        if (saleValue != null) {
            textViewSale.text = context.getString(
                R.string.value_var,
                AppUtils.formatAmount(saleValue.toDouble())
            )
        } else {
            textViewSale.text = null
        }
    }

    init {
        ButterKnife.bind(this, itemView)
    }
}
