/*
 * Runs the launch screen. It shows the app version and device id, starts a one-time purge of
 * deleted rows and, when online, an account-deleted check, both in the background. After a 200 ms
 * delay it runs a chain: runtime permissions, then Play Services, then routing. With no stored
 * service base URL the user goes to StartupValidation; otherwise to Login or Home, depending on
 * the stored token, the menu state and the build code. The permission result callback and any
 * return from another activity both re-enter the same chain. The chain ends when every permission
 * is granted and Play Services is available.
 */
package com.belrarix.mrep.screens;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.model.Company;
import com.belrarix.mrep.network.simloc.CellTowerUtils;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AnalyticsLogger;

import network.NetworkAccess;
import network.ServerUrls;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import bolts.Task;

import com.google.android.gms.common.GoogleApiAvailability;

import json.JsonParser;


public class Splash extends BaseActivity {

    /**
     * Request code for the Play Services error dialog. onActivityResult does not check request
     * codes, so closing this dialog re-runs the permission check, the same as returning from the
     * app settings screen.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * Shows the version name with a "v" prefix, set in onCreate.
     */
    @BindView(R.id.text_view_version_name)
    TextView mTextViewVersionName;
    @BindView(R.id.text_view_android_id)
    TextView mTextAndroidId;


    @Override
    protected boolean shouldSkipFakeGps() {
        return true;
    }

    /* Requests any missing runtime permissions; returns true when all are already granted. */
    private boolean checkPermissions() {
        int locationPermissionState =
                ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int cameraPermissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        List<String> permissionsToRequest = new ArrayList<>();
        if (locationPermissionState != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (cameraPermissionState != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.CAMERA);
        }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is checked only
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            permissionsToRequest.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (!permissionsToRequest.isEmpty()) {
            // Request code 1 is the only code onRequestPermissionsResult acts on. Returning false
            // stops the chain here until that callback arrives.
            ActivityCompat.requestPermissions(this,
                    permissionsToRequest.toArray(new String[0])
                    , 1);
            return false;
        }
        return true;


    }

    /**
     * Called on return from the app-details settings screen (request code 0) and from the Play
     * Services dialog (9000). Any permission still missing is requested again; otherwise
     * navigation proceeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (checkPermissions()) {
            checkPlayServicesThenNavigate();
        }
    }

    /**
     * Needs both a network connection and a non-empty ServiceBaseUrl in the settings preferences.
     * The check runs on a Bolts background thread, and its result and any exception stay in the
     * returned Task, which nothing here reads.
     */
    private void checkAccountStatusIfOnline() {
        if (AppUtils.isNetworkAvailable(this.getApplicationContext()) &&
                !TextUtils.isEmpty(AppUtils.getSettingsPreferences(this).getString("ServiceBaseUrl", ""))) {
            Task.callInBackground(Splash::checkAccountDeleted);
        }
    }

    /**
     * The decision comes from AppUtils.isGmsAvailable; resultCode only picks the dialog. A
     * resolvable error shows the dialog and keeps the activity open. Anything else shows a message
     * and finishes. Both cases return false.
     */
    private boolean isPlayServicesAvailable() {
        GoogleApiAvailability googleApi = GoogleApiAvailability.getInstance();
        int resultCode = googleApi.isGooglePlayServicesAvailable(this);
        if (!AppUtils.isGmsAvailable(this)) {
            if (googleApi.isUserResolvableError(resultCode)) {
                googleApi.getErrorDialog(
                        this,
                        resultCode,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show();
            } else {
                AppUtils.showMessage(this, getString(R.string.device_not_suported));
                finish();
            }
            return false;
        }
        return true;

    }

    /**
     * The flag starts unset, and purgeDeletedRows sets it after purging, so the purge runs on
     * launches until one completes.
     */
    private void runCleanupIfNeeded() {
        if (!AppSettings.isDeleted()) {
            Task.callInBackground(Splash::purgeDeletedRows);
        }
    }

    /**
     * Asks the validation server about the stored company. A reply message equal to "DELETED"
     * clears the in-memory base URL. A null message throws, and the exception ends up in the
     * background Task.
     */
    private static Object checkAccountDeleted() throws Exception {
        String url = AppConstants.validationUrl + "auth/time?company="
                + AppSettings.getCompanyId();
        InternalResponse res = NetworkAccess.get(url);

        JsonParser gson = new JsonParser();
        Response response = gson.fromJson(res.getResponse(), Response.class);
        if (response.getMessage().equals("DELETED")) {
            ServerUrls.resetBaseUrl("");
        }
        return null;
    }

    private static Object purgeDeletedRows() throws Exception {
        int rowsDeleted = AppDb.getInstance().getDeletedRowsDao().purgeDeleted();
        // An analytics event is logged only when at least one row was removed.
        if (rowsDeleted > 0) {
            AnalyticsLogger.logEvent("Empty Deleted", AnalyticsLogger.buildEventParams("rows", String.valueOf(rowsDeleted)));
        }
        // Set only after purgeDeleted returns, so a throwing purge leaves the flag unset and is
        // retried on the next launch.
        AppSettings.setDeleted(true);
        return null;
    }

    // Handles the permission request; a denial that can't be asked again leads to the app settings.
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != 1) {
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                boolean showRationale = false;
                // Below API 23 showRationale stays false, so any denial there counts as one that
                // can't be asked again.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    showRationale =
                            ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                }

                if (!showRationale) {
                    // permission can't be requested again: open the app settings


                    Toast.makeText(this, getString(R.string.go_to_seeting_permissions), Toast.LENGTH_LONG).show();
                    Intent intent = new Intent();
                    intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    // Request code 0 brings the user back through onActivityResult, which
                    // re-checks the permissions.
                    startActivityForResult(intent, 0);

                    return;
                }
            }
        }
        // Reached when nothing was permanently denied. A denial that can still be re-asked is
        // requested again right away through checkPermissions.
        if (checkPermissions()) {
            checkPlayServicesThenNavigate();
        }
    }


    private void checkPermissionsThenContinue() {
        // Before API 23, permissions are granted at install time, so the chain goes straight to
        // the Play Services check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissions()) {
                checkPlayServicesThenNavigate();
            }
        } else {
            checkPlayServicesThenNavigate();
        }
    }

    private void checkPlayServicesThenNavigate() {
        if (!isPlayServicesAvailable()) {
            // This message comes in addition to the dialog or finish already triggered inside
            // isPlayServicesAvailable.
            AppUtils.showMessage(this, getString(R.string.update_google_services));
        } else {
            proceedToNext();
        }
    }

    /**
     * Acts only when the installed version code equals 293. It copies the service URL, company id,
     * company code and logo URL from the app preferences into the settings preferences. This
     * happens only if the old URL is set and the new one is empty, so existing settings are never
     * overwritten. A missing CompanyId copies as 0.
     */
    private void migrateServicePrefs() {
        long versionCode = AppUtils.getVersionCode(App.getAppContext());
        if(versionCode == 293){
            SharedPreferences appPrefs = AppUtils.getAppPrefs(this);
            SharedPreferences settingPrefs = AppUtils.getSettingsPreferences(this);

            String oldUrl = appPrefs.getString("ServiceBaseUrl", "");
            String newUrl = settingPrefs.getString("ServiceBaseUrl", "");
            if(!TextUtils.isEmpty(oldUrl) && TextUtils.isEmpty(newUrl)){
                SharedPreferences.Editor editor = settingPrefs.edit();
                editor.putString("ServiceBaseUrl", oldUrl);
                editor.putInt("CompanyId",appPrefs.getInt("CompanyId", 0));
                editor.putString("CompanyCode",appPrefs.getString("CompanyCode", ""));
                editor.putString("LogoUrl", appPrefs.getString("LogoUrl", ""));
                editor.apply();
            }
        }
    }

    public void proceedToNext() {
        SharedPreferences prefs = AppUtils.getAppPrefs(this);
        long versionCode = AppUtils.getVersionCode(this);
        long savedVer = prefs.getLong("AppVersionCode", -1);
        // Must run before the next line reads ServiceBaseUrl, or migrated values would be missed
        // on this launch.
        migrateServicePrefs();
        ServerUrls.setBaseUrl(AppUtils.getSettingsPreferences(this).getString("ServiceBaseUrl", ""));
        // An empty base URL means no company has been validated, so StartupValidation runs; it
        // writes ServiceBaseUrl to the settings preferences.
        if (TextUtils.isEmpty(ServerUrls.baseUrl)) {
            startActivity(new Intent(Splash.this, StartupValidation.class));
            finish();
        } else {
            Company.updateBaseUrl();
            AppDb.getInstance().getStartupDao().reset();
            String token = AppSettings.getCurrentUser().getAccessToken();
            boolean menuLoaded = false;
            // Any exception while reading the menu items counts as the menu not being loaded.
            try {
                if (sync.AppSettings.Companion.getInstance().getMenuItems().size() != 0 && AppSettings.isMenuLoaded()) {
                    menuLoaded = true;
                }
            } catch (Exception ex) {
                menuLoaded = false;
            }

            long appBuild = AppUtils.getVersionCode(this);
            Class<?> appActivity = Home.class;
            // Login is chosen when the token is empty, the build code is above 15, or the menu
            // isn't loaded. For example, build 16 with a token and a loaded menu still goes to
            // Login.
            if (TextUtils.isEmpty(token) || appBuild > 15 || !menuLoaded) {
                appActivity = Login.class;
            }
            Intent intent = new Intent(this, appActivity);
            // The extra depends only on the menu and the token, so Login can also receive it when
            // it was picked for the build code.
            if (menuLoaded && !TextUtils.isEmpty(token)) {
                intent.putExtra("MenuLoaded", true);
            }

            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        ButterKnife.bind(this);
        mTextViewVersionName.setText(MessageFormat.format("v{0}", AppUtils.getVersionName(this)));
        mTextAndroidId.setText(AppUtils.getDeviceId(this));

        // These background jobs run no matter how the permission chain ends.
        runCleanupIfNeeded();
        checkAccountStatusIfOnline();
        if (TextUtils.isEmpty(AppUtils.getStoredDeviceId())) {
            AppUtils.registerDevice(this);
        }


        // When canShowDialog() returns false, onCreate starts neither the permission check nor
        // navigation.
        if (canShowDialog()) {
            scheduleDelayedPermissionCheck();
        }
        CellTowerUtils.Companion.getSimInfo(this);
    }

    private void scheduleDelayedPermissionCheck() {
        // The no-argument Handler uses the current thread's looper, which is the main thread
        // inside onCreate, so the chain runs on the UI thread 200 ms later.
        new Handler().postDelayed(this::checkPermissionsThenContinue, 200);

    }


}
