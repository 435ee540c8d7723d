package handlers;

import android.content.Context;

import androidx.work.Data;

/**
 * Handler for the push data MyWorker hands to every handler: a target push (NotificationType
 * TARGET…): shows it; the tap opens Home, whose cards load the month's targets. Other types are
 * left to the other handlers.
 */
public class TargetNotificationHandler {

    private Context context;
    private Data data;

    public TargetNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
        String type = data.getString("NotificationType");
        if (type != null && type.startsWith("TARGET")) {
            PushNotifications.show(context, data);
        }
    }
}
