package com.belrarix.mrep.adapters.samples

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.deserialize.SamplesInventoryResponse
import com.belrarix.mrep.util.EmphasisTextView

class ProductViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView
    lateinit var mCardViewContents: CardView

    @BindView
    lateinit var mTextViewEmployee: EmphasisTextView

    @BindView
    lateinit var mTextViewTargetHeader: TextView

    @BindView
    lateinit var mTextViewTarget: TextView

    @BindView
    lateinit var mTextViewSaleHeader: TextView

    @BindView
    lateinit var mTextViewSale: TextView

    @BindView
    lateinit var mTextViewAchievementHeader: TextView

    @BindView
    lateinit var mTextViewAchievement: TextView

    @BindView
    lateinit var mTextViewGolmHeader: TextView

    @BindView
    lateinit var mTextViewGolm: TextView

    @SuppressLint("SetTextI18n")
    override fun bind(item: ListItem) {
        // This local shadows the bound item; a payload of any other type throws on the cast.
        val item = item.payload as SamplesInventoryResponse.DataItem
        val context = itemView.context
        // Views named target, sale, achievement and golm show opening balance, received, issued
        // and closing stock in that order.
        mTextViewTarget.text = item.openingBalance.toString()
        mTextViewSale.text = item.receivedStock.toString()
        mTextViewAchievement.text = item.issuedStock.toString()
        // Only these four texts change per row; the headers, employee and card views are not set
        // here.
        mTextViewGolm.text = item.closingStock.toString()
    }

    init {
        ButterKnife.b(this, itemView)
    }
}
