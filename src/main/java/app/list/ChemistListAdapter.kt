/*
 * Shows a list of chemists in a RecyclerView, with a search text highlighted in each row and a
 * Filter that narrows the list. updateChemists loads both the full list and the shown copy.
 * ChemistFilter picks matches from the full list, and publishResults swaps them into the shown
 * list and redraws. A row click maps the clicked view back to a position through the RecyclerView
 * given by setRecyclerView, which must be set before any click, and hands that chemist to the
 * subclass.
 */
package app.list

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import com.belrarix.mrep.R
import com.belrarix.mrep.model.ChemistModel
import com.belrarix.mrep.util.EmphasisTextView

abstract class ChemistListAdapter : EmptyViewAdapter<ChemistListAdapter.ChemistViewHolder>(), Filterable {

    private var recyclerView: RecyclerView? = null

    /**
     * Rows currently shown; binding, item count and clicks all index into this list, so it must
     * match what the RecyclerView was last told.
     */
    private val displayedChemists = mutableListOf<ChemistModel>()
    /**
     * Unfiltered source list, kept as the caller's own list; every filter pass starts from it, so
     * filters never narrow an earlier result.
     */
    private var allChemists: List<ChemistModel> = ArrayList()

    private var highlightText = ""

    override fun onBindViewHolder(holder: ChemistViewHolder, position: Int) {
        val chemist = displayedChemists[position]
        val context = holder.itemView.context

        holder.editInfoView.text = context.getString(R.string.id_var, chemist.chemistId?.toString())
        holder.editInfoView.setTextToHighlight(highlightText)

        // Numbering is one-based on the shown position, so it restarts after filtering: a lone
        // match named abc shows as "1. ABC". A null name throws here.
        holder.doctorNameView.text = String.format("%s. %s", position + 1, chemist.chemistName!!.uppercase())
        holder.doctorNameView.setTextToHighlight(highlightText)

        holder.addressView.text = chemist.chemistAddress
        holder.addressView.setTextToHighlight(highlightText)

        holder.brickNameView.text = context.getString(R.string.brick_var, chemist.brickName)
        holder.brickNameView.setTextToHighlight(highlightText)

        holder.distributorNameView.text = chemist.distributorName
        holder.distributorNameView.setTextToHighlight(highlightText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChemistViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_chemist, parent, false)
        // The position is looked up at click time rather than captured, because holders are reused
        // for other rows; clicks that land while the position is NO_POSITION are ignored.
        itemView.setOnClickListener { v ->
            val position = recyclerView!!.getChildAdapterPosition(itemView)
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            val chemist = displayedChemists[position]
            onChemistSelected(chemist)
        }
        return ChemistViewHolder(itemView)
    }

    protected abstract fun onChemistSelected(chemist: ChemistModel?)

    /**
     * Does not notify the RecyclerView, so a redraw or filter pass must follow. A null list
     * throws.
     */
    fun updateChemists(chemists: List<ChemistModel>?, searchTag: String) {
        highlightText = searchTag
        displayedChemists.clear()
        displayedChemists.addAll(chemists!!)
        allChemists = chemists
    }

    override fun getItemCount(): Int {
        return displayedChemists.size
    }

    override fun getFilter(): Filter {
        return ChemistFilter()
    }

    inner class ChemistFilter : Filter() {
        override fun performFiltering(charSequence: CharSequence?): FilterResults {
            val filterText = charSequence.toString()
            // Stored before matching, so rows rebound after publishResults highlight the same
            // text.
            highlightText = filterText
            val results = FilterResults()
            if (TextUtils.isEmpty(filterText)) {
                results.values = allChemists
                results.count = allChemists.size
            } else {
                val filteredChemists = mutableListOf<ChemistModel>()

                // A chemist is kept when any of its five fields equals the whole filter text,
                // ignoring case; this is not a substring match. Filter "main st" keeps address
                // "Main St" but not "12 Main St". The order of allChemists is kept.
                for (chemist in allChemists) {
                    var found = chemist.chemistId.toString().equals(filterText, true)
                    found = found or (chemist.chemistName?.equals(filterText, true) ?: false)
                    found = found or (chemist.chemistAddress?.equals(filterText, true) ?: false)
                    found = found or (chemist.brickName?.equals(filterText, true) ?: false)
                    found = found or (chemist.distributorName?.equals(filterText, true) ?: false)

                    if (found) {
                        filteredChemists.add(chemist)
                    }
                }

                results.values = filteredChemists
                results.count = filteredChemists.size
            }

            return results
        }

        /**
         * Copies the result into displayedChemists, so the shown list stays separate from
         * allChemists even when the whole list comes back, then redraws every row.
         */
        override fun publishResults(charSequence: CharSequence?, results: FilterResults?) {
            displayedChemists.clear()
            @Suppress("UNCHECKED_CAST")
            val filteredChemists = results?.values as List<ChemistModel>
            displayedChemists.addAll(filteredChemists)
            notifyDataSetChanged()
        }
    }

    fun setRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    class ChemistViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val doctorNameView: EmphasisTextView = itemView.findViewById(R.id.text_view_doctor)
        val brickNameView: EmphasisTextView = itemView.findViewById(R.id.text_view_brick_name)
        val distributorNameView: EmphasisTextView = itemView.findViewById(R.id.text_view_dsitributor_name)
        val addressView: EmphasisTextView = itemView.findViewById(R.id.text_view_address)
        val editInfoView: EmphasisTextView = itemView.findViewById(R.id.text_view_edit_info)
        private val statusView: View = itemView.findViewById(R.id.view_status)
        private val courageStatusView: TextView = itemView.findViewById(R.id.courage_status)
        private val statusCardLayout: LinearLayout = itemView.findViewById(R.id.linear_layout_status_card)
        private val statusCardOutlineLayout: LinearLayout = itemView.findViewById(R.id.linear_layout_status_card_outline)
        private val statusCardText: TextView = itemView.findViewById(R.id.text_view_status_card_text)
    }
}
