/*
 * Collects a month, year, day range, distributors (clusters or points under
 * AppSettings.isCompany37()), teams and representatives, checks them, and opens BrickSaleFragment
 * with the choices in a Bundle. onViewCreated parses fiscal years from shared preferences into
 * mData and yearLabelsList before initViews wires the views. Picking a year fills monthsList, and
 * picking a month re-centres the range bar, whose thumbs feed mSelectedFromDay and mSelectedToDay.
 * Teams and distributors come from the stock lookup request; representatives come from
 * EmployeeDownHierarchy through SelectionStore, and proceed writes them back there before
 * navigating.
 */
package com.belrarix.mrep.screens.reports.fragments

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.belrarix.mrep.R
import com.belrarix.mrep.model.ReportsApiModel
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.EmployeeDownHierarchy
import com.belrarix.mrep.screens.fragments.BaseFragment
import com.belrarix.mrep.serialize.GetFiscalYearsResponse
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.FragmentCreator
import com.belrarix.mrep.util.SeekBarRangedView
import dialogs.ListPickerDialog
import network.ApiRequest
import network.NetworkAccess
import network.ServerUrls
import org.joda.time.DateTime
import selection.SelectionState
import selection.SelectionStore
import java.text.DecimalFormat
import java.text.MessageFormat

/**
 * ButterKnife binds every view field in onCreateView, so no view field may be read before the view
 * exists.
 */
class BrickSaleFilterFragment : BaseFragment() {
    @BindView(R.id.button_proceed)
    lateinit var mButtonProceed: Button
    @BindView(R.id.edit_text_distributor)
    lateinit var mEditTextDistributor: EditText
    @BindView(R.id.edit_text_month)
    lateinit var mEditTextMonth: EditText
    @BindView(R.id.edit_text_representative)
    lateinit var mEditTextRepresentative: EditText
    @BindView(R.id.edit_text_team)
    lateinit var mEditTextTeams: EditText
    @BindView(R.id.edit_text_year)
    lateinit var mEditTextYear: EditText
    @BindView(R.id.progress_bar)
    lateinit var mProgressBar: ProgressBar
    /**
     * Thumb positions use a 0–100 scale; initRangeBar converts days to that scale with a per-day
     * fraction.
     */
    @BindView(R.id.range_bar)
    @JvmField
    var mRangeBar: SeekBarRangedView? = null
    /**
     * Zero means no range has been set yet; initViews then centres the range on today instead of
     * on the stored days.
     */
    private var mSelectedFromDay = 0
    /**
     * One-based month as Joda's monthOfYear gives it, so proceed treats 0 as "not chosen".
     */
    private var mSelectedMonth = 0
    private var mSelectedToDay = 0
    private var mSelectedYear = 0
    @BindView(R.id.text_input_layout_distributor)
    lateinit var mTextInputLayoutDistributor: TextInputLayout
    @BindView(R.id.text_input_layout_month)
    @JvmField
    var mTextInputLayoutMonth: TextInputLayout? = null
    @BindView(R.id.text_input_layout_representative)
    lateinit var mTextInputLayoutRepresentative: TextInputLayout
    @BindView(R.id.text_input_layout_team)
    lateinit var mTextInputLayoutTeam: TextInputLayout
    @BindView(R.id.text_input_layout_year)
    @JvmField
    var mTextInputLayoutYear: TextInputLayout? = null
    @BindView(R.id.text_view_error)
    @JvmField
    var mTextViewError: TextView? = null
    @BindView(R.id.text_view_from_date)
    @JvmField
    var mTextViewFromDate: TextView? = null
    @BindView(R.id.text_view_to_date)
    @JvmField
    var mTextViewToDate: TextView? = null

    @BindView(R.id.text_distributor)
    lateinit var text_distributor: TextView

    /**
     * Full option lists from the stock lookup; the mListSelected* lists below hold only what the
     * user picked.
     */
    private val mListDistributors = ArrayList<SingleItem>()
    private val mListTeams = ArrayList<SingleItem>()

    private var mListSelectedTeams  = ArrayList<SingleItem>()
    private var mListSelectedDistributor =  ArrayList<SingleItem>()
    /**
     * Set either to the user alone for designation level 1 or from SelectionStore after
     * EmployeeDownHierarchy returns.
     */
    private  var mSelectedRepresentatives: ArrayList<SingleItem>? = ArrayList()
    private var mSelectedParentRepresentatives: ArrayList<SingleItem>? = ArrayList()

    /**
     * Chooses cluster versus point wording when AppSettings.isCompany37() is true, and is
     * forwarded unchanged to the next screen.
     */
    private var isBrick: Boolean? =true

    /**
     * Filled once from the stored fiscal years; each item's value is the calendar year of that
     * fiscal year's first month.
     */
    private val yearLabelsList: ArrayList<SingleItem> = ArrayList()
    /**
     * Rebuilt on every year pick; each item carries month in value, calendar year in brand and end
     * date in description.
     */
    private val monthsList: ArrayList<SingleItem> = ArrayList()


    private var mSelectedYearLabel = ""
    private var mStartDate = ""
    private var mEndDate = ""
    companion object {
        private val TAG: String = BrickSaleFilterFragment::class.java.name
        /**
         * Argument key read in onCreate and written again into the Bundle that proceed passes on.
         */
        private val KEY_TYPE: String = "isBrick"

        fun getKeyType(): String {
            return KEY_TYPE
        }

        fun getTag(): String {
            return TAG
        }


    }
    /**
     * Builds a yyyy-MM-dd style string from the selected year and month; DecimalFormat("00") pads,
     * so month 4 and day 7 become "04" and "07".
     */
    private fun getFormattedDate(day: Int): String {
        val df = DecimalFormat("00")
        return "$mSelectedYear-${df.format(mSelectedMonth)}-${df.format(day)}"
    }

    /**
     * Places both thumbs around the given day and writes the FROM/TO labels; a maxDays1 of -1
     * means use the real length of that month.
     */
    private fun initRangeBar(year: Int, month: Int, day: Int, maxDays1: Int) {
        val c =  DateTime(year, month, day,0,0)
        var maxDays = maxDays1
        if (maxDays1 == -1) {
            // Joda gives the month's last day, e.g. 30 for a 30-day month, which becomes the 100%
            // end of the bar.
            maxDays = c.dayOfMonth().withMaximumValue().dayOfMonth
        }

        // Width of one day on the 0–100 bar, e.g. 100/30 ≈ 3.33 for a 30-day month.
        val fraction = 100f / maxDays
        // Drops the listener from any earlier call, whose fraction belonged to the previous month,
        // before the thumbs move; a fresh one is attached below.
        mRangeBar!!.setOnSeekBarRangedChangeListener(null)
        // Days 1–10 pin the start to day 1; later days start five days earlier, e.g. day 15 on a
        // 30-day month gives day 10 at 33.3.
        if (c.dayOfMonth <= 10) {
            mRangeBar!!.setSelectedMinValue(0.0f)
            mTextViewFromDate!!.text = MessageFormat.format("FROM: {0} {1}", 1, c.toString("MMM, yyyy"))
            mSelectedFromDay = 1
        } else {
            mRangeBar!!.setSelectedMinValue((c.dayOfMonth - 5) * fraction)
            mTextViewFromDate!!.text = MessageFormat.format("FROM: {0} {1}", c.dayOfMonth - 5, c.toString("MMM, yyyy"))
            mSelectedFromDay = c.dayOfMonth - 5
        }

        // Days 20 and later run to the month's end at 100; earlier days end five days later, e.g.
        // day 15 gives day 20 at 66.7.
        if (c.dayOfMonth >= 20) {
            mRangeBar!!.setSelectedMaxValue(100.0f)
            mTextViewToDate!!.text = MessageFormat.format("TO: {0} {1}", maxDays, c.toString("MMM, yyyy"))
            mSelectedToDay = maxDays
        } else {
            mRangeBar!!.setSelectedMaxValue((c.dayOfMonth + 5) * fraction)
            mTextViewToDate!!.text = MessageFormat.format("TO: {0} {1}", c.dayOfMonth + 5, c.toString("MMM, yyyy"))
            mSelectedToDay = c.dayOfMonth + 5
        }

        mRangeBar!!.setOnSeekBarRangedChangeListener(object : SeekBarRangedView.OnSeekBarRangedChangeListener {
            override fun onChanged(srb: SeekBarRangedView, min: Double, max: Double) {}

            override fun onChanging(srb: SeekBarRangedView, min: Double, max: Double) {
                // Converts positions back to days, e.g. 33.3/3.33 rounds to 10; anything below one
                // day's width counts as day 1, so the start day is never 0.
                mSelectedFromDay = if (min < fraction) 1 else Math.round(min / fraction).toInt()
                mSelectedToDay = Math.round(max / fraction).toInt()
                updateRangeUi()
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Defaults to the current month and year until the user picks from the fiscal year lists.
        mSelectedMonth = DateTime.now().monthOfYear
        mSelectedYear = DateTime.now().year

        // Defaults to true when the key is absent; with no arguments at all the value is null,
        // which the isBrick == false checks treat like true.
        isBrick = arguments?.getBoolean(KEY_TYPE, true)
        // will use custom menu for this fragment
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_brick_sale_filter, container, false)
        // Binding must happen here because onViewCreated and initViews use the bound fields right
        // after.
        ButterKnife.bind(this, rootView)
        return rootView
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getData from shared prefs

        val fiscalYearsJson = AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "")
        // With no stored fiscal years, yearLabelsList stays empty and loadYears shows a message
        // instead of a picker.
        if (fiscalYearsJson!!.isNotEmpty()) {
            yearLabelsList.clear()
            // Kept in mData because loadYears later finds the picked year's months by yearLabel.
            mData = Gson().fromJson(fiscalYearsJson, GetFiscalYearsResponse::class.java)
            mData.data!!.forEach {
                val item = SingleItem()
                item.title  =it!!.yearLabel
                // The year picker reads the value: the calendar year of the fiscal year's first month.
                item.value = it.months!![0]!!.year
                yearLabelsList.add(item)
            }
        }

        initViews()
    }

    private fun initViews() {
        // perform view initialization here
        if(AppSettings.isCompany37()){
            if(isBrick == false){
                mEditTextDistributor.hint=getString(R.string.cluster)
                text_distributor.text=getString(R.string.select_cluster)
            }
            else{
                mEditTextDistributor.hint=getString(R.string.point)
                text_distributor.text=getString(R.string.select_point)
            }
        }
        else
        {
            mEditTextDistributor.hint=getString(R.string.distributor)
            text_distributor.text=getString(R.string.select_distributor_uppercase)
        }

        AppUtils.setButtonColor(mButtonProceed, ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
        mEditTextDistributor.setOnClickListener{ v: View? ->
            if (mListDistributors.size < 2) return@setOnClickListener
            mEditTextDistributor.setText("")
            val listPickerDialog = ListPickerDialog(context)
            listPickerDialog.setOnItemsSelectedListener { dialog: DialogInterface?, selectedItems: List<SingleItem> ->
                val titles = ArrayList<String?>()
                for (item in selectedItems) {
                    titles.add(item.title)
                }
                mEditTextDistributor.setText(TextUtils.join(", ", titles))

                // The chosen items are copied into a new list, which replaces the earlier
                // selection only when the dialog reports a choice.
                mListSelectedDistributor=ArrayList(selectedItems)

            }

            if(AppSettings.isCompany37()){
                if(isBrick == false){
                    listPickerDialog.showMulti(mListDistributors, getString(R.string.select_cluster))
                }
                else{
                    listPickerDialog.showMulti(mListDistributors, getString(R.string.select_point))
                }

            }else
            {
                listPickerDialog.showMulti(mListDistributors, getString(R.string.choose_distributor))
            }

            
        }
        mEditTextTeams.setOnClickListener { v: View? ->
            if (mListTeams == null || mListTeams.size < 2) return@setOnClickListener
            mEditTextTeams.setText("")
            val listPickerDialog = ListPickerDialog(context)
            listPickerDialog.setOnItemsSelectedListener { dialog: DialogInterface?, selectedItems: List<SingleItem> ->
                val titles = ArrayList<String?>()
                for (item in selectedItems) {
                    titles.add(item.title)
                }
                mEditTextTeams.setText(TextUtils.join(", ", titles))
                mListSelectedTeams =ArrayList(selectedItems)
            }
            listPickerDialog.showMulti(mListTeams, getString(R.string.choose_teams))
        }

        val c = DateTime.now()
        c.withDate(mSelectedYear, mSelectedMonth, if (mSelectedFromDay == 0) 1 else mSelectedFromDay)


        mEditTextMonth.setOnClickListener{ v: View? -> loadMonths()
        }
        mEditTextYear.setOnClickListener{ v: View? ->
            loadYears()
        }

        // initialize range bar
        if (mSelectedFromDay == 0 && mSelectedToDay == 0) {
            // First display, or no stored range: centre on today's date in the current month.
            val time = DateTime.now()
            val maxDays = -1
            initRangeBar(time.year, time.monthOfYear, time.dayOfMonth, maxDays)
        } else {
            // A range survives a view rebuild, so it is rebuilt around the stored start day of the
            // stored month.
            initRangeBar(mSelectedYear, mSelectedMonth, mSelectedFromDay, -1)
        }

        // Filled lists survive a view rebuild, so loadData may skip the request entirely.
        loadData()
        mButtonProceed.setOnClickListener { v: View? -> proceed() }

        initRepresentatives()
    }


    private fun loadData() {
        // The fields outlive the view, so returning from the back stack with distributors already
        // loaded does not repeat the request.
        if(mListDistributors.isNotEmpty())
        {
          return
        }
        mProgressBar.visibility = View.VISIBLE
        val request: ApiRequest = object : ApiRequest(context, true, false) {
            override fun onResponse(res: String, isFresh: Boolean) {
                try {
                    val stockLookup: ReportsApiModel.DistributorStock.StockLookup =
                        Gson().fromJson(res, ReportsApiModel.DistributorStock.StockLookup::class.java)
                    // Any message other than "OK" is shown as a toast and leaves both option lists
                    // untouched.
                    if (!TextUtils.equals(stockLookup.response.message,"OK")) {
                        Toast.makeText(App.getAppContext(), stockLookup.response.message, Toast.LENGTH_LONG).show()
                        mProgressBar.visibility = View.GONE
                        return
                    }
                    mListTeams?.clear()
                    mListDistributors?.clear()
                    // Entries typed TEAM or DISTRIBUTOR go to their lists; entries of any other
                    // type are dropped.
                    for (data in stockLookup.data) {
                        if (TextUtils.equals(data.type,"TEAM")) {
                            mListTeams?.add(SingleItem(data.value, data.name))
                        } else if (TextUtils.equals(data.type,"DISTRIBUTOR")) {
                            mListDistributors?.add(SingleItem(data.value, data.name))
                        }
                    }
                    // A single option is selected automatically and the field is made
                    // non-focusable, matching the size < 2 guards on the pickers.
                    if (mListTeams?.size == 1) {
                        mEditTextTeams?.setText(mListTeams?.get(0)?.title)
                        mListSelectedTeams  = ArrayList(mListTeams)
                        mEditTextTeams?.isFocusable = false
                    }
                    if (mListDistributors?.size == 1) {
                        mEditTextDistributor?.setText(mListDistributors?.get(0)?.title)
                        mListSelectedDistributor = ArrayList()
                        mListSelectedDistributor.add(mListDistributors[0])
                        mEditTextDistributor?.isFocusable = false
                    }
                } catch (ex: Exception) {
                    // Parse or data errors are only logged; the progress bar is still hidden just
                    // below.
                    AppUtils.logException(ex)
                }
                mProgressBar?.visibility = View.GONE
            }

            override fun onError(res: String) {
                mProgressBar?.visibility = View.GONE
                // The error body goes to NetworkAccess.checkSessionMessage, and the lists stay as
                // they were.
                NetworkAccess.checkSessionMessage(App.getAppContext(),res)
            }
        }
        val empId = AppUtils.getLoginData().employeeId
        // Options are scoped to the logged-in employee; "StockLookup" is the second argument
        // passed to execute.
        val url: String = ServerUrls.getBaseUrl(requireContext()) + "lookups/type/stock?employee=" + empId
        request.execute(url, "StockLookup")
    }
    /**
     * Starts empty, so loadYears finds no months when no fiscal years were stored.
     */
    var mData: GetFiscalYearsResponse = GetFiscalYearsResponse()

    private fun loadMonths() {

        val listPickerDialog = ListPickerDialog(requireContext())
        listPickerDialog.setOnItemSelectedListener { dialog: DialogInterface?, item: SingleItem ->
            mEditTextMonth.setText(item.getTitle())
            // this brand is getting year val
            mSelectedYear = item.brand!!
            mEndDate = item.description!!
            initRangeBar(mSelectedYear, mSelectedMonth, 7, -1)
            mSelectedMonth = item.value!!
            // Day 15 centres the default range, e.g. days 10 to 20 on a 30-day month, using the
            // picked month and its own calendar year.
            initRangeBar(mSelectedYear, mSelectedMonth, 15, -1)
        }
        // monthsList is empty until a year is picked, since only the year picker fills it.
        listPickerDialog.show(monthsList,getString(R.string.choose_month),false)


    }

    private  fun loadYears(){

        val listPickerDialog = ListPickerDialog(requireContext())
        listPickerDialog.setOnItemSelectedListener { dialog: DialogInterface?, item: SingleItem ->
            monthsList.clear()

            // Clearing the month text means a month from the previously picked fiscal year cannot
            // pass proceed's length check.
            mEditTextYear.setText(item.title)
            mEditTextMonth.text=null

            // This is the first month's calendar year, set when yearLabelsList was built; a later
            // month pick may change it.
            mSelectedYear = item.value!!
            mSelectedYearLabel=item.title!!
            mData.data!!.forEach {
                if (it!!.yearLabel==item.title){
                    // Start date of the fiscal year's first month.
                    mStartDate = it.months!![0]!!.startDate!!

                    // A fiscal year can cross calendar years, so each month keeps its own year in
                    // brand for loadMonths.
                    it.months!!.forEach {
                        val s = SingleItem()
                        s.setValue(it!!.month)
                        s.setTitle(it.monthLabel)
                        s.brand = it.year
                        s.description =it.endDate
                        monthsList.add(s)
                    }
                }
            }


        }

        // yearLabelsList is empty when no fiscal years were stored in preferences.
        if (yearLabelsList.isNotEmpty()){
            listPickerDialog.show(yearLabelsList,getString(R.string.choose_year),false)
        }else
        {
            AppUtils.showMessage(requireContext(),"No data found for years")
        }


    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing its error on the
     * matching layout; each check that passes clears its own error, but checks after a failure
     * keep any earlier error. After all checks it replaces the container with BrickSaleFragment
     * and adds it to the back stack.
     */
    private fun proceed() {

        // Empty or very short month text counts as no month.
        if (mEditTextMonth.text.length < 3) {
            mTextInputLayoutMonth!!.error = getString(R.string.month_required)
            return
        }
        mTextInputLayoutMonth!!.error = null
        if (mEditTextYear.text.length == 0) {
            mTextInputLayoutYear!!.error = getString(R.string.year_required)
            return
        }
        mTextInputLayoutYear!!.error = null
        // The error wording follows the same isCompany37/isBrick split as the field labels.
        if (mListSelectedDistributor == null || mListSelectedDistributor.size == 0) {

            if(AppSettings.isCompany37()){
                if(isBrick == false){
                    mTextInputLayoutDistributor.error = getString(R.string.cluster_select_required)
                }
                else{
                    mTextInputLayoutDistributor.error = getString(R.string.point_select_required)
                }

            }else
            {
                mTextInputLayoutDistributor.error = getString(R.string.distributor_select_required)
            }


            return
        }
        mTextInputLayoutDistributor.error = null
        // Also rejects a selection whose first team has an empty referenceId.
        if (mListSelectedTeams == null || mListSelectedTeams.size == 0 || TextUtils.isEmpty(mListSelectedTeams[0].referenceId)) {
            mTextInputLayoutTeam.error = getString(R.string.team_selection_required)
            return
        }
        mTextInputLayoutTeam.error = null

        if (mEditTextRepresentative.text.length == 0) {
            mTextInputLayoutRepresentative.error = getString(R.string.Representative_required)
            return
        }
        mTextInputLayoutRepresentative.error = null



        // Month and year are checked again numerically, apart from the text fields.
        if (mSelectedMonth > 0 && mSelectedYear > 0) {
            mTextViewError!!.visibility = View.GONE
        } else {
            mTextViewError!!.visibility = View.VISIBLE
            mTextViewError!!.setText(R.string.month_year_required)
            return
        }
        val args = Bundle()
        // Day keys hold plain numbers; FStartDay and FEndDay hold the same days as
        // getFormattedDate strings.
        args.putInt("Month", mSelectedMonth)
        args.putInt("Year", mSelectedYear)
        args.putInt("StartDay", mSelectedFromDay)
        args.putInt("EndDay", mSelectedToDay)
        args.putBoolean(KEY_TYPE,isBrick!!)
        // Joins the month label and year, e.g. a label plus ", " plus the calendar year.
        args.putString("MonthFormatted", mEditTextMonth.text.toString() + ", " + mSelectedYear)
        args.putString("FStartDay", getFormattedDate(mSelectedFromDay))
        args.putString("FEndDay", getFormattedDate(mSelectedToDay))
        val selectionStore = SelectionStore
        // Representatives travel through the shared SelectionStore rather than the Bundle,
        // replacing whatever EmployeeDownHierarchy left there.
        SelectionStore.selection = (SelectionState(mSelectedRepresentatives, null, mSelectedParentRepresentatives))

        args.putParcelableArrayList("Distributor", mListSelectedDistributor)
        args.putParcelableArrayList("Teams",mListSelectedTeams)

        // open bricks sale info fragment
        parentFragmentManager.beginTransaction().replace(R.id.container,
            FragmentCreator.createFragment(
                parentFragmentManager.fragmentFactory,BrickSaleFragment.TAG,args))
            .addToBackStack(BrickSaleFragment.TAG).commit()
    }

    /**
     * Both labels take month and year from a date built on mSelectedFromDay, which onChanging
     * keeps at 1 or above.
     */
    private fun updateRangeUi() {
        val c =  DateTime(mSelectedYear, mSelectedMonth, mSelectedFromDay,0,0)
        mTextViewFromDate!!.text = MessageFormat.format("FROM: {0} {1}",
            mSelectedFromDay,c.toString("MMM, yyyy") )
        mTextViewToDate!!.text = MessageFormat.format("TO: {0} {1}",mSelectedToDay,c.toString("MMM, yyyy")  )
    }


    /**
     * Level-1 users get themselves preset and cannot open the picker; other users pick from the
     * hierarchy after choosing teams.
     */
    private fun initRepresentatives() {
        // level-1 users are preset to themselves; others pick from the hierarchy
        val user = AppSettings.getCurrentUser()

        mEditTextRepresentative!!.setOnClickListener {
            if (user.designationLevel == 1) {
                return@setOnClickListener
            }else{
                // The hierarchy is filtered by the selected teams, so at least one team must be
                // chosen before it opens.
                if (mListSelectedTeams.size == 0) {
                    mTextInputLayoutTeam.error = getString(R.string.error_select_team)
                    return@setOnClickListener
                }
                mEditTextRepresentative!!.setText("")

                val context1 = it.context
                val intent=Intent(context1, EmployeeDownHierarchy::class.java)
                // The chosen teams are passed as "TeamF"; the result arrives under request code
                // 789 in onActivityResult.
                intent.putExtra("IntentMaxSelection", 10000)
                intent.putExtra("TeamF", mListSelectedTeams)
                startActivityForResult(intent, 789)
            }
        }

        // The user's own id and name fill both lists, so proceed passes the representative check
        // without a picker.
        if (user.designationLevel == 1) {
            mEditTextRepresentative!!.setText(user.employeeName)
            val item = SingleItem()
            item.setValue(user.employeeId)
            item.title=(user.employeeName)
            mSelectedRepresentatives?.clear()
            mSelectedParentRepresentatives?.clear()
            mSelectedRepresentatives?.add(item)
            mSelectedParentRepresentatives?.add(item)
        }
    }


    /**
     * The intent is only checked for null; the chosen representatives are read from
     * SelectionStore.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == 789) {
            if (intent != null) {

                val selectionStore = SelectionStore

                // An empty or null selection returns early and leaves the field text as it was
                // cleared before the launch.
                mSelectedRepresentatives = selectionStore.selection.representatives
                if (mSelectedRepresentatives == null || mSelectedRepresentatives?.size == 0) {
                    return
                }
                mSelectedParentRepresentatives=selectionStore.selection.representatives
                if (mSelectedParentRepresentatives == null || mSelectedParentRepresentatives?.size == 0) {
                    return
                }
                // A HashSet shows each title once, e.g. two entries with the same name appear
                // once; its iteration order is not fixed, so the joined order can vary.
                val names: HashSet<String> = HashSet()
                mSelectedRepresentatives!!.forEach {
                    names.add(it.title)
                }
                mEditTextRepresentative!!.setText(TextUtils.join(", ", names))
            }
        }
    }

}
