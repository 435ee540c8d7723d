/*
 * Drives a form for creating a travelling expense claim, and for viewing, approving or rejecting
 * one that was already logged. For a new claim, onViewCreated loads the expense types, the mileage
 * sheet and the working days. Each date pick then fetches grades or towns in the background, and
 * onDataLoaded waits until both grades and fixed expense types exist before onTownDataLoaded
 * builds the fixed-allowance rows and one DateAllowance editor per kept date. Child views post
 * EventBus events with night, daily and outstation counts; these adjust counters held in fields
 * and re-derive the units of the fixed rows. Saving validates the form, applies outskirt
 * deductions, assembles an Expenses.ExpenseData, shows a totals dialog and posts it. For a logged
 * claim the form is locked and filled from the server, and an approval or rejection is posted
 * instead.
 */
package com.belrarix.mrep.screens.latestexpenses;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.allowances.AllowanceSession;
import com.belrarix.mrep.allowances.BaseTownContainer;
import com.belrarix.mrep.allowances.DateAllowance;
import com.belrarix.mrep.allowances.ExpenseAmount;
import com.belrarix.mrep.allowances.FixedAllowanceView;
import com.belrarix.mrep.allowances.OtherExpenses;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AllowancesItem;
import com.belrarix.mrep.deserialize.AppSettingResponse;
import com.belrarix.mrep.deserialize.CallEventDateWiseWorkingResponse;
import com.belrarix.mrep.deserialize.Data;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.deserialize.ResponseExpenseSummary;
import com.belrarix.mrep.deserialize.ResponseExpenseTowns;
import com.belrarix.mrep.deserialize.ResponseExpenseTypes;
import com.belrarix.mrep.deserialize.ResponseLoggedExpense;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.deserialize.TownsItem;
import com.belrarix.mrep.dialogs.DisplayAllowancesDialog;
import com.belrarix.mrep.dialogs.InputRemarksDialog;
import com.belrarix.mrep.events.DailyAllowanceCount;
import com.belrarix.mrep.events.FilePickerEvent;
import com.belrarix.mrep.events.NightsCount;
import com.belrarix.mrep.events.OutStationCount;
import com.belrarix.mrep.events.RefreshEsxpenseList;
import com.belrarix.mrep.model.LogExpenseOutSkirtModel;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.reports.MileageSheet;
import com.belrarix.mrep.screens.reports.MileageSheetFilter;
import com.belrarix.mrep.screens.reports.WorkPlanDetail;
import com.belrarix.mrep.screens.reports.WorkPlanDetailFilter;
import com.belrarix.mrep.serialize.Expenses;
import com.belrarix.mrep.serialize.RequestExpenseAction;
import com.belrarix.mrep.ui.TownView;
import com.belrarix.mrep.util.AmountTracker;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.CalendarDatePicker;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.TownsListUtils;

import bolts.Task;

import dialogs.ListPickerDialog;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;


import selection.SelectionState;
import selection.SelectionStore;

import com.google.gson.Gson;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.base.AbstractInstant;
import org.joda.time.base.BaseDateTime;
import org.joda.time.DateTime;
import org.joda.time.DateTimeFieldType;
import org.joda.time.Days;

/**
 * Several values live in public static fields (distanceLimit, isNotInDefinedCities, numericResult)
 * and in AppConstants, so they outlive one instance of this fragment and are visible to other
 * classes. onViewCreated resets only AppConstants.outSkirtExpenses; the rest keep whatever the
 * last run of getAppSettingData or onSave left.
 */
public class CreateExpenseFragment extends Fragment {
    /**
     * Argument keys read in onCreate. KEY_ID gives masterId, where 0 means a new claim. KEY_STATUS
     * gives the status string compared in isClose. KEY_FROM gives isFrom, which switches the
     * proceed button from saving to approving.
     */
    public static final String KEY_ID = "_Id";
    public static final String KEY_STATUS = "status";
    public static final String KEY_FROM = "isFrom";

    @BindView(R.id.text_input_layout_start_date)
    TextInputLayout textInputLayoutStartDate;
    @BindView(R.id.text_input_layout_end_date)
    TextInputLayout textInputLayoutEndDate;
    @BindView(R.id.type_group)
    RadioGroup typeGroup;
    @BindView(R.id.edit_text_start_date)
    EditText editTextStartDate;
    @BindView(R.id.edit_text_end_date)
    EditText editTextEndDate;


    @BindView(R.id.text_input_layout_expense_type)
    TextInputLayout textInputLayoutExpenseType;

    @BindView(R.id.date_container)
    LinearLayout dateContainer;
    @BindView(R.id.container_stay)
    LinearLayout containerStay;
    @BindView(R.id.container_allowances)
    LinearLayout containerAllowances;
    @BindView(R.id.container_other_expenses)
    LinearLayout containerOtherExpenses;
    @BindView(R.id.main_fixed_layout)
    LinearLayout mainFixedLayout;
    @BindView(R.id.progress_bar_event_types)
    ProgressBar progressBarMileage, progressBarEventTypes;
    @BindView(R.id.working_day_calender)
    ImageView workingDaysImg;
    @BindView(R.id.edit_text_event_type)
    EditText editTextEventType;
    @BindView(R.id.edit_text_event_purpose)
    EditText editTextEventPurpose;
    @BindView(R.id.edit_text_comments)
    EditText editTextComments;
    @BindView(R.id.edit_text_miles)
    EditText editTextMiles;

    @BindView(R.id.text_input_layout_expense_purpose)
    TextInputLayout textInputLayoutExpensePurpose;

    @BindView(R.id.text_input_layout_miles)
    TextInputLayout textInputLayoutMiles;

    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.radio_local)
    RadioButton radioLocal;
    @BindView(R.id.radio_station)
    RadioButton radioStation;
    @BindView(R.id.add_stay)
    Button addStay;
    @BindView(R.id.add_other_expenses)
    Button addOtherExpenses;
    @BindView(R.id.button_proceed)
    AppCompatButton buttonProceed;

    @BindView(R.id.button_reject)
    AppCompatButton buttonReject;

    @BindView(R.id.main_millage)
    CardView mainMillage;
    @BindView(R.id.main_other_container)
    CardView mainOtherContainer;
    @BindView(R.id.mainPurpose)
    CardView mainPurpose;
    @BindView(R.id.view_call_details)
    TextView viewCallDetails;
    @BindView(R.id.working_day_layout)
    CardView working_day_layout;
    private List<String> cities;

    private String status;
    /**
     * Zero while creating a claim. Otherwise it is the id of the logged claim that
     * getLoggedExpense fetches, and it is sent in approval requests and in the RefreshEsxpenseList
     * event after a successful post.
     */
    private int masterId;
    /**
     * Server-format dates (DateUtils.formatDate) written by generateDates, getGrades and
     * updateMainData. For a local claim endDate is set equal to startDate. They are read when
     * building request URLs and the saved ExpenseData.
     */
    private String startDate;
    private String endDate;
    /**
     * Both flags are derived from the grades of the last getGrades response. When a flag is false,
     * filterDateRange drops face-to-face weekend dates (for the weekend flag) or dates without
     * face-to-face contact (for the no-FTF flag).
     */
    private boolean haveAllowedWeekend;

    private boolean haveAllowedNoFTF;
    /**
     * True when the screen was opened for approval. In that mode proceed posts an approval instead
     * of saving, and the working-day calendar icon does nothing.
     */
    private boolean isFrom;


    /**
     * Set by the head-expense picker, or automatically when the types lookup returns exactly one
     * head expense. Its value becomes the claim type in onSave.
     */
    private SingleItem mHeadExpense;
    /**
     * Optional purpose chosen in the purpose picker. onSave sends its value only when one was
     * picked.
     */
    private SingleItem mExpensePurpose;
    public static final String TAG = CreateExpenseFragment.class.getName();

    /**
     * Created lazily by showProgressDialog and reused for every background request, so one dialog
     * instance is shown and dismissed repeatedly.
     */
    private ProgressDialog mProgressDialog;

    /**
     * getExpensesTypes fills these three lists by the category of each lookup row. Head expenses
     * feed the type picker, fixed expenses become allowance rows, and sub expenses become the
     * choices for other-expense rows.
     */
    private List<SingleItem> mHeadExpenses = new ArrayList<>();
    private List<SingleItem> mFixedExpenses = new ArrayList<>();
    private List<SingleItem> mSubExpenses = new ArrayList<>();
    /**
     * Filled by getTowns from the same response, split by isCallTown. Both lists are handed to
     * every DateAllowance, and getAppSettingData checks the first initial town against the
     * exempted-city setting.
     */
    private List<SingleItem> mCallTowns = new ArrayList<>();
    private List<SingleItem> mIntialTowns = new ArrayList<>();
    private List<SingleItem> purposes = new ArrayList<>();

    /**
     * Taken from the grades response only when the start date was the date picked. It is passed to
     * each DateAllowance built in onTownDataLoaded.
     */
    private int lastTownId = 0;
    //Number of dates in the selected date range
    private int mSelectedNumberOfDates = 0;

    /**
     * Fixed-allowance rows currently on screen. Their units are rewritten by the night, daily and
     * outstation events and by setAction, and prepareAllowances reads them on save.
     */
    private List<BaseTownContainer> mFixedAllowances = new ArrayList<BaseTownContainer>();
    /**
     * One editor per kept date, in display order. getLastDateAllowances and checkHaveEmptyTown
     * rely on that order, and prepareTowns numbers towns across the list in the same order.
     */
    private List<DateAllowance> mDateAllowances = new ArrayList<DateAllowance>();
    private List<FixedAllowanceView> mSelectedFixedAllowances = new ArrayList<>();
    /**
     * Every calendar date from start to end, built by generateDates and then trimmed by
     * filterDateRange to the dates the grade response allows.
     */
    private List<DateTime> dateRange = new ArrayList<>();
    private List<OtherExpenses> mOtherExpenses = new ArrayList<OtherExpenses>();

    /**
     * Rows from the mileage report, replaced in place whenever loadMileageData succeeds. Each
     * DateAllowance receives the list when it is created.
     */
    private List<ReportsApiModel.TravellingMileage.ReportData> mMileageSheet = new ArrayList<>();

    private int mTotalNight = 0;
    /**
     * The grade id from the last grades response. A value of 0 makes validateEventType(true)
     * refuse to save.
     */
    private int mGradeId = 0;
    /**
     * Reset by prepareTowns, then increased by calculateTotal for every town allowance and by
     * prepareAllowances for each fixed and other row. It is the total shown in the dialog and
     * tested before upload.
     */
    private double mTotalAmount = 0;
    /**
     * Nights added by NightsCount events, kept per day type: type 1 changes the weekend counter,
     * type 2 the no-FTF counter, and any other type the ordinary counter. The event handler clamps
     * each counter at zero.
     */
    private int addedNights = 0;
    private int addedWeekendNights = 0;
    private int addedNoFTFNights = 0;
    private ResponseExpenseGrades.Grade millageGrade;
    /**
     * Whole days between start and end; 0 for a local claim or a single-day range.
     * onTownDataLoaded removes an in-transit call town when this is 0.
     */
    private int days = 0;
    /**
     * Compared with the picked month in onDateSelection. While it is -1 no month matches, so every
     * pick goes through getGrades.
     */
    private int mLastMonth = -1;

    /**
     * Counts of kept no-FTF and weekend dates, set by filterDateRange. The two lists hold one
     * tagged item per such date, and setAction searches them to classify a day.
     */
    private int mNumberOfWeekend = 0;
    private int mNumberOfNoFTF = 0;
    private List<SingleItem> mNumberOfWeekends = new ArrayList<>();
    private List<SingleItem> mNumberOfNoFTFs = new ArrayList<>();
    /**
     * One tagged item per NightsCount increment. decrementValue removes the items whose tag is the
     * same DateTime object as the event's date.
     */
    private List<SingleItem> listAddedNights = new ArrayList<>();
    /**
     * Default day of month, replaced by setMaxDate from the add-expense setting when that value
     * parses.
     */
    private int mMaxDate = 5;
    /**
     * Event dates from the grades response. getValidEventDate matches each candidate date against
     * these, and a date that matches none is dropped.
     */
    private List<ResponseExpenseGrades.EventDate> mValidDates;
    public static boolean milageSheetValueMissing = false;
    private List<ResponseExpenseGrades.Grade> mGrades;
    /**
     * Kilometre limit read from the OutskirtTownTourPolictyKMs setting and parsed as an int in
     * setAction. An empty value skips the outskirt deductions entirely.
     */
    public static String distanceLimit = "";

    /**
     * Comma-separated town values from the ExemptedCitiesOutskirtPolicy setting. They are
     * compared, ignoring case and without trimming, to the first initial town's value.
     */
    private String LimitedCities = "";
    private List<AppSettingResponse.Data> settingList = new ArrayList<>();
    public static boolean isNotInDefinedCities;
    /**
     * Sent as the action value on upload. getAppSettingData sets it to "3" when the first town is
     * exempt, and onSave's outskirt loop sets "1" or "2".
     */
    public static String numericResult="";
    /**
     * Running daily and outstation counts, seeded from the kept date count in filterDateRange and
     * then moved up or down by the DailyAllowanceCount and OutStationCount events.
     */
    public int mOutStation = 0;
    public int mDaily = 0;
    /**
     * Deduction counters accumulated by setAction, split by daily versus outstation and by
     * ordinary, no-FTF and weekend days. Each is zeroed only when applied to a matching fixed row,
     * so an unapplied count carries into a later save.
     */
    public int minusDaily = 0;
    public int minusOut = 0;
    public int minusNoFTFDaily = 0;
    public int minusNoFTFOut = 0;
    public int minusnoWeekendDaily = 0;
    public int minusnoWeekendOut = 0;
    /**
     * Working-day entries from getWorkingDays. The list is passed to CalendarDatePicker when the
     * picker opens; before the response arrives, the picker gets the empty initial list.
     */
    public List<CallEventDateWiseWorkingResponse.DataItem> workingDays = new ArrayList<>();


    /**
     * Rebuilds the fixed-allowance rows from mFixedExpenses. It skips codes in the given exclusion
     * list and codes without a valid grade. For each remaining grade it can add an ordinary row
     * (day type 0), a weekend row (day type 1, read-only) and a no-FTF row (day type 2,
     * selectable). The grade whose expense id is 18 counts as one unit and gets at most one row:
     * the first of the three that applies.
     */
    private void addFixedAllowances(List<Integer> mSelectedFixedAllowances) {
        // Visibility is set before the null guard, so the section hides as soon as no fixed
        // expense types are known, even if grades have not arrived yet.
        mainFixedLayout.setVisibility(mFixedExpenses == null || mFixedExpenses.size() == 0 ? View.GONE : View.VISIBLE);

        // Both lists must be loaded. onDataLoaded checks the same pair before this path is reached
        // through getTowns and filterDateRange.
        if (mFixedExpenses == null || mGrades == null) return;

        // Old rows are released and their views removed before rebuilding, so repeated date
        // changes do not stack duplicate rows.
        clearFixedAllowances();

        containerAllowances.removeAllViews();

        ResponseExpenseGrades.Grade mGrade;

        for (SingleItem item : mFixedExpenses) {


            mGrade = getGradeBy(mGrades, item.getCode());

            if (haveValue(mSelectedFixedAllowances, item.getCode()))
                continue;


            if (!ResponseExpenseGrades.Grade.isValidGrade(mGrade)) continue;

            boolean noNights = mGrade.getExpenseId() == 18;
            // Ordinary grades use one unit per kept date; expense id 18 uses a single unit
            // whatever the range.
            int units = noNights ? 1 : mSelectedNumberOfDates;

            // The tracker gets the raw quantity before the grade cap below is applied.
            AmountTracker.getInstance().setQuantity(mGrade.getExpenseId(), units);

            //calculated amount tour
            int mAmountNumber = checkMax(mGrade, units).intValue();
            int calculatedUnits = 0;
            if (noNights) {
                // For id 18 the ordinary row gets its one unit only if at least one kept date is
                // neither weekend nor no-FTF. Example: 3 dates that are all weekend give 3 - 3 =
                // 0, so no ordinary row is added.
                calculatedUnits = mAmountNumber > 0 && (mSelectedNumberOfDates - (mNumberOfWeekend + mNumberOfNoFTF)) > 0 ? 1 : 0;
            } else {
                // This can go to zero or below when weekends and no-FTF days use up the capped
                // units; then no ordinary row is added.
                calculatedUnits = (mAmountNumber - (mNumberOfWeekend + mNumberOfNoFTF));
            }

            boolean dailyAllowance = false;
            if (calculatedUnits > 0) {
                // For id 18 a created ordinary row ends the grade's processing, since the weekend
                // and no-FTF branches both require this flag to be false.
                dailyAllowance = noNights;
                FixedAllowanceView fixedAllowanceView = new FixedAllowanceView(getContext(), mGrade.getExpenseId(), calculatedUnits, mGrade, 0);
                fixedAllowanceView.setSelectable(false);
                fixedAllowanceView.setReadOnly(false);
                mFixedAllowances.add(fixedAllowanceView);
                containerAllowances.addView(fixedAllowanceView.getItemView());
            }

            // A weekend row appears only when the range has weekend dates and the grade allows
            // weekend units. For id 18 it takes a single unit and also blocks the no-FTF row.
            if (!dailyAllowance && mNumberOfWeekend > 0) {
                if (mGrade.getWeekEndMaxAllowed() > 0) {
                    int weekDays = mNumberOfWeekend;
                    if (noNights) {
                        weekDays = 1;
                        dailyAllowance = true;
                    }
                    FixedAllowanceView fixedAllowanceView = new FixedAllowanceView(getContext(), mGrade.getExpenseId(), weekDays, mGrade, 1);
                    fixedAllowanceView.setSelectable(false);
                    fixedAllowanceView.setReadOnly(true);
                    mFixedAllowances.add(fixedAllowanceView);
                    containerAllowances.addView(fixedAllowanceView.getItemView());
                }
            }

            // A no-FTF row appears only when the range has such dates and the grade allows no-FTF
            // units. For id 18 its units are 1, otherwise one per no-FTF date.
            if (!dailyAllowance && mNumberOfNoFTF > 0) {
                if (mGrade.getNoFTFMaxAllowed() > 0) {
                    int noFTFDays = noNights ? 1 : mNumberOfNoFTF;
                    FixedAllowanceView fixedAllowanceView = new FixedAllowanceView(getContext(), mGrade.getExpenseId(), noFTFDays, mGrade, 2);
                    fixedAllowanceView.setSelectable(true);
                    fixedAllowanceView.setReadOnly(false);
                    mFixedAllowances.add(fixedAllowanceView);
                    containerAllowances.addView(fixedAllowanceView.getItemView());
                }
            }
        }
    }

    /**
     * Adds one town's allowances into the running summary amounts by expense id: units and amounts
     * accumulate, and the expense type of the last match wins. Every allowance amount goes into
     * mTotalAmount whether or not it matched. Example: two towns, each with one unit of 500 under
     * the daily id, leave that amount at 2 units and 1000. extraAllowance may be null when no
     * grade with code -21 exists.
     */
    private void calculateTotal(Expenses.ExpenseData.TownsData expense, ExpenseAmount dailyAllowance, ExpenseAmount localDailyAllowance, ExpenseAmount extraAllowance) {
        if (expense == null) {
            return;
        }

        List<Expenses.ExpenseData.AllowancesData> allowances = expense.getAllowances();

        if (allowances == null) return;

        for (Expenses.ExpenseData.AllowancesData allowance : allowances) {
            if (allowance.getExpenseId() == dailyAllowance.getId()) {
                dailyAllowance.setUnits(dailyAllowance.getUnits() + allowance.getUnits());
                dailyAllowance.setAmount(dailyAllowance.getAmount() + allowance.getAmount());
                dailyAllowance.setExpenseType(allowance.getExpenseType());
            }

            if (allowance.getExpenseId() == localDailyAllowance.getId()) {
                localDailyAllowance.setUnits(localDailyAllowance.getUnits() + allowance.getUnits());
                localDailyAllowance.setAmount(localDailyAllowance.getAmount() + allowance.getAmount());
                localDailyAllowance.setExpenseType(allowance.getExpenseType());
            }

            if (extraAllowance != null && allowance.getExpenseId() == extraAllowance.getId()) {
                extraAllowance.setUnits(extraAllowance.getUnits() + allowance.getUnits());
                extraAllowance.setAmount(extraAllowance.getAmount() + allowance.getAmount());
                extraAllowance.setExpenseType(allowance.getExpenseType());
            }

            mTotalAmount += allowance.getAmount();
        }
    }

    /**
     * Hides the action buttons when a logged claim can no longer be acted on. A claim is blocked
     * when this month's cut-off day has passed and the claim ended in another month, or when it
     * ended before the first day of the month getAllowedMonths back. Example: cut-off day 5, today
     * 10 March, claim ended 28 February gives the first block. Any parse failure also hides the
     * buttons.
     */
    private void canShow(String masterDate) {
        try {

            // Today with its day of month replaced by the day of the approval cut-off setting, at
            // the start of that day.
            AbstractInstant currentDate = DateTime.now().withField(DateTimeFieldType.dayOfMonth(),
                    DateUtils.parseDate(sync.AppSettings.Companion.getInstance().getMaxDateForApproveExpense()).getDayOfMonth()).withTimeAtStartOfDay();

            DateTime masterDateC = DateUtils.parseDate(masterDate);
            DateTime current = DateTime.now();

            boolean isMaxDateBlock = currentDate.isBefore(current.withTimeAtStartOfDay()) &&
                    (current.getYear() != masterDateC.getYear() || current.getMonthOfYear() != masterDateC.getMonthOfYear());

            // Example: allowed months 1 and today 10 March put the threshold at 1 February, so a
            // claim ending 31 January is blocked.
            boolean isAllowedMonthsBlock = masterDateC.isBefore(
                    (DateTime.now().withTimeAtStartOfDay()).minusMonths(getAllowedMonths()).withField(DateTimeFieldType.dayOfMonth(), 1));

            if ((isMaxDateBlock) || isAllowedMonthsBlock) {
                hideActionButton();
            }
        } catch (Exception e) {
            hideActionButton();
        }
    }

    /**
     * Backs DateAllowance.isBlocked. It scans the entries before the target and returns true as
     * soon as one of them reports validate() true, which this class treats as an entry still
     * missing input. The two equals checks act only when an earlier element equals the target. A
     * target not in the list gives index -1, so the loop does not run and the result is false.
     */
    private boolean checkHaveEmptyTown(DateAllowance targetAllowance) {
        int targetIndex = mDateAllowances.indexOf(targetAllowance);

        DateAllowance lastAllowance = null;

        for (int i = 0; i < targetIndex; i++) {
            DateAllowance singleAllowance = mDateAllowances.get(i);

            if (singleAllowance.equals(targetAllowance) && singleAllowance.hasNoTowns()) {
                if (i == 0) {
                    return false;
                }
            }

            if (singleAllowance.equals(targetAllowance) && singleAllowance.hasNoTowns()) {
                if (lastAllowance != null && !lastAllowance.validate()) {
                    break;
                }
            }

            if (singleAllowance.validate()) {
                return true;
            }

            lastAllowance = singleAllowance;
        }

        return false;
    }

    /**
     * Returns the smaller of the grade maximum and the day count as a Double. Example: maximum 5
     * with 7 days gives 5.0; with 3 days it gives 3.0.
     */
    private Double checkMax(ResponseExpenseGrades.Grade mGrade, int days) {
        if (mGrade.getMaxAllowed() < days) {
            return mGrade.getMaxAllowed();
        }

        return (double) days;
    }

    /**
     * Same rule for a raw maximum: the day count is returned unless it exceeds the maximum.
     * Example: maximum 4.0 with 6 days gives 4.0. A negative day count passes straight through,
     * which is why callers wrap the result in Math.max(..., 0).
     */
    private Double checkMax(double maxAllowed, int days) {
        double daysValue = days;
        return !(maxAllowed < daysValue) ? daysValue : maxAllowed;
    }

    /**
     * Keeps the previous mileage grade when the given one is not valid.
     */
    private void checkMillage(ResponseExpenseGrades.Grade mGrade) {
        if (ResponseExpenseGrades.Grade.isValidGrade(mGrade)) {
            millageGrade = mGrade;
        }
    }

    /**
     * Each editor is released before the list is cleared. Callers remove the views from
     * dateContainer separately.
     */
    private void clearDates() {
        for (DateAllowance allowance : mDateAllowances) {
            allowance.release();
        }

        mDateAllowances.clear();
    }

    /**
     * Releases the fixed rows and empties the list; the views are removed from containerAllowances
     * by the callers.
     */
    private void clearFixedAllowances() {
        for (BaseTownContainer e : mFixedAllowances) {
            e.release();
        }

        mFixedAllowances.clear();
    }

    /**
     * Releases the other-expense rows and empties the list. The views are removed by
     * resetOnDateChange clearing containerOtherExpenses.
     */
    private void clearOtherAllowances() {
        for (BaseTownContainer container : mOtherExpenses) {
            container.release();
        }

        mOtherExpenses.clear();
    }

    /**
     * Undoes a NightsCount. It removes every added-night item whose tag is the same DateTime
     * object as the event date, whatever its type, then subtracts the nights from the counter
     * chosen by type (1 weekend, 2 no-FTF, anything else ordinary) and returns the new value.
     * There is no clamp here; onEvent clamps all counters afterwards.
     */
    private int decrementValue(int currentValue, int type, DateTime date) {
        switch (type) {
            case 1:
                for (Iterator<SingleItem> iterator = listAddedNights.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getTag() == date) {
                        iterator.remove();
                    }
                }
                addedWeekendNights -= currentValue;
                return addedWeekendNights;
            case 2:
                for (Iterator<SingleItem> iterator = listAddedNights.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getTag() == date) {
                        iterator.remove();
                    }
                }
                addedNoFTFNights -= currentValue;
                return addedNoFTFNights;
            default:
                for (Iterator<SingleItem> iterator = listAddedNights.iterator(); iterator.hasNext(); ) {
                    if (iterator.next().getTag() == date) {
                        iterator.remove();
                    }
                }
                addedNights -= currentValue;
                return addedNights;
        }
    }

    /**
     * Trims dateRange to the dates the grades allow and counts weekend and no-FTF days. It then
     * rebuilds the fixed rows through handleGrades. The date count it adjusts must equal the size
     * of dateRange, which generateDates ensures. The two tagged-item lists are appended to and not
     * cleared here.
     */
    private void filterDateRange() {
        addedNights = 0;
        mNumberOfNoFTF = 0;
        mNumberOfWeekend = 0;

        List<DateTime> removeDates = new ArrayList<>();

        for (DateTime date : dateRange) {
            ResponseExpenseGrades.EventDate validDate = getValidEventDate(date);

            // Dates missing from the grade response's event dates are dropped, and so is every
            // date when mValidDates is null, because getValidEventDate returns null then.
            if (validDate == null) {
                removeDates.add(date);
                continue;
            }

            if (!haveAllowedNoFTF && !validDate.hasFaceToFace()) {
                removeDates.add(date);
                continue;
            }

            // A date without face-to-face contact is counted as no-FTF even on a weekend, because
            // that branch is tested first below.
            if (validDate.hasFaceToFace() && validDate.isWeekend() && !haveAllowedWeekend) {
                removeDates.add(date);
                continue;
            }

            if (!validDate.hasFaceToFace()) {
                mNumberOfNoFTF++;
                SingleItem singleItem = new SingleItem();
                singleItem.setTag(date);
                singleItem.setTitle("noFTF");
                singleItem.setSelected(true);
                mNumberOfNoFTFs.add(singleItem);
            } else if (validDate.isWeekend()) {
                mNumberOfWeekend++;
                SingleItem singleItem = new SingleItem();
                singleItem.setTag(date);
                singleItem.setTitle("weekend");
                singleItem.setSelected(true);
                mNumberOfWeekends.add(singleItem);
            }
        }

        // Example: 5 dates where one has no event and one is an allowed weekend leave 4 dates,
        // with mNumberOfWeekend 1. The daily and outstation counters both start from that 4.
        mSelectedNumberOfDates -= removeDates.size();
        //actual out station
        mOutStation = mSelectedNumberOfDates;
        mDaily = mSelectedNumberOfDates;

        dateRange.removeAll(removeDates);

        handleGrades();
    }

    /**
     * Removes sub expenses whose value has no valid grade, looking the value up as a grade code.
     * It hides the add button when none remain, so other expenses can only be added for graded
     * types.
     */
    private void filterSubExpenses() {
        if (mSubExpenses == null) return;

        List<SingleItem> needRemove = new ArrayList<>();

        for (SingleItem singleItem : mSubExpenses) {
            if (!ResponseExpenseGrades.Grade.isValidGrade(getGradeBy(mGrades, singleItem.getValue()))) {
                needRemove.add(singleItem);
            }
        }

        mSubExpenses.removeAll(needRemove);
        addOtherExpenses.setVisibility(mSubExpenses.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Reads the displayed dates into server format and builds the calendar range. A local claim
     * collapses to its start date. Example: 3 to 6 March gives days 3, four dates [3, 4, 5, 6] and
     * mSelectedNumberOfDates 4. The start field must hold a parseable date; getTowns checks for
     * empty fields before calling this.
     */
    private void generateDates() {
        DateTime startDate = DateUtils.parseDisplayDate(editTextStartDate.getText().toString());
        this.startDate = DateUtils.formatDate(startDate);
        DateTime endDate = DateUtils.parseDisplayDate(editTextEndDate.getText().toString());
        this.endDate = this.radioLocal.isChecked() ? this.startDate :
                DateUtils.formatDate(endDate);
        this.days = Days.daysBetween(startDate,
                this.radioLocal.isChecked() ? startDate : endDate).getDays();
        this.mSelectedNumberOfDates = this.radioLocal.isChecked() ? 1 : (startDate.withTimeAtStartOfDay().isEqual(endDate.withTimeAtStartOfDay()) ? 1 : this.days + 1);
        this.dateRange.clear();
        this.dateRange.add(startDate);

        for (int i = 0; i < this.days; i++) {
            this.dateRange.add(startDate.plusDays(i + 1));
        }

        // Local claims have no nights. Otherwise the count is DateUtils.nightsBetween plus one.
        this.mTotalNight = this.radioLocal.isChecked() ? 0 : DateUtils.nightsBetween(startDate,
                endDate) + 1;
    }

    /**
     * Reads the minimum-months setting as an int. An empty or unparseable value gives 1.
     * setDatesRange and canShow use it to set how far back a claim may go.
     */
    public static int getAllowedMonths() {
        try {
            String months = sync.AppSettings.Companion.getInstance().getExpenseMinMonth();
            if (!TextUtils.isEmpty(months)) {
                int i;
                i = Integer.parseInt(months);
                return i;
            } else {
                return 1;
            }
        } catch (Exception ex) {
            return 1;
        }
    }

    /**
     * Reads the outskirt policy from the cached settings JSON and decides whether the first
     * initial town is exempt. It runs only once towns are loaded, so the call in onViewCreated
     * does nothing and the effective call is the one after getTowns. An exempt town sets
     * isNotInDefinedCities false and numericResult "3"; otherwise the flag ends true and setAction
     * applies distance deductions.
     */
    private void getAppSettingData() {
        if (mIntialTowns != null && mIntialTowns.size() > 0) {
            List<AppSettingResponse.Data.AppSetting> appSettingList = new ArrayList<>();
            String SettingJson = AppUtils.getSettingsPreferences(App.getAppContext()).getString("app.settings", "");
            // An empty preference keeps the settingList from an earlier call instead of replacing
            // it.
            if (!SettingJson.isEmpty()) {
                settingList = new Gson().fromJson(
                        SettingJson,
                        new TypeToken<List<AppSettingResponse.Data>>() {
                        }.getType()
                );
            }

            // If several entries are named OutskirtPolicy, the last one wins.
            for (AppSettingResponse.Data data : settingList) {
                if (data.getName().equalsIgnoreCase("OutskirtPolicy")) {
                    appSettingList = data.getAppSetting();
                }
            }

            if (appSettingList.size() > 0) {
                for (AppSettingResponse.Data.AppSetting data : appSettingList) {
                    if (data.getSettingKey().equalsIgnoreCase("ExemptedCitiesOutskirtPolicy")) {
                        LimitedCities = data.getKeyValue();
                    }

                    if (data.getSettingKey().equalsIgnoreCase("OutskirtTownTourPolictyKMs")) {
                        distanceLimit = data.getKeyValue();
                    }
                }

                SingleItem item = new SingleItem();
                if (mIntialTowns != null && mIntialTowns.size() > 0) {
                    item = mIntialTowns.get(0);
                }

                String[] limitedCties = LimitedCities.split(",");

                // Each non-matching entry sets the flag true until a match sets it false and stops
                // the loop, so the final value reflects whether any entry matched.
                for (int i = 0; i < limitedCties.length; i++) {

                    if (limitedCties[i].equalsIgnoreCase(String.valueOf(item.getValue()))) {
                        isNotInDefinedCities = false;
                        numericResult="3";
                        break;
                    } else {
                        isNotInDefinedCities = true;
                    }
                }
            }
        }

    }

    /**
     * Loads the expense type lookup once; later calls return as soon as head expenses exist. It
     * also starts the mileage download. On the UI thread it sorts rows into head, fixed and sub
     * lists and auto-selects a lone head expense. It then calls onDataLoaded, which continues only
     * if grades have also arrived.
     */
    private void getExpensesTypes() {
        if (mHeadExpenses != null && mHeadExpenses.size() > 0)
            return;

        loadMileageData();
        progressBarEventTypes.setVisibility(View.VISIBLE);

        progressBarMileage.setVisibility(View.GONE);
        Task.callInBackground(() -> {

            InternalResponse internalResponse = NetworkAccess.get(
                    ServerUrls.getBaseUrl(App.getAppContext()) + "lookups/type/expense");
            try {
                return (new Gson()).fromJson(internalResponse.getResponse(),
                        ResponseExpenseTypes.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            ResponseExpenseTypes responseExpenseTypes = (ResponseExpenseTypes) task.getResult();

            if (responseExpenseTypes != null) {
                // A non-OK message shows an error and returns before onDataLoaded, so the towns
                // are not requested from this path.
                if (!TextUtils.equals("OK", responseExpenseTypes.getResponse().getMessage())) {
                    AppUtils.showMessage(getContext(), getString(R.string.error_problem_occurred));
                    return null;
                }

                setMaxDate();

                if (responseExpenseTypes.getExpensePurposes() != null && responseExpenseTypes.getExpensePurposes().size() > 0) {
                    purposes.clear();

                    // Purposes are replaced only when the response has some, so an empty list
                    // leaves earlier purposes in place.
                    purposes.addAll(com.annimon.stream.Stream.of(responseExpenseTypes.getExpensePurposes())
                            .map(t -> new SingleItem(t.getValue(), t.getName()))
                            .toList());
                }

                for (ResponseExpenseTypes.ExpenseType response : responseExpenseTypes.getData()) {
                    SingleItem item = new SingleItem(response.getValue(), response.getName());
                    // Rows without an expense type get brand 3. handleOnLocal and handleOnStation
                    // exclude only brands 2 and 1 respectively, so these rows show in both modes.
                    item.setBrand(response.getExpenseType() == null ? 3 : response.getExpenseType());
                    item.setCode(response.getExpenseCode());

                    if (response.getCategory().equalsIgnoreCase("HEAD EXPENSE")) {
                        mHeadExpenses.add(item);
                    } else if (response.getCategory().equalsIgnoreCase("FIXED EXPENSE")) {
                        mFixedExpenses.add(item);
                    } else if (response.getCategory().equalsIgnoreCase("SUB EXPENSE")) {
                        mSubExpenses.add(item);
                    }
                }

                if (mHeadExpenses.size() == 1) {
                    updateHeadExpense(mHeadExpenses.get(0));
                }
            }

            progressBarEventTypes.setVisibility(View.GONE);
            onDataLoaded();

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Linear search by expense code; the first match wins. It returns null for a null list or when
     * nothing matches. Compare getGradeByID, which matches on expense id instead.
     */
    public static ResponseExpenseGrades.Grade getGradeBy(List<ResponseExpenseGrades.Grade> grades, int expenseCode) {
        if (grades == null) {
            return null;
        }

        for (ResponseExpenseGrades.Grade grade : grades) {
            if (grade.getExpenseCode() == expenseCode) {
                return grade;
            }
        }

        return null;
    }

    /**
     * Same search keyed on expense id. prepareAllowances uses it because allowance data carries
     * ids rather than codes.
     */
    public static ResponseExpenseGrades.Grade getGradeByID(List<ResponseExpenseGrades.Grade> grades, int expenseID) {
        if (grades == null) {
            return null;
        }

        for (ResponseExpenseGrades.Grade grade : grades) {
            if (grade.getExpenseId() == expenseID) {
                return grade;
            }
        }

        return null;
    }

    /**
     * Requests the grading for the picked day and the current range, with expense type "O" for
     * outstation or "L" for local. On success it stores grades, grade id, valid event dates and
     * the weekend and no-FTF flags; the last visited town is updated only for start-date picks. On
     * failure the old values stay. onDataLoaded runs in both cases and leads to getTowns.
     */
    private void getGrades(int month, int year, int day, boolean updateLastTown) {
        showProgressDialog();

        String expenseType = radioStation.isChecked() ? "O" : "L";
        // The dates are written to fields before the background task starts, because the URL built
        // there reads these fields.
        this.startDate = DateUtils.formatDate(DateUtils.parseDisplayDate(editTextStartDate.getText().toString()));
        DateTime dateEnd = DateUtils.parseDisplayDate(editTextEndDate.getText().toString());
        this.endDate = this.radioLocal.isChecked() ? this.startDate : DateUtils.formatDate(dateEnd);

        Task.callInBackground(() -> {
            InternalResponse internalResponse = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/grading?employee=" + AppSettings.getCurrentUser().getEmployeeId()
                    + "&month=" + month + "&year=" + year + "&day="
                    + day + "&startDate=" + this.startDate + "&endDate=" + this.endDate + "&expenseType=" + expenseType);

            try {
                return (new Gson()).fromJson(internalResponse.getResponse(),
                        ResponseExpenseGrades.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            dismissDialog();

            ResponseExpenseGrades response =
                    (ResponseExpenseGrades) task.getResult();

            if (response != null) {
                this.mGrades = response.getData();
                this.mGradeId = response.getGradeId();

                if (updateLastTown) {
                    this.lastTownId = response.getLastVisitedTownId();
                }

                this.mValidDates = response.getEventDate();
                this.haveAllowedWeekend = ResponseExpenseGrades.Grade.haveAnyWeekendExpense(this.mGrades);
                this.haveAllowedNoFTF = ResponseExpenseGrades.Grade.haveAnyNoFTFExpense(this.mGrades);
            }

            onDataLoaded();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns the editor just before ref, or null when ref is first or absent. DateAllowance uses
     * it as its parent entry.
     */
    private DateAllowance getLastDateAllowances(DateAllowance ref) {
        int indexOfRef = this.mDateAllowances.indexOf(ref);
        int prevIndex = indexOfRef - 1;

        if (prevIndex > -1) {
            return this.mDateAllowances.get(prevIndex);
        }

        return null;
    }

    /**
     * Returns the newest other-expense row, or null when there are none.
     */
    private OtherExpenses getLastOtherExpense() {
        int index = this.mOtherExpenses.size() - 1;

        if (index > -1) {
            return this.mOtherExpenses.get(index);
        }

        return null;
    }

    /**
     * Fetches a logged claim by masterId and hands it to onLoadLoggedExpense. A non-OK response
     * shows the server message, and a parse or network failure shows a generic error.
     */
    private void getLoggedExpense() {
        showProgressDialog();
        Task.callInBackground(() -> {
            InternalResponse internalResponse = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/get/travelling?masterId=" + this.masterId);

            try {
                return (new Gson()).fromJson(internalResponse.getResponse(),
                        ResponseLoggedExpense.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            dismissDialog();

            ResponseLoggedExpense responseLoggedExpense = (ResponseLoggedExpense) task.getResult();

            if (responseLoggedExpense != null) {
                if (!TextUtils.equals(responseLoggedExpense.getResponse().getMessage(), "OK")) {
                    AppUtils.showMessage(App.getAppContext(), responseLoggedExpense.getResponse().getMessage());
                    return null;
                }

                onLoadLoggedExpense(responseLoggedExpense.getData());
            } else {
                AppUtils.showMessage(App.getAppContext(), getString(R.string.error_occurred));
            }

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Day of month of the add-expense cut-off setting. An empty or unparseable value gives 5.
     * setDatesRange compares today's day with it to choose how far back the start date may go.
     */
    public static int getMinLastMonthDay() {
        try {
            String maxDate = sync.AppSettings.Companion.getInstance().getMaxDateForAddExpense();

            if (!TextUtils.isEmpty(maxDate)) {
                DateTime date = DateUtils.parseDate(maxDate);
                return date.getDayOfMonth();
            }
        } catch (Exception ex) {
            return 5;
        }

        return 5;
    }

    /**
     * Fetches the towns for the picked range, then builds the date editors. With no dates, or an
     * outstation claim without an end date, it zeroes the counters and stops. generateDates runs
     * first and synchronously, because the request URL reads the startDate and endDate fields it
     * sets.
     */
    private void getTowns() {
        boolean isEmptyStartEndDate = TextUtils.isEmpty(editTextStartDate.getText()) && TextUtils.isEmpty(editTextEndDate.getText());
        boolean isEmptyEndDate = radioStation.isChecked() && TextUtils.isEmpty(editTextEndDate.getText());

        if (isEmptyStartEndDate || isEmptyEndDate) {
            mDaily = mSelectedNumberOfDates = mTotalNight = days = 0;
            mOutStation = 0;
            return;
        }

        showProgressDialog();
        generateDates();

        String expenseType = radioStation.isChecked() ? "O" : "L";

        Task.callInBackground(() -> {
            InternalResponse internalResponse =
                    NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/towns?employee=" + AppSettings.getCurrentUser().getEmployeeId()
                            + "&date1=" + startDate + "&date2=" + endDate + "&expenseType=" + expenseType);

            try {
                return (new Gson()).fromJson(internalResponse.getResponse(),
                        ResponseExpenseTowns.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            dismissDialog();

            ResponseExpenseTowns responseExpenseTypes = (ResponseExpenseTowns) task.getResult();

            if (responseExpenseTypes != null) {
                if (!TextUtils.equals("OK", responseExpenseTypes.getResponse().getMessage())) {
                    AppUtils.showMessage(getContext(), getString(R.string.error_problem_occurred));
                    return null;
                }

                mCallTowns.clear();
                mIntialTowns.clear();

                if (responseExpenseTypes.getData() != null) {
                    for (ResponseExpenseTowns.Town town : responseExpenseTypes.getData()) {
                        // brand holds the number of same-day visits for the town.
                        SingleItem singleItem = new SingleItem(town.getTownId(), town.getTownName(), town.isBaseTown());
                        singleItem.setBrand(town.getSameDayVisits());

                        if (town.isCallTown()) {
                            mCallTowns.add(singleItem);
                        } else {
                            mIntialTowns.add(singleItem);
                        }
                    }
                }

                // The date editors are built before the outskirt settings are read. Both are in
                // place before onSave calls setAction.
                onTownDataLoaded();
                getAppSettingData();
            }

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Finds the event date whose meeting date equals the given date at the start of the day. Any
     * exception, including a null mValidDates before grades load, is caught and gives null.
     */
    private ResponseExpenseGrades.EventDate getValidEventDate(DateTime date) {
        try {

            for (ResponseExpenseGrades.EventDate eventDate : mValidDates) {
                if (DateUtils.parseDate(eventDate.getMeetingDate()).equals(date.withTimeAtStartOfDay()))
                    return eventDate;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Both branches rebuild the fixed rows, each with its own exclusion list.
     */
    private void handleGrades() {
        if (radioLocal.isChecked()) {
            handleOnLocal();
        } else {
            handleOnStation();
        }
    }

    /**
     * For local claims it excludes codes 4, 12 and -21, which onSave totals from town allowances
     * instead, plus fixed expenses whose brand is 2.
     */
    private void handleOnLocal() {
        List<Integer> selectedFixedAllowances = new ArrayList<>();
        selectedFixedAllowances.add(4);
        selectedFixedAllowances.add(12);
        selectedFixedAllowances.add(-21);
        selectedFixedAllowances.addAll(com.annimon.stream.Stream.of(mFixedExpenses)
                .filter(t -> t.getBrand() != null && t.getBrand() == 2)
                .map(t -> t.getValue())
                .toList());
        addFixedAllowances(selectedFixedAllowances);
    }

    /**
     * For outstation claims it excludes the same three codes plus fixed expenses whose brand is 1.
     */
    private void handleOnStation() {
        List<Integer> selectedFixedAllowances = new ArrayList<>();
        selectedFixedAllowances.add(4);
        selectedFixedAllowances.add(12);
        selectedFixedAllowances.add(-21);
        selectedFixedAllowances.addAll(com.annimon.stream.Stream.of(mFixedExpenses)
                .filter(t -> t.getBrand() != null && t.getBrand() == 1)
                .map(t -> t.getValue())
                .toList());
        addFixedAllowances(selectedFixedAllowances);
    }

    /**
     * True if any other-expense row reports validate() true, meaning it still lacks input. This
     * blocks adding another row and, through validateOtherAllowances, blocks saving.
     */
    private boolean haveOtherEmpty() {
        for (OtherExpenses allowances : mOtherExpenses) {

            if (allowances.validate()) {
                return true;
            }
        }

        return false;
    }

    private boolean haveOtherExpense(SingleItem item) {
        for (OtherExpenses allowances : mOtherExpenses) {

            if (allowances.getExpenseValue() == item.getValue()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Used by canShow when a logged claim is past its action window.
     */
    private void hideActionButton() {
        buttonProceed.setVisibility(View.GONE);
        viewCallDetails.setVisibility(View.GONE);
        buttonReject.setVisibility(View.GONE);
    }

    /**
     * Records a NightsCount addition. It adds the nights to the counter chosen by type, clamping
     * the weekend and no-FTF counters at zero for negative input, and appends an item tagged with
     * the date so decrementValue can remove it. It returns the updated counter.
     */
    private int incrementValue(int incValue, int type, DateTime date) {
        switch (type) {
            case 1: {
                addedWeekendNights += incValue;
                if (addedWeekendNights < 0) {
                    addedWeekendNights = 0;
                }
                SingleItem singleItem = new SingleItem();
                singleItem.setTag(date);
                singleItem.setSelected(true);
                singleItem.setTitle("nightWeekend");
                listAddedNights.add(singleItem);
                return addedWeekendNights;
            }
            case 2: {
                addedNoFTFNights += incValue;
                if (addedNoFTFNights < 0) {
                    addedNoFTFNights = 0;
                }
                SingleItem singleItem = new SingleItem();
                singleItem.setTag(date);
                singleItem.setSelected(true);
                singleItem.setTitle("nightFTF");
                listAddedNights.add(singleItem);
                return addedNoFTFNights;
            }
            default: {
                SingleItem singleItem = new SingleItem();
                singleItem.setTag(date);
                singleItem.setSelected(true);
                singleItem.setTitle("night");
                listAddedNights.add(singleItem);
                addedNights += incValue;
                return addedNights;

            }

        }

    }

    /**
     * True if at least one sub expense has a valid grade. onAddOtherAllowances refuses to add a
     * row otherwise.
     */
    private boolean isAllowedOtherExpense() {
        for (SingleItem item : mSubExpenses) {
            if (ResponseExpenseGrades.Grade.isValidGrade(getGradeBy(mGrades, item.getValue()))) {
                return true;
            }
        }

        return false;
    }

    private boolean isClose() {
        return TextUtils
                .equals(this.status, ResponseExpenseSummary.DataItem.Constant.getSTATUS_APPROVED());
    }

    /**
     * Compares a 1-based month with the start date's month. Callers add one to the 0-based month
     * of DatePicker and Date.getMonth. A start date that fails to parse is treated as the same
     * month.
     */
    private boolean isSameMonth(int month) {
        try {
            DateTime startDate = DateUtils.parseDisplayDate(editTextStartDate.getText().toString());
            return startDate.getMonthOfYear() == month;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return true;
    }

    /**
     * Downloads the current employee's mileage report into mMileageSheet. A non-OK message is
     * shown as a toast and leaves the list unchanged, and parse errors are logged. When the error
     * is a session message, the progress bar is left for checkSessionMessage to deal with.
     */
    private void loadMileageData() {
        progressBarMileage.setVisibility(View.VISIBLE);
        new ApiRequest(getContext(), true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                CreateExpenseFragment.this.progressBarMileage.setVisibility(View.GONE);
                try {
                    AppUtils.log("Millage Sheet JSON: " + response);
                    ReportsApiModel.TravellingMileage mileage = new Gson().fromJson(response, ReportsApiModel.TravellingMileage.class);

                    if (!TextUtils.equals(mileage.getResponse().getMessage(), "OK")) {
                        Toast.makeText(CreateExpenseFragment.this.getContext(), mileage.getResponse().getMessage(), Toast.LENGTH_LONG)
                                .show();
                        return;
                    }

                    CreateExpenseFragment.this.mMileageSheet.clear();
                    CreateExpenseFragment.this.mMileageSheet.addAll(mileage.getData());
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            @Override
            protected void onError(String error) {
                if (!NetworkAccess.checkSessionMessage(CreateExpenseFragment.this.getContext(), error)) {
                    CreateExpenseFragment.this.progressBarMileage.setVisibility(View.GONE);
                }
            }
        }.execute(ServerUrls.getBaseUrl(App.getAppContext()) + "reports/mileage?employee=" + AppUtils.getLoginData().getEmployeeId(), "DayWiseCalls");
    }

    /**
     * Disables every editable input for a logged claim. Removing the radio group listener here
     * stops updateMainData's setChecked call from triggering onLocalSelection or onStationView,
     * which would clear the date fields.
     */
    private void lockEveryThing() {
        editTextEventType.setEnabled(false);
        radioLocal.setEnabled(false);
        radioStation.setEnabled(false);
        typeGroup.setOnCheckedChangeListener(null);
        editTextComments.setEnabled(false);
        editTextStartDate.setEnabled(false);
        editTextEndDate.setEnabled(false);
        editTextEventPurpose.setEnabled(false);
    }

    /**
     * Posts an approve or reject request in the background and passes the parsed reply to
     * onResponse. Any exception gives null, which onResponse reports as a generic error.
     */
    private void onActionManager(RequestExpenseAction action) {
        showProgressDialog();
        Task.callInBackground(() -> {
            try {
                String url = ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/approval";
                InternalResponse internalResponse = NetworkAccess.postData(App.getAppContext(), url,
                        new Gson().toJson(action, RequestExpenseAction.class));
                return new Gson().fromJson(internalResponse.getResponse(), Response.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            dismissDialog();
            onResponse((Response) task.getResult(), action.getMasterId());
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Adds an editable other-expense row. It is refused when no sub expense is graded, and it
     * silently does nothing while any existing row is incomplete. The previous newest row becomes
     * read-only.
     */
    private void onAddOtherAllowances() {
        if (!isAllowedOtherExpense()) {
            AppUtils.showMessage(getContext(), getString(R.string.you_are_not_allowed));
            return;
        }

        if (haveOtherEmpty()) return;

        OtherExpenses lastOtherExpense = getLastOtherExpense();

        // Only the newest entry stays editable
        if (lastOtherExpense != null) {
            lastOtherExpense.setReadOnly(true);
        }

        // Removing a row releases it, drops its view and list entry, updates the section
        // visibility and makes the new newest row editable again, keeping exactly one row
        // editable.
        OtherExpenses otherExpenses = new OtherExpenses(this, mSubExpenses) {
            @Override
            protected void onRemove(OtherExpenses expenses) {
                expenses.release();
                CreateExpenseFragment.this.containerOtherExpenses.removeView(expenses.getRootView());
                CreateExpenseFragment.this.mOtherExpenses.remove(expenses);
                CreateExpenseFragment.this.handelOtherExpenseVisibility();

                OtherExpenses lastExpense = CreateExpenseFragment.this.getLastOtherExpense();

                if (lastExpense != null) {
                    lastExpense.setReadOnly(false);
                }
            }

            @Override
            public ResponseExpenseGrades.Grade getGradeForValue(int code) {
                return CreateExpenseFragment.getGradeBy(CreateExpenseFragment.this.mGrades, code);
            }
        };

        // Only the first row shows the separator line.
        otherExpenses.setLineVisible(mOtherExpenses.size() == 0);
        containerOtherExpenses.addView(otherExpenses.getRootView());
        mOtherExpenses.add(otherExpenses);
        handelOtherExpenseVisibility();
    }

    /**
     * Gate called after both the types load and the grades load. Whichever finishes second finds
     * both present and triggers the sub-expense filter and the towns request. Since getGrades
     * always calls it, every grades reply refetches the towns.
     */
    private void onDataLoaded() {
        if (mGrades != null && mFixedExpenses.size() != 0) {
            filterSubExpenses();
            getTowns();
        }
    }

    /**
     * Clears the other-expense rows and counters, then refreshes data: the same month reuses
     * loaded grades and only fetches towns, while any other month fetches grades first. updateDays
     * runs immediately after the reset, so the existing fixed rows drop to 0 units until the
     * asynchronous reload rebuilds them.
     */
    private void onDateSelection(int month, int year, int day, boolean isStartDate) {
        resetOnDateChange();

        if (mLastMonth == month) {
            getTowns();
        } else {
            getGrades(month, year, day, isStartDate);
        }

        updateDays();
    }

    /**
     * Order matters. canShow may hide the buttons, lockEveryThing removes the radio listener
     * before updateMainData sets the radio, and updateTowns reads that radio state.
     */
    private void onLoadLoggedExpense(Data data) {
        canShow(data.getEndDate());
        lockEveryThing();
        updateMainData(data);

        // A zero-valued placeholder allowance with expense id 4 is passed to every date editor.
        AllowancesItem allowancesItem = new AllowancesItem();
        allowancesItem.setExpenseId(4);
        Double zero = 0.0;
        allowancesItem.setUnits(zero);
        allowancesItem.setAmount(zero);

        updateTowns(data, allowancesItem, radioLocal.isChecked());
        updateAllowances(data, allowancesItem);
    }

    private void onLocalSelection() {
        resetData();
        onLocalView();
    }

    /**
     * Local claims use only the start date, so the end field is hidden and the existing date
     * editors are discarded.
     */
    private void onLocalView() {
        textInputLayoutEndDate.setVisibility(View.GONE);
        textInputLayoutStartDate.setHint(getString(R.string.select_date_small));
        clearDates();
        dateContainer.removeAllViews();
    }

    /**
     * Asks for rejection remarks; the rejection is posted only after the dialog's listener returns
     * them.
     */
    private void onReject() {
        InputRemarksDialog dialog = new InputRemarksDialog(getContext(), getString(R.string.rejected_notes), false);
        dialog.setListener((remarksDialog, remarks) ->
                onActionManager(prepareRequest(RequestExpenseAction.Companion.getACTION_REJECTED(), remarks)));
        dialog.show();
    }

    /**
     * An OK reply posts RefreshEsxpenseList with masterId, shows a success message and finishes
     * the activity. Otherwise it shows the server message, or a generic error when there was no
     * reply. The type argument is not read.
     */
    private void onResponse(Response response, int type) {
        if (response != null && TextUtils.equals(response.getMessage(), "OK")) {
            EventBus.getDefault().post(new RefreshEsxpenseList(masterId));
            AppUtils.showMessage(getContext(), getString(R.string.expense_saved_successfully));

            getActivity().finish();
        } else {
            if (response == null) {
                AppUtils.showMessage(getContext(), getString(R.string.error_occurred));
            } else {
                AppUtils.showMessage(getContext(), response.getMessage());
            }
        }

    }

    /**
     * The checks short-circuit in order, so only the first failure is reported. setAction then
     * adjusts the fixed rows' units before prepareAllowances reads them. prepareTowns must run
     * before prepareAllowances, because it resets mTotalAmount and prepareAllowances adds to it.
     */
    private void onSave() {
        if (validateEventType(true) && validateDates() && validateTowns() && validateOtherAllowances()) {
            setAction();

            List<ExpenseAmount> amounts = new ArrayList<>();
            // The summary list starts with the amounts for codes 4 and 12, which calculateTotal
            // fills from town allowances. prepareAllowances later appends one entry per fixed and
            // other row that has a grade.
            ExpenseAmount dailyAllowance = new ExpenseAmount(getGradeBy(mGrades, 4), 4);
            amounts.add(dailyAllowance);
            ExpenseAmount localDailyAllowance = new ExpenseAmount(getGradeBy(mGrades, 12), 12);
            amounts.add(localDailyAllowance);

            // The code -21 amount is included, and marked additional, only when such a grade
            // exists.
            ResponseExpenseGrades.Grade extraGrade = getGradeBy(mGrades, -21);
            ExpenseAmount extraAllowance = null;

            if (extraGrade != null) {
                extraAllowance = new ExpenseAmount(extraGrade, extraGrade.getExpenseId());
                extraAllowance.setAdditional(true);
                amounts.add(extraAllowance);
            }

            LoginResponse.DataBean user = AppSettings.getCurrentUser();
            Expenses.ExpenseData expenseData = new Expenses.ExpenseData();

            if (mExpensePurpose != null) {
                expenseData.setExpensePurposeId(mExpensePurpose.getValue());
            }

            expenseData.setCommments(editTextComments.getText().toString());
            expenseData.setCoverage(radioStation.isChecked() ? "OUTSTATION" : "LOCAL");
            expenseData.setEmployeeId(user.getEmployeeId());
            expenseData.setDeviceId(AppUtils.getDeviceId(App.getAppContext()));
            expenseData.setStartDate(startDate);
            // Uses the end date only while the end field is visible, so a local claim sends its
            // start date twice.
            expenseData.setEndDate(textInputLayoutEndDate.getVisibility() == View.VISIBLE ? endDate : startDate);
            expenseData.setGradeId(mGradeId);
            expenseData.setType(mHeadExpense.getValue());
            expenseData.setTowns(prepareTowns(dailyAllowance, localDailyAllowance, extraAllowance));
            expenseData.setAllowances(prepareAllowances(amounts));
            expenseData.setDatewiseAction(AppConstants.outSkirtExpenses);

            // Any outskirt day marks the whole expense as outskirt
            for (LogExpenseOutSkirtModel model : AppConstants.outSkirtExpenses) {
                if (model.isOutSkirt()) {
                    AppConstants.outskirt = true;
                    numericResult = "1";
                    AppConstants.outskirtApplied = true;
                    break;
                }

                AppConstants.outskirt = false;
                numericResult = "2";
                AppConstants.outskirtApplied = false;
            }

            showAllowancesDialog(amounts, expenseData);
        }
    }

    /**
     * Switching to outstation clears the dates and the fixed rows like the local switch, but shows
     * the end-date field.
     */
    private void onStationView() {
        resetData();
        textInputLayoutEndDate.setVisibility(View.VISIBLE);
        textInputLayoutStartDate.setHint(getString(R.string.start_date_hint));
        clearDates();
        dateContainer.removeAllViews();
    }

    /**
     * Runs after towns load. It trims and counts dates and rebuilds the fixed rows, then creates
     * one DateAllowance per kept date. A local or single-day claim first drops an in-transit call
     * town. If no date survives, it shows a non-working-days error and leaves the editors empty.
     */
    private void onTownDataLoaded() {
        filterDateRange();

        if (radioLocal.isChecked() || days == 0) {
            removeIntransit();
        }

        clearDates();
        dateContainer.removeAllViews();

        int size = dateRange.size();

        if (size == 0) {
            AppUtils.showMessage(getContext(), getString(R.string.error_non_working_days));
            return;
        }

        for (int i = 0; i < size; i++) {
            DateTime date = dateRange.get(i);
            ResponseExpenseGrades.EventDate validEventDate = getValidEventDate(date);

            // With several dates, a date lacking an event is skipped. A single such date stops
            // with the error instead.
            if (size > 1 && validEventDate == null) {
                continue;
            }

            if (validEventDate == null) {
                AppUtils.showMessage(getContext(), getString(R.string.error_non_working_days));
                return;
            }

            DateAllowance dateAllowance = new DateAllowance(this, date, mGrades, mCallTowns, mIntialTowns,
                    radioLocal.isChecked(), validEventDate, lastTownId, true) {
                @Override
                public boolean isBlocked(DateAllowance allowance) {
                    return CreateExpenseFragment.this.checkHaveEmptyTown(allowance);
                }

                @Override
                public DateAllowance getParentAllowance() {
                    return CreateExpenseFragment.this.getLastDateAllowances(this);
                }
            };

            // Only the first editor is editable, every editor but the first can be removed, and
            // only the last offers copy. The same-day flag is set only when the range has a single
            // date.
            dateAllowance.setMileageData(mMileageSheet);
            dateAllowance.setAllowRemove(i != 0);
            dateAllowance.setAllowEdit(i == 0);
            dateAllowance.setSameDayFlag(size == 1);
            dateAllowance.setAllowCopy(i == size - 1);
            dateAllowance.setSelectedDate(date);
            mDateAllowances.add(dateAllowance);
            dateContainer.addView(dateAllowance.getRootView());
        }
    }

    /**
     * Converts the fixed rows and other-expense rows into allowance data. Fixed rows with a zero
     * amount are left out, while every other-expense row is sent. Each row whose expense id has a
     * grade also adds an entry to the summary amounts, and every included amount is added to
     * mTotalAmount. Every entry in mFixedAllowances is a FixedAllowanceView, so the cast holds.
     */
    private List<Expenses.ExpenseData.AllowancesData> prepareAllowances(List<ExpenseAmount> amounts) {
        List<Expenses.ExpenseData.AllowancesData> allowancesData = new ArrayList<>();

        for (BaseTownContainer container : mFixedAllowances) {
            Expenses.ExpenseData.AllowancesData data = ((FixedAllowanceView) container).toAllowancesData();

            if (data.getAmount() != 0.0) {
                allowancesData.add(data);

                ResponseExpenseGrades.Grade grade = getGradeByID(mGrades, data.getExpenseId());

                if (grade != null) {
                    ExpenseAmount amount = new ExpenseAmount(grade, data.getExpenseId());
                    amount.setAmount(data.getAmount());
                    amount.setUnits(data.getUnits());
                    amount.setExpenseType(data.getExpenseType());
                    amounts.add(amount);
                }

                mTotalAmount += data.getAmount();
            }
        }

        for (OtherExpenses otherExpenses : mOtherExpenses) {
            Expenses.ExpenseData.AllowancesData data = otherExpenses.toExpenseData();
            allowancesData.add(data);

            ResponseExpenseGrades.Grade grade = getGradeByID(mGrades, data.getExpenseId());

            if (grade != null) {
                ExpenseAmount amount = new ExpenseAmount(grade, data.getExpenseId());
                amount.setAmount(data.getAmount());
                amount.setUnits(data.getUnits());
                amount.setExpenseType(data.getExpenseType());
                amounts.add(amount);
            }

            mTotalAmount += data.getAmount();
        }

        return allowancesData;
    }

    /**
     * Collects towns from every date editor in display order and numbers them with one running
     * selection index across all dates. Example: two towns on the first day and one on the second
     * get indexes 0, 1 and 2. It also feeds each town into calculateTotal after zeroing
     * mTotalAmount.
     */
    private List<Expenses.ExpenseData.TownsData> prepareTowns(ExpenseAmount dailyAllowance, ExpenseAmount localDailyAllowance, ExpenseAmount extraAllowance) {
        mTotalAmount = 0.0;

        List<Expenses.ExpenseData.TownsData> towns = new ArrayList<>();
        int selectionIndex = 0;

        for (DateAllowance allowance : mDateAllowances) {
            List<Expenses.ExpenseData.TownsData> dateTowns = allowance.collectTowns();

            for (int i = 0; i < dateTowns.size(); i++) {
                Expenses.ExpenseData.TownsData town = dateTowns.get(i);
                town.setSelectionIndex(selectionIndex);
                towns.add(town);
                calculateTotal(town, dailyAllowance, localDailyAllowance, extraAllowance);
                selectionIndex++;
            }
        }

        return towns;
    }

    /**
     * Groups a logged claim's towns by arrival date, keeping the order in which dates first
     * appear. A town without an arrival date starts a list under the null key; later towns without
     * a date are not added.
     */
    private LinkedHashMap<String, List<TownsItem>> prepareTownsDateWise(Data data) {
        LinkedHashMap<String, List<TownsItem>> townsDateWise = new LinkedHashMap<>();

        for (TownsItem town : data.getTowns()) {
            if (townsDateWise.get(town.getArrivalDate()) == null) {
                List<TownsItem> towns = new ArrayList<>();
                towns.add(town);
                townsDateWise.put(town.getArrivalDate(), towns);
            } else if (town.getArrivalDate() != null) {
                townsDateWise.get(town.getArrivalDate()).add(town);
            }
        }

        return townsDateWise;
    }

    /**
     * Removes only the first call town that has an overnight destination. The break ends the loop
     * right after the removal, so the iterator is not advanced over the changed list.
     */
    private void removeIntransit() {
        for (SingleItem item : mCallTowns) {
            if (ResponseExpenseTowns.Town.Companion.haveOverNightDestination(item)) {
                mCallTowns.remove(item);
                break;
            }
        }
    }

    /**
     * Removes the first sub expense with the given value and stops, for the same iterator reason.
     */
    private void removeSubExpense(int value) {
        for (SingleItem item : mSubExpenses) {
            if (item.getValue() == value) {
                mSubExpenses.remove(item);
                break;
            }
        }
    }

    /**
     * Full reset used when switching between local and outstation: fixed rows, both date texts and
     * then the per-date state.
     */
    private void resetData() {
        mSelectedFixedAllowances.clear();
        clearFixedAllowances();
        containerAllowances.removeAllViews();
        editTextStartDate.getText().clear();
        editTextEndDate.getText().clear();
        resetOnDateChange();
    }

    /**
     * Zeroes the date-derived counters and drops the stay and other-expense rows. The date editors
     * themselves are rebuilt later by onTownDataLoaded.
     */
    private void resetOnDateChange() {
        mSelectedNumberOfDates = 0;
        mDaily = 0;
        mOutStation = 0;
        mTotalNight = 0;
        containerStay.removeAllViews();
        containerOtherExpenses.removeAllViews();
        clearOtherAllowances();
    }

    /**
     * Applies outskirt deductions before saving. It runs only when a distance limit is set, the
     * claim is outstation and the first town is not exempt; a limit of 0 also skips it. The first
     * pass counts days beyond or within the limit per day type into the minus counters. The second
     * pass lowers the units of the fixed rows with expense value 2 (the rows DailyAllowanceCount
     * adjusts) and 3 (the rows OutStationCount adjusts).
     */
    private void setAction() {
        new ArrayList<>();

        if (!distanceLimit.isEmpty() && !radioLocal.isChecked() && isNotInDefinedCities) {
            int limit = Integer.parseInt(distanceLimit);

            if (limit != 0) {
                // Count the days travelled beyond or within the outskirt distance limit
                for (int index = 0; index < mDateAllowances.size(); index++) {
                    DateAllowance allowance = mDateAllowances.get(index);
                    int distance = 0;
                    int stays = 0;

                    // Finds the range entry that is the same DateTime object as the editor's
                    // selected date; other dates are skipped.
                    for (DateTime date : dateRange) {
                        if (date != allowance.getSelectedDate()) {
                            continue;
                        }

                        // Miles add up over every town of the day, while stays keeps the
                        // night-stay count of the last town only.
                        for (TownView townView : allowance.getTowns()) {
                            stays = townView.getNightStays().size();
                            distance += townView.getMiles();
                        }

                        // Beyond the limit, a weekend or no-FTF day found in its tagged list adds
                        // one to its daily counter unless it has stays. An ordinary day adds to
                        // minusDaily, and with stays also to minusOut. Example: an ordinary day of
                        // 120 miles against a limit of 100 with no stays raises minusDaily by 1.
                        if (distance > limit) {
                            if (allowance.getDayType() == 2 && mNumberOfNoFTF > 0 && minusNoFTFDaily <= mNumberOfNoFTF) {
                                boolean found = false;

                                for (SingleItem item : mNumberOfNoFTFs) {
                                    if (item.getTag() == date) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (found) {
                                    minusNoFTFDaily++;

                                    if (stays > 0) {
                                        minusNoFTFDaily--;
                                    }

                                    break;
                                }
                            }

                            if (allowance.getDayType() == 1 && mNumberOfWeekend > 0 && minusnoWeekendDaily <= mNumberOfWeekend) {
                                boolean found = false;

                                for (SingleItem item : mNumberOfWeekends) {
                                    if (item.getTag() == date) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (found) {
                                    minusnoWeekendDaily++;

                                    if (stays > 0) {
                                        minusnoWeekendDaily--;
                                    }

                                    break;
                                }
                            }

                            if (allowance.getDayType() != 0) {
                                continue;
                            }

                            minusDaily++;

                            if (stays > 0) {
                                minusOut++;
                            }
                        } else {
                            // Within the limit the roles swap: an ordinary day adds to minusOut,
                            // and with stays also to minusDaily. Weekend and no-FTF days use their
                            // outstation counters.
                            if (allowance.getDayType() == 2 && mNumberOfNoFTF > 0 && minusNoFTFOut <= mNumberOfNoFTF) {
                                boolean found = false;

                                for (SingleItem item : mNumberOfNoFTFs) {
                                    if (item.getTag() == date) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (found) {
                                    minusNoFTFOut++;

                                    if (stays > 0) {
                                        minusNoFTFOut--;
                                    }

                                    break;
                                }
                            }

                            if (allowance.getDayType() == 1 && mNumberOfWeekend > 0 && minusnoWeekendOut <= mNumberOfWeekend) {
                                boolean found = false;

                                for (SingleItem item : mNumberOfWeekends) {
                                    if (item.getTag() == date) {
                                        found = true;
                                        break;
                                    }
                                }

                                if (found) {
                                    minusnoWeekendOut++;

                                    if (stays > 0) {
                                        minusnoWeekendOut--;
                                    }

                                    break;
                                }
                            }

                            if (allowance.getDayType() != 0) {
                                continue;
                            }

                            minusOut++;

                            if (stays > 0) {
                                minusDaily++;
                            }
                        }

                        break;
                    }
                }

                for (BaseTownContainer container : mFixedAllowances) {
                    if (container.getExpenseValue() == 2) {
                        if (container.getDayType() == 0 && minusDaily > 0) {
                            // Example: 6 dates, 1 weekend, 0 no-FTF and minusDaily 2 with a cap of
                            // 10 give normal days 3, so the row gets 3 units. A negative result
                            // becomes 0.
                            int normalDays = mSelectedNumberOfDates - (mNumberOfNoFTF + mNumberOfWeekend + minusDaily);
                            AppUtils.log(" normal days: " + normalDays);
                            AppUtils.log(" after remove added normal days: " + normalDays);
                            Double maxDays = checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), normalDays);
                            AppUtils.log(" max days: " + maxDays);
                            int min = Math.min(maxDays.intValue(), normalDays);
                            AppUtils.log("final normal days: " + min);
                            container.setUnits(Math.max(min, 0));
                            minusDaily = 0;
                        } else if (container.getDayType() == 2 && minusNoFTFDaily > 0) {
                            // Weekend and no-FTF rows subtract their counter from their current
                            // units, floored at 0, and the counter is zeroed once applied.
                            int units = container.getUnits() - minusNoFTFDaily;

                            if (units < 0) {
                                units = 0;
                            }

                            container.setUnits(Math.max(units, 0));
                            minusNoFTFDaily = 0;
                        } else if (container.getDayType() == 1 && minusnoWeekendDaily > 0) {
                            int units = container.getUnits() - minusnoWeekendDaily;

                            if (units < 0) {
                                units = 0;
                            }

                            container.setUnits(Math.max(units, 0));
                            minusnoWeekendDaily = 0;
                        }
                    }

                    if (container.getExpenseValue() == 3) {
                        if (container.getDayType() == 0 && minusOut > 0) {
                            int normalDays = mSelectedNumberOfDates - (mNumberOfNoFTF + mNumberOfWeekend + minusOut);
                            AppUtils.log(" normal days: " + normalDays);
                            AppUtils.log(" after remove added normal days: " + normalDays);
                            Double maxDays = checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), normalDays);
                            AppUtils.log(" max days: " + maxDays);
                            int min = Math.min(maxDays.intValue(), normalDays);
                            AppUtils.log("final normal days: " + min);
                            container.setUnits(Math.max(min, 0));
                            minusOut = 0;
                            // The continue skips the remaining day-type checks once this row has
                            // been handled.
                            continue;
                        }

                        if (container.getDayType() == 2 && minusNoFTFOut > 0) {
                            int units = container.getUnits() - minusNoFTFOut;

                            if (units < 0) {
                                units = 0;
                            }

                            container.setUnits(Math.max(units, 0));
                            minusNoFTFOut = 0;
                            continue;
                        }

                        if (container.getDayType() == 1 && minusnoWeekendOut > 0) {
                            int units = container.getUnits() - minusnoWeekendOut;

                            if (units < 0) {
                                units = 0;
                            }

                            container.setUnits(Math.max(units, 0));
                            minusnoWeekendOut = 0;
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the picker bounds. For a start date the latest allowed day is yesterday. The earliest
     * is the first of this month when today is past the cut-off day from getMinLastMonthDay;
     * otherwise it is the first of the month getAllowedMonths back. Example: cut-off 5, allowed
     * months 1 and today 3 March allow 1 February to 2 March, while today 10 March allows 1 to 9
     * March. For an end date the range runs from the start date to yesterday, raised to the start
     * date if that is later.
     */
    private void setDatesRange(DatePicker picker, DateTime minDate, boolean isStartDate) {
        BaseDateTime maxDate;

        if (isStartDate) {
            if (minDate.get(DateTimeFieldType.dayOfMonth()) > getMinLastMonthDay()) {
                maxDate = minDate.minusDays(1);
                minDate = minDate.withField(DateTimeFieldType.dayOfMonth(), 1);
            } else {
                DateTime allowedMinDate = minDate.minusMonths(getAllowedMonths()).withField(DateTimeFieldType.dayOfMonth(), 1);
                maxDate = minDate.minusDays(1);
                minDate = allowedMinDate;
            }
        } else {
            maxDate = DateTime.now().minusDays(1);

            if (minDate.isAfter(maxDate)) {
                maxDate = minDate;
            }
        }

        picker.setMinDate(minDate.getMillis());
        picker.setMaxDate(maxDate.getMillis());
    }

    /**
     * A failed parse keeps the previous value, 5 by default.
     */
    private void setMaxDate() {
        try {
            mMaxDate = DateUtils.parseDate(sync.AppSettings.Companion.getInstance().getMaxDateForAddExpense()).getDayOfMonth();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Proceeding with no amounts or a zero total shows a toast instead of uploading. Every
     * dismissal, except proceeding to an upload, finishes the activity.
     */
    private void showAllowancesDialog(List<ExpenseAmount> amounts, Expenses.ExpenseData expenseData) {
        DisplayAllowancesDialog dialog = new DisplayAllowancesDialog(getContext(), amounts, mTotalAmount,
                radioLocal.isChecked());

        // A one-element array lets the click lambda set the flag that the dismiss listener reads.
        // It must be set before dismiss(), because dismissing fires that listener and a false flag
        // finishes the activity.
        final boolean[] uploading = {false};
        dialog.setClickListener((dialogInterface, which) -> {
            uploading[0] = amounts.size() > 0 && mTotalAmount != 0.0;
            dialogInterface.dismiss();

            if (uploading[0]) {
                // The outskirt flag, action value and date-wise list are copied from the shared
                // state again just before the post.
                expenseData.setOutskirt(AppConstants.outskirt);
                expenseData.setActionValue(numericResult);
                expenseData.setDatewiseAction(AppConstants.outSkirtExpenses);
                upload(expenseData);
            } else {
                AppUtils.showMessage(getActivity(), getString(R.string.zero_expense));
            }
        });
        dialog.setOnDismissListener(dialogInterface -> {
            if (!uploading[0]) {
                getActivity().finish();
            }
        });
        dialog.show();
    }

    private void showHeadExpensesDialog() {
        ListPickerDialog dialog = new ListPickerDialog(getContext());
        dialog.setOnItemSelectedListener((dialogInterface, item) -> updateHeadExpense(item));
        dialog.show(mHeadExpenses, getString(R.string.title_select_expense), false);
    }

    /**
     * Creates the non-cancelable dialog once and reuses it. Nothing is shown while the activity is
     * finishing, which avoids showing a window for a closing activity.
     */
    private void showProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setCancelable(false);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setMessage(getString(R.string.loading));
        }

        if (!getActivity().isFinishing()) {
            mProgressDialog.show();
        }
    }

    private void showPurposesDialog() {
        ListPickerDialog dialog = new ListPickerDialog(getContext());
        dialog.setOnItemSelectedListener((dialogInterface, item) -> updateExpensePurpose(item));
        dialog.show(purposes, getString(R.string.title_select_purpose), false);
    }

    /**
     * Shows a logged claim's allowances, splitting them into fixed and sub rows by their type
     * text. These rows are not added to mFixedAllowances or mOtherExpenses, so the events,
     * forwardActivityResult and save logic do not touch them.
     */
    private void updateAllowances(Data data, AllowancesItem item) {
        List<AllowancesItem> fixedAllowances = new ArrayList<>();
        List<AllowancesItem> subAllowances = new ArrayList<>();

        for (AllowancesItem allowance : data.getAllowances()) {
            if (allowance.getType().equalsIgnoreCase("FIXED EXPENSE")) {
                fixedAllowances.add(allowance);
            }

            if (allowance.getType().equalsIgnoreCase("SUB EXPENSE")) {
                subAllowances.add(allowance);
            }
        }

        if (fixedAllowances.size() == 0) {
            mainFixedLayout.setVisibility(View.GONE);
        }

        for (AllowancesItem allowance : fixedAllowances) {
            FixedAllowanceView fixedAllowanceView = new FixedAllowanceView(getContext());
            fixedAllowanceView.bindAllowanceItem(allowance);
            containerAllowances.addView(fixedAllowanceView.getItemView());
        }

        for (AllowancesItem allowance : subAllowances) {
            // The remove callback is empty, so bound rows cannot be deleted.
            OtherExpenses otherExpenses = new OtherExpenses(this) {
                @Override
                protected void onRemove(OtherExpenses expenses) {
                }
            };

            otherExpenses.bindItem(allowance);
            containerOtherExpenses.addView(otherExpenses.getRootView());

            if (subAllowances.size() > 0) {
                mainOtherContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Sets every fixed row to the current date count; onDateSelection calls it right after that
     * count was reset to 0.
     */
    private void updateDays() {
        for (BaseTownContainer container : mFixedAllowances) {
            container.setUnits(mSelectedNumberOfDates);
        }
    }

    private void updateExpensePurpose(SingleItem mExpensePurpose) {
        this.mExpensePurpose = mExpensePurpose;
        editTextEventPurpose.setText(mExpensePurpose.getTitle());
    }

    private void updateHeadExpense(SingleItem mHeadExpense) {
        this.mHeadExpense = mHeadExpense;
        editTextEventType.setText(mHeadExpense.getTitle());
    }

    /**
     * Fills the header fields of a logged claim. An outstation claim shows its end date, while a
     * local one goes through onLocalView to hide it. The type text is fixed, and adding other
     * expenses is disabled.
     */
    @SuppressLint("SetTextI18n")
    private void updateMainData(Data data) {
        editTextEventType.setText("TRAVELLING EXPENSE");

        if (data.getCoverage().equalsIgnoreCase("OUTSTATION")) {
            radioStation.setChecked(true);
            editTextEndDate.setText(data.getEndDate());
            endDate = data.getEndDate();
        } else {
            radioLocal.setChecked(true);
            onLocalView();
        }

        editTextStartDate.setText(data.getStartDate());
        startDate = data.getStartDate();
        editTextComments.setText(data.getComments());
        addOtherExpenses.setVisibility(View.GONE);
        editTextEventPurpose.setText(data.getExpensePurpose());
    }

    /**
     * Units for rows with expense value 18: the dates left after all added nights, capped at 1 and
     * floored at 0, whatever the day type. Example: 3 dates with 2 nights added give 1; with 3
     * nights added they give 0.
     */
    private void updateOutBackExpenses(BaseTownContainer container) {
        int units = mSelectedNumberOfDates - (addedNights + addedNoFTFNights + addedWeekendNights);

        if (units > 1) {
            units = 1;
        }

        if (container.getDayType() == 0) {
            container.setUnits(Math.max(units, 0));
        } else if (container.getDayType() == 2) {
            container.setUnits(Math.max(units, 0));
        } else if (container.getDayType() == 1) {
            container.setUnits(Math.max(units, 0));
        }
    }

    /**
     * Re-derives the fixed rows' units after every NightsCount. Rows with expense value 2 change
     * only when night adjustment is enabled; otherwise they match none of the later branches and
     * keep their units. Rows with value 3 always change, and rows with value 18 go through
     * updateOutBackExpenses.
     */
    private void updateOutStationExpenses() {
        for (BaseTownContainer container : mFixedAllowances) {
            if (AppSettings.isNightAdjustmentEnabled() && container.getExpenseValue() == 2 && addedNights >= 0) {
                if (container.getDayType() == 0) {
                    // Example: 7 dates, 1 weekend, 1 no-FTF, 2 added nights and a cap of 4 give
                    // normal days 5, remaining 3 and final units min(4, 3) = 3.
                    int normalDays = mSelectedNumberOfDates - (mNumberOfNoFTF + mNumberOfWeekend);
                    AppUtils.log(" normal days: " + normalDays);
                    int remainingDays = normalDays - addedNights;
                    AppUtils.log(" after remove added normal days: " + remainingDays);
                    Double maxDays = checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), remainingDays);
                    AppUtils.log(" max days: " + maxDays);
                    int min = Math.min(maxDays.intValue(), remainingDays);
                    AppUtils.log("final normal days: " + min);
                    container.setUnits(Math.max(min, 0));
                } else if (container.getDayType() == 2) {
                    container.setUnits(Math.max(mNumberOfNoFTF - addedNoFTFNights, 0));
                } else if (container.getDayType() == 1) {
                    container.setUnits(Math.max(mNumberOfWeekend - addedWeekendNights, 0));
                }
            } else if (container.getExpenseValue() == 3) {
                if (container.getDayType() == 0) {
                    int normalDays = mSelectedNumberOfDates - (mNumberOfNoFTF + mNumberOfWeekend);
                    AppUtils.log(" normal days: " + normalDays);
                    int remainingDays = normalDays - addedNights;
                    AppUtils.log(" after remove added normal days: " + remainingDays);
                    Double maxDays = checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), remainingDays);
                    AppUtils.log(" max days: " + maxDays);
                    int min = Math.min(maxDays.intValue(), remainingDays);
                    AppUtils.log("final normal days: " + min);
                    container.setUnits(Math.max(min, 0));
                } else if (container.getDayType() == 2) {
                    container.setUnits(Math.max(mNumberOfNoFTF - addedNoFTFNights, 0));
                } else if (container.getDayType() == 1) {
                    container.setUnits(Math.max(mNumberOfWeekend - addedWeekendNights, 0));
                }
            } else if (container.getExpenseValue() == 18) {
                updateOutBackExpenses(container);
            }
        }
    }

    /**
     * Rebuilds the read-only date editors of a logged claim. Sorting by selection index first
     * keeps each date's towns in their saved order before grouping. These editors are not added to
     * mDateAllowances.
     */
    private void updateTowns(Data data, AllowancesItem item, boolean isLocal) {
        TownsListUtils.sortBySelectionIndex(data.getTowns());

        LinkedHashMap<String, List<TownsItem>> townsDateWise = prepareTownsDateWise(data);

        for (String date : townsDateWise.keySet()) {
            DateAllowance dateAllowance = new DateAllowance(this, DateUtils.parseDate(date),
                    radioLocal.isChecked());
            dateAllowance.setupTowns(townsDateWise.get(date), item, isLocal, data.getEmployeeId());
            dateContainer.addView(dateAllowance.getRootView());
        }
    }

    /**
     * Posts the assembled claim and hands the parsed reply to onResponse. A parse failure gives
     * null, which onResponse reports as a generic error.
     */
    private void upload(Expenses.ExpenseData expenseData) {
        showProgressDialog();
        Task.callInBackground(() -> {
            String url = ServerUrls.getBaseUrl(App.getAppContext()) + "expenses/post/travelling";
            InternalResponse internalResponse = NetworkAccess.postData(App.getAppContext(), url,
                    new Gson().toJson(expenseData, Expenses.ExpenseData.class));

            try {
                return new Gson().fromJson(internalResponse.getResponse(), Response.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            dismissDialog();
            onResponse((Response) task.getResult(), 0);
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Fails when no date editor exists, for example after every date was filtered out.
     */
    private boolean validateDatesSize() {
        if (mDateAllowances != null && mDateAllowances.size() != 0) {
            return true;
        }

        AppUtils.showMessage(getContext(), getString(R.string.please_choose_valid_date));
        return false;
    }

    /**
     * The end date is required only while its field is visible, meaning outstation.
     */
    private boolean validateEndDate() {
        if (textInputLayoutEndDate.getVisibility() == View.VISIBLE && TextUtils.isEmpty(editTextEndDate.getText())) {
            textInputLayoutEndDate.setError(getString(R.string.please_select_date));
            return false;
        }

        textInputLayoutEndDate.setError(null);
        return true;
    }

    /**
     * Checks the type, the purpose when purposes are enabled, and the coverage choice. Only with
     * checkGrade does it also require a loaded grade. The start-date picker passes false because
     * grades are fetched after that pick.
     */
    private boolean validateEventType(boolean checkGrade) {
        if (TextUtils.isEmpty(editTextEventType.getText())) {
            textInputLayoutExpenseType.setError(getString(R.string.select_an_expense));
            return false;
        }

        textInputLayoutExpenseType.setError(null);

        if (AppSettings.isPurposeEnabled() && TextUtils.isEmpty(editTextEventPurpose.getText())) {
            textInputLayoutExpensePurpose.setError(getString(R.string.title_select_purpose));
            return false;
        }

        textInputLayoutExpensePurpose.setError(null);

        if (!radioStation.isChecked() && !radioLocal.isChecked()) {
            AppUtils.showMessage(getContext(), getString(R.string.choose_working_type));
            return false;
        }

        if (checkGrade && mGradeId == 0) {
            AppUtils.showMessage(getContext(), getString(R.string.error_no_grade_assign));
            return false;
        }

        return true;
    }

    private boolean validateStartDate() {
        if (TextUtils.isEmpty(editTextStartDate.getText())) {
            textInputLayoutStartDate.setError(getString(R.string.please_select_date));
            return false;
        }

        textInputLayoutStartDate.setError(null);
        return true;
    }

    /**
     * Fails if any date editor reports validate() true, meaning a town entry still lacks input.
     */
    private boolean validateTowns() {
        for (BaseTownContainer container : mDateAllowances) {
            if (container.validate()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Loads the employee's date-wise working days for the calendar picker. A non-OK message or a
     * failure shows a message and leaves the previous list in place.
     */
    public void getWorkingDays() {
        Task.callInBackground(() -> {
            InternalResponse internalResponse = NetworkAccess.get(ServerUrls.getBaseUrl(App.getAppContext())
                    + "callevents/datewise/working?employee=" + AppSettings.getCurrentUser().getEmployeeId());

            try {
                return new Gson().fromJson(internalResponse.getResponse(), CallEventDateWiseWorkingResponse.class);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }).continueWith(task -> {
            CallEventDateWiseWorkingResponse response = (CallEventDateWiseWorkingResponse) task.getResult();

            if (response != null) {
                if (!TextUtils.equals(response.getResponse().getMessage(), "OK")) {
                    AppUtils.showMessage(App.getAppContext(), response.getResponse().getMessage());
                    return null;
                }

                workingDays = response.getData();
            } else {
                AppUtils.showMessage(App.getAppContext(), getString(R.string.error_occurred));
            }

            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Passes a picker result to every date editor and every other-expense row; OnFilePickerEvent
     * feeds it from the EventBus.
     */
    public void forwardActivityResult(int requestCode, int resultCode, Intent intent) {
        for (DateAllowance allowance : mDateAllowances) {
            allowance.onActivityResult(requestCode, resultCode, intent);
        }

        for (OtherExpenses otherExpenses : mOtherExpenses) {
            otherExpenses.handleImagePickResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Without arguments masterId stays 0, so the screen opens as a new claim.
        if (getArguments() != null) {
            status = getArguments().getString(KEY_STATUS);
            isFrom = getArguments().getBoolean(KEY_FROM);
            masterId = getArguments().getInt(KEY_ID, 0);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_create_expense, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_expanses_fragment, container, false);
        ButterKnife.bind(this, view);
        // Registration here is paired with unregistration in onDestroyView, so events reach only a
        // live view.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The allowance session and amount tracker are singletons, so they are cleared here so
        // that a later instance of this screen does not see this screen's quantities.
        AllowanceSession.reset();
        AmountTracker.getInstance().clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Opens the work plan detail for the claim's start date and the current employee, using the
     * team member record when one exists. The stored start date is split on hyphens and its
     * numeric parts are passed on, so a three-part hyphenated date is required. It returns early
     * only when both dates are empty.
     */
    public void onDetailViewClicked() {
        TeamMember.Data member = AppDb.getInstance().teamMemberDao().getTeamMemberById(AppSettings.getCurrentUser().getEmployeeId());

        if (TextUtils.isEmpty(startDate) && TextUtils.isEmpty(endDate)) {
            return;
        }

        LoginResponse.DataBean user = AppSettings.getCurrentUser();
        String employeeName = member == null ? user.getEmployeeName() : member.getEmployeeName();
        int employeeId = member == null ? user.getEmployeeId() : member.getEmployeeId();

        String[] dateParts = startDate.split("-");
        String[] dayParts = startDate.split("-");
        DateTime date = DateUtils.parseDate(startDate);

        if (date != null) {
            WorkPlanDetail.open(getContext(), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[0]),
                    Integer.parseInt(dateParts[2]), Integer.parseInt(dayParts[2]), DateUtils.formatDisplayDate(date),
                    new ArrayList<>(Collections.singletonList(new SingleItem(employeeId, employeeName))),
                    new ArrayList<>(Collections.singletonList(new SingleItem(employeeId, employeeName))),
                    (ArrayList) WorkPlanDetailFilter.allEventTypeItems());
        }
    }

    /**
     * Adjusts the outstation counter by the event count and sets each row with expense value 3 to
     * that count, capped by the grade and floored at 0. Example: counter 4, remove 1, cap 10 gives
     * 3 units. A removal while the counter is already 0 returns without changes.
     */
    @Subscribe
    public void onEvent(OutStationCount count) {
        if (count.shouldRemove()) {
            for (BaseTownContainer container : mFixedAllowances) {
                if (container.getExpenseValue() == 3) {
                    if (mOutStation == 0) {
                        return;
                    }

                    mOutStation = mOutStation - count.getOutStations();
                    int outStations = mOutStation;
                    container.setUnits(Math.max(Math.min(checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), outStations).intValue(), outStations), 0));
                }
            }
        } else {
            for (BaseTownContainer container : mFixedAllowances) {
                if (container.getExpenseValue() == 3) {
                    mOutStation = mOutStation + count.getOutStations();
                    int outStations = mOutStation;
                    container.setUnits(Math.max(Math.min(checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), outStations).intValue(), outStations), 0));
                }
            }
        }
    }

    /**
     * The same rule as the outstation handler, applied to mDaily and to rows with expense value 2.
     */
    @Subscribe
    public void onEvent(DailyAllowanceCount count) {
        if (count.shouldRemove()) {
            for (BaseTownContainer container : mFixedAllowances) {
                if (container.getExpenseValue() == 2) {
                    if (mDaily == 0) {
                        return;
                    }

                    mDaily = mDaily - count.getDailyAllowance();
                    int dailyDays = mDaily;
                    container.setUnits(Math.max(Math.min(checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), dailyDays).intValue(), dailyDays), 0));
                }
            }
        } else {
            for (BaseTownContainer container : mFixedAllowances) {
                if (container.getExpenseValue() == 2) {
                    mDaily = mDaily + count.getDailyAllowance();
                    int dailyDays = mDaily;
                    container.setUnits(Math.max(Math.min(checkMax(container.getGrade().getMaxAllowedCalc().doubleValue(), dailyDays).intValue(), dailyDays), 0));
                }
            }
        }
    }

    /**
     * Updates the added-night counters for the event's day type, clamps every counter at zero,
     * then re-derives the units of all fixed rows.
     */
    @Subscribe
    public void onEvent(NightsCount count) {
        if (count.shouldRemove()) {
            decrementValue(count.getNights(), count.getType(), count.getDate());
            AppUtils.log(" dec addedNights: " + addedNights + " addedNoFTFNights:" + addedNoFTFNights);
        } else {
            incrementValue(count.getNights(), count.getType(), count.getDate());
            AppUtils.log(" inc addedNights: " + addedNights + " addedNoFTFNights:" + addedNoFTFNights);
        }

        if (addedNights < 0) {
            addedNights = 0;
        }

        if (addedNoFTFNights < 0) {
            addedNoFTFNights = 0;
        }

        if (addedWeekendNights < 0) {
            addedWeekendNights = 0;
        }

        if (mNumberOfNoFTF < 0) {
            mNumberOfNoFTF = 0;
        }

        if (mNumberOfWeekend < 0) {
            mNumberOfWeekend = 0;
        }

        updateOutStationExpenses();
    }

    /**
     * The mileage item selects the current user as the only employee before opening the sheet; the
     * event is still passed to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_millage) {
            LoginResponse.DataBean user = AppSettings.getCurrentUser();
            SelectionStore.INSTANCE.setSelection(new SelectionState(null, null,
                    new ArrayList<SingleItem>(Collections.singletonList(SingleItem.newInstanceHierarchy(user.getEmployeeId(),
                            user.getEmployeeName(), user.getDesignationName(), user.getEmployeeReferenceId())))));
            MileageSheet.Companion.start(getActivity());
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.edit_text_event_type, R.id.edit_text_start_date, R.id.edit_text_end_date, R.id.add_other_expenses, R.id.button_proceed, R.id.button_reject, R.id.edit_text_event_purpose, R.id.view_call_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_other_expenses:
                onAddOtherAllowances();
                break;
            case R.id.button_proceed:
                // In approval mode the proceed button posts an approval with no notes instead of
                // saving.
                if (!isFrom) {
                    onSave();
                    break;
                }

                onActionManager(prepareRequest(RequestExpenseAction.Companion.getACTION_APPROVED(), null));
                break;
            case R.id.button_reject:
                onReject();
                break;
            case R.id.edit_text_end_date:
                // The end date can be picked only after a start date exists, because its range and
                // month check depend on the start date.
                if (!validateStartDate()) {
                    return;
                }

                showDatePickerDialog(editTextEndDate, false, false);
                break;
            case R.id.edit_text_event_purpose:
                showPurposesDialog();
                break;
            case R.id.edit_text_event_type:
                showHeadExpensesDialog();
                break;
            case R.id.edit_text_start_date:
                // The start-date picker needs a type, an optional purpose and a coverage choice,
                // but not a grade.
                if (!validateEventType(false)) {
                    return;
                }

                showDatePickerDialog(editTextStartDate, true, false);
                break;
            case R.id.edit_text_town:
                if (mIntialTowns.size() == 0 && mCallTowns.size() == 0) {
                    AppUtils.showMessage(getContext(), getString(R.string.error_towns_data));
                    return;
                }
                break;
            case R.id.millage_sheet:
                startActivity(new Intent(getContext(), MileageSheetFilter.class));
                break;
            case R.id.view_call_details:
                onDetailViewClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Resets the shared outskirt list and sets up the screen for a new or a logged claim. The
     * working-day card shows when either working-day setting is on, and the start field is
     * disabled only when both are on, leaving the calendar icon as the way to pick. Changing
     * coverage resets the dates through the radio listener.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConstants.outSkirtExpenses = new ArrayList<>();

        working_day_layout.setVisibility(!AppSettings.isWorkingDayCheckEnabled() && !AppSettings.isWorkingDayCalendarEnabled() ? View.GONE : View.VISIBLE);
        editTextStartDate.setEnabled(!AppSettings.isWorkingDayCheckEnabled() || !AppSettings.isWorkingDayCalendarEnabled());

        if (masterId == 0) {
            getExpensesTypes();

            if (AppSettings.isWorkingDayCheckEnabled() || AppSettings.isWorkingDayCalendarEnabled()) {
                getWorkingDays();
            }
        } else {
            // A logged claim outside approval mode is view-only, so proceed and call details are
            // hidden; in approval mode proceed reads as accept and reject is shown.
            if (!isFrom) {
                buttonProceed.setVisibility(View.GONE);
                viewCallDetails.setVisibility(View.GONE);
            } else {
                buttonProceed.setText(getString(R.string.accept));
                buttonReject.setVisibility(View.VISIBLE);
                AppUtils.setButtonColor(buttonReject, ContextCompat.getColor(view.getContext(), R.color.red_btn_bg_color));
            }

            getLoggedExpense();
        }

        AppUtils.setButtonColor(buttonProceed, getResources().getColor(R.color.colorPrimaryDark));

        typeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_local) {
                onLocalSelection();
            } else {
                onStationView();
            }
        });

        mainPurpose.setVisibility(AppSettings.isPurposeEnabled() ? View.VISIBLE : View.GONE);
        // Towns are not loaded yet at this point, so this call has no effect; the outskirt check
        // runs again after getTowns.
        getAppSettingData();

        workingDaysImg.setOnClickListener(clickedView -> {
            if (!isFrom) {
                showDatePickerDialog(editTextStartDate, true, true);
            }
        });
    }

    /**
     * Without working-day settings it uses the platform picker, bounded by setDatesRange.
     * Otherwise it uses CalendarDatePicker with the working-day list. In both, picking a start
     * date clears the end date, an end date in another month is rejected, and an accepted date
     * goes to onDateSelection.
     */
    public void showDatePickerDialog(EditText editText, boolean isStartDate, boolean fromWorkingDays) {
        if (!AppSettings.isWorkingDayCheckEnabled() && !AppSettings.isWorkingDayCalendarEnabled()) {
            AbstractDateTime selectedDate = DateUtils.parseDisplayDate(editText.getText().toString());
            DateTime selectedStartDate = DateUtils.parseDisplayDate(editTextStartDate.getText().toString());

            DatePickerDialog dialog = new DatePickerDialog(getContext(), (picker, year, month, dayOfMonth) -> {
                if (isStartDate) {
                    editTextEndDate.getText().clear();
                }

                if (!isStartDate && !isSameMonth(month + 1)) {
                    AppUtils.showMessage(editText.getContext(), getString(R.string.you_can_not_choose_different_month));
                    return;
                }

                Calendar calendar = Calendar.getInstance();
                calendar.set(year, month, dayOfMonth);
                DateTime date = new DateTime(calendar.getTimeInMillis());
                editText.setText(DateUtils.formatDisplayDate(date));
                onDateSelection(date.getMonthOfYear(), date.getYear(), date.getDayOfMonth(), isStartDate);
            }, selectedDate.getYear(), selectedDate.getMonthOfYear() - 1, selectedDate.getDayOfMonth());

            // End-date bounds start from the chosen start date; start-date bounds are computed
            // from today.
            setDatesRange(dialog.getDatePicker(), isStartDate ? DateTime.now() : selectedStartDate, isStartDate);
            dialog.show();
        } else {
            DateTime selectedStartDate = DateUtils.parseDisplayDate(editTextStartDate.getText().toString());

            CalendarDatePicker datePicker = new CalendarDatePicker(getContext() == null ? App.getAppContext() : getContext(),
                    isStartDate ? DateTime.now() : selectedStartDate, isStartDate,
                    getString(isStartDate ? R.string.select_start_date : R.string.select_end_date), workingDays,
                    (Date date, String dayType) -> {
                        // Working days picked from the calendar decide the coverage type
                        if (isStartDate && fromWorkingDays) {
                            // When opened from the calendar icon, day type "1" selects local and
                            // "2" selects outstation. Any other type ignores the pick. Checking
                            // the radio triggers its listener, which clears both date fields, so
                            // the chosen date is written afterwards.
                            if (dayType.equals("1")) {
                                typeGroup.check(R.id.radio_local);
                            } else {
                                if (!dayType.equals("2")) {
                                    return;
                                }

                                typeGroup.check(R.id.radio_station);
                            }
                        }

                        if (isStartDate) {
                            editTextEndDate.getText().clear();
                        }

                        if (!isStartDate && !isSameMonth(date.getMonth() + 1)) {
                            AppUtils.showMessage(editText.getContext(), getString(R.string.you_can_not_choose_different_month));
                            return;
                        }

                        DateTime selected = new DateTime(date.getTime());
                        editText.setText(DateUtils.formatDisplayDate(selected));
                        onDateSelection(selected.getMonthOfYear(), selected.getYear(), selected.getDayOfMonth(), isStartDate);
                    });
            datePicker.show();
        }
    }

    /**
     * The approver is the logged-in employee. Notes are null for approvals and hold the remarks
     * for rejections.
     */
    private RequestExpenseAction prepareRequest(String action, String notes) {
        int approvedBy = AppUtils.getLoginData().getEmployeeId();

        RequestExpenseAction requestExpenseAction = new RequestExpenseAction(
                action,
                approvedBy,
                masterId,
                notes
        );

        return requestExpenseAction;
    }

    /**
     * Runs the start check, then the end check, then requires at least one date editor.
     */
    private boolean validateDates() {
        return (validateStartDate() && validateEndDate()) && validateDatesSize();
    }

    private boolean validateOtherAllowances() {
        return !haveOtherEmpty();
    }

    @Subscribe
    public void OnFilePickerEvent(FilePickerEvent event) {

        this.forwardActivityResult(event.getRequestCode(), event.getResultCode(), event.getData());
    }

    private void dismissDialog() {
        if (this.mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Shows the other-expense card only while at least one row exists.
     */
    private void handelOtherExpenseVisibility() {
        mainOtherContainer.setVisibility(mOtherExpenses.size() == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Linear membership test on the exclusion list built by handleOnLocal and handleOnStation.
     */
    private boolean haveValue(List<Integer> list, int value) {
        for (int integer : list) {
            if (integer == value) {
                return true;
            }
        }

        return false;
    }
}
