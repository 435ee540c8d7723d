/*
 * Shows one chemist row of an obligation sale detail list with a checkbox. The checkbox is ticked
 * when the shared chemists map holds that chemist's reference id. The holder tags the checkbox
 * with its adapter position and attaches a change listener, which must be supplied through
 * setCheckedChangeListener before bind for it to be attached.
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

import obligation.ChemistItem
import obligation.ChemistItemLast
import obligation.SaleDetailItem

import app.adapter.BaseViewHolder

/**
 * The holder only reads the chemists map, and reads it during bind, so changes to the map show on
 * the next bind.
 */
class ObligationChemistSaleHolder(
    itemView: View,
    private val chemists: HashMap<String, ObligationHistoryListResponse.ChemistsItem>
) : BaseViewHolder<SaleDetailItem>(itemView) {

    private var listener: CompoundButton.OnCheckedChangeListener? = null

    @BindView(R.id.checked)
    lateinit var checked: CheckBox

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView

    @BindView(R.id.text_view_address)
    lateinit var textViewAddress: TextView

    @BindView(R.id.text_view_share)
    lateinit var textViewShare: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: SaleDetailItem) {
        // Any item that is not a ChemistItem is treated as ChemistItemLast, so any other
        // SaleDetailItem type throws ClassCastException.
        val chemistItem = when (item) {
            is ChemistItem -> {
                item.chemist
            }

            else -> {
                (item as ChemistItemLast).chemist
            }
        }

        // The position tag lets a shared listener find out which row's checkbox changed.
        checked.tag = adapterPosition

        textViewTitle.text = chemistItem.chemistReferenceId + " - " + chemistItem.chemistName
        textViewAddress.text = chemistItem.chemistAddress
        textViewShare.text =
            itemView.context.getString(R.string.share_1_d, chemistItem.share)

        // Only the presence of the key matters; for example, a chemist whose reference id is a key
        // in the map shows as checked whatever its value.
        val mapItem = chemists[chemistItem.chemistReferenceId]
        checked.isChecked = mapItem != null

        // The listener is attached only when one was set before this bind.
        listener?.apply {
            checked.setOnCheckedChangeListener(this)
        }
    }

    fun setCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        this.listener = listener
    }
}
