/*
 * Static helpers that persist and read app settings through preference stores from AppUtils, and
 * answer questions about the signed-in user and the company. Company checks compare the stored
 * company id with a fixed number, and role checks search the current user's designation or team
 * name. Logout runs its cleanup on a background thread and then, through a continuation, may send
 * the user to the Login screen. The feature switches either return a constant or read the Kotlin
 * sync.AppSettings singleton. cachedSessionValue is the only state the class holds itself; every
 * other value lives in a preference store.
 */
package com.belrarix.mrep.util;

import android.content.Context;
import android.content.Intent;
import android.net.http.HttpResponseCache;
import android.text.TextUtils;

import app.network.ApiClient;

import com.google.firebase.iid.FirebaseInstanceId;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.screens.Login;
import com.belrarix.mrep.serialize.PostHistoryEvent;

import bolts.Task;

import com.google.gson.Gson;

/**
 * Static accessors over two preference stores: company id and code come from getSettingsPreferences, every
 * other value from getPrefs.
 */
public class AppSettings {
    /**
     * Static and held only in memory, so unlike the preference-backed values it does not survive a
     * process restart.
     */
    private static String cachedSessionValue = "";

    public static boolean isCompany24() {
        AppSettings.getCompanyId();
        // Delegates to isCompany, so it matches only when the stored company id equals 24.
        return isCompany(24);
    }

    public static String getSessionSummary() {
        // Needs a signed-in user, because getCurrentUser's result is dereferenced without a check;
        // territory code "K12" and company 14 give "TCode:K12 Company:14".
        return "TCode:" + AppSettings.getCurrentUser().getTerritoryCode() + " Company:" + AppSettings.getCompanyId();
    }

    public static boolean isCompany14() {
        // Each isCompanyNN check reads the preference again. While no id is stored, getCompanyId
        // returns -1, so none of these checks match.
        return getCompanyId() == 14;
    }

    public static boolean isCompany10() {
        return getCompanyId() == 10;
    }

    public static boolean isCompany3Or9Or50() {
        // Can read the preference up to three times and stops at the first id that matches.
        return getCompanyId() == 3 || getCompanyId() == 9 || getCompanyId() == 50;
    }

    public static boolean isCompany8() {
        return getCompanyId() == 8;
    }

    public static boolean isCompany42() {
        return getCompanyId() == 42;
    }

    public static boolean isCompany28() {
        return getCompanyId() == 28;
    }

    public static boolean isCompany4() {
        return getCompanyId() == 4;
    }

    public static boolean isCompany43() {
        return getCompanyId() == 43;
    }

    public static boolean isCompany1() {
        return getCompanyId() == 1;
    }

    public static boolean isCompany26() {
        return getCompanyId() == 26;
    }

    public static boolean isCompany33() {
        return getCompanyId() == 33;
    }

    public static boolean isCompany36() {
        return getCompanyId() == 36;
    }

    public static boolean isCompany41() {
        return getCompanyId() == 41;
    }

    public static boolean isCompany19() {
        return getCompanyId() == 19;
    }

    public static boolean isCompany46() {
        return getCompanyId() == 46;
    }

    public static boolean isCompany20() {
        return getCompanyId() == 20;
    }

    public static boolean isCompany13() {
        return getCompanyId() == 13;
    }

    public static boolean isUpdated() {
        // Defaults to false until setUpdated has stored a value.
        return AppUtils.getPrefs(App.getAppContext()).getBoolean("updated", false);
    }

    public static boolean isCompany35() {
        return getCompanyId() == 35;
    }

    public static boolean isCompany17() {
        return getCompanyId() == 17;
    }

    public static boolean isCompany21() {
        return AppSettings.getCompanyId() == 21;
    }

    public static boolean isCompany6Or27() {
        return getCompanyId() == 6 || getCompanyId() == 27;
    }

    public static boolean isCompany(int companyId) {
        return AppSettings.getCompanyId() == companyId;
    }

    public static boolean isCompany25() {
        return getCompanyId() == 25;
    }

    public static boolean isCompany37() {
        return getCompanyId() == 37;
    }

    public static boolean isCompany40() {
        return getCompanyId() == 40;
    }

    public static boolean isCompany39() {
        return getCompanyId() == 39;
    }

    public static void setTwentyMayShown(boolean value) {
        // isTwentyMayShown reads the same key, spelled exactly the same way, including the space.
        AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("20 May", value).apply();
    }

    public static void setBooleanPref(String key, boolean value) {
        // apply() updates the in-memory value at once and writes to disk in the background, so a
        // read right after this sees the new value.
        AppUtils.getPrefs(App.getAppContext()).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPref(String key) {
        // A null or empty key returns false without touching the store.
        if(TextUtils.isEmpty(key)) {
            return false;
        }
        return AppUtils.getPrefs(App.getAppContext()).getBoolean(key, false);
    }

    public static void setDateFormat(boolean value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("mDateFormat", value).apply();
    }

    public static void setDeleted(boolean value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("Deleted", value).apply();
    }

    public static boolean isTwentyMayShown() {
        return AppUtils.getPrefs(App.getAppContext()).getBoolean("20 May", false);
    }

    public static void setUpdated(boolean value){
        AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("updated", value).apply();
    }

    public static void setObjectPref(String key, Object value) {
        try {
            // Stores the value as Gson JSON text. Any exception is swallowed, so a failed write
            // leaves whatever was stored under the key before.
            AppUtils.getPrefs(App.getAppContext()).edit().putString(key, new Gson().toJson(value)).apply();
        } catch (Exception ignored) {

        }
    }

    public static <T> T getObjectPref(String key, Class<T> type) {
        // A null or empty key gives null without reading the store.
        if(TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // A parse failure or a type mismatch is swallowed and gives null, so a caller can't
            // tell a missing value from a malformed one.
            return new Gson().fromJson(AppUtils.getPrefs(App.getAppContext()).getString(key, ""), type);
        } catch(Exception ignored) {
        }
        return null;
    }

    public static int getCompanyId() {
        // Returns -1 when no company id has been stored.
        return AppUtils.getSettingsPreferences(App.getAppContext()).getInt("CompanyId", -1);
    }

    public static void setSyncedERealTime(long value) {
        // The stored key differs from the method name, and getSyncedERealTime must read the same
        // key.
        AppUtils.getPrefs(App.getAppContext()).edit().putLong("syncedERealTimeTime", value).apply();
    }

    public static String getCompanyCode() {
        // Returns an empty string when no code has been stored.
        return AppUtils.getSettingsPreferences(App.getAppContext()).getString("CompanyCode", "");
    }

    public static void setRemember(String value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putString("Remember", value).apply();
    }

    public static String getRemember() {
        return AppUtils.getPrefs(App.getAppContext()).getString("Remember", "");
    }

    public static boolean isDateFormat() {
        return AppUtils.getPrefs(App.getAppContext()).getBoolean("mDateFormat", false);
    }

    public static void setSyncedServerDate(String value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putString("syncedServerDate", value).apply();
    }

    public static String getSyncedServerDate() {
        return AppUtils.getPrefs(App.getAppContext()).getString("syncedServerDate", "");
    }

    public static boolean isDeleted() {
        return AppUtils.getPrefs(App.getAppContext()).getBoolean("Deleted", false);
    }

    public static void setSyncedSRealTime(long value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putLong("syncedSRealTimeTime", value).apply();
    }

    public static long getSyncedSRealTime() {
        // Returns 0 when no sync time has been stored.
        return AppUtils.getPrefs(App.getAppContext()).getLong("syncedSRealTimeTime", 0);
    }

    public static boolean isMenuLoaded() {
        return AppUtils.getPrefs(App.getAppContext()).getBoolean("MenuLoaded", false);
    }

    public static void setMenuLoaded() {
        // Can only set the flag to true; this class has no way to clear it.
        AppUtils.getPrefs(App.getAppContext()).edit().putBoolean("MenuLoaded", true).apply();
    }

    public static void setSyncedDate(String value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putString("syncedDate", value).apply();
    }

    public static String getSyncedDate() {
        return AppUtils.getPrefs(App.getAppContext()).getString("syncedDate", "");
    }

    public static void setSyncedTime(long value) {
        AppUtils.getPrefs(App.getAppContext()).edit().putLong("syncedTime", value).apply();
    }

    public static long getSyncedTime() {
        // Returns 0 when no value has been stored.
        return AppUtils.getPrefs(App.getAppContext()).getLong("syncedTime", 0);
    }

    public static long getSyncedERealTime() {
        // Reads the key that setSyncedERealTime writes and returns 0 if it is absent.
        return AppUtils.getPrefs(App.getAppContext()).getLong("syncedERealTimeTime", 0);
    }

    public static void setCachedSessionValue(String cachedSessionValue) {
        AppSettings.cachedSessionValue = cachedSessionValue;
    }

    public static void logout(Context activity) {
        // The reason "LogOut" becomes the reason field of the history event that logoutCleanup
        // records.
        logoutWithReason(activity, "LogOut");
    }

    /**
     * redirectToLogin receives the task wrapping logoutCleanup's result and only redirects when
     * task.getResult() is non-null.
     */
    public static void logoutWithReason(Context activity, String reason) {
        // The continuation has no executor argument, so it runs on Bolts' default continuation
        // executor and not necessarily on the UI thread.
        Task.callInBackground(
                () -> logoutCleanup(reason)
        ).continueWith(
                task -> redirectToLogin(activity, task)
        );
    }

    private static Object logoutCleanup(String reason) throws Exception {
        String historyEventId = UniqueIdUtil.newUuid();
        // The employee id is read here, before AppUtils.clearUser runs below, so the event still
        // carries the signed-in user.
        PostHistoryEvent.HistoryEvents logoutEvent = new PostHistoryEvent.HistoryEvents(historyEventId, null, reason, AppUtils.getLoginData().getEmployeeId(),
                null, null, "Android - 2.9.42", DateUtils.formatNow());
        // The event goes into the local database so that it is recorded even though the session is
        // being cleared.
        AppDb.getInstance().historyEventDao().insert(logoutEvent);
        try {
            // deleteInstanceId does blocking work and can throw; errors are ignored so the
            // remaining cleanup still runs.
            FirebaseInstanceId.getInstance().deleteInstanceId();
        } catch (Exception ignored) {
        }
        AppUtils.clearUser(null);
        ApiClient.clearCache(App.getAppContext());
        ClockValidator.getInstance().reset();
        // getInstalled() returns null when no HTTP response cache is installed, so flush is called
        // only when a cache exists.
        if (HttpResponseCache.getInstalled() != null) {
            HttpResponseCache.getInstalled().flush();
        }
        // A non-null result tells redirectToLogin that cleanup finished. If any earlier step
        // throws, the task faults, getResult() is null and no redirect happens.
        return new Object();
    }

    private static Object redirectToLogin(Context activity, Task task) throws Exception {
        // Redirects only when cleanup returned a result and App.isEnabled() is false; after
        // starting Login it sets enabled to true.
        if (task.getResult() != null) {
            if (!App.isEnabled()) {
                // NEW_TASK is needed because the caller passes a plain Context. CLEAR_TASK removes
                // the existing back stack, so Back can't return to a signed-in screen.
                activity.startActivity(new Intent(activity, Login.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                App.setEnabled(true);
            }
        }
        return null;
    }

    /**
     * One-time fixes of the local data (CallLogSync) remember here that they ran; a reset key comes
     * from the server's call-reset settings.
     */
    public static boolean isResetDone(String key) {
        // Goes through getBooleanPref, so a null or empty key reads as not done.
        return getBooleanPref(key);
    }

    public static void setResetDone(String key, boolean value) {
        setBooleanPref(key, value);
    }

    public static boolean isAugReloaded() {
        return getBooleanPref("AugReloaded");
    }

    public static void setAugReloaded(boolean value) {
        setBooleanPref("AugReloaded", value);
    }

    public static boolean isMeetingDatesUpdated() {
        return getBooleanPref("MeetingDatesUpdated");
    }

    public static void setMeetingDatesUpdated(boolean value) {
        setBooleanPref("MeetingDatesUpdated", value);
    }

    /*
     * Roles, read from the signed-in user's designation and team names as the server sends them.
     */
    private static boolean designationHas(String word) {
        // Needs a signed-in user, since getCurrentUser's result is dereferenced; a null
        // designation gives false.
        String name = getCurrentUser().getDesignationName();
        // Lower-casing with Locale.ENGLISH keeps the match independent of the device locale. The
        // match is a substring test, so "Area Manager" satisfies both isAreaManager and isManager.
        return name != null && name.toLowerCase(java.util.Locale.ENGLISH).contains(word);
    }

    public static boolean isManager() {
        return designationHas("manager");
    }

    public static boolean isLineManager() {
        // "Line Manager" also satisfies isManager, so check the more specific role first when both
        // matter.
        return designationHas("line manager");
    }

    public static boolean isAreaManager() {
        return designationHas("area");
    }

    public static boolean isDistrictManager() {
        return designationHas("district");
    }

    public static boolean isRegionalManager() {
        return designationHas("regional");
    }

    public static boolean isZonalManager() {
        return designationHas("zonal");
    }

    public static boolean isNationalManager() {
        return designationHas("national");
    }

    public static boolean isTrainer() {
        return designationHas("trainer");
    }

    public static boolean isTrainingManager() {
        // Matches any designation containing "training", for example "Training Officer". isTrainer
        // looks for "trainer" and does not match that title.
        return designationHas("training");
    }

    public static boolean isCoach() {
        return designationHas("coach");
    }

    public static boolean isKarachiTeam() {
        String team = getCurrentUser().getTeamName();
        // Case-insensitive substring match on the team name; a null team gives false.
        return team != null && team.toLowerCase(java.util.Locale.ENGLISH).contains("karachi");
    }

    /**
     * A user whose team is "All Teams" reports across every team.
     */
    public static boolean isAllTeamsUser() {
        // With the constant on the left, a null team name gives false instead of throwing.
        return "all teams".equalsIgnoreCase(getCurrentUser().getTeamName());
    }

    public static boolean isAllTeamsManager() {
        // Needs both conditions, so it reads the current user's team and designation.
        return isAllTeamsUser() && isManager();
    }

    /*
     * Company features. Each stood for one or more isCompanyNN() tests, and which companies they
     * were is not in the tree; until that is known every feature is off, which is how a company
     * with no special setup behaves. The working-day check and calendar come from the company's app
     * settings (sync.AppSettings, category Expense).
     */
    public static boolean isCareMode() {
        // This switch and the other constant ones read no preference and no company id, so callers
        // always get false.
        return false;
    }

    public static boolean isCareAttachmentMode() {
        return false;
    }

    public static boolean isSuggestionReviewEnabled() {
        return false;
    }

    public static boolean isExtendedTypesEnabled() {
        return false;
    }

    public static boolean isPictureTaggingEnabled() {
        return false;
    }

    public static boolean isPictureReviewEnabled() {
        return false;
    }

    public static boolean isAttachmentMode() {
        return false;
    }

    public static boolean isDistributionMode() {
        return false;
    }

    public static boolean isBaseTownEnabled() {
        return false;
    }

    public static boolean isWorkingDayCheckEnabled() {
        // Whatever the sync.AppSettings singleton last loaded decides the result, so before that
        // has loaded anything the result depends on its defaults.
        return sync.AppSettings.Companion.getInstance().isWorkingDayCheck();
    }

    public static boolean isWorkingDayCalendarEnabled() {
        return sync.AppSettings.Companion.getInstance().isWorkingDayCalendar();
    }

    public static boolean isTypeListEnabled() {
        return false;
    }

    public static boolean isGradeDisplayed() {
        return false;
    }

    public static boolean isChemistSectionHidden() {
        return false;
    }

    public static boolean isPurposeEnabled() {
        return false;
    }

    public static boolean isLocationHidden() {
        return false;
    }

    public static boolean isGradeShownReadOnly() {
        return false;
    }

    public static boolean isSpecialCompany() {
        return false;
    }

    public static boolean isSoldPacksMode() {
        return false;
    }

    public static boolean isSaveHidden() {
        return false;
    }

    public static boolean isRoiVisible() {
        return false;
    }

    public static boolean isOneDayPlanForCall() {
        return false;
    }

    public static boolean isNightAdjustmentEnabled() {
        return false;
    }

    public static boolean isNameEditable() {
        return false;
    }

    public static boolean isMileageRequired() {
        return false;
    }

    public static boolean isLocationRequired() {
        return false;
    }

    public static boolean isGpsRequired() {
        return false;
    }

    public static boolean isFrequencyUpdatable() {
        return false;
    }

    public static boolean isFrequencyManaged() {
        return false;
    }

    public static boolean isFrequencyEditable() {
        return false;
    }

    public static boolean isFrequencyAdjustable() {
        return false;
    }

    public static boolean isFieldLockEnabled() {
        return false;
    }

    public static boolean isDeletedSaveHidden() {
        return false;
    }

    public static boolean isChemistCardHidden() {
        return false;
    }

    public static LoginResponse.DataBean getCurrentUser() {
        // The role and summary methods above dereference this result without a null check, so they
        // need someone to be signed in.
        return AppUtils.getLoginData();
    }

}
