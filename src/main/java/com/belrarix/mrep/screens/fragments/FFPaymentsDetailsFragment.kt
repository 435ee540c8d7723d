/*
 * Shows one payment record for the master id passed in the arguments, and lets the user accept or
 * reject it. When the activity is created, loadData runs fetch off the main thread. fetch logs a
 * history event in the local database, sends the GET request and writes the server's message or
 * error detail onto that event. The first parsed item is kept in loadedData and bound to the views
 * by getDetails. Proceed validates the notes and reject collects remarks in a dialog; both then
 * post an acknowledgement through onActionManager. On an "OK" reply, onResponse sends a refresh
 * event and finishes the host activity.
 */
package com.belrarix.mrep.screens.fragments

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import app.ui.binding.FfPaymentDetailsBinding
import org.greenrobot.eventbus.EventBus
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.CommonResponse
import com.belrarix.mrep.deserialize.FFExpenseListResponse
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.dialogs.InputRemarksDialog
import com.belrarix.mrep.events.RefreshFFPaymentList
import com.belrarix.mrep.screens.FrameActivity
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestAckPayments
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import prefs.AppPrefs
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bolts.Task
import network.NetworkAccess
import network.ServerUrls
import json.JsonParser

class FFPaymentsDetailsFragment : BaseFragment(), View.OnClickListener {
    /**
     * Read from the arguments in onCreate and stays 0 when there are none; it goes into both the
     * detail query and the acknowledgement request.
     */
    private var masterId = 0
    /**
     * Decides whether the refresh event sent after success carries masterId or 0.
     */
    private var isFromApprovals = false
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Holds the first record of the last successful fetch. Because the instance is retained, it
     * lets onActivityCreated rebind the views without fetching again.
     */
    private var loadedData: FFExpenseListResponse.DataItem? = null
    private var _binding: FfPaymentDetailsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that span throws,
     * because _binding is null.
     */
    private val binding get() = _binding!!
    private fun clickListeners() {
        binding.buttonProceed.setOnClickListener(this)
        binding.buttonReject.setOnClickListener(this)
    }

    /**
     * Serialises the request, posts it on a background thread and parses the reply into Response.
     * The continuation runs on the UI thread, so it can dismiss the dialog and update views in
     * onResponse.
     */
    private fun onActionManager(request: RequestAckPayments) {
        showProgressDialog()
        Task.callInBackground<Response?> {
            try {
                val url: String =
                    ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/Acknowledgement"
                val result = NetworkAccess.postData(
                    App.getAppContext(),
                    url,
                    JsonParser().toJson(request)
                )
                return@callInBackground JsonParser().fromJson<Response>(
                    result.response,
                    Response::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached only when the try block threw; the null result makes onResponse show the
            // generic error text.
            null
        }.continueWith<Any?>({ task ->
            if (mProgressDialog != null) mProgressDialog!!.dismiss()
            onResponse(task.result)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun onReject() {
        val callBack = InputRemarksDialog(requireContext(), getString(R.string.rejected_notes), false)
        // On confirm the dialog is closed and the remarks are sent with isAccepted false; unlike
        // proceed, no notes validation runs here.
        callBack.setListener { dialog, remarks ->
            dialog.dismiss()
            onActionManager(prepareRequest(false, remarks))
        }
        callBack.show()
    }

    private fun onResponse(response: Response?) {
        // Success means exactly the message "OK", compared case-sensitively; any other server
        // message is shown to the user as is.
        if (response != null && TextUtils.equals(response.message, "OK")) {
            // Opened from approvals, the event carries masterId; otherwise it carries 0.
            EventBus.getDefault().post(RefreshFFPaymentList(if (isFromApprovals) masterId else 0))
            AppUtils.showMessage(context, getString(R.string.expense_saved_successfully))
            activity!!.finish()
        } else {
            // The generic error string appears only when no response was parsed at all.
            AppUtils.showMessage(
                context, response?.message ?: getString(R.string.error_occurred)
            )
        }
    }

    /**
     * Uses the logged-in employee id and masterId; isAccepted is true from proceed and false from
     * reject.
     */
    private fun prepareRequest(isAccepted: Boolean, remarks: String?): RequestAckPayments {
        return RequestAckPayments(
            AppUtils.getLoginData().employeeId, masterId, remarks, isAccepted
        )
    }

    private fun showProgressDialog() {
        // Each call creates a new dialog and overwrites the field. Because it cannot be cancelled,
        // the user cannot leave it while a request runs.
        mProgressDialog = ProgressDialog(context)
        mProgressDialog!!.setCancelable(false)
        mProgressDialog!!.setCanceledOnTouchOutside(false)
        mProgressDialog!!.setMessage(getString(R.string.loading))
        mProgressDialog!!.show()
    }

    private fun submit() {
        if (masterId == 0) {
            validateRequest()
        }
    }

    /**
     * Notes are required only while the notes section is visible, that is for a record not yet
     * received. Visible and empty sets the error and returns false. Hidden always returns true and
     * clears any earlier error.
     */
    private fun validateRequest(): Boolean {
        if (binding.mainRecNotes.visibility == View.VISIBLE && TextUtils.isEmpty(binding.editTextNotes.text)) {
            binding.textInputLayoutNotes.error = getString(R.string.error_msg_fields)
            return false
        }
        binding.textInputLayoutNotes.error = null
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppUtils.setButtonColor(
            binding.buttonProceed,
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        )
        AppUtils.setButtonColor(
            binding.buttonReject,
            ContextCompat.getColor(requireContext(), R.color.red_btn_bg_color)
        )

        // Fetches only when no details are held yet, so a restored state does not repeat the request.
        if (savedInstanceState == null || loadedData == null) {
            loadData()
        } else {
            // Reached when state is restored with details already held in the retained instance;
            // no network call is made.
            getDetails(loadedData)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.button_proceed -> {
                // Remarks are taken from the notes field and sent with isAccepted true, but only
                // after validation passes.
                if (!validateRequest()) {
                    return
                }
                onActionManager(
                    prepareRequest(
                        true,
                        binding.editTextNotes.text.toString()
                    )
                )
            }

            R.id.button_reject -> onReject()
        }
    }

    /**
     * Binds one record to the views; a null record leaves them untouched.
     */
    fun getDetails(data: FFExpenseListResponse.DataItem?) {
        if (data != null) {
            binding.textViewPaymentType.text = data.paymentType
            binding.paymentAmount.text = getString(
                R.string.rs_var,
                AppUtils.formatAmount(if (data.amount != null) data.amount!!.toDouble() else 0.0)
            )

            // A null sender code or name is concatenated as the text "null".
            binding.tvRepName.text = data.senderCode + " - " + data.senderName
            binding.tvRepDesignation.text = getString(R.string.design_var, data.senderDesignation)
            binding.tvSenderNotes.text = if (data.senderNotes != null) data.senderNotes else "N/A"

            // A received record hides both the notes and the action buttons, so it cannot be acted
            // on again; null or false shows them.
            if (data.isReceived == true) {
                binding.mainRecNotes.visibility = View.GONE
                binding.mainButtons.visibility = View.GONE
            } else {
                binding.mainRecNotes.visibility = View.VISIBLE
                binding.mainButtons.visibility = View.VISIBLE
            }

            binding.paymentDate.text = DateUtils.formatDisplayDate(data.paymentDate)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps masterId, isFromApprovals and loadedData across configuration changes, which the
        // restore branch in onActivityCreated depends on.
        retainInstance = true
        if (arguments != null) {
            masterId = requireArguments().getInt(KEY_MASTER_ID)
            isFromApprovals = requireArguments().getBoolean(KEY_FROM, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FfPaymentDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views once they are destroyed; binding throws from here until the next
        // onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListeners()
    }

    // Loads the payment details; the request is logged as a history event together with the server's reply.
    suspend fun fetch(): InternalResponse = withContext(Dispatchers.IO) {
        // The query combines the current user's employee id and territory code, masterId and the
        // current app time formatted as a date.
        val url =
            ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/GetDoctorActivityExpenseSuggestion?employee=" + AppSettings.getCurrentUser().employeeId + "&tCode=" + AppSettings.getCurrentUser().territoryCode + "&id=" + masterId + "&date=" + DateUtils.formatDate(
                AppPrefs.getCurrentTime()
            )
        try {
            val uniqueId = UniqueIdUtil.newUuid()
            val historyEvents = PostHistoryEvent.HistoryEvents(
                uniqueId,
                url,
                supportTitle,
                AppUtils.getLoginData().employeeId,
                null,
                null,
                "Android - 2.9.41",
                DateUtils.formatNow()
            )
            // The event row is inserted before the call. If the call or parsing then throws, the
            // catch path leaves the row's response unset.
            AppDb.getInstance().historyEventDao().insert(historyEvents)
            val response = NetworkAccess.get(url)
            val reponseModel =
                JsonParser().fromJson(response.response, CommonResponse::class.java)
            // On "OK" the raw InternalResponse is returned for loadData to parse; otherwise the
            // error detail is stored and a 400 carrying the server message is returned.
            if (TextUtils.equals(reponseModel.response?.message, "OK")) {
                historyEvents.response = reponseModel.response?.message
                AppDb.getInstance().historyEventDao().update(historyEvents)
                response
            } else {
                historyEvents.response = reponseModel.response?.errorDetail
                AppDb.getInstance().historyEventDao().update(historyEvents)
                InternalResponse(400, reponseModel.response!!.message)
            }
        } catch (e: Exception) {
            // Any exception becomes a 400 with the generic error text, so loadData shows a message
            // instead of receiving a thrown error.
            InternalResponse(400, getString(R.string.error_occurred))
        }
    }

    fun loadData() {
        // Tied to the view lifecycle, so the work is cancelled when the view is destroyed. On
        // cancellation the dialog is dismissed and the exception is rethrown so cancellation keeps
        // propagating.
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog()
            val deferred = async(Dispatchers.IO) { fetch() }
            try {
                val result = deferred.await()
                // Only code 200 is parsed; fetch's 400 results show their message directly.
                if (result.responseCode == 200) {
                    val res =
                        JsonParser().fromJson(result.response, FFExpenseListResponse::class.java)
                    if (res.data != null && res.data!!.isNotEmpty()) {
                        // Only the first item of the list is shown; a null or empty list shows "No
                        // data Found" instead.
                        loadedData = res.data!![0]
                        getDetails(loadedData)
                    }
                    else AppUtils.showMessage(context, "No data Found")
                } else AppUtils.showMessage(context, result.response)
            } catch (error: Exception) {
                if (error is CancellationException) {
                    mProgressDialog?.dismiss()
                    throw error
                }
                error.printStackTrace()
                // On a parse or other failure the action buttons are hidden, so nothing can be
                // submitted without loaded details.
                binding.mainButtons.visibility = View.GONE
            }
            // Dismisses the dialog on every path that was not cancelled.
            mProgressDialog?.dismiss()
        }
    }

    companion object {
        private val TAG: String = FFPaymentsDetailsFragment::class.java.name
        private val KEY_MASTER_ID = "kId"
        private val KEY_FROM = "isFrom"

        @JvmStatic
        fun newInstance(param1: String, param2: String): FFPaymentsDetailsFragment {
            val fragment = FFPaymentsDetailsFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        fun getTag(): String {
            return TAG
        }

        fun getMasterKey(): String {
            return KEY_MASTER_ID
        }

        fun getFromKey(): String {
            return KEY_FROM
        }

        /**
         * Puts masterId under the master key and the event id under "fcmId" before starting the
         * host activity. No source flag is added, so isFromApprovals stays false.
         */
        fun open(context: Context, masterId: Int, eventid: Long) {
            val bundle = Bundle()
            bundle.putInt(getMasterKey(), masterId)
            bundle.putLong("fcmId", eventid)
            context.startActivity(createIntent(context, bundle))
        }

        /**
         * Passes this fragment's tag and the payment-detail title to FrameActivity.createIntent,
         * which builds the intent that hosts this fragment.
         */
        fun createIntent(context: Context, bundle: Bundle?): Intent {
            return FrameActivity.createIntent(
                context, context.getString(R.string.ff_payment_detail),
                getTag(), bundle
            )
        }
    }
}
