/*
 * Shows one employee's daily sale trend for a chosen date as a list. Tapping the date label opens
 * a picker, and picking a date stores it, relabels the header and reloads. loadData shows the
 * refresh spinner, then awaits fetch. fetch builds the report URL from the date, logs the request
 * in the local history table, calls the server, and on an "OK" message pushes the items into the
 * adapter on the main thread. Any other outcome comes back as a 400 response, and loadData shows
 * its text as a message.
 */
package com.belrarix.mrep.screens.fragments

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.SaleTrendAdapter
import app.ui.binding.DailySaleTrendsBinding
import prefs.AppPrefs
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.DailySaleTrendResponse
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import json.JsonParser
import network.NetworkAccess
import network.ServerUrls
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * retainInstance keeps this object across configuration changes, so the adapter, date and mLoaded
 * outlive each view.
 */
class DailySaleTrendListFragment : BaseFragment() {

    companion object {
        val TAG: String = DailySaleTrendListFragment::class.java.name
        private val KEY_DATE = "mDate"
    }

    private var _binding: DailySaleTrendsBinding? = null
    /**
     * Throws while _binding is null, so use it only once onCreateView has run.
     */
    private val binding get() = _binding!!
    /**
     * The adapter belongs to the fragment rather than the view, so its items survive view
     * re-creation and setAdaptor reattaches it to each new list.
     */
    val mAdapter = SaleTrendAdapter()
    var mSearchTag = ""
    /**
     * The selected report date; fetch puts it in the query and the header shows it.
     */
    var date = AppPrefs.getCurrentTime()
    /**
     * Becomes true only after loadData gets a 200 response; onActivityCreated reads it to skip
     * refetching.
     */
    private var mLoaded = false

    /**
     * The picker opens at today's date from Calendar, not at the stored date.
     */
    private fun showDateCalendar() {
        val newFragment = DoctorWiseSaleFilter.DatePickerFragment()
        newFragment.setOnCreateDialogListener {
            val c = Calendar.getInstance()
            val year = c[Calendar.YEAR]
            val month = c[Calendar.MONTH]
            val day = c[Calendar.DAY_OF_MONTH]
            DatePickerDialog(requireContext(), { view, year, month, dayOfMonth ->
                date = AppPrefs.getCurrentTime().withDate(year, month + 1, dayOfMonth)
                val string = AppUtils.formatLabel(context, getString(R.string.date), DateUtils.formatDisplayDate(date))
                binding.header.textViewMonth.text = string
                loadData()
            }, year, month, day)
        }
        newFragment.show(parentFragmentManager, "datePicker")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fetch on first creation or when no load has completed in this instance; on recreation
        // the retained adapter already holds its items and only needs a redraw.
        if (savedInstanceState == null || !mLoaded) {
            loadData()
        } else {
            mAdapter.refreshData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, a configuration change would recreate the fragment and lose the loaded
        // items and the chosen date.
        retainInstance = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DailySaleTrendsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.base.empty.visibility = View.GONE
        // The swipe gesture is off; the spinner is driven only by loadData.
        binding.base.swipeRefresh.isEnabled = false
        binding.base.list.layoutManager = LinearLayoutManager(context)
        binding.header.textViewRepresentatives.visibility = View.GONE
        binding.header.imageViewEmployeeList.visibility = View.GONE
        binding.header.imageViewDesignationList.visibility = View.GONE

        binding.header.textViewMonth.setOnClickListener {
            showDateCalendar()
        }
        // If formatting fails the error is swallowed, and the header keeps its inflated text.
        try {
            var string = AppUtils.formatLabel(context, getString(R.string.date), DateUtils.formatDisplayDate(date))
            binding.header.textViewMonth.text = string
        } catch (e: Exception) {
        }
        setAdaptor()

    }


    fun setAdaptor() {
        mAdapter.setEmptyView(binding.base.empty)
        binding.base.list.adapter = mAdapter
    }


    /**
     * On success this returns the network response itself, so loadData's 200 check applies to its
     * HTTP code. Any exception, including parse or database errors, becomes a 400 response with
     * the generic error text.
     */
    suspend fun fetch(): InternalResponse {
        return withContext(Dispatchers.IO) {
            var mUrl = ServerUrls.getBaseUrl(App.getAppContext())
                .plus("reports/dailysaletrend")
                .plus("?employee=").plus(AppSettings.getCurrentUser().employeeId)
                .plus("&date=").plus(DateUtils.formatDate(date))
            try {
                // Record the request in the local history table before calling the server
                val entry = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(),
                    mUrl,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                // The row is inserted before the network call, so it is recorded even if the call
                // throws; in that case no response is written back.
                AppDb.getInstance().historyEventDao().insert(entry)
                val response = NetworkAccess.get(mUrl)
                val dailySaleTrendResp =
                    JsonParser().fromJson(response.response, DailySaleTrendResponse::class.java)
                // Success depends only on the body's message being "OK". The history row then gets
                // that message; otherwise it gets errorDetail.
                if (TextUtils.equals(dailySaleTrendResp.response?.message, "OK")) {
                    // Items are set on the main thread and the list is redrawn at once.
                    withContext(Dispatchers.Main) {
                        mAdapter.updateItems(dailySaleTrendResp.data, "")
                        mAdapter.refreshData()
                    }
                    entry.response = dailySaleTrendResp.response?.message
                    AppDb.getInstance().historyEventDao().update(entry)
                    return@withContext response
                } else {
                    entry.response = dailySaleTrendResp.response?.errorDetail
                    AppDb.getInstance().historyEventDao().update(entry)
                    return@withContext InternalResponse(
                        400,
                        dailySaleTrendResp.response?.message ?: ""
                    )
                }
            } catch (e: Exception) {
                return@withContext InternalResponse(
                    400,
                    getString(R.string.error_occurred)
                )
            }
        }

    }

     /**
      * Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed, and
      * it must only be called while a view exists.
      */
     fun loadData() {
         this.viewLifecycleOwner.lifecycleScope.launch{
             binding.base.swipeRefresh.isRefreshing = true
             val deferred = async(Dispatchers.IO) {
                 fetch()
             }
             val internalResponse = try {
                 // await rethrows anything fetch throws; the spinner is then cleared and the
                 // failure is dropped without a message.
                 deferred.await()
             }catch (e: Exception){
                 binding.base.swipeRefresh.isRefreshing = false

                 return@launch
             }
             try {
                 // Any code other than 200 shows the response text. A 200 marks the data as loaded
                 // and redraws the list.
                 if(internalResponse.responseCode!=200){
                     AppUtils.showMessage(context,internalResponse.response)
                 }
                 else{
                     mLoaded = true
                     mAdapter.refreshData()
                 }
             }catch (e: Exception){
             }
             // The spinner is cleared on both the success and the message path.
             binding.base.swipeRefresh.isRefreshing = false

         }
    }

}
