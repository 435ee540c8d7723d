/*
 * Builds and drives one date card in an expense form: it inflates the card layout, shows the date
 * header and keeps an ordered list of TownView rows, one per travel leg. Rows are added through
 * addNewTown, which runs its checks in order and then makes the previous row read-only, so only
 * the newest row stays editable. Saved data can be shown again through setupTowns, which builds
 * rows whose hooks do nothing. The call-details link either opens a work plan screen for the day
 * or posts a request for that day's events and lists them in a dialog grouped by day with per-day
 * counts. collectTowns, validate and release read or persist the rows when the form is submitted
 * or closed.
 */
package com.belrarix.mrep.allowances;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.workplandetail.DayWiseCallsAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AllowancesItem;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.deserialize.TownsItem;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.latestexpenses.CreateExpenseFragment;
import com.belrarix.mrep.screens.reports.WorkPlanDetail;
import com.belrarix.mrep.screens.reports.WorkPlanDetailFilter;
import com.belrarix.mrep.serialize.Expenses;
import com.belrarix.mrep.serialize.RequestEvents;
import com.belrarix.mrep.ui.TownView;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;

import bolts.Task;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;
import report.rows.CallSummaryItem;
import report.rows.EventItem;
import report.rows.HeaderItem;
import report.rows.ListItem;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * One date card. It holds the rows for that date in the towns list and returns no parent from
 * getParentAllowance, so the lock propagation and parent fallback steps have no effect here.
 */
public class DateAllowance extends BaseTownContainer {
    @BindView(R.id.text_date)
    TextView date;
    @BindView(R.id.container_town)
    LinearLayout containerTown;
    @BindView(R.id.edittext_town)
    EditText editTextTown;
    @BindView(R.id.button_add_town)
    Button addTown;
    @BindView(R.id.first_town)
    CardView firstTown;
    @BindView(R.id.textInputLayoutStartTown)
    TextInputLayout textInputLayoutStartTown;
    @BindView(R.id.main_town_container)
    CardView mainTownContainer;
    @BindView(R.id.view_call_details)
    TextView viewCallDetails;
    /**
     * The three allow flags are read back by the hooks of each editable row and set through their
     * setters; they default to false.
     */
    private boolean allowEdit;
    private boolean allowRemove;
    private boolean allowCopy;
    private Fragment fragment;
    private boolean isSingle;
    /**
     * Rows in display order; the last entry is the only editable row and supplies the origin for
     * the next row.
     */
    private List<TownView> towns = new ArrayList<>();
    /**
     * Town choices searched first by findItemByValue; otherItems is searched only when no match is
     * found here.
     */
    private List<SingleItem> townItems = new ArrayList<>();
    private DayWiseCallsAdapter adapter;
    private View rootView;
    private int counter = 0;
    private List<SingleItem> otherItems = new ArrayList<>();
    private List<ReportsApiModel.DayWiseCalls.ReportData> dayWiseCalls;
    private List<ResponseExpenseGrades.Grade> grades;
    private TeamMember.Data selectedMember;
    private ProgressDialog progressDialog;
    /**
     * Shared with each new row by reference when it is created; when mileage is required, rows
     * cannot be added while it is empty, except on a single-town card.
     */
    private List<ReportsApiModel.TravellingMileage.ReportData> mileageData = new ArrayList<>();
    private DateTime dateValue;
    /**
     * Set from outside through setTownsLocked; while true the add button is hidden and the last
     * row is read-only.
     */
    private boolean townsLocked;
    private ResponseExpenseGrades.EventDate eventDate;
    /**
     * Used as a town value by getDefaultItem and passed on to each editable TownView.
     */
    private int townIndex;
    /**
     * When set, every new row has its selection locked, and the first row's default origin comes
     * from townIndex.
     */
    private boolean sameDayFlag;
    /**
     * Chooses what the call-details link does: show the in-card events dialog when true, open the
     * work plan screen when false.
     */
    private boolean isCallDetailsMode;
    private DateTime selectedDate;

    /**
     * Editing constructor. Field initializers have already run when setup() is called, so the
     * towns list exists before a single-town card adds its one row.
     */
    public DateAllowance(Fragment fragment, DateTime dateValue, List<ResponseExpenseGrades.Grade> grades,
                         List<SingleItem> townItems, List<SingleItem> otherItems, boolean isSingle,
                         ResponseExpenseGrades.EventDate eventDate, int townIndex, boolean isCallDetailsMode) {
        // The type passed to the base class is derived from eventDate; the two zero arguments and
        // the null are kept as given.
        super(0, 0, null, ResponseExpenseGrades.EventDate.getType(eventDate), dateValue);
        this.otherItems = otherItems;
        this.townItems = townItems;
        this.fragment = fragment;
        this.isSingle = isSingle;
        this.dateValue = dateValue;
        this.grades = grades;
        this.townIndex = townIndex;
        this.eventDate = eventDate;
        this.isCallDetailsMode = isCallDetailsMode;
        // Must run last, because addNewTown inside it reads otherItems, townItems, grades and
        // eventDate, which are assigned just above.
        setup();
    }

    /**
     * Display constructor: it only binds the layout and hides the add button, so rows come only
     * from setupTowns.
     */
    public DateAllowance(Fragment fragment, DateTime dateValue, boolean isSingle) {
        super(0, 0, null, 0, dateValue);
        this.fragment = fragment;
        this.dateValue = dateValue;
        this.isSingle = isSingle;
        // ButterKnife binding happens in initView, so addTown is usable only after this call.
        initView();
        addTown.setVisibility(View.GONE);
    }

    /**
     * Adds one row for saved towns. Its hooks return false or null and ignore every event, so the
     * row has no suggestion view and no grade lookup.
     */
    private void addTownView(List<TownsItem> townList, int index, AllowancesItem alloance, boolean firstView) {
        mainTownContainer.setVisibility(View.VISIBLE);
        TownView view = new TownView(fragment, index, isSingle, this) {
            @Override
            protected void onRemoveClicked(TownView townView, View view, SingleItem committedItem, int index) {
            }

            @Override
            protected boolean shouldHideLine() {
                return false;
            }

            @Override
            protected boolean isSameTripRequired() {
                return false;
            }

            @Override
            protected boolean isReturnTrip() {
                return false;
            }

            @Override
            protected boolean isSameTrip(SingleItem item, SingleItem singleItem) {
                return false;
            }

            @Override
            protected void notifyNightStayChanged(TownView townView, boolean nightStay) {
            }

            @Override
            protected void notifyMilesChanged(TownView townView, boolean oldChanged, int totalMiles) {
            }

            @Override
            protected View getSuggestionView() {
                return null;
            }

            @Override
            protected ResponseExpenseGrades.Grade getGrade(int id) {
                return null;
            }

            @Override
            protected void onDestinationChanged(TownView townView, int selectedMiles) {
            }

            @Override
            protected void onOriginChanged(TownView townView, int selectedMiles) {
            }

            @Override
            protected void onDistanceChecked(TownView townView, boolean oldChanged, int totalMiles, boolean isUpDown) {
            }
        };
        // townList may hold one pair of towns or all towns of a single-town card; firstView tells
        // the row whether it is the first on the card.
        view.showTowns(townList, alloance, firstView);
        containerTown.addView(view.getView());
    }

    private void initView() {
        rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_item_date, null);
        ButterKnife.bind(this, rootView);
        this.date.setText(DateUtils.formatDateHeader(dateValue).toUpperCase());
        // Re-cases the link label already set in the layout rather than setting new text.
        viewCallDetails.setText(AppUtils.toTitleCase(viewCallDetails.getText().toString()));
    }

    /**
     * A single-town card gets its only row at once and never shows the add button, so the user
     * cannot add more.
     */
    private void setup() {
        initView();
        if (isSingle) {
            addTown.setVisibility(View.GONE);
            addNewTown();
        }
    }

    /**
     * Returns Void so it can run as a Bolts callable. If the id is the logged-in employee,
     * selectedMember keeps its current value, so the current user's name and id are used later.
     */
    private Void loadTeamMember(int id) throws Exception {
        if (id == AppSettings.getCurrentUser().getEmployeeId())
            return null;
        // If the lookup finds nothing, selectedMember becomes null and the later detail actions
        // fall back to the logged-in user.
        selectedMember = AppDb.getInstance().teamMemberDao().getTeamMemberById(id);
        return null;
    }

    /**
     * Does nothing until a date is set. Because the team member loads in the background, a click
     * before that load ends uses the logged-in user.
     */
    @OnClick(R.id.view_call_details)
    public void onDetailViewClicked() {
        if (dateValue == null)
            return;
        if (isCallDetailsMode) {
            loadDayWiseCalls();
        } else {
            LoginResponse.DataBean loginData = AppSettings.getCurrentUser();
            String name = selectedMember == null ? loginData.getEmployeeName() : selectedMember.getEmployeeName();
            int id = selectedMember == null ? loginData.getEmployeeId() : selectedMember.getEmployeeId();

            int month = dateValue.getMonthOfYear();
            int year = dateValue.getYear();
            int day = dateValue.getDayOfMonth();
            String date = DateUtils.formatDate(dateValue);
            // Start and end day are both the card's day, and the employee filter and selection
            // both hold the same single entry, so the screen covers one person on one day with all
            // event types.
            WorkPlanDetail.open(fragment.getContext(), month, year, day, day, date, new ArrayList<>(Collections.singletonList(new SingleItem(id, name))), new ArrayList<>(Collections.singletonList(new SingleItem(id, name))), (ArrayList) WorkPlanDetailFilter.allEventTypeItems());
        }
    }

    /**
     * Creates the dialog once and reuses it; it cannot be cancelled by the user. It is not shown
     * while the activity is finishing, to avoid showing a window for a closing screen.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(fragment.getContext());
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(fragment.getContext().getString(R.string.loading));
        }
        if (!fragment.getActivity().isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Posts a one-day, one-employee request for all event types and shows the reply in a dialog.
     * Any exception while building the request is logged and the request is not sent.
     */
    private void loadDayWiseCalls() {
        try {
            showProgress();
            LoginResponse.DataBean loginData = AppSettings.getCurrentUser();
            String name = selectedMember == null ? loginData.getEmployeeName() : selectedMember.getEmployeeName();
            int id = selectedMember == null ? loginData.getEmployeeId() : selectedMember.getEmployeeId();

            List<String> employees = new ArrayList<>();
            List<String> employeeName = new ArrayList<>();

            List<SingleItem> filterEmployee = new ArrayList<>(Collections.singletonList(new SingleItem(id, name)));
            List<SingleItem> filteredEventTypes = WorkPlanDetailFilter.allEventTypeItems();
            for (SingleItem item : filterEmployee) {
                employees.add(String.valueOf(item.getValue()));
                employeeName.add(item.getTitle());
            }

            // Rebuilds the date at midnight so only the calendar day goes into the yyyy-MM-dd
            // string used for both start and end.
            DateTime appPrefs = new DateTime(dateValue.getYear(), dateValue.getMonthOfYear(), dateValue.getDayOfMonth(), 0, 0);

            String date = appPrefs.toString("yyyy-MM-dd");
            RequestEvents requestEvents = new RequestEvents();
            requestEvents.setStartDate(date);
            requestEvents.setEndDate(date);
            requestEvents.setEmployees(employees);
            requestEvents.setEventTypes((toValueStrings(filteredEventTypes)));

            final String url = ServerUrls.getBaseUrl(getRootView().getContext()) + "reports/expense/events/all";
            final String jsonBody = new Gson().toJson(requestEvents);

            new ApiRequest(getRootView().getContext(), true, false) {
                @Override
                protected void onResponse(String result, boolean isFresh) {
                    dismissProgress();
                    try {
                        AppUtils.log("DayWiseCalls JSON: " + result);

                        Gson jsonParser = new Gson();
                        ReportsApiModel.DayWiseCalls calls = jsonParser.fromJson(result, ReportsApiModel.DayWiseCalls.class);

                        // Any message other than OK shows a notice and no dialog; the progress
                        // dialog has already been dismissed above.
                        if (!TextUtils.equals(calls.getResponse().getMessage(), "OK")) {
                            Toast.makeText(getRootView().getContext(), getRootView().getContext().getString(R.string.calls_details_shortly), Toast.LENGTH_LONG).show();
                            return;
                        }
                        final List<ReportsApiModel.DayWiseCalls.ReportData> dayCallsList = calls.getData();
                        dayWiseCalls = dayCallsList;
                        showDayWiseCalls(calls.getData(), true);
                    } catch (Exception ex) {
                        AppUtils.logException(ex);
                    }
                }

                @Override
                protected void onError(String message) {
                    // The progress dialog is dismissed only when checkSessionMessage returns true;
                    // otherwise the method returns first.
                    if (!NetworkAccess.checkSessionMessage(getRootView().getContext(), message))
                        return;
                    dismissProgress();
                }
            }.post(url, jsonBody, "abc");
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    /**
     * The replace flag becomes the date-header flag, and the reset flag is always false here, so
     * designations are collected.
     */
    private void showDayWiseCalls(List<ReportsApiModel.DayWiseCalls.ReportData> data, boolean replace) {
        showDayWiseCallsDialog(data, replace, false);
    }

    /**
     * Flattens the days into rows: a header per day, its events, and a summary row built from the
     * day's last event in place of that event's plain row. A day with events A, B, C gives header,
     * A, B, summary(C).
     */
    private void showDayWiseCallsDialog(List<ReportsApiModel.DayWiseCalls.ReportData> data, boolean requiresDateHeader, boolean requiresResetList) {
        Dialog dialog = new Dialog(fragment.getContext());
        // Not cancelable, so only the cancel button closes the dialog.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.event_list_dialog);
        dialog.findViewById(R.id.button_cancel).setOnClickListener(v -> dismissDialog(dialog, v));
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        recycler.setHasFixedSize(true);
        recycler.setLayoutManager(new LinearLayoutManager(fragment.getContext()));

        List<ListItem> dataList = new ArrayList<>();
        Set<String> designations = new HashSet<>();
        int defaultPosition = 0;
        for (ReportsApiModel.DayWiseCalls.ReportData dayCall : data) {
            int meetingCounter = 0;
            int doctorCounter = 0;
            int plannedEventCounter = 0;
            int plannedHappenedCounter = 0;
            int visitCount = 0;
            // Days without events add no rows; skipping them also keeps the remove and
            // get(eventSize - 1) below from running on an empty day.
            if (dayCall.getEvents() == null || dayCall.getEvents().size() == 0)
                continue;
            DateTime prefs = DateTime.parse(dayCall.getMeetingDate(), DateTimeFormat.forPattern("yyyy-MM-dd"));


            if (requiresDateHeader) {
                SingleItem header = new SingleItem("", prefs.toString("EEEE, dd"), prefs.toString("MMMM, yyyy"));
                header.setTag(prefs);
            }

            HeaderItem headerItem = new HeaderItem(prefs.toString("EEEE, dd MMMM, yyyy"));
            dataList.add(headerItem);

            // Only the first header that matches today's local date is used as the scroll target.
            // A match at index 0 keeps the default, which gives the same result.
            if (defaultPosition == 0) {
                if (DateTime.now().toLocalDate().equals(prefs.toLocalDate())) {
                    // make recycler to scroll
                    defaultPosition = dataList.size() - 1;
                }
            }

            final int eventSize = dayCall.getEvents().size();
            for (int j = 0; j < eventSize; j++) {
                ReportsApiModel.DayWiseCalls.ReportData.EventsData event = dayCall.getEvents().get(j);

                if (!TextUtils.isEmpty(event.getDesignation()) && !requiresResetList) {
                    designations.add(event.getDesignation());
                }

                // Counts per day. For events PLANNED/HAPPENED, PLANNED/NOT HAPPENED and
                // UNPLANNED/HAPPENED, the results are call 2, plan 1, visit 1, doctor 2, meeting
                // 1.
                if (TextUtils.equals(event.getEventType(), "PLANNED")) {
                    plannedEventCounter++;
                    if (TextUtils.equals(event.getStatus(), "HAPPENED"))
                        plannedHappenedCounter++;
                } else if (TextUtils.equals(event.getEventType(), "UNPLANNED") && TextUtils.equals(event.getStatus(), "HAPPENED")) {
                    visitCount++;
                }
                String status = event.getStatus();
                // Switching on a String throws on null, so each event needs a status. Such an
                // exception ends the dialog build and is logged by the catch in onResponse. Other
                // statuses add to no status counter.
                switch (status) {
                    case "HAPPENED":
                        doctorCounter++;
                        break;
                    case "VISIT PENDING":
                    case "NOT HAPPENED":
                        meetingCounter++;
                        break;
                }

                dataList.add(new EventItem(event));
            }

            // the last event row is replaced by a summary row for the same event
            dataList.remove(dataList.size() - 1);

            // The summary wraps the same last event whose EventItem was removed just above, so
            // each day still shows every event once.
            CallSummaryItem callSummaryItem = new CallSummaryItem(dayCall.getEvents().get(eventSize - 1));
            dataList.add(callSummaryItem);
            // The setters take the counters under different names: the planned count goes to call
            // count and planned-and-happened goes to plan count.
            headerItem.setCallCount(plannedEventCounter);
            headerItem.setPlanCount(plannedHappenedCounter);
            headerItem.setVisitCount(visitCount);
            headerItem.setMeetingCount(meetingCounter);
            headerItem.setDoctorCount(doctorCounter);
        }

        adapter = new DayWiseCallsAdapter(fragment.getContext(), dataList, true) {
            @Override
            protected void onEventSelected(ReportsApiModel.DayWiseCalls.ReportData.EventsData event) {
            }
        };
        recycler.setAdapter(adapter);
        // Scrolls to today's header if the list has one, else to the top.
        recycler.scrollToPosition(defaultPosition);

        dialog.show();
    }

    /**
     * Click handler for the cancel button; the clicked view is not used.
     */
    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    private void dismissProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    /**
     * Runs the database lookup off the main thread; the task's result is not read.
     */
    private void loadTeamMemberAsync(int id) {
        Task.callInBackground(() -> loadTeamMember(id));
    }

    /**
     * Guards run in order: mileage loaded (skipped for single-town cards), no row with validation
     * errors, not blocked. Only after these does the new row get its origin and become the last
     * row.
     */
    private void addNewTown() {
        if (!isSingle) {
            if (!isMileageLoaded())
                return;
        }

        // A row with errors blocks new rows until it is corrected or removed.
        if (hasAnyTownFlag())
            return;

        if (isBlocked(this))
            return;

        // Acts only while the card has no rows, that is, before the first row is added. In that
        // case lastTown is null, so the duplicate check below cannot return after the lock has
        // been set.
        propagateLock(true);
        TownView lastTown = getLastTownView();
        if (lastTown != null) {
            SingleItem lastDestination = findItemByValue(lastTown.getDestinationTownId());
            if (lastDestination != null) {
                // The last destination's brand value is used as the limit for how often that town
                // may appear on this date.
                if (isDuplicateTown(lastDestination.getValue(), lastDestination.getBrand())) {
                    AppUtils.showMessage(fragment.getContext(), fragment.getString(R.string.error_add_duplicate_town_in_same_date));
                    return;
                }
            }
        }

        // A new town starts from the last destination on this card. If there is none, it falls
        // back to the parent card's last destination, else (a one-day trip) the last visited town.
        SingleItem item = getLastTownItem() != null ? getLastTownItem() : getDefaultItem();
        // Rows are numbered from 1. The origin is the last row's destination, else getDefaultItem,
        // which can be null.
        TownView townView = new TownView(fragment, towns.size() + 1, townItems, item, otherItems, true, isSingle, eventDate, townIndex, dateValue, this) {

            @Override
            protected void onRemoveClicked(TownView townView, View view, SingleItem committedItem, int index) {
                // Saves the row's expenses before its view and list entry are dropped.
                townView.persistExpenses();
                containerTown.removeView(view);
                towns.remove(townView);
                addTown.setVisibility(View.VISIBLE);
                updateTownContainer();
                // After a removal the new last row becomes editable again, so editing stays
                // possible on the end of the chain.
                if (getLastTownView() != null) {
                    getLastTownView().setReadOnly(false);
                }
                // Unlocks the parent only once this removal leaves the card with no rows.
                propagateLock(false);
            }

            // These three hooks report the allowRemove, allowEdit and allowCopy flags set from
            // outside.
            @Override
            protected boolean shouldHideLine() {
                return allowRemove;
            }

            @Override
            protected boolean isSameTripRequired() {
                return allowEdit;
            }

            @Override
            protected boolean isReturnTrip() {
                return allowCopy;
            }

            // Delegates to isDistanceValid with this card's full row list and the row asking.
            @Override
            protected boolean isSameTrip(SingleItem first, SingleItem second) {
                return isDistanceValid(towns, this, first, second);
            }

            @Override
            protected void notifyMilesChanged(TownView townView, boolean oldChecked, int selectedMiles) {

            }

            @Override
            protected void notifyNightStayChanged(TownView townView, boolean nightStay) {
            }

            @Override
            protected View getSuggestionView() {
                return addTown;
            }

            @Override
            protected ResponseExpenseGrades.Grade getGrade(int gradeId) {
                return CreateExpenseFragment.getGradeBy(grades, gradeId);
            }

            @Override
            protected void onDestinationChanged(TownView townView, int selectedMiles) {
            }

            @Override
            protected void onOriginChanged(TownView townView, int selectedMiles) {
            }

            @Override
            protected void onDistanceChecked(TownView townView, boolean oldChecked, int totalMiles, boolean isUpDown) {

            }
        };
        // Freezes the previous row so that only the newest row stays editable.
        if (lastTown != null) {
            lastTown.setReadOnly(true);
        }
        townView.setMileageReports(mileageData);
        // Only the first row can choose its origin freely, and only when no same-day lock is set.
        townView.setSelectionLocked(sameDayFlag || (towns.size() != 0));
        townView.setRequiresExtraDetail(isFaceToFace());
        // The first row gets night-stay state 1 and every later row gets 2.
        townView.setNightStayState(towns.size() == 0 ? 1 : 2);
        containerTown.addView(townView.getView());
        towns.add(townView);

        updateTownContainer();
    }

    /**
     * True as soon as any row reports validation errors. Both addNewTown and validate depend on
     * this.
     */
    private boolean hasAnyTownFlag() {
        for (TownView town : towns) {
            if (town.hasValidationErrors())
                return true;
        }
        return false;
    }

    /**
     * When mileage is required, an empty list shows a message and returns false. When it is not
     * required, this returns true even if the list is empty.
     */
    private boolean isMileageLoaded() {
        if (AppSettings.isMileageRequired()) {
            if (mileageData.size() == 0) {
                AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.mileage_not_loaded));
                return false;
            }
        }
        return true;
    }

    private void updateTownContainer() {
        mainTownContainer.setVisibility(towns.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Applies townsLocked to the add button and to the last row. Unlocking also refreshes that
     * row's night-stay button.
     */
    private void updateAddTownButton() {
        TownView townView = getLastTownView();
        if (townsLocked) {
            addTown.setVisibility(View.GONE);
            if (townView != null) {
                townView.setReadOnly(townsLocked);
            }
        } else {
            addTown.setVisibility(View.VISIBLE);
            if (townView != null) {
                townView.setReadOnly(townsLocked);
                townView.refreshNightStayButton();
            }
        }
    }

    /**
     * Returns false here, so the block check in addNewTown never stops a row from being added.
     */
    public boolean isBlocked(DateAllowance allowance) {
        return false;
    }

    /**
     * Returns the first item whose value equals id, searching townItems before otherItems.
     * Objects.equals lets a null id match an item with a null value; no match gives null.
     */
    SingleItem findItemByValue(Integer id) {
        SingleItem result = null;
        for (SingleItem singleItem : townItems) {
            if (Objects.equals(singleItem.getValue(), id)) {
                result = singleItem;
                break;
            }
        }

        if (result == null) {
            for (SingleItem singleItem : otherItems) {
                if (Objects.equals(singleItem.getValue(), id)) {
                    result = singleItem;
                    break;
                }
            }
        }
        return result;
    }

    public DateTime getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(DateTime selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setAllowEdit(boolean allowEdit) {
        this.allowEdit = allowEdit;
    }

    public void setAllowRemove(boolean allowRemove) {
        this.allowRemove = allowRemove;
    }

    public void setAllowCopy(boolean allowCopy) {
        this.allowCopy = allowCopy;
    }

    @OnClick(R.id.button_add_town)
    public void onViewClicked() {
        addNewTown();
    }

    /**
     * The destination of the last row, or null when the card has no rows. It is the default origin
     * for the next row.
     */
    public SingleItem getLastTownItem() {
        return towns.size() > 0 ? towns.get(towns.size() - 1).getDestinationTown() : null;
    }

    public TownView getLastTownView() {
        return towns.size() > 0 ? towns.get(towns.size() - 1) : null;
    }

    public List<TownView> getTowns() {
        return towns;
    }

    /**
     * Turns each item's value into text; a null value becomes the text null.
     */
    private List<String> toValueStrings(List<SingleItem> items) {
        List<String> counters = new ArrayList<>();
        for (SingleItem item : items) {
            counters.add(String.valueOf(item.getValue()));
        }
        return counters;
    }

    /**
     * Locks or unlocks the parent card only while this card has no rows. With no parent returned
     * here, nothing is changed.
     */
    private void propagateLock(boolean lock) {
        if (towns.size() > 0) {
            return;
        }
        DateAllowance allowance = getParentAllowance();
        if (allowance != null)
            allowance.setTownsLocked(lock);
    }

    /**
     * Passes the result on to every row; each row decides whether the request code is its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (TownView townView : towns) {
            townView.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Rebuilds saved rows. The townIndex argument is used here as the employee id for the team
     * member lookup, not the field of the same name.
     */
    public void setupTowns(List<TownsItem> townsList, AllowancesItem allowance, boolean isSingle, int townIndex) {
        this.isSingle = isSingle;
        setCallDetailsVisible(true);
        loadTeamMemberAsync(townIndex);

        int tab = 0;
        if (isSingle) {
            addTownView(townsList, 1, allowance, true);
        } else {
            List<TownsItem> townPair = new ArrayList<>();
            // Non-single cards get one row per consecutive pair. For 5 towns, pairs complete at j
            // = 1 and j = 3, giving rows with index 1 and 3; the fifth town is left without a row.
            for (int j = 0; j < townsList.size(); j++) {
                townPair.add(townsList.get(j));
                if (townPair.size() == 2) {
                    // A copy is passed because townPair is cleared right after. (j + j) / 2 equals
                    // j, the position of the pair's second town, and tab == 0 marks only the first
                    // row.
                    addTownView(new ArrayList<>(townPair), (j + j) / 2, allowance, tab == 0);
                    tab++;
                    townPair.clear();
                }
            }
        }
    }

    /**
     * Returns null here, so getDefaultItem and propagateLock find no parent card.
     */
    public DateAllowance getParentAllowance() {
        return null;
    }

    /**
     * True only when the card is not single, has more than one row, has a non-empty distance
     * limit, has the not-in-defined-cities flag set, both towns have values, and some row holds
     * origin then destination as one of its pairs.
     */
    public boolean isDistanceValid(List<TownView> townViews, TownView townView, SingleItem originTown, SingleItem destinationTown) {
        boolean isValid = false;
        if (townViews.size() > 1) {
            if (CreateExpenseFragment.distanceLimit.isEmpty())
                return false;

            if (isSingle)
                return false;

            if (CreateExpenseFragment.isNotInDefinedCities) {
                if (originTown.getValue() == null || destinationTown.getValue() == null) {
                    return false;
                }

                Integer.parseInt(CreateExpenseFragment.distanceLimit);

                OUT_TRAVEL:
                for (TownView item : townViews) {
                    if (item.getTownsData().size() < 2)
                        return false;

                    // Only odd j are checked, so pairs are read at positions (0,1), (2,3) and so
                    // on. For towns data [A, B, C, D] and origin C, destination D, the match comes
                    // at j = 3.
                    for (int j = 1; j <= item.getTownsData().size(); j++) {
                        if (j % 2 != 0) {
                            if (item.getTownsData().get(j - 1).getTownId() == originTown.getValue().intValue()) {
                                if (item.getTownsData().get(j).getTownId() == destinationTown.getValue().intValue()) {
                                    isValid = true;
                                    break OUT_TRAVEL;
                                }
                            }
                        }
                    }
                }
            }
        }

        return isValid;
    }

    /**
     * Counts how often townId appears as an origin or destination across all rows and compares the
     * count with limit. A null townId, an empty card, or a null or non-positive limit gives false,
     * and so does any exception.
     */
    public boolean isDuplicateTown(Integer townId, Integer limit) {
        try {
            if (townId != null) {
                if (towns.isEmpty())
                    return false;
                if (limit != null && limit > 0) {
                    int townCounter = 0;
                    for (TownView item : towns) {
                        if (item.getOriginTown() != null) {
                            if (Objects.equals(item.getOriginTown().getValue(), townId)) {
                                townCounter++;
                            }
                        }
                        if (item.getDestinationTown() != null) {
                            if (Objects.equals(item.getDestinationTown().getValue(), townId)) {
                                townCounter++;
                            }
                        }
                    }

                    // With limit 2, a town that is the destination of row 1 and the origin of row
                    // 2 counts 2, so it is a duplicate.
                    return townCounter >= limit;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public boolean hasNoTowns() {
        return towns.size() == 0;
    }

    /**
     * Called on a parent by its child cards through propagateLock; the button and last-row state
     * update at once.
     */
    public void setTownsLocked(boolean lock) {
        townsLocked = lock;
        updateAddTownButton();
    }

    /**
     * The origin for a card's first row. It is the parent's last destination when the parent has
     * rows, else the town valued townIndex on a same-day card, else null.
     */
    public SingleItem getDefaultItem() {
        DateAllowance allowance = getParentAllowance();
        if (allowance != null) {
            if (allowance.getLastTownView() != null) {
                return allowance.getLastTownItem();
            }
        }
        // A one-day trip's first town is locked (sameDayFlag): it starts from the town last visited.
        return sameDayFlag ? findItemByValue(townIndex) : null;
    }

    /**
     * False when there is no event date; the result sets whether new rows require extra detail.
     */
    public boolean isFaceToFace() {
        return eventDate != null && eventDate.hasFaceToFace();
    }

    /**
     * Shows the add-town message when the card is empty. Returns true when there are no rows or
     * any row has validation errors.
     */
    @Override
    public boolean validate() {
        boolean areNoTowns = hasNoTowns();
        if (areNoTowns)
            AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.error_add_town_aigainst_every));

        return areNoTowns || hasAnyTownFlag();
    }

    /**
     * Saves every row's expenses after the base release has run.
     */
    @Override
    public void release() {
        super.release();
        for (TownView view : towns) {
            view.persistExpenses();
        }
    }

    public View getRootView() {
        return rootView;
    }

    /**
     * Flattens every row's towns data in row order and stamps each entry with this card's date as
     * its arrival date. The local list name shadows the towns field.
     */
    public List<Expenses.ExpenseData.TownsData> collectTowns() {
        List<Expenses.ExpenseData.TownsData> townsData = new ArrayList<>();
        for (TownView townView : towns) {
            List<Expenses.ExpenseData.TownsData> towns = townView.getTownsData();
            for (Expenses.ExpenseData.TownsData ownTownData : towns) {
                ownTownData.setArrivalDate(DateUtils.formatDate(dateValue));
                townsData.add(ownTownData);
            }
        }
        return townsData;
    }

    /**
     * Stores the reference only; rows already added keep the list they were given, and rows added
     * later receive this one.
     */
    public void setMileageData(List<ReportsApiModel.TravellingMileage.ReportData> mileageData) {
        this.mileageData = mileageData;
    }

    /**
     * Read when rows are added and when the default origin is chosen, so it should be set before
     * addNewTown runs.
     */
    public void setSameDayFlag(boolean sameDayFlag) {
        this.sameDayFlag = sameDayFlag;
    }

    public void setCallDetailsVisible(boolean visible) {
        viewCallDetails.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
