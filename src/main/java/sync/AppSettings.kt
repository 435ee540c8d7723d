/*
 * Keeps the app's server-driven configuration in memory and in shared preferences, and answers
 * typed questions about it. There are three sets: keyed settings grouped by category, one
 * value-settings object, and two menu lists. Each fetch method downloads one set, checks that the
 * reply message is "OK", replaces the in-memory copy and writes it back to preferences. Each
 * getter reads the in-memory copy, filling it from preferences first when it is empty or null.
 * updateSettings runs the three fetches in order and reports success only when all three succeed.
 */
package sync

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.AppSettingResponse
import com.belrarix.mrep.deserialize.AppValueSettingsResponse
import com.belrarix.mrep.deserialize.LoginResponse
import com.belrarix.mrep.deserialize.MenuItemsResponse
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.AppConstants
import com.belrarix.mrep.util.AppUtils
import network.NetworkAccess
import network.ServerUrls
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import com.google.gson.Gson

/**
 * Only the companion's instance creates it, because the constructor is private, so every caller
 * shares the same cached lists and objects.
 */
class AppSettings private constructor() {
    private val menuKey = "appMenu.settings"
    private val dashboardMenuKey = "appDashBoardMenu.settings"
    private val maxDateApproveExpenseKey = "MaxDateForApproveExpense"
    private val maxDateAddExpenseKey = "MaxDateForAddExpense"
    private val expenseMinMonthKey = "ExpenseMinMonth"
    private val workingDayCheckKey = "WorkingDayCheck"
    private val workingDayCalendarKey = "WorkingDayCalendar"
    private val allowedDoctorActivityKey = "AllowedDoctorActivity"
    private val allowedDoctorActivityApprovalsKey = "AllowedDoctorActivityApprovals"
    private val doctorActivityPostTypeKey = "DoctorActivityPostType"
    private val allowedFieldForcePaymentKey = "AllowedFieldForcePayment"
    private val enableUpdateInfoPopupKey = "EnableUpdateInfoPopup"
    private val updateMandatoryKey = "UpdateMandatory"
    private val eventEnableSyncKey = "EventEnableSync"
    private val eventSyncKey = "EventSyncKey"
    private val eventStartDateKey = "EventStartDate"
    private val eventEndDateKey = "EventEndDate"
    private val onLocationKey = "OnLocation"
    private val nearLocationKey = "NearLocation"
    private val offLocationKey = "OFFLocation"
    private val categoryOneId = 1
    private val categoryTwoId = 2
    private val categoryThreeId = 3
    private val categoryFourId = 4
    /**
     * An empty list or a null object here means "not loaded yet", and the matching load or get
     * method then parses the stored JSON.
     */
    private var appSettings: List<AppSettingResponse.Data> = ArrayList()
    private var valueSettings: AppValueSettingsResponse? = null
    private var menuItems: List<MenuItemsResponse.MenuItem> = ArrayList()
    private var dashboardMenuItems: List<MenuItemsResponse.MenuItem> = ArrayList()

    /**
     * The lookup takes the first category whose id is 3, then the first setting whose key matches
     * ignoring case. It yields null if the category, its list or the key is missing.
     */
    fun getEventStartDate(): String? {
        return loadAppSettings().find { it.categoryId == categoryThreeId }?.appSetting?.find { it.settingKey.equals(eventStartDateKey, ignoreCase = true) }?.keyValue
    }

    // Maps a distance to the on / near / off location label.
    fun getCapMessage(context: Context, distance: Int, onRadius: Int?, nearRadius: Int?): String {
        // Radii in the same unit as distance; defaults 200 and 800 apply when the radii are null.
        // With defaults: 150 gives on, 500 gives near, 900 gives off, and 0 or below gives
        // undefined.
        val onLimit = onRadius ?: 200
        val nearLimit = nearRadius ?: 800
        return if (distance <= 0) {
            context.getString(R.string.undefined_cap)
        } else if (distance in 0..onLimit) {
            context.getString(R.string.on_cap)
        } else if ((nearRadius != null && nearRadius == -1) || onLimit + 1 > distance || distance > nearLimit) {
            context.getString(R.string.off_cap)
        } else {
            context.getString(R.string.near_cap)
        }
    }

    fun getDashboardMenuItems(): List<MenuItemsResponse.MenuItem> {
        // With nothing stored, the default "[]" parses to an empty list, so the parse is repeated
        // on every call until a fetch fills the list.
        if (dashboardMenuItems.isEmpty()) dashboardMenuItems = Gson().fromJson(loadDashboardMenuJson(), TypeToken.getParameterized(ArrayList::class.java, MenuItemsResponse.MenuItem::class.java).type)
        return dashboardMenuItems
    }

    fun getEventSyncKeyValue(): String? {
        return loadAppSettings().find { it.categoryId == categoryThreeId }?.appSetting?.find { it.settingKey.equals(eventSyncKey, ignoreCase = true) }?.keyValue
    }

    fun getEventEndDate(): String? {
        return loadAppSettings().find { it.categoryId == categoryThreeId }?.appSetting?.find { it.settingKey.equals(eventEndDateKey, ignoreCase = true) }?.keyValue
    }

    fun getPopUpRadius(): Int {
        return loadValueSettings().data?.popUpRadiusRestriction ?: 0
    }

    fun isEventEnableSync(): Boolean {
        val keyValue = loadAppSettings().find { it.categoryId == categoryThreeId }?.appSetting?.find { it.settingKey.equals(eventEnableSyncKey, ignoreCase = true) }?.keyValue
        // Only a value of exactly 1 enables sync. A non-numeric value counts as disabled.
        return keyValue != null && keyValue.toIntOrNull() == 1
    }

    suspend fun fetchMenusFromOnline(bean: LoginResponse.DataBean): Boolean {
        return withContext(Dispatchers.IO) {
            // The employee id and designation level are joined into the query string as they are,
            // against whatever base URL is current at call time.
            val url = ServerUrls.getBaseUrl(App.getAppContext()) + "reports/usermenuv1?employee=" + bean.employeeId + "&Level=" + bean.designationLevel
            try {
                // A missing body, a bad JSON string or a null response object throws here or at
                // the message check, and the catch turns that into false.
                val response = Gson().fromJson(NetworkAccess.get(url).response, MenuItemsResponse::class.java)
                if (!response.response?.message.equals("OK", ignoreCase = true)) {
                    false
                } else {
                    // A null data or dashboardData leaves the previous in-memory list in place,
                    // and that old list is saved again below.
                    response.data?.let {
                        menuItems = it
                    }
                    response.dashboardData?.let {
                        dashboardMenuItems = it
                    }
                    saveMenuItems()
                    saveDashboardMenuItems()
                    // The loaded flag is set and both lists are saved before the emptiness check.
                    // So a reply with an empty menu still persists and marks loading done, yet
                    // returns false.
                    com.belrarix.mrep.util.AppSettings.setMenuLoaded()
                    menuItems.isNotEmpty() && dashboardMenuItems.isNotEmpty()
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    fun getMaxDateForAddExpense(): String? {
        return loadAppSettings().find { it.categoryId == categoryOneId }?.appSetting?.find { it.settingKey.equals(maxDateAddExpenseKey, ignoreCase = true) }?.keyValue
    }

    fun getMenuItems(): List<MenuItemsResponse.MenuItem> {
        if (menuItems.isEmpty()) menuItems = Gson().fromJson(loadMenuJson(), TypeToken.getParameterized(ArrayList::class.java, MenuItemsResponse.MenuItem::class.java).type)
        return menuItems
    }

    fun getMaxDateForApproveExpense(): String? {
        return loadAppSettings().find { it.categoryId == categoryOneId }?.appSetting?.find { it.settingKey.equals(maxDateApproveExpenseKey, ignoreCase = true) }?.keyValue
    }

    fun getExpenseMinMonth(): String? {
        return loadAppSettings().find { it.categoryId == categoryOneId }?.appSetting?.find { it.settingKey.equals(expenseMinMonthKey, ignoreCase = true) }?.keyValue
    }

    /**
     * The expense form's working-day check and calendar: on only when the key's value is "1".
     */
    fun isWorkingDayCheck(): Boolean {
        // This is a string comparison, so "01" or " 1" reads as off here. isEventEnableSync parses
        // to an int and would treat "01" as on.
        return loadAppSettings().find { it.categoryId == categoryOneId }?.appSetting?.find { it.settingKey.equals(workingDayCheckKey, ignoreCase = true) }?.keyValue == "1"
    }

    fun isWorkingDayCalendar(): Boolean {
        return loadAppSettings().find { it.categoryId == categoryOneId }?.appSetting?.find { it.settingKey.equals(workingDayCalendarKey, ignoreCase = true) }?.keyValue == "1"
    }

    fun getSyncAfterInMinutes(): Int {
        // -1 is returned when the value settings or the field are absent, so callers can tell "not
        // configured" from a real interval.
        return loadValueSettings().data?.syncAfterInMinutes ?: -1
    }

    fun isUpdateInfoPopupEnabled(): Boolean {
        return loadValueSettings().data?.enableUpdateInfoPopup ?: false
    }

    fun isUpdateMandatory() = loadValueSettings().data?.enableUpdateMandatory ?: false

    suspend fun fetchSettingsFromOnline(): Boolean {
        return withContext(Dispatchers.IO) {
            val sb = StringBuilder()
            sb.append(ServerUrls.getBaseUrl(App.getAppContext()))
            sb.append("lookups/appsetting")
            try {
                // A null response or response.response throws on the non-safe message access, and
                // the exception ends as false.
                val response = Gson().fromJson(NetworkAccess.get(sb.toString()).response, AppSettingResponse::class.java)
                if (!response.response.message.equals("OK", ignoreCase = true)) {
                    false
                } else {
                    appSettings = response.data
                    saveAppSettings()
                    true
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun fetchValueSettingsFromOnline(): Boolean {
        return withContext(Dispatchers.IO) {
            val url = AppConstants.validationUrl + "auth/settings?company=" + com.belrarix.mrep.util.AppSettings.getCompanyCode()
            try {
                val response = Gson().fromJson(NetworkAccess.get(url).response, AppValueSettingsResponse::class.java)
                if (!response.response?.message.equals("OK", ignoreCase = true)) {
                    false
                } else {
                    // The in-memory copy is replaced before the URL switch and the save. If either
                    // of those throws, the method returns false but later getters still see the
                    // new values.
                    valueSettings = response
                    if (valueSettings!!.data!!.updatedServiceUrl != null && valueSettings!!.data!!.updatedServiceUrl!!.isNotEmpty()) {
                        // Switch to the service URL announced by the server when it differs from the current one
                        if (!ServerUrls.getBaseUrl(App.getAppContext()).equals(valueSettings!!.data!!.updatedServiceUrl, ignoreCase = true)) {
                            ServerUrls.setBaseUrl(valueSettings!!.data!!.updatedServiceUrl)
                        }
                    }
                    saveValueSettings()
                    true
                }
            } catch (e: Exception) {
                false
            }
        }
    }

    suspend fun updateSettings(): Boolean {
        return try {
            // Each async is awaited before the next one starts, so the three requests run one
            // after another. The menu request therefore uses any base URL switched in by the
            // value-settings step, while the first request used the earlier URL.
            val value = CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) { fetchSettingsFromOnline() }.await()
            val valueSettings = CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) { fetchValueSettingsFromOnline() }.await()
            val menu = CoroutineScope(Dispatchers.Main).async(Dispatchers.IO) { fetchMenusFromOnline(com.belrarix.mrep.util.AppSettings.getCurrentUser()) }.await()
            // A failure in one step does not undo the steps that already succeeded and saved their
            // data.
            value && valueSettings && menu
        } catch (e: Exception) {
            false
        }
    }

    private fun loadAppSettings(): List<AppSettingResponse.Data> {
        // The stored default "[]" gives an empty list, so each getter returns null until settings
        // are fetched.
        if (appSettings.isEmpty()) appSettings = Gson().fromJson(loadAppSettingsJson(), TypeToken.getParameterized(ArrayList::class.java, AppSettingResponse.Data::class.java).type)
        return appSettings
    }

    private fun loadAppSettingsJson(): String? {
        // This key must match the one written in saveAppSettings. App settings and menus live in
        // the settings preferences, while value settings live in the general preferences.
        return AppUtils.getSettingsPreferences(App.getAppContext()).getString("app.settings", "[]")
    }

    private fun loadDashboardMenuJson(): String? {
        return AppUtils.getSettingsPreferences(App.getAppContext()).getString(dashboardMenuKey, "[]")
    }

    private fun loadMenuJson(): String? {
        return AppUtils.getSettingsPreferences(App.getAppContext()).getString(menuKey, "[]")
    }

    private fun loadValueSettings(): AppValueSettingsResponse {
        if (valueSettings == null) {
            // With nothing stored, the default "{}" parses to an object whose data is null. Each
            // getter then falls back to its default: 0, -1 or false.
            valueSettings = Gson().fromJson<AppValueSettingsResponse>(loadValueSettingsJson(), TypeToken.getParameterized(AppValueSettingsResponse::class.java).type)
        }
        return valueSettings!!
    }

    private fun loadValueSettingsJson(): String? {
        return AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "{}")
    }

    private fun saveAppSettings() {
        // apply writes asynchronously, so the in-memory list is the current source until the write
        // lands.
        AppUtils.getSettingsPreferences(App.getAppContext()).edit().putString("app.settings", Gson().toJson(appSettings)).apply()
    }

    private fun saveDashboardMenuItems() {
        AppUtils.getSettingsPreferences(App.getAppContext()).edit().putString(dashboardMenuKey, Gson().toJson(dashboardMenuItems)).apply()
    }

    private fun saveMenuItems() {
        AppUtils.getSettingsPreferences(App.getAppContext()).edit().putString(menuKey, Gson().toJson(menuItems)).apply()
    }

    private fun saveValueSettings() {
        AppUtils.getPrefs(App.getAppContext()).edit().putString("app.valueSettings", Gson().toJson(valueSettings)).apply()
        // An empty or null hash leaves any earlier stored SslHash untouched instead of clearing
        // it.
        if (!valueSettings?.data?.sslHash.isNullOrEmpty()) {
            AppUtils.getPrefs(App.getAppContext()).edit().putString("SslHash", valueSettings?.data?.sslHash).apply()
        }
        // Each of these four values is written only when the server sent it, so a missing field
        // keeps the previously stored value.
        valueSettings?.data?.callLogRadius?.let { AppUtils.getPrefs(App.getAppContext()).edit().putInt("Radius", it).apply() }
        valueSettings?.data?.restrictCurrentLocation?.let { AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("RestrictCurrentLocation", it).apply() }
        valueSettings?.data?.restrictPracticePlaceLocation?.let { AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("RestrictPracticePlaceLocation", it).apply() }
        valueSettings?.data?.practicePlaceRadiusRestriction?.let { AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("PracticePlaceRadiusRestriction", it).apply() }
    }

    companion object {
        @Volatile
        private var settingsInstance: AppSettings? = null
        val instance: AppSettings
            /**
             * The getter takes the lock on every read, so two threads can never create separate
             * instances. The volatile field makes a finished instance visible to all threads.
             */
            @Synchronized get() {
                var settings = settingsInstance
                if (settings == null) {
                    settings = AppSettings()
                    settingsInstance = settings
                }
                return settings
            }
    }
}
