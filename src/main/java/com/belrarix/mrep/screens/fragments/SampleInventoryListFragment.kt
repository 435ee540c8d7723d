/*
 * Shows a stock list of samples or gifts, read from the server or from the local database
 * depending on the current user's designation level. loadData reads the "gifts" extra and runs one
 * of four fetch methods on the IO dispatcher. Each fetch method builds a flat list of header and
 * row items and hands it to the shared adapter on the main thread. The two network methods store a
 * history event before the request and update it with the server's message afterwards. loadData
 * then uses the returned code to decide between showing a message and refreshing the adapter.
 */
package com.belrarix.mrep.screens.fragments

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.SamplesInventoryResponse
import com.belrarix.mrep.serialize.Gifts
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkAccess
import network.ServerUrls
import adapters.HeaderItem
import adapters.ItemRow
import adapters.ListAdapter
import org.joda.time.DateTime

class SampleInventoryListFragment: BaseListFragment() {
    /**
     * Chooses gift stock over sample stock. It is re-read from the intent extras on each load.
     */
    var isGifts: Boolean = false
    /**
     * The four fetch methods share this adapter, and each call to setItems replaces what the
     * previous load showed.
     */
    val mAdapter = ListAdapter()
    companion object {
        val TAG: String = SampleInventoryListFragment::class.java.name
    }

    override fun showFab(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

    }

    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.adapter = mAdapter
    }

    override fun loadData() {
        // getBoolean gives false when the key is absent. If the activity, intent or extras are
        // null, isGifts keeps its previous value.
        activity?.intent?.extras?.getBoolean("gifts")?.also {
            isGifts = it
        }
        viewLifecycleOwner.lifecycleScope.launch {
            swipe.isRefreshing = true
            // A designation level above 1 goes to the server, and 1 or below reads the local
            // tables. For example, level 2 with isGifts false calls fetch().
            val resp = async(Dispatchers.IO) {
                 if (!isGifts) {
                    if (AppSettings.getCurrentUser().designationLevel > 1) {
                        fetch()
                    } else {
                        fetchDb()
                    }
                }
                else {
                    if (AppSettings.getCurrentUser().designationLevel > 1) {
                       fetchGifts()
                    } else {
                        fetchDbGifts()
                    }
                }
            }
            // The network fetches catch their own exceptions, but the database fetches do not. A
            // database failure lands here, so the indicator is cleared and no message is shown.
            val response = try {
                resp.await()
            } catch (e: Exception) {
                swipe.isRefreshing = false;return@launch
            }
            try {
                // The code comes from the fetch result. A body message other than "OK" is returned
                // as an error code with its message.
                if (response.responseCode != 200) {
                    AppUtils.showMessage(context,response.response)
                } else {
                    mAdapter.refresh()
                }
            } catch (e: Exception) {
                // failures while showing the result are ignored
            }
            swipe.setRefreshing(false)
        }
    }
    /**
     * The URL carries the employee id, territory code and today's date. On a body message of "OK"
     * the items are set and the raw network response is returned, so its transport code decides
     * the outcome in loadData. Any other message gives 400 with errorDetail, or the generic error
     * text when errorDetail is null.
     */
    suspend fun fetch(): InternalResponse = withContext(Dispatchers.IO){
        val url = ServerUrls.getBaseUrl(App.getAppContext()) + "products/sample/stock/position?employee=" + AppSettings.getCurrentUser().employeeId + "&tCode=" + AppSettings.getCurrentUser().territoryCode + "&date=" + DateUtils.formatDate(DateTime.now())

        try {
            var uniqueId = UniqueIdUtil.newUuid()
            // The event is inserted before the request, so an attempt that throws stays recorded
            // without a response.
            val e = PostHistoryEvent.HistoryEvents(uniqueId,url,supportTitle,AppUtils.getLoginData().employeeId,null,null, "Android - 2.9.41", DateUtils.formatNow())
            AppDb.getInstance().historyEventDao().insert(e)
            val response = NetworkAccess.get(url)
            val responseBody = Gson().fromJson(response.response, SamplesInventoryResponse::class.java)
        if (TextUtils.equals(responseBody.response?.message, "OK")) {
            val list = mutableListOf<Any>()
            responseBody.data?.forEach {
                // Each product adds two entries, a header with its name and then its row. Three
                // products therefore give six items.
                list.add(HeaderItem(it?.productName))
                list.add(ItemRow(it))
            }
            // Items are set here on the main thread. The refresh happens later in loadData, only
            // on a 200.
            withContext(Dispatchers.Main) { mAdapter.setItems(list, true) }
                e.response = responseBody.response?.message
                AppDb.getInstance().historyEventDao().update(e)
        } else {
            e.response = responseBody.response?.errorDetail
            AppDb.getInstance().historyEventDao().update(e)
            return@withContext InternalResponse(400, responseBody.response?.errorDetail ?: getString(R.string.error_occurred))
        }
            // If the body says "OK" but the transport code is not 200, the items are already set,
            // but loadData shows the raw body text instead of refreshing.
            response
        } catch (e: Exception) {
            // Network, parsing and null-body failures all end here as 400 with the generic text,
            // and the history event keeps no response.
            val msg= getString(R.string.error_occurred)
            InternalResponse(400, msg)
        }
    }
    /**
     * Null rows are dropped. The result is always 200 "OK", even for an empty table, which clears
     * the list.
     */
    suspend fun fetchDb(): InternalResponse= withContext(Dispatchers.IO) {
            val list = mutableListOf<Any>()
            AppDb.getInstance().sampleInventoryDao().getSortedItems().filterNotNull().forEach {
                list.add(HeaderItem(it.productName))
                list.add(ItemRow(it))
            }
            withContext(Dispatchers.Main) { mAdapter.setItems(list, true) }
            InternalResponse(200, "OK")
    }
    /**
     * Each gift is copied into a sample DataItem so ItemRow can show it with the same fields, with
     * brandId placed in productId. A null result from loadAllGifts leaves the list empty, and the
     * empty list still replaces the adapter's items.
     */
    private suspend fun fetchDbGifts(): InternalResponse= withContext(Dispatchers.IO) {
        val list = mutableListOf<Any>()
        AppDb.getInstance().giftDao().loadAllGifts(true)?.forEach {
            list.add(HeaderItem(it.giftName))
            val item = SamplesInventoryResponse.DataItem()
            item.productName = it.giftName
            item.closingStock = it.closingStock
            item.openingBalance = it.openingBalance
            item.issuedStock = it.issuedStock
            item.productId = it.brandId
            item.receivedStock = it.receivedStock
            list.add(ItemRow(item))
        }
        withContext(Dispatchers.Main) { mAdapter.setItems(list, true) }
        InternalResponse(200, "OK")
    }

/**
 * Follows the same steps as fetch, but only the employee id is sent. Gifts is parsed instead, and
 * on failure the body's message, not errorDetail, is returned.
 */
suspend fun fetchGifts(): InternalResponse = withContext(Dispatchers.IO){
    val url = ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/giftngiveaways-stock?employee=" + AppSettings.getCurrentUser().employeeId

    try {
        var uniqueId = UniqueIdUtil.newUuid()
        val e = PostHistoryEvent.HistoryEvents(uniqueId,url,supportTitle,AppUtils.getLoginData().employeeId,null,null, "Android - 2.9.41", DateUtils.formatNow())
        AppDb.getInstance().historyEventDao().insert(e)
        val response = NetworkAccess.get(url)
        val responseBody = Gson().fromJson(response.response, Gifts::class.java)
        if (TextUtils.equals(responseBody.response?.message, "OK")) {
            val list = mutableListOf<Any>()
            responseBody.data?.forEach {
                list.add(HeaderItem(it?.giftName))
                val item = SamplesInventoryResponse.DataItem()
                item.productName = it.giftName
                item.closingStock = it.closingStock
                item.openingBalance = it.openingBalance
                item.issuedStock = it.issuedStock
                item.productId = it.brandId
                item.receivedStock = it.receivedStock
                list.add(ItemRow(item))
            }
            withContext(Dispatchers.Main) { mAdapter.setItems(list, true) }
            e.response = responseBody.response?.message
            AppDb.getInstance().historyEventDao().update(e)
        } else {
            e.response = responseBody.response.message
            AppDb.getInstance().historyEventDao().update(e)
            return@withContext InternalResponse(400, responseBody.response?.message ?: getString(R.string.error_occurred))
        }
        response
    } catch (e: Exception) {
        val msg= getString(R.string.error_occurred)
        InternalResponse(400, msg)
    }
}

}
