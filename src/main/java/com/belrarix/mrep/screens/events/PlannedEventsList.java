/*
 * Shows the planned call events for one employee on one date. The user can add a plan, open or log
 * a plan, and select several plans for deletion. On each resume and on pull-to-refresh it fetches
 * schedules from the server, adds locally stored plans when the viewer is the logged-in employee,
 * sorts them by edit time and rebuilds the list adapter. Adapter callbacks collect ticked plans in
 * selectedPlans; the delete menu item posts their keys, removes them locally on success, then
 * requests a status update and refetches. It also answers Query events on the event bus with
 * counts of contact-point plans in the current list.
 */
package com.belrarix.mrep.screens.events;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.WorkPlanAdapter2;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.GazetteHolidaysResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.events.CpQuery;
import com.belrarix.mrep.events.Query;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.WorkPlanData;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.RequestDeleteWorkPlanList;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import dialogs.ListPickerDialog;


import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;


import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import org.greenrobot.eventbus.ThreadMode;

import com.google.gson.Gson;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.LocalDate;

public class PlannedEventsList extends BaseActivity {

    private RecyclerView recyclerView;
    private WorkPlanAdapter2 adapter;
    /**
     * Parses the "date" extra and the dates compared with today. The title formatter prints the
     * same date as weekday, day, full month name and year. Both formatters are fixed to English.
     */
    private DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    private DateTimeFormatter titleDateFormat = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    private TextView messageTextView;
    private FloatingActionButton fab;
    public MenuItem deleteItem;
    /**
     * Holds the plans ticked for deletion. The adapter callbacks add and remove entries, and every
     * fetch clears it.
     */
    private List<WorkPlan> selectedPlans;
    /**
     * Holds the toggle state of the select-all menu item. onOptionsItemSelected flips it, and
     * removing the last single selection resets it.
     */
    private boolean allSelected;
    public MenuItem selectAllItem;
    @BindView(R.id.content_work_plan)
    LinearLayout mContentWorkPlan;
    private SwipeRefreshLayout swipeRefreshLayout;
    private Intent intent;
    private String date;
    /**
     * Holds whose plans are shown. Comparing it with the logged-in employee decides whether local
     * plans are merged in, whether the add button stays visible and whether not-happened plans can
     * be acted on.
     */
    private int employeeId;
    private String employeeReferenceId;
    @BindView(R.id.is_allowed_layout)
    ConstraintLayout isAllowedLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planned_events_list);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);
        intent = getIntent();
        // The "date" extra is required: it is parsed below and again in refreshView, so a missing
        // value or one not in yyyy-MM-dd form fails there.
        date = intent.getStringExtra("date");
        employeeReferenceId = intent.getStringExtra("EmployeeReferenceId");
        TextView dateTextView = findViewById(R.id.text_view_date);

        dateTextView.setText(titleDateFormat.print(dateFormat.parseLocalDate(intent.getStringExtra("date"))));
        fab = findViewById(R.id.fab);
        selectedPlans = new ArrayList<>();
        // A missing or non-positive id (the default is -1) falls back to the logged-in employee,
        // which gives the own-planner view.
        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        if (employeeId < 1) employeeId = AppUtils.getLoginData().getEmployeeId();
        if (TextUtils.isEmpty(employeeReferenceId))
            employeeReferenceId = AppUtils.getPrefs(this).getString("EmployeeReferenceId", "");
        recyclerView = findViewById(R.id.recycler_view);
        messageTextView = findViewById(R.id.text_view_message);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        // Pull-to-refresh reloads from the server through the same path that onResume uses.
        swipeRefreshLayout.setOnRefreshListener(this::fetchSchedules);
        isAllowedLayout.setVisibility(View.GONE);
        fab.setOnClickListener(this::onAddClick);
        // The activity stays registered for its whole lifetime so onQuery can receive Query
        // events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_plan_delete, menu);
        // The menu items are assigned only here. Code that may touch them before the menu exists,
        // such as fetchSchedules and the adapter callbacks, wraps those calls in try/catch.
        this.deleteItem = menu.findItem(R.id.delete);
        this.selectAllItem = menu.findItem(R.id.select_all);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Select-all toggles. When everything is already selected, it clears the adapter's delete
        // flags and shows the empty box icon. Otherwise it flags every plan and shows the ticked
        // icon. Both branches keep both menu items visible.
        if (id == R.id.select_all) {
            if (allSelected) {
                selectAllItem.setIcon(R.drawable.ic_check_box_outline_blank_24);
                selectAllItem.setVisible(true);
                deleteItem.setVisible(true);
                adapter.resetDeleteFlags();
                this.allSelected = false;
            } else {
                this.selectAllItem.setIcon(R.drawable.ic_check_box_24);
                selectAllItem.setVisible(true);
                deleteItem.setVisible(true);
                adapter.selectAllForDelete();
                this.allSelected = true;
            }
        }
        // Delete runs only when selectedPlans is non-empty; otherwise it shows a no-result
        // message. Either branch still falls through to the superclass handler.
        if (id == R.id.delete) {
            if (selectedPlans.size() > 0) {
                deleteWorkPlans(selectedPlans);
            } else {
                AppUtils.showMessage(App.getAppContext(), getString(R.string.no_result_found));
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQuery(Query event) {
        // With no adapter yet, the count stays 0 and both posted flags are false. For example, 2
        // matching plans post (true, true) and 1 posts (false, true).
        int ftfCallCount = 0;
        if (adapter != null) {
            ftfCallCount = countFtfCalls(adapter.getWorkPlans());
        }
        boolean hasMultipleCalls = hasMultipleCalls(ftfCallCount);
        boolean hasCalls = ftfCallCount > 0;
        EventBus.getDefault().post(new CpQuery(hasMultipleCalls, hasCalls));
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshView();
    }

    private boolean hasMultipleCalls(int ftfCallCount) {
        return ftfCallCount >= 2;
    }

    private boolean isOwnPlanner() {
        return employeeId == AppUtils.getLoginData().getEmployeeId();
    }

    // True when adding a work plan is blocked by the stored app value settings.
    private boolean isAddWorkPlanRestricted() {
        Gson jsonParser = new Gson();
        // An empty stored settings string counts as restricted, so adding stays blocked until the
        // settings have been saved.
        String responseData = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        if (responseData.isEmpty()) return true;
        AppValueSettingsResponse.Data value = jsonParser
                .fromJson(responseData, AppValueSettingsResponse.class)
                .getData();
        if (!value.getEnableAddWorkPlan()) return true;
        long appVersion = AppUtils.getVersionCode(this);
        // A minimum version of 0 turns the version check off. For example, a minimum of 120 with
        // app version code 118 blocks adding, while a minimum of 118 with version 120 allows it.
        return value.getAddWorkPlanMinVersion() != 0 && value.getAddWorkPlanMinVersion() > appVersion;

    }

    /**
     * The holiday check runs first and shows the holiday dialog instead of any restriction layout.
     * Only when neither applies does the create screen open for the same date and employee.
     */
    private void onAddClick(View v) {
        if (date != null && handleHoliday(date)) return;
        if (!isAddWorkPlanRestricted()) {
            startActivity(
                    new Intent(this, CreatePlannedEvent.class)
                            .putExtra("date", intent.getStringExtra("date"))
                            .putExtra("scheduleType", "PLANNED")
                            .putExtra("EmployeeId", employeeId)
                            .putExtra("EmployeeReferenceId", employeeReferenceId)
                            .putExtra("title", R.string.new_work_plan)
            );
            isAllowedLayout.setVisibility(View.GONE);
        } else isAllowedLayout.setVisibility(View.VISIBLE);
    }

    private void deleteWorkPlans(List<WorkPlan> workPlan) {
        try {
            // When offline, no request is sent. The snackbar's retry action reruns this method
            // with the same list.
            if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
                Snackbar.make(mContentWorkPlan, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.retry), (v) ->
                                retryDelete(workPlan, v)).show();
                return;
            }
            ApiRequest request = new ApiRequest(PlannedEventsList.this, false, getString(R.string.app_name), getString(R.string.delete_)) {
                @Override
                protected void onResponse(String jsonData, boolean isFresh) {
                    try {
                        AppUtils.log("JSON Delete Call: " + jsonData);
                        Response workPlanData = new Gson().fromJson(jsonData, Response.class);
                        // Only the message "OK" counts as success. Any other message shows the
                        // failure snackbar and leaves local data untouched.
                        if (TextUtils.equals(workPlanData.getMessage(), "OK")) {
                            Snackbar
                                    .make(mContentWorkPlan, getString(R.string.delete_call_sucessfully), Snackbar.LENGTH_LONG)
                                    .show();
                            // For each deleted plan, a history record is written and the local
                            // copy is removed by event key. For types that EventType.isFTFCall
                            // accepts, the doctor's visit count for that meeting date is also
                            // decremented.
                            for (int index = 0; index < workPlan.size(); index++) {
                                WorkPlan plan = workPlan.get(index);
                                String Is_Deleted = "event Key = " + plan.getEventKey() + " Doc ref Id = " + plan.getDoctorReferenceId() + " Meeting date = " + plan.getMeetingDate() + "OS version = " + AppUtils.getOsVersion();
                                saveHistoryEvent("callevents/delete/list", "Deleting calls", Is_Deleted);
                                AppDb.getInstance().getWorkPlanDao().deleteByEventKey(plan.getEventKey());
                                if (EventType.isFTFCall(plan.getMeetingTypeId())) {
                                    AppDb.getInstance().frequencyDao().decrementVisitCount(plan.getDoctorReferenceId(), DateUtils.parseDate(plan.getMeetingDate()));
                                }
                            }
                            if (recyclerView.getAdapter() != null) {
                                recyclerView.getAdapter().notifyDataSetChanged();
                            }
                            // finalizeCalls sends a status request whose response calls
                            // fetchSchedules, which rebuilds the adapter from fresh server data.
                            finalizeCalls();
                        } else {
                            Snackbar.make(mContentWorkPlan, getString(R.string.deleting_call_failed), Snackbar.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        // A parse or local-database failure is reported like a connectivity error
                        // and offers the same retry.
                        AppUtils.logException(e);
                        Snackbar.make(mContentWorkPlan, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), (v) ->
                                retryDelete(workPlan, v)).show();
                    }
                }

                @Override
                protected void onError(String errorMessage) {
                    // When checkSessionMessage returns false, this handler stops without showing
                    // the failure snackbar.
                    if (!NetworkAccess.checkSessionMessage(PlannedEventsList.this, errorMessage))
                        return;

                    Snackbar.make(mContentWorkPlan, getString(R.string.deleting_call_failed), Snackbar.LENGTH_LONG).show();

                }

            };
            // The request body carries the event keys of the plans in selectedPlans, together with
            // the current user's employee id.
            List<String> data = new ArrayList<>();
            for (int count = 0; count < selectedPlans.size(); count++) {
                data.add(selectedPlans.get(count).getEventKey());
                AppUtils.log("call data: " + selectedPlans.get(count).getMeetingType() +
                        " Name: " + selectedPlans.get(count).getDoctorName() +
                        " chemist: " + selectedPlans.get(count).getChemistName() +
                        " Count: " + selectedPlans.size() +
                        " is delete: " + selectedPlans.get(count).isDelete());
            }

            RequestDeleteWorkPlanList deleteRequest = new RequestDeleteWorkPlanList(data, AppSettings.getCurrentUser().getEmployeeId());
            request.postJson(
                    ServerUrls.getBaseUrl(PlannedEventsList.this) + "callevents/delete/list",
                    new Gson().toJson(deleteRequest, RequestDeleteWorkPlanList.class)
            );
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    private void retryDelete(List<WorkPlan> data, View view) {
        deleteWorkPlans(data);
    }

    /**
     * Returns true after showing a holiday dialog when WorkPlan.isHoliday finds a holiday for the
     * date; that stops the add flow.
     */
    private Boolean handleHoliday(String date) {
        GazetteHolidaysResponse.Holiday holiday = WorkPlan.isHoliday(date);
        if (holiday != null) {
            ListPickerDialog.showHoliday(this, holiday);
            return true;
        }
        return false;
    }

    /**
     * Scans the list linearly by event key. TextUtils.equals treats two null keys as equal, so a
     * local plan with a null key is skipped if the server list also has one.
     */
    private boolean containsEventKey(List<WorkPlan> plans, String key) {
        if (plans.size() == 0) return false;
        for (WorkPlan p : plans) {
            if (TextUtils.equals(p.getEventKey(), key)) return true;
        }
        return false;
    }

    /**
     * Orders plans by their parsed edit date-time. If either value fails to parse, the pair counts
     * as equal.
     */
    private static int compareEditDateTime(WorkPlan p1, WorkPlan p2) {
        try {
            return DateUtils.parseDateTimeSpaced(p1.getEditDateTime())
                    .compareTo(DateUtils.parseDateTimeSpaced(p2.getEditDateTime()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    private void sortPlans(List<WorkPlan> plans) {
        // Collections.sort is stable and ascending. The least recently edited plans come first,
        // and ties keep the order produced by the grouping step.
        Collections.sort(plans, (p1, p2) -> compareEditDateTime(p1, p2));
    }

    private void showWorkPlans(List<WorkPlan> workPlans) {
        // A null server list becomes an empty list, so an error response still shows local plans
        // in the own planner.
        List<WorkPlan> calls;
        if (workPlans == null) {
            calls = new ArrayList<>();
        } else {
            // The passed list itself is extended with the local plans.
            calls = workPlans;
        }
        // Local plans for the date are added only in the logged-in employee's own planner, and
        // only when the server list has no plan with the same event key.
        if (employeeId == AppUtils.getLoginData().getEmployeeId()) {
            for (WorkPlan event : AppDb.getInstance().getWorkPlanDao().getWorkPlansForDate(date, false)) {
                if (!containsEventKey(calls, event.getEventKey())) {
                    calls.add(event);
                }
            }
        }
        // Group plans by event type, then flatten the groups back into one list.
        Map<String, List<WorkPlan>> planMap = new HashMap<>();
        for (WorkPlan plan : calls) {
            List<WorkPlan> planList;
            if (planMap.containsKey(plan.getEventType())) {
                planList = planMap.get(plan.getEventType());
            } else {
                planList = new ArrayList<>();
            }
            planList.add(plan);
            planMap.put(plan.getEventType(), planList);
        }
        // HashMap gives no defined order across event types. bindAdapter's stable sort then orders
        // everything by edit time, so the grouping decides order only among plans with equal or
        // unparseable times.
        Collection<List<WorkPlan>> values = planMap.values();
        List<WorkPlan> planList = new ArrayList<>();
        for (List<WorkPlan> item : values) {
            planList.addAll(item);
        }
        bindAdapter(planList);
    }

    private void finalizeCalls() {
        // This request reports status for the logged-in employee rather than employeeId. Any
        // response triggers a reload of the schedules.
        ApiRequest request = new ApiRequest(PlannedEventsList.this, true, getString(R.string.app_name), getString(R.string.finalizing_)) {
            @Override
            protected void onResponse(String jsonData, boolean isFresh) {
                fetchSchedules();
            }

            @Override
            protected void onError(String errorMessage) {
                if (!NetworkAccess.checkSessionMessage(PlannedEventsList.this, errorMessage))
                    return;
            }
        };
        request.execute(ServerUrls.getBaseUrl(this) + "callevents/status?employee=" + AppUtils.getLoginData().getEmployeeId(), "Call Events");
    }
    /**
     * Counts plans whose meeting type id equals EventType.CONTACT_POINT. For example, plans of
     * types CONTACT_POINT, CONTACT_POINT and any other type give 2.
     */
    public int countFtfCalls(List<WorkPlan> calls) {
        int ftfCalls = 0;
        for (WorkPlan plan : calls)
            if (plan.getMeetingTypeId() == EventType.CONTACT_POINT) ftfCalls++;
        return ftfCalls;
    }

    /**
     * Builds a new adapter on every load. The third argument is true when viewing another
     * employee's plans.
     */
    public void bindAdapter(List<WorkPlan> calls) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sortPlans(calls);
        adapter = new WorkPlanAdapter2(this, calls, employeeId != AppUtils.getLoginData().getEmployeeId()) {
            @Override
            public void onPlanSelected(WorkPlan workPlan) {
                // The end time is appended to the meeting date only while the detail screen is
                // launched. The date is then restored, so the plan keeps its plain date.
                if (TextUtils.equals(workPlan.getStatus(), "HAPPENED")) {
                    String meetingDate = workPlan.getMeetingDate();
                    workPlan.setMeetingDate(meetingDate+" "+workPlan.getEndTime());
                    ActivityLauncher.openEventDetailForPlan(PlannedEventsList.this, workPlan);
                    workPlan.setMeetingDate(meetingDate);
                }
                // Not-happened plans can be acted on only for today's date in the own planner.
                // Contact points open the mark screen, plans with a doctor name open
                // EventOperations, and all others open the log screen.
                if (TextUtils.equals(workPlan.getStatus(), "NOT HAPPENED") &&
                        TextUtils.equals(date, LocalDate.now().toString("yyyy-MM-dd")) && isOwnPlanner()) {
                    if (workPlan.getMeetingTypeId() == EventType.CONTACT_POINT) {
                        ActivityLauncher.openMarkContactPoint(PlannedEventsList.this, workPlan);
                    } else if (!TextUtils.isEmpty(workPlan.getDoctorName())) {
                        startActivity(new Intent(PlannedEventsList.this, EventOperations.class)
                                .putExtra("workPlan", workPlan)
                                .putExtra("date", date));
                    } else ActivityLauncher.openLogCallEventOthers(PlannedEventsList.this, workPlan);
                }
            }

            @Override
            public void markDeleted(WorkPlan workPlan) {
                // Duplicates are ignored. The plan is added only after the menu updates succeed,
                // so if those calls throw, the plan stays unselected.
                if (!selectedPlans.contains(workPlan)) {
                    try {
                        selectAllItem.setIcon(R.drawable.ic_check_box_24);
                        selectAllItem.setVisible(true);
                        deleteItem.setVisible(true);
                        selectedPlans.add(workPlan);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void unmarkDeleted(WorkPlan workPlan) {
                try {
                    // With several plans selected, the given plan is removed and the menu stays
                    // shown. With exactly one, the whole list is cleared and select-all is reset,
                    // whichever plan was passed. With none, nothing changes.
                    if (selectedPlans.size() > 1) {
                        deleteItem.setVisible(false);
                        selectedPlans.remove(workPlan);
                        selectAllItem.setIcon(R.drawable.ic_check_box_24);
                        selectAllItem.setVisible(true);
                        deleteItem.setVisible(true);
                    } else {
                        if (selectedPlans.size() == 1) {
                            selectedPlans.clear();
                            PlannedEventsList.this.allSelected = false;
                            selectAllItem.setIcon(R.drawable.ic_check_box_outline_blank_24);
                            selectAllItem.setVisible(true);
                            deleteItem.setVisible(true);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void beforeSelectAll() {
                selectedPlans.clear();
            }
        };
        try {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The message view is hidden when there are plans, but nothing here makes it visible when
        // the list is empty.
        if (calls.size() > 0) messageTextView.setVisibility(View.GONE);
    }

    public void refreshView() {
        // The add button is hidden for another employee's planner or a past date, and nothing here
        // shows it again.
        if (!isOwnPlanner() || dateFormat.parseLocalDate(intent.getStringExtra("date")).isBefore(LocalDate.now()))
            fab.hide();
        fetchSchedules();
    }

    public void fetchSchedules() {
        swipeRefreshLayout.setRefreshing(true);
        try {
            // Every fetch resets the menu and clears selectedPlans because the list is being
            // reloaded. On the first resume the menu may not exist yet, which the catch absorbs.
            this.selectAllItem.setIcon(R.drawable.ic_check_box_outline_blank_24);
            selectAllItem.setVisible(false);
            deleteItem.setVisible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedPlans.clear();
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String jsonData, boolean isFresh) {
                swipeRefreshLayout.setRefreshing(false);
                AppUtils.log(jsonData);
                // An empty body leaves the current list as it is.
                if (TextUtils.isEmpty(jsonData)) return;
                List<WorkPlan> workPlan = new Gson().fromJson(jsonData, WorkPlanData.class).getData();
                showWorkPlans(workPlan);
            }

            @Override
            protected void onError(String errorMessage) {
                // When checkSessionMessage returns true, the handler shows local plans only (or an
                // empty list) and stops the spinner.
                if (!NetworkAccess.checkSessionMessage(PlannedEventsList.this, errorMessage))
                    return;
                showWorkPlans(null);
                swipeRefreshLayout.setRefreshing(false);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "callevents/schedulesv2?employee=" + employeeId + "&date=" + date, "PlannedEventsList");
    }

    /**
     * Records an audit entry in the local database with a new UUID, the screen title, the
     * logged-in employee, a fixed client label and the current time.
     */
    void saveHistoryEvent(String api, String title, String description) {
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(
                UniqueIdUtil.newUuid(),
                api,
                getTitleText(),
                AppUtils.getLoginData().getEmployeeId(),
                title,
                description,
                "Android - 2.9.42",
                DateUtils.formatNow()
        );
        AppDb.getInstance().historyEventDao().insert(event);
    }

}
