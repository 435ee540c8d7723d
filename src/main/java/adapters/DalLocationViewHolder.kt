package adapters

import android.view.View
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion.DalDoctorViewHolder

/**
 * Row for a suggested location: the doctor row's layout and status strip, with the location's
 * name, address and doctor.
 */
class DalLocationViewHolder(itemView: View, listener: OnItemClickListener? = null) :
    DalDoctorViewHolder(itemView, listener) {

    override fun bind(item: ListItem) {
        val location = (item as LocationItem).suggestedLocation
        textViewDoctor.text = location.locationName
        textViewEditInfo.text = itemView.context.getString(R.string.id_var, location.suggestId.toString())
        textViewSpecialty.text = location.address
        textViewQualification.text = location.doctorName
        itemView.setOnClickListener { listener?.onItemClick(adapterPosition, item) }
        bindStatus(location.status, location.employeeName, location.dateTime, location.remarks)
    }
}
