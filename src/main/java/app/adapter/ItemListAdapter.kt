/*
 * Holds a growable list of ListItem rows for subclasses, which supply view holders per view type.
 * Binding gives the holder the adapter's search tag and then the item. Changing items does not
 * redraw, so call refresh afterwards.
 */
package app.adapter

import android.view.View

abstract class ItemListAdapter : EmptyViewAdapter<BaseViewHolder<ListItem>> {

    var listener: OnItemClickListener? = null
        private set

    constructor(listener: OnItemClickListener? = null) {
        this.listener = listener
    }

    val items: ArrayList<ListItem> = ArrayList()
    
    private var searchTag: String = ""

    open var rootView: View? = null

    fun updateItems(list: List<ListItem>, clear: Boolean) {
        if (clear) items.clear()
        items.addAll(list)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ListItem>, position: Int) {
        holder.searchTag = searchTag
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        val count = items.size
        // Reports the count on every query, so the empty state follows each redraw.
        updateEmptyState(count)
        return count
    }

    /** Redraws the list after its items changed. */
    fun refresh() {
        notifyDataSetChanged()
    }

    fun appendItems(list: List<ListItem>) {
        updateItems(list, false)
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

}
