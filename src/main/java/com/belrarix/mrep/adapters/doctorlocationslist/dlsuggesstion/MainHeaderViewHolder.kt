package com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import adapters.LocationsHeaderItem
import adapters.DoctorsHeaderItem

class MainHeaderViewHolder(itemView: View): BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.titleView)
    lateinit var titleView: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        // Both header types share this one layout. Any item other than LocationsHeaderItem or
        // DoctorsHeaderItem throws ClassCastException.
        val title = if (item is LocationsHeaderItem) item.title else (item as DoctorsHeaderItem).title
        titleView.text = title
    }

}
