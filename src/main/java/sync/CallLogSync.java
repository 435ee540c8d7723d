/*
 * Uploads locally stored call logs, work plans and history events to the server as JSON, and marks
 * or deletes the local rows once the reply's message is "OK". Two upload paths exist:
 * uploadCallLogsAndPlans reads through SalesDbHelper, while syncCallLogs reads through the AppDb
 * DAOs and repeats until nothing is pending. syncAll runs syncCallLogs on a background Task and
 * blocks until it ends. The other static methods are one-time local maintenance: each checks an
 * AppSettings flag first and sets it only after succeeding, so a finished run is not repeated.
 */
package sync;

import android.app.ProgressDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.text.TextUtils;
import android.widget.Toast;

import cn.pedant.SweetAlert.R;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.CallLoggedData;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;

import app.dao.CallLogRepository;
import app.dao.WorkPlansDao;

import db.SalesDbHelper;

import logging.AppLogger;

import bolts.Task;

import network.NetworkAccess;
import network.ServerUrls;

import prefs.AppPrefs;


import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import org.joda.time.base.AbstractDateTime;

public class CallLogSync {
    private Context context;
    /**
     * Null until the first showProgress call, then replaced on each showProgress.
     */
    private ProgressDialog progressDialog;

    /**
     * Timeout for every upload POST here: 100 * 1000 * 60 = 6,000,000 ms, which is 100 minutes. It
     * is public and non-final, so other code can change it.
     */
    public static int TIMEOUT_MS = 100 * 1000 * 60;

    public CallLogSync(Context context) {
        this.context = context;
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Runs once per event-sync key. It proceeds only when event sync is enabled, a key is set,
     * both dates are present and no reset is recorded for that key. It then sets
     * WorkPlans.RowStatus and CallLogs.status to 0 for every event whose MeetingDate lies in the
     * range, and records the reset. It returns null only so it fits the Callable used by
     * resetWorkPlanStatusAsync.
     */
    private static Object resetWorkPlanStatus() throws Exception {
        sync.AppSettings config = sync.AppSettings.Companion.getInstance();
        if (config.isEventEnableSync())
            if (!TextUtils.isEmpty(config.getEventSyncKeyValue())) {
                boolean resetCalls = AppSettings.isResetDone(config.getEventSyncKeyValue());
                if (!TextUtils.isEmpty(config.getEventStartDate())
                        && !TextUtils.isEmpty(config.getEventEndDate()) && resetCalls == false) {
                    // sqlEscapeString wraps each date in single quotes and escapes any embedded
                    // quotes, which is why the SQL below adds no quotes of its own.
                    String fromDate = DatabaseUtils.sqlEscapeString(config.getEventStartDate());
                    String toDate = DatabaseUtils.sqlEscapeString(config.getEventEndDate());

                    AppDb.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                            "update WorkPlans set RowStatus = 0\n" +
                                    "where EventKey in (select EventKey from WorkPlans\n" +
                                    "where MeetingDate between " + fromDate + " and " + toDate + ")");

                    // The two updates are separate statements outside a transaction; if this one
                    // throws, the first stays applied and the reset flag stays unset, so the next
                    // call runs both again.
                    AppDb.getInstance().getOpenHelper().getWritableDatabase().execSQL(
                            "update CallLogs set status = 0\n" +
                                    "where EventKey in (select EventKey from WorkPlans\n" +
                                    "where MeetingDate between " + fromDate + " and " + toDate + ")");

                    AppSettings.setResetDone(config.getEventSyncKeyValue(), true);

                }
            }
        return null;
    }

    private void showProgress() {
        // Dismissing first keeps at most one dialog from this instance on screen.
        dismissProgress();

        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(context.getString(R.string.app_name));
        progressDialog.setMessage(context.getString(com.belrarix.mrep.R.string.logged_and_planned_calls));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }


    /**
     * Uploads pending call logs together with the work plans they need. A log whose plan has row
     * status 0 pulls that plan in, and the employee's not-happened plans are appended afterwards.
     * On an "OK" message every sent log gets status 1 and every sent plan is marked done; any
     * other reply leaves them pending.
     */
    public static void uploadCallLogsAndPlans() throws Exception {
        SalesDbHelper db = new SalesDbHelper(App.getAppContext());
        try {
            LoginResponse.DataBean loginInfo = AppUtils.getLoginData();

            List<CallLog> logs = db.getPendingCallLogs();
            int callLogsCount = logs != null ? logs.size() : 0;

            List<WorkPlan> offlineplans = new ArrayList<>();
            if (logs != null) {
                for (CallLog log : logs) {
                    log.setEmployeeReferenceId(loginInfo.getEmployeeReferenceId());
                    log.setEmployeeId(loginInfo.getEmployeeId());

                    if (db.getWorkPlanRowStatus(log.getEventKey()) == 0) {
                        WorkPlan plan = db.getWorkPlan(log.getEventKey());
                        if (plan != null) {
                            plan.setEmployeeId(loginInfo.getEmployeeId());
                            offlineplans.add(plan);
                        }
                    }

                }
            }

            List<WorkPlan> refreashableplans = db.getNotHappenedWorkPlans(loginInfo.getEmployeeId());
            // Checked before the not-happened plans are added, so zero pending logs with, say,
            // three not-happened plans returns here without a request.
            if (offlineplans.size() == 0 && callLogsCount == 0) {
                return;
            }
            if (refreashableplans != null)
                offlineplans.addAll(refreashableplans);

            CallLoggedData request = new CallLoggedData();
            request.setEmployeeId(loginInfo.getEmployeeId());
            request.setCallLogs(logs);
            request.setWorkPlans(offlineplans);
            Gson parser = new Gson();
            String content = parser.toJson(request);

            AppLogger.log("SyncCallLoggedAndEvents", content);

            String url = ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/post/events";
            InternalResponse re = NetworkAccess.postDataWithTimeout(App.getAppContext(), url, content, TIMEOUT_MS);
            AppLogger.log("SyncCallLoggedAndEvents", "Response: " + re);
            AppUtils.log(" work plan and call log response json " + re);

            Gson responseParser = new Gson();
            Response response = responseParser.fromJson(re.getResponse(), Response.class);
            if (TextUtils.equals(response.getMessage(), "OK")) {
                for (CallLog log : logs) {
                    db.updateCallLogStatus(log.getEventKey(), 1);
                }
                for (WorkPlan plan : offlineplans) {
                    db.markWorkPlanDone(plan.getEventKey());
                }
            }
        } finally {
            // Closes the helper on every exit, including the early return and a failed request.
            db.close();
        }
    }

    /**
     * Sends one batch of pending plans and logs per call. After an "OK" reply marks that batch
     * synced, it calls itself again, so it returns true only once a round finds nothing pending.
     * It returns false for any other message, or when a 200 reply carries the unique-device action
     * key, which also logs the user out. isfromManual is only passed on to the recursive call.
     */
    public static boolean syncCallLogs(boolean isfromManual) throws Exception {
        LoginResponse.DataBean loginInfo = AppUtils.getLoginData();

        List<WorkPlan> plans = AppDb.getInstance().getWorkPlanDao().getPendingWorkPlans(loginInfo.getEmployeeId());
        int plansCount = plans != null ? plans.size() : 0;
        List<CallLog> logs = AppDb.getInstance().callLogDao().loadPendingCallLogs(plansCount);
        int callLogsCount = logs != null ? logs.size() : 0;

        System.out.println("syncCallLoggedAndEvents plans:" + plansCount);
        System.out.println("syncCallLoggedAndEvents calls:" + callLogsCount);
        if (logs != null) {
            for (CallLog log : logs) {
                log.setEmployeeReferenceId(loginInfo.getEmployeeReferenceId());
                log.setEmployeeId(loginInfo.getEmployeeId());
            }
        }

        if (callLogsCount == 0 && plansCount == 0)
            return true;

        CallLoggedData request = new CallLoggedData();
        request.setEmployeeId(loginInfo.getEmployeeId());
        request.setWorkPlans(plans);
        request.setCallLogs(logs);

        Gson parser = new Gson();
        String content = parser.toJson(request);

        AppLogger.log("SyncCallLoggedAndEvents", content);

        String url = ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/post/events";
        InternalResponse re = NetworkAccess.postDataWithTimeout(App.getAppContext(), url, content, TIMEOUT_MS);
        AppLogger.log("SyncCallLoggedAndEvents", "Response: " + re);
        AppUtils.log("Work plan and call log response json " + re);

        Gson responseParser = new Gson();
        Response response = responseParser.fromJson(re.getResponse(), Response.class);
        if (re.getResponseCode() == 200 && response.getActionKey() != null) {
            // Both sides are lower-cased, so the action key matches whatever its letter case.
            if (TextUtils.equals(response.getActionKey().toLowerCase(),
                    "callEventPost_unique_device".toLowerCase())) {
                AppSettings.logoutWithReason(App.getAppContext(), "Unauthorized");
                // If the toast can't be shown, for example on a thread without a Looper, the error
                // is only printed, so the method still returns false after the logout.
                try {
                    Toast.makeText(App.getAppContext(), App.getAppContext().getString(com.belrarix.mrep.R.string.session_not_valid), Toast.LENGTH_LONG).show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return false;
            }
        }


        if (TextUtils.equals(response.getMessage(), "OK")) {
            if (logs != null) {
                for (CallLog log : logs) {
                    AppDb.getInstance().callLogDao().updateStatus(log.getEventKey(), 1);
                }
            }

            for (WorkPlan plan : plans) {
                AppDb.getInstance().getWorkPlanDao().markEventSynced(plan.getEventKey());
            }
            // keep uploading until nothing is pending
            return syncCallLogs(isfromManual);
        } else {
            return false;
        }
    }

    /**
     * Posts all stored history events in one request. When the reply message is "OK" it deletes
     * all history rows and returns true; any other message keeps the rows and returns false.
     */
    public static boolean syncHistoryEvents() throws Exception {
        AppUtils.getLoginData();

        List histories = AppDb.getInstance().historyEventDao().getAll();

        System.out.println("syncHistoryEvents call:" + histories.size());

        PostHistoryEvent postHistoryEvent = new PostHistoryEvent(histories);
        Gson parser = new Gson();
        String content = parser.toJson(postHistoryEvent);

        AppLogger.log("SyncCallLoggedAndEvents", content);

        String url = ServerUrls.getBaseUrl(App.getAppContext()) + "reports/save/user/history";
        InternalResponse re = NetworkAccess.postDataWithTimeout(App.getAppContext(), url, content, TIMEOUT_MS);
        AppLogger.log("SyncCallLoggedAndEvents", "Response: " + re);

        AppUtils.log(" history events log response json " + re);
        Gson responseParser = new Gson();
        Response response = responseParser.fromJson(re.getResponse(), Response.class);
        if (TextUtils.equals(response.getMessage(), "OK")) {
            AppDb.getInstance().historyEventDao().deleteAll();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Inside one transaction, resets WorkPlans row status, and CallLogs status for the matching
     * event keys, to 0 for meetings from a fixed start date through 31 December of the current
     * year from AppPrefs. On an exception the error is printed, the transaction rolls back and the
     * flag stays unset, so the next call retries.
     */
    public static void reloadAugEvents() {
        if (AppSettings.isAugReloaded())
            return;

        SupportSQLiteDatabase db = AppDb.getInstance().getOpenHelper().getWritableDatabase();
        db.beginTransaction();

        try {
            AbstractDateTime now = AppPrefs.getCurrentTime();

            // Only the year comes from now; month and day are forced to December 31, and the time
            // of day is dropped by the yyyy-MM-dd format.
            Calendar end = Calendar.getInstance();
            end.set(Calendar.YEAR, now.getYear());
            end.set(Calendar.MONTH, Calendar.DECEMBER);
            end.set(Calendar.DAY_OF_MONTH, 31);
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

            String[] range = new String[]{"2023-04-20", dateFormat.format(end.getTime())};

            WorkPlansDao.resetRowStatusForRange(db, range);
            List<String> eventKeys = AppDb.getInstance().getWorkPlanDao().getEventKeysBetween(db, range);
            if (eventKeys != null && eventKeys.size() > 0) {
                // Keys are joined with a quote-comma-quote separator, so keys A and B become
                // A','B.
                CallLogRepository.resetStatus(db, TextUtils.join("','", eventKeys), 0);
                AnalyticsLogger.logEvent("AUG Reloaded", AnalyticsLogger.buildEventParams("rows",String.valueOf(eventKeys.size())));
            }
            db.setTransactionSuccessful();

            AppSettings.setAugReloaded(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Rewrites each plan's MeetingDate through DateUtils.toIsoDateFromUsDateTime inside one
     * transaction. A plan whose conversion or update throws keeps its old date, while all other
     * plans are still committed and the flag is set.
     */
    public static void updateWorkPlanDates() {
        if (AppSettings.isMeetingDatesUpdated()) return;
        // The plans are read before beginTransaction is called on db.
        List<WorkPlan> allPlans = AppDb.getInstance().getWorkPlanDao().getAllWorkPlans(AppSettings.getCurrentUser().getEmployeeId());
        SupportSQLiteDatabase db = AppDb.getInstance().getOpenHelper().getWritableDatabase();
        db.beginTransaction();

        try {
            for (WorkPlan plan : allPlans) {
                try {
                    String formatted = DateUtils.toIsoDateFromUsDateTime(plan.getMeetingDate());
                    WorkPlansDao.updateMeetingDate(db, formatted, plan.getEventKey());
                } catch (Exception e) {
                }
            }
            db.setTransactionSuccessful();
            AppSettings.setMeetingDatesUpdated(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }


    /**
     * Optionally shows the progress dialog, then runs syncCallLogs(false) on a background Task and
     * blocks the calling thread until it finishes. It returns true only when the task did not
     * fault and produced Boolean.TRUE. An interrupt restores the thread's interrupt flag and ends
     * the wait early, so an unfinished task yields false.
     */
    public boolean syncAll(boolean showProgress) {
        if (showProgress)
            showProgress();

        Task task = Task.callInBackground(CallLogSync::syncCallLogsBlocking);
        try {
            task.waitForCompletion();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }

        dismissProgress();

        return !task.isFaulted() && Boolean.TRUE.equals(task.getResult());
    }

    /**
     * Static wrapper so the method reference fits the Callable that Task.callInBackground takes.
     */
    private static Boolean syncCallLogsBlocking() throws Exception {
        return syncCallLogs(false);
    }


    /**
     * The returned Task is not kept, so the caller gets no result from the reset.
     */
    public static void resetWorkPlanStatusAsync() {
        Task.callInBackground(CallLogSync::resetWorkPlanStatus);
    }

}
