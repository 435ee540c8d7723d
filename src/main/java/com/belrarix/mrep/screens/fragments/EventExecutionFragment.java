/*
 * Shows one planned event from a serialized work plan and, when log call is tapped, builds and
 * stores a call log for it. newInstance puts the plan in the arguments, and onCreate reads it
 * back, loads the time options and records a first location entry. onViewCreated then fills the
 * labels from the plan. The click handler checks device time, GPS and the current fix, adds
 * location entries to the same list, and passes the log to saveCallLog, which writes it with its
 * related rows and returns to the today's events screen.
 */
package com.belrarix.mrep.screens.fragments;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.screens.Home;
import com.belrarix.mrep.screens.MarkContactPoint;
import com.belrarix.mrep.screens.events.TodayEventsList;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;

import prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

import app.adapter.WorkPlanAdapter2;

public class EventExecutionFragment extends Fragment {
    public static final String KEY_WORK_PLAN = "workPlan";
    Unbinder unbinder;
    /**
     * onCreate and the click handler share this list, so the entry added at creation goes into the
     * saved log along with the ones added on click.
     */
    ArrayList<CallLog.LocationsBean> mLocationsBeanList = new ArrayList<>();
    private WorkPlan mWorkPlan;
    private List<EventType.DataBean> mMorning = new ArrayList<>(),
            mEvening = new ArrayList<>(),
            mFull = new ArrayList<>();
    @BindView(R.id.text_view_event_type)
    TextView textViewEventType;
    @BindView(R.id.text_view_doctor)
    TextView textViewDoctor;
    @BindView(R.id.text_view_location)
    TextView textViewLocation;
    @BindView(R.id.text_view_from_time)
    TextView textViewFromTime;
    @BindView(R.id.text_view_to_time)
    TextView textViewToTime;
    @BindView(R.id.linear_layout_timing)
    LinearLayout linearLayoutTiming;

    public static EventExecutionFragment newInstance(WorkPlan workPlan) {
        EventExecutionFragment fragment = new EventExecutionFragment();
        Bundle args = new Bundle();
        // The plan is stored as a Serializable argument so it survives the framework recreating
        // the fragment.
        args.putSerializable(KEY_WORK_PLAN, workPlan);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mWorkPlan = (WorkPlan) getArguments().getSerializable(KEY_WORK_PLAN);
        }
        WorkPlanAdapter2.loadTimeOptions(mMorning, mEvening, mFull);
        // Records a first location entry when the fragment is created, using Home's current fix
        // and a distance of 0.0.
        MarkContactPoint.addLocation(mLocationsBeanList, AppUtils.locationOn, Home.getCurrentLocation(), 0.0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_call_execuation, container, false);
        // ButterKnife.bind fills the @BindView fields and wires log_call. The unbinder it returns
        // must be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view references so the fragment holds no part of the destroyed view;
        // unbinding twice throws.
        unbinder.unbind();
    }

    /**
     * Runs on a log_call tap. Each check returns early without logging: auto time off shows a
     * toast, GPS off shows a snackbar, no fix does nothing, and a mock-provider fix shows a toast.
     */
    @OnClick(R.id.log_call)
    public void onViewClicked() {
        // log call
        if (!AppUtils.isAutoTimeEnabled(getContext())) {
            Toast.makeText(getContext(), getString(R.string.error_msg_select_auto_time),
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (!AppUtils.isGpsEnabled(getContext())) {
            Snackbar.make(getView(), R.string.error_msg_turn_on_gps, Snackbar.LENGTH_SHORT).show();
            return;
        }
        Location location = Home.getCurrentLocation();
        if (location == null) {
            return;
        }
        if (location.isFromMockProvider()) {
            Toast.makeText(getContext(), getString(R.string.error_gps_fake), Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // The event key and meeting type come from the plan, and the employee id comes from the
        // stored login data.
        CallLog callLog = new CallLog();
        callLog.setEventKey(mWorkPlan.getEventKey());
        callLog.setMeetingTypeId(mWorkPlan.getMeetingTypeId());
        callLog.setEmployeeId(AppUtils.getLoginData().getEmployeeId());

        // addLocation is called twice with the same fix, once with the on status and once with the
        // off status, on the list that already holds the onCreate entry.
        MarkContactPoint.addLocation(mLocationsBeanList, AppUtils.LOCATION_ON_STATUS, location, 0.0);
        MarkContactPoint.addLocation(mLocationsBeanList, AppUtils.LOCATION_OFF_STATUS, location, 0.0);

        callLog.setLocations(mLocationsBeanList);
        callLog.setStatus(0);
        saveCallLog(callLog);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Precondition: mWorkPlan was set through newInstance. The time labels are filled from it
        // and the cached options, with null passed for the other two slots.
        WorkPlanAdapter2.bindLocationAndTiming(textViewFromTime, textViewToTime, null, null,
                mWorkPlan, mMorning, mEvening, mFull);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the doctor
        // label instead of showing a blank row.
        if (TextUtils.isEmpty(mWorkPlan.getDoctorName())) {
            textViewDoctor.setVisibility(View.GONE);
        } else {
            textViewDoctor.setVisibility(View.VISIBLE);
            textViewDoctor.setText(DoctorModel.replaceDr(getContext(), mWorkPlan.getDoctorName()));
        }
        if (TextUtils.isEmpty(mWorkPlan.getLocationName())) {
            textViewLocation.setVisibility(View.GONE);
        } else {
            textViewLocation.setVisibility(View.VISIBLE);
            textViewLocation.setText(mWorkPlan.getLocationName());
        }
        textViewEventType.setText(mWorkPlan.getMeetingType());
    }

    /**
     * Writes the log first. Then it writes one doctor-request row per request id, keyed by the
     * call event id, and one location row per entry, keyed by the event key, with latitude and
     * longitude as strings. Last, it marks the plan's event as happened.
     */
    public void saveCallLog(CallLog callLog) {
        try {
            callLog.setStatus(0);
            AppDb.getInstance().callLogDao().saveCallLog(callLog);
            if (callLog.getDoctorRequest() != null) {
                for (int requestId : callLog.getDoctorRequest()) {
                    AppDb.getInstance().getDoctorRequestDao()
                            .insertDoctorRequest(callLog.getCallEventId(), requestId);
                }
            }

            if (callLog.getLocations() != null) {
                for (CallLog.LocationsBean location : callLog.getLocations()) {
                    AppDb.getInstance().locationDao()
                            .insertLocation(callLog.getEventKey(), location.getDateTime(),
                                    location.getLocationOn(),
                                    String.valueOf(location.getLatitude()),
                                    String.valueOf(location.getLongitude()),
                                    location.getCellTowerInfo(), location.getDistance());
                }
            }
            AppDb.getInstance().getWorkPlanDao().markEventHappened(callLog.getEventKey());
            // CLEAR_TOP together with SINGLE_TOP returns to an existing today's events screen
            // instead of stacking a new one. The date extra is the stored current time, formatted.
            startActivity(new Intent(getContext(), TodayEventsList.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("date",
                            DateUtils.formatDate(AppPrefs.getCurrentTime())));
        } catch (Exception e) {
            // Any failure shows a toast and still opens the same screen, so the user leaves this
            // page whether or not every write finished.
            e.printStackTrace();
            Toast.makeText(getContext(), "Call log could not be saved", Toast.LENGTH_LONG).show();
            startActivity(new Intent(getContext(), TodayEventsList.class)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .putExtra("date",
                            DateUtils.formatDate(AppPrefs.getCurrentTime())));
        }
    }
}
