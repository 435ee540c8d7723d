package handlers;

import android.content.Context;

import androidx.work.Data;

/**
 * Handler for the push data MyWorker hands to every handler: a reminder push (NotificationType
 * REMINDER…): shows it; the tap opens Home. Other types are left to the other handlers.
 */
public class ReminderNotificationHandler {

    private Context context;
    private Data data;

    public ReminderNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
        String type = data.getString("NotificationType");
        if (type != null && type.startsWith("REMINDER")) {
            PushNotifications.show(context, data);
        }
    }
}
