/*
 * Loads and shows doctor activity records for the month and year from AppPrefs.getCurrentTime,
 * either the user's own or, when opened with the KEY_FROM flag, those awaiting approval. loadData
 * starts a coroutine that awaits fetch, which builds the URL, logs a history event to the local
 * database, calls the server, turns the rows into adapter items, hands them to the adapter on the
 * main thread and then stores the outcome on the history event. Tapping a row either opens the
 * edit screen or sends a delete through onActionManager. A successful delete posts
 * RefreshDoctorActivityList with the row's id, which this fragment receives itself and uses to
 * drop that row. The isAllowed value set by fetch, together with the approvals flag, decides
 * whether the FAB shows.
 */
package com.belrarix.mrep.screens.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import bolts.Task
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.DoctorActivityListResponse
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.events.RefreshDoctorActivityList
import com.belrarix.mrep.events.RefreshEsxpenseList
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestDoctorActivityApprovals
import com.belrarix.mrep.serialize.RequestExpenseAction
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import doctoractivity.ActivityItem
import doctoractivity.DoctorActivityAdapter
import doctoractivity.ExpenseItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import prefs.AppPrefs

class DoctorActivityListFragment : BaseListFragment() {
    var mProgressDialog: ProgressDialog? = null
    val mAdapter = DoctorActivityAdapter()

    /**
     * Read from the arguments in onCreate, before any view exists. It chooses the endpoint, turns
     * on employee details in the adapter, hides the FAB and is passed on to the edit screen.
     */
    var isFromApprovals = false

    /**
     * Written on the IO thread in fetch from the server's response and read by showFab. It stays
     * false until a response has been parsed.
     */
    var isAllowed = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        if (arguments != null) {
            isFromApprovals = arguments.getBoolean(KEY_FROM, false)
        }
        mAdapter.showEmployeeDetails = isFromApprovals
        // The fragment is registered here and unregistered in onDestroy, so events reach it only
        // between those two calls.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)

    }

    @Subscribe
    fun onEvent(event: RefreshDoctorActivityList) {
        // A masterId of 0 reloads the whole list, and any other value removes only the matching
        // rows. For example, deleting id 42 makes onResponse post 42, which calls
        // removeFromList(42).
        if (event.masterId == 0) loadData()
        else {
            removeFromList(event.masterId)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter.itemClickListener = (object : DoctorActivityAdapter.OnItemClickListener {
            override fun onItemClick(dataItem: DoctorActivityListResponse.DataItem, i: Int) {
                // i is the adapter's action code: 0 opens the edit screen and 1 deletes. Any other
                // value does nothing.
                when (i) {
                    0 -> ActivityLauncher.openFrameWithBundle(requireContext(),
                        getString(R.string.expenses),
                        CreateDoctorActivityFragment.tag,
                        Bundle().apply {
                            // The row's id must be non-null here, or the !! throws.
                            putInt(CreateDoctorActivityFragment.masterIdKey,
                                dataItem?.id!!)
                            putBoolean(CreateDoctorActivityFragment.fromKey,
                                isFromApprovals)
                        })

                    1 -> onDelete(dataItem?.id)
                }
            }
        })
    }


    fun removeFromList(id: Int) {
        // Rows are removed on a Bolts background task first, and notifyDataSetChanged then runs on
        // the UI executor so the list redraws after the removal.
        Task.call {
            mAdapter.displayedItems.removeAll { it.dataItem.id == id }
            Unit
        }.continueWith({
            mAdapter.notifyDataSetChanged()
            null
        }, Task.UI_THREAD_EXECUTOR)

    }

    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.adapter = mAdapter
    }

    /**
     * The dialog is created once and reused, and dismissDialog only hides it.
     */
    protected fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog!!.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage("Loading...")
        }
        mProgressDialog?.show()
    }


    private fun onDelete(id: Int?) {
        // A delete is sent as an approval action with ACTION_DELETED and the logged-in employee's
        // id.
        onActionManager(RequestDoctorActivityApprovals(RequestExpenseAction.ACTION_DELETED,
            AppUtils.getLoginData().employeeId, id = id))
    }

    private fun onActionManager(action: RequestDoctorActivityApprovals) {
        showProgressDialog()
        // The post runs on a Bolts background thread. If parsing fails, the task yields null, and
        // onResponse then shows the generic message.
        Task.call {
            val response = NetworkAccess.postData(App.getAppContext(),
                ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/PostDoctorActivityApproval",
                Gson().toJson(action,
                    RequestDoctorActivityApprovals::class.java))
            try {
                return@call Gson().fromJson(response.response, Response::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            null
        }.continueWith({ task: Task<Response?> ->
            dismissDialog()
            // The dialog is dismissed before the result is handled, and action.id is passed
            // through so that a success can name the row to remove.
            onResponse(task.result, action.id)
            null
        }, Task.UI_THREAD_EXECUTOR)

    }

    protected fun dismissDialog() {
        mProgressDialog?.dismiss()
    }

    private fun onResponse(result: Response?, id: Int?) {
        // Only a message of exactly "OK" counts as success. The id must then be non-null for the
        // !! to pass.
        if (result != null && TextUtils.equals(result.message, "OK")) {
            EventBus.getDefault().post(RefreshDoctorActivityList(id!!))
            AppUtils.showMessage(context, "Expenses deleted successfully.")
            return
        }
        // The server's message is shown if one was parsed, and the fallback text is shown
        // otherwise.
        AppUtils.showMessage(context,
            result?.message ?: "A problem occurred, try again.")

    }

    companion object {
        val TAG: String = DoctorActivityListFragment::class.java.name
        val KEY_FROM = "isFrom"
    }

    override fun loadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            swipe.isRefreshing = true

            try {
                // fetch catches its own exceptions and returns a 400 InternalResponse, so this
                // catch only handles errors outside it.
                val response = async(Dispatchers.IO) { fetch() }.await()

                // Rows are put into the adapter on the main thread during fetch; the adapter is
                // notified again and the FAB updated here, and only for a 200.
                if (response.responseCode == 200) {
                    mAdapter.notifyDataSetChanged()
                    updateFabUi()
                } else AppUtils.showMessage(context, response.response)
            } catch (e: Exception) {
                // failures only end the refresh below
            }

            swipe.isRefreshing = false
        }

    }

    suspend fun fetch(): InternalResponse {
        return withContext(Dispatchers.IO) {

            // Both URLs send the same query parameters and differ only in the endpoint.
            val url = if (isFromApprovals) ServerUrls.getBaseUrl(App.getAppContext()) +
                    "obligation/GetDoctorActivityApprovals?employee=" + AppSettings.getCurrentUser().employeeId +
                    "&tCode=" + AppSettings.getCurrentUser().territoryCode +
                    "&month=" + AppPrefs.getCurrentTime().getMonthOfYear() +
                    "&year=" + AppPrefs.getCurrentTime().getYear()
            else ServerUrls.getBaseUrl(App.getAppContext()) +
                    "obligation/GetDoctorActivity?employee=" + AppSettings.getCurrentUser().employeeId +
                    "&tCode=" + AppSettings.getCurrentUser().territoryCode +
                    "&month=" + AppPrefs.getCurrentTime().getMonthOfYear() +
                    "&year=" + AppPrefs.getCurrentTime().getYear()
            return@withContext try {
                // The history event is inserted before the network call, so an attempt is recorded
                // even when the request fails. It gets its response text only on the two update
                // paths below.
                val event = PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(),
                    url, this@DoctorActivityListFragment.supportTitle,
                    AppUtils.getLoginData().employeeId, null, null, "Android - 2.9.41", DateUtils.formatNow())
                AppDb.getInstance().historyEventDao().insert(event)

                val response = NetworkAccess.get(url)
                val doctorActivityList = Gson().fromJson(response.response, DoctorActivityListResponse::class.java)
                // A missing response block makes the !! throw, which the catch below turns into a
                // 400 with the generic error string.
                isAllowed = doctorActivityList.response!!.isAllowed

                return@withContext if (TextUtils.equals(doctorActivityList.response.message, "OK")) {
                    val newItems: ArrayList<ActivityItem> = ArrayList()
                    val size = doctorActivityList.data?.size
                    // This runs on the main thread: the user's own list calls startLoading, and
                    // the approvals list calls stopLoading.
                    withContext(Dispatchers.Main) {
                        if (!isFromApprovals) mAdapter.startLoading()
                        else mAdapter.stopLoading()
                    }
                    doctorActivityList.data?.let {
                        // With 3 rows, size is 3, so indexes 0 and 1 become ActivityItem and index
                        // 2 becomes ExpenseItem. If data is null, newItems stays empty and the
                        // adapter gets an empty list.
                        it.forEachIndexed { i, expenseMaster ->
                            // the last row gets its own item type
                            newItems.add(if (size != null && i == size - 1)
                                ExpenseItem(expenseMaster)
                            else
                                ActivityItem(expenseMaster))
                        }
                    }
                    withContext(Dispatchers.Main) {
                        mAdapter.setItems(newItems, true)
                        mAdapter.notifyDataSetChanged()
                    }
                    event.response = doctorActivityList.response.message
                    AppDb.getInstance().historyEventDao().update(event)
                    response
                } else {
                    event.response = doctorActivityList.response.errorDetail
                    AppDb.getInstance().historyEventDao().update(event)

                    // A non-OK result on the approvals list without permission becomes a 400
                    // carrying the server's message, so loadData shows it. Otherwise the raw
                    // network response is returned, and loadData judges it only by its HTTP code.
                    if (isFromApprovals && !isAllowed)
                        InternalResponse(400, doctorActivityList.response.message)
                    else response
                }

            } catch (e: Exception) {
                // Any exception from the insert, the request, parsing or the updates ends up here
                // as a 400 with the localized error text.
                InternalResponse(400, this@DoctorActivityListFragment.getString(R.string.error_occurred))
            }
        }

    }

    override fun onFabClicked() {

        ActivityLauncher.openFrame(requireContext(),
            getString(R.string.expenses),
            CreateDoctorActivityFragment.tag)
    }

    override fun showFab(): Boolean {
        // The FAB shows only on the user's own list, and only after the server has allowed it.
        return !isFromApprovals && isAllowed
    }


}
