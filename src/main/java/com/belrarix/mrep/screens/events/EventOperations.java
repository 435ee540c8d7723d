/*
 * Shows one work-plan entry, taken from the Serializable "workPlan" extra, with its date, times,
 * doctor or chemist and location. It offers buttons that lead to report screens, the doctor
 * profile and call logging. onCreate runs setupViews, which reads the intent, fills the views and
 * restores any saved start location, and then registers on the default EventBus; onDestroy
 * unregisters. The log button runs startLogCall, which checks GPS, automatic time, meeting date
 * and event key, captures a start location once, and passes it with the work plan to LogCallEvent.
 * The intent, workPlan and locationsBean fields are set in setupViews and must be in place before
 * any click handler runs.
 */
package com.belrarix.mrep.screens.events;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.events.RestartApp;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.network.simloc.CellTowerUtils;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.ObligationTracking;
import com.belrarix.mrep.screens.ProductWiseSale;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.screens.reports.InteractionHistoryFilter;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AnalyticsLogger;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;


import prefs.AppPrefs;

import json.JsonParser;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class EventOperations extends BaseActivity implements View.OnClickListener {


    /**
     * Kept from getIntent so the "date" extra can be read again on back press, in the visibility
     * check and when launching LogCallEvent.
     */
    private Intent intent;
    private WorkPlan workPlan;
    /**
     * The static formatters are shared by all instances. The "date" extra is yyyy-MM-dd, compared
     * with today on back press and for the log button.
     */
    private static DateTimeFormatter displayDateFormat = DateTimeFormat.forPattern("dd/MM/yyyy").withLocale(Locale.ENGLISH);
    private static DateTimeFormatter isoDateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    private Button logEventButton;

    /**
     * CLEAR_TOP together with SINGLE_TOP reuses an existing TodayEventsList in the task and drops
     * the screens above it, instead of stacking a new copy. The list opens on today with all
     * events shown.
     */
    private void openTodayEvents(View v) {
        startActivity(new Intent(this, TodayEventsList.class)
                .putExtra("date", isoDateFormat.print(AppPrefs.getCurrentTime())).putExtra("showEvents", "All")
                .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
    }

    /**
     * Start location of the current log attempt. It is restored from preferences in setupViews,
     * filled on the first successful startLogCall, and reused by later presses, so one attempt
     * keeps a single start point.
     */
    private CallLog.LocationsBean locationsBean;

    /**
     * Checks, in order: GPS on, GPS fix if required, automatic time, start location captured once,
     * meeting date is today, and event key present. Only then does it open LogCallEvent.
     */
    public void startLogCall() {
        // Snapshot of the last known location; it may be null when no fix has been received.
        Location loc = Home.getCurrentLocation();

        ArrayList<CallLog.LocationsBean> locationDatas = new ArrayList<>();


        // The Snackbar needs the content_call_log view in this layout as its anchor.
        if (!AppUtils.isGpsEnabled(this)) {
            Snackbar.make(findViewById(R.id.content_call_log), getString(R.string.error_msg_turn_on_gps), Snackbar.LENGTH_SHORT).show();
            return;
        }


        if (AppSettings.isGpsRequired()) {

            // A null or mock location counts as no fix, and so does a reading of exactly 0
            // latitude or longitude. When GPS is not required, a null location still passes on to
            // the capture step below.
            if (loc == null || loc.isFromMockProvider() || Home.getCurrentLocation().getLatitude() == 0 || Home.getCurrentLocation().getLongitude() == 0) {
                Toast.makeText(EventOperations.this, getString(R.string.warning_gps_not_working), Toast.LENGTH_LONG).show();
                return;
            }
        }

        if (!AppUtils.isAutoTimeEnabled(this)) {
            Toast.makeText(EventOperations.this, getString(R.string.error_msg_select_auto_time), Toast.LENGTH_LONG).show();
            return;
        }


        // Non-null means a start point already exists, either restored for a camp event or
        // captured by an earlier press, so the location is not read again.
        if (locationsBean == null) {
            locationsBean = new CallLog.LocationsBean();

            // With no location, the bean keeps only the location flag, the time and the cell tower
            // data set below.
            if (loc != null) {
                if (loc.isFromMockProvider()) {
                    Toast.makeText(EventOperations.this, getString(R.string.error_gps_fake), Toast.LENGTH_LONG).show();
                    // Reset so the next press tries a fresh capture rather than reusing a
                    // half-filled bean.
                    locationsBean = null;
                    return;
                }

                locationsBean.setLatitude(loc.getLatitude());
                locationsBean.setLongitude(loc.getLongitude());
            }

            locationsBean.setLocationOn(AppUtils.locationOn);
            locationsBean.setDateTime(DateUtils.formatDateTime(AppPrefs.getCurrentTime()));
            locationsBean.setCellTowerInfo(CellTowerUtils.Companion.getCellTowerInfo(this));

            // Camp activities keep their start location under the event key so the log can be continued later.
            if (isNewCampEvent()) {
                // setupViews reads this back under the same key, which is why the button label
                // then becomes continue.
                AppSettings.setObjectPref(workPlan.getEventKey(), locationsBean);
            }

        }


        // Capture happens before the date and key checks, so a press rejected below still keeps
        // the captured bean for the next attempt.
        locationDatas.add(locationsBean);

        // Plain string comparison, so the meeting date must be stored in the same yyyy-MM-dd form
        // that isoDateFormat prints. Any other form is rejected even on the right day.
        if (!TextUtils.equals(workPlan.getMeetingDate(), isoDateFormat.print(AppPrefs.getCurrentTime()))) {
            Toast.makeText(EventOperations.this, getString(R.string.you_cannot_perform_call_this_date), Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(workPlan.getEventKey())) {
            // The whole work plan is serialized into the analytics parameters before the user is
            // told.
            AnalyticsLogger.logEvent("event key null", AnalyticsLogger.buildEventParams("Event operation", new JsonParser().toJson(workPlan)));
            Toast.makeText(EventOperations.this, getString(R.string.error_calllog_event_empty), Toast.LENGTH_LONG).show();
            return;
        }

        Intent sampleIntent = new Intent(EventOperations.this, LogCallEvent.class);
        // Forwards the incoming date extra unchanged, not the current time.
        sampleIntent.putExtra("date", intent.getStringExtra("date"));
        // The single start point travels as a one-element parcelable list.
        sampleIntent.putParcelableArrayListExtra("location", locationDatas);

        sampleIntent.putExtra("workPlan", workPlan);

        startActivity(sampleIntent);

    }


    public void setupViews() {
        TextView tvDate = findViewById(R.id.text_view_date);
        TextView tvFromTime = findViewById(R.id.text_view_from_time);
        TextView tvToTime = findViewById(R.id.text_view_to_time);
        TextView textViewDoctor = findViewById(R.id.text_view_doctor);
        TextView textViewLocation = findViewById(R.id.text_view_location);
        Button btnInteractionHistory = findViewById(R.id.btn_interaction_history);
        Button buttonProductWiseSaleStage = findViewById(R.id.btn_product_wise_sales_stage);
        Button buttonObligationTracking = findViewById(R.id.btn_obligation_tracking);
        Button buttonDirectOrderBooking = findViewById(R.id.btn_direct_order_booking);
        logEventButton = findViewById(R.id.btn_log_event);

        // Must be set before updateLogEventVisibility, which reads the date extra from it;
        // logEventButton is assigned just above for the same call.
        intent = getIntent();

        updateLogEventVisibility();


        buttonObligationTracking.setOnClickListener(this);
        buttonProductWiseSaleStage.setOnClickListener(this);

        // Everything below dereferences workPlan, so a missing extra fails at its first use with a
        // NullPointerException.
        workPlan = (WorkPlan) intent.getSerializableExtra("workPlan");


        tvDate.setText(AppUtils.formatDate(intent.getStringExtra("date")));

        // A start point saved under this event key by an earlier camp log is restored here; when
        // one is present, the button label becomes continue.
        locationsBean = AppSettings.getObjectPref(workPlan.getEventKey(), CallLog.LocationsBean.class);


        logEventButton.setText(locationsBean != null ? getString(R.string.continue_str) : getString(R.string.log_event));


        // For chemist calls, the chemist's name goes into the doctor field.
        textViewDoctor.setText(EventType.isChemistCall(workPlan.getMeetingTypeId()) ? workPlan.getChemistName() : workPlan.getDoctorName());

        textViewLocation.setText(workPlan.getLocationName());

        try {


            // An unplanned event that did not happen has no times to show, so both time views are
            // hidden.
            if (TextUtils.equals(workPlan.getEventType(), "UNPLANNED") && TextUtils.equals(workPlan.getStatus(), "NOT HAPPENED")) {
                tvFromTime.setVisibility(View.GONE);
                tvToTime.setVisibility(View.GONE);
            } else {

                // The inner catch keeps a bad start or end time from skipping the rest of setup;
                // the outer catch guards the status checks.
                try {
                    tvFromTime.setText(getString(R.string.from) + " : " + AppUtils.formatTime(workPlan.getStartTime()));
                    tvToTime.setText(MessageFormat.format(getString(R.string.to) + " : {0}", AppUtils.formatTime(workPlan.getEndTime())));
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }


        } catch (Exception ignored) {
            ignored.printStackTrace();
        }


        Button buttonDoctorWiseSale = findViewById(R.id.button_doctor_wise_sale);

        buttonDoctorWiseSale.setOnClickListener((View v) -> openDoctorWiseSaleFilter(v));

        Button buttonDoctorProfile = findViewById(R.id.btn_doctor_profile);
        AppUtils.setButtonColor(buttonDoctorProfile, Color.parseColor("#ffffff"));
        buttonDoctorProfile.setOnClickListener(v -> onDoctorProfileClicked(v));


        // For chemist, institutional and corporate calls, the profile button and the four report
        // buttons are hidden. Direct order booking and log event keep their visibility.
        if (workPlan.getMeetingTypeId() == EventType.CHEMIST_CALL || workPlan.getMeetingTypeId() == EventType.INSTITUTIONAL_CALL || EventType.isCorporateCall(workPlan.getMeetingTypeId())) {

            buttonDoctorProfile.setText(getString(R.string.customer_profile));

            buttonDoctorProfile.setVisibility(View.GONE);

            btnInteractionHistory.setVisibility(View.GONE);
            buttonProductWiseSaleStage.setVisibility(View.GONE);
            buttonObligationTracking.setVisibility(View.GONE);
            buttonDoctorWiseSale.setVisibility(View.GONE);

        }


        AppUtils.setButtonColor(btnInteractionHistory, Color.parseColor("#ffffff"));
        AppUtils.setButtonColor(buttonProductWiseSaleStage, Color.parseColor("#ffffff"));
        AppUtils.setButtonColor(buttonObligationTracking, Color.parseColor("#ffffff"));
        AppUtils.setButtonColor(buttonDirectOrderBooking, Color.parseColor("#ffffff"));
        AppUtils.setButtonColor(buttonDoctorWiseSale, Color.parseColor("#ffffff"));

        // Only the log button is tinted red; the other buttons are white.
        AppUtils.setButtonColor(logEventButton, Color.parseColor("#ff0900"));

    }

    /**
     * Looks up the doctor by reference id in the local database. Any exception is logged, and then
     * no screen opens.
     */
    public void openDoctorDetail() {
        try {
            DoctorModel doctorModel = AppDb.getInstance().doctorDao().findByReferenceId(workPlan.getDoctorReferenceId());
            startActivity(new Intent(EventOperations.this, DoctorDetail.class).putExtra("Doctor", doctorModel));


        } catch (Exception e) {
            AppUtils.logException(e);

        }


    }

    public void openInteractionHistoryActivity(View view) {
        startActivity(new Intent(EventOperations.this, InteractionHistoryFilter.class).putExtra("workPlan", workPlan));
    }

    @Override
    public void onBackPressed() {

        // When the screen's date is today, back asks for confirmation, and Yes opens today's event
        // list; for any other date, back behaves normally. Dismissing the Snackbar leaves the user
        // on this screen.
        if (isoDateFormat.print(AppPrefs.getCurrentTime()).equals(intent.getStringExtra("date"))) {
            Snackbar.make(findViewById(R.id.content_call_log), getString(R.string.are_you_want_exit), Snackbar.LENGTH_LONG).setAction(getString(R.string.yes), v -> openTodayEvents(v)).show();

        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClick(View v) {
        // Only the product-wise sale and obligation tracking buttons are registered with this
        // listener; any other id falls through with no action.
        switch (v.getId()) {
            case R.id.btn_product_wise_sales_stage:
                startActivity(new Intent(EventOperations.this, ProductWiseSale.class).putExtra("workPlan", workPlan));
                break;

            case R.id.btn_obligation_tracking:
                startActivity(new Intent(EventOperations.this, ObligationTracking.class).putExtra("workPlan", workPlan));
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_operations);

        setupToolbar(findViewById(R.id.toolbar), true);

        // setupViews runs before registering, so no RestartApp event can reach this activity while
        // its fields are still unset.
        setupViews();

        EventBus.getDefault().register(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // This call must stay paired with the registration in onCreate, or EventBus keeps a
        // reference to the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private boolean isNewCampEvent() {
        return EventType.isNewCampActivity(workPlan.getMeetingTypeId());
    }


    private void openDoctorWiseSaleFilter(View view) {


        startActivity(new Intent(EventOperations.this, DoctorWiseSaleFilter.class).putExtra("workPlan", workPlan));
    }

    private void onDoctorProfileClicked(View view) {
        openDoctorDetail();
    }

    public void updateLogEventVisibility() {
        // toString with yyyy-MM-dd gives the same form that isoDateFormat prints, so the button
        // shows only when the screen's date is today.
        logEventButton.setVisibility(TextUtils.equals(intent.getStringExtra("date"), AppPrefs.getCurrentTime().toString("yyyy-MM-dd")) ? View.VISIBLE : View.GONE);
    }

    public void onClickLogEventBtn(View v) {
        // All validation lives in startLogCall; this method only forwards the click.
        startLogCall();
    }


    /**
     * Any RestartApp posted on the default bus while this activity is registered sends the user to
     * Home.
     */
    @Subscribe
    public void onEvent(RestartApp updateMyLocations) {
        ActivityLauncher.openHome(this, true);
    }

}
