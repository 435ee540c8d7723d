/*
 * Shows a blocking progress dialog while the employee's clinic and hospital locations are
 * downloaded and stored, then either closes it or turns it into an error dialog. showSyncDialog
 * builds and shows the dialog, and startSync runs fetchClinics on a background Task. The outcome
 * goes to onSyncFinished on the UI thread, which tells the listener in both cases. All three steps
 * share the one dialog, so text changes made from the background go through runOnUiThread.
 */
package sync;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Window;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.model.DoctorApiModel;
import com.belrarix.mrep.util.AppUtils;

import bolts.Task;

import network.NetworkAccess;
import network.ServerUrls;

import com.google.gson.Gson;

public class ClinicSyncDialog {

    public interface SyncListener {
        void onComplete();
    }


    private static void startSync(Activity activity, SweetAlertDialog pDialog, SyncListener listener) {

        Task.callInBackground(
                () -> fetchClinics(activity, pDialog)
        ).continueWith(task -> {
            return onSyncFinished(pDialog,activity,listener,task);
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns 2 when the reply message is "OK" and the locations were inserted, and -1 for any
     * other message. A network, parse or insert exception faults the task instead, and
     * onSyncFinished treats that as failure too.
     */
    private static Integer fetchClinics(Activity activity, SweetAlertDialog pDialog) throws Exception {
        String url = ServerUrls.getBaseUrl(activity) + "doctors/clinics/common?employee="
                + AppUtils.getLoginData().getEmployeeId();

        String currentPrefix = activity.getString(R.string.hospitals_clinics);
        activity.runOnUiThread(() -> setDialogText(pDialog, currentPrefix));

        InternalResponse response = NetworkAccess.get(url);
        DoctorApiModel.DoctorLocations locations = new Gson().fromJson(response.getResponse(), DoctorApiModel.DoctorLocations.class);
        if (TextUtils.equals(locations.getResponse().getMessage(), "OK")) {
            AppDb.getInstance().practicePlaceStore().insertPracticePlaces(locations.getData(), false);
            return 2;
        }
        return -1;
    }

    private static Object onSyncFinished(
            SweetAlertDialog pDialog,
            Activity activity,
            SyncListener listener,
            Task task) throws Exception {

        // The failure text is shown when task.isCompleted() is false or task.getResult() is null.
        // Only a non-null value other than -1 dismisses the dialog.
        if (task.isCompleted() && task.getResult() != null) {
            int last = (Integer) task.getResult();
            if (last == -1) {
                showError(pDialog, activity.getString(R.string.hospital_clinic_sync_failed));
            } else {
                if (pDialog != null) pDialog.dismiss();
            }
        } else {
            showError(pDialog, activity.getString(R.string.hospital_clinic_sync_failed));
        }

        // Called after both success and failure, so on its own it doesn't tell the caller whether
        // the sync worked.
        if (listener != null) {
            listener.onComplete();
        }

        return null;
    }

    /**
     * Changes the progress dialog in place into an error dialog with an OK button instead of
     * dismissing it.
     */
    private static void showError(SweetAlertDialog dialog, String message) {
        if (dialog != null) {
            dialog.setTitleText(dialog.getContext().getString(R.string.oops_));
            dialog.setContentText(message);
            dialog.setConfirmText(dialog.getContext().getString(R.string.Ok));
            dialog.changeAlertType(SweetAlertDialog.ERROR_TYPE);
        }
    }

    public static void showSyncDialog(Activity activity, SyncListener listener) {
        SweetAlertDialog pDialog = new SweetAlertDialog(activity, SweetAlertDialog.PROGRESS_TYPE);
        pDialog.setCanceledOnTouchOutside(false);
        pDialog.setCancelable(false);
        pDialog.setTitle(activity.getResources().getString(cn.pedant.SweetAlert.R.string.app_name));
        pDialog.setTitleText(activity.getString(R.string.sync_));
        pDialog.getProgressHelper().setCircleRadius(80);

        Window w = pDialog.getWindow();
        if (w != null)
            w.setDimAmount(0.85f);
        pDialog.show();

        startSync(activity, pDialog, listener);
    }

    /**
     * No null check is needed: the only caller passes the dialog created in showSyncDialog.
     */
    private static void setDialogText(SweetAlertDialog dialog, String text) {
        dialog.setContentText(text);
    }
}
