/*
 * Shows one sample or gift consignment passed in the fragment arguments and lets the user confirm
 * receipt of it or reject it. onCreate reads the consignment and the gift flag. loadData shows
 * only a header for gifts, or for samples fetches detail rows into mAdapter and then reveals the
 * notes and buttons according to mIsAllowed. The button clicks go to saveConfirm, which posts
 * through request or rejectRequest, writes the server message into a history event row and leaves
 * the screen on "OK". The fetch and post paths each insert a history event before the network call
 * and update it afterwards.
 */
package com.belrarix.mrep.screens.fragments

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.InternalResponse
import com.belrarix.mrep.deserialize.RequestSampleConfirm
import com.belrarix.mrep.deserialize.RequstGiftConfirm
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.deserialize.SampleTrackingListResponse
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
import app.tracking.items.DetailItem
import app.tracking.items.FooterItem
import app.tracking.items.HeaderItem
import app.tracking.items.ListHeaderItem
import app.tracking.items.TrackingAdapter
import com.google.gson.Gson

class SampleTackingDetailFragment : BaseListFragment() {
    /**
     * Holds the list header, header, detail and footer items. setAdaptor binds it to the list, and
     * it is filled by fetch for samples or by loadData for gifts.
     */
    val mAdapter: TrackingAdapter = TrackingAdapter()
    /**
     * Read from the arguments and null when no parcel was given. Every use goes through safe
     * calls, so a null consignment turns into null request fields, or into the text "null" inside
     * the fetch URL.
     */
    var consignment: SampleTrackingListResponse.DataItem? = null
    /**
     * Chooses the post endpoint and the payload type, and decides whether loadData calls the
     * server at all.
     */
    var isGifts: Boolean = false

    /**
     * Created on the first showProgressDialog call and reused after that.
     */
    private var mProgressDialog: ProgressDialog? = null
    /**
     * Set by fetch from the server's isAllowed flag. loadData reads it to show either the notes
     * and reject button with save, or save alone.
     */
    private var mIsAllowed = false

    @BindView(R.id.button_delete_sample)
    lateinit var mButtonDelete: Button

    @BindView(R.id.button_save_sample)
    lateinit var mButtonSave: Button

    @BindView(R.id.notes_sample)
    lateinit var mNotes: TextView

    @BindView(R.id.notes_cards_sample)
    lateinit var mNotesLayout: LinearLayout

    /**
     * The dialog cannot be cancelled by back or by an outside touch, so it stays up until
     * dismissDialog runs after the post.
     */
    private fun showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = ProgressDialog(context)
            mProgressDialog?.setCancelable(false)
            mProgressDialog?.setCanceledOnTouchOutside(false)
            mProgressDialog?.setMessage(getString(R.string.loading))
        }
        mProgressDialog?.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        consignment = args?.getParcelable(KEY_DATA)
        // False when the fragment has no arguments.
        isGifts = args != null && args.getBoolean(KEY_ISGIFT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_sample_tracking_detail, container, false)
        ButterKnife.bind(this, view)

        return view
    }

    @OnClick(R.id.button_delete_sample, R.id.button_save_sample)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.button_save_sample -> {
                saveConfirm(false)
            }

            // A rejection needs a note. With an empty note it sets an error on the notes field and
            // sends nothing.
            R.id.button_delete_sample -> {
                if (mNotes.getText().toString().length > 0) {
                    saveConfirm(true)
                } else {
                    mNotes.setError(null)
                    mNotes.setError(getString(R.string.reject_notes))
                }
            }
        }
    }

    /**
     * The empty view is shown while the adapter has no items.
     */
    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.setAdapter(mAdapter)
    }

    override fun showFab(): Boolean {
        return false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun dismissDialog() {
        mProgressDialog?.dismiss()
    }

    /**
     * Builds the same payload as request, stores the history event with it, posts it and returns
     * the server message. For gifts the reject flag goes out as 1 or 0 and the consignment number
     * as an Int. A non-numeric number makes toInt throw, and the catch then returns the
     * error_occurred text.
     */
    suspend fun rejectRequest(
        event: PostHistoryEvent.HistoryEvents,
        isReject: Boolean
    ): String? {
        return withContext(Dispatchers.IO) {
            val url =
                ServerUrls.getBaseUrl(App.getAppContext()) + if (isGifts) "callevents/giftngiveaway/received" else "products/sample/receiving"
            try {
                val user = AppSettings.getCurrentUser()
                var params: String
                if (isGifts) {
                    params = Gson().toJson(
                        RequstGiftConfirm(
                            AppUtils.getDeviceId(App.getAppContext()),
                            consignment?.territoryCode,
                            user.employeeId,
                            mNotes.getText().toString(),
                            if (isReject) 1 else 0,
                            consignment?.consignmentNumber?.toInt()
                        )
                    )
                } else {
                    params = Gson().toJson(
                        (RequestSampleConfirm(
                            AppUtils.getDeviceId(App.getAppContext()),
                            consignment?.consignmentNumber,
                            user.territoryCode,
                            user.employeeId,
                            mNotes.getText().toString(),
                            isReject
                        ))
                    )
                }
                // The params and URL are set before the insert, so the stored row holds the exact
                // request even if the post then fails.
                event.params = params
                event.apiName = url
                AppDb.getInstance().historyEventDao().insert(event)
                val response = NetworkAccess.postData(App.getAppContext(), url, params)
                // Gson returns null for a null body, so res?.message yields null rather than
                // throwing.
                val res = Gson().fromJson(
                    response.response,
                    Response::class.java
                )
                res?.message
            } catch (e: Exception) {
                // Any exception, including one from the database insert, becomes the localized
                // error text, which saveConfirm then shows.
                getString(R.string.error_occurred)
            }
        }
    }

    suspend fun fetch(): InternalResponse {
        return withContext(Dispatchers.IO) {
            val url =
                (ServerUrls.getBaseUrl(App.getAppContext())
                        + "products/sample/intransit/detail?employee="
                        + AppSettings.getCurrentUser().employeeId + "&Consignment="
                        + consignment?.consignmentNumber)
            // The event is inserted before the GET so a failed call still leaves a row. It is
            // updated below with the message or the errorDetail.
            val uuid = UniqueIdUtil.newUuid()
            val event = PostHistoryEvent.HistoryEvents(
                uuid,
                url,
                supportTitle,
                AppUtils.getLoginData().employeeId,
                null,
                null,
                "Android - 2.9.41",
                DateUtils.formatNow()
            )
            AppDb.getInstance().historyEventDao().insert(event)

            try {
                val response = NetworkAccess.get(url)

                val res =
                    Gson().fromJson(
                        response.response,
                        SampleTrackingListResponse::class.java
                    )

                if (TextUtils.equals(res.response?.message, "OK")) {
                    // The !! cannot fail here, because TextUtils.equals with a null message is
                    // false, so the "OK" check proves res.response is non-null.
                    mIsAllowed = res.response!!.isAllowed
                    event.response = res.response?.message
                    val items: MutableList<app.adapter.ListItem> = ArrayList()
                    // The list header always comes first. Data row 0 becomes a HeaderItem, the
                    // last row a FooterItem and the rest DetailItems. With 3 rows this gives
                    // ListHeader, Header, Detail, Footer; with 1 row only ListHeader and Header,
                    // because index 0 is tested first.
                    items.add(ListHeaderItem(consignment))
                    val size = res.data?.size
                    res.data?.forEachIndexed { index, data ->
                        if (index == 0) {
                            items.add(HeaderItem(data))
                            // Copies the first row's shipment address onto the consignment that
                            // the list header item shows.
                            consignment?.shipmentAddress = data.shipmentAddress
                        } else if (size != null && index == size - 1) {
                            items.add(FooterItem(data))
                        } else {
                            items.add(DetailItem(data))
                        }
                    }
                    // The adapter is touched on the main thread; the rest of fetch runs on IO.
                    withContext(Dispatchers.Main) { mAdapter.updateItems(items, true) }
                } else {
                    event.response = res.response?.errorDetail
                }
                AppDb.getInstance().historyEventDao().update(event)
                // On "OK" it returns the network response unchanged, so its code drives loadData.
                // Otherwise it returns 400 with the error text.
                return@withContext if (TextUtils.equals(res.response?.message, "OK")) response
                else InternalResponse(400, getString(R.string.error_occurred))
            } catch (e: Exception) {
                // Parse errors, a null parsed body or a failing update all end here as 400.
                return@withContext InternalResponse(
                    400,
                    getString(R.string.error_occurred)
                )
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun loadData() {
        // Runs in the view's lifecycle scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            swipe!!.setRefreshing(true)

            if (isGifts) {
                // Gifts skip the server. The consignment is marked as a gift, only the list header
                // is added, and the notes and both buttons are always shown.
                val demos: MutableList<app.adapter.ListItem> = ArrayList()
                consignment?.isGift = isGifts
                demos.add(ListHeaderItem(consignment))
                mAdapter.appendItems(demos)
                mAdapter.notifyDataSetChanged()
                try {
                    mNotesLayout?.setVisibility(VISIBLE)
                    mButtonDelete?.setVisibility(VISIBLE)
                    if (AppSettings.isCompany19()) {
                        mButtonDelete?.setText(getString(R.string.not_confirm))
                    }
                    // When both company checks pass, this later label replaces the earlier one.
                    if (AppSettings.isCompany28()) {
                        mButtonDelete?.setText(getString(R.string.reject))
                    }

                    mButtonSave?.setVisibility(VISIBLE)
                } catch (e: Exception) {
                    e.toString()
                }
            } else {
                try {
                    // fetch switches to IO itself, so async followed by await just runs it in
                    // order.
                    val response = async(Dispatchers.IO) {
                        fetch()
                    }.await()

                    val responseCode = response.responseCode
                    // A non-200 code shows the message. A 200 refreshes the list and picks the
                    // buttons from mIsAllowed, which fetch has already set.
                    if (responseCode != 200) {
                        AppUtils.showMessage(getContext(), response.response)
                    } else {
                        mAdapter.notifyDataSetChanged()
                        if (mIsAllowed) {
                            try {
                                mNotesLayout?.setVisibility(VISIBLE)
                                mButtonDelete?.setVisibility(VISIBLE)
                                if (AppSettings.isCompany19()) {
                                    mButtonDelete?.setText(getString(R.string.not_confirm))
                                }
                                mButtonSave?.setVisibility(VISIBLE)
                            } catch (e: Exception) {
                                e.toString()
                            }
                        } else {
                            // Without permission only save appears, so no note can be entered and
                            // no rejection sent.
                            mButtonSave?.setVisibility(VISIBLE)
                        }
                    }
                } catch (ignored: Exception) {
                }
            }
            // Also reached after a swallowed exception, so the refresh indicator always stops.
            swipe!!.setRefreshing(false)
        }
    }

    private fun saveConfirm(isReject: Boolean) {
        viewLifecycleOwner.lifecycleScope.launch {
            showProgressDialog()
            val uuid = UniqueIdUtil.newUuid()
            // The URL is null at this point; request or rejectRequest fill in the URL and params
            // and insert the row, and the update below adds the response.
            val event = PostHistoryEvent.HistoryEvents(
                uuid,
                null,
                supportTitle,
                AppUtils.getLoginData().employeeId,
                null,
                null,
                "Android - 2.9.41",
                DateUtils.formatNow()
            )
            try {
                val response = async(Dispatchers.IO) {
                    // isReject picks rejectRequest or request and is also passed through as the
                    // reject flag in the payload.
                    if (isReject) rejectRequest(
                        event,
                        isReject
                    ) else request(
                        event, isReject
                    )
                }.await()

                dismissDialog()

                // The server message, null or the error text is stored on the event row before the
                // result is checked.
                event.response = response
                AppDb.getInstance().historyEventDao().update(event)
                // Only an exact "OK" leaves the screen through the back stack; any other result,
                // null included, goes to showMessage.
                if (!TextUtils.equals(response, "OK")) {
                    AppUtils.showMessage(App.getAppContext(), response)
                } else {
                    parentFragmentManager.popBackStack()
                }
            } catch (e: Exception) {
                // The dialog is closed on failure too, so it never stays stuck on screen.
                dismissDialog()
            }
        }
    }

    /**
     * Called by saveConfirm for a confirmation; it builds the same gift or sample payload as
     * rejectRequest and returns the server message or the error text.
     */
    suspend fun request(
        event: PostHistoryEvent.HistoryEvents,
        isReject: Boolean
    ): String? {
        return withContext(Dispatchers.IO) {
            val url =
                ServerUrls.getBaseUrl(App.getAppContext()) + if (isGifts) "callevents/giftngiveaway/received" else "products/sample/receiving"
            try {
                val user = AppSettings.getCurrentUser()
                var params: String
                if (isGifts) {
                    params = Gson().toJson(
                        RequstGiftConfirm(
                            AppUtils.getDeviceId(App.getAppContext()),
                            consignment?.territoryCode,
                            user.employeeId,
                            mNotes.getText().toString(),
                            if (isReject) 1 else 0,
                            consignment?.consignmentNumber?.toInt()
                        )
                    )
                } else {
                    params = Gson().toJson(
                        (RequestSampleConfirm(
                            AppUtils.getDeviceId(App.getAppContext()),
                            consignment?.consignmentNumber,
                            user.territoryCode,
                            user.employeeId,
                            mNotes.getText().toString(),
                            isReject
                        ))
                    )
                }
                event.params = params
                event.apiName = url
                AppDb.getInstance().historyEventDao().insert(event)
                val response = NetworkAccess.postData(App.getAppContext(), url, params)
                val res = Gson().fromJson(
                    response.response,
                    Response::class.java
                )
                res?.message
            } catch (e: Exception) {
                getString(R.string.error_occurred)
            }
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate: the parcelable consignment and the gift boolean.
         */
        const val KEY_DATA: String = "data"
        const val KEY_ISGIFT: String = "isGift"
        private val TAG: String =
            SampleTackingDetailFragment::class.java.name
    }
}
