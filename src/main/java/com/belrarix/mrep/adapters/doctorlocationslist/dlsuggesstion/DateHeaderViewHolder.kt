package com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.util.DateUtils
import adapters.LocationDateItem
import adapters.DoctorDateItem

/**
 * Date separator row in the suggestion list.
 */
class DateHeaderViewHolder(itemView: View) : BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.dateView)
    lateinit var dateView: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: ListItem) {
        // Any failure is swallowed and clears dateView. This includes a bad date or an
        // item that is neither LocationDateItem nor DoctorDateItem.
        try {
            val dateString = if (item is LocationDateItem) item.title else (item as DoctorDateItem).title
            val date = DateUtils.parseDate(dateString)
            dateView.text = DateUtils.formatDisplayDate(date)
        } catch (ignored: Exception) {
            dateView.text = ""
        }

    }

}
