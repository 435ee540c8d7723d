/*
 * Shows a refreshable list of pending suggested locations and doctors fetched from the server, and
 * opens the matching edit screen when a row is tapped. loadData runs fetchData in a coroutine tied
 * to viewJob, and fetchData rebuilds the rows on the main thread before handing them to the
 * adapter. Tapping a doctor row confirms the suggestion with the server behind a blocking progress
 * dialog. Tapping a location row runs a chain of Bolts tasks that checks local storage, syncs if
 * needed, then opens the editor. RemovingObject events from EventBus drop the matching row;
 * registration lasts from onCreateView to onDestroyView.
 */
package com.belrarix.mrep.screens.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import bolts.Continuation
import bolts.Task
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.DoctorLocationAdapter
import com.belrarix.mrep.adapters.doctorlocationslist.DoctorItem
import com.belrarix.mrep.adapters.doctorlocationslist.HeaderItem
import com.belrarix.mrep.adapters.doctorlocationslist.ListRow
import com.belrarix.mrep.adapters.doctorlocationslist.LocationItem
import app.adapter.ListItem
import app.adapter.OnItemClickListener
import db.SuggestRepository
import com.belrarix.mrep.deserialize.PendingDocAndLocResponse
import com.belrarix.mrep.events.RemovingObject
import com.belrarix.mrep.model.TaskStates
import network.NetworkAccess
import network.ServerUrls
import notify.handlers.DoctorNotificationHandler
import sync.PendingLocationSync
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import java.util.concurrent.Callable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SuggestedDoctorLocationFragment : BaseListFragment(), OnItemClickListener {
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Created once with the fragment as its click listener, so it outlives individual views;
     * setAdaptor attaches it to each new list.
     */
    private val adapter = DoctorLocationAdapter(this)
    /**
     * Cleared and refilled only on the main thread inside fetchData, so each load replaces the
     * previous rows.
     */
    private val data = ArrayList<ListRow>()
    /**
     * Parent of the coroutines started by loadData; onDestroyView cancels it.
     */
    private var viewJob = SupervisorJob()

    companion object {
        private val TAG = SuggestedDoctorLocationFragment::class.java.name
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Paired with the unregister in onDestroyView, so events are only delivered while a view
        // exists.
        EventBus.getDefault().register(this)
        // A fresh job is needed because the previous one was cancelled in onDestroyView, and
        // launching under a cancelled job would start the load already cancelled.
        viewJob = SupervisorJob()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // Stops any load still running so it does not touch swipe after the view is gone.
        viewJob.cancel()
    }

    override fun showFab(): Boolean {
        return false
    }


    /**
     * Rows with viewType 2 are cast to DoctorItem and rows with viewType 4 to LocationItem; every
     * other type, including headers, is ignored.
     */
    override fun onItemClick(position: Int, item: ListItem) {
        when (item.viewType) {
            2 -> {
                loadNewDoctorSuggested(item)
            }
            4 -> {
                loadNewPPSuggested(item as LocationItem)
            }
        }
    }


    /**
     * The dialog stays up while fetchSuggestion runs in the background; the continuation runs on
     * the UI thread, where it dismisses the dialog before either opening the editor or showing a
     * message.
     */
    private fun loadNewDoctorSuggested(itemParent: ListItem) {
        val item = itemParent as DoctorItem
        showProgressDialog()
        Task.callInBackground(Callable {
            return@Callable DoctorNotificationHandler.fetchSuggestion(context, item.doctor.suggestId.toString())
        }).continueWith(Continuation<String, Any?> { task ->

            dismissDialog()

            // Only the exact text "OK" opens the editor; any other text is shown to the user as
            // is, and a null result falls back to the generic error message.
            if (task.result != null && TextUtils.equals(task.result, "OK")) {
                startDoctorSuggest(item.doctor.suggestId)
            } else {
                AppUtils.showMessage(context, task.result ?: getString(R.string.error_occurred))
            }
            null
        }, Task.UI_THREAD_EXECUTOR)
    }

    private fun startDoctorSuggest(id: Int) {
        // The last argument is true only when the current user's designationLevel is 1.
        ActivityLauncher.openEditAddManageDoctor(context, 0, id, -1, -1, AppSettings.getCurrentUser().designationLevel == 1)
    }

    /**
     * Runs four stages on alternating threads: a background lookup, a UI-thread open, a background
     * sync, then a UI-thread result. For a suggestion stored locally, stage two opens it and
     * passes false, stage three yields STATE_NO_ACTION, and stage four does nothing. For one not
     * stored, a sync returning -1 yields STATE_NOT_OK and an error message; any other return opens
     * the editor.
     */
    private fun loadNewPPSuggested(itemParent: LocationItem) {

        getPPSuggested(itemParent.location.suggestId)
                .continueWith(Continuation<Boolean, Boolean> { task ->
                    // suggestion is already stored locally: open it directly and skip the sync
                    if (task.result == true) {

                        ActivityLauncher.openEditAddManageLocation(
                                context,
                                itemParent.location.suggestId,
                                -1,
                                -1, AppSettings.getCurrentUser().designationLevel == 1)

                        return@Continuation false
                    }
                    return@Continuation true
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(Continuation<Boolean, TaskStates> { task ->
                    // not stored locally: sync the suggested location first
                    if (task.result == true) {
                        if (PendingLocationSync.syncSuggestedLocation(itemParent.location.suggestId.toString()) == -1L) {
                            return@Continuation TaskStates(TaskStates.STATE_NOT_OK)
                        } else {
                            return@Continuation TaskStates(TaskStates.STATE_OK)
                        }
                    } else {
                        return@Continuation TaskStates(TaskStates.STATE_NO_ACTION)
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(Continuation<TaskStates, Any?> { task ->
                    val status: TaskStates? = task.result
                    // A null status, as well as STATE_NOT_OK, falls through to the error message.
                    if (status != null && status.state != TaskStates.STATE_NOT_OK) {
                        if (status.state == TaskStates.STATE_OK) {
                            ActivityLauncher.openEditAddManageLocation(
                                    context,
                                    itemParent.location.suggestId,
                                    -1,
                                    -1, AppSettings.getCurrentUser().designationLevel == 1)
                        }
                    } else {
                        AppUtils.showMessage(context, getString(R.string.error_occurred))
                    }
                    null
                }, Task.UI_THREAD_EXECUTOR)
    }

    /**
     * True when the repository has a row for suggestId; the lookup runs off the main thread.
     */
    private fun getPPSuggested(suggestId: Int): Task<Boolean> {
        return Task.callInBackground(Callable {
            return@Callable SuggestRepository.getSuggestion(suggestId) != null
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setBackgroundResource(R.color.white)
    }

    override fun setAdaptor() {
        // A new divider is added every time setAdaptor runs.
        list.addItemDecoration(DividerItemDecoration(
                context,
                LinearLayoutManager.VERTICAL
        ))
        list.adapter = adapter
    }

    /**
     * The dialog is created on the first call and reused afterwards; it cannot be cancelled by
     * back or an outside touch, so the user waits for the background call.
     */
    protected fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context).apply {
                setCancelable(false)
            }
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage(getString(R.string.loading))
        }
        mProgressDialog?.show()
    }

    /**
     * Returns "OK" on success, the server's message when it is not "OK", or the generic error text
     * when the request or the parsing throws.
     */
    private suspend fun fetchData() = withContext(Dispatchers.IO) {


        // The employee and designation query values come from the current user.
        val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                "doctors/getPendingDoctorAndLocation?" +
                "employee=${AppSettings.getCurrentUser().employeeId}&" +
                "designation=${AppSettings.getCurrentUser().designationLevel}"


        try {
            val response = NetworkAccess.get(url)
            val result = Gson().fromJson(response.response, PendingDocAndLocResponse::class.java)

            if (result.response.message == "OK") {
                val locationItems = result.data
                val suggestedDoctors = result.suggestedDoctors

                // The rows and the adapter are changed only on the main thread.
                withContext(Dispatchers.Main) {
                    data.clear()
                    // A section header is added only when its section has entries, so two empty
                    // lists produce an empty adapter.
                    if (locationItems.isNotEmpty()) {
                        data.add(HeaderItem(getString(R.string.locations).uppercase()))
                        data.addAll(locationItems.map { i -> LocationItem(i) })
                    }

                    if (suggestedDoctors.isNotEmpty()) {
                        data.add(HeaderItem(getString(R.string.doctors).uppercase()))
                        data.addAll(suggestedDoctors.map { i -> DoctorItem(i) })
                    }

                    adapter.updateData(data, true)
                }

                "OK"
            } else {
                result.response.message
            }

        } catch (e: Exception) {
            getString(R.string.error_occurred)
        }
    }

    override fun loadData() {
        // Launches on the main thread under viewJob, so swipe can be touched directly and the work
        // is cancelled with the view.
        CoroutineScope(Dispatchers.Main + viewJob).launch {

            swipe.isRefreshing = true

            try {
                val res = async(Dispatchers.IO) {
                    fetchData()
                }

                // Awaiting a second time returns the same stored value; fetchData does not run
                // again.
                if (res.await() == "OK") {
                    adapter.refresh()

                } else {
                    AppUtils.showMessage(context, res.await())
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                AppUtils.showMessage(context, getString(R.string.error_occurred))
            }

            // Skipped when the coroutine is cancelled, because the rethrow leaves the block first.
            swipe.isRefreshing = false

        }

    }

    protected fun dismissDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * Matches the first adapter item whose viewType equals event.type and whose suggestId equals
     * event.id; headers never match. At most one row is removed, and nothing changes when there is
     * no match.
     */
    private suspend fun removing(event: RemovingObject) = withContext(Dispatchers.Main) {
        val removing = adapter.items.firstOrNull { i ->
            i.viewType == event.type && when (i) {
                is LocationItem -> {
                    i.location.suggestId == event.id
                }
                is DoctorItem -> {
                    i.doctor.suggestId == event.id
                }
                else -> {
                    false
                }
            }
        }


        removing?.let { adapter.items.remove(it) }
    }

    @Subscribe
    fun onEvent(event: RemovingObject) {
        // The removal runs on the main thread, and the adapter is refreshed on Main only after it
        // finishes.
        CoroutineScope(Dispatchers.Main).launch {
            // This scope is not tied to viewJob, so onDestroyView does not cancel it.
            async(Dispatchers.Default) {
                removing(event)
            }.await()

            adapter.refresh()
        }
    }


}
