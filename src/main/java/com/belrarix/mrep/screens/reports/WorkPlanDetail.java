/*
 * Shows a day-by-day list of work-plan events for a chosen set of representatives over a range of
 * days in one month. It takes the representative selection from the shared SelectionStore and the
 * date range and event types from the launching intent. It posts one request covering all
 * representatives, keeps the whole answer in allReports, and renders it as rows grouped by meeting
 * date with per-day counts. The designation, representative and day pickers filter a copy of
 * allReports. Menu item 0 either reverses the list order or, once a filter is active, clears every
 * filter and shows the full list again.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.workplandetail.DayWiseCallsAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.RequestEvents;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ServerUrls;
import network.ApiRequest;
import network.NetworkAccess;

import report.rows.CallSummaryItem;
import report.rows.EventItem;
import report.rows.HeaderItem;
import report.rows.ListItem;

import selection.SelectionState;
import selection.SelectionStore;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class WorkPlanDetail extends BaseActivity {

    //region   Views ---------------------------------------------
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.text_view_month)
    TextView mTextViewMonth;

    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.image_view_designation_list)
    ImageView imageViewDesignationList;
    //endregion --------------------------------------------------

    private int month;
    /**
     * Together with month, these are passed straight into Joda DateTime when building the request
     * range, so month must be 1–12 and both days must exist in that month.
     */
    private int year;
    private int startDay;
    private int endDay;
    private String monthLabel;
    private Menu optionsMenu;

    /**
     * Built only from the selected representatives, not from every representative. Being a set, a
     * repeated title appears once in the header text, in no fixed order.
     */
    private HashSet<String> representativeNames = new HashSet<>();
    /**
     * Holds the selected representatives' ids first; collectEmployeeIds then appends the rest, and
     * this list is sent as the request's employee filter.
     */
    private List<String> employeeIds = new ArrayList<>();
    /**
     * Picker entries for the day dialog, one per date that had events in the last load. Each tag
     * holds that date's DateTime so isDateSelected can match it. Only rebuilt when showReports is
     * called with addDays true.
     */
    private List<SingleItem> dayItems = new ArrayList<>();
    /**
     * Days chosen in the day picker. An empty list means no day filter, because filterByDays then
     * returns its input unchanged.
     */
    private List<SingleItem> selectedDays = new ArrayList<>();
    private List<SingleItem> representatives;
    private List<SingleItem> eventTypes = new ArrayList<>();
    private List<SingleItem> designations = new ArrayList<>();
    private DayWiseCallsAdapter adapter;
    /**
     * While true, menu item 0 acts as "remove filter" instead of "sort". The filter handlers set
     * it and loadReports and the menu handler clear it.
     */
    private boolean filterApplied;
    /**
     * The unfiltered server data. Every filter starts from this list, and the sort action reverses
     * it in place, so filtered views keep whatever order it currently has.
     */
    private List<ReportsApiModel.DayWiseCalls.ReportData> allReports;
    /**
     * Titles picked in the dialogs; null or empty means that filter is off.
     */
    private String selectedRepresentative, selectedDesignation;

    public WorkPlanDetail() {
    }

    /**
     * Stores the representative selection in the SelectionStore singleton before starting the
     * activity, since onCreate reads the representatives from there rather than from the intent.
     * Only the range, label and event types travel as extras.
     */
    public static void open(Context context, final int month, final int year, final int startDay,
                            final int endDay, String monthName, ArrayList<SingleItem> representatives,
                            final ArrayList<SingleItem> users, final ArrayList<SingleItem> eventTypes) {
        // The second constructor argument is null; onCreate reads only the representatives and
        // selected representatives back from this state.
        SelectionStore.INSTANCE.setSelection(new SelectionState(representatives, null, users));
        Intent intent = new Intent(context, WorkPlanDetail.class);
        intent.putExtra("Month", month);
        intent.putExtra("Year", year);
        intent.putExtra("StartDay", startDay);
        intent.putExtra("EndDay", endDay);
        intent.putExtra("MonthFormatted", monthName);
        intent.putExtra("eventType", eventTypes);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan_detail);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // Missing extras fall back to 0, which would give an invalid day or month when loadReports
        // builds the date range.
        month = getIntent().getIntExtra("Month", 0);
        year = getIntent().getIntExtra("Year", 0);
        startDay = getIntent().getIntExtra("StartDay", 0);
        endDay = getIntent().getIntExtra("EndDay", 0);
        monthLabel = getIntent().getStringExtra("MonthFormatted");
        SelectionStore store = SelectionStore.INSTANCE;
        representatives = store.getSelection().getRepresentatives();
        // Event types come from the intent while representatives come from the store.
        // extractValues later iterates this list.
        eventTypes = getIntent().getParcelableArrayListExtra("eventType");
        List<SingleItem> employees = store.getSelection().getSelectedRepresentatives();

        // With no representatives or no selected employees, the activity stays on its bare layout:
        // no views are wired and nothing is loaded.
        if (representatives == null || representatives.size() == 0) {
            return;
        }
        if (employees == null || employees.size() == 0) {
            return;
        }

        // Uses the selected employees' titles for the header and their values, as strings, for the
        // request ids.
        for (SingleItem emp : employees) {
            representativeNames.add(emp.getTitle());
            employeeIds.add(String.valueOf(emp.getValue()));
        }

        // Must run after the loop above so the selected ids keep their place at the front.
        // Example: selected [5] with representatives [5, 7] gives ids "5", "7".
        collectEmployeeIds();

        setupViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_plan_detail_report, menu);
        // Kept so the filter and sort code can change the icon and title of item 0. Before this
        // runs optionsMenu is null, which is harmless only because filterApplied is still false
        // then.
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The same menu action either clears filters or sorts, depending on filterApplied.
        if (item.getItemId() == R.id.action_sort_ascending) {
            if (allReports == null || allReports.size() == 0) {
                return false;
            }
            // Clearing a filter resets the search tags on the shared event objects, all three
            // criteria and the day picker's checked state, then redraws allReports without
            // rebuilding dayItems.
            if (filterApplied) {
                filterApplied = false;

                optionsMenu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
                optionsMenu.getItem(0).setTitle(R.string.sort_ascending_descending);
                clearSearchTags();
                selectedRepresentative = null;
                selectedDesignation = null;
                selectedDays.clear();
                refreshReports(allReports, false);

                for (SingleItem day : dayItems) {
                    day.setSelected(false);
                }
                return true;
            }

            // Reverses the stored list itself, so pressing again restores the previous order.
            Collections.reverse(allReports);
            refreshReports(allReports, false);
            return true;

        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Adds each representative id not already present, so the request covers every representative
     * with no duplicates. contains makes this quadratic, which is fine for picker-sized lists.
     */
    private void collectEmployeeIds() {
        for (SingleItem representative : representatives) {
            if (!employeeIds.contains(String.valueOf(representative.getValue())))
                employeeIds.add(String.valueOf(representative.getValue()));
        }
    }

    private void setupViews() {
        imageViewDesignationList.setVisibility(View.VISIBLE);
        // The label is HTML: the month name is bold and underlined, followed by the day range.
        // Tapping it opens the day picker.
        mTextViewMonth.setText(Html.fromHtml(getString(R.string.month) + ": <b><u>" + monthLabel + "</u></b> (" + startDay + " " + getString(R.string.to) + "  " + endDay + ")"));
        mTextViewMonth.setOnClickListener(this::onMonthClicked);
        mTextViewRepresentatives.setText(getString(R.string.representatives_var, TextUtils.join(", ", representativeNames)));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A pull-to-refresh reloads from the server and, through loadReports, drops any active
        // filter.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadReports());
        mTextViewRepresentatives.setOnClickListener(employeeListClickListener);
        View imageViewEmployeeList = findViewById(R.id.image_view_employee_list);
        imageViewEmployeeList.setOnClickListener(employeeListClickListener);
        // With a single representative there is nothing to choose, so the icon is hidden and
        // showRepresentativeDialog returns early as well.
        imageViewEmployeeList.setVisibility(representatives.size() == 1 ? View.GONE : View.VISIBLE);
        loadReports();
    }

    private void onMonthClicked(View view) {
        showDaysDialog();
    }

    View.OnClickListener employeeListClickListener = this::onEmployeeListClicked;

    private void onEmployeeListClicked(View view) {
        showRepresentativeDialog();
    }

    /**
     * Returns new day entries that hold only the matching events, and drops days with no match.
     * The event objects themselves are shared with allReports, not copied.
     */
    private List<ReportsApiModel.DayWiseCalls.ReportData> filterByRepresentative(List<ReportsApiModel
            .DayWiseCalls.ReportData> reports, String employeeName) {
        try {
            if (TextUtils.isEmpty(employeeName)) {
                return reports;
            }
            List<ReportsApiModel.DayWiseCalls.ReportData> filteredList = new ArrayList<>();
            for (ReportsApiModel.DayWiseCalls.ReportData report : reports) {
                if (report.getEvents() == null) {
                    continue;
                }
                ReportsApiModel.DayWiseCalls.ReportData filteredData = null;
                for (ReportsApiModel.DayWiseCalls.ReportData.EventsData event : report.getEvents()) {
                    final String text = employeeName.toLowerCase();
                    // Matches case-insensitively by substring, either on the event's employee or
                    // on anyone listed as accompanying them. A short search text can therefore
                    // match several people.
                    if (event.getEmployeeName().toLowerCase().contains(text) || accompaniedByMatches(event.getAccompaniedByData(), text)) {
                        if (filteredData == null) {
                            filteredData = new ReportsApiModel.DayWiseCalls.ReportData();
                            filteredData.setMeetingDate(report.getMeetingDate());
                            filteredData.setEvents(new ArrayList<>());
                        }
                        // Marks the event so rows can show the match. clearSearchTags undoes this
                        // when the filter is removed.
                        event.setSearchTag(text);
                        filteredData.getEvents().add(event);
                    }

                }
                if (filteredData != null) {
                    filteredList.add(filteredData);
                }
            }
            return filteredList;
        } catch (Exception exception) {
            AppUtils.logException(exception);
            return reports;
        }
    }

    /**
     * Same structure as the representative filter, but matching is exact apart from case, and
     * events with no designation never match.
     */
    private List<ReportsApiModel.DayWiseCalls.ReportData> filterByDesignation(List<ReportsApiModel
            .DayWiseCalls.ReportData> reports, String designation) {
        try {
            if (TextUtils.isEmpty(designation)) {
                return reports;
            }
            List<ReportsApiModel.DayWiseCalls.ReportData> filteredList = new ArrayList<>();
            for (ReportsApiModel.DayWiseCalls.ReportData report : reports) {
                if (report.getEvents() == null) {
                    continue;
                }
                ReportsApiModel.DayWiseCalls.ReportData filteredData = null;

                for (ReportsApiModel.DayWiseCalls.ReportData.EventsData event : report.getEvents()) {
                    final String text = designation.toLowerCase();
                    if (!TextUtils.isEmpty(event.getDesignation()) && event.getDesignation().equalsIgnoreCase(text)) {
                        if (filteredData == null) {
                            filteredData = new ReportsApiModel.DayWiseCalls.ReportData();
                            filteredData.setMeetingDate(report.getMeetingDate());
                            filteredData.setEvents(new ArrayList<>());
                        }
                        // The lower-cased designation becomes the search tag. A later
                        // representative filter on the same event overwrites it.
                        event.setSearchTag(text);
                        filteredData.getEvents().add(event);
                    }
                }
                if (filteredData != null) {
                    filteredList.add(filteredData);
                }
            }
            return filteredList;
        } catch (Exception exception) {
            AppUtils.logException(exception);
            return reports;
        }
    }

    /**
     * True if any accompanying person's name contains the text, ignoring case. Null or empty lists
     * give false.
     */
    private boolean accompaniedByMatches(List<ReportsApiModel.DayWiseCalls.ReportData.AccompaniedBy> accompaniedByList,
                                         String employeeName) {
        if (accompaniedByList == null || accompaniedByList.size() == 0) {
            return false;
        }
        for (ReportsApiModel.DayWiseCalls.ReportData.AccompaniedBy ab : accompaniedByList) {
            if (ab.getEmployeeName().toLowerCase().contains(employeeName.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Unlike the other filters this keeps or drops whole days, never single events. A day with a
     * null events list is always dropped.
     */
    private List<ReportsApiModel.DayWiseCalls.ReportData> filterByDays(List<ReportsApiModel.DayWiseCalls
            .ReportData> reports, List<SingleItem> days) {
        try {
            if (days == null || days.size() == 0) {
                return reports;
            }

            List<ReportsApiModel.DayWiseCalls.ReportData> filteredList = new ArrayList<>();

            for (ReportsApiModel.DayWiseCalls.ReportData report : reports) {
                if (report.getEvents() == null) {
                    continue;
                }

                if (isDateSelected(days, report.getMeetingDate())) {
                    filteredList.add(report);
                }
            }
            return filteredList;
        } catch (Exception exception) {
            AppUtils.logException(exception);
            return reports;
        }
    }

    /**
     * Parses the meeting date as yyyy-MM-dd and compares calendar dates only, so the time part of
     * a picker tag cannot cause a mismatch. Days without a tag are ignored, and a parse failure
     * counts as not selected.
     */
    private boolean isDateSelected(List<SingleItem> days, String meetingDate) {
        try {
            DateTime date = DateTime.parse(meetingDate, DateTimeFormat.forPattern("yyyy-MM-dd"));

            for (SingleItem day : days) {
                if (day.getTag() == null) {
                    continue;
                }
                if (date.toLocalDate().equals(((DateTime) day.getTag()).toLocalDate())) {
                    return true;
                }
            }
            return false;
        } catch (Exception exception) {
            AppUtils.logException(exception);
        }
        return false;
    }

    /**
     * Builds one header row per day followed by its event rows and fills the header counts.
     * addDays rebuilds the day picker, and skipDesignations keeps the current designation list
     * instead of deriving it from these reports.
     */
    private void showReports(List<ReportsApiModel.DayWiseCalls.ReportData> reports, final boolean addDays, boolean skipDesignations) {
        List<ListItem> items = new ArrayList<>();
        if (addDays) {
            dayItems.clear();
        }
        // The designation list is rebuilt from whatever reports are shown, so after a
        // representative or day filter it narrows to the designations still visible.
        if (!skipDesignations) {
            this.designations.clear();
        }

        // The index of today's header row. It stays 0 (the top) when today has no events, and is
        // used only when the adapter is first created.
        int todayPosition = 0;
        HashSet<String> designationsString = new HashSet<>();

        for (ReportsApiModel.DayWiseCalls.ReportData report : reports) {
            if (report.getEvents() == null || report.getEvents().size() == 0) {
                // Days with no events get neither a header nor a day-picker entry, which also
                // guarantees the summary step below always has an event to use.
                continue;
            }
            DateTime by = DateTime.parse(report.getMeetingDate(), DateTimeFormat.forPattern("yyyy-MM-dd"));
            if (addDays) {
                SingleItem dayItem = new SingleItem("", by.toString("EEEE, dd"));
                dayItem.setDescription(by.toString("MMMM, yyyy"));
                dayItem.setTag(by);
                dayItems.add(dayItem);
            }
            HeaderItem headerItem = new HeaderItem(by.toString("EEEE, dd MMMM, yyyy"));
            items.add(headerItem);

            if (todayPosition == 0 && DateTime.now().toLocalDate().equals(by.toLocalDate())) {
                todayPosition = items.size() - 1;
            }

            int totalCalls = report.getEvents().size();
            int dcMadeAgainstPlanned = 0;
            int total_pending_planned = 0;
            int dcMadeAgainstUnplanned = 0;
            int meetingTotalPlanned = 0;
            int totalDoctorsMet = 0;

            for (int i = 0; i < report.getEvents().size(); i++) {
                ReportsApiModel.DayWiseCalls.ReportData.EventsData event = report.getEvents().get(i);
                if (!TextUtils.isEmpty(event.getDesignation()) && !skipDesignations) {
                    designationsString.add(event.getDesignation());
                }
                // The header counts, as the code computes them: call count is every PLANNED event,
                // plan count is PLANNED events with status HAPPENED, and visit count is UNPLANNED
                // events with status HAPPENED. Example: PLANNED/HAPPENED, PLANNED/NOT HAPPENED and
                // UNPLANNED/HAPPENED give 2, 1 and 1.
                if (TextUtils.equals(event.getEventType(), "PLANNED")) {
                    dcMadeAgainstPlanned++;
                    if (TextUtils.equals(event.getStatus(), "HAPPENED")) {
                        total_pending_planned++;
                    }
                } else if (TextUtils.equals(event.getEventType(), "UNPLANNED")) {
                    if (TextUtils.equals(event.getStatus(), "HAPPENED")) {
                        dcMadeAgainstUnplanned++;
                    }
                }
                // Counted separately from the event type: VISIT PENDING and NOT HAPPENED feed the
                // meeting count and HAPPENED feeds the doctor count. Other statuses count toward
                // neither.
                switch (event.getStatus()) {
                    case "VISIT PENDING":
                    case "NOT HAPPENED":
                        meetingTotalPlanned++;
                        break;
                    case "HAPPENED":
                        totalDoctorsMet++;
                        break;
                    default:
                        break;
                }
                items.add(new EventItem(event));
            }
            // The last event of the day is shown as a summary row instead of a plain event row
            items.remove(items.size() - 1);
            // Because empty days are skipped, the removed row is always this day's last EventItem
            // and totalCalls - 1 is a valid index.
            items.add(new CallSummaryItem(report.getEvents().get(totalCalls - 1)));
            headerItem.setCallCount(dcMadeAgainstPlanned);
            headerItem.setPlanCount(total_pending_planned);
            headerItem.setVisitCount(dcMadeAgainstUnplanned);
            headerItem.setMeetingCount(meetingTotalPlanned);
            headerItem.setDoctorCount(totalDoctorsMet);

        }

        // The set is converted to picker items with value 0, so the designation dialog works only
        // with titles.
        this.designations.addAll(toDesignationItems(designationsString));

        // The adapter is created once, and the initial scroll to today happens only then. Later
        // calls swap the items, keeping the user's scroll position.
        if (adapter == null) {
            adapter = new DayWiseCallsAdapter(this, items, false) {
                @Override
                protected void onEventSelected(ReportsApiModel.DayWiseCalls.ReportData.EventsData
                                                       event) {
                    // Only events with status HAPPENED open the detail screen. Tapping any other
                    // event does nothing.
                    if (!TextUtils.equals(event.getStatus(), "HAPPENED")) {
                        return;
                    }
                    ActivityLauncher.openEventDetailDefault(WorkPlanDetail.this, event.getEventId
                            (), null, 0.0, 0.0);
                }
            };
            mRecyclerView.setAdapter(adapter);
            mRecyclerView.scrollToPosition(todayPosition);
        } else {
            adapter.setItems(items);

        }
    }

    /**
     * Order follows HashSet iteration, so designations appear in no fixed order.
     */
    private List<SingleItem> toDesignationItems(HashSet<String> designationsString) {
        List<SingleItem> items = new ArrayList<>();

        for (String key : designationsString) {
            items.add(new SingleItem(0, key));
        }

        return items;
    }

    /**
     * Posts the range and employee list, records the request in the local history table, and on
     * success replaces allReports and rebuilds every row and the day picker.
     */
    private void loadReports() {
        try {
            mSwipeRefreshLayout.setRefreshing(true);
            // A reload starts from the unfiltered state. Search tags are not cleared here because
            // allReports is replaced by freshly parsed objects.
            if (filterApplied) {
                filterApplied = false;
                optionsMenu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
                optionsMenu.getItem(0).setTitle(R.string.sort_ascending_descending);
                selectedRepresentative = null;
                selectedDesignation = null;
                selectedDays.clear();
            }
            // Both bounds are midnight of the given days formatted as yyyy-MM-dd. Example:
            // startDay 1 and endDay 15 send the first and fifteenth of the month.
            String startDate = new DateTime(year, month, startDay, 0, 0).toString("yyyy-MM-dd");
            String endDate = new DateTime(year, month, endDay, 0, 0).toString("yyyy-MM-dd");

            RequestEvents requestModel = new RequestEvents();
            requestModel.setStartDate(startDate);
            requestModel.setEndDate(endDate);
            requestModel.setEmployees(employeeIds);
            requestModel.setEventTypes(extractValues(eventTypes));

            String url = ServerUrls.getBaseUrl(this) + "reports/events/all";
            String payload = new Gson().toJson(requestModel);
            // The history entry is inserted before the request with a null response, then updated
            // with the server message or error detail once a reply arrives. onError leaves it
            // unchanged.
            final PostHistoryEvent.HistoryEvents historyEvents = new PostHistoryEvent.HistoryEvents(
                    UniqueIdUtil.newUuid()
                    , url, getTitleText(), AppUtils.getLoginData().getEmployeeId(), payload, null,
                    "Android - 2.9.42", DateUtils.formatNow());
            AppDb.getInstance().historyEventDao().insert(historyEvents);

            new ApiRequest(this, true, false) {

                @Override
                protected void onResponse(String response, boolean isFreshData) {
                    try {
                        AppUtils.log("DayWiseCalls JSON: " + response);
                        ReportsApiModel.DayWiseCalls reports = new Gson().fromJson(response,
                                ReportsApiModel
                                        .DayWiseCalls.class);
                        // Any message other than OK is treated as "no data yet": a toast is shown,
                        // the error detail is recorded, and the previous list stays on screen.
                        if (!TextUtils.equals(reports.getResponse().getMessage(), "OK")) {
                            mSwipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(WorkPlanDetail.this, WorkPlanDetail.this.getString(R.string.calls_details_shortly), Toast.LENGTH_LONG).show();
                            historyEvents.setResponse(reports.getResponse().getErrorDetail());
                            AppDb.getInstance().historyEventDao().update(historyEvents);
                            return;
                        }
                        historyEvents.setResponse(reports.getResponse().getMessage());
                        AppDb.getInstance().historyEventDao().update(historyEvents);
                        // Stored before rendering so the filters and the sort action act on this
                        // new data.
                        allReports = reports.getData();
                        refreshReports(reports.getData(), true);

                        mSwipeRefreshLayout.setRefreshing(false);


                    } catch (Exception exceptionPrefs) {
                        AppUtils.logException(exceptionPrefs);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onError(String errorMessage) {
                    // Network failures only stop the spinner and pass the message to the shared
                    // session check. Existing data stays as it was.
                    mSwipeRefreshLayout.setRefreshing(false);
                    NetworkAccess.checkSessionMessage(WorkPlanDetail.this, errorMessage);
                }
            }.post(url, payload, "abc");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Resets the tag on every event in allReports. Filtered lists share these objects, so this
     * clears the highlights everywhere.
     */
    private void clearSearchTags() {
        for (ReportsApiModel.DayWiseCalls.ReportData report : allReports) {
            if (report.getEvents() == null) {
                continue;
            }
            for (ReportsApiModel.DayWiseCalls.ReportData.EventsData event : report.getEvents()) {
                event.setSearchTag("");
            }
        }
    }

    /**
     * Always rebuilds the designation list from the given reports.
     */
    private void refreshReports(List<ReportsApiModel.DayWiseCalls.ReportData> reports, final boolean
            addDays) {
        showReports(reports, addDays, false);
    }

    /**
     * Applies designation, then representative, then day filters. Each stage passes its input
     * through unchanged when its criterion is empty, so any combination of active filters works.
     */
    private List<ReportsApiModel.DayWiseCalls.ReportData> getFilteredReports() {
        return filterByDays(filterByRepresentative(filterByDesignation(allReports,
                selectedDesignation), selectedRepresentative), selectedDays);
    }

    /**
     * Sends each event type's value as a string in the request body.
     */
    private List<String> extractValues(List<SingleItem> eventTypes) {
        List<String> stringList = new ArrayList<>();
        for (SingleItem item : eventTypes) {
            stringList.add(String.valueOf(item.getValue()));
        }
        return stringList;
    }

    private void showDaysDialog() {
        ListPickerDialog picker = new ListPickerDialog(this);
        // The picker returns a raw list that is cast to SingleItem, matching the dayItems it was
        // given.
        picker.setOnItemsSelectedListener((dialog, items) -> onDaysSelected(dialog, (List<SingleItem>) items));
        picker.showMulti(dayItems, getString(R.string.choose_days).toUpperCase());
    }

    private void onDaysSelected(DialogInterface dialog, List<SingleItem> days) {
        if (allReports == null || allReports.size() == 0) {
            return;
        }
        // Replaces the list with the picker's result, so the next reset clears that list rather
        // than dayItems.
        selectedDays = days;
        refreshReports(getFilteredReports(), false);

        optionsMenu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        optionsMenu.getItem(0).setTitle(getString(R.string.remove_filter));
        filterApplied = true;

    }

    /**
     * Nothing opens until a load has found at least one designation.
     */
    private void showDesignationDialog() {
        if (designations.size() == 0) {
            return;
        }
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener((dialog, item) -> onDesignationSelected(dialog, (SingleItem) item));
        picker.show(designations, getString(R.string.choose_designation_upper), true);
    }

    private void onDesignationSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        if (singleItem == null) {
            return;
        }
        if (allReports == null || allReports.size() == 0) {
            return;
        }
        selectedDesignation = singleItem.getTitle();
        List<ReportsApiModel.DayWiseCalls.ReportData> _reports = getFilteredReports();

        // Unlike the other filters, this passes skipDesignations so the picker keeps listing every
        // designation, not just the one picked.
        showReports(_reports, false, true);

        optionsMenu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        optionsMenu.getItem(0).setTitle(getString(R.string.remove_filter));
        filterApplied = true;
    }

    /**
     * Lists every representative, not only the selected ones. The chosen title then works as a
     * substring search text over events.
     */
    private void showRepresentativeDialog() {
        if (representatives.size() == 1) {
            return;
        }
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.setOnItemSelectedListener(((dialog, item) -> onRepresentativeSelected(dialog, (SingleItem) item)));
        picker.show(representatives, getString(R.string.choose_representative_upper), true);
    }

    /**
     * Ignored until data has loaded. Otherwise it combines with any existing designation and day
     * filters and turns menu item 0 into "remove filter".
     */
    private void onRepresentativeSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        if (singleItem == null) {
            return;
        }
        if (allReports == null || allReports.size() == 0) {
            return;
        }
        selectedRepresentative = singleItem.getTitle();
        List<ReportsApiModel.DayWiseCalls.ReportData> _reports = getFilteredReports();



        refreshReports(_reports, false);

        optionsMenu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        optionsMenu.getItem(0).setTitle(getString(R.string.remove_filter));
        filterApplied = true;
    }

    /**
     * Bound through ButterKnife to the designation icon, which setupViews makes visible.
     */
    @OnClick(R.id.image_view_designation_list)
    public void onViewClicked() {
        showDesignationDialog();
    }
}
