package handlers;

import android.content.Context;
import android.text.TextUtils;

import androidx.work.Data;

import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.TodayPlannedCallsApiModel;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.google.gson.Gson;

import network.NetworkAccess;
import network.ServerUrls;

/**
 * Handler for the push data MyWorker hands to every handler: a visit push (NotificationType
 * VISIT…): stores today's planned visits again as the full sync does, then shows it; the tap
 * opens Home. Other types are left to the other handlers.
 */
public class VisitNotificationHandler {

    private Context context;
    private Data data;

    public VisitNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
        String type = data.getString("NotificationType");
        if (type != null && type.startsWith("VISIT")) {
            try {
                String json = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/sync/todayplannedcalls?employee=" + AppUtils.getLoginData().getEmployeeId()).getResponse();
                TodayPlannedCallsApiModel model = new Gson().fromJson(json, TodayPlannedCallsApiModel.class);
                if (TextUtils.equals(model.getResponse().getMessage(), "OK")) {
                    AppDb.getInstance().getWorkPlanDao().savePlannedCalls(model.getData(), "Home");
                }
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PushNotifications.show(context, data);
        }
    }
}
