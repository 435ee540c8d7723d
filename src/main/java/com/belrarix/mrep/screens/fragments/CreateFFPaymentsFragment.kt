/*
 * A form screen for recording a field-force payment: the user picks a payment type, date and
 * representative, and enters an amount and notes. When the fragment is created, a coroutine loads
 * the type and person lists, and the picker dialogs write their selections into fields and into
 * the form's state. submit validates the form, builds a RequestFFPayment and serializes it to
 * JSON. request then shows a blocking progress dialog and runs requestHit on the IO dispatcher.
 * requestHit logs a local history event, posts the data and records the reply, and on success the
 * hosting activity finishes after a RefreshFFPaymentList event.
 */
package com.belrarix.mrep.screens.fragments

import android.app.DatePickerDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.events.RefreshDoctorActivityList
import com.belrarix.mrep.events.RefreshFFPaymentList
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestFFPayment
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import com.belrarix.mrep.util.FocusHelper
import app.ui.binding.CreateFfPaymentsBinding
import dialogs.ListPickerDialog
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import org.greenrobot.eventbus.EventBus
import org.joda.time.DateTime

class CreateFFPaymentsFragment : BaseFragment(), View.OnClickListener {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! below.
     */
    private var _binding: CreateFfPaymentsBinding? = null
    private val binding get() = _binding!!

    private var mProgressDialog: ProgressDialog? = null

    /**
     * Both come from the argument bundle in onCreate; masterId is carried in the
     * RefreshDoctorActivityList event that onResponse posts.
     */
    private var masterId = 0
    private var isFromApprovals = false
    private var mSingleSelectedDoctor: SingleItem? = null

    /**
     * Both lists stay null until loadPreFormData's coroutines assign them, so a picker opened
     * before then is handed null.
     */
    var paymentTypes: List<SingleItem>? = null
    var persons: List<SingleItem>? = null
    /**
     * Set only by the picker dialogs; validateRequest requires both, and submit sends person's
     * referenceId and typeItem's value.
     */
    private var person: SingleItem? = null
    private var typeItem: SingleItem? = null

    /**
     * updateRepData calls this first, so details from an earlier pick never stay on screen.
     */
    private fun clearRepData() {
        binding.apply {
            tvRepDesignation.visibility = View.GONE
            tvRepDesignation.text = ""
            tvRepId.visibility = View.GONE
            tvRepId.text = ""
        }
    }

    /**
     * All five views route to onClick, which dispatches on the view id.
     */
    private fun clickListeners() {
        binding.apply {
            editTextEventType.setOnClickListener(this@CreateFFPaymentsFragment)
            editTextDate.setOnClickListener(this@CreateFFPaymentsFragment)
            editTextRepName.setOnClickListener(this@CreateFFPaymentsFragment)
            buttonProceed.setOnClickListener(this@CreateFFPaymentsFragment)
            buttonReject.setOnClickListener(this@CreateFFPaymentsFragment)
        }
    }

    /**
     * Success requires the message to be exactly "OK". A null response shows the generic error,
     * and any other message is shown as is.
     */
    private fun onResponse(response: Response?) {
        if (response == null || !TextUtils.equals(response.message, "OK")) {
            val msg = response?.message ?: getString(R.string.error_occurred)
            AppUtils.showMessage(context, msg)
        } else {
            EventBus.getDefault().post(RefreshDoctorActivityList(masterId))
            AppUtils.showMessage(context, getString(R.string.expense_saved_successfully))
            activity!!.finish()
        }
    }

    /**
     * The fragment's create-dialog listener builds the actual DatePickerDialog, which opens on
     * today's date.
     */
    private fun showDatePicker() {
        val dateFragment: DoctorWiseSaleFilter.DatePickerFragment = DoctorWiseSaleFilter.DatePickerFragment()
        dateFragment.setOnCreateDialogListener { _ ->
            val calendar: Calendar = Calendar.getInstance()
            val year: Int = calendar[Calendar.YEAR]
            val month: Int = calendar[Calendar.MONTH]
            val day: Int = calendar[Calendar.DAY_OF_MONTH]

            // The picker's month is zero-based while Joda's is one-based, so picking March gives
            // monthOfYear 2 and stores month 3; withDate keeps the current time of day.
            DatePickerDialog(requireContext(), { _, year, monthOfYear, dayOfMonth ->
                binding.editTextDate.setText(DateUtils.formatDisplayDate(DateTime.now().withDate(year, (monthOfYear + 1), dayOfMonth)))
            }, year, month, day)
        }
        dateFragment.show(parentFragmentManager, "datePicker")
    }

    /**
     * Picking an item replaces person, shows its title and refreshes the designation and id lines
     * from it.
     */
    private fun showPersonsDialog() {
        val dialog = ListPickerDialog(requireContext())
        dialog.setOnItemSelectedListener { _, item ->
            person = item
            binding.editTextRepName.setText(person!!.title)
            updateRepData()
        }

        dialog.show(persons, getString(R.string.choose_representative_upper), false)
    }

    /**
     * A new dialog is built on each call; making it non-cancelable keeps the user from dismissing
     * it while request runs, and request dismisses it itself.
     */
    private fun showProgressDialog() {
        mProgressDialog = ProgressDialog(context)
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.setMessage(getString(R.string.loading))
        mProgressDialog?.show()
    }

    private fun showTypesDialog() {
        val dialog = ListPickerDialog(requireContext())
        dialog.setOnItemSelectedListener { _, item ->
            typeItem = item
            binding.editTextEventType.setText(item.title)
        }

        dialog.show(paymentTypes, getString(R.string.choose_an_item), false)
    }

    private fun submit() {
        if (!validateRequest()) return

        // The date text is parsed from display format back into ISO for the server. Amount text
        // that is not a whole number within Int range, such as "12.5", is flagged on the amount
        // field and nothing is sent.
        val amount = binding.editTextEventAmount.text.toString().toIntOrNull()
        if (amount == null) {
            binding.textInputLayoutAmount.error = getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextEventAmount)
            return
        }
        // Sent in this order: the current user's employee id, the representative's referenceId,
        // the ISO date, the amount, the type value and the notes.
        val request = RequestFFPayment(AppSettings.getCurrentUser().employeeId,
            person?.referenceId,
            DateUtils.formatDate(DateUtils.parseDisplayDate(binding.editTextDate.text.toString())),
            amount,
            typeItem?.value,
            binding.editTextNotes.text.toString())
        val data: String = Gson().toJson(request)
        request(data)
    }

    /**
     * description1 fills the designation line and description2 the id line; with no person, both
     * stay hidden and empty.
     */
    private fun updateRepData() {
        clearRepData()

        if (person != null) {
            binding.apply {
                tvRepDesignation.visibility = View.VISIBLE
                tvRepDesignation.text = person!!.description1
                tvRepId.visibility = View.VISIBLE
                tvRepId.text = person!!.description2
            }
        }
    }

    /**
     * Fields are checked in form order, and the first failure sets its error, takes focus and
     * stops the check. Fields that passed have their error cleared. The pickers need both a
     * selected item and non-empty text. Here the amount is only checked for emptiness, since
     * submit parses it.
     */
    private fun validateRequest(): Boolean {
        if (typeItem == null || TextUtils.isEmpty(binding.editTextEventType.text)) {
            binding.textInputLayoutExpenseType.error = getString(R.string.please_select_payment_type)
            FocusHelper.requestFocus(binding.editTextEventType)
            return false
        } else {
            binding.textInputLayoutExpenseType.error = null
        }
        if (TextUtils.isEmpty(binding.editTextDate.text)) {
            binding.textInputLayoutDate.error = getString(R.string.please_select_date)
            FocusHelper.requestFocus(binding.editTextDate)
            return false
        } else {
            binding.textInputLayoutDate.error = null
        }
        if (TextUtils.isEmpty(binding.editTextEventAmount.text)) {
            binding.textInputLayoutAmount.error = getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextEventAmount)
            return false
        } else {
            binding.textInputLayoutAmount.error = null
        }
        if (person == null || TextUtils.isEmpty(binding.editTextRepName.text)) {
            binding.textInputLayoutRepName.error = getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextRepName)
            return false
        } else {
            binding.textInputLayoutRepName.error = null
        }
        if (TextUtils.isEmpty(binding.editTextNotes.text.toString())) {
            binding.textInputLayoutNotes.error = getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextNotes)
            return false
        } else {
            binding.textInputLayoutNotes.error = null
        }
        return true
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        AppUtils.setButtonColor(binding.buttonProceed, ContextCompat.getColor(requireContext(),
            R.color.colorPrimaryDark))
        AppUtils.setButtonColor(binding.buttonReject, ContextCompat.getColor(requireContext(),
            R.color.red_btn_bg_color))
    }

    /**
     * A null view or an id with no branch here does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_text_event_type -> showTypesDialog()
            R.id.edit_text_date -> showDatePicker()
            R.id.edit_text_rep_name -> showPersonsDialog()
            R.id.button_proceed -> submit()
        }
    }

    /**
     * retainInstance keeps this instance, with its loaded lists and selections, across
     * configuration changes while the view is rebuilt. The load starts before any view exists and
     * touches no binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        retainInstance = true

        val args: Bundle? = arguments
        if (args != null) {
            // getInt gives 0 when the key is absent.
            masterId = args.getInt(KEY_MASTER_ID)
            isFromApprovals = args.getBoolean(KEY_FROM, false)
        }

        loadPreFormData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CreateFfPaymentsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Dropping the binding keeps the destroyed view hierarchy from being held by the retained
     * fragment.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListeners()
    }

    /**
     * The two children run independently, each assigning its list when done. Types whose value is
     * 5 are dropped. Persons whose brand equals the current user's designationId are dropped, and
     * a null result from buildSingleItems leaves persons null.
     */
    private fun loadPreFormData() {
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Main) {
            launch {
                val response = LookupDao().getItemsByType("61")
                val items: MutableList<SingleItem> = mutableListOf()
                response.forEach { item ->
                    if (item.value != 5) {
                        items.add(item)
                    }
                }
                paymentTypes = items
            }
            launch {
                persons = AppDb.getInstance().personDao.buildSingleItems(App.getAppContext())?.filter { person ->
                    person.brand != AppSettings.getCurrentUser().designationId
                }
            }
        }
    }

    /**
     * The coroutine is tied to the view's lifecycle, so it is cancelled if the view is destroyed.
     * Only responseCode 200 finishes the activity. Any other code shows the response text, and any
     * exception is swallowed. Both of those paths reach the dismiss at the end.
     */
    fun request(params: String) {
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog()
            try {
                val responseDeferred = async(Dispatchers.IO) { requestHit(params) }
                val resultDeferred = responseDeferred.await()
                if (resultDeferred.responseCode == 200) {
                    EventBus.getDefault().post(RefreshFFPaymentList())
                    mProgressDialog?.dismiss()
                    activity?.finish()
                    return@launch
                } else {
                    AppUtils.showMessage(context, resultDeferred.response)
                }
            } catch (e: Exception) {
                // ignore
            }
            mProgressDialog?.dismiss()
        }
    }

    /**
     * The event is inserted before the post, so an attempt is logged even if the network call
     * fails. On an "OK" message the network response is returned with its text replaced by that
     * message, keeping its own responseCode. Otherwise the event stores errorDetail and a 400 with
     * the server message is returned. Any exception in the network call, the parsing or the
     * database gives a 400 with the generic error.
     */
    suspend fun requestHit(params: String): InternalResponse {
        return withContext(Dispatchers.IO) {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/PostFieldForceExpense"
            try {
                val uuid = UniqueIdUtil.newUuid()
                val empId = AppUtils.getLoginData().employeeId
                // The event holds a fresh uuid, the URL, supportTitle, the logged-in employee id,
                // the JSON body, no response yet, a fixed client label and the current timestamp.
                val event = PostHistoryEvent.HistoryEvents(uuid, url, supportTitle, empId, params, null, "Android - 2.9.41", DateUtils.formatNow())

                // The request is recorded locally and later updated with the server's reply
                AppDb.getInstance().historyEventDao().insert(event)
                val response: InternalResponse = NetworkAccess.postData(App.getAppContext(), url, params)

                // A null or malformed body ends in the catch below.
                val serverResponse: Response = Gson().fromJson(response.response, Response::class.java)

                return@withContext if (TextUtils.equals(serverResponse.message, "OK")) {
                    event.response = serverResponse.message
                    AppDb.getInstance().historyEventDao().update(event)
                    response.response = serverResponse.message
                    response
                } else {
                    event.response = serverResponse.errorDetail
                    AppDb.getInstance().historyEventDao().update(event)
                    InternalResponse(400, serverResponse.message)
                }
            } catch (e: Exception) {
                InternalResponse(400, getString(R.string.error_occurred))
            }
        }
    }

    /**
     * newInstance attaches an empty argument bundle, so onCreate leaves masterId at 0 and
     * isFromApprovals false.
     */
    companion object {
        private val TAG: String = CreateFFPaymentsFragment::class.java.name
        private const val KEY_MASTER_ID = "kId"
        private const val KEY_FROM = "isFrom"
        private const val REQUEST_CAMERA = 8974

        fun getTag() : String {
            return TAG
        }

        @JvmStatic
        fun newInstance(param1: String, param2: String): CreateFFPaymentsFragment {
            val f = CreateFFPaymentsFragment()
            val args = Bundle()
            f.arguments = args
            return f
        }
    }
}
