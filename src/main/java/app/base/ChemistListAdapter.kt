package app.base

import android.view.LayoutInflater
import android.view.ViewGroup
import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.doctors.chemistmapping.DCMappingViewHolder

/**
 * The chemists mapped to one doctor location; each row can remove its chemist from the mapping,
 * asking first in a snackbar on rootView.
 */
class ChemistListAdapter(listener: OnItemClickListener? = null) : ItemListAdapter(listener) {

    private var locationId: Int? = null

    fun setLocationId(locationId: Int?) {
        this.locationId = locationId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_chemist_mapping, parent, false)
        return DCMappingViewHolder(view, listener, locationId, rootView)
    }
}
