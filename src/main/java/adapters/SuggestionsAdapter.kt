package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion.DalDoctorViewHolder
import com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion.DateHeaderViewHolder
import com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion.MainHeaderViewHolder

/**
 * Pending doctor and location suggestions of the chosen representatives (DLSuggestionsFragment):
 * section headers, date rows and one row per suggestion.
 */
class SuggestionsAdapter : ItemListAdapter() {

    /** Keeps the items; the caller refreshes the view. */
    fun setItems(list: List<ListItem>, clear: Boolean) {
        updateItems(list, clear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> MainHeaderViewHolder(inflater.inflate(R.layout.layout_item_suggestion_header, parent, false))
            TYPE_DATE -> DateHeaderViewHolder(inflater.inflate(R.layout.card_common_header, parent, false))
            else -> {
                val itemView = inflater.inflate(R.layout.layout_item_suggested_doctor, parent, false)
                val holder = if (viewType == TYPE_LOCATION || viewType == TYPE_LAST_LOCATION)
                    DalLocationViewHolder(itemView, listener) else DalDoctorViewHolder(itemView, listener)
                // The last row of a date has no line under it.
                if (viewType == TYPE_LAST_DOCTOR || viewType == TYPE_LAST_LOCATION) holder.lineView.visibility = View.GONE
                holder
            }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DATE = 1
        const val TYPE_DOCTOR = 2
        const val TYPE_LAST_DOCTOR = 3
        const val TYPE_LOCATION = 4
        const val TYPE_LAST_LOCATION = 5
    }
}
