/*
 * Renders a list of gift tracking entries as cards, each with a status badge, an added date, an
 * optional action date and a unit total. Items arrive through updateGifts together with one gift
 * name shared by all of them, and binding reads them by position. A tap on an entry that has no
 * action date stamps that shared name onto the item and hands the item to the listener. Every
 * count query also reports the size to updateEmptyState.
 */
package com.belrarix.mrep.adapters

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.SampleTrackingListResponse
import com.belrarix.mrep.serialize.GiftTrackingListResponse.GiftsItem
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.EmphasisTextView
import app.adapter.EmptyViewAdapter

class GiftDetailTrackingAdapter(private val listener: OnGiftClickListener?) :
    EmptyViewAdapter<GiftDetailTrackingAdapter.ViewHolder>() {
    /**
     * Filled only through updateGifts; onBindViewHolder indexes straight into this list by adapter
     * position.
     */
    private val items = ArrayList<GiftsItem>()
    /**
     * Replaced on every updateGifts call, then copied onto an item when that item is tapped.
     */
    private var giftName: String = ""

    interface OnGiftClickListener {
        fun onGiftClick(item: GiftsItem)
    }

    /**
     * With replace false the new items are appended after the old ones. No observers are notified
     * here; GiftTrackingAdapter calls this before attaching the adapter, so the first layout
     * already sees the items.
     */
    fun updateGifts(items: List<GiftsItem>, replace: Boolean, giftName: String) {
        if (replace) this.items.clear()
        this.giftName = giftName
        this.items.addAll(items)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val context = holder.itemView.context
        // Set on every bind, so a recycled card never keeps a colour from an earlier use.
        holder.mainLayout.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.colorDisableDark
            )
        )
        val item = items[position]
        // The lambda captures this item, so the gift name is written onto the shared GiftsItem
        // object itself, not onto a copy.
        holder.itemView.setOnClickListener { view: View? ->
            // Only gifts without an action date can still be acted upon
            if (item.actionDate.isNullOrEmpty()) {
                item.giftName = giftName
                listener?.onGiftClick(item)
            }
        }
        // TextUtils.equals compares null-safely. A confirmed status gives the green "accepted"
        // badge, a pending status gives the red "pending" badge, and any other value is shown as
        // raw text on the yellow badge.
        if (TextUtils.equals(
                item.displayStatus,
                SampleTrackingListResponse.DataItem.Companion.STATUS_CONFIRMED
            )
        ) {
            holder.textViewStatusCardText.text = holder.itemView.context.getString(R.string.accepted)
            holder.textViewStatusCardText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_doctor_closed
                )
            )
            holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner)


        } else if (TextUtils.equals(
                item.displayStatus,
                SampleTrackingListResponse.DataItem.Companion.STATUS_PEDNING
            )
        ) {
            holder.textViewStatusCardText.text = holder.itemView.context.getString(R.string.pending)
            holder.textViewStatusCardText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_pending
                )
            )
            holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner)

        }else{
            holder.textViewStatusCardText.text = item.displayStatus
            holder.textViewStatusCardText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_doctor_edit
                )
            )
            holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner)

        }
        // Both fields are cleared first because holders are reused. If parsing addedOn throws,
        // both stay blank. If only actionDate fails to parse, the title is already set and the
        // action date stays blank.
        holder.textViewTitle.text = ""
        holder.textViewFromDate.text = ""
        try {
            holder.textViewTitle.text =
                context.getString(R.string.date_colon) + " " + DateUtils.formatDate(
                    DateUtils.parseDate(item.addedOn)
                )
            // With a null or empty action date this field keeps the blank set above.
            if (!item.actionDate.isNullOrEmpty()) {
                holder.textViewFromDate.text =
                    context.getString(R.string.action_date_colon) + " " + DateUtils.formatDate(
                        DateUtils.parseDate(
                            item.actionDate
                        )
                    )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Runs outside the try, so the unit total is shown even when a date fails to parse.
        holder.textViewToDate.text =
            context.getString(R.string.total_unit_var, item.quantity.toString())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_sample_tracking_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * The count goes to updateEmptyState every time RecyclerView asks for it, not only when the
     * data changes.
     */
    override fun getItemCount(): Int {
        val itemCount = items.size
        updateEmptyState(itemCount)
        return itemCount
    }

    /**
     * Fields are filled by ButterKnife from card_item_sample_tracking_list. The lateinit ones must
     * be bound before onBindViewHolder reads them.
     */
    class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.view_status)
        var viewStatus: View? = null

        @BindView(R.id.linear_layout_card)
        lateinit var mainLayout: LinearLayout

        @BindView(R.id.text_view_title)
        lateinit var textViewTitle: EmphasisTextView

        @BindView(R.id.text_view_status_card_text)
        lateinit var textViewStatusCardText: TextView

        @BindView(R.id.text_view_from_date)
        lateinit var textViewFromDate: TextView

        @BindView(R.id.text_view_to_date)
        lateinit var textViewToDate: TextView

        @JvmField
        @BindView(R.id.text_view_name)
        var textViewName: TextView? = null

        @JvmField
        @BindView(R.id.text_view_towns)
        var textViewTownsName: TextView? = null

        @JvmField
        @BindView(R.id.text_view_description)
        var textViewDescription: EmphasisTextView? = null

        @JvmField
        @BindView(R.id.text_view_claimable_amount)
        var textViewClaimableAmount: TextView? = null

        init {
            // Binding in init means every lateinit field is set before the holder is returned.
            // Reading one unbound would throw UninitializedPropertyAccessException.
            ButterKnife.bind(this, itemView)
        }
    }
}
