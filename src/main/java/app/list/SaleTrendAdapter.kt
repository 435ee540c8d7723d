/*
 * Shows one row of daily sales figures per team from DailySaleTrendResponse items. updateItems
 * copies the items into the shown list without notifying the RecyclerView, so refreshData must
 * follow it before the rows change. Binding reads the shown list by position.
 */
package app.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import app.ui.binding.DailySaleTrendBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.DailySaleTrendResponse

class SaleTrendAdapter : EmptyViewAdapter<SaleTrendAdapter.SaleTrendViewHolder>() {
    /**
     * Rows shown; the item count and binding read only this list.
     */
    private val dataItems = mutableListOf<DailySaleTrendResponse.DataItem>()
    /**
     * Holds the caller's list exactly as passed to updateItems.
     */
    private var filteredItems: List<DailySaleTrendResponse.DataItem> = ArrayList()
    private var searchText = ""

    override fun onBindViewHolder(holder: SaleTrendViewHolder, position: Int) {
        val item = dataItems[position]
        val saleData = item.saleData
        val context = holder.itemView.context

        holder.binding.teamName.text = item.teamName
        // A missing figure, or a missing saleData, shows as 0.
        holder.binding.todaySale.text = (saleData?.dailySale ?: 0).toString()
        holder.binding.target.text = (saleData?.targetValue ?: 0).toString()
        holder.binding.mtdSale.text = (saleData?.netValue ?: 0).toString()
        holder.binding.trend.text = (saleData?.saleTrend ?: 0).toString()
        // Achievement goes into the percent_var string resource as text.
        holder.binding.achievement.text = context.getString(R.string.percent_var, (saleData?.achievement ?: 0).toString())
    }

    fun updateItems(filteredItems: List<DailySaleTrendResponse.DataItem>?, searchTag: String) {
        this.searchText = searchTag
        dataItems.clear()
        // A null list throws here, after dataItems has already been cleared.
        dataItems.addAll(filteredItems!!)
        this.filteredItems = filteredItems
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SaleTrendViewHolder {
        val binding = DailySaleTrendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SaleTrendViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataItems.size
    }

    class SaleTrendViewHolder(val binding: DailySaleTrendBinding) : RecyclerView.ViewHolder(binding.root)

    /** Redraws the rows after updateItems. */
    fun refreshData() {
        notifyDataSetChanged()
    }
}
