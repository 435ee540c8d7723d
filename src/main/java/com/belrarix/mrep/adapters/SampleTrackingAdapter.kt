/*
 * Shows sample-tracking records as cards, each titled either by product name or by consignment
 * number, depending on the flag passed with the latest page. Callers feed pages through addItems
 * and then notify the RecyclerView themselves. onBindViewHolder maps each record's status to a
 * label and colour scheme, and formats its added date and unit total. A click hands the bound
 * record back to the listener given at construction.
 */
package com.belrarix.mrep.adapters

import app.adapter.EmptyViewAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.SampleTrackingListResponse
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.EmphasisTextView

class SampleTrackingAdapter(private val listener: OnClickItemListener?) : EmptyViewAdapter<SampleTrackingAdapter.ViewHolder>() {
  private val items = ArrayList<SampleTrackingListResponse.DataItem>()
  /**
   * One flag covers the whole list: the latest addItems call decides how every row is titled,
   * earlier pages included.
   */
  private var showProductName = false

  /**
   * fromStart clears the list first; a null list throws at list!! after the clear and the flag
   * update have already happened. No change notification is sent.
   */
  fun addItems(list: List<SampleTrackingListResponse.DataItem>?, fromStart: Boolean, showProductName: Boolean) {
    if (fromStart) {
      this.items.clear()
    }
    this.showProductName = showProductName
    this.items.addAll(list!!)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val context = holder.itemView.context
    val item = items[position]
    // The listener receives the record captured here rather than a position, so a click reports
    // the row as it was last bound.
    holder.itemView.setOnClickListener { v -> listener?.onClickItem(item) }
    holder.textViewTitle.text = if (showProductName) item.productName else context.getString(R.string.consignment_var,
        item.consignmentNumber)

    val status = item.status
    // Each branch sets text, colour and background together, so a recycled card never keeps
    // another status's styling. CONFIRMED shows the accepted string, PEDNING shows pending, and
    // any other status shows the record's displayStatus in yellow.
    if (TextUtils.equals(status, SampleTrackingListResponse.DataItem.STATUS_CONFIRMED)) {
      holder.textViewStatusCardText.text = holder.itemView.context.getString(R.string.accepted)
      holder.textViewStatusCardText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_doctor_closed))
      holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner)
    }
        else if (TextUtils.equals(item.status, SampleTrackingListResponse.DataItem.STATUS_PEDNING)) {
      holder.textViewStatusCardText.text = holder.itemView.context.getString(R.string.pending)
      holder.textViewStatusCardText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_pending))
      holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner)
    }
        else {
      holder.textViewStatusCardText.text = item.displayStatus
      holder.textViewStatusCardText.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.color_doctor_edit))
      holder.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner)
    }

    try {
      // If parsing throws, the date text is cleared so the recycled view's previous text is not shown.
      holder.textViewFromDate.text = context.getString(R.string.date_colon) + " " +
          DateUtils.formatDate(DateUtils.parseDate(item.addedOn))
    } catch (e: Exception) {
      e.printStackTrace()
      holder.textViewFromDate.text = ""
    }

    // totalUnits is turned into text before formatting, so the string resource receives, for
    // example, "12" for 12 units.
    holder.textViewToDate.text = context.getString(R.string.total_unit_var, item.totalUnits.toString())
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.card_item_sample_tracking_list, parent,
        false))
  }

  class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    @BindView(R.id.view_status)
    lateinit var viewStatus: View

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: EmphasisTextView

    @BindView(R.id.text_view_status_card_text)
    lateinit var textViewStatusCardText: TextView

    @BindView(R.id.text_view_from_date)
    lateinit var textViewFromDate: TextView

    @BindView(R.id.text_view_to_date)
    lateinit var textViewToDate: TextView

    @BindView(R.id.text_view_name)
    lateinit var textViewName: TextView

    @BindView(R.id.text_view_towns)
    lateinit var textViewTownsName: TextView

    @BindView(R.id.text_view_description)
    lateinit var textViewDescription: EmphasisTextView

    @BindView(R.id.text_view_claimable_amount)
    lateinit var textViewClaimableAmount: TextView

    /**
     * Binds every annotated field from itemView, so each id must exist in
     * card_item_sample_tracking_list.
     */
    init {
      ButterKnife.bind(this, itemView)
    }
  }

  override fun getItemCount(): Int {
    // updateEmptyState sees the count only when RecyclerView asks for it, so the empty state
    // follows addItems only after a notify.
    val count = items.size
    updateEmptyState(count)
    return count
  }

  interface OnClickItemListener {
    fun onClickItem(item: SampleTrackingListResponse.DataItem)
  }
}
