package com.belrarix.mrep.screens

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import app.ui.binding.DrawerProfileBinding
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.model.DashboardApiModel
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.screens.fragments.EmployeeWiseExpenseListFragment
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.ClockValidator
import com.belrarix.mrep.util.securedate.ShutDownListener
import com.belrarix.mrep.util.MenuHelper
import com.google.android.material.navigation.NavigationView
import com.belrarix.mrep.events.SyncingEvent
import com.belrarix.mrep.deserialize.NotificationCounterResponse
import com.google.gson.Gson
import network.ServerUrls
import com.belrarix.mrep.util.DateUtils
import io.sule.gaugelibrary.GaugeView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import sync.FullSync
import sync.SyncResult
import java.text.DateFormat
import java.util.Date
import org.joda.time.DateTime

/**
 * The main screen after login: today's figures from the local database, the drawer menu the
 * server sent (sync.AppSettings), and the process-wide last known location other screens read.
 */
class Home : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Last known device location: each fix LocationService accepts reaches it through
         * LocationReceiver (the location screens set theirs too); null until one arrives.
         */
        @JvmStatic
        var currentLocation: Location? = null
    }

    // Views bound by Home_ViewBinding (ButterKnife.bind).
    lateinit var mProgressBarBottom: ProgressBar
    lateinit var mTextViewName: TextView
    lateinit var mContentHome: RelativeLayout
    lateinit var mTextViewMonthlySaleValue: TextView
    lateinit var mTextViewTargetAchievement: TextView
    lateinit var mTextViewTotalTarget: TextView
    lateinit var mProgressBarTargetAchievement: ProgressBar
    lateinit var mTextViewTotalCallsLabel: TextView
    lateinit var mTextViewTotalCallsDoneValue: TextView
    lateinit var mTextViewTotalPlannedCallsValue: TextView
    lateinit var mTextViewTotalUnplannedCallsValue: TextView
    lateinit var mTextViewTotalPlannedCallsDoneValue: TextView
    lateinit var mTextViewAverageTimePerCallValue: TextView
    lateinit var mTextViewAverageTimePerEdaValue: TextView
    lateinit var mTextViewAverageTimePerSlideValue: TextView
    lateinit var mTextViewEdaViewedValue: TextView
    lateinit var mTextViewSlidesViewedValue: TextView
    lateinit var mTextViewTodayContactPointValue: TextView
    lateinit var mTextViewDateValue: TextView
    lateinit var mTextViewLastUpdate: TextView
    lateinit var mTextViewPendingCallsCount: TextView
    lateinit var mLinearLayoutSyncMenu: LinearLayout
    lateinit var mLinearLayoutNotificationMenu: LinearLayout
    lateinit var mGaugeViewGolm: GaugeView
    lateinit var mGaugeViewGoly: GaugeView
    lateinit var mImageViewRefreshDashboard: ImageView
    lateinit var mProgressBarRefreshing: ProgressBar
    lateinit var mTextViewClosingDate: TextView
    lateinit var mTextViewNotificationCount: TextView
    lateinit var mTextViewNotHappenedCalls: TextView
    lateinit var mTextViewAppUpate: TextView
    lateinit var mLinearLayoutEdaSection: LinearLayout
    lateinit var mTextViewTargetDoctors: TextView
    lateinit var mTextSalePerCall: TextView
    lateinit var mTextSalePerCustomer: TextView
    lateinit var mTextViewPlannedDoctors: TextView
    lateinit var mTextViewCoveredDoctors: TextView
    lateinit var mTextViewDoctorsCoverage: TextView
    lateinit var mLinearLayoutDoctorsSection: LinearLayout
    lateinit var mTextViewClaimedDays: TextView
    lateinit var mTextViewClaimedAmount: TextView
    lateinit var mTextViewApprovedByManagerAmount: TextView
    lateinit var mTextViewApprovedByMsdAmount: TextView
    lateinit var mLinearLayoutExpenseSection: LinearLayout
    lateinit var mTextViewAverageTimePerCallValueV2: TextView
    lateinit var mTextViewAverageCallPerRep: TextView
    lateinit var mLinearLayoutAverageCallSection: LinearLayout
    lateinit var mProgressBarDoctorCoverage: ProgressBar
    lateinit var mProgressBarExpenseSummary: ProgressBar
    lateinit var syncingText: TextView
    lateinit var masterScore: TextView
    lateinit var layoutSyncing: LinearLayout
    lateinit var gdpView: CardView
    lateinit var textViewDailyTargetAchievement: TextView
    lateinit var textViewDailyTotalTarget: TextView
    lateinit var progressBarDailyTargetAchievement: ProgressBar
    lateinit var targetAch: CardView
    lateinit var timeGone: TextView
    lateinit var timeGoneValue: TextView
    lateinit var progressBarTimeGoneAchievement: ProgressBar
    lateinit var timeGoneAch: CardView
    lateinit var headBarLayout: LinearLayout
    lateinit var mTextViewDoctorsFrequency: TextView
    lateinit var textViewTargetChemists: TextView
    lateinit var textViewPlannedChemists: TextView
    lateinit var textViewCoveredChemists: TextView
    lateinit var textViewChemistsCoverage: TextView
    lateinit var textViewChemistsFrequency: TextView
    lateinit var textViewMonthlySaleLabel: TextView
    lateinit var linearLayoutChemistsSection: LinearLayout
    lateinit var toggleTrade: SwitchCompat
    lateinit var mCardViewSale: CardView
    lateinit var linearLayoutVisitSection: LinearLayout
    lateinit var textViewVisitTarget: TextView
    lateinit var textViewVisitAchive: TextView
    lateinit var textViewRightFrequency: TextView

    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private var fullSync: FullSync? = null
    /** The last month's KPI reply, redrawn when the Trade toggle changes. */
    private var dashboardKpi: DashboardApiModel.DashboardData.Data? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        ButterKnife.bind(this)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setupToolbar(toolbar, false)
        drawerLayout = findViewById<DrawerLayout>(R.id.drawer_layout)!!
        navigationView = findViewById<NavigationView>(R.id.nav_view)!!
        val toggle = ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.open_drawer, R.string.close_drawer)
        drawerLayout.addDrawerListener(toggle)
        toggle.syncState()
        navigationView.setNavigationItemSelectedListener(this)

        val user = AppSettings.getCurrentUser()
        mTextViewName.text = user.employeeName
        mTextViewDateValue.text = DateFormat.getDateInstance(DateFormat.FULL).format(Date())
        populateDrawer()

        mImageViewRefreshDashboard.setOnClickListener { loadDashboard() }
        mLinearLayoutSyncMenu.setOnClickListener { syncCalls(false) }
        mLinearLayoutNotificationMenu.setOnClickListener { ActivityLauncher.openNotifications(this) }
        toggleTrade.setOnCheckedChangeListener { _, _ -> dashboardKpi?.let { showKpi(it) } }
        checkSettings()
        EventBus.getDefault().register(this)
        // live GPS points are recorded while the user is signed in (AlarmReceiverLifeLog restarts it)
        startService(Intent(this, app.location.LocationService::class.java))
        if (AppSettings.getSyncedDate().isEmpty()) startFullSync()
        // the clock check: the time kept over a reboot, and the listener that keeps it at shutdown
        ClockValidator.persistElapsedTime()
        ShutDownListener.start(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        fullSync?.cancelSync()
        super.onDestroy()
    }

    /**
     * Fills the local database from the server over layoutSyncing: on the first Home after login
     * (no synced date yet); a run stopped part-way resumes from the urls it completed.
     */
    private fun startFullSync() {
        if (fullSync?.isRunning == true) return
        fullSync = object : FullSync(AppSettings.getCurrentUser(), layoutSyncing) {
            override fun onSyncFinished(result: SyncResult) {
                if (result.result == 0) AppSettings.setSyncedDate(DateUtils.formatNow())
                Toast.makeText(this@Home, if (result.result == 0) getString(R.string.sync_completed_successfully) else result.message, Toast.LENGTH_LONG).show()
                loadDashboard()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSyncing(event: SyncingEvent) {
        syncingText.text = "${getString(R.string.syncing)} ${event.count}/${FullSync.taskCount}"
    }

    override fun onResume() {
        super.onResume()
        loadDashboard()
        refreshPendingCalls()
        refreshNotificationCount()
        lifecycleScope.launch(Dispatchers.IO) {
            runCatching { onResumeTask() }
        }
        syncCalls(true)
        // mocked positions logged by the location screens go to the server
        sync.FakeGpsSync.startSync()
    }

    /** The drawer holds the server's menu as submenus, then the profile row (item 61). */
    private fun populateDrawer() {
        val menu = navigationView.menu
        menu.clear()
        MenuHelper.populateMenu(this, menu, sync.AppSettings.instance.getMenuItems(), true)
        menu.findItem(61)?.actionView?.let {
            val user = AppSettings.getCurrentUser()
            val profile = DrawerProfileBinding.bind(it)
            profile.employeeName.text = user.employeeName
            profile.codeAndDesignation.text = "${user.employeeReferenceId} - ${user.designationName}"
            profile.territoryCode.text = user.territoryCode
        }
    }

    /**
     * Menu ids name screens (MenuHelper's icons hint at them). Each part adds the ids of its screens
     * here as they come into the build.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        drawerLayout.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            24 -> startActivity(Intent(this, Tutorials::class.java))
            58 -> startActivity(Intent(this, Deviation::class.java))
            53 -> startBackup()
            54 -> startActivity(Intent(this, ChangePassword::class.java))
            55 -> AppSettings.logout(this)
            59 -> uploadLog()
            60 -> checkSettings()
            25 -> startActivity(Intent(this, MyTeam::class.java))
            31 -> startActivity(Intent(this, MarkAttendance::class.java))
            37 -> startActivity(Intent(this, PlaceOrderCriteria::class.java))
            38 -> startActivity(Intent(this, ProductAvailability::class.java))
            40 -> startActivity(Intent(this, FollowUp::class.java))
            43 -> startActivity(Intent(this, LocationMapping::class.java))
            44 -> ActivityLauncher.openOfflineDownloadList(this)
            49 -> ActivityLauncher.openNotifications(this)
            50 -> startActivity(Intent(this, TaskManager::class.java))
            56 -> startActivity(Intent(this, GeneralComplaints::class.java))
            64 -> startActivity(Intent(this, MsgsActivity::class.java))
            20 -> openFragment(item, com.belrarix.mrep.screens.fragments.LocationsList::class.java)
            21 -> openFragment(item, com.belrarix.mrep.screens.fragments.ChemistsListFragment::class.java)
            23 -> openFragment(item, com.belrarix.mrep.screens.fragments.SuggestedDoctorLocationFragment::class.java)
            33 -> openFragment(item, com.belrarix.mrep.screens.fragments.AccountsReportsFragment::class.java)
            42 -> openFragment(item, com.belrarix.mrep.screens.fragments.DoctorActivityListFragment::class.java)
            46 -> openFragment(item, com.belrarix.mrep.screens.fragments.FFPaymentsListFragment::class.java)
            63 -> openFragment(item, com.belrarix.mrep.screens.fragments.DailySaleTrendListFragment::class.java)
            19 -> ActivityLauncher.openObligationList(this, item.title.toString(), com.belrarix.mrep.screens.fragments.ObligationListFragment.TAG, false)
            66 -> ActivityLauncher.openObligationList(this, item.title.toString(), com.belrarix.mrep.screens.fragments.ObligationListFragment.TAG, true)
            39 -> ActivityLauncher.openFrameWithIsFrom(this, item.title.toString(), com.belrarix.mrep.screens.fragments.DoctorActivityListFragment.TAG, true)
            65 -> com.belrarix.mrep.screens.expenses.NewExpenseApprovalsFragment.openApprovalReport(this)
            68 -> ActivityLauncher.openFrameWithGifts(this, item.title.toString(), com.belrarix.mrep.screens.fragments.SampleInventoryListFragment.TAG, false)
            69 -> ActivityLauncher.openFrameWithGifts(this, item.title.toString(), com.belrarix.mrep.screens.fragments.SampleInventoryListFragment.TAG, true)
            70 -> ActivityLauncher.openFrameWithGifts(this, item.title.toString(), com.belrarix.mrep.screens.fragments.SampleTackingListFragment.TAG, false)
            72 -> ActivityLauncher.openFrameWithGifts(this, item.title.toString(), com.belrarix.mrep.screens.fragments.SampleTackingListFragment.TAG, true)
            35 -> ActivityLauncher.openFrameWithExpenseFlag(this, item.title.toString(), EmployeeWiseExpenseListFragment.TAG, false)
            34 -> ActivityLauncher.openFrameWithExpenseFlag(this, item.title.toString(), EmployeeWiseExpenseListFragment.TAG, true)
            1 -> ActivityLauncher.openDoctorsListDefault(this)
            9 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.WorkPlanDetailFilter::class.java))
            8 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.CallKpiFilter::class.java))
            7 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.SaleSummaryFilters::class.java))
            10 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.RepWiseSaleDetailFilter::class.java).putExtra("Flag", "brand"))
            11 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.RepWiseSaleDetailFilter::class.java).putExtra("Flag", "sku"))
            6 -> ActivityLauncher.openTeamWiseSaleDetailFilter(this, "teamWise")
            74 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.ContactPointReportFilter::class.java).putExtra("OnlyMonth", false))
            22 -> ActivityLauncher.openDlSuggestionFilter(this)
            17 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.SolTransFilter::class.java).putExtra("OnlyMonth", false))
            14 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.DistributorStockFilter::class.java))
            16 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.GiftAndGiveawaysConsumptionFilter::class.java))
            73 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.SampleConsumptionFilter::class.java))
            4 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.ExpensesDetailFilter::class.java))
            5 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.VisitDeviationFilter::class.java))
            15 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.SaleComparisonReportFilter::class.java))
            12, 13 -> ActivityLauncher.openFrameWithBundle(this, item.title.toString(), com.belrarix.mrep.screens.reports.fragments.BrickSaleFilterFragment.getTag(),
                Bundle().apply { putBoolean(com.belrarix.mrep.screens.reports.fragments.BrickSaleFilterFragment.getKeyType(), item.itemId == 12) })
            67 -> ActivityLauncher.openObligationHistory(this)
            32 -> startActivity(Intent(this, CallLogCalendar::class.java).putParcelableArrayListExtra("CallEvents", CallLogCalendar.callEvents(this)))
            41 -> startActivity(Intent(this, ContentFiles::class.java))
            2 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter::class.java))
            36 -> startActivity(Intent(this, com.belrarix.mrep.screens.reports.MileageSheetFilter::class.java))
            45 -> startActivity(Intent(this, DirectOrderBooking::class.java))
            30 -> startActivity(Intent(this, com.belrarix.mrep.screens.events.TodayEventsList::class.java))
            29 -> startActivity(Intent(this, com.belrarix.mrep.screens.events.PlannedEventsCalendar::class.java).putExtra("EmployeeId", com.belrarix.mrep.util.AppUtils.getLoginData().employeeId))
            28 -> startActivity(Intent(this, PromotionalContents::class.java))
            57 -> startActivity(Intent(this, com.belrarix.mrep.screens.camplogger.CampLoggerActivity::class.java).putExtra("title", item.title.toString()))
            26 -> startActivity(Intent(this, com.belrarix.mrep.screens.productlist.ProductActivity::class.java).putExtra("title", item.title.toString()))
            else -> return false
        }
        return true
    }

    /** A drawer screen hosted by FrameActivity, titled as its menu item. */
    private fun openFragment(item: MenuItem, fragment: Class<*>) {
        ActivityLauncher.openFrame(this, item.title.toString(), fragment.name)
    }

    /** Today's figures from the local database, and the month's cards from the server. */
    private fun loadDashboard() {
        loadCards()
        mProgressBarRefreshing.visibility = View.VISIBLE
        mImageViewRefreshDashboard.visibility = View.GONE
        lifecycleScope.launch {
            val data = withContext(Dispatchers.IO) { runCatching { dashboardDataTask() }.getOrNull() }
            mProgressBarRefreshing.visibility = View.GONE
            mImageViewRefreshDashboard.visibility = View.VISIBLE
            if (data != null) showDashboard(data)
        }
    }

    private fun showDashboard(data: DashboardApiModel.DashboardData.Data) {
        mTextViewTotalCallsDoneValue.text = data.totalCallsDone.toString()
        mTextViewTotalPlannedCallsValue.text = data.totalPlannedCalls.toString()
        mTextViewTotalUnplannedCallsValue.text = data.totalUnPlannedCallsDone.toString()
        mTextViewTotalPlannedCallsDoneValue.text = data.totalPlannedCallsDone.toString()
        mTextViewNotHappenedCalls.text = (data.totalPlannedCalls - data.totalPlannedCallsDone).toString()
        mTextViewTodayContactPointValue.text = data.contactPoint
        mTextViewAverageTimePerCallValue.text = data.averageTimePerCall
        mTextViewAverageTimePerEdaValue.text = data.averageTimePerEda
        mTextViewAverageTimePerSlideValue.text = data.averageTimePerSlide
        mTextViewEdaViewedValue.text = data.totalViewedEdas.toString()
        mTextViewSlidesViewedValue.text = data.totalViewedSlides.toString()
        mTextViewLastUpdate.text = DateFormat.getTimeInstance(DateFormat.SHORT).format(Date())
    }

    /**
     * The upper cards: the month's sale, targets and gauges (whose reply carries the server's time,
     * kept for the clock check), the GDP points, coverage, visits and expenses.
     */
    private fun loadCards() {
        val month = DateTime.now()
        lifecycleScope.launch {
            val targets = withContext(Dispatchers.IO) { runCatching { dashboardTargetsTask(month) }.getOrNull() }
            if (targets != null && "OK" == targets.responseInformation?.message) {
                targets.responseInformation.takenTime?.let { ClockValidator.getInstance().save(it) }
                targets.dataInformation?.let { showTargets(it) }
            }
            val kpi = withContext(Dispatchers.IO) { runCatching { dashboardKpiTask(month) }.getOrNull() }
            if (kpi != null && "OK" == kpi.responseInformation?.message) kpi.dataInformation?.let { dashboardKpi = it; showKpi(it) }
            val gdp = withContext(Dispatchers.IO) { runCatching { gdpPointsTask() }.getOrNull() }
            val points = if ("OK" == gdp?.response?.message) gdp?.data?.masterScore else null
            if (points != null) masterScore.text = points.toInt().toString()
            val coverage = withContext(Dispatchers.IO) { runCatching { dashboardCoverageTask(month) }.getOrNull() }
            if (coverage != null && "OK" == coverage.response?.message) coverage.data?.let { showCoverage(it) }
        }
    }

    private fun showTargets(data: DashboardApiModel.DashboardTargets.Data) {
        mTextViewMonthlySaleValue.text = AppUtils.formatAmount(data.saleOfTheMonth)
        mTextViewTotalTarget.text = AppUtils.formatAmount(data.targetOfTheMonth)
        mTextViewTargetAchievement.text = String.format("%s%%", AppUtils.getRoundValueTo0Decimal(data.targetAchievement))
        mProgressBarTargetAchievement.progress = AppUtils.getRoundValueTo0Decimal(data.targetAchievement).toInt()
        mGaugeViewGolm.setTargetValue(data.golmValue.toFloat())
        mGaugeViewGoly.setTargetValue(data.golyValue.toFloat())
        if (data.saleDate != null) mTextViewClosingDate.text = data.saleDate
    }

    /**
     * The month's KPI: sale, target, achievement and gauges, the daily (month-to-date) target and the
     * time gone; the trade figures while the Trade toggle is on, else the I-prefixed ones.
     */
    private fun showKpi(data: DashboardApiModel.DashboardData.Data) {
        val trade = toggleTrade.isChecked
        mTextViewMonthlySaleValue.text = AppUtils.formatAmount(if (trade) data.saleOfTheMonth ?: 0L else data.iSaleOfTheMonth.toLong())
        mTextViewTotalTarget.text = AppUtils.formatAmount(if (trade) data.targetOfTheMonth else data.iTargetOfTheMonth.toLong())
        val achievement = if (trade) data.targetAchievement else data.iTargetAchievement
        mTextViewTargetAchievement.text = String.format("%s%%", AppUtils.getRoundValueTo0Decimal(achievement))
        mProgressBarTargetAchievement.progress = AppUtils.getRoundValueTo0Decimal(achievement).toInt()
        mGaugeViewGolm.setTargetValue((if (trade) data.golmValue else data.iGolmValue).toFloat())
        mGaugeViewGoly.setTargetValue((if (trade) data.golyValue else data.iGolyValue).toFloat())
        val daily = if (trade) data.mtdTargetAchievement else data.itdTargetAchievement
        textViewDailyTotalTarget.text = AppUtils.formatAmount((if (trade) data.mtdTargetValue else data.itdTargetValue) ?: 0L)
        textViewDailyTargetAchievement.text = String.format("%s%%", AppUtils.getRoundValueTo0Decimal(daily))
        progressBarDailyTargetAchievement.progress = daily.toInt()
        timeGoneValue.text = data.timeGone
        progressBarTimeGoneAchievement.progress = data.timeGone?.replace("%", "")?.toDoubleOrNull()?.toInt() ?: 0
        mTextViewAverageTimePerCallValueV2.text = data.averageTimePerCall
        mTextViewAverageCallPerRep.text = data.averageCallsPerDay.toString()
        mTextSalePerCall.text = AppUtils.formatAmount(data.salePerCall)
        mTextSalePerCustomer.text = AppUtils.formatAmount(data.salePerCustomer)
    }

    private fun showCoverage(data: DashboardApiModel.DoctorCoverage.CoverageData) {
        mTextViewTargetDoctors.text = data.targetDoctors.toString()
        mTextViewPlannedDoctors.text = data.plannedDoctors.toString()
        mTextViewCoveredDoctors.text = data.coveredDoctors.toString()
        mTextViewDoctorsCoverage.text = String.format("%s%%", AppUtils.getRoundValueTo0Decimal(data.coverage))
        mTextViewDoctorsFrequency.text = String.format("%s%%", AppUtils.getRoundValueTo0Decimal(data.frequencyPercentage))
        mProgressBarDoctorCoverage.progress = data.coverage.toInt()
        textViewTargetChemists.text = data.targetChemists.toString()
        textViewPlannedChemists.text = data.plannedChemists.toString()
        textViewCoveredChemists.text = data.coveredChemists.toString()
        textViewChemistsCoverage.text = String.format("%s%%", data.chemistCoverage)
        textViewVisitTarget.text = data.visitTarget.toString()
        textViewVisitAchive.text = data.visitedAchieved.toString()
        textViewRightFrequency.text = data.rightFrequency.toString()
        mTextViewClaimedDays.text = data.expenseDays.toString()
        mTextViewClaimedAmount.text = AppUtils.formatAmount(data.claimedAmount)
        mTextViewApprovedByManagerAmount.text = AppUtils.formatAmount(data.managerAmount)
        mTextViewApprovedByMsdAmount.text = AppUtils.formatAmount(data.officeAmount)
        if (data.claimedAmount > 0) mProgressBarExpenseSummary.progress = (data.officeAmount * 100 / data.claimedAmount).toInt()
    }

    /** Shows the number of calls logged on this device and not yet sent. */
    fun refreshPendingCalls() {
        lifecycleScope.launch {
            val count = withContext(Dispatchers.IO) { runCatching { pendingCallsCountTask() }.getOrNull() }
            if (count != null) mTextViewPendingCallsCount.text = count.toString()
        }
    }

    /** The server's count of unread notifications beside Notifications, hidden when none. */
    private fun refreshNotificationCount() {
        lifecycleScope.launch {
            val url = ServerUrls.getBaseUrl(this@Home) + "reports/notificationCount?employee=" + AppSettings.getCurrentUser().employeeId
            val result = withContext(Dispatchers.IO) { runCatching { Gson().fromJson(asyncHttpRequestTask(url).response, NotificationCounterResponse::class.java) }.getOrNull() }
            if (result == null || "OK" != result.response?.message) return@launch
            mTextViewNotificationCount.text = (result.counter ?: 0).toString()
            mTextViewNotificationCount.visibility = if ((result.counter ?: 0) > 0) View.VISIBLE else View.GONE
        }
    }

    /** Sends pending calls and history, then refreshes the pending count. */
    private fun syncCalls(incremental: Boolean) {
        layoutSyncing.visibility = View.VISIBLE
        if (fullSync?.isRunning != true) syncingText.setText(R.string.syncing)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { syncCallsTask(incremental, this@Home) }
            if (fullSync?.isRunning != true) layoutSyncing.visibility = View.GONE
        }
    }

    /**
     * Reloads the server's settings and menus; a mandatory update closes Home behind the update
     * screen, an optional one is announced.
     */
    private fun checkSettings() {
        lifecycleScope.launch {
            withContext(Dispatchers.IO) { runCatching { updateCheckTask() } }
            val settings = sync.AppSettings.instance
            if (settings.isUpdateMandatory()) {
                ActivityLauncher.openUpdateVersion(this@Home)
                finish()
                return@launch
            }
            mTextViewAppUpate.visibility = if (settings.isUpdateInfoPopupEnabled()) View.VISIBLE else View.GONE
            populateDrawer()
        }
    }

    private fun uploadLog() {
        mProgressBarBottom.visibility = View.VISIBLE
        lifecycleScope.launch {
            val response = withContext(Dispatchers.IO) { runCatching { uploadFilesTask(this@Home) }.getOrNull() }
            mProgressBarBottom.visibility = View.GONE
            val ok = response != null && response.isSuccessful && "OK" == response.body()?.message
            Toast.makeText(this@Home, getString(if (ok) R.string.report_data_success else R.string.report_data_not_successfully_upload), Toast.LENGTH_LONG).show()
        }
    }

    private fun startBackup() {
        object : com.belrarix.mrep.util.DatabaseBackupTask(this) {
            override fun onBackupUploaded(backupFileName: String) {
                Toast.makeText(this@Home, getString(R.string.report_data_success), Toast.LENGTH_LONG).show()
            }

            override fun onBackupFailed() {
                Toast.makeText(this@Home, getString(R.string.report_data_not_successfully_upload), Toast.LENGTH_LONG).show()
            }
        }.startBackup()
    }

    /** The GDP card opens the GDP dashboard in a frame. */
    fun onCardViewClicked() {
        ActivityLauncher.openFrame(this, getString(R.string.gdp), com.belrarix.mrep.screens.fragments.GDPFragment.TAG)
    }

    override fun onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return
        }
        super.onBackPressed()
    }
}
