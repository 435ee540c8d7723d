/*
 * Shared base for the app's screens: creating a screen loads the clock validator, makes a
 * CrashHandler for this activity the default uncaught-exception handler, tints the navigation bar
 * on API 21 and up, and registers a time-change receiver that onDestroy unregisters. Each resume
 * warns through a non-cancelable dialog while developer mode is on, and logs an analytics event
 * when a signed-in user's clock fails validation, unless a subclass opts out through
 * shouldSkipFakeGps. The toolbar helpers wrap titles and subtitles in FontSpan, and
 * setSupportActionBar re-applies the current title through that span. Forward and back navigation
 * add slide animations.
 */
package com.belrarix.mrep.screens;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ClockValidator;
import com.belrarix.mrep.util.CrashHandler;
import com.belrarix.mrep.util.FontSpan;
import com.belrarix.mrep.util.TimeSetReceiver;

import titles.TitleChangeListener;

@SuppressLint("Registered")
public class BaseActivity extends AppCompatActivity implements TitleChangeListener {


    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired,
     * because unregistering a receiver that was never registered throws IllegalArgumentException.
     */
    TimeSetReceiver timeSetReceiver = new TimeSetReceiver();
    /**
     * Both flags feed canShowDialog; checkDeveloperOptions sets settingsDialogShown to true and
     * nothing in this class resets it, while isBusy is only read here.
     */
    boolean isBusy = false, settingsDialogShown = false;

    /**
     * Uses the EditText's own context, so it needs no activity instance; SHOW_IMPLICIT asks for
     * the keyboard without forcing it.
     */
    public static void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Confirm handler for the developer-mode dialog; startActivity is overridden below, so opening
     * Settings also plays the forward slide before this screen finishes.
     */
    private void openSettingsAndFinish(SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
        BaseActivity.this.finish();
    }

    /**
     * The span covers the whole title, from 0 to title.length(), so title must be non-null and the
     * activity must already have a support action bar.
     */
    public void setTitleSpan(AppCompatActivity activity, CharSequence title) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new FontSpan(this), 0, title.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity.getSupportActionBar().setTitle(spannableString);
    }

    /**
     * The dialog is skipped while the activity is finishing, so no window is shown on a screen
     * that is going away; setCancelable(false) leaves the confirm button as the only way out.
     */
    void showAlertDialog(String title, String message, String confirmText, SweetAlertDialog.OnSweetClickListener onClickListener) {
        if (!isFinishing()) {
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this, SweetAlertDialog.ERROR_TYPE);
            sweetAlertDialog.setTitleText(title);
            sweetAlertDialog.setContentText(message);
            sweetAlertDialog.setConfirmText(confirmText);
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.setConfirmClickListener(onClickListener);
            sweetAlertDialog.show();
        }
    }

    void checkDeveloperOptions() {
        if (isDeveloperOptionsEnabled()) {
            // Set before the dialog appears, so canShowDialog returns false from now on; onResume
            // calls this each time, so the warning comes back on every resume while developer mode
            // stays on.
            settingsDialogShown = true;
            showAlertDialog(getString(R.string.wraning), getString(R.string.error_msg_developer), getString(R.string.settings),
                    this::openSettingsAndFinish);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Plays the reverse of the forward animation set in startActivity.
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads before onResume runs checkFakeGps, which reads isDateValid from the same
        // singleton.
        ClockValidator.getInstance().load();
        // Replaced on every creation of a subclass, so the handler always holds the most recently
        // created activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Draw the system bar backgrounds ourselves and tint the navigation bar
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // Clearing translucency lets the window draw an opaque status bar background under
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setNavigationBarColor(ContextCompat.getColor(this, R.color.colorPrimaryDarkInverse));

        }
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
        registerReceiver(timeSetReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so the receiver never outlives the activity's
        // context.
        unregisterReceiver(timeSetReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts like the back key, with the same exit animation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception from these checks is only printed, so a failing check never interrupts the
        // resume.
        if (!isFinishing()) {
            try {
                checkDeveloperOptions();
                AppUtils.log("on Resume");
                checkFakeGps();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void checkFakeGps() {
        try {
            // Needs a current user, because the event value joins the company id and employee id
            // with ':'; company 12 and employee 345 give "12:345".
            if (!shouldSkipFakeGps() && AppSettings.getCurrentUser() != null) {
                ClockValidator validator = ClockValidator.getInstance();
                // Report a device clock that does not pass validation
                if (!validator.isDateValid()) {
                    AnalyticsLogger.logEvent("FakeGps",
                            AnalyticsLogger.buildEventParams(
                                    "fakeTime",
                                    AppSettings.getCompanyId() + ":" + AppSettings.getCurrentUser().getEmployeeId()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when there is no action bar or no title; Tutorials stores this value in its
     * history rows.
     */
    public String getTitleText() {
        if (getSupportActionBar() != null &&
                getSupportActionBar().getTitle() != null) {
            return getSupportActionBar().getTitle().toString();
        }
        return null;
    }

    /**
     * True only on the login screen, which overrides it.
     */
    public boolean isLoginScreen() {
        return false;
    }

    public void hideKeyboard() {
        View view = getCurrentFocus();
        // getCurrentFocus returns null when no view has focus, so the view passed on may be null.
        AppUtils.hideKeyboard(view);
    }

    @Override
    public void setSupportActionBar(Toolbar toolbar) {
        super.setSupportActionBar(toolbar);
        // Re-sets the toolbar's current title through FontSpan; the title must be non-null at this
        // point.
        copyTitle(this);
    }

    @Override
    public void startActivity(Intent intent) {
        // Every startActivity(Intent) from a subclass gets the right_in/left_out slide.
        super.startActivity(intent);
        overridePendingTransition(R.anim.right_in, R.anim.left_out);
    }

    public void setSubtitleSpan(AppCompatActivity activity, CharSequence title) {
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new FontSpan(this), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The subtitle must be non-null, as with setTitleSpan.
        activity.getSupportActionBar().setSubtitle(spannableString);
    }

    public void setupToolbar(Toolbar toolbar, boolean displayHomeAsUpEnabled) {
        setSupportActionBar(toolbar);
        ActionBar ab = getSupportActionBar();
        // The up arrow is enabled only when requested and only when setSupportActionBar left an
        // action bar.
        if (displayHomeAsUpEnabled && ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

    }

    private void copyTitle(AppCompatActivity activity) {
        setTitleSpan(activity, activity.getSupportActionBar().getTitle());
    }

    @Override
    public void setToolbarTitle(String title) {
        setTitleSpan(this, title);
    }

    @Override
    public void setToolbarSubtitle(String subTitle) {
        setSubtitleSpan(this, subTitle);
    }

    boolean isDeveloperOptionsEnabled() {
        // Kept as a method so the check can be overridden.
        return AppUtils.isDeveloperModeEnabled();
    }

    protected boolean shouldSkipFakeGps() {
        // Subclasses return true to skip the clock check in checkFakeGps.
        return false;
    }

    boolean canShowDialog() {
        // True only while no developer-mode dialog has been shown and isBusy is false.
        return !settingsDialogShown && !isBusy;
    }

    public void copySubtitle(AppCompatActivity activity) {
        // Same contract as copyTitle, applied to the subtitle.
        setSubtitleSpan(activity, activity.getSupportActionBar().getSubtitle());
    }
}
