/*
 * Shows the last tracked locations of an employee on a map and lets the user filter the markers by
 * representative. onCreate reads the team member from the intent extras, takes its employee id and
 * calls loadLocations. loadLocations fetches the tracking report on a background thread and hands
 * the parsed result to onLocationsLoaded on the UI thread. That callback builds a
 * LocateLocationsMapHelper for the map view and fills representativeItems with one entry per
 * distinct employee, which the filter menu item offers in a multi-select picker; the sync item
 * repeats the load.
 */
package com.belrarix.mrep.screens;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.ResponseLocateLocations;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

import network.NetworkAccess;
import network.ServerUrls;

import locate.LocateItem;

import java.util.ArrayList;
import java.util.List;

import app.resources.LocateLocationsMapHelper;

import bolts.Task;

import team.EmployeeNode;

import json.JsonParser;

public class LocateLastLocationActivity extends BaseActivity {

    private String teamMemberKey;
    private TeamMember.Data teamMember;
    private ArrayList<EmployeeNode> teamMembers;
    /**
     * Employee whose tracking is requested; it stays 0 when the intent carries no TeamMember, and
     * that 0 is still sent in the query.
     */
    private int employeeId;


    /**
     * Distinct employees from the last successful response, used as the picker's choices; cleared
     * and refilled on each successful load.
     */
    private List<SingleItem> representativeItems;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private List<LocateItem> locateItems;
    /**
     * Last parsed response; a failed load sets it to null but leaves mapHelper and
     * representativeItems from the previous load in place.
     */
    ResponseLocateLocations locateResponse;


    LocateLocationsMapHelper mapHelper;

    private void loadLocations() {

        // The progress bar shown here is hidden again in onLocationsLoaded, whatever the outcome
        // of the load.
        mProgressBar.setVisibility(View.VISIBLE);
        // The network call runs off the UI thread; continueWith with UI_THREAD_EXECUTOR brings the
        // result back to the main thread before any view is touched.
        Task.callInBackground(() -> {
            return fetchLocations();
        }).continueWith(task -> {
            return onLocationsLoaded(task);
        }, Task.UI_THREAD_EXECUTOR);
    }

    private ResponseLocateLocations fetchLocations() {
        try {
            // Requests reports/user/tracking under the configured base URL for the current
            // employeeId; for example, an id of 42 gives the query employee=42.
            InternalResponse internalResponse = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "reports/user/tracking?employee=" + employeeId);
            JsonParser parser = new JsonParser();
            ResponseLocateLocations locationsResponse = parser.fromJson(internalResponse.getResponse(), ResponseLocateLocations.class);
            // A response whose message is not OK is still returned and drawn; the message is only
            // shown as a toast, posted to the UI thread because this code runs in the background.
            if (!locationsResponse.getResponse().getMessage().equalsIgnoreCase("OK")) {
                runOnUiThread(() -> Toast.makeText(this, locationsResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show());
            }

            return locationsResponse;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Builds one SingleItem per data row, with the employee name as title and the row id as value.
     * The first item is added directly; later ones are added only when contains finds no match, so
     * which rows count as duplicates depends on SingleItem's equals.
     */
    private void populateItems(ResponseLocateLocations locationsResponse) {
        representativeItems.clear();
        SingleItem item;
        for (ResponseLocateLocations.DataItem dataItem : locationsResponse.getData()) {

            item = new SingleItem();
            item.setTitle(dataItem.getEmployeeName());
            item.setValue(dataItem.getId());
            if (representativeItems.size() == 0) {
                representativeItems.add(item);
            } else {
                if (!representativeItems.contains(item)) {
                    representativeItems.add(item);
                }
            }
        }
    }

    /**
     * Runs on the UI thread with the value fetchLocations returned; a null result returns early,
     * so no map helper is built and no items are filled.
     */
    private Void onLocationsLoaded(Task task) throws Exception {

        mProgressBar.setVisibility(View.GONE);
        locateResponse = (ResponseLocateLocations) task.getResult();
        if (locateResponse == null) {
            return null;
        }
        // A new helper is created on each successful load from this activity, the map view id and
        // the whole response.
        mapHelper = new LocateLocationsMapHelper(this, R.id.map, locateResponse);
        populateItems(locateResponse);
        return null;
    }


    private void showRepresentativePicker() {
        // With exactly one representative there is nothing to filter, so no picker opens; an empty
        // list, as before any successful load, still opens one.
        if (representativeItems.size() == 1) {
            return;
        }
        final ListPickerDialog dialog = new ListPickerDialog(this);
        // Selections come back through onRepresentativeSelected and go on to the static marker
        // filter.
        dialog.setOnItemsSelectedListener((dialogInterface, selectedValues) -> {
            onRepresentativeSelected(dialogInterface, selectedValues);
        });
        dialog.showMulti(
                representativeItems,
                getString(R.string.choose_representative_upper)
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_locate_last_location);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        (getSupportActionBar()).setTitle("Locate Last Location");
        representativeItems = new ArrayList<>();
        locateItems = new ArrayList<>();
        // The intent must carry extras; without them getExtras() returns null and onCreate fails
        // here.
        this.teamMember = getIntent().getExtras().getParcelable("TeamMember");
        this.teamMembers = getIntent().getExtras().getParcelableArrayList("tMemebers");
        teamMemberKey = getIntent().getExtras().getString("tMemeberKey");
        // Without a TeamMember, employeeId stays 0 and the load below still runs with that value.
        if (teamMember != null) {
            employeeId = teamMember.getEmployeeId();
        }

        loadLocations();
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Exceptions from the filter or sync actions are logged instead of propagating, and the
        // item is passed on to the superclass in every case.
        try {
            final int itemId = item.getItemId();
            if (itemId == R.id.action_filter) {
                showRepresentativePicker();
            } else if (itemId == R.id.action_sync) {
                loadLocations();
            }
        } catch (final Exception ex) {
            AppUtils.logException(ex);
        }


        return super.onOptionsItemSelected(item);
    }

    private void onRepresentativeSelected(DialogInterface dialog, List selectedValues) {
        applySelection(selectedValues, false);
    }

    private void applySelection(List<SingleItem> list, boolean isGroup) {
        // The chosen items go to a static method of LocateLocationsMapHelper, not through the
        // mapHelper instance built in onLocationsLoaded.
        LocateLocationsMapHelper.filterMarkers(list);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_locate_locations, menu);
        // Returning true lets the inflated menu be shown.
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


}
