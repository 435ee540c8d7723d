/*
 * Shows the chemists mapped to one doctor location, read from the location passed in the
 * arguments. loadData, pull-to-refresh and posted DChemistItem events all call preparingData,
 * which launches a main-thread coroutine under viewJob. fetchData requests the mapping endpoint on
 * IO and parses the reply; when the message is "OK" it wraps the rows as first, middle and last
 * items and hands them to the adapter on Main, then returns the message. onViewCreated and
 * onDestroyView pair EventBus registration, and onDestroyView also cancels the loads still
 * running.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.DCMappingResponse
import com.belrarix.mrep.deserialize.DChemistItem
import com.belrarix.mrep.model.DoctorModel
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import network.NetworkAccess
import network.ServerUrls
import json.JsonParser
import app.base.ChemistFirstItem
import app.base.ChemistItem
import app.base.ChemistLastItem
import app.base.ChemistListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.ThreadMode

class DoctorChemistListFragment : BaseListFragment() {

    private var adapter: ChemistListAdapter = ChemistListAdapter()
    private var location: DoctorModel.LocationsBean? = null
    /**
     * Parent of every coroutine launched by preparingData, so cancelling it in onDestroyView stops
     * loads that would otherwise touch destroyed views.
     */
    private var viewJob = SupervisorJob()

    override fun loadData() {
        if (AppUtils.isNetworkAvailable(App.getAppContext())) {
            // Only this initial load allows the cache; refreshes and events pass false to force a
            // server call.
            preparingData(true)
        } else {
            AppUtils.showMessage(App.getAppContext(), getString(R.string.error_msg_internet))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            location = it.getParcelable(KEY_DATA)
            location?.let { bean ->
                adapter.setLocationId(bean.locationId)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        viewJob.cancel()
        // A cancelled Job cancels any new child at once, so a fresh one is needed for loads after
        // the view is recreated.
        viewJob = SupervisorJob()
    }

    override fun onFabClicked() {
        val bundle = Bundle()
        bundle.putParcelable(KEY_DATA, location)
        parentFragmentManager.beginTransaction()
            .replace(R.id.container, AddDoctorChemistFragment.TAG, bundle)
            .addToBackStack(null).commit()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter.setEmptyView(empty)
        adapter.rootView = root
        EventBus.getDefault().register(this)
    }

    /**
     * The FAB appears only for users whose designationLevel is greater than 1.
     */
    override fun showFab(): Boolean = AppSettings.getCurrentUser().designationLevel > 1

    override fun setAdaptor() {
        setEnableSwipe(true)
        // The isLoading flag drops swipe refreshes that arrive while a load is still running.
        swipe.setOnRefreshListener { if (!isLoading) preparingData(false) }
        list.adapter = adapter
    }

    /**
     * Delivered on the main thread through a queue, so the poster never runs the reload inline;
     * the event's contents are ignored and any DChemistItem forces an uncached reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onEvent(grade: DChemistItem) = preparingData(false)

    private var isLoading = false

    private suspend fun fetchData(useCache: Boolean): String? {
        return withContext(Dispatchers.IO) {
            try {
                val resp = NetworkAccess.getWithCache(
                    "${ServerUrls.getBaseUrl(App.getAppContext())}doctors/mapping/chemists?location=${location?.locationId}",
                    useCache
                )

                val code = JsonParser().fromJson<DCMappingResponse>(
                    resp.response,
                    DCMappingResponse::class.java
                )
                if (TextUtils.equals(code.response?.message, "OK")) {
                    val data = code.data
                    val lastPos = data?.size?.minus(1)
                    // The first and the last entry get their own item types
                    data?.filterNotNull()?.mapIndexed { index, item ->
                        when (index) {
                            // The when branches are checked in order, so a single row (lastPos 0)
                            // becomes ChemistFirstItem; three rows at indices 0, 1, 2 become
                            // first, plain, last.
                            0 -> ChemistFirstItem(item)
                            lastPos -> ChemistLastItem(item)
                            else -> ChemistItem(item)
                        }
                    }?.let {
                        // The adapter must be changed on the main thread, while this block runs on
                        // IO.
                        withContext(Dispatchers.Main) {
                            adapter.updateItems(it, true)
                            adapter.refresh()
                        }
                    }

                }
                // The message is returned whether or not it is "OK"; it is null if the response or
                // its message is absent.
                code.response?.message
            } catch (e: Exception) {
                // Network and parse failures become null, which preparingData reports as an error.
                null
            }
        }
    }

    private fun preparingData(useCache: Boolean) {
        CoroutineScope(Dispatchers.Main + viewJob).launch {
            swipe.isRefreshing = true
            isLoading = true
            val message = async(Dispatchers.IO) {
                return@async fetchData(useCache)
            }
            try {
                // A missing message is handled as an error
                message.await()!!.let {
                    // The check is case-sensitive; any message not starting with "OK" is shown to
                    // the user as it stands.
                    if (!it.startsWith("OK", ignoreCase = false)) {
                        AppUtils.showMessage(context, it)
                    }
                }
                adapter.refresh()
            } catch (e: Exception) {
                // Cancellation from viewJob must propagate, and the lines after this block will
                // not run, so isLoading is reset here.
                if (e is CancellationException) {
                    isLoading = false
                    throw e
                }
                // This also covers a null message, since the !! above throws on it.
                AppUtils.showMessage(context, getString(R.string.error_occurred))
            }
            swipe.isRefreshing = false
            isLoading = false
        }
    }


    companion object {
        @JvmStatic
        val TAG: String = DoctorChemistListFragment::class.java.name

        @JvmStatic
        val KEY_DATA: String = "data"
    }

}
