package handlers;

import android.content.Context;

import androidx.work.Data;

import com.belrarix.mrep.util.AppUtils;

import sync.CallLogSync;

/**
 * Handler for the push data MyWorker hands to every handler: a sync push (NotificationType SYNC…):
 * sends the calls and history waiting on this device, as Home's sync does, then shows it; the tap
 * opens Home. Other types are left to the other handlers.
 */
public class SyncNotificationHandler {

    private Context context;
    private Data data;

    public SyncNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
        String type = data.getString("NotificationType");
        if (type != null && type.startsWith("SYNC")) {
            try {
                CallLogSync.syncCallLogs(false);
                CallLogSync.syncHistoryEvents();
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            PushNotifications.show(context, data);
        }
    }
}
