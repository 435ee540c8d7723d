/*
 * A list row holder that shows one doctor's product grade as "product id - product name" with a
 * grade label, and lets the user remove it. Tapping the row passes the adapter position and item
 * to the optional listener. Tapping the delete view runs onDelete on the main thread, which shows
 * a blocking progress dialog while updateGrade posts the grade to the server on IO. The local row
 * is removed through FenviNixDao only when the server replies "OK"; any other reply is shown to
 * the user. Whatever the outcome, the dialog closes and the FenviNix object is posted on the
 * default EventBus.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctors.grades

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import org.greenrobot.eventbus.EventBus
import cn.pedant.SweetAlert.SweetAlertDialog
import com.belrarix.mrep.R
import com.belrarix.mrep.database.FenviNixDao
import com.belrarix.mrep.deserialize.FenviNixResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.serialize.UpdateFenviNix
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.EmphasisTextView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.adapter.BaseViewHolder
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import network.NetworkAccess
import network.ServerUrls
import json.JsonParser

class FenviNixViewHolder(itemView: View, private val listener: OnItemClickListener? = null) :
    BaseViewHolder<ListItem>(
        itemView
    ) {

    @BindView(R.id.text_view_doctor)
    lateinit var textViewDoctor: EmphasisTextView

    @BindView(R.id.text_view_specialty)
    lateinit var textViewSpecialty: TextView

    @BindView(R.id.view_status)
    lateinit var viewStatus: View

    @BindView(R.id.bottom_line)
    lateinit var lineView: View

    @BindView(R.id.delete)
    lateinit var delete: View

    init {
        ButterKnife.bind(this, itemView)
        // Set once at construction, so every row bound by this holder offers deletion.
        delete.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun bind(item: ListItem) {
        // Every item bound here must carry a FenviNix payload; any other type makes this cast
        // throw.
        val m = item.payload as FenviNixResponse.FenviNix
        textViewDoctor.text = m.productReferenceId + " - " + m.productName
        textViewSpecialty.text = itemView.context.getString(R.string.grade) + ": " + m.grade
        // Re-set on every bind so the click reports the current position and item; with no
        // listener the tap does nothing.
        itemView.setOnClickListener { view ->
            if (listener != null)
                listener.onItemClick(adapterPosition, item)

        }
        // The lambda captures this bind's payload, so a recycled row deletes the item it currently
        // shows.
        delete.setOnClickListener { onDelete(m) }
    }

    @SuppressLint("CheckResult")
    private fun onDelete(m: FenviNixResponse.FenviNix) {
        (CoroutineScope(Dispatchers.Main)).launch  {
            val dialog =
                SweetAlertDialog(itemView.context, SweetAlertDialog.PROGRESS_TYPE)
            dialog.setCanceledOnTouchOutside(false)
            // Not cancellable, so the dialog stays up until the dismiss call after the request
            // finishes.
            dialog.setCancelable(false)
            dialog.setTitle(itemView.context.getString(R.string.app_name))
            dialog.setTitleText(itemView.context.getString(R.string.sync_))
            dialog.progressHelper.circleRadius = 80
            dialog.window?.setDimAmount(0.85f)
            dialog.show()
            try {
                // Awaiting at once suspends the main coroutine without blocking the UI thread;
                // updateGrade switches to IO on its own as well.
                val result = async(Dispatchers.IO) {
                    updateGrade(m)
                }.await()
                // A server message such as "Invalid grade" or the error_occurred string from a
                // failed request is shown to the user; "OK" shows nothing.
                if (!TextUtils.equals(result, "OK")) {
                    AppUtils.showMessage(itemView.context, result)
                }
            } catch (e: Exception) {
                // Failures still dismiss the dialog and post the event below
            }
            dialog.dismiss()
            // Posted even when the delete failed, so subscribers cannot take this event as proof
            // the row was removed.
            EventBus.getDefault().post(m)
        }
    }

    private  suspend fun updateGrade(m: FenviNixResponse.FenviNix): String {
        return withContext(Dispatchers.IO) {
            val url =
                ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/save/productgrade"
            try {
                val employeeId = AppSettings.getCurrentUser().employeeId.toString()
                val territoryCode = AppSettings.getCurrentUser().territoryCode
                // The request combines the current user's employee id and territory code with the
                // grade's doctor, grade and product fields, and passes true as the last argument.
                val grade =
                    UpdateFenviNix(
                        employeeId, m.doctorReferenceId, m.gradeId, m.grade, m.productReferenceId, territoryCode, m.productName, true
                    )
                val response = NetworkAccess.postData(
                    App.getAppContext(),
                    url,
                    JsonParser().toJson(grade)
                )
                val parsedResponse =
                    JsonParser().fromJson(response.response, Response::class.java)
                // Only an exact "OK" counts as success; any other message is returned and the
                // local row is kept.
                if (!TextUtils.equals(parsedResponse.message, "OK")) {
                    return@withContext parsedResponse.message
                }
                // The local row is removed only after the server confirms, keyed by doctor and
                // product reference ids.
                FenviNixDao.deleteFenviNix(m.doctorReferenceId, m.productReferenceId)
                return@withContext parsedResponse.message
            } catch (e: Exception) {
                e.printStackTrace()
                return@withContext itemView.context.getString(R.string.error_occurred)
            }
        }
    }
}
