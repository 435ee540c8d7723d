/*
 * For one employee and one year, draws brick-event day labels on a MaterialCalendarView and lets
 * the user narrow them with three status check boxes. loadCalendar configures the calendar and a
 * progress dialog, then a short delay later fetchEvents requests the year's events. The response
 * is parsed into DayDecorator entries in a background Bolts task and applied on the UI thread.
 * Check-box clicks run a FilterTask that filters dayLabels in the background and hands the result
 * to ApplyLabelsTask. Tapping a day lists that day's events in a picker, and moving to a month in
 * another year fetches that year.
 */
package com.belrarix.mrep.screens.events;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.belrarix.materialcalendarview.DayDecorator;
import com.belrarix.materialcalendarview.MaterialCalendarView;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.CalendarBricksEvents;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import prefs.AppPrefs;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;


import bolts.Task;

import com.annimon.stream.IntPair;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;

import json.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/*
    Shows the brick events of an employee on a calendar, filterable by event status.
    Without an employee id in the intent, the current user's events are shown.
 */

public class BrickEventsCalendar extends BaseActivity {

    /**
     * Parses the server's meeting dates, which must arrive as "yyyy-MM-dd". A date in any other
     * form makes parseEvents throw.
     */
    private final DateTimeFormatter dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);
    /**
     * Formats the toolbar subtitle as the full English month name followed by the year.
     */
    private final DateTimeFormatter monthFormat = DateTimeFormat.forPattern("MMMM yyyy").withLocale(Locale.ENGLISH);

    /**
     * Package-visible so ApplyLabelsTask can set labels on it. It is assigned in loadCalendar.
     */
    MaterialCalendarView calendarView;
    @BindView(R.id.check_box_happened)
    CheckBox mCheckBoxHappened;
    @BindView(R.id.check_box_not_happened)
    CheckBox mCheckBoxNotHappened;
    @BindView(R.id.check_box_tasks)
    CheckBox mCheckBoxTasks;
    private CalendarMode calendarMode = CalendarMode.MONTHS;
    /**
     * The full, unfiltered set of day labels from the last response. It is null until the first
     * response arrives and is replaced by each new one.
     */
    private ArrayList<DayDecorator> dayLabels;
    /**
     * Tracks the month on display. onMonthChanged uses its year to decide whether a new fetch is
     * needed.
     */
    private DateTime selectedDate = AppPrefs.getCurrentTime();
    private int employeeId;
    /**
     * The refresh menu item, kept so that whichever way the reload ends it can be enabled again.
     */
    private MenuItem menuItem;
    private ProgressDialog progressDialog;
    /**
     * Delays the first fetch. Its pending callback is removed in onDestroy.
     */
    private final Handler reloadHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_planned_calls_calendar);
        ButterKnife.bind(this);

        setupToolbar(findViewById(R.id.toolbar), true);
        setTitleSpan(this, getString(R.string.work_plan));
        setSubtitleSpan(this, monthFormat.print(AppPrefs.getCurrentTime()));

        // -1 marks a missing extra. Any negative id falls back to the logged-in employee.
        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        if (employeeId < 0) {
            //Employee view itself
            employeeId = AppUtils.getLoginData().getEmployeeId();
        }
        copySubtitle(this);

        loadCalendar(true);

    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    private static boolean onDateLongClick(View view) {
        return false;
    }

    /**
     * Every date selection lists that day's events. The selected flag is not checked.
     */
    private void onDateChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        fetchBricks(date);
    }

    /**
     * Only a page change that reports selected == true updates the subtitle.
     */
    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (!selected) {
            return;
        }
        final DateTime currentDate = new DateTime(date.getDate().getTime());
        // The data is fetched per year, so only a change of year needs new data. Moving from
        // December to January of the next year compares two different years and refetches, while
        // moving between two months of one year does not.
        boolean planCacheEnabled = currentDate.getYear() != selectedDate.getYear();
        selectedDate = currentDate;
        copySubtitle(this);
        setSubtitleSpan(this, monthFormat.print(date.getDate().getTime()));
        if (planCacheEnabled) {
            //We'll need new data
            fetchEvents(selectedDate.getYear(), true, true);
        }
    }

    /**
     * Fetches the selected year with cache and loading set to true. Before any month change, that
     * year is the current year.
     */
    private void reloadEvents() {
        fetchEvents(selectedDate.getYear(), true, true);
    }

    private void fetchBricks(CalendarDay date) {
        // The lookup runs in the background, and the picker is shown on the UI thread through
        // Task.UI_THREAD_EXECUTOR.
        Task.callInBackground(() -> loadBricks(date)).continueWith(this::showBricks, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Searches the unfiltered dayLabels, so the tapped day lists all its events whatever the check
     * boxes say. Only the first decorator with a matching date is used.
     */
    private List loadBricks(CalendarDay date) throws Exception {
        final Optional result = Stream.of(dayLabels)
                .findIndexed((index, item) -> matchesDate(date, index, item));
        if (result.isEmpty()) {
            return new ArrayList<>();
        }
        // findIndexed yields an index/item pair, and getSecond is the matching decorator.
        final DayDecorator decorator = (DayDecorator) ((IntPair) result.get()).getSecond();
        return Stream.of(decorator.getEvents())
                .map(BrickEventsCalendar::toSingleItem).toList();
    }

    private static SingleItem toSingleItem(DayDecorator.DayEvent event) {
        // Every item gets id 0 and carries the event's name and status.
        return new SingleItem(0, event.getName(), event.getStatus());
    }

    private Object showBricks(Task task) throws Exception {
        final List bricks = (List) task.getResult();
        // A null or empty result opens no dialog, so tapping a day without events does nothing.
        if (bricks == null || bricks.size() == 0) {
            return null;
        }
        ListPickerDialog picker = new ListPickerDialog(this);
        picker.show(bricks, getString(R.string.planned_bricks).toUpperCase(), false);
        return null;
    }

    /**
     * Date.equals compares exact instants, so the tapped day and the parsed meeting date must fall
     * on the same millisecond. index is only there to fit findIndexed's signature.
     */
    private static boolean matchesDate(CalendarDay date, int index, DayDecorator item) {
        return date.getDate().equals(item.getDate());
    }

    /**
     * Emits one new decorator per matching event instead of one per day. A day holding one "H…"
     * event and one "N…" event, with both boxes checked, yields two decorators with the same date,
     * each holding one event. With no box checked the result is empty.
     */
    public List<DayDecorator> filterEvents(List<DayDecorator> dayDecorators) {

        List<DayDecorator> result = new ArrayList<>();

        if (dayDecorators == null) {
            return result;
        }

        for (DayDecorator decorator : dayDecorators) {
            final List<DayDecorator.DayEvent> events = decorator.getEvents();
            for (DayDecorator.DayEvent event : events) {
                // A fresh list per event, so each emitted decorator holds just that one event.
                List<DayDecorator.DayEvent> matchingEvents = new ArrayList<>();
                if (mCheckBoxHappened.isChecked()) {
                    try {
                        // A null status throws here. The exception is caught and printed, and the
                        // event is skipped for this box.
                        if (event.getStatus().startsWith("H")) {
                            matchingEvents.add(event);
                            result.add(new DayDecorator(decorator.getDate(), matchingEvents));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (mCheckBoxNotHappened.isChecked()) {

                    try {
                        if (event.getStatus().startsWith("N")) {
                            matchingEvents.add(event);
                            result.add(new DayDecorator(decorator.getDate(), matchingEvents));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (mCheckBoxTasks.isChecked()) {
                    try {
                        if (event.getStatus().startsWith("T")) {
                            matchingEvents.add(event);
                            result.add(new DayDecorator(decorator.getDate(), matchingEvents));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        return result;
    }

    /**
     * Always filters the full dayLabels, so checking a box again brings back the events it had
     * hidden.
     */
    public void applyFilters() {
        new ApplyLabelsTask(this).execute(dayLabels);
    }

    /**
     * Runs on create and on every refresh. It re-applies styles and listeners, resets the
     * selection to the current date, shows a new progress dialog and posts reloadEvents 100 ms
     * later.
     */
    public void loadCalendar(boolean fetch) {
        ViewUtils.styleCheckBox(mCheckBoxHappened);
        ViewUtils.styleCheckBox(mCheckBoxNotHappened);
        ViewUtils.styleCheckBox(mCheckBoxTasks);
        calendarView = findViewById(R.id.material_calendar_view);
        calendarView.setSelectedDate(AppPrefs.getCurrentTime().toDate());
        calendarView.setTopbarVisible(false);
        calendarView.setTypeface(ViewUtils.getTypeface(this, ViewUtils.DEFAULT_FONT));
        calendarView.setOnLongClickListener(BrickEventsCalendar::onDateLongClick);
        calendarView.setOnDateChangedListener(this::onDateChanged);
        calendarView.setOnMonthChangedListener(this::onMonthChanged);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.show();

        reloadHandler.postDelayed(this::reloadEvents, 100);

    }

    /**
     * cycle is the year sent as the year query parameter, together with employeeId, to the brick
     * status endpoint.
     */
    public void fetchEvents(int cycle, boolean cache, boolean showLoading) {
        new ApiRequest(this, cache, showLoading) {

            @Override
            protected void onResponse(String json, boolean isFresh) {
                // dayLabels is reset before parsing, so a new response replaces the earlier labels
                // instead of adding to them.
                dayLabels = new ArrayList<>();
                processEvents(new JsonParser().fromJson(json, CalendarBricksEvents.class));
            }

            @Override
            protected void onError(String message) {
                if (menuItem != null) {
                    menuItem.setEnabled(true);
                }
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                NetworkAccess.checkSessionMessage(BrickEventsCalendar.this, message);
            }

            // Returns a non-null marker only when the message is "OK". null tells onEventsLoaded
            // to show the server's message instead.
            private Object parseEvents(CalendarBricksEvents events) throws Exception {
                if (events.getResponse().getMessage().equals("OK")) {
                    for (CalendarBricksEvents.DataBean data : events.getData()) {
                        List<DayDecorator.DayEvent> dayEvents = new ArrayList<>();
                        for (CalendarBricksEvents.DataBean.BrickEvents brickEvents : data.getEvents()) {
                            // Events whose status starts with "H" are drawn in the primary color,
                            // and every other status in deep red. The full status is stored
                            // separately on the event so filterEvents can test it.
                            DayDecorator.DayEvent event = new DayDecorator.DayEvent(brickEvents.getBrickName(), brickEvents.getStatus().startsWith("H") ? getResources().getColor(R.color.colorPrimary) : getResources().getColor(R.color.colorDeepRed));
                            event.setStatus(brickEvents.getStatus());
                            dayEvents.add(event);
                        }
                        DayDecorator decorator = new DayDecorator(dateFormat.parseDateTime(data.getMeetingDate()).toDate(), dayEvents);
                        dayLabels.add(decorator);
                    }
                    return new Object();
                } else {
                    return null;
                }

            }

            // Runs on the UI thread. It closes the dialog, then logs a failure, applies the
            // labels, or toasts the server message. The refresh item is enabled again in each of
            // these three cases.
            private Object onEventsLoaded(CalendarBricksEvents events, Task task) throws Exception {
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
                if (task.isFaulted()) {
                    AppUtils.logException(task.getError());
                    if (menuItem != null) {
                        menuItem.setEnabled(true);
                    }
                    return null;
                }
                if (task.getResult() != null) {
                    // The unfiltered labels are applied here, so the check-box filter is not
                    // re-applied after a reload.
                    calendarView.setDayLabels(dayLabels);
                    //Refresh calendar
                    calendarView.state().edit().commit();
                    if (menuItem != null) {
                        menuItem.setEnabled(true);
                    }

                } else {
                    Toast.makeText(BrickEventsCalendar.this, events.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    if (menuItem != null) {
                        menuItem.setEnabled(true);
                    }
                }
                return null;
            }

            // Shows the activity's dialog again until onEventsLoaded dismisses it, after
            // parseEvents has finished in the background.
            private void processEvents(CalendarBricksEvents events) {
                if (progressDialog != null) {
                    progressDialog.show();
                }
                Task.callInBackground(() -> parseEvents(events)).continueWith(result -> onEventsLoaded(events, result), Task.UI_THREAD_EXECUTOR);
            }

        }.loadJsonObjectCached(ServerUrls.getBaseUrl(this) + "callevents/status/brick?employee=" + employeeId + "&year=" + cycle, true, "Call Events");
    }

    @OnClick({R.id.check_box_happened, R.id.check_box_not_happened, R.id.check_box_tasks})
    public void onClick(View view) {
        // All three boxes run the same applyFilters. The switch only limits the call to these ids.
        switch (view.getId()) {
            case R.id.check_box_happened:
                applyFilters();
                break;
            case R.id.check_box_not_happened:
                applyFilters();
                break;
            case R.id.check_box_tasks:
                applyFilters();
                break;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == R.id.action_refresh){
            // The item stays disabled while reloading. fetchEvents enables it again when the
            // reload ends.
            menuItem = item;
            // The refresh item stays disabled until one of the fetch callbacks enables it again.
            menuItem.setEnabled(false);
            loadCalendar(false);

            return true;
        } else if (id == R.id.action_week_view) {
            // Returns false when week mode is already on, leaving the calendar untouched.
            if (calendarMode == CalendarMode.WEEKS) {
                return false;
            }
            calendarMode = CalendarMode.WEEKS;
            calendarView.setTileHeightDp(375);
            calendarView.state().edit().setCalendarDisplayMode(CalendarMode.WEEKS).commit();
            return true;
        } else if (id == R.id.action_month_view) {
            if (calendarMode == CalendarMode.MONTHS) {
                return false;
            }
            calendarMode = CalendarMode.MONTHS;
            // getDimension returns pixels, so dividing by density gives dp again. A 75dp size on a
            // density-2 screen is 150 px, and 150 / 2 rounds to 75.
            int weekHeight = Math.round(getResources().getDimension(R.dimen.dimen_size_75dp) / getResources().getDisplayMetrics().density);
            calendarView.setTileHeightDp(weekHeight);
            calendarView.state().edit().setCalendarDisplayMode(CalendarMode.MONTHS).commit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Filters off the UI thread and hands the result to applyLabels on the UI thread. Subclasses
     * decide how the labels are shown.
     */
    abstract class FilterTask {
        ProgressDialog progressDialog;

        public void execute(List<DayDecorator> dayDecorators) {
            // This dialog is the task's own, separate from the activity's progressDialog.
            // applyLabels is expected to dismiss it.
            progressDialog = new ProgressDialog(BrickEventsCalendar.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.show();
            Task.callInBackground(() -> filterInBackground(dayDecorators)).continueWith(this::onFilterDone, Task.UI_THREAD_EXECUTOR);
        }

        private List<DayDecorator> filterInBackground(List<DayDecorator> dayDecorators) throws Exception {
            return filterEvents(dayDecorators);
        }

        private Object onFilterDone(Task task) throws Exception {
            // applyLabels is only called when the background task produced a list.
            if (task.getResult() != null) {
                List<DayDecorator> decorators = (List<DayDecorator>) task.getResult();
                applyLabels(decorators, progressDialog);
            }
            return null;
        }

        public abstract void applyLabels(List<DayDecorator> filteredList, ProgressDialog progressDialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_calendar, menu);
        // The bricks-view entry of the shared calendar menu is hidden on this screen.
        menu.findItem(R.id.action_bricks_view).setVisible(false);
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes a still-pending delayed reload, so no fetch starts after the activity is
        // destroyed.
        reloadHandler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            // Dismissing the dialog here keeps it from outliving the destroyed activity's window.
            progressDialog.dismiss();
            progressDialog = null;
        }
        super.onDestroy();

    }

}
