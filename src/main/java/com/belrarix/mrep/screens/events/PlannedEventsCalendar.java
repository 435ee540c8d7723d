/*
 * Activity that shows one employee's planned calls, one year at a time, as labels on a month or
 * week calendar. loadEvents first records a history row, then requests that year's call statuses.
 * It turns the reply into DayDecorator labels on a background thread, adds locally stored plans
 * when the employee is the logged-in one, and applies the labels on the UI thread. The shared
 * dayEvents list holds that full result, and the three status checkboxes re-filter it through
 * BackgroundLoader and DayLabelLoader. Long-pressing a selected day offers Copy, which remembers
 * the date in copiedDate, and Paste, which sends a copy request through CopyCallsTask. That
 * request may come back through showPasteConfirm for a forced resend, and on success it ends in
 * reloadStatus and setupCalendar.
 */
package com.belrarix.mrep.screens.events;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.google.android.material.snackbar.Snackbar;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.belrarix.materialcalendarview.DayDecorator;
import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.GazetteHolidaysResponse;
import com.belrarix.mrep.events.RefreshCalender;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.CalendarEvents;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.mrep.util.ViewUtils;


import prefs.AppPrefs;

import bolts.Task;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import sync.CallLogSync;

import json.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class PlannedEventsCalendar extends BaseActivity {
    /**
     * Not bound by ButterKnife; setupCalendar looks it up on each call. Package visibility lets
     * DayLabelLoader set labels on it.
     */
    MaterialCalendarView calendarView;
    @BindView(R.id.check_box_happened)
    @SuppressLint("NonConstantResourceId")
    CheckBox mCheckBoxHappened;
    @BindView(R.id.check_box_not_happened)
    @SuppressLint("NonConstantResourceId")
    CheckBox mCheckBoxNotHappened;
    @BindView(R.id.check_box_tasks)
    @SuppressLint("NonConstantResourceId")
    CheckBox mCheckBoxTasks;
    /**
     * Set to -1 when the intent has no "EmployeeId" extra. It is compared with the logged-in
     * employee's id to choose the date-tap screen and to decide whether local plans are merged.
     */
    private int employeeId;
    private String employeeReferenceId;
    /**
     * When true, setupCalendar never registers the date long-click listener, so the copy/paste
     * menu cannot be opened.
     */
    private boolean readOnly;
    private ProgressDialog progressDialog;
    private MenuItem refreshItem;
    /**
     * Unfiltered labels from the last successful load. Each response replaces it with a new list,
     * which the background step of loadEvents then fills, and filterByCheckboxes reads it.
     */
    private ArrayList<DayDecorator> dayEvents;
    /**
     * Null until Copy is chosen. The Paste item stays disabled while this is empty, and copyCalls
     * returns early while it is null.
     */
    private String copiedDate;

    private DateTimeFormatter dateFormat;
    private DateTimeFormatter monthFormat;
    private CalendarMode calendarMode;
    /**
     * Its year decides which year loadEvents requests. Only onMonthChanged moves it.
     */
    private DateTime selectedDate;

    {
        // Both formatters are fixed to English, so parsed server dates and the month subtitle do
        // not depend on the device locale. The "yyyy-MM-dd" pattern parses meeting dates and
        // formats the date extra passed to the list screens.
        dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
        monthFormat = DateTimeFormat.forPattern("MMMM yyyy").withLocale(Locale.ENGLISH);
        calendarMode = CalendarMode.MONTHS;
        selectedDate = AppPrefs.getCurrentTime();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        return true;
    }

    @Subscribe
    public void onEventRefresh(RefreshCalender refreshSync) {
        // Reloads the selected year with cache true and fetchRemote false, the same request as the
        // year load but with different flags.
        loadEvents(selectedDate.getYear(), true, false);
    }

    @OnClick({R.id.check_box_happened, R.id.check_box_not_happened, R.id.check_box_tasks})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // All three checkboxes take the same path: re-filter the already loaded dayEvents. No new
        // request is made.
        switch (view.getId()) {

            case R.id.check_box_happened:
            case R.id.check_box_not_happened:
            case R.id.check_box_tasks:
                refreshDayLabels();
                return;
        }
    }

    /**
     * Shows a non-cancelable loading dialog, filters the given labels on a background thread and
     * hands the result to onLabelsReady on the UI thread. The subclass is responsible for
     * dismissing the dialog.
     */
    abstract class BackgroundLoader {
        ProgressDialog progressDialog;

        public abstract void onLabelsReady(List<DayDecorator> result, ProgressDialog progressDialog);

        public void start(List<DayDecorator> dayEvents) {
            progressDialog = new ProgressDialog(PlannedEventsCalendar.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
            Task
                    .callInBackground(() -> {
                        return filterByCheckboxes(dayEvents);
                    })
                    .continueWith(result -> {
                        // A faulted task has a null result, so onLabelsReady, and with it the
                        // dialog dismissal in DayLabelLoader, runs only when filtering succeeded.
                        if (null != result.getResult()) {
                            onLabelsReady(result.getResult(), progressDialog);
                        }
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
        }

    }

    /**
     * Emits one single-event DayDecorator for every event whose status starts with the letter of a
     * checked box: "H" for happened, "N" for not happened, "T" for tasks. For example, a day
     * holding statuses "H1" and "N2", with both first boxes checked, gives two decorators for that
     * date, each holding one event. eventList is new for each event, and a status starts with only
     * one letter, so each list ends up with at most one event.
     */
    public List<DayDecorator> filterByCheckboxes(List<DayDecorator> dayEvents) {
        List<DayDecorator> selectedFields = new ArrayList<>();
        // Before the first load dayEvents is null, and the empty result then clears every label.
        if (null == dayEvents) {
            return selectedFields;
        }
        for (DayDecorator dayDecorator : dayEvents) {
            for (final DayDecorator.DayEvent dayEvent : dayDecorator.getEvents()) {
                List<DayDecorator.DayEvent> eventList = new ArrayList<>();
                if (mCheckBoxHappened.isChecked()) {
                    try {
                        // A null status throws here; the catch logs it, and the event is left out
                        // for this box.
                        if (dayEvent.getStatus().startsWith("H")) {
                            eventList.add(dayEvent);
                            selectedFields.add(new DayDecorator(dayDecorator.getDate(), eventList));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (mCheckBoxNotHappened.isChecked()) {
                    try {
                        if (dayEvent.getStatus().startsWith("N")) {
                            eventList.add(dayEvent);
                            selectedFields.add(new DayDecorator(dayDecorator.getDate(), eventList));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }

                if (mCheckBoxTasks.isChecked()) {
                    try {
                        if (dayEvent.getStatus().startsWith("T")) {
                            eventList.add(dayEvent);
                            selectedFields.add(new DayDecorator(dayDecorator.getDate(), eventList));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }

        }
        return selectedFields;
    }

    public void refreshDayLabels() {
        // A new loader is created for each refresh. It filters whatever dayEvents holds at this
        // moment.
        new DayLabelLoader(this).start(dayEvents);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planned_calls_calendar);
        // Binding has to come before setupCalendar, which styles and reads the bound checkboxes.
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        setTitleSpan(this, getString(R.string.work_plan));
        setSubtitleSpan(this, monthFormat.print(AppPrefs.getCurrentTime()));
        Intent intent = getIntent();

        employeeReferenceId = intent.getStringExtra("EmployeeReferenceId");
        readOnly = intent.getBooleanExtra("ReadOnly", false);
        employeeId = intent.getIntExtra("EmployeeId", -1);
        copySubtitle(this);
        setupCalendar(true);

        // Registered after the first setup and unregistered in onDestroy, so RefreshCalender
        // events reach only a live activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by CopyCallsTask when the server reports a missing practice place. Continue closes
     * the dialog and resends the same paste with goAnyWay set to 1, and Cancel only closes the
     * dialog.
     */
    final void showPasteConfirm(String msg, final String pasteDate) {
        new SweetAlertDialog(this, SweetAlertDialog.WARNING_TYPE)
                .setTitleText(getString(R.string.are_you_sure))
                .setContentText(msg)
                .setConfirmText(getString(R.string.continue_str))
                .setConfirmClickListener(sweetAlertDialog -> onCopyConfirmed(pasteDate, sweetAlertDialog))
                .setCancelText(getString(R.string.cancel))
                .setCancelClickListener(SweetAlertDialog::dismissWithAnimation)
                .show();
    }

    @SuppressLint("NonConstantResourceId")
    private void showCopyPasteMenu(View view, CalendarDay date, int eventCount) {
        try {
            PopupMenu menu = new PopupMenu(this, view);
            menu.getMenuInflater().inflate(R.menu.menu_calls_copy_paste, menu.getMenu());
            menu.setOnMenuItemClickListener(item -> onCopyPasteSelected(date, item));

            // Assumes the menu resource lists Copy first and Paste second.
            MenuItem copyItem = menu.getMenu().getItem(0);
            MenuItem pasteItem = menu.getMenu().getItem(1);
            ViewUtils.styleMenuItem(this, copyItem);
            ViewUtils.styleMenuItem(this, pasteItem);

            copyItem.setEnabled(eventCount > 0);
            pasteItem.setEnabled(!TextUtils.isEmpty(copiedDate));

            if (!new DateTime(date.getDate()).isAfter(AppPrefs.getCurrentTime())) {
                pasteItem.setEnabled(false);
            }

            menu.show();
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private boolean onCopyPasteSelected(CalendarDay date, MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_copy:
                // Only remembers the source date; nothing is sent until Paste. It goes into the
                // request URL as DateUtils formats it, while the paste date below is always
                // "yyyy-MM-dd".
                copiedDate = DateUtils.formatDate(new DateTime(date.getDate().getTime()));
                break;
            case R.id.action_paste:
                // First attempt with goAnyWay 0; only the confirmation dialog resends with 1.
                copyCalls(new DateTime(date.getDate().getTime()).toString("yyyy-MM-dd"), 0);
                break;
        }

        // Returns true for every item, so the click is always consumed.
        return true;
    }

    private void onCopyConfirmed(String pasteDate, SweetAlertDialog sweetAlertDialog) {
        sweetAlertDialog.dismissWithAnimation();
        copyCalls(pasteDate, 1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            // Kept so that the load's error paths can re-enable it. Disabling it blocks repeated
            // refreshes while a load runs.
            refreshItem = item;
            item.setEnabled(false);
            // Passing false as the cache flag makes this a reload, unlike the first setup from
            // onCreate, which passes true.
            setupCalendar(false);
            return true;
        } else if (item.getItemId() == R.id.action_bricks_view) {
            ActivityLauncher.openBrickEventsCalendar(this, employeeId);
            return true;
        } else if (item.getItemId() == R.id.action_week_view) {
            // Returning false when already in week mode leaves the tile height and display mode
            // untouched.
            if (calendarMode == CalendarMode.WEEKS) return false;
            calendarMode = CalendarMode.WEEKS;
            // Week mode uses 375dp tiles and month mode uses 75dp tiles, each set together with
            // the display mode.
            calendarView.setTileHeightDp(375);
            calendarView.state().edit().setCalendarDisplayMode(calendarMode).commit();
            return true;
        } else if (item.getItemId() == R.id.action_month_view) {
            if (calendarMode == CalendarMode.MONTHS) return false;
            calendarMode = CalendarMode.MONTHS;
            getResources().getDimensionPixelSize(R.dimen.dimen_size_75dp);
            calendarView.setTileHeightDp(75);
            calendarView.setScaleY(1);
            calendarView.state().edit().setCalendarDisplayMode(calendarMode).commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs from onCreate, from the refresh action and after every successful reloadStatus. Each
     * call restyles the checkboxes, re-registers all calendar listeners and replaces
     * progressDialog, then starts the year load 100 ms later.
     */
    public void setupCalendar(final boolean cache) {
        ViewUtils.styleCheckBox(mCheckBoxHappened);
        ViewUtils.styleCheckBox(mCheckBoxNotHappened);
        ViewUtils.styleCheckBox(mCheckBoxTasks);

        calendarView = findViewById(R.id.material_calendar_view);
        calendarView.setSelectedDate(AppPrefs.getCurrentTime().toDate());
        calendarView.setTopbarVisible(false);

        calendarView.setTypeface(ViewUtils.getTypeface(this, ViewUtils.DEFAULT_FONT));
        calendarView.setOnLongClickListener(view -> onCalendarLongClick(view));
        calendarView.setOnDateChangedListener((widget, date, selected) -> onDateSelected(widget, date, selected));
        // The long-click listener is added only in edit mode. Month and date-tap listeners are
        // always set.
        if (!readOnly) {
            calendarView.setOnDateLongClickListener((widget, date, selected, view, position) ->
                    onDateLongClicked(widget, date, selected, view, position));
        }
        calendarView.setOnMonthChangedListener((widget, date, selected) ->
                onMonthChanged(widget, date, selected));

        try {
            progressDialog = new ProgressDialog(this);
            progressDialog.setCancelable(false);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage(getString(R.string.loading));
            // Showing a dialog for a finishing activity can throw BadTokenException, which the
            // catch below absorbs. Loading still goes ahead.
            if (!isFinishing()) {
                progressDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }


        // The Handler is created on the calling thread, so the load runs on that looper 100 ms
        // after this method returns.
        new Handler().postDelayed(() -> reloadCurrentYear(cache), 100);
    }

    /**
     * Returning false leaves the long click unconsumed, so the view's default handling still
     * happens.
     */
    private static boolean onCalendarLongClick(View view) {
        return false;
    }

    private void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // When viewing another employee, every date opens PlannedEventsList along with the
        // caller's Rank extra. For the logged-in employee, today opens a read-only TodayEventsList
        // and any other date opens PlannedEventsList.
        if (employeeId != AppUtils.getLoginData().getEmployeeId()) {
            startActivity(new Intent(PlannedEventsCalendar.this, PlannedEventsList.class)
                    .putExtra("date", dateFormat.print(date.getDate().getTime()))
                    .putExtra("EmployeeId", employeeId)
                    .putExtra("EmployeeReferenceId", employeeReferenceId)
                    .putExtra("Rank", getIntent().getStringExtra("Rank")));
        } else if (new DateTime(date.getDate()).toLocalDate().isEqual(AppPrefs.getCurrentTime().toLocalDate())) {
            startActivity(new Intent(PlannedEventsCalendar.this, TodayEventsList.class)
                    .putExtra("EmployeeId", employeeId)
                    .putExtra("ReadOnly", true)
                    .putExtra("date", dateFormat.print(date.getDate().getTime())));
        } else {
            startActivity(new Intent(PlannedEventsCalendar.this, PlannedEventsList.class)
                    .putExtra("date", dateFormat.print(date.getDate().getTime()))
                    .putExtra("EmployeeId", employeeId)
                    .putExtra("EmployeeReferenceId", employeeReferenceId)
                    .putExtra("Rank", getIntent().getStringExtra("Rank")));
        }
    }
    /**
     * The Snackbar retry repeats copyCalls with the same date and goAnyWay, so the checks run
     * again.
     */
    private void onInternetErrorRetry(String date, int goAnyWay, View v) {
        copyCalls(date, goAnyWay);
    }

    /**
     * Checks run in this order: holiday on the paste date (dialog), no network (Snackbar with
     * retry), no copied date. Only then are call logs synced and the request sent. With employeeId
     * 12 and a first attempt, the query is
     * employee=12&copydate=<copiedDate>&pastedate=<pasteDate>&goAnyWay=0.
     */
    private void copyCalls(String pasteDate, int goAnyWay) {
        try {
            // A holiday stops the paste for any goAnyWay value; the holiday is shown instead.
            if ((checkHoliday(pasteDate))) {
                return;
            }
            if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
                Snackbar.make(findViewById(R.id.content_add_work_plan), getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.retry), v -> onInternetErrorRetry(pasteDate, goAnyWay, v))
                        .show();
                return;
            }

            if (copiedDate == null) return;

            new CallLogSync(this).syncAll(true);
            new CopyCallsTask(this, this, false,
                    getString(R.string.app_name), getString(R.string.coping_calls_), pasteDate).execute(
                    ServerUrls.getBaseUrl(this) + "callevents/copycalls?employee=" + employeeId + "&copydate="
                            + copiedDate + "&pastedate=" + pasteDate +
                            "&goAnyWay=" + goAnyWay, "Copy Calls");
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    /**
     * Requests status without a year and ignores the reply body. Any reply re-runs setupCalendar
     * with the given cache flag, and that reloads the selected year.
     */
    final void reloadStatus(final boolean cache) {
        new ApiRequest(this, true, getString(R.string.app_name), getString(R.string.finalizing_)) {

            @Override
            protected void onResponse(String json, boolean isFresh) {
                setupCalendar(cache);
            }

            @Override
            protected void onError(String errorMsg) {
                NetworkAccess.checkSessionMessage(PlannedEventsCalendar.this, errorMsg);
            }

        }.execute(ServerUrls.getBaseUrl(this) + "callevents/status?employee=" + employeeId, "Call Events");
    }

    /**
     * Returns TRUE after showing the holiday dialog, so the caller can stop.
     */
    private Boolean checkHoliday(String date) {
        GazetteHolidaysResponse.Holiday holiday = WorkPlan.isHoliday(date);
        if (null != holiday) {
            ListPickerDialog.showHoliday(this, holiday);
            return Boolean.TRUE;
        }

        return Boolean.FALSE;
    }


    private void onDateLongClicked(MaterialCalendarView widget,
                                   CalendarDay date, boolean selected, View view, int eventCount) {
        // Only a long-click on the selected date opens the menu. The last listener argument is
        // passed on as the day's event count.
        if (!selected) return;
        showCopyPasteMenu(view, date, eventCount);
    }


    /**
     * The flag goes to loadEvents' cache parameter, and fetchRemote is always true here.
     */
    private void reloadCurrentYear(boolean remote) {
        loadEvents(selectedDate.getYear(), remote, true);
    }

    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (!selected) return;
        DateTime newDate = new DateTime(date.getDate().getTime());
        // Years are compared before selectedDate is overwritten. Example: moving from December to
        // the next January sets changed, while moving between two months of the same year does
        // not.
        boolean changed = newDate.getYear() != selectedDate.getYear();
        selectedDate = newDate;
        copySubtitle(this);
        setSubtitleSpan(this, monthFormat.print(date.getDate().getTime()));
        // events are loaded per year, so only a year change needs a reload
        if (changed) loadEvents(selectedDate.getYear(), true, true);
    }


    /**
     * Inserts a history row for the URL first, so that later steps can record on it "OK", the
     * server's error detail or a thrown exception. The reply is then processed off the UI thread
     * and the labels are applied on it.
     */
    public void loadEvents(int year, boolean cache, boolean fetchRemote) {
        String url = ServerUrls.getBaseUrl(this) + "callevents/status?employee=" + employeeId + "&year=" + year;

        final PostHistoryEvent.HistoryEvents historyEvents = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
                AppUtils.getLoginData().getEmployeeId(), null, null,
                "Android - 2.9.42", DateUtils.formatNow());


        AppDb.getInstance().historyEventDao().insert(historyEvents);


        new ApiRequest(this, true, fetchRemote) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                // Each reply starts from a new empty list, which processResponse fills in the
                // background.
                dayEvents = new ArrayList<>();

                runInBackground(new JsonParser().fromJson(response, CalendarEvents.class));
            }

            private void showLoading() {
                if (progressDialog != null && !isFinishing()) {
                    progressDialog.show();
                }
            }

            private void showError(String errorMsg) {
                if (refreshItem != null) {
                    refreshItem.setEnabled(true);
                }
                if (progressDialog != null) progressDialog.dismiss();

                NetworkAccess.checkSessionMessage(PlannedEventsCalendar.this, errorMsg);
            }

            // Runs on the UI thread. A faulted task is logged, its error is stored on the history
            // row and the refresh item is re-enabled. A non-null result sets the unfiltered
            // dayEvents as labels. A null result means the server message was not "OK", so that
            // message is shown.
            private void onResultReady(Task backgroundExecutor, CalendarEvents dataBeanResponse) {
                if (progressDialog != null && !isFinishing())
                    progressDialog.dismiss();
                if (backgroundExecutor.isFaulted()) {
                    AppUtils.logException(backgroundExecutor.getError());
                    historyEvents.setResponse(String.valueOf(backgroundExecutor.getError()));
                    AppDb.getInstance().historyEventDao().update(historyEvents);
                    if (refreshItem != null) {
                        refreshItem.setEnabled(true);
                    }
                    return;
                }
                if (null != backgroundExecutor.getResult()) {
                    // Labels are applied here without the checkbox filter; the filter runs only
                    // when a checkbox is clicked.
                    calendarView.setDayLabels(dayEvents);
                    calendarView.state().edit().commit();
                } else {
                    Toast.makeText(PlannedEventsCalendar.this, dataBeanResponse.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    if (refreshItem != null) {
                        refreshItem.setEnabled(true);
                    }
                }
            }

            private Object onBackgroundDone(CalendarEvents dataBeanResponse, final Task backgroundExecutor) throws Exception {
                // The continuation already runs on the UI executor, and runOnUiThread runs the
                // action at once when called from the UI thread.
                runOnUiThread(() -> onResultReady(backgroundExecutor, dataBeanResponse));
                return null;
            }

            private Object processResponse(CalendarEvents dataBeanResponse) throws Exception {
                // A null message throws here, which faults the task and ends in the error branch
                // of onResultReady.
                if (dataBeanResponse.getResponse().getMessage().equals("OK")) {

                    historyEvents.setResponse(dataBeanResponse.getResponse().getMessage());

                    AppDb.getInstance().historyEventDao().update(historyEvents);

                    for (CalendarEvents.DataBean data : dataBeanResponse.getData()) {


                        List<DayDecorator.DayEvent> hashSet = new ArrayList<>();

                        for (CalendarEvents.DataBean.EventsBean eventsBean : data.getEvents()) {
                            int color;
                            // Only statuses starting with "H" get the primary color; all others,
                            // "N" and "T" included, are deep red.
                            if (eventsBean.getStatus().startsWith("H")) {
                                color = getResources().getColor(R.color.colorPrimary);
                            } else {
                                color = getResources().getColor(R.color.colorDeepRed);
                            }
                            DayDecorator.DayEvent dayEvent = new DayDecorator.DayEvent(eventsBean.getDoctorName(), color);
                            dayEvent.setStatus(eventsBean.getStatus());
                            hashSet.add(dayEvent);
                        }


                        // A meeting date that does not match "yyyy-MM-dd" throws, which faults the
                        // whole background task.
                        DayDecorator dayDecorator = new DayDecorator(dateFormat.parseDateTime(data.getMeetingDate()).toDate(), hashSet);


                        dayEvents.add(dayDecorator);
                    }


                    // the own plan also shows the locally stored plans not yet on the server
                    if (employeeId == AppUtils.getLoginData().getEmployeeId()) {
                        // For each local day, mergeExistingDay appends its events to a server day
                        // with the same date. Otherwise a new decorator is built here with
                        // duplicate doctor names dropped.
                        List<CalendarEvents.DataBean> localFuturePlans = AppDb.getInstance().getWorkPlanDao().getCalendarEvents();
                        if (null != localFuturePlans) {
                            for (CalendarEvents.DataBean localData : localFuturePlans) {
                                if (!mergeExistingDay(dayEvents, localData)) {
                                    List<DayDecorator.DayEvent> hashSet = new ArrayList<>();
                                    for (CalendarEvents.DataBean.EventsBean eventsBean : localData.getEvents()) {
                                        // This duplicate check covers only days that exist only
                                        // locally. Events merged by mergeExistingDay are appended
                                        // without it.
                                        if (!containsDoctor(hashSet, eventsBean.getDoctorName())) {
                                            int color;
                                            if (eventsBean.getStatus().startsWith("H")) {
                                                color = getResources().getColor(R.color.colorPrimary);
                                            } else {
                                                color = getResources().getColor(R.color.colorDeepRed);
                                            }
                                            DayDecorator.DayEvent dayEvent = new DayDecorator.DayEvent(eventsBean.getDoctorName(), color);
                                            dayEvent.setStatus(eventsBean.getStatus());
                                            hashSet.add(dayEvent);
                                        }
                                    }

                                    DayDecorator dayDecorator = new DayDecorator(dateFormat.parseDateTime(localData.getMeetingDate()).toDate(), hashSet);

                                    dayEvents.add(dayDecorator);
                                }
                            }
                        }
                    }


                    // Any non-null value marks success for onResultReady.
                    return new Object();
                } else {
                    historyEvents.setResponse(dataBeanResponse.getResponse().getErrorDetail());
                    AppDb.getInstance().historyEventDao().update(historyEvents);

                    // Null tells onResultReady to show the server message.
                    return null;
                }
            }

            private void runInBackground(CalendarEvents dataBeanResponse) {
                // Shows the dialog that setupCalendar created, if there is one and the activity is
                // not finishing.
                runOnUiThread(() -> showLoading());

                Task
                        .callInBackground(() -> processResponse(dataBeanResponse))
                        .continueWith(backgroundExecutor -> onBackgroundDone(dataBeanResponse, backgroundExecutor), Task.UI_THREAD_EXECUTOR);
            }

            @Override
            protected void onError(String errorMsg) {
                // Moves error handling to the UI thread, where showError re-enables refresh,
                // dismisses the dialog and checks the session message.
                runOnUiThread(() -> showError(errorMsg));
            }

        }.loadJsonObjectCached(url, cache, "Call Events");


    }

    /**
     * Compares names with TextUtils.equals, so two null names count as a match. An empty or null
     * list never matches.
     */
    private boolean containsDoctor(List<DayDecorator.DayEvent> hashSet, String doctorName) {
        if (null == hashSet || hashSet.size() == 0) return false;
        for (DayDecorator.DayEvent event : hashSet) {
            if (TextUtils.equals(event.getName(), doctorName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finds the first decorator whose date compares equal to the local meeting date, meaning the
     * same millisecond instant. It appends the local events to that decorator and returns true;
     * later decorators with the same date are left alone. Returns false when the list is empty or
     * no date matches.
     */
    private boolean mergeExistingDay(List<DayDecorator> dayEvents, CalendarEvents.DataBean localData) {
        if (null == dayEvents || dayEvents.size() == 0) return false;
        for (DayDecorator dayDecorator : dayEvents) {
            if (dayDecorator.getDate().compareTo(localData.getMeetingDateD()) == 0) {
                for (CalendarEvents.DataBean.EventsBean eventsBean : localData.getEvents()) {
                    int color = eventsBean.getStatus().startsWith("H") ? getResources().getColor(R.color.colorPrimary) :
                            getResources().getColor(R.color.colorDeepRed);
                    DayDecorator.DayEvent dayEvent = new DayDecorator.DayEvent(eventsBean.getDoctorName(), color);
                    dayEvent.setStatus(eventsBean.getStatus());
                    dayDecorator.getEvents().add(dayEvent);
                }

                return true;
            }
        }
        return false;
    }

}
