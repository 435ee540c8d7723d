package com.belrarix.mrep.adapters.doctorlocationslist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.doctorandlocation.DalDoctorViewHolder
import com.belrarix.mrep.adapters.doctorlocationslist.doctorandlocation.DalHeaderViewHolder

/**
 * Pending doctor and location suggestions (SuggestedDoctorLocationFragment): a heading per section,
 * then one row per suggestion; taps go to the listener.
 */
class DoctorLocationAdapter(listener: OnItemClickListener?) : ItemListAdapter(listener) {

    /** Keeps the rows; the caller refreshes the view. */
    fun updateData(list: List<ListItem>, clear: Boolean) {
        updateItems(list, clear)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> DalHeaderViewHolder(inflater.inflate(R.layout.card_common_header, parent, false))
            TYPE_LOCATION -> LocationViewHolder(inflater.inflate(R.layout.layout_item_suggested_doctor, parent, false), listener)
            else -> DalDoctorViewHolder(inflater.inflate(R.layout.layout_item_suggested_doctor, parent, false), listener)
        }
    }

    /** A suggested location in the doctor row's layout: name, id, address and area. */
    class LocationViewHolder(itemView: View, listener: OnItemClickListener?) : DalDoctorViewHolder(itemView, listener) {
        override fun bind(item: ListItem) {
            val location = (item as LocationItem).location
            textViewDoctor.text = location.locationName
            textViewEditInfo.text = itemView.context.getString(R.string.id_var, location.suggestId.toString())
            textViewSpecialty.text = location.address
            textViewQualification.text = location.area
            itemView.setOnClickListener { listener?.onItemClick(adapterPosition, item) }
        }
    }

    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_DOCTOR = 2
        const val TYPE_LOCATION = 4
    }
}
