package handlers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.work.Data;

import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.util.NotificationHelper;

/** Shows a push's Title and Body under its FCMId; the tap opens Home. */
final class PushNotifications {
    private PushNotifications() {}

    static void show(Context context, Data data) {
        String id = data.getString("FCMId");
        Intent intent = new Intent(context, Home.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        NotificationHelper.showNotification(context, NotificationHelper.createPendingIntent(context, intent),
                data.getString("Title"), TextUtils.isEmpty(id) ? 0 : Long.parseLong(id), data.getString("Body"));
    }
}
