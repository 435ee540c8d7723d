/*
 * Drives a form for one doctor activity record in two modes chosen by the masterId argument. With
 * masterId 0 the user fills in type, date, amount, payment mode, doctor and products from lookup
 * lists. The form is validated, serialised into a RequestDoctorActivity and posted. With a
 * positive masterId the record is fetched and shown read-only, and the buttons then either approve
 * or reject it, with remarks, or let its owner complete the post-activity fields with a camera
 * photo. Arguments are read in onCreate, lookups load in the background, and picker callbacks fill
 * shared fields that prepareRequest reads. Every success posts RefreshDoctorActivityList on
 * EventBus and finishes the host activity.
 */
package com.belrarix.mrep.screens.fragments

import bolts.Task
import org.greenrobot.eventbus.EventBus

import app.adapter.SingleItemAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import com.belrarix.mrep.deserialize.CommonResponse
import com.belrarix.mrep.deserialize.DoctorActivityListResponse
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.dialogs.InputRemarksDialog
import com.belrarix.mrep.events.RefreshDoctorActivityList
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.FrameActivity
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestDoctorActivity
import com.belrarix.mrep.serialize.RequestDoctorActivityApprovals
import com.belrarix.mrep.ui.ProductItemView
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.FocusHelper
import com.belrarix.mrep.util.ImageUtils
import com.belrarix.mrep.util.UniqueIdUtil
import com.belrarix.mrep.util.AppSettings
import app.ui.binding.CreateDoctorActivityBinding
import app.ui.binding.PlacesItemBinding
import dialogs.ListPickerDialog
import network.NetworkAccess
import network.ServerUrls
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.joda.time.DateTime

/**
 * The fragment is its own click listener, so each view registered in clickListeners is dispatched
 * by id in onClick.
 */
class CreateDoctorActivityFragment : BaseFragment(), View.OnClickListener {

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws, so
     * callbacks that finish after the view is gone must not reach it.
     */
    private val binding get() = _binding!!
    private var _binding: CreateDoctorActivityBinding? = null
    /**
     * Last activity type picked from the dropdown or the type dialog.
     */
    private var typeItem: SingleItem? = null
    /**
     * 0 means a new record and selects the full create payload in prepareRequest; a positive value
     * loads that record and is sent as its id in updates and approvals.
     */
    private var masterId = 0
    /**
     * Base64 text of the camera picture, set in onActivityResult. It is required by
     * validatePostActivity while the post-activity section is visible and is sent in both request
     * shapes.
     */
    private var imageBase64: String? = null
    /**
     * Only one progress dialog is tracked; showProgressDialog dismisses the previous one before
     * replacing it.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Decides whether Proceed approves or submits, and whether Accept and Reject appear on an
     * unapproved record.
     */
    private var isFromApprovals = false
    /**
     * Set by the doctor picker; its referenceId goes into the create payload and drives the doctor
     * details shown under the field.
     */
    private var mSingleSelectedDoctor: SingleItem? = null
    /**
     * Null until onViewCreated's background load finishes. Backs the type dropdown adapter, the
     * type dialog and the type id lookup in prepareRequest.
     */
    var activityTypes: List<SingleItem>? = null
    /**
     * Filled by loadPreFormData; the product picker gets null if it opens before that load ends.
     */
    var productItems: List<SingleItem>? = null
    private var adapter: SingleItemAdapter? = null
    /**
     * Chosen in the payment dialog; validateRequest requires it, and its value becomes
     * paymentModeId.
     */
    private var paymentMode: SingleItem? = null
    var paymentModes: List<SingleItem>? = null
    /**
     * Mirrors the editable product rows in containerProducts: rows are added in showProductsDialog
     * and removed by ProductViewItem. Its values become the request's product list.
     */
    var productViewItems: MutableList<ProductItemView> = ArrayList()

    companion object {
        // Passed to FrameActivity.createIntent with the title and arguments.
        val tag: String = CreateDoctorActivityFragment::class.java.name
        val masterIdKey: String = "kId"
        val fromKey: String = "isFrom"
        // Request code given to the image picker and matched again in onActivityResult.
        private val REQUEST_CAMERA = 8974
        // Wraps the argument bundle into an Intent for FrameActivity, titled with the expenses
        // string.
        fun createIntent(context: Context, intent: Bundle?): Intent {
            return FrameActivity.createIntent(
                context,
                context.getString(R.string.expenses),
                tag,
                intent
            )
        }

        @JvmStatic
        fun newInstance(param1: String, param2: String): CreateDoctorActivityFragment {
            // The parameters are not stored and the arguments bundle stays empty, so onCreate
            // keeps masterId 0 and isFromApprovals false, which is create mode.
            val fragment = CreateDoctorActivityFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }

        // Puts masterId and the approvals flag into the bundle read by onCreate and starts the
        // host activity. isFromApprovals!! throws if a caller passes null.
        fun open(
            context: Context,
            masterId: Int,
            fcmId: Long,
            isFromApprovals: Boolean?
        ) {
            val intent = Bundle()
            intent.putInt(masterIdKey, masterId)
            intent.putBoolean(fromKey, isFromApprovals!!)
            intent.putLong("fcmId", fcmId)
            val createIntent = createIntent(context, intent)
            context.startActivity(createIntent)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun clickListeners() {
        // Stores the adapter item at the tapped position.
        binding.editTextEventType.setOnItemClickListener { _, _, i, _ ->
            typeItem = adapter?.getItem(i)
        }

        // Opens the suggestion list when the field gains focus and closes it on focus loss.
        binding.editTextEventType.onFocusChangeListener =
            View.OnFocusChangeListener { _, focused ->
                if (focused) binding.editTextEventType.showDropDown() else binding.editTextEventType.dismissDropDown()
            }

        // Shows the full list on touch only while the field is empty; returning false lets normal
        // touch handling such as focus and cursor placement continue.
        binding.editTextEventType.setOnTouchListener { _, _ ->
            if (TextUtils.isEmpty(binding.editTextEventType.text)) {
                binding.editTextEventType.showDropDown()
            }
            false
        }
        // All remaining form views share onClick, which branches on the view id.
        binding.editTextDate.setOnClickListener(this)
        binding.editTextEventPayMode.setOnClickListener(this)
        binding.editTextDoctorName.setOnClickListener(this)
        binding.addProduct.setOnClickListener(this)
        binding.docPicture.setOnClickListener(this)
        binding.buttonProceed.setOnClickListener(this)
        binding.buttonReject.setOnClickListener(this)
    }

    /**
     * Camera-result overload. A null Uri shows the plain placeholder; otherwise Glide shows the
     * placeholder while loading and the error drawable if the load fails.
     */
    private fun loadPlaceImage(mUri: Uri?) {
        if (mUri == null) {
            com.bumptech.glide.Glide.with(this)
                .load(R.drawable.place_holder)
                .into(binding.docPicture)
            return
        }

        com.bumptech.glide.Glide.with(this)
            .load(mUri)
            .placeholder(R.drawable.place_holder)
            .error(R.drawable.error_place_holder)
            .into(binding.docPicture)
    }

    /**
     * Same rules for a string source, used for the server image URL in getDetails.
     */
    private fun loadPlaceImage(resourceId: String?) {
        if (resourceId == null) {
            com.bumptech.glide.Glide.with(this)
                .load(R.drawable.place_holder)
                .into(binding.docPicture)
            return
        }

        com.bumptech.glide.Glide.with(this)
            .load(resourceId)
            .placeholder(R.drawable.place_holder)
            .error(R.drawable.error_place_holder)
            .into(binding.docPicture)
    }

    /**
     * Serialises the approval request and posts it on a Bolts background thread. Any exception
     * becomes a null result. The continuation runs on the UI thread, dismisses the progress dialog
     * and hands the result to onResponse, which treats null as failure.
     */
    private fun onActionManager(request: RequestDoctorActivityApprovals) {
        showProgressDialog()
        Task.callInBackground<Response?> {
            try {
                val mUriString =
                    ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/PostDoctorActivityApproval"
                val response =
                    NetworkAccess.postData(
                        App.getAppContext(),
                        mUriString,
                        Gson().toJson(request, RequestDoctorActivityApprovals::class.java)
                    )
                val commonResponse = Gson().fromJson(
                    response.response, Response::class.java
                )
                commonResponse
            } catch (e1: Exception) {
                e1.printStackTrace()
                null
            }
        }.continueWith(
            {
                // Runs on UI_THREAD_EXECUTOR, so touching the dialog and views here is on the main
                // thread.
                mProgressDialog?.dismiss()
                onResponse(it.result)
                null
            }, Task.UI_THREAD_EXECUTOR
        )
    }

    /**
     * Collects rejection remarks first; the request is built and sent only from the dialog
     * listener, with the typed text s as the reason.
     */
    private fun onReject() {
        val m = InputRemarksDialog(
            requireContext(),
            getString(R.string.rejected_notes),
            false
        )
        m.setListener { _, s ->
            val request: RequestDoctorActivityApprovals =
                prepareRequest(DoctorActivityListResponse.DataItem.Constant.STATUS_REJECTED.lowercase(
                    Locale.ENGLISH
                ), s)
            onActionManager(request)
        }
        m.show()
    }

    private fun onResponse(result: Response?) {
        // Success requires the message to equal "OK" exactly. The list screen is told to refresh
        // for this masterId before the host activity closes.
        if (result != null && TextUtils.equals(result.message, "OK")) {
            EventBus.getDefault().post(RefreshDoctorActivityList(masterId))
            AppUtils.showMessage(context, getString(R.string.expense_saved_successfully))
            val activity = activity
            activity?.finish()
            return
        }

        // A null result or a null message falls back to the generic error text.
        AppUtils.showMessage(context, if (result?.message != null) result.message else getString(R.string.error_occurred))
    }

    /**
     * Argument order is status, current employee id, reason and record id; approvals pass a null
     * reason.
     */
    private fun prepareRequest(value: String, reason: String?): RequestDoctorActivityApprovals {
        return RequestDoctorActivityApprovals(value, AppUtils.getLoginData().employeeId, reason, masterId)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Button colours are set on every new view. This runs after onViewCreated, so binding is
        // available.
        AppUtils.setButtonColor(
            binding.buttonProceed,
            ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark)
        )
        AppUtils.setButtonColor(
            binding.buttonReject,
            ContextCompat.getColor(requireContext(), R.color.red_btn_bg_color)
        )
        // Each new view loads the record again, so a recreated view shows it too. Only existing
        // records (masterId > 0) are loaded, and their buttons are
        // relabelled Accept and Reject.
        if (masterId > 0) {
            binding.buttonProceed.text = getString(R.string.accept)
            binding.buttonReject.text = getString(R.string.reject)
            loadData()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results for the camera request are handled; a cancelled pick leaves the
        // picture and imageBase64 unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CAMERA) {
            val mUri: Uri? = data?.data
            if (mUri != null) {
                try {
                    // The preview is shown before encoding, so it appears even if encoding then
                    // fails; on failure imageBase64 is left as it was.
                    loadPlaceImage(mUri)
                    try {
                        imageBase64 = ImageUtils.getEncodedImage(mUri)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        AppUtils.showMessage(
                            requireContext(),
                            getString(R.string.an_error_occurred_image)
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.edit_text_event_type -> {
                showTypesDialog()
            }
            R.id.edit_text_event_payMode -> {
                showPaymentMdeDialog()
            }
            R.id.edit_text_date -> {
                showDatePicker()
            }
            R.id.edit_text_doctor_name -> {
                showDoctorsDialog()
            }
            R.id.addProduct -> {
                showProductsDialog()
            }
            // On the user's own form Proceed validates and submits; from the approvals list it
            // sends an approved status with no reason.
            R.id.button_proceed -> {
                if (!isFromApprovals) {
                    submit()
                } else {
                    val request: RequestDoctorActivityApprovals =
                        prepareRequest(DoctorActivityListResponse.DataItem.Constant.STATUS_APPROVED.lowercase(
                            Locale.ENGLISH
                        ), null)
                    onActionManager(request)
                }
            }
            R.id.button_reject -> {
                onReject()
            }
            R.id.doc_picture -> {
                showImagePickerOptions()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance and its fields survive configuration changes while the view is rebuilt, so
        // arguments and lookup lists are not reloaded then.
        retainInstance = true
        val mBundle = arguments
        if (mBundle != null) {
            masterId = mBundle.getInt(masterIdKey)
            isFromApprovals = mBundle.getBoolean(fromKey, false)
        }
        // Starts the lookup loads before the view exists so the pickers usually have data by the
        // time they open.
        loadPreFormData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = CreateDoctorActivityBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the retained fragment from holding the destroyed view
        // hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clickListeners()

        // Loads activity types on IO and then builds the adapter on Main. Any exception is
        // swallowed and leaves the dropdown without an adapter.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val asy = async(Dispatchers.IO) {
                    activityTypes = LookupDao().getItems60()
                }
                asy.await()
                // The adapter uses view.context, the context of the view passed into
                // onViewCreated.
                if (activityTypes != null) {
                    adapter = SingleItemAdapter(
                        view.context,
                        activityTypes!!
                    )
                    binding.editTextEventType.setAdapter(adapter)
                }
            } catch (e: Exception) {
            }
        }
    }


    private fun loadPreFormData() {
        // The Dispatchers.Default passed to launch replaces the scope's IO dispatcher. The two
        // child launches then load payment modes and products in parallel, and each field is
        // assigned whenever its own query finishes.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.Default) {
            launch {
                paymentModes = LookupDao().getItemsByType("30")
            }
            launch {
                productItems = AppDb.getInstance().productDao().getProductItems()
            }
        }
    }

    private fun showImagePickerOptions() {
        // Limits the picker to the camera; the result arrives in onActivityResult under
        // REQUEST_CAMERA.
        com.github.dhaval2404.imagepicker.ImagePicker.with(this)
            .cameraOnly()
            .start(REQUEST_CAMERA)
    }

    /**
     * Builds the GET URL from employee, territory, masterId and today's date and records a history
     * event before calling. On an "OK" message it returns the raw response so loadData can parse
     * the full body. Otherwise it returns code 400 with the server message. Any exception,
     * including a parse failure or a missing response object, yields 400 with the generic error
     * text.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun fetch(): InternalResponse {
        return withContext(Dispatchers.IO) {

            val url =
                ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/GetDoctorActivity" +
                        "?employee=" + AppSettings.getCurrentUser().employeeId + "&tCode=" + AppSettings.getCurrentUser().territoryCode + "&id=" + masterId + "&date=" + DateUtils.formatDate(
                    DateTime.now())
            try {
                // A GET has no body, so the request slot of the history event is null; the
                // response slot is filled in after the call.
                val event = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(),
                    url,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                val mDb = AppDb.getInstance()
                mDb.historyEventDao().insert(event)

                val response1 = NetworkAccess.get(url)
                // The outcome sits in a nested response object, unlike the flat Response used for
                // posts.
                val parser1 = Gson().fromJson(response1.response, CommonResponse::class.java)

                if (TextUtils.equals(parser1.response?.message, "OK")) {
                    event.response = parser1.response?.message
                    mDb.historyEventDao().update(event)
                    // The response is returned with its own code, which loadData compares with
                    // 200.
                    return@withContext response1

                } else {
                    event.response = parser1.response?.errorDetail
                    mDb.historyEventDao().update(event)
                    return@withContext InternalResponse(
                        400,
                        parser1.response!!.message
                    )
                }
            } catch (e: Exception) {
                val message = getString(R.string.error_occurred)
                return@withContext InternalResponse(400, message)
            }
        }
    }

    /**
     * Fills the form from a fetched record and locks the copied fields. A null item leaves the
     * form as it is. Then it shows or hides the post-activity section and the action buttons
     * according to the record's flags and owner.
     */
    fun getDetails(item: DoctorActivityListResponse.DataItem?) {
        if (item != null) {
            binding.editTextEventType.setText(item.activityType)
            binding.editTextEventType.isEnabled = false

            // %f always prints six decimals, so an amount of 1500.0 shows as 1500.000000.
            binding.editTextEventAmount.setText(String.format(Locale.ENGLISH,
                "%f",
                item.activityAmount))
            binding.editTextEventAmount.isEnabled = false

            binding.editTextEventPayMode.setText(item.paymentMode)
            binding.editTextEventPayMode.isEnabled = false

            binding.editTextEventPaymentReference.setText(item.paymentReference)
            binding.editTextEventPaymentReference.isEnabled = false

            binding.editTextDoctorName.setText(item.doctorReferenceId + " - " + item.doctorName)
            binding.editTextDoctorName.isEnabled = false

            binding.tvDrMobile.text = getString(R.string.mobile_number_var, item.mobileNumber)
            binding.tvDrMobile.visibility = View.VISIBLE

            binding.tvDrSpec.text = getString(R.string.specialty_var, item.specialty)
            binding.tvDrSpec.visibility = View.VISIBLE


            // Each location becomes a numbered row, for example "1- Clinic". Inside the loop the
            // local binding shadows the field, so this.binding is the fragment's own.
            if (item.locations?.isNotEmpty() == true) {
                binding.textViewPp.visibility = View.VISIBLE
                binding.containerPp.visibility = View.VISIBLE
                for ((i, location) in item.locations?.withIndex()!!) {
                    val binding = PlacesItemBinding.inflate(layoutInflater)
                    binding.placeName.text = "${i + 1}- ${location.locationName}"
                    binding.brickName.text = location.address
                    this.binding.containerPp.addView(binding.root)
                }
            }

            // Product rows are shown without being added to productViewItems, because this view is
            // for reading only.
            binding.addProduct.visibility = View.GONE
            if (item.products?.isNotEmpty() == true) {
                item.products!!.map {
                    val view = ProductItemView(requireContext(), null, it)
                    binding.containerProducts.addView(view.getRootView())
                }
            }

            // Completed post-activity means an actual amount above zero: 0.0 or null gives false,
            // while 250.0 compares as 1 and gives true.
            val isPostActivityMode =
                item.postActivityActualAmount != null && item.postActivityActualAmount!!.compareTo(
                    0.0
                ) == 1
            // Compares the record owner with the signed-in employee.
            val isSameUser = item.userId?.toInt() == AppSettings.getCurrentUser().employeeId
            // The section is shown for every post-activity record. Its fields are filled and
            // locked only once completed; otherwise they stay editable for the owner.
            if (item.isPostActivity) {
                binding.postActivity.visibility = View.VISIBLE
                if (isPostActivityMode) {
                    binding.editTextEventActualAmount.isEnabled = false
                    binding.editTextEventActualAmount.setText(String.format(Locale.ENGLISH,
                        "%f",
                        item.postActivityActualAmount))

                    binding.editTextEventPaymentReferencePost.isEnabled = false
                    binding.editTextEventPaymentReferencePost.setText(item.postActivityReferenceNumber)

                    binding.editTextEventVendorName.isEnabled = false
                    binding.editTextEventVendorName.setText(item.postActivityVendorName)

                    binding.editTextEventVendorAddress.isEnabled = false
                    binding.editTextEventVendorAddress.setText(item.postActivityAddressName)

                    binding.docPicture.isEnabled = false
                    loadPlaceImage(item.imageUrl)
                }
            }

            // Button rules, checked in order. An owner with an open, unrejected post-activity
            // record gets Proceed only, to submit the completion. An unapproved record shows
            // Accept and Reject only when opened from approvals and not owned and completed.
            // Approved records show no buttons.
            if (item.isPostActivity && !item.isRejected && isSameUser && !isPostActivityMode) {
                binding.mainButtons.visibility = View.VISIBLE
                binding.buttonReject.visibility = View.GONE
            } else if (!item.isApproved) {
                if (item.userId?.toInt() == AppSettings.getCurrentUser().employeeId && isPostActivityMode) {
                    binding.mainButtons.visibility = View.GONE
                } else {
                    if (!isFromApprovals) {
                        binding.mainButtons.visibility = View.GONE
                    } else {
                        binding.mainButtons.visibility = View.VISIBLE
                        binding.buttonReject.visibility = View.VISIBLE
                    }
                }
            } else {
                binding.mainButtons.visibility = View.GONE
            }

            binding.editTextDate.isEnabled = false
            // The date is shown in display format and cannot be changed for an existing record.
            binding.editTextDate.setText(DateUtils.formatDisplayDate(item.activityDate))

        }
    }

    fun loadData() {
        // Bound to the view lifecycle, so the fetch is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog()
            try {
                val defaultFetch = async(Dispatchers.IO) { fetch() }
                val response = defaultFetch.await()
                // A non-200 code carries the error text in response, and it is shown as is.
                if (response.responseCode != 200) {
                    AppUtils.showMessage(context, response.response)
                } else {
                    val parsed = Gson().fromJson(
                        response.response, DoctorActivityListResponse::class.java
                    )
                    // Only the first record is shown; an empty data list throws and falls into the
                    // catch below.
                    getDetails(parsed.data?.get(0))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // A failed load leaves no action buttons.
                binding.mainButtons.visibility = View.GONE
            }
            mProgressDialog?.dismiss()
        }
    }

    /**
     * Posts the prepared JSON. A 200 code asks the list to refresh and finishes the activity,
     * returning before the dismiss line. Any other code shows the message; an exception is
     * swallowed. In both of those cases the dialog is then dismissed.
     */
    fun request(params: String, tagNew: String? = null) {
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog()
            try {
                val defaultRequest = async(Dispatchers.IO) { requestHit(params) }
                val response = defaultRequest.await()
                if (response.responseCode == 200) {
                    EventBus.getDefault().post(RefreshDoctorActivityList())
                    val activity = activity
                    activity?.finish()
                    return@launch
                } else {
                    AppUtils.showMessage(context, response.response)
                }
            } catch (e: Exception) {
            }
            mProgressDialog?.dismiss()
        }
    }

    private fun prepareRequest(): String {
        // Matches the typed type text case-insensitively against the loaded titles.
        val list = activityTypes?.filter { item ->
            item.title != null && binding.editTextEventType.text.toString()
                .equals(item.title, true)
        }.orEmpty()
        // Trace: typed "conference" matching title "Conference" with value 7 gives activityTypeId
        // 7 and no custom type; typed "Dinner talk" with no match gives a null id and
        // customActivityType "Dinner talk".
        val serverId: Int? = if (list.isNotEmpty()) list[0].value else null
        val selectedTxtType = if (serverId == null) binding.editTextEventType.text.toString() else null
        // A new record sends the full form. An existing one sends only its id, the user, the
        // picture and the post-activity fields.
        return if (masterId == 0) {
            Gson().toJson(
                RequestDoctorActivity(
                    userId = AppSettings.getCurrentUser().employeeId,
                    referenceId = mSingleSelectedDoctor?.referenceId,
                    activityAmount = binding.editTextEventAmount.text.toString().toInt(),
                    paymentReference = binding.editTextEventPaymentReference.text.toString(),
                    paymentModeId = paymentMode?.value,
                    activityDate = DateUtils.formatDate(
                        DateUtils.parseDisplayDate(binding.editTextDate.text.toString())
                    ),
                    products = productViewItems.map {
                        // Each product row contributes its item's value; the order follows the
                        // order in which rows were added.
                        it.singleItem?.value
                    },
                    customActivityType = selectedTxtType,
                    activityTypeId = serverId,
                    postActivityVendorName = binding.editTextEventVendorName.text.toString(),
                    postActivityAddressName = binding.editTextEventVendorAddress.text.toString(),
                    imageBase64 = imageBase64,
                    postActivityActualAmount = if (binding.editTextEventActualAmount.text.toString()
                            .isEmpty()
                    ) 0 else binding.editTextEventActualAmount.text.toString().toInt(),
                    postActivityReferenceNumber = binding.editTextEventPaymentReferencePost.text.toString(),
                )
            )
        } else {
            Gson().toJson(
                RequestDoctorActivity(
                    id = masterId,
                    userId = AppSettings.getCurrentUser().employeeId,
                    imageBase64 = imageBase64,
                    postActivityActualAmount = binding.editTextEventActualAmount.text.toString().toInt(),
                    postActivityReferenceNumber = binding.editTextEventPaymentReferencePost.text.toString(),
                    postActivityVendorName = binding.editTextEventVendorName.text.toString(),
                    postActivityAddressName = binding.editTextEventVendorAddress.text.toString(),
                )
            )
        }
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    suspend fun requestHit(request: String, tagNew: String? = null): InternalResponse {
        return withContext(Dispatchers.IO) {
            val mUriString =
                ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/PostDoctorActivity"
            try {
                val event = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(), mUriString, supportTitle,
                    AppUtils.getLoginData().employeeId,
                    request,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                val mDb = AppDb.getInstance()
                mDb.historyEventDao().insert(event)

                val response = NetworkAccess.postData(App.getAppContext(), mUriString, request)
                val commonResponse = Gson().fromJson(response.response, Response::class.java)
                if (TextUtils.equals(commonResponse.message, "OK")) {
                    event.response = commonResponse.message
                    mDb.historyEventDao().update(event)
                    // Remember a newly suggested item under the given tag
                    if (!TextUtils.isEmpty(tagNew)
                        && !TextUtils.isEmpty(commonResponse.suggestId)
                    ) {
                        LookupDao().saveLookUps(
                            listOf(EventType.DataBean(commonResponse.suggestId, tagNew, "60"))
                        )
                    }
                    response.apply {
                        this.response = commonResponse.message
                    }
                    return@withContext response
                } else {
                    // A failed post records the server's error detail in the history event, while
                    // the caller gets the message.
                    event.response = commonResponse.errorDetail
                    mDb.historyEventDao().update(event)
                    return@withContext InternalResponse(
                        400,
                        commonResponse.message
                    )
                }
            } catch (e: Exception) {
                val message = getString(R.string.error_occurred)
                return@withContext InternalResponse(400, message)
            }
        }
    }

    /**
     * The full field check runs only for new records. The post-activity check runs in both modes
     * whenever the first one passes, so an existing record is checked only on its post-activity
     * fields.
     */
    private fun submit() {
        if (masterId == 0 && !validateRequest()) {
            return
        } else if (!validatePostActivity()) {
            return
        }

        val requestJson = prepareRequest()
        request(requestJson, null)
    }

    /**
     * Applies only while the post-activity section is visible. Fields are checked top-down; the
     * first failure shows its error, takes focus and returns false, and each field that passes has
     * its old error cleared.
     */
    private fun validatePostActivity(): Boolean {
        if (binding.postActivity.visibility == View.VISIBLE) {
            if (TextUtils.isEmpty(binding.editTextEventPaymentReferencePost.text)) {
                binding.textInputLayoutPaymentReferencePost.error =
                    getString(R.string.error_msg_fields)
                FocusHelper.requestFocus(binding.editTextEventPaymentReferencePost)
                return false
            } else {
                binding.textInputLayoutPaymentReferencePost.error = null
            }

            // The amount must parse as an Int: "300" passes, while "", "12.5" and "99999999999"
            // (too large for an Int) fail.
            if (binding.editTextEventActualAmount.text.toString().toIntOrNull() == null) {
                binding.textInputLayoutActualAmount.error =
                    getString(R.string.error_msg_fields)
                FocusHelper.requestFocus(binding.editTextEventActualAmount)
                return false
            } else {
                binding.textInputLayoutActualAmount.error = null
            }

            if (TextUtils.isEmpty(binding.editTextEventVendorName.text)) {
                binding.textInputLayoutVendorName.error =
                    getString(R.string.error_msg_fields)
                FocusHelper.requestFocus(binding.editTextEventVendorName)
                return false
            } else {
                binding.textInputLayoutVendorName.error = null
            }

            if (TextUtils.isEmpty(binding.editTextEventVendorAddress.text)) {
                binding.textInputLayoutVendorAddress.error =
                    getString(R.string.error_msg_fields)
                FocusHelper.requestFocus(binding.editTextEventVendorAddress)
                return false
            } else {
                binding.textInputLayoutVendorAddress.error = null
            }

            // A picture is required; without imageBase64 only a message is shown, since there is
            // no field to mark.
            if (TextUtils.isEmpty(imageBase64)) {
                AppUtils.showMessage(
                    requireContext(),
                    getString(R.string.error_picture)
                )
                return false
            }
        }

        return true
    }

    /**
     * Checks the create form from top to bottom and stops at the first failure, marking that field
     * and focusing it. Fields that passed have their errors cleared.
     */
    private fun validateRequest(): Boolean {
        if (TextUtils.isEmpty(binding.editTextEventType.text)) {
            binding.textInputLayoutExpenseType.error =
                getString(R.string.please_select_expense_type)
            FocusHelper.requestFocus(binding.editTextEventType)
            return false
        } else {
            binding.textInputLayoutExpenseType.error = null
        }

        if (TextUtils.isEmpty(binding.editTextDate.text)) {
            binding.textInputLayoutDate.error =
                getString(R.string.please_select_date)
            FocusHelper.requestFocus(binding.editTextDate)
            return false
        } else {
            binding.textInputLayoutDate.error = null
        }

        if (binding.editTextEventAmount.text.toString().toIntOrNull() == null) {
            binding.textInputLayoutAmount.error = getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextEventAmount)
            return false
        } else {
            binding.textInputLayoutAmount.error = null
        }

        // Text alone is not enough: a payment mode must have been chosen in the dialog so that its
        // id is known.
        if (paymentMode == null || TextUtils.isEmpty(binding.editTextEventPayMode.text)) {
            binding.textInputLayoutPayMode.error =
                getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextEventPayMode)
            return false
        } else {
            binding.textInputLayoutPayMode.error = null
        }

        if (TextUtils.isEmpty(binding.editTextEventPaymentReference.text)) {
            binding.textInputLayoutPaymentReference.error =
                getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextEventPaymentReference)
            return false
        } else {
            binding.textInputLayoutPaymentReference.error = null
        }

        if (TextUtils.isEmpty(binding.editTextEventPaymentReference.text)) {
            binding.textInputLayoutPaymentReference.error =
                getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextEventPaymentReference)
            return false
        } else {
            binding.textInputLayoutPaymentReference.error = null
        }

        if (TextUtils.isEmpty(binding.editTextDoctorName.text)) {
            binding.textInputLayoutDoctorName.error =
                getString(R.string.error_msg_fields)
            FocusHelper.requestFocus(binding.editTextDoctorName)
            return false
        } else {
            binding.textInputLayoutDoctorName.error = null
        }



        // Products are required only while the products section is visible.
        if (binding.productsView.visibility == View.VISIBLE && productViewItems.isEmpty()) {
            AppUtils.showMessage(
                requireContext(),
                getString(R.string.please_add_product)
            )
            FocusHelper.requestFocus(binding.productsView)
            return false
        }

        return true
    }

    /**
     * Editable product row that holds its fragment, so removing it keeps productViewItems and
     * containerProducts in step. It needs a live view because it goes through fragment.binding.
     */
    class ProductViewItem(
        mProductSelected: SingleItem?,
        private val fragment: CreateDoctorActivityFragment,
        context: Context,
    ) : ProductItemView(context, mProductSelected) {
        override fun onItemSelected(item: ProductItemView) {
            fragment.productViewItems.remove(item)
            fragment.binding.containerProducts.removeView(item.getRootView())
        }

    }

    private fun showDoctorsDialog() {
        // The spinner is shown while the doctor list loads in the background and hidden again in
        // the UI-thread continuation, which then opens the picker.
        binding.progressBarDoctor.visibility = View.VISIBLE
        Task.callInBackground {
            AppDb.getInstance().doctorDao().singleItems
        }.continueWith({
            binding.progressBarDoctor.visibility = View.GONE
            val m = ListPickerDialog(requireContext())
            m.setOnItemSelectedListener { _, item ->
                mSingleSelectedDoctor = item
                // A null pick clears the name and replaces the selection with an empty SingleItem
                // rather than null.
                if (item == null) {
                    binding.editTextDoctorName.setText("")
                    mSingleSelectedDoctor = SingleItem()
                } else {
                    binding.editTextDoctorName.setText(item.title)
                    updateDoctorData()
                }
            }
            m.show(
                it.result as List<SingleItem>, getString(R.string.choose_doctors_upper), false
            )
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Called before filling in a newly chosen doctor, so rows and details from the previous doctor
     * do not remain.
     */
    private fun clearDoctorData() {
        binding.tvDrSpec.visibility = View.GONE
        binding.tvDrSpec.text = ""
        binding.tvDrMobile.visibility = View.GONE
        binding.tvDrMobile.text = ""
        binding.textViewPp.visibility = View.GONE
        binding.containerPp.removeAllViews()
    }

    /**
     * Shows the chosen doctor's speciality from description2, the mobile number from the doctor
     * table only when it is not empty, and a numbered row per stored location with its area.
     */
    private fun updateDoctorData() {
        clearDoctorData()
        if (mSingleSelectedDoctor != null) {
            binding.tvDrSpec.visibility = View.VISIBLE
            binding.tvDrSpec.text = mSingleSelectedDoctor?.description2

            val doctor =
                AppDb.getInstance().doctorDao().findByReferenceId(mSingleSelectedDoctor?.referenceId)
            if (doctor != null && !TextUtils.isEmpty(doctor.mobileNumber)) {
                binding.tvDrMobile.visibility = View.VISIBLE
                binding.tvDrMobile.text = doctor.mobileNumber
            }

            val placesBeans = AppDb.getInstance().doctorLocationDao().getLocationsForDoctor(
                mSingleSelectedDoctor?.referenceId
            )
            if (placesBeans?.isNotEmpty() == true) {
                binding.textViewPp.visibility = View.VISIBLE
                binding.containerPp.visibility = View.VISIBLE
                for ((i, location) in placesBeans.withIndex()) {
                    val binding = PlacesItemBinding.inflate(layoutInflater)
                    binding.placeName.text = "${i + 1}- ${location?.locationName}"
                    binding.brickName.text = location?.area
                    this.binding.containerPp.addView(binding.root)
                }
            }
        }
    }

    private fun showProgressDialog() {
        // Replacing any open dialog first means overlapping loads still leave only one on screen.
        mProgressDialog?.dismiss()
        mProgressDialog = ProgressDialog(context)
        // The dialog cannot be cancelled, so it stays until the code dismisses it.
        mProgressDialog?.setCancelable(false)
        mProgressDialog?.setCanceledOnTouchOutside(false)
        mProgressDialog?.setMessage(getString(R.string.loading))
        mProgressDialog?.show()
    }

    private fun showTypesDialog() {
        val m = ListPickerDialog(requireContext())
        // Stores the picked type and writes its title into the field that prepareRequest matches
        // against.
        m.setOnItemSelectedListener { _, item ->
            typeItem = item
            binding.editTextEventType.setText(item.title)
        }
        m.show(
            activityTypes,
            getString(R.string.choose_an_item),
            false
        )
    }

    private fun showProductsDialog() {
        val m = ListPickerDialog(requireContext())
        // Each pick appends a new removable row; picking the same product twice gives two rows.
        m.setOnItemSelectedListener { _, item ->
            val viewItem = ProductViewItem(item, this, requireContext())
            binding.containerProducts.addView(viewItem.getRootView())
            productViewItems.add(viewItem)
        }
        m.show(
            productItems,
            getString(R.string.choose_an_item),
            false
        )
    }

    private fun showPaymentMdeDialog() {
        val m = ListPickerDialog(requireContext())
        // Stores the picked mode for its id and shows its title for validateRequest's text check.
        m.setOnItemSelectedListener { _, item ->
            paymentMode = item
            binding.editTextEventPayMode.setText(item.title)
        }
        m.show(paymentModes, getString(R.string.choose_an_item), false)
    }

    private fun showDatePicker() {
        val fragment = DoctorWiseSaleFilter.DatePickerFragment()
        var year = 0
        var month = 0
        var day = 0
        // The dialog opens on today's date. The callback's year parameter shadows the outer
        // variable.
        fragment.setOnCreateDialogListener(fun(_: Bundle): Dialog {
            val calendar: Calendar = Calendar.getInstance()
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH)
            day = calendar.get(Calendar.DAY_OF_MONTH)
            return DatePickerDialog(
                requireContext(),
                { _, year, monthOfYear, dayOfMonth ->
                    binding.editTextDate.setText(DateUtils.formatDisplayDate(DateTime.now()
                        .withDate(year, monthOfYear + 1, dayOfMonth)))
                },
                year,
                month,
                day
            )
        })
        fragment.show(parentFragmentManager, "datePicker")
    }
}
