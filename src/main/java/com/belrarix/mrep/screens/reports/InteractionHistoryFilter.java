/*
 * Collects the filters for an interaction-history report (fiscal year, month, a day range within
 * the month, doctors and representatives) and, once all are valid, opens InteractionHistory with
 * them as extras. Fiscal years come from a JSON string in preferences; choosing one fills the
 * month list, and choosing a month moves the range bar. Doctors come either from the database
 * through DoctorSelector or from DoctorLocationHierarchy, and representatives come from
 * EmployeeDownHierarchy. Both results land in the shared doctors and representatives lists. The
 * year must be picked before the month, since the month list is only built in onYearSelected.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.DoctorLocationHierarchy;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.serialize.DataItem;
import com.belrarix.mrep.serialize.GetFiscalYearsResponse;
import com.belrarix.mrep.serialize.MonthsItem;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.SeekBarRangedView;



import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import bolts.Task;

import selection.SelectionStore;
import selection.SelectionState;

import json.JsonParser;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.DateTime;
import prefs.AppPrefs;

public class InteractionHistoryFilter extends BaseActivity {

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

    @BindView(R.id.edit_text_doctor)
    EditText mEditTextDoctor;

    @BindView(R.id.text_input_layout_doctor)
    TextInputLayout mTextInputLayoutDoctor;

    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;

    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;

    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    private WorkPlan workPlan;
    /**
     * Package-private so DoctorSelector can replace it; it may become null after a
     * doctor-hierarchy result without a list, which proceed() checks.
     */
    ArrayList<SingleItem> doctors = new ArrayList<>();
    /**
     * After a hierarchy result both names point at the same list from SelectionStore; for level-1
     * users both hold just the user.
     */
    private ArrayList<SingleItem> representatives = new ArrayList<>(), selectedRepresentatives = new ArrayList<>();
    private ArrayList<SingleItem> years = new ArrayList<>();

    /**
     * year and month are what proceed() sends; startDay and endDay are the day range kept in step
     * with the range bar's labels.
     */
    private int year, month, startDay, endDay;
    private ArrayList<SingleItem> months = new ArrayList<>();
    /**
     * startDate and endDate are taken from the chosen fiscal year and month; selectedYearLabel
     * keeps the year's title.
     */
    private String selectedYearLabel = "", startDate = "", endDate = "";

    GetFiscalYearsResponse fiscalYears = new GetFiscalYearsResponse();
    /**
     * True while DoctorSelector is fetching, so repeated taps on the doctor field start only one
     * load.
     */
    boolean loadingDoctors;


    // Positions the day range of the bar around the given day of the month.
    private void setDateRange(int year, int month, int day){
        final DateTime date = new DateTime(year, month, day, 0, 0);
        // The bar runs 0..100, so one day is 100/lastDayOfMonth units: for a 30-day month step is
        // about 3.33.
        int lastDayOfMonth = date.dayOfMonth().withMaximumValue().getDayOfMonth();
        final float step = 100f/lastDayOfMonth;
        // The listener is detached while the thumbs are set in code and attached again at the end,
        // so onChanging only follows later moves of the bar.
        mRangeBar.setOnSeekBarRangedChangeListener(null);
        // Day 15 of a 30-day month gives startDay 10 (min 33.3) and, since 15 < 20, endDay 20 (max
        // 66.7). Days up to 10 pin the start to day 1, and days from 20 pin the end to the last
        // day.
        if(date.getDayOfMonth()<=10) {
            mRangeBar.setSelectedMinValue(0F);

            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}",
                    1, date.toString("MMM, yyyy")));
            startDay = 1;
        }
        else {
            mRangeBar.setSelectedMinValue((date.getDayOfMonth()-5)*step);
            mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}",
                    date.getDayOfMonth()-5, date.toString("MMM, yyyy")));
            startDay = date.getDayOfMonth()-5;
        }

        if(date.getDayOfMonth()>=20) {
            mRangeBar.setSelectedMaxValue(100F);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}",
                    lastDayOfMonth, date.toString("MMM, yyyy")));
            endDay = lastDayOfMonth;
        }
        else {
            mRangeBar.setSelectedMaxValue((date.getDayOfMonth()+5)*step);
            mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}",
                    date.getDayOfMonth()+5, date.toString("MMM, yyyy")));
            endDay = date.getDayOfMonth()+5;
        }
        mRangeBar.setOnSeekBarRangedChangeListener(new SeekBarRangedView.OnSeekBarRangedChangeListener() {
            @Override
            public void onChanging(SeekBarRangedView bar, double minValue, double maxValue) {
                // Values below one step map to day 1 so no day 0 is shown; with step 3.33 a min of
                // 33.3 gives day 10 and a max of 100 gives day 30.
                startDay = minValue<step ? 1 : (int) Math.round(minValue/step);
                endDay = (int) Math.round(maxValue/step);
                mTextViewFromDate.setText(MessageFormat.format(getString(R.string.from) + ": {0} {1}",
                        startDay, date.toString("MMM, yyyy")));
                mTextViewToDate.setText(MessageFormat.format(getString(R.string.to) + ": {0} {1}",
                        endDay, date.toString("MMM, yyyy")));
            }

            @Override
            public void onChanged(SeekBarRangedView bar, double minValue, double maxValue) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_interaction_history_filter);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // Optional; when set, its doctor is preselected in setupViews.
        workPlan = (WorkPlan) getIntent().getSerializableExtra("workPlan");

        // The local string shadows the field, hence this.fiscalYears below; an empty string leaves
        // years empty and the year picker shows a message instead.
        String fiscalYears = AppUtils.getPrefs(App.getAppContext()).getString("FiscalYears", "");
        if(!fiscalYears.isEmpty()) {
            this.fiscalYears = new JsonParser().fromJson(fiscalYears, GetFiscalYearsResponse.class);
            for(DataItem fiscalYear : this.fiscalYears.getData()){
                SingleItem item = new SingleItem();
                item.setTitle(fiscalYear.getYearLabel());
                // The year picker reads the value: the calendar year of the fiscal year's first month.
                item.setValue(fiscalYear.getMonths().get(0).getYear());
                years.add(item);
            }
        }

        setupViews();
    }

    private void setupViews(){
        // Month and year start at the current time from AppPrefs, so proceed() passes its month >
        // 0 check even before any pick.
        month = AppPrefs.getCurrentTime().getMonthOfYear();
        year = AppPrefs.getCurrentTime().getYear();

        LoginResponse.DataBean user = AppUtils.getLoginData();
        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));
        // A level-1 user is their own and only representative; the representative field then
        // ignores clicks.
        if(user.getDesignationLevel() == 1){
            mEditTextRepresentative.setText(user.getEmployeeName());
            SingleItem item = new SingleItem();
            item.setValue(user.getEmployeeId());
            item.setTitle(user.getEmployeeName());
            representatives.add(item);
            selectedRepresentatives.add(item);
        }

        mButtonProceed.setOnClickListener(v -> proceed());

        mEditTextMonth.setOnClickListener(v -> showMonthPicker());

        mEditTextYear.setOnClickListener(v -> showYearPicker());

        if(workPlan != null) {
            mEditTextDoctor.setText(workPlan.getDoctorName());
            SingleItem doctor = new SingleItem(workPlan.getDoctorLocationId(), workPlan.getDoctorName());
            doctors.add(doctor);
        }
        // The field is cleared on every tap, even when a load is already running and the tap
        // returns early.
        mEditTextDoctor.setOnClickListener(v -> {
            mEditTextDoctor.setText("");
            // Users above level 1 pick from the local doctor table; level-1 users go through the
            // location hierarchy, whose result arrives in onActivityResult under 790.
            if(AppUtils.getLoginData().getDesignationLevel() > 1) {
                if(loadingDoctors)
                    return;

                loadingDoctors = true;
                mProgressBar.setVisibility(View.VISIBLE);
                new DoctorSelector(InteractionHistoryFilter.this).load();
            }
            else
                startActivityForResult(new Intent(this, DoctorLocationHierarchy.class), 790);
        });

        mEditTextRepresentative.setOnClickListener(v -> {
            if(user.getDesignationLevel() == 1)
                return;

            mEditTextRepresentative.setText("");
            // triState is passed to the hierarchy screen; the chosen people come back through
            // SelectionStore under request 789.
            startActivityForResult(new Intent(this, EmployeeDownHierarchy.class).putExtra("triState", true), 789);
        });

        // The bar first centres on today, using the rules of setDateRange.
        AbstractDateTime date = AppPrefs.getCurrentTime();
        setDateRange(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth());
    }

    /**
     * Inner, non-static class, so every loader is tied to one filter screen. The database read
     * runs on Task, and the result is handled on the UI executor.
     */
    abstract class DoctorLoader {
        /**
         * Runs fetchDoctors off the UI thread, then handleResult on the UI thread, where the
         * screen's views can be touched.
         */
        public void load() {
            Task.callInBackground(DoctorLoader::fetchDoctors).continueWith(this::handleResult, Task.UI_THREAD_EXECUTOR);
        }

        /**
         * Exceptions are logged and turned into a null result rather than a faulted task.
         */
        private static List fetchDoctors() throws Exception {
            try {
                return AppDb.getInstance().doctorDao().getSingleItems();
            }
            catch (Exception e){
                AppUtils.logException(e);
            }
            return null;
        }

        private Object handleResult(Task future) throws Exception {
            // A null result is handed on too; onDoctorsLoaded tells the user and frees the field.
            onDoctorsLoaded((List) future.getResult());
            return null;
        }

        /**
         * Called on the UI thread with the doctor list, or null when the read failed.
         */
        protected abstract void onDoctorsLoaded(List<SingleItem> doctors);
    }

    private void showMonthPicker(){
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onMonthSelected);
        // months is empty until a year has been chosen, since only onYearSelected fills it.
        listPickerDialog.show(months, getString(R.string.choose_month), false);
    }

    private void showYearPicker(){
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener(this::onYearSelected);

        if(!years.isEmpty())
            listPickerDialog.show(years, getString(R.string.choose_year), false);
        else
            AppUtils.showMessage(this, "No data found for years");
    }

    private void onMonthSelected(DialogInterface dialog, SingleItem selectedMonth){
        mEditTextMonth.setText(selectedMonth.getTitle());
        // Each month item carries its own calendar year in brand and its end date in description,
        // so a fiscal year crossing a calendar year sends the right year.
        year = selectedMonth.getBrand();
        endDate = selectedMonth.getDescription();
        // Each setDateRange call overwrites the bar, labels and days, so what stays is the second
        // call, centred on day 15 of the chosen month: days 10 to 20.
        setDateRange(year, month, 7);
        month = selectedMonth.getValue();
        setDateRange(year, month, 15);
    }

    private void onYearSelected(DialogInterface dialog, SingleItem item){
        // The month list and month field are reset, so a month must be picked again for the new
        // year before proceed() passes.
        months.clear();
        mEditTextYear.setText(item.getTitle());
        mEditTextMonth.setText(null);

        // The year's value is the calendar year of its first month; onMonthSelected replaces it
        // with the picked month's own year.
        year = item.getValue();
        selectedYearLabel = item.getTitle();

        // Matches by label; with duplicate labels the months of each match are appended and
        // startDate comes from the last one.
        for(DataItem fiscalYear : fiscalYears.getData()) {
            if (fiscalYear.getYearLabel().equals(item.getTitle())) {
                startDate = fiscalYear.getMonths().get(0).getStartDate();
                for (MonthsItem monthItem : fiscalYear.getMonths()) {
                    SingleItem month = new SingleItem();
                    month.setValue(monthItem.getMonth());
                    month.setTitle(monthItem.getMonthLabel());
                    month.setBrand(monthItem.getYear());
                    month.setDescription(monthItem.getEndDate());
                    months.add(month);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results return before super.onActivityResult is reached.
        if (resultCode != RESULT_OK)
            return;
        if (requestCode == 789) {
            // Both fields take the same list from the shared SelectionStore; a null or empty list
            // leaves the field as the click left it, blank.
            representatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();
            selectedRepresentatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();

            if (representatives == null || representatives.size() == 0 || selectedRepresentatives == null || selectedRepresentatives.size() == 0)
                return;

            List<String> representativeNames = new ArrayList<>();
            for (SingleItem representative : representatives)
                representativeNames.add(representative.getTitle());
            mEditTextRepresentative.setText(TextUtils.join(", ", representativeNames));
        }
        else if(requestCode == 790) {
            // A result without the Doctors extra sets doctors to null; proceed() then treats the
            // doctor as missing.
            doctors = data.getParcelableArrayListExtra("Doctors");
            if (doctors == null || doctors.size() == 0) return;

            List<String> doctorNames = new ArrayList<>();
            for (SingleItem doctor : doctors)
                doctorNames.add(doctor.getTitle());
            mEditTextDoctor.setText(TextUtils.join(", ", doctorNames));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void proceed(){
        // Fields are checked in the order month, year, doctor, representative; the first failure
        // shows its error and stops, and each passed field's error is cleared. A month label
        // shorter than three characters counts as missing.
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
        if(mEditTextDoctor.getText().length() == 0 || doctors == null || doctors.size() == 0) {
            mTextInputLayoutDoctor.setError(getString(R.string.doctor_required));
            return;
        }
        mTextInputLayoutDoctor.setError(null);
        if(mEditTextRepresentative.getText().length() == 0 || representatives == null || representatives.size() == 0) {
            mTextInputLayoutRepresentative.setError(getString(R.string.representative_required));
            return;
        }
        mTextInputLayoutRepresentative.setError(null);
        // month and year start from the current time, so this fails only if a picked item carried
        // a value of zero or less.
        if (month > 0 && year > 0) {
            mTextViewError.setVisibility(View.GONE);
            Intent intent = new Intent(this, InteractionHistory.class);
            intent.putExtra("Month", month);
            intent.putExtra("Year", year);
            intent.putExtra("StartDay", startDay);
            intent.putExtra("EndDay", endDay);
            // Shown on the next screen as the month label, a comma and the year.
            intent.putExtra("MonthFormatted", mEditTextMonth.getText() + ", " + year);
            intent.putExtra("Doctors", doctors);
            // Representatives go through the shared SelectionStore rather than the intent.
            SelectionStore.INSTANCE.setSelection(new SelectionState(representatives, null, selectedRepresentatives));
            startActivity(intent);
        } else {
            mTextViewError.setVisibility(View.VISIBLE);
            mTextViewError.setText(R.string.month_year_required);
        }
    }


}
