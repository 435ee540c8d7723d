/*
 * Collects a work-plan report filter (fiscal year, month, a day range inside that month,
 * representatives and event types) and hands it to WorkPlanDetail.open once every field passes
 * validation. onCreate parses the saved fiscal-year JSON into year choices, then setupViews seeds
 * month and year from AppPrefs' current time, places the range handles around today and loads the
 * event types. Picking a year rebuilds the month choices from that fiscal year, and picking a
 * month resets the day range for it. Representatives come back from EmployeeDownHierarchy through
 * SelectionStore under request code 789, and validateAndProceed reads all of this shared state in
 * one pass.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.serialize.DataItem;
import com.belrarix.mrep.serialize.GetFiscalYearsResponse;
import com.belrarix.mrep.serialize.MonthsItem;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.SeekBarRangedView;

import prefs.AppPrefs;


import selection.SelectionStore;

import json.JsonParser;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.DateTime;

public class WorkPlanDetailFilter extends BaseActivity {
    @BindView(R.id.text_view_month_label)
    TextView mTextViewMonthLabel;
    @BindView(R.id.edit_text_month)
    EditText mEditTextMonth;
    @BindView(R.id.text_input_layout_month)
    TextInputLayout mTextInputLayoutMonth;
    @BindView(R.id.edit_text_year)
    EditText mEditTextYear;
    @BindView(R.id.text_input_layout_year)
    TextInputLayout mTextInputLayoutYear;
    @BindView(R.id.text_view_error)
    TextView mTextViewError;
    @BindView(R.id.text_view_from_date)
    TextView mTextViewFromDate;
    @BindView(R.id.text_view_to_date)
    TextView mTextViewToDate;
    @BindView(R.id.range_bar)
    SeekBarRangedView mRangeBar;
    @BindView(R.id.text_view_representative_label)
    TextView mTextViewRepresentativeLabel;
    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;
    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    @BindView(R.id.text_view_event_type)
    TextView textViewEventType;
    @BindView(R.id.edit_text_event_type)
    EditText editTextEventType;
    @BindView(R.id.text_input_layout_event_type)
    TextInputLayout textInputLayoutEventType;
    @BindView(R.id.main_events)
    CardView mainEvents;

    /**
     * Choices offered by the event-type picker, filled once from the lookup table by
     * loadEventTypes; selectedEventTypes holds the user's checked subset.
     */
    private List<SingleItem> eventTypes = new ArrayList<>();
    /**
     * For a designation-level-1 user both representative lists start with that user alone;
     * otherwise both are replaced from SelectionStore when the hierarchy screen returns.
     */
    private ArrayList<SingleItem> representatives = new ArrayList<>();
    private ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();
    private ArrayList<SingleItem> selectedEventTypes = new ArrayList<>();
    /**
     * Month of year (1 to 12 when set from the current time) and calendar year that are passed to
     * WorkPlanDetail; validateAndProceed rejects either one when it is zero or less.
     */
    private int month;
    private int yearValue;
    private ArrayList<SingleItem> fiscalYears = new ArrayList<>();
    /**
     * Month choices for the currently chosen fiscal year, rebuilt on each year pick; each item
     * carries the month number, its label, its calendar year and its end date.
     */
    private ArrayList<SingleItem> monthItems = new ArrayList<>();
    /**
     * Inclusive day bounds inside the month, set by setDateRange and updated while the range bar
     * is dragged.
     */
    private int startDay;
    private int endDay;
    private String selectedYearLabel = "";

    private String startDate = "";
    private String endDate = "";

    /**
     * Starts empty and is replaced in onCreate only when saved fiscal-year JSON exists;
     * onYearSelected is reached only through a non-empty fiscalYears list, which is filled from
     * this parsed response.
     */
    GetFiscalYearsResponse fiscalYearsResponse = new GetFiscalYearsResponse();

    /**
     * Builds a fresh one-item list holding the ALL event type, used as the default event-type
     * selection.
     */
    public static List<SingleItem> allEventTypeItems() {
        SingleItem singleItem = new SingleItem();
        singleItem.setTitle("ALL");
        singleItem.setValue(EventType.ALL);
        singleItem.setReferenceId(String.valueOf(EventType.ALL));
        List<SingleItem> items = new ArrayList<>();
        items.add(singleItem);
        return items;
    }

    /**
     * Places the range handles about five days either side of currentDay, clamped to the month's
     * first and last day, and records startDay and endDay. The bar runs 0 to 100, so each day is
     * 100 / daysInMonth units. Example: a 30-day month with currentDay 15 gives a step of about
     * 3.33, handles at 33.3 and 66.7, startDay 10 and endDay 20. With currentDay 7 the lower
     * handle sits at 0 (startDay 1) and the upper at 12 steps (endDay 12).
     */
    private void setDateRange(int yearValue, int month, int currentDay) {
        final DateTime date = new DateTime(yearValue, month, currentDay, 0, 0);
        int actualMaximum = date.dayOfMonth().getMaximumValue();

        final float stepSize = (100f / actualMaximum);


        // Any listener from an earlier call is dropped while the handles are moved. The one
        // attached below is bound to this call's date, so its labels use this month.
        mRangeBar.setOnSeekBarRangedChangeListener(null);

        // Day 10 or earlier would put the lower bound at day 5 or below, so the range simply
        // starts at day 1.
        if (date.getDayOfMonth() <= 10) {
            mRangeBar.setSelectedMinValue(0f);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", 1, date.toString("MMM, yyyy")));
            startDay = 1;
        } else {
            mRangeBar.setSelectedMinValue((date.getDayOfMonth() - 5) * stepSize);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", date.getDayOfMonth() - 5, date.toString("MMM, yyyy")));
            startDay = date.getDayOfMonth() - 5;
        }
        // Day 20 or later snaps the upper bound to the month's real last day, which is 28 to 31 as
        // Joda reports it.
        if (date.getDayOfMonth() >= 20) {
            mRangeBar.setSelectedMaxValue(100f);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", actualMaximum, date.toString("MMM, yyyy")));
            endDay = actualMaximum;
        } else {
            mRangeBar.setSelectedMaxValue((date.getDayOfMonth() + 5) * stepSize);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", date.getDayOfMonth() + 5, date.toString("MMM, yyyy")));
            endDay = date.getDayOfMonth() + 5;
        }
        mRangeBar.setOnSeekBarRangedChangeListener(new SeekBarRangedView.OnSeekBarRangedChangeListener() {
            @Override
            public void onChanged(SeekBarRangedView seekBarRangedView, double minValue, double maxValue) {

            }

            // Converts handle positions back to days with the same step. A position below one step
            // would round to day 0, so it is pinned to day 1. Example: 30 days, min 33.3 gives
            // startDay 10.
            @Override
            public void onChanging(SeekBarRangedView seekBarRangedView, double minValue, double maxValue) {
                startDay = minValue < stepSize ? 1 : (int) Math.round(minValue / stepSize);
                endDay = (int) Math.round(maxValue / stepSize);
                mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", startDay, date.toString("MMM, yyyy")));
                mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", endDay, date.toString("MMM, yyyy")));
            }
        });
    }

    //Set up Views
    private void setupViews() {

        // month and yearValue start from the shared current time and keep those values until the
        // user picks a month or year.
        mainEvents.setVisibility(View.VISIBLE);
        month = AppPrefs.getCurrentTime().getMonthOfYear();
        yearValue = AppPrefs.getCurrentTime().getYear();
        final LoginResponse.DataBean loggedInUser = AppUtils.getLoginData();
        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));
        // A designation-level-1 user is fixed as the only representative, both offered and
        // selected; onRepresentativeClicked ignores taps for that user.
        if (loggedInUser.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(loggedInUser.getEmployeeName());
            SingleItem singleItem = new SingleItem();
            singleItem.setValue(loggedInUser.getEmployeeId());
            singleItem.setTitle(loggedInUser.getEmployeeName());
            representatives.add(singleItem);
            selectedRepresentatives.add(singleItem);
        }
        mButtonProceed.setOnClickListener(this::onProceedClicked);
        mEditTextMonth.setOnClickListener(this::onMonthClicked);
        mEditTextYear.setOnClickListener(this::onYearClicked);
        editTextEventType.setOnClickListener(this::onEventTypeClicked);
        mEditTextRepresentative.setOnClickListener(view -> onRepresentativeClicked(loggedInUser, view));

        AbstractDateTime dateTimeInfo = AppPrefs.getCurrentTime();
        // The initial range is centred on today's date in the current month.
        setDateRange(dateTimeInfo.getYear(), dateTimeInfo.getMonthOfYear(), dateTimeInfo.getDayOfMonth());
        loadEventTypes();
        // Must come after loadEventTypes: the picker list is filled first, then the selection
        // defaults to ALL.
        resetEventTypes();
    }

    private void onRepresentativeClicked(LoginResponse.DataBean loggedInUser, View view) {
        if (loggedInUser.getDesignationLevel() == 1) {
            return;
        }
        // The field is blanked before the hierarchy screen opens and is filled again in
        // onActivityResult only when a non-empty selection comes back.
        mEditTextRepresentative.setText("");
        // Request code 789 is the one onActivityResult checks to read the picked representatives
        // from SelectionStore.
        startActivityForResult(new Intent(WorkPlanDetailFilter.this, EmployeeDownHierarchy.class).putExtra("triState", true), 789);
    }

    //On Month Picked
    private void onMonthSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        // The month item carries its own calendar year (brand) and end date, so a fiscal year
        // spanning two calendar years still yields the right year for the chosen month.
        mEditTextMonth.setText(singleItem.getTitle());
        yearValue = singleItem.getBrand();
        endDate = singleItem.getDescription();
        setDateRange(yearValue, month, 7);
        // From here on month holds the month item's value, and validateAndProceed requires
        // it to be above zero.
        month = singleItem.getValue();
        // Day 15 centres the range mid-month: in a 30-day month it selects days 10 to 20.
        setDateRange(yearValue, month, 15);
    }

    private void onYearSelected(DialogInterface dialogInterface, SingleItem singleItem) {
        // Month choices belong to one fiscal year, so they are cleared and the month text is
        // blanked to force a fresh month pick under the new year.
        monthItems.clear();
        mEditTextYear.setText(singleItem.getTitle());
        mEditTextMonth.setText(null);
        yearValue = singleItem.getValue();
        selectedYearLabel = singleItem.getTitle();
        // Matches by year label; when no label matches, monthItems stays empty and the month
        // picker shows an empty list.
        for (DataItem dataItem : fiscalYearsResponse.getData()) {
            if (dataItem.getYearLabel().equals(singleItem.getTitle())) {
                // Records the start date of the fiscal year's first month.
                startDate = dataItem.getMonths().get(0).getStartDate();
                for (MonthsItem monthsItem : dataItem.getMonths()) {
                    SingleItem s = new SingleItem();
                    s.setValue(monthsItem.getMonth());
                    s.setTitle(monthsItem.getMonthLabel());
                    s.setBrand(monthsItem.getYear());
                    s.setDescription(monthsItem.getEndDate());
                    monthItems.add(s);
                }
            }
        }
    }

    //Show Month Picker Dialog
    private void showMonthPicker() {
        ListPickerDialog datePickerDialog = new ListPickerDialog(this);
        datePickerDialog.setOnItemSelectedListener((dialogInterface, singleItem) -> onMonthSelected(dialogInterface, singleItem));
        // Shown in single-selection mode; the result arrives in onMonthSelected.
        datePickerDialog.show(monthItems, getString(R.string.choose_month), false);
    }

    //Show Year Picker Dialog
    private void showYearPicker() {
        ListPickerDialog datePickerDialog = new ListPickerDialog(this);
        datePickerDialog.setOnItemSelectedListener((dialogInterface, singleItem) -> onYearSelected(dialogInterface, singleItem));
        // fiscalYears stays empty when no fiscal-year JSON was saved, so a message is shown
        // instead of an empty picker.
        if (!fiscalYears.isEmpty()) {
            datePickerDialog.show(fiscalYears, getString(R.string.choose_year), false);
        } else {
            AppUtils.showMessage(WorkPlanDetailFilter.this, "No data found for years");
        }
    }

    private void showSelectedEventTypes(List<SingleItem> selectedItems) {
        // Replaces rather than merges: the last pick, or the ALL default, is the whole selection.
        selectedEventTypes.clear();
        selectedEventTypes.addAll(selectedItems);
        editTextEventType.setText(AppUtils.joinWithSeparator(", ", selectedEventTypes));
    }

    //Validate Data Before Proceeding
    private void validateAndProceed() {
        // Checks run in field order and stop at the first failure, and each passed field has its
        // error cleared, so only one field error is shown per tap. A month label shorter than
        // three characters counts as missing.
        if (mEditTextMonth.getText().length() < 3) {
            mTextInputLayoutMonth.setError(getString(R.string.month_required));
            return;
        }
        mTextInputLayoutMonth.setError(null);
        if (mEditTextYear.getText().length() == 0) {
            mTextInputLayoutYear.setError(getString(R.string.year_required));
            return;
        }
        mTextInputLayoutYear.setError(null);
        if (mEditTextRepresentative.getText().length() == 0) {
            mTextInputLayoutRepresentative.setError(getString(R.string.representative_required));
            return;
        }
        mTextInputLayoutRepresentative.setError(null);
        if (selectedEventTypes.size() == 0) {
            textInputLayoutEventType.setError(getString(R.string.event_type_required));
            return;
        }
        textInputLayoutEventType.setError(null);
        // Covers the values behind the text fields: the month and year text can be filled while
        // month or yearValue is still zero or negative.
        if (month <= 0 || yearValue <= 0) {
            mTextViewError.setVisibility(View.VISIBLE);
            mTextViewError.setText(R.string.month_year_required);
            return;
        }
        mTextViewError.setVisibility(View.GONE);
        // The label passed on is the month text plus the numeric year, for example a month label
        // "Mar" and yearValue 2024 give "Mar, 2024".
        WorkPlanDetail.open(this, month, yearValue, startDay, endDay, mEditTextMonth.getText() + ", " + yearValue, representatives, selectedRepresentatives, selectedEventTypes);

    }

    /**
     * Appends JOINT CALLS first, then every lookup type except OBLIGATION and
     * DOCTOR_NOT_AVAILABLE. Each call adds to the existing list, so duplicates appear if it runs
     * more than once.
     */
    public void addEventTypes(List<EventType.DataBean> eventTypes) {
        try {
            SingleItem singleItem2 = new SingleItem();
            singleItem2.setTitle("JOINT CALLS");
            singleItem2.setValue(EventType.JOINT_CALLS);
            singleItem2.setReferenceId(String.valueOf(EventType.JOINT_CALLS));
            this.eventTypes.add(singleItem2);
            for (EventType.DataBean eventType : eventTypes) {
                if (TextUtils.equals(eventType.getValue(), String.valueOf(EventType.OBLIGATION)) || TextUtils.equals(eventType.getValue(), String.valueOf(EventType.DOCTOR_NOT_AVAILABLE))) {
                    continue;
                }
                SingleItem singleItem = new SingleItem();
                singleItem.setTitle(eventType.getName());
                // A value that is not an integer throws here; the catch below ends the loop, and
                // the items added before it stay in the list.
                singleItem.setValue(Integer.parseInt(eventType.getValue()));
                singleItem.setReferenceId(eventType.getValue());
                this.eventTypes.add(singleItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadEventTypes() {
        try {
            LookupDao lookupDao = new LookupDao();
            List<EventType.DataBean> eventTypes;
            // A null result adds nothing, and the event-type list then holds no entries.
            eventTypes = lookupDao.getEventTypes();
            if (eventTypes != null) {
                addEventTypes(eventTypes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showEventTypePicker() {
        ListPickerDialog singleItemPickerDialog = new ListPickerDialog(this);
        // Multi-selection: the checked items replace selectedEventTypes through
        // onEventTypesSelected.
        singleItemPickerDialog.setOnItemsSelectedListener((dialog1, allCheckedItems) -> onEventTypesSelected(dialog1, allCheckedItems));
        singleItemPickerDialog.showMulti(eventTypes, getString(R.string.choose_an_event));
    }

    //On Representatives Selected Result
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 789) {
                // Read only on RESULT_OK for request 789; a cancelled pick keeps the previous
                // lists.
                representatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();
                selectedRepresentatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();
                // The field text is refreshed only when the picked list is non-empty. The lists
                // themselves are replaced with whatever the store returns, even when it is empty
                // or null.
                if (representatives != null && representatives.size() != 0)
                    if (selectedRepresentatives != null && selectedRepresentatives.size() != 0) {
                        List<String> titles = new ArrayList<>();
                        for (SingleItem singleItem : representatives) {
                            titles.add(singleItem.getTitle());
                        }
                        mEditTextRepresentative.setText(TextUtils.join(", ", titles));
                    }
            }
        }
    }


    /**
     * Binds views before anything touches them, parses the fiscal years, then runs setupViews,
     * which needs both the bound views and the year list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan_detail_filter);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        // With no saved JSON the default empty string skips parsing, leaving fiscalYears empty and
        // the year picker showing its no-data message.
        final String fiscalYearsJson = AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "");
        if (!fiscalYearsJson.isEmpty()) {
            fiscalYearsResponse = new JsonParser().fromJson(fiscalYearsJson, GetFiscalYearsResponse.class);
            for (DataItem d : fiscalYearsResponse.getData()) {
                SingleItem singleItem = new SingleItem();
                singleItem.setTitle(d.getYearLabel());
                // The year picker reads the value: the calendar year of the fiscal year's first month.
                singleItem.setValue(d.getMonths().get(0).getYear());
                fiscalYears.add(singleItem);
            }
        }

        setupViews();
    }

    private void onProceedClicked(View view) {
        validateAndProceed();
    }

    private void onMonthClicked(View view) {
        showMonthPicker();
    }

    private void onYearClicked(View view) {
        showYearPicker();
    }

    private void onEventTypeClicked(View view) {
        showEventTypePicker();
    }

    private void onEventTypesSelected(DialogInterface dialog1, List allCheckedItems) {
        showSelectedEventTypes(allCheckedItems);
    }

    /**
     * Restores the default single ALL selection and shows it in the event-type field.
     */
    private void resetEventTypes() {
        showSelectedEventTypes(allEventTypeItems());
    }
}
