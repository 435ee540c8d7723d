/*
 * Shows one chemist linked to a doctor as a list row and lets the user remove that link. bind
 * fills the three text views and wires the row and delete clicks. A delete tap asks for
 * confirmation in a snackbar, then shows a blocking progress dialog while a coroutine posts a
 * removal request. It shows the server's reply unless that reply is "OK", closes the dialog and
 * posts the chemist on EventBus. init must run ButterKnife binding before any view field is
 * touched.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctors.chemistmapping

import app.adapter.BaseViewHolder
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.DChemistItem
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.serialize.DCMappingRequest
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import org.greenrobot.eventbus.EventBus

/**
 * listener and anchorView may be null, and doctorId goes into the request unchanged, null
 * included.
 */
class DCMappingViewHolder(
    itemView: View,
    private var listener: OnItemClickListener?,
    val doctorId: Int?,
    private var anchorView: View?
) : BaseViewHolder<ListItem>(itemView) {
    @BindView(R.id.chemistName)
    lateinit var chemistName: TextView

    @BindView(R.id.distributorName)
    lateinit var distributorName: TextView

    @BindView(R.id.brickName)
    lateinit var brickName: TextView

    @BindView(R.id.delete)
    lateinit var delete: View

    override fun bind(item: ListItem) {
        // The payload must be a DChemistItem, or this cast throws ClassCastException.
        val chemist = item.payload as DChemistItem
        // Concatenating a null name gives the text "null"; chemistId 12 with name " Central "
        // shows "12 - Central".
        chemistName.text = chemist.chemistId.toString() + " - " + chemist.chemistName?.trim()
        distributorName.text = itemView.context.getString(R.string.distributor) + ": " + chemist.distributorName?.trim()
        brickName.text = itemView.context.getString(R.string.brick) + ": " + chemist.brickName?.trim()
        // adapterPosition is read when the row is clicked, not when it is bound.
        itemView.setOnClickListener { listener?.onItemClick(adapterPosition, item) }
        delete.setOnClickListener { onDelete(it.context, chemist) }
    }

    /**
     * Sends the removal request for one chemist and returns the server's message text; any
     * exception becomes the localized error string instead.
     */
    private suspend fun updateGrade(chemist: DChemistItem): String {
        return withContext(Dispatchers.IO)
        {
            val url: String = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/remove/mapping/chemists"
            try {
                val request = DCMappingRequest(
                    AppSettings.getCurrentUser().employeeId,
                    AppUtils.getDeviceId(App.getAppContext()), doctorId,
                    arrayListOf(chemist.chemistId!!)
                )
                val downloadResult = NetworkAccess.postData(App.getAppContext(), url, Gson().toJson(request))
                val response = Gson().fromJson(downloadResult.response, Response::class.java)
                if (TextUtils.equals(response.message, "OK").not())
                    return@withContext response.message
                response.message
            } catch (e: Exception) {
                e.printStackTrace()
                itemView.context.getString(R.string.error_occurred)
            }
        }
    }

    private fun onDelete(context: Context, item: DChemistItem) {
        AppUtils.showActionSnackbar(
            anchorView,
            context.getString(R.string.do_remove_chemist),
            context.getString(R.string.yes)
        ) {
            CoroutineScope(Dispatchers.Main).launch {
                val progressDialog = SweetAlertDialog(itemView.context, SweetAlertDialog.PROGRESS_TYPE)
                progressDialog.setCanceledOnTouchOutside(false)
                // The dialog cannot be dismissed by the user, so it stays up until the request
                // finishes.
                progressDialog.setCancelable(false)
                progressDialog.setTitle(itemView.context.getString(R.string.app_name))
                progressDialog.titleText = itemView.context.getString(R.string.sync_)
                progressDialog.progressHelper.setCircleRadius(80)
                progressDialog.window?.setDimAmount(0.85f)
                progressDialog.show()

                // updateGrade switches to IO on its own as well, so the outer dispatcher only
                // picks where the call starts.
                val result: Deferred<String> = async(Dispatchers.IO) { updateGrade(item) }
                val responseResult = try {
                    result.await()
                } catch (e: Exception) {
                    // On failure the dialog still closes and the item is still posted, so
                    // subscribers are notified on every path.
                    progressDialog.dismiss()
                    EventBus.getDefault().post(item)
                    return@launch
                }

                try {
                    // An "OK" reply shows nothing; any other reply, including the error string, is
                    // shown to the user.
                    if (TextUtils.equals(responseResult, "OK").not())
                        AppUtils.showMessage(itemView.context, responseResult)
                } catch (e: Exception) {
                }
                progressDialog.dismiss()
                EventBus.getDefault().post(item)
            }
        }
    }

    init {
        ButterKnife.bind(this, itemView)
        // Binding has to come first, because delete is lateinit and reading it earlier throws;
        // only users with designationLevel above 1 see the delete control.
        delete.visibility = if (AppSettings.getCurrentUser().designationLevel > 1) View.VISIBLE else View.GONE
    }
}
