/*
 * Sends a copy-calls request and handles the server's answer for one paste date. If the reply
 * message is "OK", the returned planned calls are saved to the local work-plan store and the
 * calendar reloads its status. If the reply is not "OK" but reports a missing practice place, the
 * calendar asks the user to confirm, and that confirmation resends the paste. Any other reply
 * message, a parse failure or a request error ends in a toast.
 */
package com.belrarix.mrep.screens.events;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.TodayPlannedCallsApiModel;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequest;
import network.NetworkAccess;

import json.JsonParser;

class CopyCallsTask extends ApiRequest {
    private final PlannedEventsCalendar calendar;
    /**
     * Target date of the paste, kept so that the confirmation dialog can resend the same date.
     */
    private final String pasteDate;

    CopyCallsTask(PlannedEventsCalendar calendar, Context context, boolean shouldCache, String title, String msg, String pasteDate) {
        super(context, shouldCache, title, msg);
        this.calendar = calendar;
        this.pasteDate = pasteDate;
    }

    @Override
    protected void onResponse(String json, boolean isFresh) {
        try {
            AppUtils.log("JSON Copied Planned Calls: " + json);
            TodayPlannedCallsApiModel todayPlannedCallsApi = new JsonParser().fromJson(json, TodayPlannedCallsApiModel.class);

            // TextUtils.equals treats a null message as not "OK", so that message goes to the
            // toast below. A null response object throws, and the catch block handles it.
            if (!TextUtils.equals(todayPlannedCallsApi.getResponse().getMessage(), "OK")) {
                if (todayPlannedCallsApi.isMissingPracticePlaceFound()) {
                    calendar.showPasteConfirm(todayPlannedCallsApi.getResponse().getMessage(), pasteDate);
                    return;
                }
                Toast.makeText(calendar, todayPlannedCallsApi.getResponse().getMessage(), Toast.LENGTH_LONG).show();
                return;
            }

            // The "Copying" label goes to savePlannedCalls together with the returned calls.
            AppDb.getInstance().getWorkPlanDao().savePlannedCalls(todayPlannedCallsApi.getData(),
                    "Copying");
            // The cache argument is false. reloadStatus re-runs setupCalendar with it, which
            // reloads the selected year's labels.
            calendar.reloadStatus(false);

        } catch (Exception exception) {
            AppUtils.logException(exception);
            Toast.makeText(calendar, calendar.getString(R.string.error_msg_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onError(String errorMsg) {

        // When checkSessionMessage returns false, the copy-failed toast is skipped.
        if (!NetworkAccess.checkSessionMessage(calendar, errorMsg)) return;

        Toast.makeText(calendar, calendar.getString(R.string.copy_planned_failed_again), Toast.LENGTH_LONG).show();
    }
}
