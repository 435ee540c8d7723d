/*
 * Shows the detail of one obligation as a list of rows plus a line chart of units sold per date.
 * onCreate reads the parcelled DataItem and start year from the arguments, and onViewCreated sets
 * up the chart and list before calling loadData. loadData runs fetchData, which builds the rows
 * and fills the adapter's products and chemists maps, then calculateCombinedData, which reads
 * those maps to sum sales by date before bind draws the result. When the adapter reports a change
 * through onChangedChartData, only the chart is recomputed. The date keys kept in values by
 * generateLineData become the x-axis labels in bind, so generateLineData must run before bind.
 */
package com.belrarix.mrep.screens.reports.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.ViewUtils
import obligation.AxisLabelFormatter
import obligation.ChemistHeader
import obligation.ChemistItem
import obligation.ChemistItemLast
import obligation.ItemChartHolder
import obligation.SaleDetailItem
import obligation.ObligationAdapter
import obligation.ObligationHeaderItem
import obligation.ProductHeader
import obligation.ProductItem
import obligation.ProductItemLast
import prefs.AppPrefs
import decoration.SpacingItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.TreeMap
import java.util.TreeSet

class ObligationSaleDetailFragment : Fragment(),  ObligationAdapter.ChartChangeListener{
    @BindView(R.id.swipe)
    @JvmField
    var swipe: SwipeRefreshLayout? = null

    @BindView(R.id.list)
    @JvmField
    var list: RecyclerView? = null

    @BindView(R.id.chart)
    @JvmField
    var mChart: LineChart? = null

    @BindView(R.id.fab)
    @JvmField
    var fab: FloatingActionButton? = null
    @BindView(R.id.empty)
    @JvmField
    var empty: TextView? = null
    /**
     * Stays null when the fragment has no arguments; fetchData then adds no rows and the chart is
     * cleared.
     */
    private var mItem: ObligationHistoryListResponse.DataItem? = null
    var mItemChart = ItemChartHolder()
    /**
     * Replaced with the keys of the last map passed to generateLineData, so labels line up with
     * the entry x indices.
     */
    private  var values: Set<String> = TreeSet<String>()
    private var mAdaptor: ObligationAdapter = ObligationAdapter()
    /**
     * Filled once by fetchData and handed to submitList; never cleared here.
     */
    private val mData = ArrayList<SaleDetailItem>()
    /**
     * Defaults to the current year and is replaced by the KEY_START_YEAR argument in onCreate.
     */
    private var mStartYear = AppPrefs.getCurrentTime().getYear()

    // Registers the product with the adapter; the last product gets its own row type
    private fun addProductItem(
        index: Int,
        count: Int,
        item: ObligationHistoryListResponse.ProductsItem?
    ) {
        // The !! throws when the item or its id is null; fetchData's catch absorbs it and stops
        // adding rows.
        mAdaptor.products[item?.productReferenceId!!] = item
        if (index == count - 1) {
            mData.add(ProductItemLast(item))
        } else {
            mData.add(ProductItem(item))
        }
    }

    // Registers the chemist with the adapter; the last chemist gets its own row type
    private fun addProductItem(
        index: Int,
        count: Int,
        item: ObligationHistoryListResponse.ChemistsItem?
    ) {
        mAdaptor.chemists[item?.chemistReferenceId!!] = item
        if (index == count - 1) {
            mData.add(ChemistItemLast(item))
        } else {
            mData.add(ChemistItem(item))
        }
    }

    /**
     * X values are positions 0, 1, 2… in the map's iteration order, not dates. For example, keys
     * "a" and "b" with values 3 and 5 give entries (0,3) and (1,5). Every value must be non-null
     * for the !! to pass.
     */
    private fun generateLineData(map: Map<String, Long?>): LineData? {
        val d = LineData()
        val entries = ArrayList<Entry>()
        var index = 0
        values = map.keys
        for (k in map.keys) {
            entries.add(Entry(index++.toFloat(), map[k]!!.toFloat()))
        }
        val ds = LineDataSet(entries, "Units")
        ds.color = Color.parseColor("#e64a19")
        ds.lineWidth = 2.5f
        ds.setCircleColor(Color.parseColor("#e64a19"))
        ds.circleRadius = 5f
        ds.valueTextColor = Color.WHITE
        ds.mode = LineDataSet.Mode.CUBIC_BEZIER
        ds.axisDependency = YAxis.AxisDependency.LEFT
        d.addDataSet(ds)
        return d
    }



    /**
     * A null argument clears the chart. Otherwise the x maximum is padded by half a step to match
     * the −0.5 minimum set in initChart. For example, three dates give xMax 2, so the axis ends at
     * 2.5.
     */
    fun bind(data: LineData?) {
        if (data == null) {
            mChart?.clear()
        } else {
            val xAxis = mChart?.xAxis

            xAxis?.setAxisMaximum(data.xMax + 0.5f)
            xAxis?.valueFormatter = AxisLabelFormatter(ArrayList(values))

            mChart?.setData(data)
        }

        mChart?.invalidate()
    }

    fun initChart() {
        val desc = mChart?.description
        desc?.isEnabled = false
        val rightAxis = mChart?.axisRight
        rightAxis?.setDrawGridLines(false)
        // Both y axes start at zero, so unit counts are never drawn below the baseline.
        rightAxis?.setAxisMinimum(0f)
        val leftAxis = mChart?.axisLeft
        leftAxis?.setDrawGridLines(false)
        leftAxis?.setAxisMinimum(0f)
        val xAxis = mChart?.xAxis
        xAxis?.position = XAxis.XAxisPosition.BOTTOM
        xAxis?.setAxisMinimum(-0.5f)
        xAxis?.labelRotationAngle = 320f
        xAxis?.textColor = ViewUtils.getThemeColor(
            App.getAppContext(),
            ViewUtils.THEME_TEXT_COLOR
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // The "data" key must match the one written in newInstance.
            mItem = bundle.getParcelable("data")
            mStartYear = bundle.getInt(KEY_START_YEAR, AppPrefs.getCurrentTime().getYear())
        }
        // Lets the adapter call onChangedChartData so the chart is recomputed.
        mAdaptor.setChartChangeListener(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view =
            inflater.inflate(R.layout.fragment_obligation_sale, container, false)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initChart()
        // Pull-to-refresh gestures are off; swipe serves only as the loading spinner in loadData.
        swipe?.isEnabled = false
        list?.layoutManager = LinearLayoutManager(context)
        list?.addItemDecoration(SpacingItemDecoration())
        mAdaptor.setEmptyView(empty)
        mAdaptor.setStartYear(mStartYear)
        list?.adapter = mAdaptor
        // Called only after the adapter is attached, because loadData submits rows to it.
        loadData()
    }
    /**
     * Pairs every product key with every chemist key and scans lastMonthSale for entries whose ids
     * match both. The units of each of those sales are added into unitsByDate under the sale date.
     * For example, two matching sales on the same date with 4 and 6 units give 10. The TreeMap
     * keeps dates in sorted string order. The result is null when nothing matched, so bind clears
     * the chart.
     */
    suspend fun calculateCombinedData(): LineData?  = withContext(Dispatchers.Default) {

        val unitsByDate : MutableMap<String, Long?> = TreeMap()

        for(product in mAdaptor.products.keys){
            for(chemist in mAdaptor.chemists.keys){
                mItem?.lastMonthSale?.forEach {
                    if(it?.chemistReferenceId.equals(chemist) &&
                            it?.productReferenceId.equals(product) && it != null){
                       it.sale?.forEach {
                           var dayUnits = unitsByDate[it!!.date!!]
                           if(dayUnits != null){
                               dayUnits += it!!.units!!
                           }
                           else{
                               // The first sale seen for a date starts that date's total.
                               dayUnits = it!!.units?.toLong()
                           }
                           unitsByDate[it!!.date!!] = dayUnits
                       }
                    }
                }
            }
        }
        if(unitsByDate.isNotEmpty()){
            generateLineData(unitsByDate)
        }
        else {
            null
        }
    }

    fun loadData(){
        // Runs on the main thread. Any exception skips the remaining steps silently, but the
        // spinner is still turned off afterwards.
        CoroutineScope(Dispatchers.Main).launch{
            swipe?.isRefreshing = true
            try{
                // fetchData must finish first: it fills mData and the adapter maps that
                // calculateCombinedData reads.
                async(Dispatchers.Default){fetchData()}.await()
                mAdaptor.submitList(mData)
                val res2 = async(Dispatchers.Default) {
                    calculateCombinedData() }
                val res = res2.await()
                    try {
                        mItemChart.lineData = res
                        bind(mItemChart.lineData)
                        // Redraws all rows after the new chart data is stored in mItemChart.
                        mAdaptor.notifyDataSetChanged()
                    }catch(_ : Exception){}
                }
            catch (_ : Exception) {}
            swipe?.isRefreshing = false
        }
    }

    suspend fun fetchData() = withContext(Dispatchers.Default) {
        // The emptiness guard builds rows only once, so a second loadData does not duplicate them.
        if (mData.isEmpty() ) {
            try {
                if(mItem?.obligation != null){
                    mData.add(ObligationHeaderItem(mItem?.obligation!!))
                }
                if(mItem?.products != null){
                    for (i in mItem?.products!!.indices) {
                        val item: ObligationHistoryListResponse.ProductsItem? =
                            mItem?.products!![i]
                        // A header is added only before the first item, so an empty product list
                        // gets no header.
                        if (i == 0) {
                            mData.add(ProductHeader())
                        }
                        // The size is passed so the last product gets the ProductItemLast row.
                        addProductItem(i, mItem?.products!!.size, item)
                    }
                }
                if(mItem?.chemists != null){
                    for (i in mItem?.chemists!!.indices) {
                        val item: ObligationHistoryListResponse.ChemistsItem? = mItem?.chemists!![i]
                        if (i == 0) {
                            mData.add(ChemistHeader())
                        }
                        // Resolves to the ChemistsItem overload, which fills the chemists map.
                        addProductItem(i, mItem?.chemists!!.size, item)
                    }
                }
            }catch(_ : Exception){
            }
        }
    }

    /**
     * Recomputes and redraws only the chart; the list rows are left unchanged. Errors are dropped
     * silently.
     */
    override fun onChangedChartData() {
        CoroutineScope(Dispatchers.Main).launch {
                  try{
                      val res2 = async(Dispatchers.Default) {
                          calculateCombinedData() }
                      val res = res2.await()
                      mItemChart.lineData = res
                      bind(mItemChart.lineData)
                  }catch(_ : Exception){}

        }
    }

    companion object {
        /**
         * Exposes the private KEY_START_YEAR constant to callers outside the class.
         */
        val keyStartYear: String
            get() = KEY_START_YEAR

        private const val KEY_START_YEAR = "startYear"

        @JvmStatic
        fun newInstance(
            data: ObligationHistoryListResponse.DataItem, position: Int
        ): ObligationSaleDetailFragment {
            val fragment = ObligationSaleDetailFragment()
            val bundle = Bundle()
            bundle.putParcelable(
                "data",
                data
            )
            // The position argument is stored under the start-year key, and onCreate reads it back
            // as mStartYear.
            bundle.putInt(
                keyStartYear,
                position
            )
            fragment.arguments = bundle
            return fragment
        }
    }
}
