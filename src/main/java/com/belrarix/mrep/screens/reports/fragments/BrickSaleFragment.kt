/*
 * Shows a sales report for one month, grouped by distributor, then brick or chemist, then product,
 * for the representatives, teams and distributors chosen before the screen opens. onCreate reads
 * the arguments and the shared SelectionStore. loadData starts a coroutine that runs fetchData off
 * the main thread; fetchData posts the request, saves a history record and then, on the main
 * thread, keeps the raw response and calls bindData to rebuild both the list and the picker
 * options. The designation icon opens a multi-select picker, and its choice filters that stored
 * response again without a new request.
 */
package com.belrarix.mrep.screens.reports.fragments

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
import butterknife.OnClick

import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.deserialize.BrickSaleResponse
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.fragments.BaseListFragment
import com.belrarix.mrep.serialize.PostHistoryEvent
import com.belrarix.mrep.serialize.RequestBrickSale
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.UniqueIdUtil

import dialogs.ListPickerDialog

import network.NetworkAccess
import network.ServerUrls

import adapters.BrickChemistSaleItem
import adapters.BrickSaleAdapter
import adapters.DistributorSaleItem
import adapters.LastProductSaleItem
import adapters.ProductSaleItem
import adapters.SaleListItem

import selection.SelectionStore

import com.google.gson.Gson

import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

class BrickSaleFragment : BaseListFragment() {
    override fun showFab(): Boolean = false

    @BindView(R.id.image_view_employee_list)
    lateinit var imageViewEmployeeList: ImageView

    @BindView(R.id.image_view_designation_list)
    lateinit var imageViewDesignationList: ImageView

    @BindView(R.id.text_view_representatives)
    lateinit var textViewRepresentatives: TextView

    @BindView(R.id.text_view_month)
    lateinit var textViewMonth: TextView
    /**
     * Both lists come from SelectionStore. Names and codes are built from the parent list only
     * when both lists are non-empty.
     */
    private var mListRepresentatives: List<SingleItem>? = null
    private var mListParentRepresentatives: List<SingleItem>? = null
    private var mListSelectedTeams: List<SingleItem>? = ArrayList()
    private var mListSelectedDistributor: List<SingleItem>? = ArrayList()
    /**
     * mMonth is passed to Joda DateTime, which counts months from 1, so it must be 1 to 12.
     */
    private var mMonth = 0
    private var mStartDay = 1
    /**
     * mEndDay and mStartDay must be valid days of mMonth. A day such as 31 in a 30-day month makes
     * DateTime throw, and the error message is then shown to the user.
     */
    private var mEndDay = 1
    private var mYear = 0
    private var mMonthFormatted: String? = null
    private val mListRepresentativesNames = ArrayList<String>()
    private val mListRepresentativesCodes: MutableList<Int> = ArrayList<Int>()
    private val mData: MutableList<SaleListItem> = ArrayList<SaleListItem>()
    private val mAdapter = BrickSaleAdapter()
    /**
     * Picks the brickwise or chemistwise endpoint and the picker title. It is read with !!, so it
     * must not be null.
     */
    private var isBrick: Boolean? = true
    /**
     * Holds the last server data so a filter change can rebind without another request.
     */
    private var orignalData: List<BrickSaleResponse.DataItem>? = null
    /**
     * An empty list means no filter, so every brick or chemist is shown.
     */
    private var mBrickChemistFilter: List<SingleItem> = ArrayList()
    /**
     * Options for the picker. bindData fills it only when called with rebindInitial true.
     */
    private var mBrickChemist: MutableList<SingleItem> = ArrayList<SingleItem>()

    /**
     * Fills the list with distributor, brick/chemist and product rows along with their sale totals
     */
    private fun bindData(list: List<BrickSaleResponse.DataItem>?, rebindInitial: Boolean) {
        // Rebuilds mData from scratch on each call. Example: a distributor has B1 with products
        // worth 10 and 5, and B2 is filtered out. That gives one distributor row worth 15, then B1
        // worth 15, then its two product rows.
        mData.clear()
        if (list != null) {
            for (item in list) {
                val rows = ArrayList<SaleListItem>()

                val distributor =
                    DistributorSaleItem(item.distributorName, item.distributorId.toString())

                var unitTotal = 0.0
                var valueTotal = 0.0

                rows.clear()

                var haveBrickFound = false

                // A null brick or chemist list gives an empty loop. The distributor then has no
                // matching rows and is left out.
                for (b in item.brickChemistSaleData.orEmpty()) {
                    val bc = BrickChemistSaleItem(b.itemName, b.itemId, itemDetail = b.itemDetail)


                    if (rebindInitial) {
                        // An id that appears under several distributors is added only once,
                        // so the picker lists it a single time.
                        if (mBrickChemist.none { TextUtils.equals(it.referenceId, b.itemId) })
                            mBrickChemist.add(SingleItem(b.itemId, b.itemName))
                    }
                    val valid = haveBrickOrChemist(b.itemId)

                    // Once one brick passes the filter this stays true, so the distributor is
                    // shown.
                    if (!haveBrickFound) {
                        haveBrickFound = valid
                    }


                    if (valid) {
                        rows.add(bc)

                        var itemValue = 0.0
                        var itemUnits = 0.0

                        // Null when there is no product list. The loop is then empty and no
                        // product row is marked as last.
                        val lastIndex = b.productSaleData?.size
                        for ((index, qtt) in b.productSaleData.orEmpty().withIndex()) {
                            // Both saleValue and saleUnits must be non-null here.
                            itemValue += qtt.saleValue!!
                            itemUnits += qtt.saleUnits!!

                            // Only the final product of each brick or chemist becomes a
                            // LastProductSaleItem.
                            if (index == lastIndex?.minus(1))
                                rows.add(LastProductSaleItem(qtt))
                            else
                                rows.add(ProductSaleItem(qtt))

                        }

                        bc.saleValue = itemValue
                        bc.saleUnits = itemUnits

                        valueTotal += itemValue
                        unitTotal += itemUnits
                    }
                }

                distributor.saleValue = valueTotal
                distributor.saleUnits = unitTotal

                // Distributor totals cover only the bricks that passed the filter.
                if (haveBrickFound) {
                    this.mData.add(distributor)
                    this.mData.addAll(rows)
                }

            }
        }

        mAdapter.setItems(mData, true)

    }

    /**
     * Returns true when no filter is set. Otherwise it matches on referenceId, and
     * TextUtils.equals treats two nulls as equal.
     */
    private fun haveBrickOrChemist(itemId: String?): Boolean {
        if (mBrickChemistFilter.isEmpty())
            return true

        return mBrickChemistFilter.any { TextUtils.equals(it.referenceId, itemId) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        val bundle = arguments
        if (bundle != null) {

            val store = SelectionStore
            mListRepresentatives = store.selection.representatives
            mListParentRepresentatives = store.selection.selectedRepresentatives
            // The teams and distributors come from the arguments, read with the companion keys.
            // The representatives come from the shared store.
            mListSelectedTeams = bundle.getParcelableArrayList(KEY_TEAMS)
            mListSelectedDistributor = bundle.getParcelableArrayList(KEY_DISTRIBUTORS)
            mMonth = bundle.getInt("Month", 0)
            mYear = bundle.getInt("Year", 0)
            mStartDay = bundle.getInt("StartDay", 1)
            mEndDay = bundle.getInt("EndDay", 0)
            mMonthFormatted = bundle.getString("MonthFormatted")
            isBrick = bundle.getBoolean(BrickSaleFilterFragment.getKeyType())

        }

        if (mListRepresentatives != null && mListRepresentatives?.isNotEmpty() == true) {
            if (mListParentRepresentatives != null && mListParentRepresentatives?.isNotEmpty() == true) {
                mListRepresentativesNames.clear()
                mListRepresentativesCodes.clear()
                // Names and codes are filled in the same order, so index i in both refers to one
                // representative. title and value must be non-null.
                for (singleItem in mListParentRepresentatives!!) {
                    mListRepresentativesNames.add(singleItem.title!!)
                    mListRepresentativesCodes.add(singleItem.value!!)
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, it: Bundle?): View {

        val view = inflater.inflate(
            R.layout.fragment_brick_sale, container, false
        )
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, it: Bundle?) {
        super.onViewCreated(view, it)


        // Only the designation icon is shown, and it acts as the brick or chemist filter button.
        imageViewEmployeeList.setVisibility(View.GONE)
        imageViewDesignationList.setVisibility(View.VISIBLE)
        imageViewDesignationList.contentDescription = getString(if (isBrick!!) R.string.choose_bricks else R.string.choose_chemists)


        // The period and representatives header is filled only under the same condition as the
        // name list in onCreate.
        if (mListRepresentatives != null && mListRepresentatives?.isNotEmpty() == true) {
            if (mListParentRepresentatives != null && mListParentRepresentatives?.isNotEmpty() == true) {
                textViewMonth.setText(
                    getString(
                        R.string.month_vars,
                        mMonthFormatted,
                        mStartDay,
                        mEndDay
                    )
                )

                textViewRepresentatives.setText(
                    getString(
                        R.string.representatives_var,
                        TextUtils.join(
                            ", ",
                            mListRepresentativesNames
                        )
                    )
                )
                textViewRepresentatives.setText(
                    getString(
                        R.string.representatives_var,
                        TextUtils.join(
                            ", ",
                            mListRepresentativesNames
                        )
                    )
                )

            }
        }


    }

    override fun setAdaptor() {
        mAdapter.setEmptyView(empty)
        list.setAdapter(mAdapter)
    }

    /**
     * Returns the server message, which is "OK" on success, or a localized error string. loadData
     * shows any result that is not "OK".
     */
    private suspend fun fetchData(): String? = withContext(Dispatchers.IO) {
        // These dates are built outside the try, so an invalid date throws out of fetchData and is
        // caught in loadData instead.
        val startDate =
            DateTime(mYear, mMonth, mStartDay, 0, 0)
                .toString("yyyy-MM-dd")
        val endDate =
            DateTime(mYear, mMonth, mEndDay, 0, 0)
                .toString("yyyy-MM-dd")
        var url = ""

        //choose bricks api or chemist api
        if (isBrick!!)
            url = ServerUrls.getBaseUrl(App.getAppContext()) + "reports/brickwisesale"
        else
            url = ServerUrls.getBaseUrl(App.getAppContext()) + "reports/chemistwisesale"

        try {

            // Empty when onCreate did not fill the codes, so no employees are sent.
            val reps = mListRepresentativesCodes.toList()
            // Duplicate teams and distributors are dropped by referenceId before the request is
            // sent.
            val teams = mListSelectedTeams?.distinctBy { it.referenceId }
                ?.map { it.referenceId }

            val dist = mListSelectedDistributor?.distinctBy { it.referenceId }
                ?.map { it.referenceId }
            val requestData = RequestBrickSale(
                employees = reps,
                teams = teams,
                distributors = dist,
                startDate = startDate,
                endDate = endDate
            )

            val requestBody = Gson().toJson(
                requestData
            )
            // A history record of the request. Its response is set below before it is saved to the
            // local database.
            val history = PostHistoryEvent.HistoryEvents(
                UniqueIdUtil.newUuid(),
                url,
                supportTitle,
                AppUtils.getLoginData().employeeId,
                requestBody,
                null,
                "Android - 2.9.41",
                DateUtils.formatNow()
            )
            val result =
                NetworkAccess.postData(
                    App.getAppContext(),
                    url,
                    requestBody
                )

            val response = Gson().fromJson(result.response, BrickSaleResponse::class.java)

            // A missing message makes isOk null. The !! then throws, and the catch below turns
            // that into the error string.
            val isOk = response.response?.message?.equals("OK")
            if (!isOk!!)
                history.response = response.response.errorDetail
            else
                history.response = response.response.message

            AppDb.getInstance().historyEventDao().insert(history)

            // The lists are changed on the main thread because the adapter reads them.
            // mBrickChemist is cleared so that bindData with true rebuilds the picker options from
            // this response alone.
            withContext(Dispatchers.Main) {
                this@BrickSaleFragment.mData.clear()
                this@BrickSaleFragment.mBrickChemist.clear()
                this@BrickSaleFragment.orignalData = response.data
                bindData(response.data, true)
            }

            response.response.message

        } catch (e: Exception) {
            // Any failure in the request, parsing or database insert ends up here.
            App.getAppContext().getString(R.string.error_occurred)
        }
    }


    @OnClick(R.id.image_view_designation_list)
    fun onClickView() {
        showFilterDialog()
    }



    /**
     * The picker offers the options gathered by the last fetch.
     */
    private fun showFilterDialog() {
        val pickerReps = ListPickerDialog(context)
        // The selection becomes the filter and rebinds with rebindInitial false, so the option
        // list stays the same.
        pickerReps.setOnItemsSelectedListener { dialogInterface, selectedItems ->
            mBrickChemistFilter = selectedItems
            bindData(this.orignalData, false)
            mAdapter.notifyDataSetChanged()
        }
        pickerReps.showMulti(
            mBrickChemist, getString(if (isBrick!!) R.string.choose_bricks else R.string.choose_chemists).uppercase(
                Locale.getDefault()
            )
        )
    }

    /**
     * The refresh spinner stays on until the fetch has finished or failed.
     */
    override fun loadData() {

        viewLifecycleOwner.lifecycleScope.launch {

            swipe.isRefreshing = true

            val data = async(Dispatchers.IO) {
                fetchData()
            }

            try {
                // Exceptions from fetchData outside its own try, such as an invalid date, reach
                // the catch below.
                val r = data.await()

                if (r != "OK")
                    AppUtils.showMessage(context, r)

                mAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                AppUtils.showMessage(context, getString(R.string.error_occurred))
            }

            swipe.isRefreshing = false
        }
    }

    companion object {
        /**
         * Argument keys read in onCreate, along with "Month", "Year", "StartDay", "EndDay",
         * "MonthFormatted" and the type key from BrickSaleFilterFragment.
         */
        const val KEY_DISTRIBUTORS = "Distributor"
        const val KEY_TEAMS = "Teams"
        val TAG: String = BrickSaleFragment::class.java.name


        @JvmStatic
        fun newInstance(bundle: Bundle): BrickSaleFragment {
            val fragment = BrickSaleFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
