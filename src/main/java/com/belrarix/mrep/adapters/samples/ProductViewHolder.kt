/*
 * Fills one samples-inventory row from a SamplesInventoryResponse.DataItem payload, writing four
 * stock figures as plain toString text with no formatting. bind reads the payload into a local
 * that shadows the item parameter, then fills views that ButterKnife binds in init.
 */
package com.belrarix.mrep.adapters.samples

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.SamplesInventoryResponse
import com.belrarix.mrep.util.EmphasisTextView

class ProductViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.card_view_contents)
    lateinit var mCardViewContents: CardView

    @BindView(R.id.text_view_employee)
    lateinit var mTextViewEmployee: EmphasisTextView

    @BindView(R.id.text_view_target_header)
    lateinit var mTextViewTargetHeader: TextView

    @BindView(R.id.text_view_target)
    lateinit var mTextViewTarget: TextView

    @BindView(R.id.text_view_sale_header)
    lateinit var mTextViewSaleHeader: TextView

    @BindView(R.id.text_view_sale)
    lateinit var mTextViewSale: TextView

    @BindView(R.id.text_view_achievement_header)
    lateinit var mTextViewAchievementHeader: TextView

    @BindView(R.id.text_view_achievement)
    lateinit var mTextViewAchievement: TextView

    @BindView(R.id.text_view_golm_header)
    lateinit var mTextViewGolmHeader: TextView

    @BindView(R.id.text_view_golm)
    lateinit var mTextViewGolm: TextView

    @SuppressLint("SetTextI18n")
    override fun bind(item: ListItem) {
        val item = item.payload as SamplesInventoryResponse.DataItem
        val context = itemView.context
        // Going by the fields, the target view shows the opening balance, the sale view received
        // stock, the achievement view issued stock and the golm view closing stock.
        mTextViewTarget.text = item.openingBalance.toString()
        mTextViewSale.text = item.receivedStock.toString()
        mTextViewAchievement.text = item.issuedStock.toString()
        mTextViewGolm.text = item.closingStock.toString()
    }

    init {
        // Binding at construction fills the lateinit views before any bind call; reading them
        // earlier would throw UninitializedPropertyAccessException.
        ButterKnife.bind(this, itemView)
    }
}
