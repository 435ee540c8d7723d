/*
 * Shows either sample consignments in transit or gift and giveaway tracking, chosen by a "gifts"
 * boolean extra on the host activity's intent. setAdaptor attaches the matching adapter, and
 * loadData runs fetch or fetchGifts under the refresh spinner. Each fetch builds a URL from the
 * current user, logs a history event in the local database, does a GET, parses it with Gson, fills
 * its adapter on the main thread and writes the outcome back to the log. Failures come back as
 * code 400 and are shown as a message. Tapping an item in either list opens
 * SampleTackingDetailFragment with the item under "data" and an "isGift" flag.
 */
package com.belrarix.mrep.screens.fragments

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.GiftDetailTrackingAdapter
import com.belrarix.mrep.adapters.GiftTrackingAdapter
import com.belrarix.mrep.adapters.SampleTrackingAdapter
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.SampleTrackingListResponse
import com.belrarix.mrep.serialize.GiftTrackingListResponse
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import com.belrarix.mrep.util.AppSettings
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import com.google.gson.Gson

class SampleTackingListFragment : BaseListFragment(), SampleTrackingAdapter.OnClickItemListener {
    /**
     * Set only in onCreate from the activity extras. setAdaptor and loadData both branch on it, so
     * it picks both the adapter and the endpoint.
     */
    private var isGifts = false

    companion object {
        val TAG: String = SampleTackingListFragment::class.java.name
    }

    val mAdapter = SampleTrackingAdapter(this)
    /**
     * The gift listener copies a gift into a SampleTrackingListResponse.DataItem, so the detail
     * screen receives the same parcelable type for both modes.
     */
    private val mAdapterGift = GiftTrackingAdapter(object : GiftDetailTrackingAdapter.OnGiftClickListener {
        override fun onGiftClick(item: GiftTrackingListResponse.GiftsItem) {
            val bundle = Bundle()

            val item_ = SampleTrackingListResponse.DataItem()
            item_.displayStatus = (item.displayStatus)
            item_.productName = (item.giftName)
            item_.totalUnits = item.quantity
            item_.status = (item.status)
            item_.addedOn = (item.addedOn)
            // The numeric gift id goes in as text. For example, id 17 becomes consignmentNumber
            // "17".
            item_.consignmentNumber = (item.id.toString())

            bundle.putParcelable("data", item_)
            // Always true here, whatever isGifts holds, because only the gift adapter calls this
            // listener.
            bundle.putBoolean("isGift", true)
            getParentFragmentManager().beginTransaction()
                .replace(R.id.container, SampleTackingDetailFragment::class.java, bundle)
                .addToBackStack(null).commit()
        }
    })

    /**
     * Sample items are passed unchanged, and "isGift" mirrors the current mode.
     */
    override fun onClickItem(item: SampleTrackingListResponse.DataItem) {
        val bundle = Bundle()
        bundle.putParcelable("data", item)
        bundle.putBoolean("isGift", isGifts)
        getParentFragmentManager().beginTransaction()
            .replace(R.id.container, SampleTackingDetailFragment::class.java, bundle)
            .addToBackStack(null)
            .commit()
    }

    override fun showFab(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = getActivity()
        val intent = if (activity != null) activity.getIntent() else null
        // The bundle is null when there is no activity, intent or extras, and isGifts then stays
        // false.
        val bundle = if (activity != null && intent != null) intent.getExtras() else null
        if (bundle != null) {
            isGifts = bundle.getBoolean("gifts")
        }
    }

    override fun setAdaptor() {
        // Only the sample adapter gets the empty view.
        mAdapter.setEmptyView(empty)
        list.setAdapter(if (isGifts) mAdapterGift else mAdapter)
    }

    /**
     * Runs on the IO dispatcher. On success it returns the raw network response, and otherwise an
     * InternalResponse with code 400 and the generic error text.
     */
    suspend fun fetch(): InternalResponse {
        return withContext(Dispatchers.IO) {
            val url =
                (ServerUrls.getBaseUrl(App.getAppContext()) + "products/sample/intransit?employee=" + AppSettings.getCurrentUser().employeeId
                        + "&tCode=" + AppSettings.getCurrentUser().territoryCode)

            try {
                val logRecord = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(),
                    url,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                // Record the request in the local history log; the outcome is written back below
                AppDb.Companion.getInstance().historyEventDao().insert(logRecord)
                val response = NetworkAccess.get(url)
                val responseObj = Gson().fromJson(
                    response.response, SampleTrackingListResponse::class.java
                )
                // Success needs the message to be exactly "OK". TextUtils.equals accepts null, so
                // a missing response block falls to the else branch.
                if (TextUtils.equals(responseObj.response?.message, "OK")) {
                    withContext(Dispatchers.Main) {
                        // The adapter is changed on the main thread, and loadData later calls
                        // notifyDataSetChanged for it.
                        mAdapter.addItems(responseObj.data, true, isGifts)
                    }
                    logRecord.response = responseObj.response?.message
                    AppDb.Companion.getInstance().historyEventDao().update(logRecord)
                } else {
                    logRecord.response = responseObj.response?.errorDetail
                    AppDb.Companion.getInstance().historyEventDao().update(logRecord)
                    // Any other message comes back as an error, so the caller shows the failure.
                    return@withContext InternalResponse(400, getString(R.string.error_occurred))
                }
                // loadData checks this object's responseCode. A non-200 reply with an "OK" body
                // still has its raw body shown as a message.
                response
            } catch (e: Exception) {
                // Any exception, including a failed database insert, network error or parse
                // failure, becomes the same 400 result. If the insert throws, no request is sent.
                InternalResponse(400, getString(R.string.error_occurred))
            }
        }
    }

    /**
     * Same flow as fetch, but the URL carries only the employee id, with no territory code.
     */
    suspend fun fetchGifts(): InternalResponse {
        return withContext(Dispatchers.IO) {
            val url =
                (ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/giftngiveawayTracking?employee="
                        + AppSettings.getCurrentUser().employeeId)

            try {
                val logRecord = PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid(),
                    url,
                    supportTitle,
                    AppUtils.getLoginData().employeeId,
                    null,
                    null,
                    "Android - 2.9.41",
                    DateUtils.formatNow()
                )
                // Record the request in the local history log; the outcome is written back below
                AppDb.Companion.getInstance().historyEventDao().insert(logRecord)
                val response = NetworkAccess.get(url)
                val responseObj = Gson().fromJson(
                    response.response, GiftTrackingListResponse::class.java
                )
                if (TextUtils.equals(responseObj.response?.message, "OK")) {
                    withContext(Dispatchers.Main) {
                        // Null data or null entries are filtered out, so a missing list reaches
                        // the adapter as an empty list.
                        mAdapterGift.updateItems(
                            responseObj.data?.filterNotNull() ?: emptyList(),
                            true
                        )
                    }
                    logRecord.response = responseObj.response?.message
                    AppDb.Companion.getInstance().historyEventDao().update(logRecord)
                } else {
                    // Unlike fetch, a failure here logs the message rather than errorDetail.
                    logRecord.response = responseObj.response?.message
                    AppDb.Companion.getInstance().historyEventDao().update(logRecord)
                    return@withContext InternalResponse(400, getString(R.string.error_occurred))
                }
                response
            } catch (e: Exception) {
                InternalResponse(400, getString(R.string.error_occurred))
            }
        }
    }

    /**
     * The view lifecycle scope ties the load to the fragment's view, so the coroutine is cancelled
     * when the view is destroyed.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        val viewLifecycleOwner = getViewLifecycleOwner()
        viewLifecycleOwner.lifecycleScope.launch {
            swipe.setRefreshing(true)
            try {
                if (!isGifts) {
                    // fetch already switches to IO itself, and the deferred is awaited at once, so
                    // the load runs one step at a time.
                    val d =
                        async(Dispatchers.IO) { fetch() }

                    val response = d.await()
                    if (response.responseCode != 200) {
                        // The text shown is either the generic error string or the raw body of a
                        // non-200 reply.
                        AppUtils.showMessage(context, response.response)
                    } else {
                        // Refreshes the whole list after addItems has replaced the adapter's data.
                        mAdapter.notifyDataSetChanged()
                    }
                } else {
                    val d =
                        async(Dispatchers.IO) { fetchGifts() }

                    val response = d.await()
                    if (response.responseCode != 200) {
                        AppUtils.showMessage(context, response.response)
                    } else {
                        // The gift list is refreshed only after fetchGifts has pushed its items.
                        mAdapterGift.notifyDataSetChanged()
                    }
                }
            } catch (e: Exception) {
                // A failed load leaves the list as it was
            }
            // Runs after the try/catch, so the spinner stops whether the load succeeded or threw.
            swipe.setRefreshing(false)
        }
    }
}
