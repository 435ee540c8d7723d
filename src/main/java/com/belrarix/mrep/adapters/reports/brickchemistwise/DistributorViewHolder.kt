/*
 * Fills a distributor row in the same report with its header, an id line and a two-line total of
 * value and units. bind casts the item to DistributorSaleItem and throws ClassCastException for
 * any other type.
 */
package com.belrarix.mrep.adapters.reports.brickchemistwise

import android.view.View
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.util.AppUtils
import adapters.DistributorSaleItem

class DistributorViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.text_view_top_header_text)
    lateinit var mTextViewTopHeaderText: TextView

    @BindView(R.id.text_view_top_header_code)
    lateinit var mTextViewTopHeaderCode: TextView

    @BindView(R.id.text_view_top_total)
    lateinit var mTextViewSale: TextView

    override fun bind(item: ListItem) {
        val saleItem = item as DistributorSaleItem
        val context = itemView.context
        mTextViewTopHeaderText.text = saleItem.header
        mTextViewTopHeaderCode.text = context.getString(R.string.id_var, saleItem.payloadId)
        // As in the brick-chemist row, value and units must be non-null or !! throws, and the
        // units go on a second line.
        mTextViewSale.text = "${context.getString(
            R.string.value_var,
            AppUtils.formatAmount(saleItem.value!!)
        )}\n${context.getString(R.string.units_1s_var, AppUtils.formatAmount(saleItem.units!!))}"
    }

    init {
        // Runs at construction, so the lateinit views are filled before the first bind.
        ButterKnife.bind(this, itemView)
    }
}
