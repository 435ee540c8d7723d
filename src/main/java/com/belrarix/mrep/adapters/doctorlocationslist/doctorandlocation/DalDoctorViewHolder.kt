/*
 * Fills a doctor row in the combined doctor-and-location list with the doctor's name, id,
 * specialty and qualification. The constructor binds the views and fixes their visibility once.
 * The status strip and card are INVISIBLE, so they keep their layout space, and the address line
 * is GONE. bind never touches these status or address views, so every row shows them as init left
 * them. bind accepts only a DoctorItem, and any other ListItem throws ClassCastException.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctorandlocation

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.util.EmphasisTextView
import com.belrarix.mrep.adapters.doctorlocationslist.DoctorItem

open class DalDoctorViewHolder(itemView: View,
                               val listener: OnItemClickListener?) : BaseViewHolder<ListItem>(itemView) {

    @BindView(R.id.linearLayoutStatusCard)
    lateinit var linearLayoutStatusCard: LinearLayout
    @BindView(R.id.linearLayoutStatusCardOutline)
    lateinit var linearLayoutStatusCardOutline: LinearLayout
    @BindView(R.id.textViewAddress)
    lateinit var textViewAddress: TextView
    @BindView(R.id.textViewDoctor)
    lateinit var textViewDoctor: EmphasisTextView
    @BindView(R.id.textViewQualification)
    lateinit var textViewQualification: TextView
    @BindView(R.id.textViewSpecialty)
    lateinit var textViewSpecialty: TextView
    @BindView(R.id.textViewEditInfo)
    lateinit var textViewEditInfo: EmphasisTextView
    @BindView(R.id.viewStatus)
    lateinit var viewStatus: View
    @BindView(R.id.lineView)
    lateinit var lineView: View
    @BindView(R.id.textViewStatusCardText)
    lateinit var textViewStatusCardText: TextView

    init {
        ButterKnife.bind(this, itemView)
        viewStatus.visibility = View.INVISIBLE
        linearLayoutStatusCard.visibility = View.INVISIBLE
        textViewSpecialty.visibility = View.VISIBLE
        textViewAddress.visibility = View.GONE
    }

    override fun bind(item: ListItem) {
        val doctor = (item as DoctorItem).doctor
        textViewDoctor.text = doctor.doctorName
        textViewEditInfo.text = itemView.context.getString(R.string.id_var, doctor.suggestId.toString())
        textViewSpecialty.text = doctor.specialty
        textViewQualification.text = doctor.qualification
        // Passes the position current at click time, not at bind time. A null listener makes the
        // click do nothing.
        itemView.setOnClickListener { view -> if (listener != null) listener.onItemClick(adapterPosition, item) }
    }

}
