package handlers;

import android.content.Context;

import androidx.work.Data;

/**
 * Handler for the push data MyWorker hands to every handler: a visit push (NotificationType
 * VISIT…): shows it; the tap opens Home. Other types are left to the other handlers.
 */
public class VisitNotificationHandler {

    private Context context;
    private Data data;

    public VisitNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
        String type = data.getString("NotificationType");
        if (type != null && type.startsWith("VISIT")) {
            PushNotifications.show(context, data);
        }
    }
}
