/*
 * Shows a month's meeting events, day by day, for the chosen representatives and doctors, with
 * pull-to-refresh, a representative filter and a toggle for day order. onCreate reads the period
 * and doctors from the intent and the representatives from the shared selection store, then
 * setupViews fills the header texts and starts fetchInteractionHistory. That method posts the
 * period and ids to the interaction report endpoint, records the request and its outcome in the
 * local history-event table, and keeps the returned days in reportData. The filter and the menu
 * item rebuild rows from reportData through populateAdapter without fetching again.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.interactionhistory.InteractionHistoryAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.RequestInteractionEvents;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import eventrows.EventRow;
import eventrows.HeaderRow;
import eventrows.LastEventRow;
import selection.SelectionStore;
import json.JsonParser;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Shows the interaction history of the selected representatives and doctors for a month.
 */
public class InteractionHistory extends BaseActivity {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;
    @BindView(R.id.text_view_doctors)
    TextView mTextViewDoctors;
    @BindView(R.id.text_view_month)
    TextView mTextViewMonth;
    private int month;
    private int year;
    private int startDay;
    private int endDay;
    private String monthFormatted;
    /**
     * Names of the selected representatives, shown joined in the header; as a set it shows a
     * repeated title once and keeps no fixed order.
     */
    private HashSet<String> representatives = new HashSet<>();
    private List<String> doctors = new ArrayList<>();
    private List<SingleItem> representativeItems;
    /**
     * Ids sent as the request's employees: the selected ones first, then every other available
     * representative added by collectRepresentativeIds.
     */
    private List<String> representativeIds = new ArrayList<>();
    private List<String> doctorIds = new ArrayList<>();
    /**
     * Days from the last successful response, unfiltered; the menu item may reverse this list in
     * place.
     */
    private List<ReportsApiModel.DayWiseCalls.ReportData> reportData;
    private InteractionHistoryAdapter adapter;
    private Menu menu;
    /**
     * True while filtered rows are shown; it decides whether the first menu item removes the
     * filter or reverses the days.
     */
    private boolean filterApplied;

    /**
     * Appends the id of each available representative that is not already listed, so with two
     * selected out of five the list ends with five ids and no duplicates.
     */
    private void collectRepresentativeIds() {
        for (SingleItem item : representativeItems) {
            if (!representativeIds.contains(String.valueOf(item.getValue())))
                representativeIds.add(String.valueOf(item.getValue()));
        }
    }

    /**
     * Flattens days into rows: each day with events gives one header with its date reformatted
     * from yyyy-MM-dd to a weekday, day, month and year form, then one regular row per event and a
     * final row for its last event. A day with three events yields a header, two EventRows and one
     * LastEventRow; a day with null or no events adds nothing.
     */
    private void populateAdapter(List<ReportsApiModel.DayWiseCalls.ReportData> data, String text) {
        List events = new ArrayList<>();

        for (ReportsApiModel.DayWiseCalls.ReportData datum : data) {
            if (datum.getEvents() == null || datum.getEvents().size() == 0) {
                continue;
            }
            HeaderRow date = new HeaderRow(
                    DateTime.parse(datum.getMeetingDate(), DateTimeFormat.forPattern("yyyy-MM-dd")).toString("EEEE, dd MMMM, yyyy")
            );
            events.add(date);

            // Every event but the last of a day uses the regular row layout
            for (int i = 0; i < datum.getEvents().size() - 1; i++) {
                EventRow mainBodyAccordion = new EventRow(datum.getEvents().get(i));
                events.add(mainBodyAccordion);
            }

            LastEventRow mainBodyAccordion2 = new LastEventRow(datum.getEvents().get(datum.getEvents().size() - 1));
            events.add(mainBodyAccordion2);
        }

        // The adapter is built once and attached to the list; later calls only swap its rows and
        // highlight text.
        if (adapter == null) {
            adapter = new InteractionHistoryAdapter(this, events) {
                @Override
                protected void onEventClicked(ReportsApiModel.DayWiseCalls.ReportData.EventsData event) {
                    // Only events with status HAPPENED open the detail screen; taps on any other
                    // event are ignored.
                    if (!TextUtils.equals(event.getStatus(), "HAPPENED"))
                        return;

                    openEventDetails(event);
                }
            };
            adapter.setHighlightText(text);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setHighlightText(text);
            adapter.setEvents(events);
        }
    }

    private void setupViews() {
        mTextViewMonth.setText(MessageFormat.format(getString(R.string.month) + ": {0} ({1} to {2})",
                monthFormatted, startDay, endDay));
        mTextViewDoctors.setText(getString(R.string.doctor_s_count, TextUtils.join(", ", doctors)));
        mTextViewRepresentatives.setText(getString(R.string.representatives_var, TextUtils.join(", ",
                representatives)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // A pull to refresh refetches the whole period and also drops any representative filter.
        mSwipeRefreshLayout.setOnRefreshListener(this::fetchInteractionHistory);
        mTextViewRepresentatives.setOnClickListener(clickListener);
        View view = findViewById(R.id.image_view_employee_list);
        view.setOnClickListener(clickListener);
        // With one available representative there is nothing to pick, so the icon is hidden;
        // showRepresentativePicker checks the same case.
        view.setVisibility(representativeItems.size() == 1 ? View.GONE : View.VISIBLE);
        fetchInteractionHistory();
    }

    /**
     * Case-insensitive substring match against each accompanying employee's name; null or empty
     * lists never match.
     */
    private boolean isAccompaniedBy(List<ReportsApiModel.DayWiseCalls.ReportData.AccompaniedBy> accompaniedBy, String search) {
        if (accompaniedBy == null || accompaniedBy.size() == 0)
            return false;

        for (ReportsApiModel.DayWiseCalls.ReportData.AccompaniedBy by : accompaniedBy) {
            if (by.getEmployeeName().toLowerCase().contains(search.toLowerCase())) {
                return true;
            }
        }

        return false;
    }

    /**
     * Builds a new list of per-day copies holding only events whose employee name or any
     * accompanying name contains the picked title, ignoring case. Days without a match are
     * dropped, and reportData itself is left whole so the filter can be removed without a fetch.
     */
    private void filterByRepresentative(DialogInterface dialogInterface, SingleItem item) {
        if (item == null || this.reportData == null || this.reportData.size() == 0)
            return;

        List<ReportsApiModel.DayWiseCalls.ReportData> filteredData = new ArrayList<>();

        for (ReportsApiModel.DayWiseCalls.ReportData reportData : this.reportData) {
            if (reportData.getEvents() == null)
                continue;

            ReportsApiModel.DayWiseCalls.ReportData rowData = null;
            for (ReportsApiModel.DayWiseCalls.ReportData.EventsData eventsData : reportData.getEvents()) {
                String employeeName = item.getTitle().toLowerCase();
                if (eventsData.getEmployeeName().toLowerCase().contains(employeeName)
                        || isAccompaniedBy(eventsData.getAccompaniedByData(), employeeName)) {
                    if (rowData == null) {
                        rowData = new ReportsApiModel.DayWiseCalls.ReportData();
                        rowData.setMeetingDate(reportData.getMeetingDate());
                        rowData.setEvents(new ArrayList<>());
                    }

                    // The event objects are the same ones held in reportData, so this tag stays
                    // set on them after the filter is removed.
                    eventsData.setSearchTag(employeeName);
                    rowData.getEvents().add(eventsData);
                }
            }

            if (rowData != null)
                filteredData.add(rowData);
        }

        populateAdapter(filteredData, item.getTitle().toLowerCase());
        // The first menu item switches to remove-filter mode, and onOptionsItemSelected then
        // restores the full list instead of reversing.
        menu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        menu.getItem(0).setTitle(getString(R.string.remove_filter));
        filterApplied = true;
    }

    /**
     * Shows the refresh spinner and resets any filter state before the request, because its result
     * replaces all rows.
     */
    private void fetchInteractionHistory() {
        mSwipeRefreshLayout.setRefreshing(true);
        if (filterApplied) {
            filterApplied = false;
            menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
            menu.getItem(0).setTitle(R.string.sort_ascending_descending);
        }

        // Joda builds each date at midnight from the intent's year, month and day and throws if
        // the day does not exist in that month.
        String startDate = new DateTime(year, month, startDay, 0, 0).toString("yyyy-MM-dd");
        String endDate = new DateTime(year, month, endDay, 0, 0).toString("yyyy-MM-dd");

        RequestInteractionEvents model = new RequestInteractionEvents();
        model.setStartDate(startDate);
        model.setEndDate(endDate);
        model.setEmployees(representativeIds);
        model.setLocations(doctorIds);

        String SUB_URL = ServerUrls.getBaseUrl(this) + "reports/events/interaction";

        String postData = new JsonParser().toJson(model);

        PostHistoryEvent.HistoryEvents historyEvent;
        // A history row is stored before the request goes out; the response handlers set its
        // response text and update the same row.
        AppDb.getInstance().historyEventDao().insert(historyEvent = new PostHistoryEvent.HistoryEvents(
                UniqueIdUtil.newUuid(),
                SUB_URL,
                getTitleText(), AppUtils.getLoginData().getEmployeeId(),
                postData, null, "Android - 2.9.42",
                DateUtils.formatNow()));

        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                try {
                    AppUtils.log("Interaction Summary JSON: " + response);

                    ReportsApiModel.DayWiseCalls dayWiseCalls = new JsonParser().fromJson(response,
                            ReportsApiModel.DayWiseCalls.class);

                    // Any message other than OK keeps the rows already shown, stores the server's
                    // error detail on the history row and tells the user the history will be
                    // available later.
                    if (!TextUtils.equals(dayWiseCalls.getResponse().getMessage(), "OK")) {
                        historyEvent.setResponse(dayWiseCalls.getResponse().getErrorDetail());
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(InteractionHistory.this,
                                InteractionHistory.this.getString(R.string.interaction_history_available_shortly), Toast.LENGTH_LONG)
                                .show();

                        AppDb.getInstance().historyEventDao().update(historyEvent);
                        return;
                    }

                    historyEvent.setResponse(dayWiseCalls.getResponse().getMessage());
                    AppDb.getInstance().historyEventDao().update(historyEvent);

                    // Only a successful response replaces reportData, and it is shown without
                    // highlighting.
                    reportData = dayWiseCalls.getData();
                    populateAdapter(dayWiseCalls.getData(), "");
                    mSwipeRefreshLayout.setRefreshing(false);
                } catch (Exception e) {
                    AppUtils.logException(e);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onError(String error) {
                // Network errors go to the shared session check before the spinner is stopped.
                NetworkAccess.checkSessionMessage(InteractionHistory.this, error);
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }.post(SUB_URL, postData, "DayWiseCalls");
    }

    private void openEventDetails(ReportsApiModel.DayWiseCalls.ReportData.EventsData event) {
        ActivityLauncher.openEventDetailDefault(InteractionHistory.this,
                event.getEventId(), null, event.getLatitude(), event.getLongitude());
    }

    private void showRepresentativePicker() {
        if (representativeItems.size() == 1)
            return;

        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::filterByRepresentative);
        listPickerDialog.show(representativeItems, getString(R.string.choose_representative_upper),
                true);
    }

    /**
     * One listener serves both the representatives text and the employee-list icon.
     */
    View.OnClickListener clickListener = this::onEmployeeListClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_history);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // Missing extras default to zero.
        month = getIntent().getIntExtra("Month", 0);
        year = getIntent().getIntExtra("Year", 0);
        startDay = getIntent().getIntExtra("StartDay", 0);
        endDay = getIntent().getIntExtra("EndDay", 0);
        monthFormatted = getIntent().getStringExtra("MonthFormatted");

        representativeItems = SelectionStore.INSTANCE.getSelection().getRepresentatives();
        List<SingleItem> representatives = SelectionStore.INSTANCE.getSelection().getSelectedRepresentatives();
        List<SingleItem> doctors = getIntent().getParcelableArrayListExtra("Doctors");
        // If any of the three lists is null or empty, setup stops here: no header texts, listeners
        // or fetch are set up.
        if (representativeItems == null || representativeItems.size() == 0 || representatives == null
                || representatives.size() == 0 || doctors == null || doctors.size() == 0)
            return;

        for (SingleItem item : representatives) {
            this.representatives.add(item.getTitle());
            this.representativeIds.add(String.valueOf(item.getValue()));
        }

        collectRepresentativeIds();

        for (int i = 0; i < doctors.size(); i++) {
            SingleItem item = doctors.get(i);
            this.doctors.add(item.getTitle());
            String value = String.valueOf(item.getValue());
            this.doctorIds.add(value);
        }

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_plan_detail_report, menu);
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // With no loaded days the press is reported as unhandled.
        if (item.getItemId() == R.id.action_sort_ascending) {
            if (this.reportData == null || this.reportData.size() == 0)
                return false;

            // While a filter is shown, the same menu item removes it
            if (filterApplied) {
                filterApplied = false;
                menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
                menu.getItem(0).setTitle(R.string.sort_ascending_descending);
                populateAdapter(reportData, "");
                return true;
            }

            // The list is reversed in place and shared with reportData, so each press flips the
            // day order: days 1, 2, 3 become 3, 2, 1 and then 1, 2, 3 again.
            Collections.reverse(reportData);
            populateAdapter(reportData, "");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void onEmployeeListClick(View view) {
        showRepresentativePicker();
    }
}
