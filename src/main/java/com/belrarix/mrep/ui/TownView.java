/*
 * Drives one town row of an expense form. It inflates a layout, lets the user pick origin and
 * destination towns, finds the distance between them in mileage reports on a background thread,
 * and turns miles, the hard-area amount and night stays into allowance records. Each town pick
 * passes through onTownSelected, which checks it, stores it and starts the lookups;
 * findMileageData runs off the UI thread and its result returns to onMileageLoaded or
 * onHardAreaLoaded on the UI thread. Claimed miles and hard-area units are booked in the shared
 * AmountTracker singleton so that grade caps apply across rows, and persistExpenses takes them
 * back out. Subclasses supply the trip rules and receive the change callbacks.
 */
package com.belrarix.mrep.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.allowances.BaseTownContainer;
import com.belrarix.mrep.allowances.DateAllowance;
import com.belrarix.mrep.allowances.NightStay;
import com.belrarix.mrep.deserialize.AllowancesItem;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.deserialize.ResponseExpenseTowns;
import com.belrarix.mrep.deserialize.ResponseExpenseTypes.ExpenseType;
import com.belrarix.mrep.deserialize.TownsItem;
import com.belrarix.mrep.events.NightsCount;
import com.belrarix.mrep.model.LogExpenseOutSkirtModel;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.latestexpenses.CreateExpenseFragment;
import com.belrarix.mrep.serialize.Expenses;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppConstants;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.AmountTracker;
import com.belrarix.mrep.util.SpanUtils;
import com.belrarix.mrep.util.TownsListUtils;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import bolts.Task;

import json.JsonParser;
import org.joda.time.DateTime;

public abstract class TownView {

    /**
     * Only its type is read here, in the first constructor, to set expenseType before the grades
     * and the miles field are set up.
     */
    public ResponseExpenseGrades.EventDate eventDate;
    /**
     * townSelectionError is set when a pick breaks a same-trip rule and cleared when a pick is
     * accepted; withinDistanceLimit records whether the report distance is at most
     * CreateExpenseFragment.distanceLimit.
     */
    public boolean townSelectionError, withinDistanceLimit;
    public View rootView;
    /**
     * Holds the report (auto) mileage or 0 as set through setCurrentMiles; the clamped amount
     * actually claimed is milesValue.
     */
    public int currentMiles = 0;
    /**
     * Set from a loaded allowance or a mileage report, and capped at the hard-area grade maximum
     * in updateHardArea.
     */
    double hardAreaAmount = 0;
    public String remarkText = "";
    public DateTime tripDate;
    @BindView(R.id.edit_text_dest_town)
    EditText editTextDestTown;

    @BindView(R.id.edit_text_origin_town)
    EditText editTextOriginTown;

    @BindView(R.id.remove)
    ImageView remove;

    @BindView(R.id.edit_text_miles)
    EditText editTextMiles;

    @BindView(R.id.container_stay)
    LinearLayout containerStay;

    @BindView(R.id.text_auto_mileage)
    TextView textAutoMileage;

    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.total_amount_hard_area)
    TextView totalAmountHardArea;

    @BindView(R.id.text_view_suggested_add_night_stay)
    TextView textViewSuggestedAddNightStay;
    @BindView(R.id.remarks)
    TextView remarks;
    @BindView(R.id.text_input_layout_dest_town)
    TextInputLayout textInputLayoutDestTown;
    @BindView(R.id.text_input_layout_origin_town)
    TextInputLayout textInputLayoutOriginTown;
    @BindView(R.id.text_input_layout_miles)
    TextInputLayout textInputLayoutMiles;
    @BindView(R.id.paid)
    SwitchCompat switchPaid;
    @BindView(R.id.line_view)
    View lineView;

    /**
     * Copies of the caller's lists, so that updateTownLists can merge them without changing the
     * caller's lists.
     */
    private List<SingleItem> destinationTowns;
    private List<SingleItem> originTowns;
    private SingleItem originTown, destinationTown;
    private int destinationNumber;
    private boolean readOnly, selectionLocked;
    private Fragment fragment;
    private List<NightStay> nightStays = new ArrayList<>();
    /**
     * nightStayState 1 means night stays are fixed (see isNightStayFixed). expenseType 1 selects
     * the weekend limits and 2 the NoFTF limits when a grade is checked.
     */
    private int nightStayState = 2, expenseType = 0;
    private DateAllowance dateAllowance;
    /**
     * First origin town at construction; updateNightStaysForTown compares the destination with it
     * to recompute townChanged.
     */
    private SingleItem initialTown;
    /**
     * Set when the distance came from a report, or when it is missing and manual entry is not
     * allowed; updateEditState keeps the miles field disabled while it is set.
     */
    private boolean milesFromReport;
    /**
     * mileageAuto is sent with the mileage allowance and skips the required-miles check in
     * hasValidationErrors; townChanged controls whether a night stay is suggested.
     */
    private boolean mileageAuto, townChanged;
    private List<ReportsApiModel.TravellingMileage.ReportData> mileageReports = new ArrayList<>();
    /**
     * Distance found in a report, or 0 when there is none. While it is non-zero, it caps what can
     * be typed into the miles field.
     */
    private int autoMileage = 0;
    /**
     * When non-zero, it changes the same-trip check made on a destination pick in onTownSelected.
     */
    private int townId;
    private boolean requiresExtraDetail;
    private boolean overNightDestination;
    /**
     * Looked up once from the subclass through getGrade and possibly null; the second constructor
     * never sets them.
     */
    private ResponseExpenseGrades.Grade milesGrade, hardAreaGrade, nightStayGrade;
    private boolean destinationMode;
    /**
     * Clamped miles currently booked in AmountTracker for this row and claimed in buildAllowances;
     * getAllowedMiles adds it back so a row is not capped by its own booking.
     */
    private int milesValue;

    /**
     * expenseType and the three grades must be set before initialize, because setupMilesWatcher
     * reads them to decide whether the miles field is shown. getGrade is called during the
     * superclass constructor, so a subclass override cannot yet see fields that the subclass
     * constructor assigns.
     */
    public TownView(Fragment fragment, int destinationNumber, List<SingleItem> destinationTowns, SingleItem originTown, List<SingleItem> originTowns, boolean townChanged, boolean destinationMode, ResponseExpenseGrades.EventDate eventDate, int townId, DateTime date, DateAllowance dateAllowance) {

        this.fragment = fragment;
        this.destinationTowns = new ArrayList<>(destinationTowns);
        this.destinationNumber = destinationNumber;
        this.townChanged = townChanged;
        this.originTowns = new ArrayList<>(originTowns);
        if (originTowns != null && originTowns.size() > 0)
            this.initialTown = originTowns.get(0);
        this.originTown = originTown;
        this.eventDate = eventDate;
        this.expenseType = eventDate.getType();
        milesGrade = getGrade(ExpenseType.EXPENSE_MILEAGE);
        hardAreaGrade = getGrade(ExpenseType.EXPENSE_HARD_AREA_CODE);
        nightStayGrade = getGrade(ExpenseType.EXPENSE_NIGHT_STAY);
        this.destinationMode = destinationMode;
        this.townId = townId;
        this.tripDate = date;
        this.dateAllowance = dateAllowance;
        initialize();

    }

    private void showMiles() {
        textInputLayoutMiles.setVisibility(View.VISIBLE);
        totalAmount.setVisibility(View.VISIBLE);
    }

    /**
     * An empty list shows a message instead of an empty dialog. The chosen item goes to
     * onTownSelected together with the origin flag.
     */
    private void showTownPicker(List<SingleItem> items, boolean origin) {
        if (items.size() == 0) {
            AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.you_have_not_visit_town_date_range));
            return;
        }
        ListPickerDialog dialog = new ListPickerDialog(fragment.getContext());

        dialog.setOnItemSelectedListener((dialogInterface, o) -> onTownSelected(origin, dialogInterface, (SingleItem) o));
        dialog.show(items, fragment.getString(R.string.title_select_town), false);
    }

    /**
     * Runs on each change to the miles text and keeps milesValue, its AmountTracker booking and
     * the total label in step. Clearing the field fires the watcher again with an empty value,
     * which passes through the zero branch and books 0.
     */
    private void updateTotalAmount(CharSequence charSequence) {
        try {

            // An empty field counts as 0. Text that does not parse, such as the " 0" written by
            // onMileageLoaded, throws and lands in the catch block, which books 0.
            int miles = Integer.parseInt(TextUtils.isEmpty(charSequence) ? "0" : charSequence.toString());

            if (miles == 0) {
                editTextMiles.getText().clear();
                milesValue = applyMilesLimit(milesGrade, 0, milesValue);
                totalAmount.setText(fragment.getString(R.string.total_amount_var, AppUtils.formatAmount(milesValue * BaseTownContainer.getRate(expenseType, milesGrade))));
                return;
            }

            // The limit is the grade maximum plus the miles this row already booked. For example,
            // with a maximum of 100 and 20 booked, typing 130 is over 120, so the field is cleared
            // and the error names the grade maximum.
            if (miles > getAllowedMiles(milesGrade, milesValue)) {
                editTextMiles.getText().clear();
                milesValue = applyMilesLimit(milesGrade, 0, milesValue);
                textInputLayoutMiles.setError(fragment.getContext().getString(R.string.you_cannot_add_more_vars, String.valueOf(getGradeMaxAllowed(milesGrade)), milesGrade.getMeasurementUnit()));
                totalAmount.setText(fragment.getString(R.string.total_amount_var, AppUtils.formatAmount(milesValue * BaseTownContainer.getRate(expenseType, milesGrade))));
                return;
            }

            // The entry is capped at the report distance by rewriting the text. That rewrite
            // re-enters this watcher with autoMileage, and the re-entered call does the booking.
            if (autoMileage != 0 && miles > autoMileage) {
                editTextMiles.setText(String.valueOf(autoMileage));
                return;
            }

            textInputLayoutMiles.setError(null);
            // Releases the previous booking and books the new clamped value. The amount is then
            // miles times the rate for this expense type and grade.
            milesValue = applyMilesLimit(milesGrade, miles, milesValue);

            double value = milesValue * BaseTownContainer.getRate(expenseType, milesGrade);
            totalAmount.setText(fragment.getString(R.string.total_amount_var, AppUtils.formatAmount(value)));
        } catch (Exception e) {
            milesValue = applyMilesLimit(milesGrade, 0, milesValue);
            totalAmount.setText(fragment.getString(R.string.total_amount_var, AppUtils.formatAmount(milesValue * BaseTownContainer.getRate(expenseType, milesGrade))));
        }
    }

    private void setupTownFields() {
        if (destinationMode) {
            setupSingleTownMode();
        } else {
            updateNightStaySuggestion();
            textInputLayoutOriginTown.setHint(fragment.getString(R.string.origin_town));
            remove.setVisibility(View.VISIBLE);
            textInputLayoutDestTown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills a saved, read-only row. The mileage allowance sets the field and total, and a non-zero
     * claim shows a remark that carries the claim id. A night stay with units adds its units and
     * amount to the shared flatAllowances, so two towns with one night at 50 each give 2 units and
     * 100, and its name, rate and type are taken from the last such stay.
     */
    private void applyTownAllowances(TownsItem townsItem, AllowancesItem flatAllowances) {
        if (!destinationMode) {
            editTextDestTown.setText(townsItem.getTownName());
        }

        for (AllowancesItem item : townsItem.getAllowances()) {
            if (item.getExpenseCode() == ExpenseType.EXPENSE_MILEAGE) {
                showMiles();
                editTextMiles.setText(String.valueOf(item.getUnits()));
                totalAmount.setText(fragment.getString(R.string.total_amount_var, AppUtils.formatAmount(item.getAmount())));
                if (item.getClaim() != 0.0) {
                    remarks.setVisibility(View.VISIBLE);
                    remarks.setText(SpanUtils.prefixWithId(Long.valueOf(item.getClaim().intValue()), item.getClaimedReason()));
                }
            }
            if (item.getExpenseCode() == ExpenseType.EXPENSE_HARD_AREA_CODE) {
                hardAreaAmount = item.getAmount();
                totalAmountHardArea.setVisibility(View.VISIBLE);
                totalAmountHardArea.setText(fragment.getString(R.string.hard_area_amount_var, AppUtils.formatAmount(hardAreaAmount)));
            }
            if (item.getExpenseCode() == ExpenseType.EXPENSE_NIGHT_STAY) {
                if (item.getUnits() > 0.0) {
                    flatAllowances.setExpenseName(item.getExpenseName());
                    flatAllowances.setAmountPerUnit(item.getAmountPerUnit());
                    flatAllowances.setUnits(flatAllowances.getUnits() + item.getUnits());
                    flatAllowances.setAmount(flatAllowances.getAmount() + item.getAmount());
                    flatAllowances.setExpenseType(item.getExpenseType());
                    addAllowanceStay(item);
                }
            }
        }
    }

    /**
     * Releases the previous value only for fixed-type or hard-area grades, then books the clamped
     * value for any non-null grade. updateHardArea calls it with 1 and 0, so one unit is booked
     * whenever clampMiles allows at least 1.
     */
    private int applyGradeLimit(ResponseExpenseGrades.Grade grade, int value, int previousValue) {
        if (grade != null && (grade.isFixedType() || grade.getExpenseCode() == ExpenseType.EXPENSE_HARD_AREA_CODE)) {
            AmountTracker.getInstance().remove(grade.getExpenseId(), previousValue);
        }
        int limit = clampMiles(grade, value, previousValue);
        if (grade != null) {
            AmountTracker.getInstance().add(grade.getExpenseId(), limit);
        }
        return limit;
    }

    /**
     * With no night stays, the suggestion is recomputed, which hides it when the row is read-only.
     * Existing stays are switched to the loaded (locked) state to match readOnly.
     */
    private void updateEditState() {
        remove.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        editTextMiles.setEnabled(!milesFromReport && !readOnly);
        switchPaid.setEnabled(!readOnly);
        if (nightStays != null) {
            if (nightStays.size() == 0) {
                updateNightStaySuggestion();
            } else {
                for (NightStay stay : nightStays) {
                    stay.setLoaded(readOnly);
                }
            }
        }

    }

    /**
     * Books in AmountTracker only when the grade is fixed-type, yet always returns the clamped
     * value. For example, with a maximum of 50 and 10 booked before, a value of 70 is clamped to
     * 60.
     */
    private int applyMilesLimit(ResponseExpenseGrades.Grade grade, int value, int previousValue) {
        if (grade != null && grade.isFixedType()) {
            AmountTracker.getInstance().remove(grade.getExpenseId(), previousValue);
        }
        int limit = clampMiles(grade, value, previousValue);
        if (grade != null && grade.isFixedType()) {
            AmountTracker.getInstance().add(grade.getExpenseId(), limit);
        }
        return limit;
    }

    /**
     * Shows a single field labelled as a town and hides the destination field and remove button.
     * When isCompany19 is set, the first origin town is filled in at once.
     */
    private void setupSingleTownMode() {
        hideNightStaySuggestion();
        textInputLayoutOriginTown.setHint(fragment.getString(R.string.town));
        remove.setVisibility(View.GONE);
        textInputLayoutDestTown.setVisibility(View.GONE);
        if (AppSettings.isCompany19())
            fillOriginFromList();

    }

    /**
     * Recomputes townChanged by comparing town ids. With no stays, only the suggestion is
     * refreshed. If stays exist and the destination has returned to the initial town, the first
     * stay is removed: initial 4 and new destination 4 gives townChanged false, so one stay is
     * removed.
     */
    private void updateNightStaysForTown() {
        if (destinationMode)
            return;
        if (initialTown == null || destinationTown == null)
            return;
        this.townChanged = !initialTown.getValue().equals(destinationTown.getValue());
        if (nightStays.size() == 0) {
            updateNightStaySuggestion();
        } else {
            if (townChanged)
                return;
            removeNightStay(nightStays.get(0));
        }
    }

    private void bindViews() {
        rootView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_add_town, null);
        ButterKnife.bind(this, rootView);
    }

    /**
     * Binds the views before any listener or hint is set. The paid switch listener is attached
     * before the watcher, and the watcher is added last, so the origin text set here does not
     * reach updateTotalAmount.
     */
    private void initialize() {
        bindViews();
        switchPaid.setOnCheckedChangeListener((compoundButton, b) -> onPaidChanged(compoundButton, b));
        textInputLayoutMiles.setHint(fragment.getString(isMileageOptional() ? R.string.total_miles_optional : R.string.total_miles));
        updateDestinationHint();
        if (!destinationMode) {
            if (originTown != null)
                editTextOriginTown.setText(originTown.getTitle());
        }
        setupTownFields();
        setupMilesWatcher();

    }

    /**
     * Releases a hard-area booking that is shown, hides the label, and then starts a background
     * lookup that may show it again with a fresh amount.
     */
    private void resetHardArea() {
        if (totalAmountHardArea.getVisibility() == View.VISIBLE)
            applyHardAreaExpense();
        hardAreaAmount = 0;
        updateHardArea(false);
        loadMileage();
    }

    /**
     * A miles grade of expense type 2 is hidden in destination mode and one of type 1 in route
     * mode. After that, the grade must have a positive NoFTF maximum for expense type 2, a
     * positive weekend maximum for expense type 1, or otherwise pass isValidGrade.
     */
    private boolean hasValidMilesGrade() {
        if (destinationMode && milesGrade != null && milesGrade.getExpenseType() == 2)
            return false;
        if (!destinationMode && milesGrade != null && milesGrade.getExpenseType() == 1)
            return false;
        if (isFixedExpenseType())
            return isNoFtfValid(milesGrade);
        if (isTypeOne())
            return isWeekendValid(milesGrade);
        return ResponseExpenseGrades.Grade.isValidGrade(milesGrade);
    }

    private boolean hasValidNightStayGrade() {
        if (isFixedExpenseType())
            return isNoFtfValid(nightStayGrade);
        if (isTypeOne())
            return isWeekendValid(nightStayGrade);
        return ResponseExpenseGrades.Grade.isValidGrade(nightStayGrade);
    }

    /**
     * Parses the cached value settings JSON from preferences on each call. A missing key, empty
     * text or a null flag all give false.
     */
    private boolean isManualMileageAllowed() {
        JsonParser parser = new JsonParser();
        String valueSettingsResponse = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        if (!valueSettingsResponse.isEmpty()) {
            AppValueSettingsResponse response = parser.fromJson(valueSettingsResponse, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data valueSettings = response.getData();
            if (valueSettings != null && valueSettings.getManualMileageAllowed() != null) {
                return valueSettings.getManualMileageAllowed();
            }
        }
        return false;
    }

    private boolean isMileageOptional() {
        return AppSettings.isCompany1()
                || AppSettings.isCompany3Or9Or50()
                || AppSettings.isCompany6Or27()
                || AppSettings.isCompany21()
                || AppSettings.isCompany19();
    }

    /**
     * Callers run it only after both towns have been set, since loadMileageIfNeeded returns early
     * when either is null.
     */
    private boolean isSameTown() {
        return destinationTown.getValue() != null && originTown.getValue() != null && destinationTown.getValue().compareTo(originTown.getValue()) == 0;
    }

    /**
     * Caps the amount at the grade maximum, so a maximum of 300 and an amount of 450 show 300, and
     * books one unit for the hard-area grade. Hiding the label books nothing and clears its text.
     */
    private void updateHardArea(Boolean show) {
        totalAmountHardArea.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            totalAmountHardArea.setText(null);
            return;
        }
        if (hardAreaGrade.getMaxAllowed() <= hardAreaAmount) {
            hardAreaAmount = hardAreaGrade.getMaxAllowed();
        }
        totalAmountHardArea.setText(fragment.getString(R.string.hard_area_amount_var, AppUtils.formatAmount(hardAreaAmount)));
        applyGradeLimit(hardAreaGrade, 1, 0);
    }

    /**
     * Checked copies the report distance into the field and reports it. Unchecked writes "0",
     * which the watcher books as zero miles, and reports that the miles were cleared.
     */
    private void onPaidChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            editTextMiles.setText(String.valueOf(autoMileage));
            notifyMilesChanged(this, false, autoMileage);
            setCurrentMiles(autoMileage);
        } else {
            editTextMiles.setText("0");
            setCurrentMiles(0);
            notifyMilesChanged(this, true, autoMileage);
        }
    }

    /**
     * Shows the hard-area line only when the report has a positive amount and the grade allows a
     * positive maximum; a null result leaves it hidden as resetHardArea left it.
     */
    private Object onHardAreaLoaded(Task t) throws Exception {
        if (t.getResult() != null) {
            ReportsApiModel.TravellingMileage.ReportData.MileageData data = (ReportsApiModel.TravellingMileage.ReportData.MileageData) t.getResult();
            hardAreaAmount = data.getHardAreaAmount();
            updateHardArea(hardAreaAmount > 0 && hardAreaGrade.getMaxAllowed() > 0);
        }
        return null;
    }

    /**
     * A report distance within the allowed miles locks the field to that distance. With no report,
     * the field stays editable when manual mileage is allowed; otherwise it shows 0 as read-only
     * text, and without manual entry the activity is closed unless origin and destination are the
     * same town.
     */
    private Object onMileageLoaded(Task t) throws Exception {
        if (t.getResult() != null) {
            ReportsApiModel.TravellingMileage.ReportData.MileageData data = (ReportsApiModel.TravellingMileage.ReportData.MileageData) t.getResult();
            int km = data.getDistanceInKm();
            // A report distance over the allowed miles leaves every field as it was.
            if (km <= getAllowedMiles(milesGrade, milesValue)) {
                textAutoMileage.setVisibility(View.GONE);
                autoMileage = km;
                setCurrentMiles(autoMileage);
                editTextMiles.setText(String.valueOf(autoMileage));
                // Only for a route row outside the defined cities. A limit of 0 counts as within;
                // with a limit of 25, a distance of 30 is reported as outside.
                if (!CreateExpenseFragment.distanceLimit.isEmpty() && !destinationMode && CreateExpenseFragment.isNotInDefinedCities) {
                    int limit = Integer.parseInt(CreateExpenseFragment.distanceLimit);
                    if (limit == 0) {
                        withinDistanceLimit = true;
                        onDistanceChecked(this, true, autoMileage, townSelectionError);
                    } else {
                        if (autoMileage > limit) {
                            withinDistanceLimit = false;
                            onDistanceChecked(this, false, autoMileage, townSelectionError);
                        } else {
                            withinDistanceLimit = true;
                            onDistanceChecked(this, true, autoMileage, townSelectionError);
                        }
                    }
                }
                // Locks the field to the report value. Checking the switch, when it was unchecked,
                // fires onPaidChanged, which writes autoMileage and notifies the subclass.
                editTextMiles.setEnabled(false);
                editTextMiles.setVisibility(View.VISIBLE);
                milesFromReport = true;
                mileageAuto = true;
                textInputLayoutMiles.setHint(fragment.getString(R.string.total_miles_self_or_company_paid));
                switchPaid.setVisibility(View.VISIBLE);
                switchPaid.setChecked(true);
            }
        } else {
            editTextMiles.setText(String.valueOf(0));
            switchPaid.setVisibility(View.GONE);
            if (canEditMiles()) {
                textAutoMileage.setVisibility(View.GONE);
                autoMileage = 0;
                setCurrentMiles(autoMileage);
                editTextMiles.setEnabled(canEditMiles());
                milesFromReport = false;
                mileageAuto = false;
                textInputLayoutMiles.setHint(fragment.getString(isMileageOptional() ? R.string.total_miles_optional : R.string.total_miles));
            } else {
                mileageAuto = true;
                milesFromReport = true;
                autoMileage = 0;
                setCurrentMiles(autoMileage);
                editTextMiles.setEnabled(false);
                // The leading space stops the watcher from parsing this text, so it books 0
                // through its catch branch.
                editTextMiles.setText(" " + String.valueOf(autoMileage));
                if (!CreateExpenseFragment.distanceLimit.isEmpty() && !destinationMode && CreateExpenseFragment.isNotInDefinedCities) {
                    int limit = Integer.parseInt(CreateExpenseFragment.distanceLimit);
                    if (limit == 0) {
                        withinDistanceLimit = true;
                        onDistanceChecked(this, true, autoMileage, townSelectionError);
                    } else {
                        if (autoMileage > limit) {
                            withinDistanceLimit = false;
                            onDistanceChecked(this, false, autoMileage, townSelectionError);
                        } else {
                            withinDistanceLimit = true;
                            onDistanceChecked(this, true, autoMileage, townSelectionError);
                        }
                    }
                }
                editTextMiles.setVisibility(View.GONE);
                textAutoMileage.setText(" " + String.valueOf(autoMileage));
                textAutoMileage.setVisibility(View.VISIBLE);
                textAutoMileage.setHint(fragment.getString(R.string.missing_distance));

                // Without a known distance the expense cannot be completed
                if (!isSameTown() && !isManualEntryEnabled()) {
                    fragment.getActivity().finish();
                    AppUtils.showMessage(fragment.getActivity(), fragment.getString(R.string.missing_distance));
                }
            }
        }
        return null;
    }

    /**
     * Destination picks are checked in turn against the same-trip rules, the subclass isSameTrip
     * and duplicates for this date, and the first failure returns with a message. A duplicate
     * returns without changing townSelectionError. Only an accepted pick stores the town and
     * reaches the lookups at the end.
     */
    private void onTownSelected(boolean origin, DialogInterface dialogInterface, SingleItem singleItem) {
        if (singleItem == null)
            return;

        if (!origin) {
            // Notifies only when a different, already chosen destination is replaced, and does so
            // before the new pick is checked.
            if (destinationTown != null && destinationTown.getValue() != null && !Objects.equals(destinationTown.getValue(), singleItem.getValue()))
                onDestinationChanged(this, autoMileage);
            if (isSameTripRequired()) {
                // Without a townId, the destination may not be the origin.
                if (originTown != null && townId == 0 && originTown.getValue().compareTo(singleItem.getValue()) == 0) {
                    AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.you_cannot_choose_city));
                    townSelectionError = true;
                    return;
                }
            }
            if (isSameTripRequired()) {
                // With a townId, picking the origin is blocked only when neither of them is that
                // town: townId 5, origin 7 and pick 7 is blocked, while origin 5 and pick 5 passes
                // this check.
                if (townId != 0 && townId != singleItem.getValue() && originTown != null && townId != originTown.getValue() && originTown.getValue().compareTo(singleItem.getValue()) == 0) {
                    AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.you_cannot_choose_city));
                    townSelectionError = true;
                    return;
                }
            }

            if (isSameTrip(originTown, singleItem)) {
                AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.you_cannot_choose_same_trip));
                townSelectionError = true;
                return;
            }

            if (dateAllowance.isDuplicateTown(singleItem.getValue(), singleItem.getBrand())) {
                AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.error_add_duplicate_town_in_same_date));
                return;
            }

            townSelectionError = false;
            destinationTown = singleItem;
            editTextDestTown.setText(destinationTown.getTitle());
            updateOverNight(destinationTown);
            updateNightStaysForTown();
            // Runs after the night-stay update so the hard-area booking matches the new pair of
            // towns.
            resetHardArea();
        } else {
            // For an origin pick, the same-trip rule forbids the current destination; it is then
            // checked for duplicates, stored, and reported to the subclass.
            if (isSameTripRequired()) {
                if (destinationTown != null && Objects.equals(destinationTown.getValue(), singleItem.getValue())) {
                    AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.you_cannot_choose_city));
                    townSelectionError = true;
                    return;
                }
            }
            if (dateAllowance.isDuplicateTown(singleItem.getValue(), singleItem.getBrand())) {
                AppUtils.showMessage(fragment.getContext(), fragment.getContext().getString(R.string.error_add_duplicate_town_in_same_date));
                return;
            }
            townSelectionError = false;
            originTown = singleItem;
            editTextOriginTown.setText(originTown.getTitle());
            onOriginChanged(this, autoMileage);
        }
        loadMileageIfNeeded();
    }

    /**
     * Whether the miles field is visible decides whether mileage is looked up and whether
     * buildAllowances claims it.
     */
    private void setupMilesWatcher() {
        if (!hasValidMilesGrade()) {
            textInputLayoutMiles.setVisibility(View.GONE);
            totalAmount.setVisibility(View.GONE);
        } else {
            showMiles();
        }
        editTextMiles.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateTotalAmount(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Adds a stay with one night that the user can remove. Removing it updates the list,
     * recomputes the town-change state and notifies the subclass. Adding it notifies the subclass
     * and posts a NightsCount event with one night for this date on the default EventBus.
     */
    private void addNightStay() {
        NightStay stay = new NightStay(fragment, 4, 0, nightStayGrade, expenseType, tripDate) {
            @Override
            protected void onRemove(NightStay stay) {
                removeNightStay(stay);
                updateNightStaysForTown();
                notifyNightStayChanged(TownView.this, false);
            }
        };
        stay.setNightsText(String.valueOf(1));
        View view = stay.getItemView();
        containerStay.addView(view);
        nightStays.add(stay);
        notifyNightStayChanged(TownView.this, true);
        refreshNightStayButton();
        EventBus.getDefault().post(new NightsCount(1, false, expenseType, tripDate));
    }

    /**
     * Display-only stay for a saved allowance. It is not added to nightStays, so it is neither
     * validated nor claimed, and its remove action does nothing.
     */
    private void addAllowanceStay(AllowancesItem allowance) {
        NightStay stay = new NightStay(fragment, tripDate) {
            @Override
            protected void onRemove(NightStay stay) {
            }
        };
        stay.bindItem(allowance);
        View view = stay.getItemView();
        containerStay.addView(view);
    }

    /**
     * Called from setNightStayState. When the subclass requires a same trip, origins also get the
     * destination towns; for a return trip, destinations also get the origin towns. Each merge is
     * deduplicated so that repeated calls do not grow the lists.
     */
    private void updateTownLists() {
        if (shouldHideLine() || isNightStayFixed())
            lineView.setVisibility(View.GONE);

        if (destinationMode)
            return;
        if (isSameTripRequired()) {
            originTowns.addAll(destinationTowns);
            TownsListUtils.removeDuplicates(originTowns);
        }
        if (isReturnTrip()) {
            destinationTowns.addAll(originTowns);
            TownsListUtils.removeDuplicates(destinationTowns);
        }
    }

    /**
     * Takes the first origin town, if any; any exception is swallowed so the field is simply left
     * empty.
     */
    private void fillOriginFromList() {
        try {
            SingleItem singleItem = originTowns != null && originTowns.size() > 0 ? originTowns.get(0) : null;
            if (singleItem != null) {
                originTown = singleItem;
                editTextOriginTown.setText(originTown.getTitle());
            }
        } catch (Exception e) {
        }
    }

    /**
     * Only the hard-area part of the report is used here, and the miles field's visibility is not
     * checked, unlike loadMileageIfNeeded.
     */
    private void loadMileage() {
        if (destinationMode)
            return;
        if (destinationTown == null || originTown == null)
            return;
        Task.callInBackground(() -> findMileageData()).continueWith(t -> onHardAreaLoaded(t), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Returns the value or the allowed maximum, whichever is smaller, cut to an int: an allowed
     * 60.9 with a value of 70 gives 60.
     */
    private int clampMiles(ResponseExpenseGrades.Grade grade, int value, int preMilesValue) {
        Double gradeMax = getAllowedMiles(grade, preMilesValue);
        if (gradeMax < value) {
            return gradeMax.intValue();
        } else {
            return value;
        }
    }

    /**
     * mileageReports and both towns are read on a background thread; the result is applied on the
     * UI thread.
     */
    private void loadMileageIfNeeded() {
        if (destinationMode || textInputLayoutMiles.getVisibility() != View.VISIBLE)
            return;
        if (destinationTown == null || originTown == null)
            return;
        Task.callInBackground(() -> findMileageData()).continueWith(t -> onMileageLoaded(t), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Stays come first, then mileage under expense id 12 while the miles field is visible, then
     * one hard-area unit while that line is visible.
     */
    private List<Expenses.ExpenseData.AllowancesData> buildAllowances(boolean destination) {
        int limit = 0;
        if (!CreateExpenseFragment.distanceLimit.isEmpty()) {
            limit = Integer.parseInt(CreateExpenseFragment.distanceLimit);
        }
        if (!destination && CreateExpenseFragment.isNotInDefinedCities) {
            LogExpenseOutSkirtModel expense = new LogExpenseOutSkirtModel();
            if (limit != 0 && milesValue <= limit) {
                expense.setOutSkirt(true);
                expense.setResult("1");
                expense.setLimitNotExceeded(true);
            } else if (limit != 0 && milesValue > limit) {
                expense.setOutSkirt(false);
                expense.setResult("2");
                expense.setLimitNotExceeded(false);
            }
        }
        List<Expenses.ExpenseData.AllowancesData> allowances = new ArrayList<>();
        for (NightStay stay : nightStays) {
            allowances.add(stay.toAllowancesData());
        }
        if (textInputLayoutMiles.getVisibility() == View.VISIBLE) {
            Expenses.ExpenseData.AllowancesData allowancesData = new Expenses.ExpenseData.AllowancesData();
            allowancesData.setUnits(milesValue);
            allowancesData.setMileageAuto(mileageAuto);
            allowancesData.setExpenseId(12);
            // For example, 40 miles at a rate of 2.5 gives 100.
            allowancesData.setAmount(milesValue * BaseTownContainer.getRate(expenseType, milesGrade));
            allowancesData.setExpenseType(expenseType);
            allowances.add(allowancesData);
        }
        if (totalAmountHardArea.getVisibility() == View.VISIBLE) {
            Expenses.ExpenseData.AllowancesData allowancesData = new Expenses.ExpenseData.AllowancesData();
            allowancesData.setUnits(1);
            allowancesData.setExpenseId(hardAreaGrade.getExpenseId());
            allowancesData.setAmount(hardAreaAmount);
            allowancesData.setExpenseType(expenseType);
            allowancesData.setHardArea(true);
            allowances.add(allowancesData);
        }
        return allowances;

    }

    /**
     * An overnight destination hides the night-stay button in refreshNightStayButton.
     */
    private void updateOverNight(SingleItem singleItem) {
        this.overNightDestination = ResponseExpenseTowns.Town.Companion.haveOverNightDestination(singleItem);
        refreshNightStayButton();
    }


    /**
     * A report is keyed by one end of the trip, so either town can match its base town. With
     * origin 3 and destination 8, a report based at 8 is searched for destination 3. Returns the
     * first match, or null when no report matches.
     */
    private ReportsApiModel.TravellingMileage.ReportData.MileageData findMileageData() {
        for (ReportsApiModel.TravellingMileage.ReportData reportData : mileageReports) {
            if (originTown == null || destinationTown == null) continue;

            // Reports may be keyed by either end of the trip
            int distanceId = 0;
            if (reportData.getBaseTownId() == originTown.getValue()) {
                distanceId = destinationTown.getValue();
            } else if (reportData.getBaseTownId() == destinationTown.getValue()) {
                distanceId = originTown.getValue();
            }

            if (distanceId > 0) {
                for (ReportsApiModel.TravellingMileage.ReportData.MileageData mileage : reportData.getMileage()) {
                    if (mileage.getDestinationId() == distanceId) {
                        return mileage;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Releases the stay before it is removed from the list and the container, then refreshes the
     * button, which reappears once no stays remain.
     */
    private void removeNightStay(NightStay stay) {
        stay.release();
        nightStays.remove(stay);
        containerStay.removeView(stay.getItemView());
        refreshNightStayButton();
    }

    /**
     * Stops at the first failure, and each step clears the error left by the step before it. Miles
     * are required only when mileage is mandatory, the field is shown and editable, the distance
     * is not automatic and the towns differ. A stay whose validate() returns true counts as an
     * error.
     */
    public boolean hasValidationErrors() {
        if (TextUtils.isEmpty(editTextOriginTown.getText())) {
            textInputLayoutOriginTown.setError(fragment.getContext().getString(R.string.select_town));
            return true;
        } else {
            textInputLayoutOriginTown.setError(null);
        }

        if (textInputLayoutDestTown.getVisibility() == View.VISIBLE && TextUtils.isEmpty(editTextDestTown.getText())) {
            textInputLayoutDestTown.setError(fragment.getContext().getString(R.string.select_town));
            return true;
        } else {
            textInputLayoutDestTown.setError(null);
        }

        if (!isMileageOptional() && textInputLayoutMiles.getVisibility() == View.VISIBLE && editTextMiles.isEnabled() && !mileageAuto
                && !isSameOriginDestination() && TextUtils.isEmpty(editTextMiles.getText())) {
            textInputLayoutMiles.setError(fragment.getContext().getString(R.string.enter_miles));
            return true;
        }
        textInputLayoutMiles.setError(null);
        if (nightStays.size() > 0) {
            for (NightStay stay : nightStays) {
                if (stay.validate()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Rebuilds a saved row. In destination mode, only the first item is used, both as the town and
     * for its allowances; otherwise an item typed ORIGIN (matched ignoring case) fills the origin
     * and every other item adds its allowances.
     */
    public void showTowns(List<TownsItem> townsItems, AllowancesItem flatAllowances, boolean readOnly) {
        hideNightStaySuggestion();
        remove.setVisibility(View.GONE);
        lineView.setVisibility(!readOnly ? View.VISIBLE : View.GONE);
        if (destinationMode) {
            if (townsItems.size() > 0) {
                setOriginFromTown(townsItems.get(0));
                applyTownAllowances(townsItems.get(0), flatAllowances);
            }
            return;
        }

        for (TownsItem item : townsItems) {
            if (item.getType().equalsIgnoreCase("ORIGIN")) {
                setOriginFromTown(item);
            } else {
                applyTownAllowances(item, flatAllowances);
            }

        }
    }

    /**
     * Passes every picker result to each stay, which decides from the request code whether the
     * result belongs to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (NightStay stay : nightStays) {
            stay.handleFilePicked(requestCode, resultCode, data);
        }
    }

    /**
     * Both apply methods remove this row's bookings from AmountTracker, and then every stay is
     * released.
     */
    public void persistExpenses() {
        applyMilesExpense();
        applyHardAreaExpense();
        for (NightStay stay : nightStays) {
            stay.release();
        }
    }

    /**
     * In destination mode, the single town field picks from the destination list when that list is
     * not empty. Remove resets the global offline and sync flags and the shared out-skirt list
     * before handing the row to the subclass.
     */
    @OnClick({R.id.remove, R.id.edit_text_dest_town, R.id.edit_text_origin_town, R.id.text_view_suggested_add_night_stay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit_text_dest_town:
                if (readOnly)
                    return;
                showTownPicker(destinationTowns, false);
                break;

            case R.id.edit_text_origin_town:
                if (selectionLocked || readOnly)
                    return;
                showTownPicker(destinationMode && destinationTowns.size() != 0 ? destinationTowns : originTowns, true);
                break;

            case R.id.remove:
                AppConstants.offlineMode = false;
                AppConstants.syncInProgress = false;
                AppConstants.outSkirtExpenses.clear();
                AppConstants.outSkirtExpenses = new ArrayList<>();
                onRemoveClicked(this, rootView, destinationTown, autoMileage);

                break;

            case R.id.text_view_suggested_add_night_stay:
                textViewSuggestedAddNightStay.setVisibility(View.GONE);
                addNightStay();
                break;

        }
    }

    protected abstract boolean shouldHideLine();

    public void hideNightStaySuggestion() {
        textViewSuggestedAddNightStay.setVisibility(View.GONE);
    }

    /**
     * Checked in onTownSelected for both origin and destination picks, and in updateTownLists to
     * merge origins with destinations.
     */
    protected abstract boolean isSameTripRequired();

    public boolean isNightStayFixed() {
        return nightStayState == 1;
    }

    protected abstract boolean isReturnTrip();

    protected abstract boolean isSameTrip(SingleItem selection, SingleItem dest);

    /**
     * Called with true when a stay is added and false when one is removed.
     */
    protected abstract void notifyNightStayChanged(TownView townView, boolean increase);

    protected abstract void onRemoveClicked(TownView townView, View view, SingleItem destinationTown, int autoMileage);

    protected abstract void notifyMilesChanged(TownView townView, boolean result, int autoMileage);

    /**
     * Its visibility is switched by refreshNightStayButton.
     */
    protected abstract View getSuggestionView();

    protected abstract ResponseExpenseGrades.Grade getGrade(int grade);

    protected abstract void onDestinationChanged(TownView townView, int autoMileage);

    protected abstract void onOriginChanged(TownView townView, int autoMileage);

    protected abstract void onDistanceChecked(TownView townView, boolean checked, int autoMileage, boolean error);

    /**
     * Removes the single unit that updateHardArea booked, but only while the amount is non-zero.
     */
    public void applyHardAreaExpense() {

        if (hardAreaGrade != null && hardAreaAmount != 0.0) {
            AmountTracker.getInstance().remove(hardAreaGrade.getExpenseId(), 1.0);
        }
    }

    /**
     * Removes the booked miles only for a fixed-type grade, matching applyMilesLimit, which books
     * only in that case.
     */
    public void applyMilesExpense() {
        if (milesGrade != null && milesGrade.isFixedType() && milesValue != 0) {
            AmountTracker.getInstance().remove(milesGrade.getExpenseId(), milesValue);
        }
    }

    /**
     * In destination mode, the single town is sent as DESTINATION with the allowances. Otherwise
     * an ORIGIN entry without allowances is followed by the destination, which carries them.
     */
    public List<Expenses.ExpenseData.TownsData> getTownsData() {
        List<Expenses.ExpenseData.TownsData> townsData = new ArrayList<>();
        if (originTown != null) {
            Expenses.ExpenseData.TownsData data = new Expenses.ExpenseData.TownsData();
            data.setTownId(originTown.getValue());
            data.setType("ORIGIN");
            data.setmDate(tripDate);
            if (destinationMode) {
                data.setType("DESTINATION");
                data.setAllowances(buildAllowances(destinationMode));
            }
            townsData.add(data);
        }
        if (destinationTown != null) {
            Expenses.ExpenseData.TownsData data = new Expenses.ExpenseData.TownsData();
            data.setTownId(destinationTown.getValue());
            data.setAllowances(buildAllowances(destinationMode));
            data.setType("DESTINATION");
            data.setmDate(tripDate);

            townsData.add(data);
        }
        return townsData;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        updateEditState();
    }

    /**
     * Also merges the town lists and may hide the divider, so it should be called once per row.
     */
    public void setNightStayState(int nightStayState) {
        this.nightStayState = nightStayState;
        updateTownLists();
    }

    /**
     * Builds a disabled display row for showTowns. Grades, town lists and listeners are never set
     * here and the miles watcher is not attached, so the picker and booking methods are not for
     * rows built this way.
     */
    public TownView(Fragment fragment, int destinationNumber, boolean destinationMode, DateAllowance adapter) {
        this.fragment = fragment;
        this.destinationNumber = destinationNumber;
        this.destinationMode = destinationMode;
        this.dateAllowance = adapter;
        bindViews();
        editTextOriginTown.setEnabled(false);
        editTextDestTown.setEnabled(false);
        editTextMiles.setEnabled(false);
        textInputLayoutMiles.setHint(fragment.getString(R.string.total_miles));
        if (destinationMode) {
            setupSingleTownMode();
        } else {
            textInputLayoutOriginTown.setHint(fragment.getString(R.string.origin_town));
            updateDestinationHint();
            textInputLayoutMiles.setVisibility(View.VISIBLE);
        }
    }

    private void updateDestinationHint() {
        textInputLayoutDestTown.setHint(fragment.getString(R.string.destination_var, destinationNumber));
    }

    private void setOriginFromTown(TownsItem item) {
        editTextOriginTown.setText(item.getTownName());
    }

    private boolean isNoFtfValid(ResponseExpenseGrades.Grade grade) {
        return isFixedExpenseType() && ResponseExpenseGrades.Grade.isValidGrade(grade) && grade.getNoFTFMaxAllowed() > 0;
    }

    private boolean isWeekendValid(ResponseExpenseGrades.Grade grade) {
        return isTypeOne() && ResponseExpenseGrades.Grade.isValidGrade(grade) && grade.getWeekEndMaxAllowed() > 0;
    }

    private boolean canEditMiles() {
        return isManualMileageAllowed();
    }

    private boolean isFixedExpenseType() {
        return expenseType == 2;
    }

    private boolean isSameOriginDestination() {
        return originTown != null && destinationTown != null && Objects.equals(originTown.getValue(), destinationTown.getValue());
    }

    private boolean isTypeOne() {
        return expenseType == 1;
    }

    private boolean isManualEntryEnabled() {
        return AppSettings.isCompany19();
    }

    private double getGradeMaxAllowed(ResponseExpenseGrades.Grade grade) {
        return grade.getMaxAllowed();
    }

    /**
     * The row's own booking is added back because it is still counted in the tracker: a maximum of
     * 100 with 20 booked allows 120.
     */
    private double getAllowedMiles(ResponseExpenseGrades.Grade grade, int preMilesValue) {
        return getGradeMaxValue(grade, expenseType) + preMilesValue;
    }

    private Double getGradeMaxValue(ResponseExpenseGrades.Grade grade, int type) {
        return grade.getMaxAllowed();
    }

    public int getDestinationTownId() {
        return destinationTown == null ? 0 : destinationTown.getValue();
    }

    public View getView() {
        return this.rootView;
    }

    /**
     * Shown only when editable, the destination differs from the initial town and the night-stay
     * grade is valid for this expense type.
     */
    public void updateNightStaySuggestion() {
        textViewSuggestedAddNightStay.setVisibility(!readOnly && townChanged && hasValidNightStayGrade() ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown only for a destination that is not overnight and that has no stays yet.
     */
    public void refreshNightStayButton() {
        getSuggestionView().setVisibility(!overNightDestination && nightStays.size() == 0 ? View.VISIBLE : View.GONE);
    }

    public void setCurrentMiles(int miles) {
        this.currentMiles = miles;
    }

    public void setRequiresExtraDetail(boolean requiresExtraDetail) {
        this.requiresExtraDetail = requiresExtraDetail;
    }

    public List<NightStay> getNightStays() {
        return nightStays;
    }

    /**
     * Keeps the caller's list by reference; it must be set before a town pick so the background
     * lookup finds the distance.
     */
    public void setMileageReports(List<ReportsApiModel.TravellingMileage.ReportData> mileageReports) {
        this.mileageReports = mileageReports;
    }

    public SingleItem getOriginTown() {
        return originTown;
    }

    public void setSelectionLocked(boolean selectionLocked) {
        this.selectionLocked = selectionLocked;
    }

    public SingleItem getDestinationTown() {
        return destinationTown;
    }

    /**
     * Miles claimed for this town (0 when none).
     */
    public int getMiles() {
        return milesValue;
    }
}
