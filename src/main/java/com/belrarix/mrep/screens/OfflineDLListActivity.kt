/*
 * Shows the doctor and location records saved locally while offline and uploads them to the server
 * one at a time. onCreate binds the views, attaches a PendingDoctorAdapter, fills it through
 * loadData from the offline-download DAO, and registers for RefreshOfflineList events, which
 * reload the list. The sync menu item asks for confirmation; startSyncIfOnline then checks the
 * network and the isSyncing flag before startSync walks the adapter's rows in order. For each row
 * it awaits uploadData and advances a shared progress dialog, which finally turns into either a
 * success or an error dialog. isSyncing is set before a sync starts and cleared on every exit path
 * of startSync.
 */
package com.belrarix.mrep.screens

import app.adapter.PendingDoctorAdapter
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import cn.pedant.SweetAlert.SweetAlertDialog
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.events.RefreshOfflineList
import com.belrarix.mrep.model.OfflineDLItem
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OfflineDLListActivity : BaseActivity() {

    companion object

    @BindView(R.id.empty)
    lateinit var empty: TextView

    @BindView(R.id.recycler_view)
    lateinit var mRecyclerView: RecyclerView

    @BindView(R.id.swipe_refresh_layout)
    lateinit var mSwipeRefreshLayout: SwipeRefreshLayout

    @BindView(R.id.root)
    lateinit var root: CoordinatorLayout

    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar

    /**
     * Holds the rows currently shown; startSync reads its items by position as the upload queue,
     * so a sync uploads what the list holds at that moment.
     */
    private var adapter: PendingDoctorAdapter? = null
    /**
     * Guards against a second overlapping sync from repeated taps on the sync action.
     */
    private var isSyncing = false
    /**
     * A single dialog is reused through the whole sync: it is created as a progress dialog, then
     * switched to a success or error type rather than replaced.
     */
    private var syncDialog: SweetAlertDialog? = null

    /**
     * Not cancellable, so the user cannot dismiss it while uploads are still running; with size 4
     * the title starts as "0/4" and startSync rewrites it after each upload.
     */
    private fun showSyncDialog(size : Int) {
        syncDialog = SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE).apply {
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            setTitle(resources.getString(R.string.app_name))
            setTitleText(getString(R.string.sync_) + " 0/" + size)
            progressHelper.circleRadius = 80
            window?.setDimAmount(0.85f)
            show()
        }
    }

    /**
     * Converts the existing progress dialog in place; nothing happens if no sync dialog was ever
     * created.
     */
    private fun showSyncSuccess() {
        syncDialog?.apply {
            setTitleText(getString(R.string.success))
            setContentText(getString(R.string.sync_completed_successfully))
            setConfirmText(getString(R.string.ok))
            setConfirmClickListener {
                it.dismiss()
                loadData() // Refresh list after success
            }
            changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
        }
    }

    /**
     * Takes the dialog as a parameter and shows the given message, which may be the server's own
     * response text.
     */
    private fun showErrorDialog(dialog: SweetAlertDialog?, message: String?) {
        dialog?.apply {
            setTitleText(getString(R.string.oops_))
            setContentText(message)
            setConfirmText(getString(R.string.ok))
            changeAlertType(SweetAlertDialog.ERROR_TYPE)
        }
    }

    /**
     * The network check runs before the guard, so the user still gets the offline message even
     * while a sync is already in progress.
     */
    private fun startSyncIfOnline() {
        if (!AppUtils.isNetworkAvailable(App.getAppContext())) {
            AppUtils.showMessage(this, getString(R.string.error_msg_internet))
            return
        }
        if (isSyncing) return

        isSyncing = true
        startSync()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_recycler)
        ButterKnife.bind(this)

        setupToolbar(toolbar, true)

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        // Tapping a pending row opens the add/manage doctor location screen for that stored
        // record's Id.
        adapter = object : PendingDoctorAdapter(mRecyclerView, root) {
            override fun onItemSelected(offlineDoctorItem: OfflineDLItem) {
                ActivityLauncher.openAddManageDoctorLocationWithType(this@OfflineDLListActivity, -1, offlineDoctorItem.Id!!)
            }
        }
        adapter?.setEmptyView(empty)
        mRecyclerView.adapter = adapter
        // Pull-to-refresh is disabled; the spinner is only driven from loadData.
        mSwipeRefreshLayout.isEnabled = false

        loadData()
        // Paired with the unregister in onDestroy so the destroyed activity stops receiving
        // refresh events.
        EventBus.getDefault().register(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_sync_only, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_sync) {
            // The sync starts only when the user taps the snackbar's confirm action.
            AppUtils.showActionSnackbar(
                root,
                getString(R.string.msg_do_you_sync_doctors),
                getString(R.string.yes)
            ) {
                startSyncIfOnline()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private suspend fun fetchDb(): List<OfflineDLItem> = withContext(Dispatchers.IO) {
        AppDb.getInstance().offlineDownloadDao.getOfflineDownloads()
    }

    /**
     * Runs on the lifecycle scope, so the result is dropped if the activity is destroyed; the DAO
     * read happens on the IO dispatcher and the adapter is updated back on the main thread.
     */
    private fun loadData() {
        lifecycleScope.launch {
            mSwipeRefreshLayout.isRefreshing = true
            val deferred = async(Dispatchers.IO) {
                fetchDb()
            }
            adapter?.setItems(deferred.await(), "")
            mSwipeRefreshLayout.isRefreshing = false
        }
    }

    private fun startSync() {
        lifecycleScope.launch {
            // Stays null if no adapter is set, and 0 when the list is empty, in which case no
            // dialog is shown.
            val totalCount = adapter?.itemCount
            if (totalCount == 0) {
                isSyncing = false
                return@launch
            }

            showSyncDialog(totalCount!!)

            // Stops at the first failed upload; successfully uploaded items are removed locally
            var hasError = false
            for (i in 0 until totalCount) {
                val item = adapter?.getItem(i)
                // Items are uploaded strictly one after another because each upload is awaited
                // before the next row is read.
                val deferredResponse = async(Dispatchers.IO) {
                    uploadData(item?.Id)
                }
                try {
                    val response = deferredResponse.await()

                    // Any response other than exactly "OK" stops the loop, leaving the later rows
                    // not uploaded.
                    if (!TextUtils.equals("OK", response.response)) {
                        showErrorDialog(syncDialog, response.response)
                        hasError = true
                        break
                    }
                    AppDb.getInstance().offlineDownloadDao.getDownloadStatus(item?.Id!!)
                } catch (e: Exception) {
                    showErrorDialog(syncDialog, getString(R.string.error_occurred))
                    hasError = true
                    break
                }
                // After the second of three uploads, for example, the title becomes "sync_ 2 /3"
                // with the localized prefix.
                syncDialog!!.setTitleText(getString(R.string.sync_) + " " + (i + 1) + " /" + totalCount)
            }
            if (!hasError) {
                showSyncSuccess()
            }
            isSyncing = false
        }
    }

    /**
     * Every failure inside, including a missing record or an unparseable reply, is returned as a
     * 500 InternalResponse instead of being thrown.
     */
    private suspend fun uploadData(id : Int?): InternalResponse = withContext(Dispatchers.IO) {
        var url = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/savedoctorandlocation"
        try {
            val fromDb = AppDb.getInstance().offlineDownloadDao.findDownload(id!!)
            // The stored Data is the request body posted below, not an address.
            val json: String? = fromDb!!.data
            val uuid = UniqueIdUtil.newUuid()
            val empId = AppUtils.getLoginData().employeeId
            val currentDate: String? = DateUtils.formatNow()

            val history = PostHistoryEvent.HistoryEvents(
                uuid,
                url,
                titleText,
                empId,
                json!!,
                null,
                "Android - 2.9.41",
                currentDate
            )
            // The history entry is written before the network call, so an attempt is recorded even
            // if the post fails; it is updated afterwards with the outcome.
            AppDb.getInstance().historyEventDao().insert(history)

            val responseData = NetworkAccess.postData(App.getAppContext(), url, json)
            val serverResponse = Gson().fromJson(responseData.response, Response::class.java)

            // Both branches return the server message; they differ only in what is saved to
            // history: the message on success, errorDetail otherwise.
            if (TextUtils.equals(serverResponse.message, "OK")) {
                history.response = serverResponse.message
                AppDb.getInstance().historyEventDao().update(history)
                InternalResponse(responseData.responseCode, serverResponse.message)
            } else {
                history.response = serverResponse.errorDetail
                AppDb.getInstance().historyEventDao().update(history)
                InternalResponse(responseData.responseCode, serverResponse.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            InternalResponse(500, getString(R.string.error_occurred))
        }
    }

    /**
     * MAIN_ORDERED delivers the event on the main thread through a queue, so the poster is not
     * blocked while the list reloads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(item: RefreshOfflineList) {
        loadData()
    }
}
