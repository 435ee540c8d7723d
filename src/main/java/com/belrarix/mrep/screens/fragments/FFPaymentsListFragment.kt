/*
 * Shows the current user's field-force payment expenses for the month and year of AppPrefs'
 * current time, and lets the user open or delete an entry. loadData runs fetch off the main
 * thread. fetch GETs the list, logs a history event in the local database and replaces the adapter
 * rows on the main thread. A delete posts an action request in a background Bolts task. On an OK
 * reply the fragment posts RefreshFFPaymentList with the deleted id, and its own onEvent
 * subscriber receives it and drops the matching rows. The EventBus registration is held from
 * onCreate to onDestroy.
 */
package com.belrarix.mrep.screens.fragments

import adapter.ExpenseLastRow
import adapter.ExpenseListAdapter
import adapter.ExpenseRow
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.FFExpenseListResponse
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.events.RefreshFFPaymentList
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestDoctorActivityApprovals
import com.belrarix.mrep.serialize.RequestExpenseAction
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import prefs.AppPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import bolts.Task
import network.NetworkAccess
import network.ServerUrls
import com.google.gson.Gson

class FFPaymentsListFragment : BaseListFragment() {

    /**
     * True when opened from the approvals flow; it is read from the KEY_FROM argument in onCreate
     * and forwarded to the detail screen.
     */
    var isFromApprovals = false
    var mProgressDialog: ProgressDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            isFromApprovals = requireArguments().getBoolean(KEY_FROM, false)
        }
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        dismissDialog()
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A masterId of 0 asks for a full reload from the server. Any other value removes just that
     * entry locally, which is how a successful delete in onResponse updates the list without a new
     * request.
     */
    @Subscribe
    fun onEvent(event: RefreshFFPaymentList) {
        if (event.masterId == 0) {
            loadData()
        } else {
            removeFromList(event.masterId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The second lambda argument picks the action rather than a row: 0 opens the detail screen
        // for the item's id, 1 starts a delete, and any other value is ignored.
        mAdapter.setOnItemClickListener { item, position ->
            when (position) {
                0 -> ActivityLauncher.openFrameWithBundle(
                    requireContext(),
                    getString(R.string.ff_payment_detail),
                    FFPaymentsDetailsFragment.getTag(),
                    Bundle().apply {
                        this.putInt(FFPaymentsDetailsFragment.getMasterKey(), item?.id!!)
                        putBoolean(FFPaymentsDetailsFragment.getFromKey(), isFromApprovals)
                    }
                )

                1 -> onDelete(item?.id)
            }
        }
    }

    /**
     * Both the removal and the notify run on the UI thread executor, so the adapter list is only
     * changed on the main thread. Every row whose item id matches is removed, duplicates included.
     */
    fun removeFromList(id: Int) {
        Task.call({
            mAdapter.items.removeAll { item ->
                item.item.id == id
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith({
            mAdapter.notifyDataSetChanged()
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.adapter = mAdapter
    }

    /**
     * The dialog is created once and reused on later calls. It cannot be cancelled by back or by
     * an outside touch, so it stays up until dismissDialog runs in the request's continuation.
     */
    protected fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog!!.setCanceledOnTouchOutside(false)
            mProgressDialog!!.setMessage("Loading...")
        }
        mProgressDialog!!.show()
    }

    protected fun dismissDialog() {
        if (mProgressDialog != null)
            mProgressDialog!!.dismiss()
    }

    private fun onDelete(id: Int?) {
        val request = RequestDoctorActivityApprovals(
            RequestExpenseAction.ACTION_DELETED,
            AppUtils.getLoginData().employeeId,
            id = id
        )
        onActionManager(request)
    }

    /**
     * The POST and the JSON parsing run on a background thread, and a reply that fails to parse
     * becomes null. The continuation runs on the UI thread, dismisses the dialog, then passes the
     * parsed reply and the request's id to onResponse.
     */
    private fun onActionManager(approvals: RequestDoctorActivityApprovals) {
        showProgressDialog()
        Task.callInBackground {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/PostDoctorActivityApproval"
            val response =
                NetworkAccess.postData(
                    App.getAppContext(),
                    url,
                    Gson().toJson(approvals, RequestDoctorActivityApprovals::class.java)
                )
            return@callInBackground try {
                Gson().fromJson(
                    response.response,
                    Response::class.java
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }.continueWith({
            dismissDialog()
            onResponse(it.getResult(), approvals.id)
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * Only a message exactly equal to OK counts as success. Otherwise the server's message is
     * shown, or a generic text when there is no parsed reply.
     */
    private fun onResponse(response: Response?, id: Int?) {
        if (response != null && TextUtils.equals(response.message, "OK")) {
            EventBus.getDefault().post(RefreshFFPaymentList(id!!))
            AppUtils.showMessage(context, "Expenses deleted successfully.")
            return
        }
        AppUtils.showMessage(context, response?.message ?: "A problem occurred, try again.")
    }

    val mAdapter = ExpenseListAdapter()
    /**
     * Returns the raw network response so loadData can check its code. Any exception, including a
     * parse or database failure, becomes a 400 carrying the generic error string.
     */
    suspend fun fetch(): InternalResponse {
        return withContext(Dispatchers.IO) {
            val url = (ServerUrls.getBaseUrl(App.getAppContext())
                    + "obligation/GetDoctorActivityExpenseSuggestion?employee="
                    + AppSettings.getCurrentUser().employeeId + "&tCode=" + AppSettings.getCurrentUser().territoryCode
                    + "&month=" + AppPrefs.getCurrentTime().getMonthOfYear() + "&year=" + AppPrefs.getCurrentTime().getYear())
            try {
                // A history event is stored before the request and updated afterwards with the
                // server's message on success or with its errorDetail otherwise.
                var event = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(),
                    url,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                AppDb.getInstance().historyEventDao().insert(event)

                val network = NetworkAccess.get(url)
                val modal = Gson().fromJson(
                    network.response, FFExpenseListResponse::class.java
                ) as FFExpenseListResponse
                if (TextUtils.equals(
                        modal.response?.message ?: "",
                        "OK"
                    )
                ) {
                    val rows: MutableList<ExpenseRow> = ArrayList()
                    // The final data item is wrapped as ExpenseLastRow and the rest as ExpenseRow.
                    // With 3 items, indices 0 and 1 become ExpenseRow and index 2 becomes
                    // ExpenseLastRow. A null data list leaves rows empty, so the adapter is
                    // cleared.
                    val itemLastIndex = modal.data?.size
                    modal.data?.forEachIndexed { index, dataItem ->
                        if (itemLastIndex != null && index == itemLastIndex - 1) {
                            rows.add(ExpenseLastRow(dataItem))
                        } else {
                            rows.add(ExpenseRow(dataItem))
                        }
                    }
                    // The items are replaced and notified on the main thread. loadData calls
                    // notifyDataSetChanged again afterwards, and only when the response code is 200.
                    withContext(Dispatchers.Main) {
                        mAdapter.setItems(rows, true)
                        mAdapter.notifyDataSetChanged()
                    }
                    event.response = modal.response?.message
                    AppDb.getInstance().historyEventDao().update(event)
                } else {
                    event.response = modal.response?.errorDetail
                    AppDb.getInstance().historyEventDao().update(event)
                }
                network
            } catch (exception: Exception) {
                InternalResponse(400, getString(R.string.error_occurred))
            }
        }
    }

    companion object {
        private val TAG = FFPaymentsListFragment::class.java.name
        val tag: String
            get() = TAG

        /**
         * Argument key for the boolean read into isFromApprovals.
         */
        private const val KEY_FROM = "isFrom"
    }

    override fun loadData() {
        // The job runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
        // Exceptions from await are swallowed, so the refresh indicator is still cleared
        // afterwards.
        viewLifecycleOwner.lifecycleScope.launch {
            swipe.isRefreshing = true
            val deferred = async(Dispatchers.IO) { fetch() }
            try {
                val response = deferred.await()
                if (response.responseCode == 200) {
                    mAdapter.notifyDataSetChanged()
                } else {
                    AppUtils.showMessage(context, response.response)
                }
            } catch (ignore: Exception) {
            }
            swipe.isRefreshing = false
        }
    }

    /**
     * The create button is hidden for users whose designation level is 1 and shown for every other
     * level.
     */
    override fun showFab(): Boolean {
        return AppUtils.getLoginData().designationLevel != 1
    }

    override fun onFabClicked() {
        ActivityLauncher.openFrame(
            requireContext(),
            getString(R.string.payment_to_field_f),
            CreateFFPaymentsFragment.getTag()
        )
    }
}
