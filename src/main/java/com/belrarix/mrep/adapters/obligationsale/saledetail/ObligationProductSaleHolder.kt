/*
 * Shows one product row of an obligation sale detail list with a checkbox. The checkbox is ticked
 * when the shared products map holds the product's reference id. The row shows the average monthly
 * sale and the expected growth. The holder tags the checkbox with its adapter position and
 * attaches whatever listener was last given through setCheckedChangeListener.
 */
package com.belrarix.mrep.adapters.obligationsale.saledetail

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse

import obligation.ProductItem
import obligation.ProductItemLast
import obligation.SaleDetailItem

import app.adapter.BaseViewHolder

/**
 * The products map is keyed by product reference id, and a key being present is what marks a
 * product as checked.
 */
class ObligationProductSaleHolder(
    itemView: View,
    private val products: HashMap<String, ObligationHistoryListResponse.ProductsItem>
) : BaseViewHolder<SaleDetailItem>(itemView) {

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    @BindView(R.id.checked)
    lateinit var checked: CheckBox

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView

    @BindView(R.id.text_view_monthly_sale)
    lateinit var textViewMonthlySale: TextView

    @BindView(R.id.text_view_share)
    lateinit var textViewShare: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: SaleDetailItem) {
        // The position tag lets a shared listener find out which row's checkbox changed.
        checked.tag = adapterPosition

        // Any item that is not a ProductItem is treated as ProductItemLast, so any other
        // SaleDetailItem type throws ClassCastException.
        val productItem = when (item) {
            is ProductItem -> {
                item.product
            }

            else -> {
                (item as ProductItemLast).product
            }
        }

        textViewTitle.text = productItem.productReferenceId + " - " + productItem.productName
        textViewMonthlySale.text = productItem.averageMonthlySale.toString()
        // The share line is filled from expectedGrowth, using the share_1_d string.
        textViewShare.text =
            itemView.context.getString(R.string.share_1_d, productItem.expectedGrowth)

        val mapItem = products[productItem.productReferenceId]
        // For example, a product whose reference id is a key in the map shows as checked whatever
        // its value.
        checked.isChecked = mapItem != null

        // The listener is passed as is, so a null listener removes any listener attached in an
        // earlier bind.
        checked.setOnCheckedChangeListener(listener)
    }

    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }

}
