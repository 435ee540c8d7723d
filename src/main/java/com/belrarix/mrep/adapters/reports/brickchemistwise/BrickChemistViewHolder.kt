/*
 * Fills one report row for a brick-chemist sale: a header, the sale value and units on two lines,
 * and a detail text rendered from HTML. bind casts the item to BrickChemistSaleItem and writes
 * into views that ButterKnife binds in init, so construction must finish before bind is called.
 */
package com.belrarix.mrep.adapters.reports.brickchemistwise

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.util.AppUtils
import adapters.BrickChemistSaleItem

class BrickChemistViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.text_view_header)
    lateinit var mTextViewHeader: TextView

    @BindView(R.id.text_view_header_sale)
    lateinit var mTextViewSale: TextView

    @BindView(R.id.text_view_header_detail)
    lateinit var mTextViewSaledetail: TextView

    @SuppressLint("SetTextI18n")
    override fun bind(item: ListItem) {
        val saleItem = item as BrickChemistSaleItem
        val context = itemView.context
        mTextViewHeader.text = saleItem.header
        // value and units must be non-null, because !! throws otherwise; both pass through
        // AppUtils.formatAmount, and a newline puts units under value in one view.
        mTextViewSale.text = "${context.getString(
            R.string.value_var,
            AppUtils.formatAmount(saleItem.value!!)
        )}\n${context.getString(R.string.units_1s_var, AppUtils.formatAmount(saleItem.units!!))}"
        val saleDetail = saleItem.saleDetail ?: ""
        // A null detail renders as empty text; API 24 and up parse it in compact mode.
        mTextViewSaledetail.text =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                saleDetail,
                Html.FROM_HTML_MODE_COMPACT
            ) else Html.fromHtml(saleDetail)
    }

    init {
        ButterKnife.bind(this, itemView)
    }
}
