package handlers;

import android.content.Context;

import androidx.work.Data;

/**
 * Handler for the push data MyWorker hands to every handler. No NotificationType of this kind is
 * known (the payload types all belong to doctors and locations), so it keeps the data and does
 * nothing with it.
 */
public class SyncNotificationHandler {

    private Context context;
    private Data data;

    public SyncNotificationHandler(Context context, Data data) {
        this.context = context;
        this.data = data;
    }
}
