/*
 * Collects the filter choices for the visit deviation report (fiscal year, month, a day range
 * inside that month, and representatives), checks them, and opens VisitDeviation with them as
 * intent extras. onCreate parses fiscal years from a JSON string in shared preferences. Picking a
 * year rebuilds the month list, and picking a month moves the day-range bar. The representative
 * lists pass through the SelectionStore singleton: they are read back in onActivityResult under
 * request code 789 and written in submitFilter before the report starts. The fields month, year,
 * startDay and endDay hold the current choice, and setupFilter starts them at today's date.
 */
package com.belrarix.mrep.screens.reports;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.serialize.DataItem;
import com.belrarix.mrep.serialize.GetFiscalYearsResponse;
import com.belrarix.mrep.serialize.MonthsItem;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.SeekBarRangedView;



import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import selection.SelectionState;
import selection.SelectionStore;

import com.google.gson.Gson;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.DateTime;

public class VisitDeviationFilter extends BaseActivity {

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

    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;

    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;

    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    /**
     * startDay and endDay are day-of-month numbers. setupDateRange and its bar listener keep them
     * matched to the range bar, and they are sent as the StartDay and EndDay extras.
     */
    private int startDay;
    private int endDay;
    private int month;
    private int year;

    /**
     * Filled either with the user alone at designation level 1 or from the hierarchy screen's
     * result, then handed to SelectionStore on submit.
     */
    private ArrayList<SingleItem> representatives = new ArrayList<>();
    private ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();
    private ArrayList<SingleItem> fiscalYears = new ArrayList<>();
    /**
     * Entries of the chosen fiscal year, rebuilt by onYearSelected. Each one carries the month
     * number in value, its calendar year in brand and its end date in description, and
     * onMonthSelected reads these back.
     */
    private ArrayList<SingleItem> months = new ArrayList<>();

    private String selectedYearLabel = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Starts empty and is replaced only when preferences hold fiscal year JSON. onYearSelected
     * searches its data by year label.
     */
    GetFiscalYearsResponse fiscalYearsResponse = new GetFiscalYearsResponse();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_deviation_filter);

        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // An empty string means nothing is stored, which leaves fiscalYears empty, so
        // showYearPicker shows a message instead of a list.
        String y = AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "");
        if (!y.isEmpty()) {
            fiscalYearsResponse = new Gson().fromJson(y, GetFiscalYearsResponse.class);
            for (DataItem v : fiscalYearsResponse.getData()) {
                SingleItem item = new SingleItem();
                item.setTitle(v.getYearLabel());
                // The year picker reads the value: the calendar year of the fiscal year's first month.
                item.setValue(v.getMonths().get(0).getYear());
                fiscalYears.add(item);
            }
        }

        setupFilter();
    }

    /**
     * Moves the two handles of the bar, on a 0 to 100 scale, to a window of five days on each side
     * of the given day, clamped to the month's start and end, and records the days in startDay and
     * endDay. Example: day 15 of a 30-day month gives step 3.33, min 33.3 (day 10) and max 66.7
     * (day 20).
     */
    private void setupDateRange(int year, int month, int day) {
        final DateTime temp = new DateTime(year, month, day, 0, 0);
        int monthDay = temp.dayOfMonth().withMaximumValue().getDayOfMonth();
        // Bar units per day: 100 split evenly over the month's length, so day n sits at n times
        // step.
        final float step = (100f / monthDay);

        // The old listener is detached while the handles are moved, and a new one is attached
        // afterwards so that it uses this call's temp and step.
        mRangeBar.setOnSeekBarRangedChangeListener(null);

        // Days 1 to 10 pin the start at day 1, since day minus five would reach zero or below.
        if (temp.getDayOfMonth() <= 10) {
            mRangeBar.setSelectedMinValue(0);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", 1, temp.toString("MMM, yyyy")));
            startDay = 1;
        } else {
            mRangeBar.setSelectedMinValue((temp.getDayOfMonth() - 5) * step);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", (temp.getDayOfMonth() - 5), temp.toString("MMM, yyyy")));
            startDay = temp.getDayOfMonth() - 5;
        }

        // From day 20 on, the end is pinned to the month's last day (100 on the bar). For example,
        // day 25 of a 31-day month ends at 31 instead of 30.
        if (temp.getDayOfMonth() >= 20) {
            mRangeBar.setSelectedMaxValue(100);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", monthDay, temp.toString("MMM, yyyy")));
            endDay = monthDay;
        } else {
            mRangeBar.setSelectedMaxValue((temp.getDayOfMonth() + 5) * step);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", (temp.getDayOfMonth() + 5), temp.toString("MMM, yyyy")));
            endDay = temp.getDayOfMonth() + 5;
        }

        mRangeBar.setOnSeekBarRangedChangeListener(new SeekBarRangedView.OnSeekBarRangedChangeListener() {
            @Override
            public void onChanged(SeekBarRangedView bar, double minValue, double maxValue) {
            }

            @Override
            public void onChanging(SeekBarRangedView bar, double minValue, double maxValue) {
                // Converts bar positions back to days by dividing by step. A position under one
                // step would round to day 0, so it is raised to 1. Example: with step 3.33, a max
                // of 50 gives day 15.
                startDay = minValue < step ? 1 : (int) Math.round(minValue / step);
                endDay = (int) Math.round(maxValue / step);

                mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", startDay, temp.toString("MMM, yyyy")));
                mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", endDay, temp.toString("MMM, yyyy")));
            }
        });
    }

    private void setupFilter() {
        // Month and year default to today, so the numeric check in submitFilter passes before the
        // pickers are used, although the text fields must still be filled.
        month = DateTime.now().getMonthOfYear();
        year = DateTime.now().getYear();

        LoginResponse.DataBean user = AppUtils.getLoginData();

        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));

        // at the lowest designation level the user is the only representative
        if (user.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(user.getEmployeeName());
            SingleItem item = new SingleItem();
            item.setValue(user.getEmployeeId());
            item.setTitle(user.getEmployeeName());
            representatives.add(item);
            selectedRepresentatives.add(item);
        }

        mButtonProceed.setOnClickListener(this::onProceedClick);
        mEditTextMonth.setOnClickListener(this::onMonthClick);
        mEditTextYear.setOnClickListener(this::onYearClick);
        // Above designation level 1 this opens the hierarchy screen. The field is cleared first,
        // so if that screen returns nothing, the empty field stops submitFilter at the
        // representative check.
        mEditTextRepresentative.setOnClickListener(v -> {
            if (user.getDesignationLevel() == 1) return;
            mEditTextRepresentative.setText("");
            // 789 is the request code that onActivityResult checks for.
            startActivityForResult(new Intent(this, EmployeeDownHierarchy.class), 789);
        });

        AbstractDateTime dtInfo = DateTime.now();
        // The screen opens with the range centred on today.
        setupDateRange(dtInfo.getYear(), dtInfo.getMonthOfYear(), dtInfo.getDayOfMonth());
    }

    private void onProceedClick(View v) {
        submitFilter();
    }

    private void onMonthClick(View v) {
        showMonthPicker();
    }

    private void onYearClick(View v) {
        showYearPicker();
    }

    /**
     * Copies the chosen month's calendar year and end date from the entry's brand and description
     * fields. setupDateRange runs twice: first with the earlier month and day 7, then with the
     * chosen month and day 15. The handles, labels, days and listener left in place are those of
     * the second call.
     */
    private void onMonthSelected(DialogInterface dialog, SingleItem item) {
        mEditTextMonth.setText(item.getTitle());
        // The month's own calendar year replaces the value that was set from the year picker.
        year = item.getBrand();
        endDate = item.getDescription();
        setupDateRange(year, month, 7);
        month = item.getValue();
        setupDateRange(year, month, 15);
    }

    /**
     * Clears the month text so a month must be picked again from the new list. The list is
     * refilled from every fiscal year entry whose label equals the chosen title, and startDate is
     * taken from the first month of that entry.
     */
    private void onYearSelected(DialogInterface dialog, SingleItem item) {
        months.clear();
        mEditTextYear.setText(item.getTitle());
        mEditTextMonth.setText(null);
        year = item.getValue(); // year is inserted here
        selectedYearLabel = item.getTitle();

        for (DataItem v : fiscalYearsResponse.getData()) {
            if (v.getYearLabel().equals(item.getTitle())) {
                startDate = v.getMonths().get(0).getStartDate();
                for (MonthsItem w : v.getMonths()) {
                    SingleItem temp = new SingleItem();
                    temp.setValue(w.getMonth());
                    temp.setTitle(w.getMonthLabel());
                    temp.setBrand(w.getYear());
                    temp.setDescription(w.getEndDate());
                    months.add(temp);
                }
            }
        }
    }

    private void showMonthPicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        // The chosen entry comes back through this listener to onMonthSelected. Until a year has
        // been chosen, months is empty and the dialog gets an empty list.
        dialog.setOnItemSelectedListener((dialog1, item) -> onMonthSelected(dialog1, item));
        dialog.show(months, getString(R.string.choose_month), false);
    }

    private void showYearPicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        // The chosen entry comes back through this listener to onYearSelected.
        dialog.setOnItemSelectedListener((dialog1, item) -> onYearSelected(dialog1, item));
        if (!fiscalYears.isEmpty())
            dialog.show(fiscalYears, getString(R.string.choose_year), false);
        else
            AppUtils.showMessage(this, "No data found for years");
    }

    /**
     * Checks run in this order: month text, year text, representative text, then the numeric month
     * and year. It stops at the first failure, and each field's error is cleared only once that
     * field passes.
     */
    private void submitFilter() {
        // A month title shorter than three characters counts as missing, which includes the empty
        // text left after a new year is picked.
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

        if (month <= 0 || year <= 0) {
            mTextViewError.setVisibility(View.VISIBLE);
            mTextViewError.setText(R.string.month_year_required);
            return;
        }

        // The lists go into the shared SelectionStore rather than into the intent, so
        // VisitDeviation must read them from there.
        SelectionStore.INSTANCE.setSelection(new SelectionState(representatives, null, selectedRepresentatives));

        mTextViewError.setVisibility(View.GONE);
        Intent i = new Intent(this, VisitDeviation.class);
        i.putExtra("Month", month);
        i.putExtra("Year", year);
        i.putExtra("StartDay", startDay);
        i.putExtra("EndDay", endDay);
        // The label pairs the month title shown in the field with the numeric year, joined by a
        // comma.
        i.putExtra("MonthFormatted", mEditTextMonth.getText() + ", " + year);
        startActivity(i);
    }

    /**
     * Reads the employees chosen on EmployeeDownHierarchy from SelectionStore. Any other request,
     * a result other than OK, or a null or empty list leaves the field unchanged, which is empty
     * after the click handler cleared it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == 789) {
            SelectionStore selectionStore = SelectionStore.INSTANCE;
            representatives = selectionStore.getSelection().getRepresentatives();
            selectedRepresentatives = selectionStore.getSelection().getRepresentatives();
            if (representatives == null || representatives.size() == 0 || selectedRepresentatives == null || selectedRepresentatives.size() == 0)
                return;
            List<String> empNamesList = new ArrayList<>();
            for (SingleItem s : representatives)
                empNamesList.add(s.getTitle());
            // Shows every chosen name in the field, joined by ", ".
            mEditTextRepresentative.setText(TextUtils.join(", ", empNamesList));
        }
    }
}
