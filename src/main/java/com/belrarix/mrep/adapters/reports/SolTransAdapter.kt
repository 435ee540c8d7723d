/*
 * Backs a RecyclerView of invoice cards with two lists: sourceItems holds every row loaded through
 * setItems, and displayItems holds the rows that are bound and counted. applyTextFilter stores a
 * territory code and starts the Filter. Its worker pass copies the matching source rows, then
 * publishResults swaps them into displayItems, sums net receivable and amount received, and passes
 * the count and sums to the subclass through updateTotals. Sorting reorders displayItems only, and
 * setItems does not notify, so callers follow it with refresh.
 */
package com.belrarix.mrep.adapters.reports

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.SolTransListResponse
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils

import app.adapter.EmptyViewAdapter
import app.ui.binding.SolTransCardBinding

import collections.CollectionUtils
import comparisons.DateCompare

abstract class SolTransAdapter : EmptyViewAdapter<SolTransAdapter.ViewHolder>(), Filterable {

  companion object

  /**
   * Read by performFiltering on the filter's worker thread and replaced whole by setItems.
   */
  @Volatile
  private var sourceItems: MutableList<SolTransItem> = mutableListOf()
  /**
   * Replaced by each filter result and sorted in place; positions in onBindViewHolder index this
   * list.
   */
  private var displayItems: MutableList<SolTransItem> = mutableListOf()
  private val labels: MutableList<String> = mutableListOf()
  /**
   * Null or empty shows every row.
   */
  private var filterText: String? = null

  class InvoiceDateAscComparator : Comparator<SolTransItem> {
    override fun compare(a: SolTransItem, b: SolTransItem): Int {
      return DateCompare.compare(a.getExpenseData().invoiceDate, b.getExpenseData().invoiceDate)
    }
  }

  class InvoiceDateDescComparator : Comparator<SolTransItem> {
    override fun compare(a: SolTransItem, b: SolTransItem): Int {
      // The arguments are swapped to give newest first.
      return DateCompare.compare(b.getExpenseData().invoiceDate, a.getExpenseData().invoiceDate)
    }
  }

  class ViewHolder(val binding: SolTransCardBinding) : RecyclerView.ViewHolder(binding.root)

  private val itemFilter: Filter = object : Filter() {
      /**
       * Written and read in publishResults on the main thread for the delivered run.
       */
      private var totalNet: Double = 0.0
      /**
       * Both totals are reset at the start of publishResults, so they cover only the list just
       * delivered.
       */
      private var totalReceived: Double = 0.0

      /**
       * The constraint is ignored, and filterText decides. With "T01", only rows whose
       * territoryCode is exactly "T01" are kept, in source order.
       */
      override fun performFiltering(constraint: CharSequence): FilterResults {
        val results = FilterResults()
        val list = ArrayList<SolTransItem>()
        for (item in sourceItems) {
          if (!matchesFilter(item.getExpenseData().territoryCode)) continue
          list.add(item)
        }
        results.values = list
        results.count = list.size
        return results
      }

      override fun publishResults(constraint: CharSequence, results: FilterResults) {
        val values = results.values
        setDisplayItems(values as MutableList<SolTransItem>)
        totalNet = 0.0
        totalReceived = 0.0
        // Null amounts add zero, so rows with 100.0, null and 50.0 give 150.0.
        for (item in values) {
          totalNet += item.getExpenseData().netReceivable ?: 0.0
          totalReceived += item.getExpenseData().amountReceived ?: 0.0
        }
        updateTotals(getDisplayItems().size, totalNet, totalReceived)
        notifyDataSetChanged()
      }
    }

  private fun matchesFilter(value: String?): Boolean {
    // TextUtils.equals is case-sensitive, and a row with a null code fails any non-empty filter.
    return TextUtils.isEmpty(filterText) || TextUtils.equals(filterText, value)
  }

  private fun bindInvoiceDate(dateView: TextView?, item: SolTransListResponse.DataItem) {
    // If parsing or formatting throws, the view is cleared.
    try {
      val d = DateUtils.parseDate(item.invoiceDate)
      dateView?.text = DateUtils.formatDisplayDate(d)
    } catch (_: Exception) {
      dateView?.text = null
    }
  }

  fun setItems(list: List<SolTransItem>, replace: Boolean) {
    // When appending, the source is copied and the reference swapped, so a filter pass still
    // iterating the old list is not disturbed.
    val updated: MutableList<SolTransItem> = if (replace) mutableListOf() else ArrayList(sourceItems)
    if (replace) {
      displayItems.clear()
    }
    updated.addAll(list)
    sourceItems = updated
    // New rows are appended to whatever displayItems holds now, which may be an earlier filter
    // result.
    displayItems.addAll(list)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = displayItems[position].getExpenseData()
    val context = holder.itemView.context
    // Null netReceivable or invoiceAmount shows as zero.
    holder.binding.textViewNetAmount.text = context.getString(R.string.net_rec_var, AppUtils.formatAmount(item.netReceivable ?: 0.0))
    holder.binding.textViewInvAmount.text = context.getString(R.string.inv_amount_var, AppUtils.formatAmount(item.invoiceAmount ?: 0.0))
    holder.binding.textViewInvoiceNo.text = context.getString(R.string.inv_no_var, item.invoiceNumber)
    holder.binding.textViewTerritoryCode.text = context.getString(R.string.t_code_colon_var, item.territoryCode)
    holder.binding.textViewPTerms.text = context.getString(R.string.pay_t_var, item.paymentTerms)

    // The listener is set on every bind, so a recycled holder opens the invoice of its current
    // row.
    holder.binding.down.setOnClickListener { view -> onInvoiceClick(item, view) }
    holder.binding.textViewTitle.text = item.customerName

    val dateView = holder.binding.textViewToDate
    bindInvoiceDate(dateView, item)
  }

  /**
   * Called from publishResults with the filtered row count and both sums, before the list is
   * redrawn.
   */
  abstract fun updateTotals(
    total: Int,
    totalNetReceivable: Double,
    totalAmountReceived: Double
  )

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = SolTransCardBinding.inflate(
      LayoutInflater.from(parent.context), parent, false
    )
    return ViewHolder(binding)
  }

  fun getDisplayItems(): List<SolTransItem> = displayItems

  fun applyTextFilter(text: String?) {
    filterText = text
    // The empty constraint is enough because performFiltering reads filterText. The result arrives
    // asynchronously through publishResults.
    getFilter().filter("")
  }

  fun setDisplayItems(items: MutableList<SolTransItem>) {
    displayItems = items
  }

  fun sortByInvoiceDate(ascending: Boolean) {
    if (ascending) {
      // Lists of zero or one row skip the sort but are still redrawn.
      if (displayItems.size > 1) {
        CollectionUtils.sort(displayItems, InvoiceDateAscComparator())
      }
    } else {
      if (displayItems.size > 1) {
        CollectionUtils.sort(displayItems, InvoiceDateDescComparator())
      }
    }
    notifyDataSetChanged()
  }

  override fun getItemCount(): Int {
    val size = displayItems.size
    // The empty state is refreshed every time RecyclerView asks for the count.
    updateEmptyState(size)
    return size
  }

  private fun onInvoiceClick(item: SolTransListResponse.DataItem, view: View) {
    AppUtils.openInvoice(item.invoicePath, item.invoiceNumber)
  }

  override fun getItemViewType(position: Int): Int {
    // Gives 1 for SolTransItem and 2 for SolTransGroupItem. onCreateViewHolder inflates the same
    // card for both.
    return displayItems[position].getViewType()
  }

  override fun getFilter(): Filter = itemFilter

  /**
   * Redraws the rows after setItems.
   */
  fun refresh() {
    notifyDataSetChanged()
  }
}
