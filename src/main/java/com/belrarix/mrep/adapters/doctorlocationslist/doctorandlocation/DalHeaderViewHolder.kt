/*
 * Shows a section heading. bind casts the item to HeaderItem, so any other ListItem throws
 * ClassCastException, and writes the title in uppercase.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctorandlocation

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.HeaderItem

class DalHeaderViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.heading)
    lateinit var heading: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        val headerItem = item as HeaderItem
        // uppercase() uses the invariant locale, so the result does not depend on the device
        // language.
        heading.text = headerItem.title.uppercase()
    }

}
