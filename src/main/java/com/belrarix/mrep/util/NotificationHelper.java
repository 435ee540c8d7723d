/*
 * Each show method picks a target screen, packs the ids that screen uses into intent extras, then
 * hands the intent to createPendingIntent and the result to showNotification, which posts it under
 * the caller's notification id. The extra keys differ by target: the doctor and location intents
 * use NotifyId, the others fcmId. cancelNotification removes a notification by the same int id
 * showNotification posted it under.
 */
package com.belrarix.mrep.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.screens.AddManageDoctorLocation;
import com.belrarix.mrep.screens.DoctorObligation;
import com.belrarix.mrep.screens.ManageDoctor;
import com.belrarix.mrep.screens.ManageLocation;
import com.belrarix.mrep.screens.NotificationsActivity;
import com.belrarix.mrep.screens.fragments.CreateDoctorActivityFragment;
import com.belrarix.mrep.screens.fragments.FFPaymentsDetailsFragment;

/**
 * Builds notifications whose tap opens an app screen. Every notification goes to channel
 * "default_id" and gets its PendingIntent from createPendingIntent with its own request code.
 */
public class NotificationHelper {
  public static void showDoctorNotification(Context context, String msg, String title, String doctorId, int employeeId, long notifyId, boolean FFSubmitted) {
    // When FFSubmitted is true the tap opens NotificationsActivity instead of ManageDoctor, with
    // the same extras.
    Intent intent = new Intent(context, FFSubmitted ? NotificationsActivity.class : ManageDoctor.class);

    // Looks up the doctor row by reference id while building the notification and puts the result
    // in the extras.
    intent.putExtra("Doctor", AppDb.getInstance().doctorDao().findByReferenceId(doctorId));
    intent.putExtra("EmployeeId", employeeId);
    intent.putExtra("NotifyId", notifyId);
    // setFlags replaces the whole flag set, so the tap starts a new task after clearing any
    // existing one.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    PendingIntent pendingIntent = createPendingIntent(context, intent);

    showNotification(context, pendingIntent, title, notifyId, msg);
  }

  /**
   * Each call gets its own request code with FLAG_UPDATE_CURRENT, so intents that differ only in
   * extras resolve to separate PendingIntents and each notification keeps its own extras.
   */
  public static PendingIntent createPendingIntent(Context context, Intent intent) {
    TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
    // Adds the target's parent activities from the manifest as a back stack beneath it.
    stackBuilder.addNextIntentWithParentStack(intent);

    // The cast keeps the low 32 bits of the clock, so the code can be negative. Two calls in the
    // same millisecond share a code and, with FLAG_UPDATE_CURRENT, one PendingIntent.
    int requestCode = (int) System.currentTimeMillis();
    // FLAG_IMMUTABLE exists from API level M, so older devices get only FLAG_UPDATE_CURRENT.
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT) : stackBuilder.getPendingIntent(requestCode, PendingIntent.FLAG_UPDATE_CURRENT);
  }

  public static void showNotification(Context context, PendingIntent pendingIntent, String title,long notificationId, String text) {
    Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, "default_id")
        .setSmallIcon(R.drawable.ic_notifications_white_24dp)
        .setContentText(text)
        .setContentTitle(title)
        .setAutoCancel(true)
        .setSound(defaultSoundUri)
        .setPriority(0)
        .setContentIntent(pendingIntent);


    NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // On API level O and up a notification needs an existing channel, so the channel is created on
    // every call. Repeating the call with the same id leaves the existing channel in place.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      notificationManager.createNotificationChannel(new NotificationChannel("default_id", context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
    }

    // The long id is cast to int, so ids that differ only above the low 32 bits collide:
    // 4294967297 posts as 1.
    notificationManager.notify((int) notificationId, notificationBuilder.build());
  }

  /**
   * Pass the same int that showNotification derived from the long id.
   */
  public static void cancelNotification(Context context, int notificationId) {
    NotificationManager notificationManager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationManager.cancel(notificationId);
  }

  public static void showLocationNotification(Context context, String msg, String title, int locationId, int employeeId, long notifyId, boolean FFSubmitted) {
    Intent intent = new Intent(context, FFSubmitted ? NotificationsActivity.class : ManageLocation.class);

    if(!FFSubmitted)
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

    intent.putExtra("LocationId", locationId);
    intent.putExtra("EmployeeId", employeeId);
    intent.putExtra("NotifyId", notifyId);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    android.app.PendingIntent pendingIntent = NotificationHelper.createPendingIntent(context, intent);

    NotificationHelper.showNotification(context ,pendingIntent, title, notifyId, msg);
  }

  public static void showLocationNotificationNoEmployee(Context context, String msg, String title, long notifyId, int locationId) {
    // No employee is passed as -1 and FFSubmitted is false, so the tap always opens
    // ManageLocation.
    showLocationNotification(context, msg, title, locationId,-1, notifyId, false);
  }

  public static void showAddLocationNotification(Context context, String msg, String title, int suggestedLocationId, long notifyId) {
    Intent intent = new Intent(context, AddManageDoctorLocation.class);

    intent.putExtra("suggested", suggestedLocationId);
    intent.putExtra("fcmId", notifyId);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    android.app.PendingIntent pendingIntent = NotificationHelper.createPendingIntent(context, intent);

    NotificationHelper.showNotification(context ,pendingIntent, title, notifyId, msg);
  }

  public static void showCreateDoctorNotification(Context context, String msg, String title, int suggestedDoctorId, long notifyId) {
    Bundle bundle = new Bundle();
    bundle.putInt(CreateDoctorActivityFragment.Companion.getMasterIdKey(), suggestedDoctorId);
    bundle.putLong("fcmId",notifyId);

    // No task flags are set here; the intent is used exactly as createIntent builds it.
    Intent intent = CreateDoctorActivityFragment.Companion.createIntent(context, bundle);

    PendingIntent pendingIntent = createPendingIntent(context, intent);

    showNotification(context, pendingIntent, title, notifyId, msg);
  }

  public static void showFfPaymentsNotification(Context context, String msg, String title, int suggestedFfPaymentId, long notifyId) {
    Bundle bundle = new Bundle();
    // Same bundle shape as showCreateDoctorNotification, with the payment screen's key.
    bundle.putInt(FFPaymentsDetailsFragment.Companion.getMasterKey(), suggestedFfPaymentId);
    bundle.putLong("fcmId",notifyId);

    Intent intent = FFPaymentsDetailsFragment.Companion.createIntent(context, bundle);

    android.app.PendingIntent pendingIntent = NotificationHelper.createPendingIntent(context, intent);

    NotificationHelper.showNotification(context ,pendingIntent, title, notifyId, msg);
  }

  public static void showObligationNotification(Context context, String msg, String title, int obligationId, long notifyId) {
    Intent intent = new Intent(context, DoctorObligation.class);

    intent.putExtra("obligationId", obligationId);
    intent.putExtra("fcmId", notifyId);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

    android.app.PendingIntent pendingIntent = NotificationHelper.createPendingIntent(context, intent);

    NotificationHelper.showNotification(context ,pendingIntent, title, notifyId, msg);
  }
}
