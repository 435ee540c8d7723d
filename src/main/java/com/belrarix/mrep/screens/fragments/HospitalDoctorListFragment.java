/*
 * Lists the doctors recorded at one practice place. They are read from the local database on a
 * background thread and shown in a recycler view on the UI thread. The practice place id, an
 * untitled flag and a location id arrive as arguments through newInstance and are read back in
 * onCreate under the same keys. The floating button asks isAllowed, which reads cached app
 * settings, whether to open the add screen for this location or to show a layout held by the frame
 * activity.
 */
package com.belrarix.mrep.screens.fragments;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.DoctorListAdapter;

import bolts.Task;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.screens.DoctorDetail;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

public class HospitalDoctorListFragment extends Fragment {

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    private DoctorListAdapter mAdaptor;
    /**
     * Defaults to 0 when the argument is missing.
     */
    private int practicePlaceId;
    /**
     * Passed to the doctor query together with the practice place id.
     */
    private boolean isUntitled;
    /**
     * Only forwarded to the add screen opened from the floating button.
     */
    private int locationId;

    private void fetchDoctors() {
        // The query runs in the background, and the adapter is built in the continuation on the UI
        // thread, because Android views may only be changed from that thread.
        Task.callInBackground(() -> AppDb.getInstance().doctorDao().getDoctorsByPracticePlace(practicePlaceId, isUntitled))
                .continueWith(result -> {
                    if (result.isCompleted()) {
                        // Tapping a doctor opens the detail screen with the doctor under "Doctor"
                        // and readOnly set to false.
                        mAdaptor = new DoctorListAdapter(result.getResult(), list) {
                            @Override
                            protected void onDoctorClick(DoctorModel item) {
                                Intent intent = new Intent(HospitalDoctorListFragment.this.getContext(), DoctorDetail.class);
                                intent.putExtra("Doctor", item);
                                intent.putExtra("readOnly", false);
                                HospitalDoctorListFragment.this.startActivity(intent);
                            }
                        };
                        list.setAdapter(mAdaptor);
                    }
                    return null;
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Reads the cached settings JSON stored under "app.valueSettings", and returns true when
     * nothing is cached or adding doctors is disabled. With it enabled, returns
     * false if the minimum version is 0 or not above the installed version code. For example,
     * minimum 120 with installed 115 gives true, while installed 120 gives false.
     */
    private boolean isAllowed() {
        Gson jsonParser = new Gson();
        SharedPreferences preferences = AppUtils.getPrefs(App.getAppContext());
        String settings = preferences.getString("app.valueSettings", "");
        if (!settings.isEmpty()) {
            AppValueSettingsResponse appValueSettingsResponse = jsonParser.fromJson(settings, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data data = appValueSettingsResponse.getData();
            if (!data.getEnableAddDoctors()) {
                return true;
            } else {
                long versionCode = AppUtils.getVersionCode(getActivity());
                if (data.getAddDoctorsMinVersion() == 0 || data.getAddDoctorsMinVersion() <= versionCode) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The argument keys here must match those read in onCreate. "LocationId" is capitalized in
     * both places.
     */
    public static Fragment newInstance(int practicePlaceId, boolean isUntitle, int locationId) {
        Bundle args = new Bundle();
        args.putInt("practicePlace", practicePlaceId);
        args.putBoolean("isUntitled", isUntitle);
        args.putInt("LocationId", locationId);
        Fragment fragment = new HospitalDoctorListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, the fields keep their defaults of 0 and false.
        if (getArguments() == null) {
            return;
        }
        practicePlaceId = getArguments().getInt("practicePlace", 0);
        isUntitled = getArguments().getBoolean("isUntitled", false);
        locationId = getArguments().getInt("LocationId", 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_list, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * When isAllowed returns false, the add screen opens for this practice place and location, and
     * the frame activity's allowed layout is hidden. When it returns true, no screen opens and
     * that layout is made visible instead. The static layout reference is read directly, so it
     * must be set before the button is pressed.
     */
    @OnClick(R.id.fab)
    public void onViewClicked() {
        if (!isAllowed()) {
            if (getContext() != null) {
                ActivityLauncher.openAddManageDoctorLocationReadOnly(getContext(), practicePlaceId, 1, false, locationId);
            }
            FrameActivity.allowedLayout.setVisibility(View.GONE);
        } else {
            FrameActivity.allowedLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Pull to refresh is turned off and the empty label is hidden. The list is filled once, by
        // fetchDoctors.
        swipe.setEnabled(false);
        empty.setVisibility(View.GONE);
        fab.show();
        // The layout manager is set before fetching so the recycler view can lay out rows as soon
        // as the adapter arrives.
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        fetchDoctors();
    }
}
