/*
 * Fills one header row of the sample tracking list from a DataItem carried in the ListItem
 * payload. The constructor binds the views through ButterKnife once. bind is then called for each
 * item the row shows, so every view it touches is reset on each call rather than kept from a
 * previous item. The gift flag chooses between a product-name title and a consignment title. The
 * status string chooses one of three label styles.
 */
package com.belrarix.mrep.adapters.samples.tracking

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.SampleTrackingListResponse.DataItem
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.EmphasisTextView

class HeaderViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: EmphasisTextView

    @BindView(R.id.text_view_status_card_text)
    lateinit var textViewStatusCardText: TextView

    @BindView(R.id.text_view_from_date)
    lateinit var textViewFromDate: TextView

    @BindView(R.id.text_view_to_date)
    lateinit var textViewToDate: TextView

    @BindView(R.id.text_view_claimable_amount)
    lateinit var textViewClaimableAmount: TextView

    @BindView(R.id.text_view_name)
    lateinit var textViewName: TextView

    @BindView(R.id.text_view_towns)
    lateinit var textViewTownsName: TextView

    @BindView(R.id.view_status)
    lateinit var viewStatus: View

    @BindView(R.id.text_view_description)
    lateinit var textViewDescription: EmphasisTextView

    init {
        // Must run before any bound field is read, because the lateinit properties stay unset
        // until then and reading one would throw.
        ButterKnife.bind(this, itemView)
        // bind sets this visibility again for every item, so this starting value only matters
        // before the first bind.
        textViewDescription.visibility = View.VISIBLE
    }

    override fun bind(item: ListItem) {
        val dataItem = item.payload as DataItem
        val context = itemView.context
        // A null gift flag counts as not a gift here, so the consignment title is shown. With the
        // visibility rule below, such an item shows a consignment title and no address.
        textViewTitle.text =
            (if (dataItem.isGift == true) dataItem.productName else context.getString(R.string.consignment_var,
                dataItem.consignmentNumber))
        val status = dataItem.status
        // TextUtils.equals accepts nulls, so a null or unrecognized status falls through to the
        // in-transit styling rather than throwing.
        if (TextUtils.equals(status, DataItem.STATUS_CONFIRMED)) {
            textViewStatusCardText.text = context.getString(R.string.accepted)
            textViewStatusCardText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_doctor_closed))
            textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner)
        } else if (TextUtils.equals(dataItem.status, DataItem.STATUS_PEDNING)) {
            textViewStatusCardText.text = context.getString(R.string.pending)
            textViewStatusCardText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_pending))
            textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner)
        } else {
            textViewStatusCardText.text = context.getString(R.string.intransit)
            textViewStatusCardText.setTextColor(ContextCompat.getColor(itemView.context, R.color.color_doctor_edit))
            textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner)
        }
        // If parsing or formatting fails, the exception is swallowed and the from-date label shows
        // the label without a date.
        try {
            textViewFromDate.text = context.getString(R.string.date_colon) + " " + DateUtils.formatDate(
                DateUtils.parseDate(dataItem.addedOn)
            )
        } catch (e: Exception) {
            textViewFromDate.text = context.getString(R.string.date_colon)
            e.printStackTrace()
        }
        // Despite its name, this view shows the total unit count, not an end date.
        textViewToDate.text = context.getString(R.string.total_unit_var, dataItem.totalUnits.toString())
        textViewDescription.text = context.getString(R.string.shipping_address_var, dataItem.shipmentAddress)
        // The shipping address is shown only when the item is explicitly not a gift
        textViewDescription.visibility = if (dataItem.isGift != false) View.GONE else View.VISIBLE
    }
}
