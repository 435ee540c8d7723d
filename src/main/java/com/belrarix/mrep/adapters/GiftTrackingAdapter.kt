/*
 * Lists gift groups as expandable cards, each holding a nested list driven by a fresh
 * GiftDetailTrackingAdapter. updateItems fills the list, and binding builds the nested adapter
 * from the group's non-null gifts and its name. A tap on a card flips the group's isExpend flag to
 * show or hide the nested list. The one listener is passed to every nested adapter, so gift taps
 * from all groups reach the same handler.
 */
package com.belrarix.mrep.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.serialize.GiftTrackingListResponse.DataItem
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.EmphasisTextView
import app.adapter.EmptyViewAdapter

class GiftTrackingAdapter(private val listener: GiftDetailTrackingAdapter.OnGiftClickListener?) :
    EmptyViewAdapter<GiftTrackingAdapter.ViewHolder>() {
    private val items = ArrayList<DataItem>()

    /**
     * With replace false the new groups are appended. Nothing is notified here, so the caller has
     * to refresh the adapter.
     */
    fun updateItems(items: List<DataItem>, replace: Boolean) {
        if (replace) this.items.clear()
        this.items.addAll(items)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val context = holder.itemView.context
        val item = items[position]
        holder.textViewTitle.text = item.giftName
        // A new layout manager and nested adapter are built on every bind, so a recycled card
        // never shows another group's gifts. A null gift list becomes an empty one, and null
        // entries are dropped.
        holder.recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = GiftDetailTrackingAdapter(listener)
        adapter.updateGifts(
            item.gifts?.filterNotNull() ?: emptyList(),
            true, item.giftName.toString()
        )

        holder.recyclerView.adapter = adapter
        // Group cards never show the status badge; status belongs to the nested entries.
        holder.textViewStatusCardText.visibility = View.GONE

        // These labels are plain English strings, not resources, which is why SetTextI18n is
        // suppressed.
        holder.textViewFromDate.text = "Pending: ${item.totalPending}"
        holder.textViewToDate.text = "Received: ${item.totalApproved}"
        holder.textViewToDate2.text = "Rejected: ${item.totalRejected}"

        // Null counts as collapsed. The flag lives on the item, so the expanded state survives
        // recycling and rebinding.
        holder.recyclerView.visibility = if (item.isExpend == true) View.VISIBLE else View.GONE
        holder.arrowImageView.setImageDrawable(
            if (item.isExpend == true) AppUtils.getDrawable(
                context,
                R.drawable.ic_up_arrow_black
            ) else AppUtils.getDrawable(context, R.drawable.ic_down_arrow_black)
        )
        // Tapping the card toggles the nested gift list
        holder.itemView.setOnClickListener { v: View ->
            item.isExpend = item.isExpend != true
            holder.recyclerView.visibility = if (item.isExpend == true) View.VISIBLE else View.GONE
            holder.arrowImageView.setImageDrawable(
                if (item.isExpend == true) AppUtils.getDrawable(
                    context,
                    R.drawable.ic_up_arrow_black
                ) else AppUtils.getDrawable(context, R.drawable.ic_down_arrow_black)
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.card_item_gift_tracking_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * The count goes to updateEmptyState on every query.
     */
    override fun getItemCount(): Int {
        val itemCount = items.size
        updateEmptyState(itemCount)
        return itemCount
    }

    /**
     * Fields are bound by ButterKnife from card_item_gift_tracking_list. recyclerView and
     * arrowImageView must exist in that layout, since they are lateinit.
     */
    class ViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        @JvmField
        @BindView(R.id.view_status)
        var viewStatus: View? = null

        @BindView(R.id.text_view_title)
        lateinit var textViewTitle: EmphasisTextView

        @BindView(R.id.text_view_status_card_text)
        lateinit var textViewStatusCardText: TextView

        @BindView(R.id.text_view_from_date)
        lateinit var textViewFromDate: TextView

        @BindView(R.id.text_view_to_date)
        lateinit var textViewToDate: TextView

        @BindView(R.id.text_view_to_2_date)
        lateinit var textViewToDate2: TextView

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

        @BindView(R.id.expand_img_view)
        lateinit var arrowImageView: ImageView

        @BindView(R.id.recycler_view)
        lateinit var recyclerView: RecyclerView

        init {
            // Binding must happen here, before onBindViewHolder reads any lateinit field.
            ButterKnife.bind(this, itemView)
        }
    }
}
