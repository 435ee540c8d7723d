/*
 * Shows a list of obligation sale history entries for one month and year, optionally filtered by a
 * list of doctors. newInstance packs month, year and doctors into the arguments, and onCreate
 * reads them back. onViewCreated wires the adaptor to the shared mData list and starts loadData,
 * which pull-to-refresh also triggers. loadData builds a history event, and fetchData records it
 * in the local database, calls the server and parses the reply. loadData then stores the outcome
 * on that event and refills the list, while a tapped row opens the detail screen on the back
 * stack.
 */
package com.belrarix.mrep.screens.reports.fragments

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.obligationsale.ObligationHistoryListAdaptor
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.BaseActivity
import com.belrarix.mrep.screens.fragments.BaseFragment
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import com.google.gson.Gson

class ObligationHistoryListFragment :
    BaseFragment(),
    ObligationHistoryListAdaptor.OnItemClickListener {
    private var mAdaptor: ObligationHistoryListAdaptor? = null
    private var month: Int? = null
    private var year: Int? = null
    /**
     * The adaptor is built over this same list object, so each load clears and refills it in place
     * and then notifies the adaptor.
     */
    private var mData = ArrayList<ObligationHistoryListResponse.DataItem>()
    private var mProgressDialog: ProgressDialog? = null
    /**
     * The doctor filter suffix appended to the request URL; it stays empty when no doctors were
     * passed.
     */
    private var mDoctorsStr: String = ""
    /**
     * The most recently started load, kept so onDestroyView can cancel it.
     */
    private var mLoadJob: Job? = null

    @JvmField
    @BindView(R.id.list)
    var list: RecyclerView? = null

    @JvmField
    @BindView(R.id.empty)
    var empty: TextView? = null

    @JvmField
    @BindView(R.id.fab)
    var fab: FloatingActionButton? = null

    @JvmField
    @BindView(R.id.swipe)
    var swipe: SwipeRefreshLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keys match those written in newInstance; Bundle.getInt returns 0 for a missing key.
        arguments?.let {
            month = it.getInt("param1")
            year = it.getInt("param2")
            mDoctors = it.getParcelableArrayList("param3")
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.base_fragment_list, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    /**
     * year is set in onCreate from the arguments, so the non-null assertion relies on the fragment
     * having been created through newInstance.
     */
    override fun onItemClicked(item: ObligationHistoryListResponse.DataItem) {
        fragmentManager
            ?.beginTransaction()
            ?.replace(
                R.id.container,
                ObligationSaleDetailFragment.newInstance(item, year!!)
            )
            ?.addToBackStack(null)
            ?.commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The title is only set when the host is a BaseActivity.
        if (activity is BaseActivity) {
            (activity as BaseActivity).setTitleSpan(
                activity as AppCompatActivity,
                getString(R.string.obligation_sale)
            )
        }

        list?.layoutManager = LinearLayoutManager(context)
        mAdaptor =
            ObligationHistoryListAdaptor(mData).apply {
                setOnItemClickListener(this@ObligationHistoryListFragment)
            }
        mAdaptor?.setEmptyView(empty)
        list?.adapter = mAdaptor
        // Loading runs on every view creation, so returning from the detail screen reloads the
        // list.
        loadData()
        swipe?.setOnRefreshListener { loadData() }
    }

    override fun onDestroyView() {
        // Cancelled before the view goes away so the load stops before it reaches views that no
        // longer exist.
        mLoadJob?.cancel()
        super.onDestroyView()
    }

    companion object {
        @JvmStatic
        fun newInstance(month: Int, year: Int, doctors: ArrayList<SingleItem>) =
            ObligationHistoryListFragment().apply {
                arguments =
                    Bundle().apply {
                        this.putInt("param1", month)
                        this.putInt("param2", year)
                        this.putParcelableArrayList("param3", doctors)
                    }
            }
    }

    private var mDoctors: List<SingleItem>? = null

    /**
     * Runs on the IO dispatcher and returns null on any exception, whether from the database, the
     * network or parsing.
     */
    suspend fun fetchData(events: PostHistoryEvent.HistoryEvents): ObligationHistoryListResponse? =
        withContext(Dispatchers.IO) {
            try {
                mDoctors?.let {
                    if (it.isNotEmpty()) {
                        // Each selected doctor becomes its own "&doctor=" query parameter
                        mDoctorsStr =
                            it.joinToString(
                                "&doctor=",
                                prefix = "&doctor=",
                                transform = { singleItem -> singleItem.referenceId!! },
                                limit = 10,
                                truncated = "..."
                            )
                    }
                }
                // The URL carries month, year, the current user's employee id and the doctor
                // suffix, in that order.
                val api =
                    StringBuilder()
                        .append(ServerUrls.getBaseUrl(App.getAppContext()))
                        .append("obligation/obligations/sale?month=")
                        .append(month.toString())
                        .append("&year=")
                        .append(year.toString())
                        .append("&employee=")
                        .append(AppSettings.getCurrentUser().employeeId)
                        .append(mDoctorsStr)
                        .toString()
                // The event is stored with its URL before the request, so a row exists even when
                // the request then fails.
                events.apiName = api
                AppDb
                    .getInstance()
                    .historyEventDao()
                    .insert(events)
                val get = NetworkAccess.get(api)
                Gson().fromJson(get.response, ObligationHistoryListResponse::class.java)
            } catch (e: Exception) {
                return@withContext null
            }
        }

    fun loadData() {
        // Runs on the main dispatcher so it can touch views directly; this scope is not tied to
        // the fragment, which is why onDestroyView cancels the job.
        mLoadJob = CoroutineScope(Dispatchers.Main).launch {
            swipe?.isRefreshing = true
            // A new event with a fresh unique id is created for each load; its response field is
            // filled in later from the server reply.
            val events =
                PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(), "", supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null, null, "Android - 2.9.41", DateUtils.formatNow()
                )

            // Awaited below. fetchData turns its own failures into null, which the else branch
            // reports.
            val loading = async(Dispatchers.IO) { fetchData(events) }

            try {
                val response = loading.await()

                // A null message fails the equals check and takes the else branch, the same as any
                // message other than "OK".
                if (response != null && response.response?.message.equals("OK")) {
                    events.response = response.response?.message
                    AppDb.getInstance().historyEventDao().update(events)
                    // The non-null assertion throws if a successful reply has no data; the catch
                    // below absorbs that.
                    val data = response.data!!
                    mData.clear()
                    mData.addAll(data)
                    mAdaptor?.notifyDataSetChanged()
                } else {
                    AppUtils.showMessage(
                        context,
                        if (response == null)
                            context?.getString(R.string.error_occurred)
                        else {
                            // The error detail is saved on the event, while the user is shown the
                            // message.
                            events.response = response.response?.errorDetail
                            AppDb.getInstance().historyEventDao().update(events)
                            response.response?.message
                        }
                    )
                }
            } catch (e: Exception) {
                // Failures leave the current list as it is
            }
            // Reached after success, a reported failure or a caught exception, so the refresh
            // spinner is always stopped.
            swipe?.isRefreshing = false
        }
    }
}
