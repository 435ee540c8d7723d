/*
 * Shows an account report in a RecyclerView as one summary header row (view type 0) and entry
 * rows, with each row's layout chosen by its ReportItem's viewType. setItems fills the master list
 * allItems and makes it the visible list. The filter narrows the visible rows to entries whose
 * activity name or payment date matches the query, then publishes them back and refreshes the
 * list. Entry rows show a coloured amount, a title and a payment date, and pass clicks to the
 * registered listener. The header shows the date range set by setDateRange and the summary
 * balances.
 */
package accountreport.items

import app.adapter.EmptyViewAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.AccountsReportResponse
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import app.ui.binding.AccountItemBinding
import app.ui.binding.AccountsHeadBinding

class AccountReportAdapter : EmptyViewAdapter<RecyclerView.ViewHolder?>(
), Filterable {
    /**
     * Master list of all rows. It is locked on itself while it is changed, and while the filter
     * copies it.
     */
    private var allItems: MutableList<ReportItem> = mutableListOf()
    /**
     * What the adapter displays. After setItems it is the same list object as allItems; after a
     * non-empty search it is a new filtered list.
     */
    var visibleItems: List<ReportItem> = mutableListOf()
    private val labels: MutableList<String> = mutableListOf()
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Read only when the header binds, so a new value appears once the header row is rebound.
     */
    private var dateRange: String? = null
    override fun getItemViewType(position: Int): Int {
        return visibleItems[position].viewType
    }

    /**
     * View holder for a single account entry row.
     */
    class ContentViewHolder(val binding: AccountItemBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    /**
     * View holder for the summary header row.
     */
    class HeaderViewHolder(val binding: AccountsHeadBinding) :
        RecyclerView.ViewHolder(binding.getRoot())

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.getContext())
        /**
         * Only type 0 gets the header layout; every other type, including ExpenseDetailItem's 2,
         * gets the entry layout.
         */
        if (viewType == VIEW_TYPE_HEADER) {
            val binding = AccountsHeadBinding.inflate(inflater, parent, false)
            return HeaderViewHolder(binding)
        } else {
            val binding =
                AccountItemBinding.inflate(inflater, parent, false)
            return ContentViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on type-0 rows being SummaryItem and all other rows being ExpenseItem or
        // a subclass of it.
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            val vh = holder as HeaderViewHolder
            val summaryItem = visibleItems[position] as SummaryItem
            bindSummary(vh, summaryItem.summary)
        } else {
            val dataItem = (visibleItems[position] as ExpenseItem).item
            val vh = holder as ContentViewHolder
            // amount must be non-null here, or the !! throws.
            vh.binding.claimableAmount.text = holder.itemView.context.getString(
                R.string.rs_var,
                AppUtils.formatAmount(dataItem.amount!!)
            )
            // Green-family colorPrimaryDark only when isReceived is true; false or null gives the
            // red colour.
            vh.binding.claimableAmount.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    if (dataItem.isReceived == true
                    ) R.color.colorPrimaryDark
                    else cn.pedant.SweetAlert.R.color.red_btn_bg_color
                )
            )
            vh.binding.title.text = dataItem.activityName
            setPaymentDate(vh.binding.fromDate, dataItem)
            // Set on every bind, so a recycled view reports the item it currently shows.
            holder.itemView
                .setOnClickListener { notifyItemSelected(dataItem, it) }
        }
    }

    /**
     * Parses the raw date string and reformats it; any exception is swallowed and the text is left
     * as it was.
     */
    private fun setPaymentDate(
        textView: TextView?,
        dataItem: AccountsReportResponse.DataItem
    ) {
        try {
            val paymentDate = DateUtils.parseDate(dataItem.paymentDate)
            val formattedDate = DateUtils.formatDate(paymentDate)
            textView!!.text = formattedDate
        } catch (ignore: Exception) {
        }
    }

    /**
     * Each amount reads "0" when the summary or the value is null or exactly 0.0. Otherwise it is
     * formatted, e.g. openingBalance 1500.0 goes through AppUtils.formatAmount(1500.0).
     */
    private fun bindSummary(
        holder: HeaderViewHolder,
        summary: AccountsReportResponse.Summary?
    ) {
        holder.binding.monthDec.text = dateRange
        holder.binding.availableBalance
            .text = if (summary != null && summary.availableBalance != null && summary.availableBalance!=0.0)
              AppUtils.formatAmount(summary.availableBalance!!)
            else "0"
        holder.binding.opening.text = if (summary != null && summary.openingBalance !=null && summary.openingBalance!=0.0)
            AppUtils.formatAmount(summary.openingBalance!!) else "0"
        // pendingTotal shows totalReciepts and rejectedTotal shows totalPayments.
        holder.binding.pendingTotal.text = if (summary != null && summary.totalReciepts!=null && summary.totalReciepts!=0.0)
            AppUtils.formatAmount(summary.totalReciepts!!) else "0"
        holder.binding.rejectedTotal.text = if (summary != null && summary.totalPayments!=null && summary.totalPayments!=0.0)
            AppUtils.formatAmount(summary.totalPayments!!) else "0"
    }

    /**
     * clearAll true replaces the rows and false appends them. The adapter is not notified of the
     * change here.
     */
    fun setItems(items: List<ReportItem>, clearAll: Boolean) {
        synchronized(allItems) {
            if (clearAll) {
                allItems.clear()
            }
            allItems.addAll(items)
        }
        // Shares the list object, so later appends to allItems are also in visibleItems.
        visibleItems = allItems
    }

    fun setDateRange(dateRange: String?) {
        this.dateRange = dateRange
    }

    fun setItemClickListener(clickListener: OnItemClickListener?) {
        this.itemClickListener = clickListener
    }

    /**
     * The position passed to the listener is always 0, and the view is not used.
     */
    private fun notifyItemSelected(item: AccountsReportResponse.DataItem, view: View) {
        if (itemClickListener != null) itemClickListener!!.onItemClick(item, 0)
    }

    /**
     * Also updates the base adapter's empty state with the current size each time the count is
     * read.
     */
    override fun getItemCount(): Int {
        val size = visibleItems.size
        updateEmptyState(size)
        return size
    }

    override fun getFilter(): Filter {
        return filter
    }

    interface OnItemClickListener {
        fun onItemClick(item: AccountsReportResponse.DataItem?, position: Int)
    }

    private var searchQuery: String? = null
    /**
     * A null query becomes empty, which restores the full list. Android's Filter runs
     * performFiltering on a worker thread and publishResults on the UI thread.
     */
    fun setSearchQuery(query: String?) {
        searchQuery = query
        filter.filter(query ?: "")
    }

    private val filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val results = FilterResults()
            val searchTxt = constraint.toString()
            val filteredList: MutableList<ReportItem> = mutableListOf()
            // The match is whole-string and case-insensitive, not a substring match. For example,
            // "travel" matches "Travel" but not "Travel claim". Summary rows are skipped, so the
            // header is hidden while a search is active.
            if (constraint.isNotEmpty()) {
                // Iterates over a copy taken under the lock, so a concurrent setItems cannot
                // change the list during the loop.
                for (o in synchronized(allItems) { allItems.toList() }) {
                    if (o !is ExpenseItem) {
                        continue
                    }
                    if ((o.item.activityName != null && o.item.activityName!!.equals(searchTxt, ignoreCase = true))
                        || (o.item.paymentDate != null) && o.item.paymentDate!!.equals(searchTxt, ignoreCase = true)
                    ) {
                        filteredList.add(o)
                    }
                }
                results.values = filteredList
                results.count = filteredList.size
            } else {
                // An empty query returns the master list itself, not a copy.
                results.values = allItems
                results.count = allItems.size
            }
            return results
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(
            constraint: CharSequence,
            results: FilterResults
        ) {
            // Replaces the visible rows and redraws the whole list.
            visibleItems = results.values as MutableList<ReportItem>
            this@AccountReportAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * Matches SummaryItem.viewType.
         */
        private const val VIEW_TYPE_HEADER = 0
    }
}
