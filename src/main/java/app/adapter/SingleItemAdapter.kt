/*
 * Feeds a ListView or similar widget with SingleItem rows and filters them by title as the user
 * types. The constructor list is kept as the full source in filteredItems, while items holds what
 * is currently shown. The filter always searches the full source, so widening a query brings back
 * rows dropped earlier. publishResults swaps in the matches and stores the query, which each bound
 * text view receives for highlighting.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import app.ui.binding.SingleItemBinding
import com.belrarix.mrep.model.SingleItem

class SingleItemAdapter(
    context: Context,
    listItems: List<SingleItem>,
    private var flag: Boolean? = false
) : BaseAdapter(),
    Filterable {
    private var inflater: LayoutInflater

    /**
     * Rows currently displayed; each filter result replaces them wholesale.
     */
    private var items: MutableList<SingleItem>? = null
    private var context: Context
    private var query: String = ""

    data class SingleItemViewHolder(val binding: SingleItemBinding)

    /**
     * Full, unfiltered source list; the filter never narrows it.
     */
    private var filteredItems: List<SingleItem>? = null

    init {
        items = ArrayList()
        this.items?.addAll(listItems)
        this.filteredItems = listItems
        this.context = context
        inflater = LayoutInflater.from(context)
    }

    override fun getItemId(position: Int): Long {
        // Every row reports the same id of 0.
        return 0
    }

    override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup): View {

        var holder: SingleItemViewHolder
        var localView: View

        // New rows store their holder in the view tag, so recycled views skip the inflate and the
        // view lookups.
        if (convertView == null) {
            val binding = SingleItemBinding.inflate(inflater, viewGroup, false)
            holder = SingleItemViewHolder(binding)
            binding.root.tag = holder
            localView = binding.root
        } else {
            localView = convertView
            holder = convertView.tag as SingleItemViewHolder
        }

        val item = items!![position]
        holder.binding.textViewTitle.text = item.title
        holder.binding.textViewTitle.setTextToHighlight(query)

        holder.binding.textViewDescription.visibility =
            if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
        // The two-description block is hidden only when both parts are empty; each part then hides
        // on its own.
        holder.binding.layoutTwoDescriptions.visibility =
            if (TextUtils.isEmpty(item.description1) && TextUtils.isEmpty(item.description2)) View.GONE else View.VISIBLE
        holder.binding.textViewDescription1.visibility =
            if (TextUtils.isEmpty(item.description1)) View.GONE else View.VISIBLE
        holder.binding.textViewDescription2.visibility =
            if (TextUtils.isEmpty(item.description2)) View.GONE else View.VISIBLE

        holder.binding.textViewDescription.text = item.description
        holder.binding.textViewDescription.setTextToHighlight(query)

        holder.binding.textViewDescription1.text = item.description1
        holder.binding.textViewDescription1.setTextToHighlight(query)

        holder.binding.textViewDescription2.text = item.description2
        holder.binding.textViewDescription2.setTextToHighlight(query)

        return localView
    }

    override fun getItem(position: Int): SingleItem {
        return items!![position]
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getFilter(): Filter {
        return SingleItemFilter()
    }

    inner class SingleItemFilter : Filter() {

        /**
         * An empty or null constraint returns the whole source list.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val filterResults = FilterResults()

            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = filteredItems?.size ?: 0
                filterResults.values = filteredItems
            } else {
                // Matches on the title only, ignoring case
                val filteredList = filteredItems?.let {
                    // For example, the query "ab" keeps a title "Tablet"; items with a null title
                    // are dropped.
                    return@let it.filter {
                        it.title != null && it.title!!.contains(constraint!!, true)
                    }
                }

                filterResults.count = filteredList?.size ?: 0
                filterResults.values = filteredList
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults) {
            // A null constraint clears the highlighting.
            query = constraint?.toString() ?: ""
            // A zero count gives a fresh empty list, so the view shows no rows.
            items =
                if (results.count != 0) ArrayList(results.values as List<SingleItem>) else ArrayList()
            notifyDataSetChanged()
        }

        override fun convertResultToString(resultValue: Any?): String {
            // Turns a chosen row into its title text, or an empty string when it has no title.
            return (resultValue as SingleItem?)?.title ?: ""
        }
    }
}
