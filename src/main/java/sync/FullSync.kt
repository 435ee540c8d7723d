/*
 * Downloads a signed-in user's reference data from the server into the local database and
 * preferences, and can resume after an interruption. Building an instance launches `start`. It
 * loads the list of urls already finished, runs the pending-location step alone, and only if that
 * step succeeds runs 36 download tasks in parallel on the IO dispatcher. It then hands the first
 * non-zero result in list order, or a success result, to `onSyncFinished`. All tasks share
 * `status`, whose url list is appended and persisted by the synchronized `markUrlCompleted`. They
 * also share `syncCount`, which each task that ends successfully bumps and broadcasts through
 * `postSyncProgress`. Every task reports 0 for success and -4 for failure.
 */
package sync

import org.greenrobot.eventbus.EventBus

import android.text.TextUtils
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.database.LookupDao
import com.belrarix.mrep.database.FenviNixDao
import com.belrarix.mrep.deserialize.AllChemistsResponse
import com.belrarix.mrep.deserialize.CommonLookUpsResponse
import com.belrarix.mrep.deserialize.DoctorFreWorkingResponse
import com.belrarix.mrep.deserialize.DoctorFrequencyResponse
import com.belrarix.mrep.deserialize.FenviNixResponse
import com.belrarix.mrep.deserialize.EmployeeDoctorMappingAPI
import com.belrarix.mrep.deserialize.GazetteHolidaysResponse
import com.belrarix.mrep.deserialize.LoginResponse
import com.belrarix.mrep.deserialize.Lookup
import com.belrarix.mrep.deserialize.QuestionsCampResponse
import com.belrarix.mrep.deserialize.QuestionsCoachingResponse
import com.belrarix.mrep.deserialize.Response
import com.belrarix.mrep.deserialize.ResponseCoverageApi
import com.belrarix.mrep.deserialize.SamplesInventoryResponse
import com.belrarix.mrep.deserialize.TeamMember
import com.belrarix.mrep.deserialize.WorkPlanInfoResponse
import com.belrarix.mrep.events.SyncingEvent
import com.belrarix.mrep.deserialize.AreaHierarchy
import com.belrarix.mrep.model.DoctorApiModel
import com.belrarix.mrep.model.Doctors
import com.belrarix.mrep.model.EventType
import com.belrarix.mrep.model.LookupApiModel
import com.belrarix.mrep.model.PendingEditSuggest
import com.belrarix.mrep.model.Products
import com.belrarix.mrep.model.TodayPlannedCallsApiModel
import com.belrarix.mrep.model.UpdateStatus
import com.belrarix.mrep.serialize.Cities
import com.belrarix.mrep.serialize.DoctorClinicMappingApi
import com.belrarix.mrep.serialize.GetFiscalYearsResponse
import com.belrarix.mrep.serialize.Gifts
import com.belrarix.mrep.serialize.ParamPost
import com.belrarix.mrep.serialize.Persons
import com.belrarix.mrep.serialize.Reasons
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import network.NetworkAccess
import network.ServerUrls
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.joda.time.DateTime

/**
 * Constructing a subclass starts the whole sync, because `init` calls `start`. `mUser` supplies
 * the employee id and designation level for many task urls and gates. `parent` is made visible
 * while the job runs and hidden when it ends.
 */
abstract class FullSync(var mUser: LoginResponse.DataBean, val parent: View) {

    /**
     * Holds the completed-url list for the current run. It is assigned by `loadStatus` at the top
     * of `start`, so every task reads it only after that call. Reading it earlier would throw
     * because it is `lateinit`.
     */
    private lateinit var status: UpdateStatus

    /**
     * These preferences hold the persisted "CompletedUrls" JSON, so finished urls survive between
     * runs.
     */
    private val prefs = AppUtils.getPrefs(App.getAppContext())

    /**
     * Holds the `Job` returned by `start`, so `cancelSync` can check whether it is active and
     * cancel it together with all the async children it launched.
     */
    lateinit var context : CoroutineContext

    /**
     * Set to true when the launched body begins, and back to false in its `finally` block, so it
     * is also cleared on failure or cancellation.
     */
    var isRunning = false
    /**
     * Running count of tasks that ended successfully in this run, including tasks skipped because
     * their url was already completed. It is reset to 0 at the start of every run.
     */
    var syncCount = 0

    /**
     * One shared Gson instance used by most tasks for parsing, and by `markUrlCompleted` for
     * serializing `status`.
     */
    private val gson = Gson()

    companion object {
        // 36 is the number of tasks `start` launches in parallel. Callers can read it through
        // `taskCount` to scale progress against the `SyncingEvent` counts.
        private val syncTaskCount = 36
        val taskCount: Int
            get() = syncTaskCount
    }

    /**
     * Preference key under which `syncDoctorCoverage` stores the coverage list as JSON.
     */
    private var coverageKey = "coverage"

    init {
        // `launch` on `Dispatchers.Main` posts the block instead of running it inline. The sync
        // body therefore begins only after this constructor and the subclass constructor have
        // returned, so `onSyncFinished` overrides can rely on subclass fields.
        context = start()
    }

    /**
     * Called on the main thread exactly once per run that finishes normally: either with the first
     * failing task result or with a success result. It is not called if the job is cancelled or an
     * exception escapes the body.
     */
    abstract fun onSyncFinished(result: SyncResult)

    /**
     * `TypeToken` subclasses that capture the generic list types so Gson can deserialize bare JSON
     * arrays into `List<AreaHierarchy>` and `List<Products>`.
     */
    class AreaHierarchyListToken : TypeToken<List<AreaHierarchy>>()
    class ProductListToken : TypeToken<List<Products>>()

    // Checks that the server answers the "auth/time" call with an "OK" message.
    private suspend fun authenticate(): SyncResult = withContext(Dispatchers.IO) {
        // Any network or parse exception collapses into the fixed "Authentication failed!" result.
        // A server message other than "OK" is passed through as the failure text.
        try {
            val response = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "auth/time")
            AppUtils.log("LOGIN RESPONSE JSON: $response")
            val dresponse =
                Gson().fromJson(response.response, Response::class.java)
            return@withContext if (TextUtils.equals(dresponse.message, "OK")) {
                SyncResult(0, "Successfully")
            } else {
                SyncResult(-4, dresponse.message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext SyncResult(-4, "Authentication failed!")
        }
    }

    /**
     * Cancelling the parent job also cancels every async child started in `start`. `awaitAll` then
     * throws a `CancellationException`, `onSyncFinished` is skipped, and only the `finally`
     * cleanup runs.
     */
    fun cancelSync() {
        if (context.isActive) {
            context.cancel()
        }
    }


    /**
     * Restores the completed-url list left by an earlier, interrupted run. If no list is stored,
     * the run starts with an empty `UpdateStatus`.
     */
    private fun loadStatus() {
        val statusJson = prefs.getString("CompletedUrls", null)
        if (!TextUtils.isEmpty(statusJson)) {
            status = Gson().fromJson(statusJson, UpdateStatus::class.java)
        } else {
            status = UpdateStatus()
        }
        // Gson can leave the list null when the stored JSON has no urls entry. Without this guard,
        // every `contains` and `add` call on it would throw.
        if (status.urls == null) {
            status.urls = ArrayList()
        }
    }

    /**
     * Matches the full url including its query string. Urls that embed today's date, or the
     * current year and month, therefore only count as completed within that same day or month. A
     * null status always means not completed.
     */
    private fun isUrlCompleted(url: String, updateStatus: UpdateStatus?): Boolean {
        return updateStatus != null && updateStatus.urls.contains(url)
    }

    // Remembers a finished url so that a resumed sync skips it; only when something was stored
    @Synchronized
    private fun markUrlCompleted(url: String, updateStatus: UpdateStatus, recordsDownloaded: Long) {
        // A task that stored zero rows stays unrecorded and is downloaded again on the next run.
        // `syncDoctorCoverage` and `syncFiscalYears` always pass 0, so they are re-fetched on
        // every run.
        if (recordsDownloaded <= 0) {
            return
        }
        // Tasks run in parallel on IO threads, and `status.urls` is a plain list. `@Synchronized`
        // serializes these appends and the rewrite of the whole list into preferences.
        updateStatus.urls.add(url)
        val urls = gson.toJson(updateStatus, UpdateStatus::class.java)
        val editor = prefs.edit()
        editor.putString("CompletedUrls", urls)
        // `apply` writes the preferences asynchronously. Each call persists the full list so far,
        // not just the newly added url.
        editor.apply()
        AppUtils.log("CompletedUrls:" + updateStatus.urls.size)
    }

    /**
     * Synchronized so that parallel tasks finishing together each get a distinct count. For
     * example, two tasks finishing at once post 5 and 6, never 5 twice.
     */
    @Synchronized
    private fun postSyncProgress() {
        syncCount++
        EventBus.getDefault().post(SyncingEvent(syncCount))
    }

    /**
     * Launches the whole sync on the main thread so it can touch `parent`. The network work is
     * pushed to `Dispatchers.IO` inside. The returned `Job` becomes `context`.
     */
    fun start() = CoroutineScope(Dispatchers.Main).launch() {
        // This call must come first, because every task reads `status`.
        loadStatus()
        val t1 = System.currentTimeMillis()
        isRunning = true

        // Read once here and handed to the doctor, compact doctor, clinic and clinic-mapping
        // tasks, so they all see the same value for this run.
        val syncedDate = AppSettings.getSyncedDate()
        parent.visibility = View.VISIBLE

        syncCount = 0
        // Posting 0 resets any progress display left from a previous run before the first task
        // completes.
        EventBus.getDefault().post(SyncingEvent(syncCount))

        try {
            // The pending-location step runs alone and is awaited. The parallel downloads start
            // only if it returns 0. Any other result ends the run with that result.
            val result = async(Dispatchers.IO) { syncCoroutine() }.await()

            if (result.result == 0) {

                // One `LookupDao` instance is shared by all the lookup tasks in the list below.
                val lookupDao = LookupDao()

                // All tasks run concurrently, and `awaitAll` waits for every one to finish. The
                // reported result is the first non-zero one in this list order, not in time order.
                // For example, if `syncGifts` fails first and `syncTeams` fails later, the
                // `syncTeams` message is still reported because it comes earlier in the list.
                listOf(
                    async(Dispatchers.IO) { syncWorkPlanInfo() },
                    async(Dispatchers.IO) { syncTeamMembers() },
                    async(Dispatchers.IO) { chemistsList() },
                    async(Dispatchers.IO) { syncCallEvents(lookupDao) },
                    async(Dispatchers.IO) { syncEventTimings(lookupDao) },
                    async(Dispatchers.IO) { syncDistributors(lookupDao) },
                    async(Dispatchers.IO) { syncNmReasons(lookupDao) },
                    async(Dispatchers.IO) { syncQualifications(lookupDao) },
                    async(Dispatchers.IO) { syncSpecialties(lookupDao) },
                    async(Dispatchers.IO) { syncTeams(lookupDao) },
                    async(Dispatchers.IO) { syncCommonLookups(lookupDao) },
                    async(Dispatchers.IO) { syncCities(lookupDao) },
                    async(Dispatchers.IO) { doctorsList(syncedDate) },
                    async(Dispatchers.IO) { syncContactPoints(lookupDao) },
                    async(Dispatchers.IO) { syncGifts() },
                    async(Dispatchers.IO) { syncGiftsStock() },
                    async(Dispatchers.IO) { syncQuestionsCamp() },
                    async(Dispatchers.IO) { syncCoachingQuestions() },
                    async(Dispatchers.IO) { syncDoctorEditSuggests() },
                    async(Dispatchers.IO) { syncLocationEditSuggests() },
                    async(Dispatchers.IO) { doctorEmployeeMapping() },
                    async(Dispatchers.IO) { syncTodayPlannedCalls() },
                    async(Dispatchers.IO) { syncProducts() },
                    async(Dispatchers.IO) { syncProductGrades() },
                    async(Dispatchers.IO) { syncSamplesInventory() },
                    async(Dispatchers.IO) { syncDoctorsWorking() },
                    async(Dispatchers.IO) { compactDoctorsList(syncedDate) },
                    async(Dispatchers.IO) { syncDoctorFrequency() },
                    async(Dispatchers.IO) { fetchClinics(status, syncedDate) },
                    async(Dispatchers.IO) { dcMapping(syncedDate) },
                    async(Dispatchers.IO) { syncTerritories() },
                    async(Dispatchers.IO) { syncAreas() },
                    async(Dispatchers.IO) { syncBrickAreas() },
                    async(Dispatchers.IO) { syncDoctorCoverage() },
                    async(Dispatchers.IO) { syncFiscalYears() },
                    async(Dispatchers.IO) { syncGazettedHolidays() }
                ).awaitAll().firstOrNull { it.result != 0 }.let {
                    onSyncFinished(it ?: SyncResult(0, "Successfully"))
                }

            }
            else {
                // The parallel downloads are skipped entirely, and the first step's failure is
                // reported as-is.
                onSyncFinished(result)
            }
        } finally {
            // These lines run on success, failure or cancellation alike, so the indicator view is
            // always hidden when the job ends.
            isRunning = false
            parent.visibility = View.GONE
        }

        // Integer division truncates to whole seconds; for example, 2999 ms prints 0 and 3500 ms
        // prints 3. The line is reached only when the body did not throw.
        println("Sync Time: " + (System.currentTimeMillis() - t1) / 1000)
    }

    /**
     * Passes the `status` loaded by `loadStatus` explicitly to the pending-location step that
     * `start` runs before everything else.
     */
    private suspend fun syncCoroutine() = withContext(Dispatchers.IO) {
        syncDoctorLocationAddSuggest(status)
    }

    private fun syncWorkPlanInfo() : SyncResult {
        try {
            // Set by whichever update branch below runs last. When both run, only the territory
            // update count decides whether the url is recorded.
            var updated: Long = 0
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "auth/GetWorkPlanInfo?employee=" + AppSettings.getCurrentUser().employeeId
            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)
                val response = gson.fromJson(postResponse.response, WorkPlanInfoResponse::class.java)

                if (!TextUtils.equals(response.response?.message, "OK")) {
                    return SyncResult(-4, response.response?.message
                        ?: "Work plan info synchronization failed!")
                }
                // Work-plan settings are written only when all four fields are present. A response
                // missing any of them leaves the stored settings untouched.
                if (!TextUtils.isEmpty(response.data?.workPlanBasis) &&
                        !TextUtils.isEmpty(response.data?.workPlanUploadBefore) && response.data?.restrictPlanEvents != null &&
                        response.data.restrictNonPlanEvents != null) {
                    val workPlanDao = AppDb.getInstance().loginDao()
                    // Falls back to the current user's reference id when the server sends an empty
                    // one.
                    val employeeRefId =
                            if (TextUtils.isEmpty(response.data.employeeReferenceId))
                                AppSettings.getCurrentUser().employeeReferenceId
                            else
                                response.data.employeeReferenceId!!
                    updated = workPlanDao.updateWorkPlanSettings(
                            employeeRefId,
                            response.data.workPlanBasis, response.data.workPlanUploadBefore,
                            response.data.restrictPlanEvents, response.data.restrictNonPlanEvents)
                }
                // The territory code is updated independently of the settings block, so it is
                // stored even when the work-plan fields are incomplete.
                if (!TextUtils.isEmpty(response.data?.territoryCode)) {
                    val workPlanDao = AppDb.getInstance().loginDao()
                    val employeeRefId = if (TextUtils.isEmpty(response.data?.employeeReferenceId))
                        AppSettings.getCurrentUser().employeeReferenceId
                    else
                        response.data?.employeeReferenceId!!
                    val territoryCode = if (TextUtils.isEmpty(response.data?.territoryCode))
                        AppSettings.getCurrentUser().territoryCode
                    else
                        response.data?.territoryCode!!
                    updated = workPlanDao.updateTerritoryCode(employeeRefId, territoryCode)
                }

                // If neither branch ran, `updated` is still 0, so the url stays unrecorded and is
                // asked again on the next run.
                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Work plan info synchronization failed!")
        }
        // Reached both after a fresh download and when the url was already completed, so skipped
        // tasks still advance progress.
        postSyncProgress()
        return SyncResult(0, "Successfully")
    }

    private fun syncGifts(): SyncResult {
        try {
            // The employee id for this url comes from `AppUtils.getLoginData()`, not from `mUser`.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/giftngiveaways?employee=" + AppUtils.getLoginData().employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val gifts = gson.fromJson(postResponse.response, Gifts::class.java)
                // A message other than "OK" aborts this task before anything is written. The
                // server's message becomes the failure text.
                if (!TextUtils.equals(gifts.response.message, "OK")) {
                    return SyncResult(-4, gifts.response.message)
                }

                // The second argument is false here and true in `syncGiftsStock`. Both tasks feed
                // the same `insertGifts` call with data from different endpoints.
                val updated = AppDb.getInstance().giftDao().insertGifts(gifts.data, false)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Gifts and give away sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncGiftsStock(): SyncResult {
        try {
            // Differs from `syncGifts` only in the endpoint and in the true flag passed to
            // `insertGifts`.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/giftngiveaways-stock?employee=" + AppUtils.getLoginData().employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val gifts = gson.fromJson(postResponse.response, Gifts::class.java)
                if (!TextUtils.equals(gifts.response.message, "OK")) {
                    return SyncResult(-4, gifts.response.message)
                }

                val updated = AppDb.getInstance().giftDao().insertGifts(gifts.data, true)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Gifts and give away sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncSamplesInventory(): SyncResult {

        try {
            // The url carries today's formatted date. A completion marker from an earlier day
            // never matches, so the stock position is fetched again each day.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                    "products/sample/stock/position?employee=" + AppSettings.getCurrentUser().employeeId + "&tCode=" +
                    AppSettings.getCurrentUser().territoryCode + "&date=" + DateUtils.formatDate(DateTime.now())

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val response = gson.fromJson(postResponse.response, SamplesInventoryResponse::class.java)
                if (!TextUtils.equals(response.response?.message, "OK")) {
                    return SyncResult(-4, response.response!!.message)
                }

                // `replaceItems` returns one count per item; their sum is the row total used as
                // the completion marker.
                val updated = AppDb.getInstance().sampleInventoryDao().replaceItems(response.data!!).sum()

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Sampling Inventory sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private suspend fun chemistsList() = withContext(Dispatchers.IO) {
        // Accumulates across pages, so `markUrlCompleted` receives a running total. For example,
        // if page 1 stored 40 rows and page 2 stored 0, page 2 is still recorded because the total
        // is 40.
        var updated: Long = 0
        try {
            var page = 1

            // Pages already recorded are skipped without a request, so a resumed run continues
            // from the first unrecorded page. The loop ends only at an empty page or an error.
            while (true) {
                val chemistUrl = ServerUrls.getBaseUrl(App.getAppContext()) + "chemists/all" +
                        "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(chemistUrl, status)) {

                    val postResponse = NetworkAccess.get(chemistUrl)

                    val response = gson.fromJson(postResponse.response, AllChemistsResponse::class.java)
                    if (!TextUtils.equals(response.response?.message, "OK")) {
                        return@withContext SyncResult(-4, response.response!!.message)
                    }
                    // An empty first page is still stored; later empty pages end the paging
                    if (response.data!!.isEmpty() && page > 1) {
                        break
                    }

                    // The flag is true only for page 1. If page 1 was finished in an earlier run
                    // and skipped now, no fetched page receives it.
                    updated += AppDb.getInstance().chemistDao().saveChemists(response.data, page == 1)
                    markUrlCompleted(chemistUrl, status, updated)
                }
                page++
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext SyncResult(-4, "Chemists list sync failed!")
        }

        postSyncProgress()

        SyncResult(0, "Successfully")
    }

    /**
     * Pages through the doctors list. Unlike chemists, the first empty page ends the loop even
     * when it is page 1, so an empty first page stores nothing.
     */
    private suspend fun doctorsList(syncedDate: String) = withContext(Dispatchers.IO) {
        try {
            var page = 1

            while (true) {
                val doctorUrl = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/list" +
                        "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(doctorUrl, status)) {

                    val postResponse = NetworkAccess.get(doctorUrl)

                    val doctors = gson.fromJson(postResponse.response, Doctors::class.java)
                    if (!TextUtils.equals(doctors.response.message, "OK")) {
                        return@withContext SyncResult(-4,
                                doctors.response.message)
                    }
                    if (doctors.doctors.isEmpty()) {
                        break
                    }

                    // Each API doctor is converted to its database entity before being stored.
                    val doctorEntities = doctors.doctors.map { it.convert() }
                    val updated: Long
                    // Page 1 goes through `replaceDoctors`, and later pages are appended through
                    // `insertAll`, whose per-row results are summed.
                    if (page == 1) {
                        updated = AppDb.getInstance().doctorDao()
                                .replaceDoctors(doctorEntities.ifEmpty { ArrayList() })
                    } else {
                        updated = AppDb.getInstance().doctorDao()
                                .insertAll(doctorEntities.ifEmpty { ArrayList() }).sum()
                    }
                    markUrlCompleted(doctorUrl, status, updated)

                }
                page++
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext SyncResult(-4, "Doctors list sync failed!")
        }

        postSyncProgress()

        SyncResult(0, "Successfully")
    }

    /**
     * Same paging pattern as `doctorsList`, against the "doctors/list/c" endpoint and stored
     * through `compactDoctorsDao`.
     */
    private suspend fun compactDoctorsList(syncedDate: String) = withContext(Dispatchers.IO) {
        try {
            var page = 1

            while (true) {
                val doctorUrl = ServerUrls.getBaseUrl(App.getAppContext()) +
                        "doctors/list/c" + "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(doctorUrl, status)) {

                    val postResponse = NetworkAccess.get(doctorUrl)

                    val doctors = gson.fromJson(postResponse.response,
                            Doctors::class.java)
                    if (!TextUtils.equals(doctors.response.message, "OK")) {
                        return@withContext SyncResult(-4,
                                doctors.response.message)
                    }
                    if (doctors.doctors.size == 0) {
                        break
                    }

                    // `page == 1` is passed as the flag, so only the first fetched page gets the
                    // first-page handling of `insertDoctors`.
                    val updated: Long = AppDb.getInstance().compactDoctorsDao().insertDoctors(doctors.doctors,
                            page == 1)
                    markUrlCompleted(doctorUrl, status, updated)

                }
                page++
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext SyncResult(-4, "Doctors list sync failed!")
        }

        postSyncProgress()

        SyncResult(0, "Successfully")
    }

    private fun syncTerritories(): SyncResult {

        val url: String
        try {
            url = ServerUrls.getBaseUrl(App.getAppContext()) + "team/all/territories?employee=" + mUser.employeeId

            if (!isUrlCompleted(url, status)) {

                val postResponse = NetworkAccess.get(url)

                val response = gson.fromJson(postResponse.response, Persons::class.java)
                if (!TextUtils.equals(response.response.message, "OK")) {
                    return SyncResult(-4, response.response.message)
                }

                // Stores the returned persons with the flag set to true, and the returned count
                // becomes the completion marker.
                val updated = AppDb.getInstance().personDao
                        .insertPersons(response.data, true)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Territories synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncTeamMembers(): SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "team/allmembers?employee=" + mUser.employeeId

            // Only users above designation level 1 fetch team members. Others skip the request but
            // still count as a successful, progressed task.
            if (mUser.designationLevel > 1) {
                if (!isUrlCompleted(url, status)) {
                    val postResponse = NetworkAccess.get(url)

                    val memberData = gson.fromJson(postResponse.response, TeamMember::class.java)
                    if (!TextUtils.equals(memberData.response.message, "OK")) {
                        return SyncResult(-4, memberData.response.message)
                    }

                    // The table is cleared before saving. If saving throws, the table stays empty
                    // and the url stays unrecorded, so the next run fetches it again.
                    AppDb.getInstance().teamMemberDao().clear()
                    val updated = AppDb.getInstance().teamMemberDao().saveTeamMembers(memberData.data)

                    markUrlCompleted(url, status, updated)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "employee and doctor synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncTodayPlannedCalls(): SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/sync/todayplannedcalls?employee=" + AppUtils.getLoginData().employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val model = Gson().fromJson(postResponse.response, TodayPlannedCallsApiModel::class.java)
                if (!TextUtils.equals(model.response.message, "OK")) {
                    return SyncResult(-4, model.response.message)
                }

                // The planned calls are saved with the literal "Home" as the second argument.
                val updated = AppDb.getInstance().workPlanDao.savePlannedCalls(model.data, "Home")

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Today planned calls sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private suspend fun doctorEmployeeMapping() = withContext(Dispatchers.IO) {
        try {
            var page = 1

            while (true) {
                val tmUrl = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/employeemapping" +
                        "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(tmUrl, status)) {

                    val postResponse = NetworkAccess.get(tmUrl)

                    val mpResponse = gson.fromJson(postResponse.response,
                            EmployeeDoctorMappingAPI::class.java)
                    if (!TextUtils.equals(mpResponse.response.message, "OK")) {
                        return@withContext SyncResult(-4,
                                mpResponse.response.message)
                    }
                    // Reaching the empty page that ends paging also triggers the doctor-location
                    // timestamp update. It therefore runs on every run that pages through to the
                    // end, including resumed ones.
                    if (mpResponse.data.isEmpty()) {
                        AppDb.getInstance().doctorLocationDao().UpdateDoctorLocationTimeStamp()
                        break
                    }

                    // The mapping table is cleared only when page 1 is actually fetched. A resumed
                    // run that starts at a later page appends to the rows already stored.
                    if (page == 1) {
                        AppDb.getInstance().employeeDoctorMappingDao().clear()
                    }
                    val updated = AppDb.getInstance().employeeDoctorMappingDao().insertAll(mpResponse.data).sum()
                    markUrlCompleted(tmUrl, status, updated)

                }
                page++
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext SyncResult(-4,
                    "employee and doctor synchronization failed!")
        }

        postSyncProgress()

        SyncResult(0, "Successfully")
    }

    private fun syncNmReasons(lookupDao: LookupDao) : SyncResult {
        try {
            // Lookup urls without an employee parameter are the same for every user, so a recorded
            // url is skipped regardless of who signed in.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/nmreasons"

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val reason = gson.fromJson(postResponse.response, Reasons::class.java)
                if (!TextUtils.equals(reason.response.message, "OK")) {
                    return SyncResult(-4, reason.response.message)
                }

                val updated = lookupDao.saveReasonLookUps(reason.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "nmReason sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncEventTimings(lookupDao: LookupDao) : SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/eventtiming"

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                // Parses with a fresh Gson instance instead of the shared `gson`; the result type
                // is the same `EventType` used by the other lookups.
                val eventType = Gson().fromJson(postResponse.response, EventType::class.java)
                if (!TextUtils.equals(eventType.response.message, "OK")) {
                    return SyncResult(-4, eventType.response.message)
                }

                val updated = lookupDao.saveEventTimingLookUps(eventType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Event timings sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncCallEvents(lookupDao: LookupDao) : SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/callevents"

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val eventType = gson.fromJson(postResponse.response, EventType::class.java)
                if (!TextUtils.equals(eventType.response.message, "OK")) {
                    return SyncResult(-4, eventType.response.message)
                }

                val updated = lookupDao.saveEventTypeLookUps(eventType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, " Call events failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncSpecialties(lookupDao: LookupDao) : SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/specialties"

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                // Specialties are parsed as `LookupApiModel`, while the neighboring lookups use
                // `EventType`.
                val specType = gson.fromJson(postResponse.response,
                        LookupApiModel::class.java)
                if (!TextUtils.equals(specType.response.message, "OK")) {
                    return SyncResult(-4, specType.response.message)
                }

                val updated = lookupDao.saveSpecLookUps(specType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Specialities sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncTeams(lookupDao: LookupDao) : SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/allteams"

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val eventType = gson.fromJson(postResponse.response, EventType::class.java)
                if (!TextUtils.equals(eventType.response.message, "OK")) {
                    return SyncResult(-4, eventType.response.message)
                }

                // Teams are parsed with the `EventType` shape and saved through the shared
                // `lookupDao`.
                val updated = lookupDao.saveAteamLookUps(eventType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Teams sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncDistributors(lookupDao: LookupDao) : SyncResult {
        try {
            // The distributor list is per employee, taking the id from
            // `AppSettings.getCurrentUser()`.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/my/distributor?employee=" + AppSettings.getCurrentUser().employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val eventType = gson.fromJson(postResponse.response, EventType::class.java)
                if (!TextUtils.equals(eventType.response.message, "OK")) {
                    return SyncResult(-4, eventType.response.message)
                }

                val updated = lookupDao.saveDistributorLookUps(eventType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Distributors sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncQualifications(lookupDao: LookupDao) : SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/qualifications"

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val eventType = gson.fromJson(postResponse.response, EventType::class.java)
                if (!TextUtils.equals(eventType.response.message, "OK")) {
                    return SyncResult(-4, eventType.response.message)
                }

                // Qualifications are saved as lookups, and the returned count is used as the
                // completion marker.
                val updated = lookupDao.saveQualificationLookUps(eventType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Qualifications sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncCities(lookupDao: LookupDao) : SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/city?employee=" + AppSettings.getCurrentUser().employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val eventType = gson.fromJson(postResponse.response, EventType::class.java)
                if (!TextUtils.equals(eventType.response.message, "OK")) {
                    return SyncResult(-4, eventType.response.message)
                }

                // Clears the "Cities" category first, so cities the server no longer sends do not
                // survive this refresh.
                lookupDao.deleteCategory("Cities")
                val updated = lookupDao.saveCityLookUps(eventType.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Cities sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncCommonLookups(lookupDao: LookupDao) : SyncResult {
        try {
            // The requested category ids come from `Lookup.getCommonCategories()`. A change to
            // that list produces a different url, which is therefore not seen as completed.
            val url =
                    ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/types/common?catIds=" + Lookup.getCommonCategories()

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val commonType = gson.fromJson(postResponse.response,
                        CommonLookUpsResponse::class.java)
                if (!TextUtils.equals(commonType.response?.message, "OK")) {
                    // If `response` itself is null, the `!!` throws and the catch turns it into
                    // "Common sync failed!".
                    return SyncResult(-4, commonType.response?.message!!)
                }

                var updated: Long = 0
                val items = commonType.data
                if (items != null) {
                    // Null entries and null value lists are skipped. The stored counts add up
                    // across categories; for example, two categories with 5 and 3 values give an
                    // `updated` of 8.
                    for (data in items.filterNotNull()) {
                        val categoryId = data.categoryId
                        val lookUps = data.lookupValues
                        if (lookUps != null) {
                            updated += lookupDao.saveLookupValues(lookUps.filterNotNull(), categoryId.toString(), true)
                        }
                    }
                }
                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Common sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncQuestionsCamp(): SyncResult {
        var updated: Long = 0
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                    "callevents/GetQuestions" + "?employee=" + mUser.employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val response = gson.fromJson(postResponse.response, QuestionsCampResponse::class.java)
                if (!TextUtils.equals(response.response?.message, "OK")) {
                    return SyncResult(-4, response.response?.message
                        ?: "All coaching questions synchronization failed!")
                }

                // Questions are stored, and the url recorded, only when the first item carries a
                // question id. Otherwise the task reports success without storing anything, and
                // the url is fetched again next run.
                if (response.data != null && !response.data.isEmpty() && response.data[0].questionId != null) {
                    updated = AppDb.getInstance().questionDao().saveCampQuestions(response.data)
                    markUrlCompleted(url, status, updated)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "All questions synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncCoachingQuestions(): SyncResult {
        // Coaching questions are fetched only above designation level 1. Lower levels skip
        // straight to progress and success.
        if (AppSettings.getCurrentUser().designationLevel > 1) {
            try {
                val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                        "callevents/GetCoachingQuestions" + "?employee=" + mUser.employeeId

                if (!isUrlCompleted(url, status)) {
                    val postResponse = NetworkAccess.get(url)

                    val response = gson.fromJson(postResponse.response,
                            QuestionsCoachingResponse::class.java)
                    if (!TextUtils.equals(response.response?.message, "OK")) {
                        return SyncResult(-4, response.response?.message
                            ?: "All coaching questions synchronization failed!")
                    }

                    var updated: Long = 0
                    if (response.data != null && !response.data.isEmpty()) {
                        // Storage requires a non-empty first group whose first question has an id.
                        // Any other shape is treated as success without storing or recording.
                        if (!response.data[0].questions.isNullOrEmpty()) {
                            if (response.data[0].questions!![0].questionId != null) {
                                updated = AppDb.getInstance().questionDao()
                                        .saveCoachingQuestions(response.data)

                                markUrlCompleted(url, status, updated)
                            }
                        }
                    }

                }
            } catch (e: Exception) {
                e.printStackTrace()
                return SyncResult(-4, "All coaching questions synchronization failed!")
            }

        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncAreas(): SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "areas/all"

            if (!isUrlCompleted(url, status)) {

                // The body is parsed as a bare JSON array with no response wrapper, so no "OK"
                // check applies. An unparseable body fails through the catch.
                val postResponse = NetworkAccess.get(url)

                val areaType = object : TypeToken<List<AreaHierarchy>>() {

                }.type
                val areas = gson.fromJson<List<AreaHierarchy>>(postResponse.response, areaType)

                // Stored through `brickDao.saveAreas`, whereas `syncBrickAreas` stores the "v2"
                // list through `areaDao.insertAreas`.
                val updated = AppDb.getInstance().brickDao.saveAreas(areas)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Areas synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncBrickAreas(): SyncResult {
        try {
            // Same bare-list parsing as `syncAreas`, against the "v2" endpoint.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "areas/all/v2"

            if (!isUrlCompleted(url, status)) {

                val postResponse = NetworkAccess.get(url)

                val areaType = object : TypeToken<List<AreaHierarchy>>() {

                }.type
                val areas = gson.fromJson<List<AreaHierarchy>>(postResponse.response, areaType)

                val updated = AppDb.getInstance().areaDao.insertAreas(areas)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Brick Areas synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncContactPoints(lookupDao: LookupDao): SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                    "callevents/contactpoints" + "?employee=" + mUser.employeeId

            if (!isUrlCompleted(url, status)) {

                val postResponse = NetworkAccess.get(url)

                // Contact points are parsed with the `Cities` model and stored through
                // `clearCities` and `saveCities`.
                val customPoints = gson.fromJson(postResponse.response, Cities::class.java)
                if (!TextUtils.equals(customPoints.response.message, "OK")) {
                    return SyncResult(-4, customPoints.response.message)
                }

                // The old entries are cleared just before the new ones are saved, so a failed save
                // leaves the list empty until the next run.
                lookupDao.clearCities()
                val updated = lookupDao.saveCities(customPoints.data)

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Contact points sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    /**
     * Exceptions propagate to `fetchClinics`, which turns them into a failure result.
     */
    @Throws(Exception::class)
    private fun syncClinics(status: UpdateStatus, syncedDate: String): SyncResult {
        var page = 1

        // Uses the codes returned by `syncDoctorLocations`: -1 stops the loop with a failure, and
        // -2 (an empty page) ends it successfully. Any other value, including 0, moves on to the
        // next page.
        while (true) {
            val clinicUrl = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/clinics" +
                    "?employee=" + AppUtils.getLoginData().employeeId + "&page=" + page

            if (!isUrlCompleted(clinicUrl, status)) {
                val updated = syncDoctorLocations(status, clinicUrl, page, true)
                if (updated == -1L) {
                    return SyncResult(-4,
                            "Hospitals/Clinics synchronization failed!")
                } else if (updated == -2L) {
                    break
                }
            }
            page++
        }

        return SyncResult(0, "Successfully")
    }

    @Throws(java.lang.Exception::class)
    private suspend fun fetchClinics(status: UpdateStatus, syncedDate: String) = withContext(Dispatchers.IO) {
        try {
            val response = syncClinics(status, syncedDate)

            // Progress is posted once the paged clinics step returns, even when that step returned
            // a failure result.
            postSyncProgress()

            // Common clinics are fetched only after the paged step succeeds, and only below
            // designation level 3 or when `isCompany19` or `isCompany36` holds. In that case its
            // result replaces the paged result.
            if (response.result == 0 && (AppUtils.getLoginData().designationLevel < 3 ||
                    AppSettings.isCompany19() || AppSettings.isCompany36())) {
                syncCommonClinics(status, syncedDate)
            } else {
                response
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SyncResult(-4, "Fetch clinics sync failed!")
        }
    }

    // Returns -1 when the server answers with an error and -2 when the page holds no locations
    private fun syncDoctorLocations(status: UpdateStatus, url: String, page: Int, addMapping: Boolean): Long {
        // Network and parse exceptions are not caught here; they propagate to the caller's catch.
        val postResponse = NetworkAccess.get(url)

        val response = gson.fromJson(postResponse.response, DoctorApiModel.DoctorLocations::class.java)
        if (!TextUtils.equals(response.response.message, "OK")) {
            return -1
        }
        if (response.data.size == 0) {
            return -2
        }

        // The flag is true only for the first page of a call that asks for mapping.
        // `syncCommonClinics` passes false, so its single page never sets it.
        val updated = AppDb.getInstance().practicePlaceStore().insertPracticePlaces(response.data, addMapping && page == 1)
        markUrlCompleted(url, status, updated)

        // The row count doubles as the caller's signal. A count of 0 is neither -1 nor -2, so the
        // caller simply continues without a completion marker.
        return updated
    }

    @Throws(Exception::class)
    private fun syncCommonClinics(status: UpdateStatus, syncedDate: String): SyncResult {
        val clinicUrl = ServerUrls.getBaseUrl(App.getAppContext()) +
                "doctors/clinics/common?" + "employee=" + AppUtils.getLoginData().employeeId

        if (!isUrlCompleted(clinicUrl, status)) {
            // Fetches the one common-clinics page without mapping. An empty result (-2) counts as
            // success here, and only -1 fails.
            val updated = syncDoctorLocations(status, clinicUrl, 1, false)
            if (updated == -1L) {
                return SyncResult(-4,
                        "Hospitals/Clinics synchronization failed!")
            }
        }

        return SyncResult(0, "Successfully")
    }

    private suspend fun dcMapping(syncedDate: String) = withContext(Dispatchers.IO) {
        try {
            var page = 1

            while (true) {
                val dcUrl = ServerUrls.getBaseUrl(App.getAppContext()) + "doctors/clinics/mapping" +
                        "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(dcUrl, status)) {

                    val postResponse = NetworkAccess.get(dcUrl)
                    val response = gson.fromJson(postResponse.response, DoctorClinicMappingApi::class.java)
                    // Logs the raw response object after parsing, for every fetched page.
                    AppUtils.log("gson:return map: $postResponse")
                    if (!TextUtils.equals(response.response.message, "OK")) {
                        return@withContext SyncResult(-4,
                                response.response.message)
                    }
                    if (response.data.size == 0) {
                        break
                    }

                    // `page == 1` marks the first fetched page for `saveClinicMappings`. Later
                    // pages are passed false.
                    val updated = AppDb.getInstance().doctorLocationDao().saveClinicMappings(response.data, page == 1)
                    AppUtils.log("saved into db")
                    markUrlCompleted(dcUrl, status, updated)

                    // Asks the VM for a collection after each stored page. The call is only a
                    // hint, and the loop does not depend on it.
                    System.gc()
                }
                page++
            }

        } catch (e: Exception) {
            e.printStackTrace()
            return@withContext SyncResult(-4,
                    "Doctors clinics mapping synchronization failed!")
        }

        postSyncProgress()

        SyncResult(0, "Successfully")
    }

    private fun syncDoctorCoverage(): SyncResult {

        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                    "doctors/coverage/status?employee=" + AppSettings.getCurrentUser().employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val response = gson.fromJson(postResponse.response, ResponseCoverageApi::class.java)
                if (!TextUtils.equals(response.response.message, "OK")) {
                    return SyncResult(-4,
                            "All doctor coverage synchronization failed!")
                }

                // Coverage is written to preferences only when the list is non-empty. An empty
                // answer leaves the previously stored coverage in place.
                if (response.data != null && !response.data.isNullOrEmpty()) {

                    val editor = AppUtils.getPrefsEditor(App.getAppContext())
                    editor.putString(coverageKey, Gson().toJson(response.data))
                    // `commit` writes synchronously, so the coverage JSON is on disk before the
                    // task reports success.
                    editor.commit()
                    // Passing 0 means the marker is never recorded, so coverage is fetched again
                    // on every run.
                    markUrlCompleted(url, status, 0)
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4,
                    "All doctor coverage synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncDoctorsWorking(): SyncResult {
        try {
            val currentDate = DateTime.now()
            // The url includes the current year and month. A completion marker from another month
            // does not match, so a new month fetches again.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                    "doctors/working?employee=" + AppSettings.getCurrentUser().employeeId + "&tCode=" +
                    AppSettings.getCurrentUser().territoryCode + "&year=" + currentDate.getYear() + "&month=" + currentDate.getMonthOfYear()

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)

                val response = gson.fromJson(postResponse.response, DoctorFreWorkingResponse::class.java)
                if (!TextUtils.equals(response.response?.message, "OK")) {
                    return SyncResult(-4, response.response!!.message)
                }

                // The frequency cache is refreshed before the new rows are inserted, and the
                // summed insert results become the marker.
                AppDb.getInstance().frequencyDao().refreshFrequencyCache()
                val updated = AppDb.getInstance().frequencyDao().insertFrequencies(response.data).sum()

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Doctor Frequency sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncDoctorFrequency(): SyncResult {
        // Only designation level 1 fetches doctor frequency. Every other level skips the request
        // and reports success.
        if (AppSettings.getCurrentUser().designationLevel == 1) {
            try {
                val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                        "doctors/frequency?employee=" + AppSettings.getCurrentUser().employeeId + "&tCode=" +
                        AppSettings.getCurrentUser().territoryCode

                if (!isUrlCompleted(url, status)) {
                    val postResponse = NetworkAccess.get(url)

                    val response = gson.fromJson(postResponse.response, DoctorFrequencyResponse::class.java)
                    if (!TextUtils.equals(response.response?.message, "OK")) {
                        return SyncResult(-4, response.response!!.message)
                    }

                    // Null entries are dropped before saving. A null `data` throws at `!!` and is
                    // reported as "Doctor Frequency sync failed!".
                    val updated = AppDb.getInstance().doctorFrequencyDao().saveFrequencies(response.data!!.filterNotNull(), true)

                    markUrlCompleted(url, status, updated)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                return SyncResult(-4, "Doctor Frequency sync failed!")
            }
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncProducts(): SyncResult {
        try {
            val recordsDownloaded: Long
            val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                    "products/all" + "?employee=" + mUser.employeeId

            if (!isUrlCompleted(url, status)) {
                val postResponse = NetworkAccess.get(url)
                val productType = object : TypeToken<List<Products>>() {

                }.type
                // Like the area lists, the body is a bare JSON array with no "OK" check.
                val products = gson.fromJson<List<Products>>(postResponse.response, productType)
                // All products are deleted before the new list is saved. A failure while saving
                // leaves the table empty and the url unrecorded.
                AppDb.getInstance().productDao().deleteAll()
                recordsDownloaded = AppDb.getInstance().productDao().saveProducts(products)
                markUrlCompleted(url, status, recordsDownloaded)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return SyncResult(-4,
                    "All products synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")

    }

    private fun syncProductGrades(): SyncResult {
        // Grades are fetched only below designation level 4.
        if (mUser.designationLevel < 4) {
            try {
                val updated: Long
                val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                        "doctors/get/productgrades"

                if (!isUrlCompleted(url, status)) {
                    // Unlike the other tasks, this one posts a JSON body holding the employee id
                    // as a string. The url alone, without that body, is what gets recorded as
                    // completed.
                    val response = NetworkAccess.postData(App.getAppContext(), url,
                            Gson().toJson(ParamPost(mUser.employeeId.toString())))
                    val grades = gson.fromJson(response.response, FenviNixResponse::class.java).data
                    // `FenviNixDao.replaceDoctorGrades` receives the parsed list, and its return
                    // value becomes the completion marker.
                    updated = FenviNixDao.replaceDoctorGrades(grades)
                    markUrlCompleted(url, status, updated)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                return SyncResult(-4,
                        "Doctor grades synchronization failed!")
            }
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    /**
     * Runs as a plain blocking function inside its `async(Dispatchers.IO)` block. It pages until
     * the first empty page, like `doctorsList`.
     */
    private fun syncDoctorEditSuggests(): SyncResult {
        try {
            var page = 1

            while (true) {
                val dUrl = ServerUrls.getBaseUrl(App.getAppContext()) +
                        "doctors/suggests/pending/doctor" +
                        "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(dUrl, status)) {

                    val postResponse = NetworkAccess.get(dUrl)

                    val doctor = gson.fromJson(postResponse.response,
                            PendingEditSuggest.Doctor::class.java)
                    if (!TextUtils.equals(doctor.response.message, "OK")) {
                        return SyncResult(-4,
                                doctor.response.message)
                    }

                    if (doctor.data.size == 0) {
                        break
                    }

                    // `page == 1` is passed so the first fetched page can reset the stored
                    // suggestions before later pages add to them.
                    val updated = AppDb.getInstance().doctorSuggestDao()
                            .refreshSuggests(doctor.data, page == 1)

                    markUrlCompleted(dUrl, status, updated)
                }
                page++
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return SyncResult(-4, "Doctors edit suggests synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncLocationEditSuggests(): SyncResult {
        try {
            var page = 1

            while (true) {
                val url = ServerUrls.getBaseUrl(App.getAppContext()) +
                        "doctors/suggests/pending/location" +
                        "?employee=" + mUser.employeeId + "&page=" + page

                if (!isUrlCompleted(url, status)) {

                    val postResponse = NetworkAccess.get(url)

                    val pendingEditSuggest = Gson().fromJson(postResponse.response, PendingEditSuggest.Location::class.java)
                    if (!TextUtils.equals(pendingEditSuggest.response.message, "OK")) {
                        return SyncResult(-4, pendingEditSuggest.response.message)
                    }

                    if (pendingEditSuggest.data.size == 0) {
                        break
                    }

                    // Same paging and first-page flag as the doctor edit suggests, stored through
                    // `replace_suggests`.
                    val updated = AppDb.getInstance().locationSuggestDao().replace_suggests(pendingEditSuggest.data, page == 1)

                    markUrlCompleted(url, status, updated)
                }
                page++
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Locations edit suggests synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    /**
     * Runs before every other task in `start`. Any non-zero result here prevents the parallel
     * downloads from starting.
     */
    private fun syncDoctorLocationAddSuggest(status: UpdateStatus): SyncResult {
        try {
            // The url is supplied by `PendingLocationSync`, and only that url is checked against
            // and recorded in `status`.
            val url = PendingLocationSync.getPendingLocationUrl()

            if (!isUrlCompleted(url, status)) {

                val updated = PendingLocationSync.syncPendingLocations()
                // -1 from `syncPendingLocations` means no server answer. A count of 0 is success
                // but leaves the url unrecorded.
                if (updated == -1L) {
                    return SyncResult(-4, "Server did not responding!")
                }

                markUrlCompleted(url, status, updated)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4,
                    "DoctorLocationAddSuggest sync failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncFiscalYears(): SyncResult {
        try {

            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/fiscalyear"

            if (!isUrlCompleted(url, status)) {
                val response = NetworkAccess.get(url)

                val years = gson.fromJson(response.response,
                        GetFiscalYearsResponse::class.java)
                if (!TextUtils.equals(years.response?.message, "OK")) {
                    return SyncResult(-4,
                            "Fiscal Years synchronization failed!")
                }

                val editor = AppUtils.getPrefsEditor(App.getAppContext())
                // Stores the whole parsed response, wrapper included, as JSON under "FiscalYears".
                // `commit` writes it synchronously.
                editor.putString("FiscalYears", Gson().toJson(years))
                editor.commit()
                // Passing 0 means the marker is never recorded, so fiscal years are fetched again
                // on every run.
                markUrlCompleted(url, status, 0)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4, "Fiscal Years synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }

    private fun syncGazettedHolidays(): SyncResult {
        try {
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/geztedholidays"

            if (!isUrlCompleted(url, status)) {

                val postResponse = NetworkAccess.get(url)

                val response = gson.fromJson(postResponse.response,
                        GazetteHolidaysResponse::class.java)
                if (!TextUtils.equals(response.response?.message, "OK")) {
                    return SyncResult(-4,
                            "Gazetted Holidays synchronization failed!")
                }

                // Holidays are cleared before saving. A null `data` throws at `!!` after the
                // clear, leaving the table empty and reporting a failure.
                AppDb.getInstance().holidayDao().clear()
                // `saveHolidays` returns one result per row, and their sum is the completion
                // marker.
                val updated = AppDb.getInstance().holidayDao().saveHolidays(response.data!!.toMutableList()).sum()
                markUrlCompleted(url, status, updated)

            }
        } catch (e: Exception) {
            e.printStackTrace()
            return SyncResult(-4,
                    "Gazetted Holidays synchronization failed!")
        }

        postSyncProgress()

        return SyncResult(0, "Successfully")
    }
}
