/*
 * Lets the user pick a fiscal year, a month in it, a day range in that month, expense statuses and
 * representatives, then opens the expense summary list with those choices. Fiscal years come from
 * a JSON string in shared preferences, and picking a year rebuilds the month list from that year's
 * entry, so a month can be chosen only after a year. startDay and endDay are set by setupDateRange
 * or by dragging the range bar. Representatives return from EmployeeDownHierarchy through the
 * shared SelectionStore, and submitFilter checks each field before storing the selection and
 * starting FrameActivity.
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
import com.google.gson.Gson;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.ResponseExpenseSummary;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.screens.FrameActivity;
import com.belrarix.mrep.serialize.DataItem;
import com.belrarix.mrep.serialize.GetFiscalYearsResponse;
import com.belrarix.mrep.serialize.MonthsItem;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.SeekBarRangedView;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import selection.SelectionState;
import selection.SelectionStore;

public class ExpensesDetailFilter extends BaseActivity {

    /**
     * The views below are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.text_view_month_label)
    TextView mTextViewMonthLabel;

    @BindView(R.id.edit_text_month)
    EditText mEditTextMonth;

    @BindView(R.id.edit_text_year)
    EditText mEditTextYear;

    @BindView(R.id.text_view_from_date)
    TextView mTextViewFromDate;

    @BindView(R.id.text_view_to_date)
    TextView mTextViewToDate;

    @BindView(R.id.range_bar)
    SeekBarRangedView mRangeBar;

    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    @BindView(R.id.text_view_error)
    TextView mTextViewError;

    @BindView(R.id.main_status)
    CardView mainStatus;

    @BindView(R.id.text_input_layout_status_type)
    TextInputLayout textInputLayoutStatusType;

    @BindView(R.id.text_input_layout_month)
    TextInputLayout mTextInputLayoutMonth;

    @BindView(R.id.text_input_layout_year)
    TextInputLayout mTextInputLayoutYear;

    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;

    @BindView(R.id.edit_text_status_type)
    EditText editTextStatusType;

    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;

    /**
     * The three status choices built by loadStatusTypes. The multi-select picker offers these.
     */
    private List<SingleItem> statusItems = new ArrayList<>();
    /**
     * Representatives on offer and those chosen. A level-1 user gets only their own entry in both.
     * Otherwise onActivityResult replaces both with the same list from SelectionStore.
     */
    private ArrayList<SingleItem> representativeItems = new ArrayList<>();
    private ArrayList<SingleItem> selectedRepresentativeItems = new ArrayList<>();
    /**
     * Statuses sent with the report. It starts as all of statusItems and must not be empty for
     * submitFilter to go on.
     */
    private ArrayList<SingleItem> selectedStatusTypes = new ArrayList<>();

    /**
     * Year picker entries. The title is the fiscal year label and the value is the calendar year
     * of that fiscal year's first month.
     */
    private ArrayList<SingleItem> yearItems = new ArrayList<>();
    /**
     * Month picker entries for the selected fiscal year. The list is empty until a year is picked.
     */
    private ArrayList<SingleItem> monthItems = new ArrayList<>();
    /**
     * Calendar month and year used for the report. They start at today's date and are overwritten
     * by month and year picks.
     */
    private int selectedMonth;
    private int selectedYear;
    /**
     * First and last day of the chosen range within the month. Both are 1-based and inclusive, as
     * shown in the from and to labels.
     */
    private int startDay;
    private int endDay;
    private String selectedYearTitle = "";
    private String startDate = "";
    private String endDate = "";
    /**
     * Starts empty and is replaced by the parsed preference. The year picker opens only when
     * yearItems is non-empty, so selecting a year does not reach onYearSelected with this empty
     * default.
     */
    GetFiscalYearsResponse fiscalYears = new GetFiscalYearsResponse();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_plan_detail_filter);
        ButterKnife.bind(this);
        // setup toolbar
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        setTitleSpan(this, getString(R.string.expense_tracking));
        // An empty string means no fiscal years were stored. yearItems then stays empty, and
        // tapping the year field shows a message instead of a picker.
        String fiscalYearString = AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "");
        if (!fiscalYearString.isEmpty()) {
            Gson gson = new Gson();
            fiscalYears = gson.fromJson(fiscalYearString, GetFiscalYearsResponse.class);

            for (DataItem item : fiscalYears.getData()) {
                SingleItem singleItem = new SingleItem();
                singleItem.setTitle(item.getYearLabel());
                // The year picker reads the value: the calendar year of the fiscal year's first month.
                singleItem.setValue(item.getMonths().get(0).getYear());
                yearItems.add(singleItem);
            }
        }

        initViews();
    }

    private void initViews() {
        mainStatus.setVisibility(View.VISIBLE);
        LoginResponse.DataBean loggedInUser = AppUtils.getLoginData();
        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));
        // Designation level 1 fixes the representative to the logged-in employee.
        // onRepresentativeClicked then ignores taps, so this preset cannot be changed.
        if (loggedInUser.getDesignationLevel() == 1){
            mEditTextRepresentative.setText(loggedInUser.getEmployeeName());
            SingleItem singleItem = new SingleItem();
            singleItem.setValue(loggedInUser.getEmployeeId());
            singleItem.setTitle(loggedInUser.getEmployeeName());
            representativeItems.add(singleItem);
            selectedRepresentativeItems.add(singleItem);
        }
        mButtonProceed.setOnClickListener(this::onProceedClicked);
        mEditTextMonth.setOnClickListener(this::onMonthClicked);
        mEditTextYear.setOnClickListener(this::onYearClicked);
        editTextStatusType.setOnClickListener(this::onStatusTypeClicked);
        // The lambda captures loggedInUser so the click handler can check the designation level
        // again.
        mEditTextRepresentative.setOnClickListener(v -> onRepresentativeClicked(loggedInUser, v));
        // setup default settings
        AbstractDateTime currentDate = DateTime.now();
        // Defaults to today, with the range placed around the current day. For example, the 25th
        // of a 31-day month gives the 20th to the 31st.
        selectedMonth = currentDate.getMonthOfYear();
        selectedYear = currentDate.getYear();
        setupDateRange(selectedYear, selectedMonth, currentDate.getDayOfMonth());
        // Order matters: applyStatusTypes copies statusItems, so the statuses must be loaded first
        // or nothing would be preselected.
        loadStatusTypes();
        applyStatusTypes();
    }

    private void onRepresentativeClicked(LoginResponse.DataBean loggedInUser, View v) {
        if (loggedInUser.getDesignationLevel() == 1 ){
            return;
        }
        // The text is cleared before the picker opens. If the picker returns no usable selection,
        // the field stays empty and submitFilter reports that a representative is required.
        mEditTextRepresentative.setText("");
        // Request code 789 is matched in onActivityResult.
        startActivityForResult(new Intent(this, EmployeeDownHierarchy.class).putExtra("triState", true), 789);
    }

    private void onProceedClicked(View v) {
        submitFilter();
    }

    private void onMonthClicked(View v) {
        showMonthPicker();
    }

    private void onYearClicked(View v) {
        showYearPicker();
    }

    private void onMonthSelected(DialogInterface dialogInterface, SingleItem item) {
        mEditTextMonth.setText(item.getTitle());
        // brand holds the calendar year of the chosen month, set in onYearSelected, so a fiscal
        // year that spans two calendar years still gives the right year. description holds the
        // month's end date.
        selectedYear = item.getBrand();
        endDate = item.getDescription();
        setupDateRange(selectedYear, selectedMonth, 7);
        selectedMonth = item.getValue();
        // The last call sets the final state. With day 15 the range runs from day 10 to day 20, so
        // in a 30-day month the thumbs sit at about 33.3 and 66.7.
        setupDateRange(selectedYear, selectedMonth, 15);
    }

    private void onYearSelected(DialogInterface dialogInterface, SingleItem item) {
        // Cleared so that months from a previously chosen year are not mixed in.
        monthItems.clear();
        mEditTextYear.setText(item.getTitle());
        // The old month belonged to the previous year. submitFilter rejects the empty field until
        // a new month is picked.
        mEditTextMonth.setText(null);
        selectedYear = item.getValue();
        selectedYearTitle = item.getTitle();
        for (DataItem dataItem : fiscalYears.getData()) {
            // Fiscal years are matched by label, and every month of each entry with that label is
            // added.
            if (dataItem.getYearLabel().equals(item.getTitle())) {
                startDate = dataItem.getMonths().get(0).getStartDate();
                for (MonthsItem monthsItem : dataItem.getMonths()) {
                    SingleItem singleItem = new SingleItem();
                    singleItem.setValue(monthsItem.getMonth());
                    singleItem.setTitle(monthsItem.getMonthLabel());
                    // Each month item carries the month number as value, its calendar year as
                    // brand and its end date as description, and onMonthSelected reads them back.
                    singleItem.setBrand(monthsItem.getYear());
                    singleItem.setDescription(monthsItem.getEndDate());
                    monthItems.add(singleItem);
                }
            }
        }
    }

    private void showMonthPicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onMonthSelected);
        // Shows whatever monthItems currently holds, which is nothing before a year is picked.
        dialog.show(monthItems, getString(R.string.choose_month), false);
    }

    private void showYearPicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onYearSelected);
        if (!yearItems.isEmpty())
            dialog.show(yearItems, getString(R.string.choose_year), false);
        else
            AppUtils.showMessage(this, "No data found for years");
    }

    /**
     * Places the range bar and the from and to labels around the given day of the given month, and
     * sets startDay and endDay to match. The bar runs from 0 to 100, and each day takes 100
     * divided by the month's length.
     */
    private void setupDateRange(int year, int month, int day) {
        DateTime calculator = new DateTime(year, month, day, 0, 0);
        // Joda's maximum day of month gives the month's length, for example 28 or 29 for February
        // depending on the year.
        final int monthDays = calculator.dayOfMonth().withMaximumValue().getDayOfMonth();
        final float percentPerDay = 100f / monthDays;
        // The previous listener is removed before the thumbs are moved, because it captured the
        // old month's calculator and percentPerDay.
        mRangeBar.setOnSeekBarRangedChangeListener(null);
        // On day 10 or earlier the range starts at day 1 with the thumb at 0. Otherwise it starts
        // five days earlier, so day 15 gives day 10.
        if (calculator.getDayOfMonth() <= 10) {
            mRangeBar.setSelectedMinValue(0);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", 1, calculator.toString("MMM, yyyy")));
            startDay = 1;
        } else {
            mRangeBar.setSelectedMinValue((calculator.getDayOfMonth() - 5) * percentPerDay);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", (calculator.getDayOfMonth() - 5), calculator.toString("MMM, yyyy")));
            startDay = calculator.getDayOfMonth() - 5;
        }
        // From day 20 onward the range runs to the month's last day with the thumb at 100.
        // Otherwise it ends five days later, so day 15 gives day 20.
        if (calculator.getDayOfMonth() >= 20) {
            mRangeBar.setSelectedMaxValue(100);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", monthDays, calculator.toString("MMM, yyyy")));
            endDay = monthDays;
        } else {
            mRangeBar.setSelectedMaxValue((calculator.getDayOfMonth() + 5) * percentPerDay);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", calculator.getDayOfMonth() + 5, calculator.toString("MMM, yyyy")));
            endDay = calculator.getDayOfMonth() + 5;
        }
        mRangeBar.setOnSeekBarRangedChangeListener(new SeekBarRangedView.OnSeekBarRangedChangeListener() {
            @Override
            public void onChanged(SeekBarRangedView view, double minValue, double maxValue) {

            }

            @Override
            public void onChanging(SeekBarRangedView view, double minValue, double maxValue) {
                // Converts bar positions back to days. A minimum below one day's share becomes day
                // 1, and other values are rounded, so in a 30-day month a position of 50 maps to
                // day 15.
                startDay = (minValue < percentPerDay) ? 1 : (int) Math.round(minValue / percentPerDay);
                endDay = (int) Math.round(maxValue / percentPerDay);
                mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}", startDay, calculator.toString("MMM, yyyy")));
                mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}", endDay, calculator.toString("MMM, yyyy")));
            }
        });
    }

    /**
     * Checks the fields in order and stops at the first failure, so only one field error shows at
     * a time. Each check that passes clears its earlier error.
     */
    private void submitFilter() {
        // Fewer than three characters is treated as no month chosen.
        if (mEditTextMonth.getText().length() < 3) {
            mTextInputLayoutMonth.setError(getString(R.string.month_required));
            return;
        } else {
            mTextInputLayoutMonth.setError(null);
        }
        if (mEditTextYear.getText().length() == 0) {
            mTextInputLayoutYear.setError(getString(R.string.year_required));
            return;
        } else {
            mTextInputLayoutYear.setError(null);
        }
        if (mEditTextRepresentative.getText().length() == 0) {
            mTextInputLayoutRepresentative.setError(getString(R.string.representative_required));
            return;
        } else {
            mTextInputLayoutRepresentative.setError(null);
        }
        // validate selected status type.
        if (selectedStatusTypes.size() == 0) {
            textInputLayoutStatusType.setError(getString(R.string.status_type_required));
            return;
        } else {
            textInputLayoutStatusType.setError(null);
        }
        // Only a positive month and year open the report; otherwise the general error is shown.
        // The selection is saved to SelectionStore before the next screen starts.
        if (selectedMonth > 0 && selectedYear > 0) {
            // save states
            SelectionStore.INSTANCE.setSelection(new SelectionState(representativeItems, null, selectedRepresentativeItems));
            // hide error
            mTextViewError.setVisibility(View.GONE);
            // continue with results
            Intent workPlanDetailIntent = new Intent(this, FrameActivity.class);
            // These extras are read by the ReportExpenseList fragment hosted in FrameActivity,
            // which is picked by its tag. The statuses go under the fragment's own key.
            workPlanDetailIntent.putExtra("title", getString(R.string.expense_summary));
            workPlanDetailIntent.putExtra("fragment", ReportExpenseList.Companion.getTAG());
            workPlanDetailIntent.putExtra("isFromReport", true);
            workPlanDetailIntent.putExtra("Month", selectedMonth);
            workPlanDetailIntent.putExtra("Year", selectedYear);
            workPlanDetailIntent.putExtra("StartDay", startDay);
            workPlanDetailIntent.putExtra("EndDay", endDay);
            // The month title, then a comma and space, then the calendar year.
            workPlanDetailIntent.putExtra("MonthFormatted", mEditTextMonth.getText() + ", " + selectedYear);
            workPlanDetailIntent.putExtra(ReportExpenseList.Companion.getKEY_STATUS(), selectedStatusTypes);
            startActivity(workPlanDetailIntent);
        } else {
            mTextViewError.setVisibility(View.VISIBLE);
            mTextViewError.setText(R.string.month_year_required);
        }
    }


    /**
     * Adds the three statuses each time it runs, so it is called only from initViews. A second
     * call would list each status twice.
     */
    public void loadStatusTypes() {
        try {
            statusItems.add(new SingleItem(ResponseExpenseSummary.DataItem.Constant.getSTATUS_APPROVED(), ResponseExpenseSummary.DataItem.Constant.getSTATUS_APPROVED_TEXT()));
            statusItems.add(new SingleItem(ResponseExpenseSummary.DataItem.Constant.getSTATUS_REJECTED(), ResponseExpenseSummary.DataItem.Constant.getSTATUS_REJECTED_TEXT()));
            statusItems.add(new SingleItem(ResponseExpenseSummary.DataItem.Constant.getSTATUS_PENDING(), ResponseExpenseSummary.DataItem.Constant.getSTATUS_PENDING_TEXT()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void showStatusTypePicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemsSelectedListener(this::onStatusTypesSelected);
        // Multi-select over statusItems. The chosen list replaces selectedStatusTypes through
        // onStatusTypesSelected.
        listPickerDialog.showMulti(statusItems, getString(R.string.choose_an_event));
    }

    private void onStatusTypesSelected(DialogInterface dialog, List<SingleItem> items) {
        setSelectedStatusTypes(items);
    }

    private void onStatusTypeClicked(View v) {
        showStatusTypePicker();
    }

    /**
     * Copies into selectedStatusTypes instead of keeping a reference to the given list. An empty
     * selection makes submitFilter refuse to go on.
     */
    private void setSelectedStatusTypes(List<SingleItem> items) {
        selectedStatusTypes.clear();
        selectedStatusTypes.addAll(items);
        editTextStatusType.setText(AppUtils.joinWithSeparator(", ", selectedStatusTypes));
    }

    private void applyStatusTypes() {
        setSelectedStatusTypes(statusItems);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the representative picker started with 789. A cancelled pick leaves the
        // field empty, because it was cleared before launch.
        if (resultCode == RESULT_OK && requestCode == 789) {
            // get saved state
            SelectionState state = SelectionStore.INSTANCE.getSelection();
            // Both fields get the same list object from the store, so a change made through one
            // shows in the other.
            selectedRepresentativeItems = state.getRepresentatives();
            representativeItems = state.getRepresentatives();
            // On a null or empty result the text stays empty, and submitFilter will ask for a
            // representative.
            if (representativeItems == null
                    || representativeItems.size() == 0) {
                return;
            }
            if (selectedRepresentativeItems == null
                    || selectedRepresentativeItems.size() == 0) {
                return;
            }
            List<String> selectedInString = new ArrayList<>();
            for (SingleItem item : representativeItems) {
                selectedInString.add(item.getTitle());
            }
            // Shows the chosen representatives' titles joined with commas.
            mEditTextRepresentative.setText(TextUtils.join(", ", selectedInString));
        }
    }
}
