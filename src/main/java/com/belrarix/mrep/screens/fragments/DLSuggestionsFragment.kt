/*
 * Shows the pending doctors and locations suggested for a set of representatives over a day range
 * of one month, grouped by date under a locations section and a doctors section. onCreate reads
 * the representatives from SelectionStore and the month and day range from the arguments, and
 * onViewCreated fills the header texts and the employee query parameters. loadData runs fetchData
 * in a coroutine, and fetchData builds the request URL from those fields, logs a history event in
 * the local database and turns the response into list items. The items are handed to the adapter
 * on the main thread, and loadData shows any result message other than "OK".
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.DLSuggestionResponse
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import json.JsonParser
import network.NetworkAccess
import network.ServerUrls
import selection.SelectionStore
import adapters.SuggestionsAdapter
import app.adapter.ListItem
import adapters.LocationsHeaderItem
import adapters.LocationDateItem
import adapters.LastLocationItem
import adapters.LocationItem
import adapters.DoctorsHeaderItem
import adapters.DoctorDateItem
import adapters.LastDoctorItem
import adapters.DoctorItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashMap
import org.joda.time.DateTime

class DLSuggestionsFragment : BaseListFragment() {
    @BindView(R.id.image_view_designation_list)
    lateinit var imageViewDesignationList: ImageView

    @BindView(R.id.image_view_employee_list)
    lateinit var imageViewEmployeeList: ImageView

    @BindView(R.id.text_view_representatives)
    lateinit var textViewRepresentatives: TextView

    @BindView(R.id.text_view_month)
    lateinit var textViewMonth: TextView

    /**
     * Taken from SelectionStore in onCreate; onViewCreated fills the labels only when both this
     * list and mListParentRepresentatives are non-null and non-empty.
     */
    private var mListRepresentatives: List<SingleItem>? = null
    /**
     * Source of the names shown in the header and of the employee query parameters built in
     * onViewCreated.
     */
    private var mListParentRepresentatives: List<SingleItem>? = null
    private val mListRepresentativesNames = ArrayList<String>()
    /**
     * Query fragments joined with no separator into the request URL; onViewCreated is the only
     * place that fills it, so an empty list sends no employee parameters.
     */
    private val mListRepresentativesCodes = mutableListOf<String>()
    /**
     * Read from the "Month", "Year", "StartDay" and "EndDay" arguments, with 0 when a key is
     * missing.
     */
    private var mMonth = 0
    private var mYear = 0
    private var mStartDay = 0
    private var mEndDay = 0
    private var mMonthFormatted: String? = null

    /**
     * List owned by the fragment and passed to the adapter; it is only replaced on the main thread
     * at the end of fetchData.
     */
    private val mData: MutableList<ListItem> = ArrayList()
    private val mAdapter = SuggestionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            mListRepresentatives = SelectionStore.selection.representatives
            mListParentRepresentatives = SelectionStore.selection.selectedRepresentatives
            mMonth = args.getInt("Month", 0)
            mYear = args.getInt("Year", 0)
            mStartDay = args.getInt("StartDay", 0)
            mEndDay = args.getInt("EndDay", 0)
            mMonthFormatted = args.getString("MonthFormatted")
            if (mListRepresentatives == null || mListRepresentatives!!.isEmpty()) {
            } else if (mListParentRepresentatives != null && mListParentRepresentatives!!.isNotEmpty()) {

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_dlsuggestions, container, false)
        ButterKnife.bind(this, v)
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The employee list icon is hidden on this screen.
        imageViewEmployeeList.setVisibility(View.GONE)
        if (mListRepresentatives != null && mListRepresentatives!!.isNotEmpty()) {
            if (mListParentRepresentatives != null && mListParentRepresentatives!!.isNotEmpty()) {
                textViewMonth.text = getString(R.string.month_vars, mMonthFormatted, mStartDay, mEndDay)
                textViewRepresentatives.text = getString(R.string.representatives_var, TextUtils.join(", ", mListRepresentativesNames))
                // Both lists are cleared first so that a second call does not duplicate names or
                // employee parameters.
                mListRepresentativesNames.clear()
                mListRepresentativesCodes.clear()
                var i = 0
                // For values 12 and 34 the codes are "employee=12" and "&employee=34", which join
                // into "employee=12&employee=34".
                for (item in mListParentRepresentatives!!) {
                    mListRepresentativesNames.add(item.title!!)
                    // Query parameters: only the first one has no leading '&'
                    if (i == 0) mListRepresentativesCodes.add("employee=" + item.value)
                    else mListRepresentativesCodes.add("&employee=" + item.value)
                    ++i
                }
                textViewRepresentatives.text = getString(R.string.representatives_var, TextUtils.join(", ", mListRepresentativesNames))
            }
        }
    }

    override fun setAdaptor() {
        // The adapter shows the base class's empty view when it has no items.
        mAdapter.emptyView = empty
        list.adapter = mAdapter
    }

    /**
     * Returns the server's response message, or the error_occurred string when the request,
     * parsing or database insert throws.
     */
    private suspend fun fetchData(): String {
        return withContext(Dispatchers.IO) {
            // Joda-Time rejects a month of 0 or a day outside the month; these lines sit outside
            // the try, so that exception reaches the catch in loadData. Days are zero-padded, so
            // day 5 becomes "05".
            val start = DateTime(mYear, mMonth, mStartDay, 0, 0)
                .toString("yyyy-MM-dd")
            val end = DateTime(mYear, mMonth, mEndDay, 0, 0)
                .toString("yyyy-MM-dd")

            val urlPart =
                ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/PendingDoctorAndLocation?" +
                        TextUtils.join("", mListRepresentativesCodes) + "&startdate=" + start + "&enddate=" + end
            try {
                // The history event records the request URL, screen title, employee id and time,
                // and its response field is set once the reply is parsed.
                val historyEvents = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(),
                    urlPart,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                val response = NetworkAccess.get(urlPart)
                val responseObj: DLSuggestionResponse = JsonParser().fromJson(
                    response.response,
                    DLSuggestionResponse::class.java)
                // When the message is not "OK" the event stores the error detail instead of the
                // message; the list is still built from the returned data.
                if (!responseObj.response.message.equals("OK"))
                    historyEvents.response = responseObj.response.errorDetail
                else
                    historyEvents.response = responseObj.response.message
                AppDb.getInstance().historyEventDao().insert(historyEvents)

                // Group suggestions by date, keeping the order in which dates first appear
                val suggestedLocations: List<DLSuggestionResponse.SuggestedLocation> =
                    responseObj.data
                // A LinkedHashMap keeps dates in first-seen order, so locations dated A, B, A give
                // A with the first and third and B with the second.
                val dateGroupedLocations = LinkedHashMap<String, MutableList<DLSuggestionResponse.SuggestedLocation>>()
                for (loc in suggestedLocations) {
                    val key: String = loc.date

                    dateGroupedLocations.getOrPut(key) { mutableListOf<DLSuggestionResponse.SuggestedLocation>()}.add(loc)
                }
                // The locations header is added only when there is at least one suggested
                // location. The doctors section below follows the same rule.
                // The items are built in this local list and copied into the shared list on the
                // main thread below.
                val mData: MutableList<ListItem> = ArrayList()
                // For that example the items are the header, date A, LocationItem,
                // LastLocationItem, date B and LastLocationItem, so a one-entry group holds only a
                // Last item.
                if (!dateGroupedLocations.isEmpty()) {
                    mData.add(LocationsHeaderItem(getString(R.string.locations)))
                    for (entry in dateGroupedLocations.entries) {
                        mData.add(LocationDateItem(entry.key))
                        val size: Int = entry.value.size
                        // The last entry of each date group gets its own item type
                        for ((index, location) in entry.value.withIndex()) {
                            if (index == size - 1) mData.add(LastLocationItem(location))
                            else mData.add(LocationItem(location))
                        }
                    }
                }

                val suggestedDoctors: List<DLSuggestionResponse.SuggestedDoctor> =
                    responseObj.suggestedDoctors
                val dateGroupedDoctors = LinkedHashMap<String, MutableList<DLSuggestionResponse.SuggestedDoctor>>()
                for (doctor in suggestedDoctors) {
                    val key: String = doctor.date
                    dateGroupedDoctors.getOrPut(key) { mutableListOf<DLSuggestionResponse.SuggestedDoctor>()}.add(doctor)
                }
                // Doctors are appended after all location items, with the same header, date and
                // last-item pattern.
                if (!dateGroupedDoctors.isEmpty()) {
                    mData.add(DoctorsHeaderItem(getString(R.string.doctors)))
                    for (entry in dateGroupedDoctors.entries) {
                        mData.add(DoctorDateItem(entry.key))
                        val size: Int = entry.value.size
                        for ((index, doctor) in entry.value.withIndex()) {
                            if (index == size - 1) mData.add(LastDoctorItem(doctor))
                            else mData.add(DoctorItem(doctor))
                        }
                    }
                }
                // The items are copied, handed to the adapter and redrawn on the main thread.
                withContext(Dispatchers.Main) {
                    // The shared list is cleared and refilled here on the main thread, so the
                    // adapter never sees it changed from the IO thread.
                    this@DLSuggestionsFragment.mData.clear()
                    this@DLSuggestionsFragment.mData.addAll(mData)
                    mAdapter.setItems(this@DLSuggestionsFragment.mData, true)
                    mAdapter.notifyDataSetChanged()
                }
                // Returns the message even when the data was shown, so loadData decides whether to
                // show it.
                return@withContext responseObj.response.message
            } catch (e: Exception) {
                return@withContext App.getAppContext().getString(R.string.error_occurred)
            }
        }
    }

    override fun loadData() {
        lifecycleScope.launch {
            // The refresh spinner is turned off after either branch below.
            swipe.isRefreshing = true
            try {
                // fetchData already switches to Dispatchers.IO itself, and the await suspends
                // until it returns.
                val result = async(Dispatchers.IO) { fetchData() }.await()
                // Messages are skipped while the fragment is being removed; any non-"OK" text,
                // including error_occurred, is shown.
                if (result != "OK" && !this@DLSuggestionsFragment.isRemoving)
                    AppUtils.showMessage(
                        getContext(),
                        result
                    )

                mAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                if (!this@DLSuggestionsFragment.isRemoving)
                    AppUtils.showMessage(
                        getContext(),
                        getString(R.string.error_occurred)
                    )
            }
            swipe.isRefreshing = false
        }
    }

    /**
     * The floating action button is not shown on this screen.
     */
    override fun showFab(): Boolean = false

    companion object {
        private val TAG = DLSuggestionsFragment::class.java.name
        /**
         * Returns the fully qualified class name.
         */
        fun getTag(): String {
            return TAG
        }

        @JvmStatic
        fun newInstance(args: Bundle): DLSuggestionsFragment {
            val fragment = DLSuggestionsFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
