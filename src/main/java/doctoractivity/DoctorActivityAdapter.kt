/*
 * Feeds doctor-activity cards to a RecyclerView from two lists: allItems collects everything
 * passed to setItems, and displayedItems is what rows bind to. Running the filter copies allItems
 * into a new list, passes four counters to resultListener and then swaps that list in as
 * displayedItems before refreshing. Each card shows the actual and claimed amounts, a status
 * badge, a date and, when showEmployeeDetails is set, employee fields. Row and delete-icon taps go
 * to itemClickListener.
 */
package doctoractivity

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import app.ui.binding.DoctorActivityCardBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.DoctorActivityListResponse
import com.belrarix.mrep.util.AppUtils

class DoctorActivityAdapter : EmptyViewAdapter<DoctorActivityAdapter.ViewHolder>(), Filterable {

    private var loading: Boolean = false
    private var allItems: MutableList<ActivityItem> = ArrayList()
    /**
     * Backs every position-based call; after a filter pass this is the filter's new list, not the
     * one setItems filled.
     */
    var displayedItems: MutableList<ActivityItem> = ArrayList()
    private val keys = ArrayList<String?>()
    var itemClickListener: OnItemClickListener? = null
    var resultListener: OnResultListener? = null
    /**
     * Gates the employee name, territory code and designation views; each stays hidden when this
     * is false or its field is empty.
     */
    var showEmployeeDetails = false

    /**
     * Appends to both lists, clearing them first when clearPrev is true; it does not notify the
     * adapter, so callers must refresh or run the filter before rows change.
     */
    fun setItems(items: ArrayList<ActivityItem>, clearPrev: Boolean) {
        if (clearPrev) {
            allItems.clear()
            displayedItems.clear()
        }
        allItems.addAll(items)
        displayedItems.addAll(items)
    }

    companion object

    class ViewHolder(val binding: DoctorActivityCardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Android runs performFiltering on a worker thread and publishResults on the main thread, so
     * displayedItems is only replaced on the main thread.
     */
    private val activityFilter: Filter = object : Filter() {
        private var stpPendingCount = 0.0
        private var tpPendingCount = 0.0
        private var stpCount = 0.0
        private var tpCount = 0.0
        /**
         * charSequence is not read: every item of allItems is copied in order, so the result
         * equals allItems at that moment.
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val items: MutableList<ActivityItem> = ArrayList()
            // The counters are reset to zero on each pass and not changed afterwards in this
            // filter, so onResult receives 0.0 for each.
            stpPendingCount = 0.0
            tpPendingCount = 0.0
            stpCount = 0.0
            tpCount = 0.0
            for (item in allItems) {
                items.add(item)
            }
            filterResults.apply {
                values = items
                count = items.size
            }
            return filterResults
        }

        override fun publishResults(charSequence: CharSequence, filterResults: FilterResults) {
            resultListener?.onResult(
                stpPendingCount, tpPendingCount,
                tpCount, stpCount
            )
            displayedItems = filterResults.values as MutableList<ActivityItem>
            notifyDataSetChanged()
        }
    }

    override fun getFilter(): Filter {
        return activityFilter
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = DoctorActivityCardBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    /**
     * ActivityItem yields ITEM (1) and ExpenseItem yields TYPE_EXPENSES (2); onCreateViewHolder
     * inflates the same card for both.
     */
    override fun getItemViewType(position: Int): Int {
        return displayedItems[position].viewType
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = displayedItems[position].dataItem

        // Requires postActivityActualAmount to be non-null, since the !! throws otherwise. Colour
        // example: claimed 500 with actual 500, or a claim of 0, keeps the normal colour; claimed
        // 500 with actual 450 turns red; a null claim compares the actual with 0.0.
        holder.binding.textViewClaimableAmount.text = (holder.itemView.context
            .getString(R.string.actual_amount_var, AppUtils.formatAmount(item.postActivityActualAmount!!)))
        // Highlight the actual amount when it differs from the claimed amount
        holder.binding.textViewClaimableAmount.setTextColor(
            ContextCompat.getColor(
                holder.itemView.context,
                if (item.activityAmount == 0.0 || item.postActivityActualAmount!!
                        .compareTo(item.activityAmount ?: 0.0) == 0
                ) R.color.expense_text_color else cn.pedant.SweetAlert.R.color.red_btn_bg_color
            )
        )
        // The text is set even when hidden, so a recycled view never keeps an earlier card's
        // comments.
        holder.binding.textViewDescription.visibility =
            if (TextUtils.isEmpty(item.comments)) View.GONE else View.VISIBLE
        holder.binding.textViewDescription.setText(item.comments)
        holder.binding.textViewTitle.text = item.activityType

        bindDateTime(holder.binding.textViewFromDate, item)

        holder.binding.textViewToDate.visibility =
            if (showEmployeeDetails && !TextUtils.isEmpty(item.employeeName)) View.VISIBLE else View.GONE
        holder.binding.textViewToDate.text = item.employeeName

        holder.binding.textViewName.text = (holder.itemView.context
            .getString(R.string.claimed_total_var, AppUtils.formatAmount(item.activityAmount ?: 0.0)))

        // isApproved takes precedence over isPending; anything neither is shown as rejected. Each
        // branch resets text, colour, badge background and description colour for recycled views.
        if (item.isApproved) {
            holder.binding.textViewStatusCardText.text = (holder.itemView.context.getString(R.string.accepted))
            holder.binding.textViewStatusCardText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_doctor_closed
                )
            )
            holder.binding.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner)
            holder.binding.textViewDescription.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.expense_text_color
                )
            )
        } else if (item.isPending) {
            holder.binding.textViewStatusCardText.text = holder.itemView.context.getString(R.string.pending)
            holder.binding.textViewStatusCardText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_pending
                )
            )
            holder.binding.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner)
            holder.binding.textViewDescription.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.expense_text_color
                )
            )
        } else {
            holder.binding.textViewStatusCardText.text = holder.itemView.context.getString(R.string.rejected)
            holder.binding.textViewStatusCardText.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.color_doctor_edit
                )
            )
            holder.binding.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner)
            holder.binding.textViewDescription.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    R.color.colorDeepRed
                )
            )
        }

        // Both branches set visibility, so a recycled view drops a stale territory code or
        // designation.
        if (showEmployeeDetails && !TextUtils.isEmpty(item.territoryCode)) {
            holder.binding.textViewTerritoryCode.visibility = View.VISIBLE
            holder.binding.textViewTerritoryCode.text = (holder.itemView.context.getString(
                R.string.t_code_colon
            )
                    + item.territoryCode)
        } else {
            holder.binding.textViewTerritoryCode.visibility = View.GONE
        }

        if (showEmployeeDetails && !TextUtils.isEmpty(item.designation)) {
            holder.binding.textViewDesign.visibility = View.VISIBLE
            holder.binding.textViewDesign.text = "Design.: " + item.designation
        } else {
            holder.binding.textViewDesign.visibility = View.GONE
        }

        // A card tap reports btnId 0 and the delete icon reports btnId 1, both with the bound
        // DataItem.
        holder.itemView.setOnClickListener { v -> itemClickListener?.onItemClick(item, 0) }

        holder.binding.deleteIcon.setOnClickListener { view: View? ->
            itemClickListener?.onItemClick(item, 1)
        }
    }

    /**
     * Each count query also reports the size to updateEmptyState, so the empty state follows
     * displayedItems rather than allItems.
     */
    override fun getItemCount(): Int {
        val size = displayedItems.size
        updateEmptyState(size)
        return size
    }

    /**
     * Any exception while reading customDateTime is swallowed, leaving the view's earlier text in
     * place.
     */
    private fun bindDateTime(tv: TextView, item: DoctorActivityListResponse.DataItem) {
        try {
            tv.text = item.customDateTime
        } catch (ignored: Exception) {
        }
    }

    fun startLoading() {
        loading = true
    }

    fun stopLoading() {
        loading = false
    }

    interface OnItemClickListener {
        fun onItemClick(obj: DoctorActivityListResponse.DataItem, btnId: Int)
    }

    interface OnResultListener {
        fun onResult(
            stpPendingCount: Double, tpPendingCount: Double,
            tpCount: Double, stpCount: Double
        )
    }
}
