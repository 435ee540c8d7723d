/*
 * Fills one suggested-doctor row in a list. The constructor binds the views with ButterKnife and
 * sets their starting visibility. bind reads the suggestedDoctor from the item, writes its name,
 * id, specialty and qualification, and hooks row clicks to the optional listener. It then hands
 * status, employee name, time and remarks to bindStatus, which shows or hides the remarks line,
 * fills the rep and time text, and colors the status strip and card by status code. The class is
 * open and bindStatus is protected, so a subclass can reuse the status rendering with its own
 * data.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.util.AppConstants
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.EmphasisTextView
import adapters.DoctorItem
import adapters.LastDoctorItem

/**
 * listener defaults to null, and then a click on the row does nothing.
 */
open class DalDoctorViewHolder(itemView: View,
                               val listener: OnItemClickListener? = null)
    : BaseViewHolder<ListItem>(itemView) {

    /**
     * The status card and its outline layout are shown and colored together in bindStatus.
     */
    @BindView(R.id.linearLayoutStatusCard)
    lateinit var linearLayoutStatusCard: LinearLayout
    @BindView(R.id.linearLayoutStatusCardOutline)
    lateinit var linearLayoutStatusCardOutline: LinearLayout
    @BindView(R.id.textViewAddress)
    lateinit var textViewAddress: TextView
    @BindView(R.id.textViewTime)
    lateinit var textViewTime: TextView
    @BindView(R.id.textViewRepName)
    lateinit var textViewRepName: TextView
    @BindView(R.id.textViewRemarks)
    lateinit var textViewRemarks: TextView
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
        // These visibilities are only a starting state. bindStatus sets textViewAddress again on
        // every bind. viewStatus stays GONE from here on, though bindStatus still sets its
        // background color.
        textViewSpecialty.visibility = View.VISIBLE
        textViewAddress.visibility = View.VISIBLE
        viewStatus.visibility = View.GONE
    }

    override fun bind(item: ListItem) {
        // Only a DoctorItem (LastDoctorItem included) is accepted. Any other ListItem
        // throws ClassCastException.
        val doctor = if (item is DoctorItem) item.suggestedDoctor else (item as LastDoctorItem).suggestedDoctor
        textViewDoctor.text = doctor.doctorName
        // suggestId is turned into text before it is formatted into the id_var string resource.
        textViewEditInfo.text = itemView.context.getString(R.string.id_var, doctor.suggestId.toString())
        textViewSpecialty.text = doctor.specialty
        textViewQualification.text = doctor.qualification
        // adapterPosition is read when the click happens, not at bind time, so the listener gets
        // the row's current position after moves, together with the item captured at this bind.
        itemView.setOnClickListener { view -> if (listener != null) listener.onItemClick(adapterPosition, item) }
        bindStatus(doctor.status, doctor.employeeName, doctor.dateTime, doctor.remarks)
    }

    protected fun bindStatus(status: String, employeeName: String?, time: String, remarks: String?) {
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // remarks line.
        if (!TextUtils.isEmpty(remarks)) {
            textViewAddress.visibility = View.VISIBLE
            textViewAddress.text = itemView.context.getString(R.string.remarks_var, remarks)
        } else {
            textViewAddress.visibility = View.GONE
        }

        // A null employeeName clears the text from an earlier bind.
        textViewRepName.text = if (employeeName != null) itemView.context.getString(R.string.rep_var, employeeName) else ""
        // A time that fails to parse is swallowed, so the row still binds and its time text is
        // cleared.
        try {
            val date = DateUtils.parseDateTimeSpaced(time)
            textViewTime.text = itemView.context.getString(R.string.time_var, DateUtils.formatTime(date))
        } catch (ignored: Exception) {
            textViewTime.text = ""
        }

        // 1 = closed, -1 = rejected, 0 = pending
        val statusCode = AppConstants.toStatusCode(status)
        // A code other than 1, -1 or 0 changes none of the status views. A recycled row then keeps
        // what its previous bind set, and the card's visibility is never set in init.
        when (statusCode) {
            // Each branch uses one color for the strip, the outline background and the label text,
            // and makes the card visible.
            1 -> {
                viewStatus.setBackgroundColor(Color.parseColor("#4d9c18"))
                linearLayoutStatusCard.visibility = View.VISIBLE
                linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#4d9c18"))
                textViewStatusCardText.text = itemView.context.getString(R.string.closed)
                textViewStatusCardText.setTextColor(Color.parseColor("#4d9c18"))
            }
            -1 -> {
                viewStatus.setBackgroundColor(Color.parseColor("#d2bb4c"))
                linearLayoutStatusCard.visibility = View.VISIBLE
                linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#d2bb4c"))
                textViewStatusCardText.text = itemView.context.getString(R.string.rejected)
                textViewStatusCardText.setTextColor(Color.parseColor("#d2bb4c"))
            }
            0 -> {
                viewStatus.setBackgroundColor(Color.parseColor("#ff0900"))
                linearLayoutStatusCard.visibility = View.VISIBLE
                linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"))
                textViewStatusCardText.text = itemView.context.getString(R.string.pending)
                textViewStatusCardText.setTextColor(Color.parseColor("#ff0900"))
            }
        }
    }

}
