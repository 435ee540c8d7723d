/*
 * Zips the app's database directory into the cache, uploads the zip to the server for the
 * signed-in employee, and reports the outcome through abstract callbacks. startBackup shows a
 * progress dialog, runs runBackup on a background thread, then passes the result to onBackupResult
 * on the UI thread, which dismisses the dialog and calls onBackupUploaded or onBackupFailed.
 * backupFileName is written by zipAndUploadDatabase on the background thread and read by
 * runBackup. Subclasses supply the two callbacks, and startBackup must be called from the UI
 * thread.
 */
package com.belrarix.mrep.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.Response;

import bolts.Task;
import network.NetworkAccess;
import network.ServerUrls;

import com.google.gson.Gson;

import java.io.File;

public abstract class DatabaseBackupTask {
    private Context context;
    private ProgressDialog progressDialog;
    private String backupFileName;

    /**
     * ProgressDialog needs an Activity context, so pass one here and not the application context.
     */
    public DatabaseBackupTask(Context context) throws Exception {
        this.context = context;
    }

    protected abstract void onBackupUploaded(String backupFileName);

    protected abstract void onBackupFailed();

    /**
     * Returns the file name when the upload succeeded, else null; onBackupResult runs the
     * callbacks on the UI thread.
     */
    private String runBackup() throws Exception {
        // Success is decided by the server's reply, not just by the zip being created.
        boolean backupSucceded = zipAndUploadDatabase();
        Log.wtf("BACKUP_UTIL", "Backup Taken");
        return backupSucceded ? backupFileName : null;
    }

    /**
     * Dismisses the dialog before either callback runs. Exceptions from the callbacks are logged.
     */
    private Object onBackupResult(Task task) throws Exception {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            // A null result covers both an upload that did not succeed and a runBackup that threw,
            // since a faulted task's getResult() is null.
            if (task.getResult() != null) {
                onBackupUploaded((String) task.getResult());
            } else {
                onBackupFailed();
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return null;
    }

    private boolean zipAndUploadDatabase() {
        try {
            // getDatabasePath gives the database file's full path, and the next line cuts it at
            // the last "/". For example ".../databases/data1.sqlite" becomes ".../databases", so
            // every file in that directory is zipped.
            String dataBaseDirectory = App.getAppContext().getDatabasePath("data1.sqlite").getAbsolutePath();
            dataBaseDirectory = dataBaseDirectory.substring(0, dataBaseDirectory.lastIndexOf("/"));
            // The zip always uses the same cache file name, so each run overwrites the one before.
            File zipFile = new File(App.getAppContext().getCacheDir(), "db.zip");
            // Set before zipping; runBackup hands it on only after a successful upload.
            backupFileName = zipFile.getName();
            boolean zipped = ZipUtils.INSTANCE.zip(dataBaseDirectory, zipFile.getAbsolutePath());
            if (!zipped) {
                return false;
            }
            if (zipFile.exists()) {
                InternalResponse response = NetworkAccess.uploadFile(zipFile, ServerUrls.getBaseUrl(App.getAppContext()) + "files/uploadbackup?employee=" + AppSettings.getCurrentUser().getEmployeeId());
                // The local zip is deleted once the upload call returns, whatever the server
                // answered.
                zipFile.delete();
                Response data = new Gson().fromJson(response.getResponse(), Response.class);
                AppUtils.log("backup: " + data.getMessage() + " URL: " + ServerUrls.getBaseUrl(App.getAppContext()) + "files/uploadbackup?employee=" + AppSettings.getCurrentUser().getEmployeeId());
                // Only a message exactly equal to "OK" counts as success. Network, parse or null
                // errors are caught below, logged, and give false.
                return TextUtils.equals(data.getMessage(), "OK");
            }
        } catch (Exception e) {

            AppUtils.logException(e);
        }
        return false;
    }

    public void startBackup() {
        // Runs on the caller's thread; the dialog stays up until onBackupResult dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle(R.string.app_name);
        progressDialog.setMessage(context.getString(R.string.contentdata_being_exported));
        progressDialog.show();
        // Run the backup in the background and deliver the result on the UI thread
        Task.callInBackground(() -> runBackup()).continueWith(task -> onBackupResult(task), Task.UI_THREAD_EXECUTOR);
    }
}
