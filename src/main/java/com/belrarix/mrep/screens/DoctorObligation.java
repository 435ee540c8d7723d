/*
 * Activity for creating a doctor or chemist obligation, or for showing a saved one and approving,
 * rejecting or marking it received. A new form (no obligationId extra) loads lookup lists, local
 * products and distributors, then gathers doctor, months, distributors and chemist, product and
 * competitor rows. saveObligation checks these and posts JSON, first through an ROI preview dialog
 * in care modes. A saved obligation is fetched, shown read-only by populateForm and disableFields,
 * and the save and delete buttons then drive approval, rejection or receiving. Background work
 * runs as bolts tasks that continue on the UI thread, and obligation, approval and receiving posts
 * are recorded as local history events before sending and updated with the reply.
 */
package com.belrarix.mrep.screens;

import org.greenrobot.eventbus.EventBus;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.database.LookupDao;
import com.belrarix.mrep.deserialize.CareDistributorsResponse;
import com.belrarix.mrep.deserialize.DistributorItem;
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse;
import com.belrarix.mrep.deserialize.ObligationItem;
import com.belrarix.mrep.deserialize.ProductSaleByChemistResponse;
import com.belrarix.mrep.deserialize.ProductSaleItem;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.deserialize.ResponseObligationDetails;
import com.belrarix.mrep.dialogs.InputRemarksDialog;
import com.belrarix.mrep.events.RefreshObligationList;
import com.belrarix.mrep.model.Products;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.fragments.CareProductSaleFragment;
import com.belrarix.mrep.screens.fragments.ObligationListFragment;
import com.belrarix.mrep.serialize.CareChemist;
import com.belrarix.mrep.serialize.CareProduct;
import com.belrarix.mrep.serialize.Obligations;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.serialize.PostObligationReceiving;
import com.belrarix.mrep.serialize.RequestObligationAction;
import com.belrarix.mrep.serialize.RequestProductSaleByChemist;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.ImageUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.mrep.util.AppSettings;
import com.github.dhaval2404.imagepicker.ImagePicker;
import com.williamww.silkysignature.UI.SilkySignaturePad;


import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import bolts.Task;

import app.obligation.views.ChemistEntryView;
import app.obligation.views.CompetitorProductView;
import app.obligation.views.ObligationProductView;

import selection.SelectionStore;

import com.google.gson.Gson;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.joda.time.Months;

/**
 * Implements View.OnClickListener for the views registered in initViews; a second set of views is
 * routed through the ButterKnife handler onViewClicked at the end of the class.
 */
public class DoctorObligation extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so the last type chosen in the ROI type picker stays set across instances of this
     * activity; it is written by onRoiTypeSelected.
     */
    public static SingleItem selectedRoiType;
    /**
     * Fixed choices for the ROI type picker, created on the first call to showDiscountTypePicker
     * and reused afterwards.
     */
    List<SingleItem> roiTypes = new ArrayList<>();

    @BindView(R.id.btn_add_chemist)
    Button btnAddChemist;

    @BindView(R.id.btn_add_company)
    Button btnAddCompany;
    @BindView(R.id.btn_add_product)
    Button btnAddProduct;

    @BindView(R.id.btn_clear_sign)
    View btnClearSign;

    @BindView(R.id.btn_delete)
    Button btnDelete;

    @BindView(R.id.card_picture)
    CardView cardPicture;

    @BindView(R.id.mainRemarkdCard)
    CardView cardRemarks;

    @BindView(R.id.card_signature)
    CardView cardSignaturePad;

    /**
     * Holds the root views of chemist rows and must match chemistViews entry for entry; every add
     * and delete path here and in ChemistItemView changes both together.
     */
    @BindView(R.id.container_chemist)
    LinearLayout containerChemist;

    /**
     * Holds the root views of competitor rows and is kept in step with competitorViews by the add
     * paths and the delete callbacks.
     */
    @BindView(R.id.container_company)
    LinearLayout containerCompany;

    @BindView(R.id.doc_pic)
    CardView docPic;

    @BindView(R.id.doctor_picture)
    ImageView docPicture;

    @BindView(R.id.edit_text_distributor)
    EditText editTextDistributor;

    @BindView(R.id.edit_text_doctor)
    EditText editTextDoctor;

    @BindView(R.id.edit_text_end_month)
    EditText editTextEndMonth;

    @BindView(R.id.edit_text_expect_date)
    EditText editTextExpectDate;

    @BindView(R.id.edit_text_notes)
    EditText editTextNotes;

    @BindView(R.id.edit_text_payment_mode)
    EditText editTextPaymentMode;

    @BindView(R.id.edit_text_roi_types)
    EditText editTextROITypes;

    @BindView(R.id.edit_text_receiving_notes)
    EditText editTextRecRemarks;

    @BindView(R.id.edit_text_roi_type)
    EditText editTextRoiType;

    @BindView(R.id.edit_text_start_month)
    EditText editTextStartMonth;

    @BindView(R.id.giving_drf)
    CheckBox givingDrf;

    @BindView(R.id.know_dr)
    CheckBox knowDr;

    @BindView(R.id.text_input_check_ref)
    TextInputLayout layoutInputCheckRef;

    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.signature_pad)
    SilkySignaturePad mSignaturePad;

    @BindView(R.id.mainChemists)
    View mainChemists;

    @BindView(R.id.main_compititor)
    View mainCompititor;

    @BindView(R.id.main_obligation)
    CardView mainObligation;

    @BindView(R.id.obligationMainDetails)
    CardView obligationMainDetails;

    @BindView(R.id.picture)
    ImageView picture;

    @BindView(R.id.progress_bar_distributor)
    ProgressBar progressBarDistributor;

    @BindView(R.id.questions)
    CardView questions;

    @BindView(R.id.quote_pic)
    CardView quotePic;

    @BindView(R.id.quote_picture)
    ImageView quotePicture;

    @BindView(R.id.card_view_representative)
    CardView repCard;

    @BindView(R.id.roi_layout)
    LinearLayout roiLayout;

    @BindView(R.id.roi_age)
    TextView roiPercentAgeText;

    @BindView(R.id.roi_age_value)
    TextView roiPercentAgeValue;

    @BindView(R.id.text_input_end_month)
    TextInputLayout textInputEndMonth;

    @BindView(R.id.text_input_expect_date)
    TextInputLayout textInputExpectDate;

    @BindView(R.id.text_input_layout_distributor)
    TextInputLayout textInputLayoutDistributor;

    @BindView(R.id.text_input_layout_doctor)
    TextInputLayout textInputLayoutDoctor;

    @BindView(R.id.text_input_layout_obligation_type)
    TextInputLayout textInputLayoutObligationType;

    @BindView(R.id.text_input_layout_roi_type)
    TextInputLayout textInputLayoutRoiType;

    @BindView(R.id.text_input_payment_mode)
    TextInputLayout textInputPaymentMode;

    @BindView(R.id.text_input_layout_roi_status)
    TextInputLayout textInputROITypes;

    @BindView(R.id.text_input_receiving_notes)
    TextInputLayout textInputRecRemarks;

    @BindView(R.id.text_input_start_month)
    TextInputLayout textInputStartMonth;

    @BindView(R.id.text_view_expected_date)
    TextView textViewExpectedDate;

    @BindView(R.id.text_view_roi_type)
    TextView textViewRoiType;
    /**
     * Looked up by hand in initViews rather than bound; product rows, including ProductItemView,
     * remove their views from it when deleted.
     */
    LinearLayout productContainer;
    private SingleItem selectedDoctor;
    private SingleItem selectedPaymentMode;
    private SingleItem selectedRoiDuration;
    private String title;
    /**
     * Obligation kind: the typeKey extra (default 1) for a new form, or the loaded obligation's
     * type. isDiscountType and isOtherType compare it with ObligationListFragment's type
     * constants, and product rows receive it.
     */
    private int type;
    /**
     * True when type is the chemist-discount type. A doctor is then not required and the doctor
     * field is hidden; in attachment mode the obligation also posts to the chemist endpoint, and
     * one chemist row is the cap.
     */
    private boolean isChemistDiscount;
    private int eventId;
    private List<Obligations.DataBean> objectives;
    private List<SingleItem> objectiveItems;
    private List<Obligations.DataBean> obligationTypes;
    private List<SingleItem> obligationTypeItems;
    private String eventKey;
    /**
     * Parsed from the reference id of the picked obligation type; stays 0 until one is picked or,
     * in care mode, the first is preselected.
     */
    private int obligationTypeId;
    /**
     * Parsed from the reference id of the picked business objective; stays 0 until one is picked
     * or preselected in care mode.
     */
    private int objectiveId;
    /**
     * Choices for new product rows. loadLocalProducts replaces it on a background thread only when
     * the database returns products.
     */
    private List<SingleItem> productItems = new ArrayList<>();
    private List<Products> localProducts;
    private DateTimeFormatter dateFormat = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    private SingleItem representative;
    private boolean doctorLoading;
    /**
     * The three row lists are read in order when the payload is built. They are package-private so
     * the item view subclasses can remove their own entries.
     */
    List<ObligationProductView> productViews = new ArrayList<>();
    List<ChemistEntryView> chemistViews = new ArrayList<>();
    private List<DistributorItem> distributors = new ArrayList<>();
    List<CompetitorProductView> competitorViews = new ArrayList<>();
    /**
     * Distributors chosen for this form. Chemist choices are built from their chemists, and adding
     * the first chemist row disables the distributor field, so the selection is fixed from then
     * on.
     */
    private List<DistributorItem> selectedDistributors = new ArrayList<>();
    /**
     * Both dates start as now. After a month is picked they hold the first day of that month, and
     * toDate is reset to now whenever a new start month is picked.
     */
    private DateTime fromDate = DateTime.now();
    private DateTime toDate = DateTime.now();
    /**
     * -1 marks a new obligation; any other value is the id whose details are fetched and sent with
     * approval and receiving requests.
     */
    private int obligationId;
    private ProgressDialog progressDialog;
    /**
     * From the isFrom extra. True routes the save button to approval and, for pending items, shows
     * accept and reject.
     */
    private boolean isFrom;
    /**
     * Sales per product for the current chemist rows, set by onProductSalesLoaded and read by
     * product rows for their sale details.
     */
    private List<ProductSaleItem> productSales;
    private TextInputLayout objectiveLayout;
    /**
     * Loaded record for an existing id, set by populateForm; it stays null while creating, which
     * onSaveClicked checks first.
     */
    private ObligationItem obligation;
    private Button saveButton;
    private TextInputLayout productLayout;
    private TextInputLayout growthLayout;
    private TextInputLayout currentSalesLayout;
    private TextInputLayout valueLayout;
    private TextInputLayout detailLayout;
    private EditText obligationTypeEditText;
    private EditText detailEditText;
    private EditText valueEditText;
    private EditText objectiveEditText;
    private EditText checkRefEditText;


    /**
     * Filled from SelectionStore when the representative screen returns. In care modes their
     * description2 values choose the territories whose doctors are listed.
     */
    private ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();


    protected String pictureBase64; //Base64 encoded string of selected image


    /**
     * These start empty rather than null, so saveObligation can require both pictures with isEmpty
     * before any picture is taken.
     */
    protected String doctorPictureBase64 = "";
    protected String quotePictureBase64 = "";

    /**
     * Indicates which image view was selected to set photograph
     */
    private int pictureTarget = R.id.picture;

    /**
     * Records which image view the picker result belongs to, because onActivityResult only
     * receives the picker's request code.
     */
    private void onPictureClick(View view) {
        pictureTarget = R.id.picture;
        pickImage();
    }

    /**
     * Runs on a background thread. The URL carries the obligation id and the login's designation
     * level, and Gson parses the raw reply.
     */
    private ResponseObligationDetails fetchObligationDetails() throws Exception {
        var url = ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/detail?id=" + obligationId + "&dlevel=" + AppUtils.getLoginData().getDesignationLevel();
        var connection = NetworkAccess.get(url);
        var result = connection.getResponse();
        return new Gson().fromJson(result, ResponseObligationDetails.class);
    }

    /**
     * Fills the read-only form from a loaded obligation. type must be assigned before
     * configureRoiFields, which branches on it. disableFields then decides which action buttons
     * remain.
     */
    private void populateForm(ObligationItem obligation) {
        this.obligation = obligation;
        type = obligation.getType();
        configureRoiFields();
        disableFields(obligation);
        this.editTextDoctor.setText(obligation.getDoctorName());
        this.editTextExpectDate.setText(DateUtils.formatDisplayDate(obligation.getExpectedDate()));
        this.detailEditText.setText(obligation.getRequestNotes());
        this.obligationTypeEditText.setText(obligation.getObligationType());
        this.valueEditText.setText(String.valueOf(obligation.getObligationValue()));
        this.objectiveEditText.setText(obligation.getBusinessObjective());
        this.editTextPaymentMode.setText(obligation.getPaymentMode());
        this.editTextRoiType.setText(obligation.getDurationType());
        this.editTextNotes.setText(obligation.getRemarks());

        // A date that fails to parse is only logged. Fields set before the failure keep their new
        // values, and the product, chemist and competitor rows below are still added.
        try {
            this.fromDate = DateUtils.parseDate(obligation.getFromDate());
            this.toDate = DateUtils.parseDate(obligation.getToDate());
            this.editTextStartMonth.setText(DateUtils.formatMonthYear(DateUtils.parseDate(obligation.getFromDate())));
            this.editTextEndMonth.setText(DateUtils.formatMonthYear(this.toDate));
            // Expected completion is the last day of the end month; for example, an April end
            // month shows the 30th.
            this.textViewExpectedDate.setText(getString(R.string.expected_completion_date_1_s, DateUtils.formatDate(this.toDate.dayOfMonth().withMaximumValue())));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        //populate products
        if (obligation.getProducts() != null)
            addProductViews(obligation.getProducts());

        //populate chemists
        if (obligation.getChemists() != null)
            addChemistViews(obligation.getChemists());

        //populate competitors
        if (obligation.getCompetitors() != null)
            addCompetitorViews(obligation.getCompetitors());


        // In care modes the cheque reference and representative come from the record and are
        // locked. The representative click listener is removed so the selection screen cannot be
        // opened.
        if (AppSettings.isCareAttachmentMode() || AppSettings.isCareMode()) {
            checkRefEditText.setText(obligation.getChequeReferenceName());
            mEditTextRepresentative.setText(obligation.getRepEmployeeName());
            mEditTextRepresentative.setOnClickListener(null);
            mEditTextRepresentative.setEnabled(false);
            checkRefEditText.setEnabled(false);
        }

        // Both attachments are loaded from their URLs; an empty URL shows the placeholder image.
        if (AppSettings.isAttachmentMode() || AppSettings.isCareAttachmentMode()) {
            loadImageUrl(obligation.getAttachment1(), docPicture);
            loadImageUrl(obligation.getAttachment2(), quotePicture);
        }
    }

    /**
     * Users at designation level 1 cannot pick a representative. Otherwise the field is cleared
     * and the selection screen opens with request code 789, which onActivityResult matches; the
     * extras ask for at most 2 selections without tri-state.
     */
    private void onRepresentativeClick(View view) {
        if (AppSettings.getCurrentUser().getDesignationLevel() == 1) return;
        mEditTextRepresentative.setText("");
        var intent = new Intent(this, EmployeeDownHierarchy.class);
        intent.putExtra("IntentMaxSelection", 2);
        intent.putExtra("triState", false);
        startActivityForResult(
                intent,
                789);
    }

    /**
     * Shared end of the approval and receiving paths. An OK message refreshes the list through
     * EventBus, shows the saved message and closes the screen. A null result, as a faulted task
     * yields, shows a generic error, and any other message is shown as it is.
     */
    private void onSaveResult(Response result) {
        if (result != null && TextUtils.equals(result.getMessage(), "OK")) {
            EventBus.getDefault().post(new RefreshObligationList());
            AppUtils.showMessage(this, getString(R.string.care_plan_saved));
            finish();
            return;
        }

        AppUtils.showMessage(this, result == null ?
                getString(R.string.error_occurred) : result.getMessage());
    }

    private void onDoctorPictureClick(View view) {
        pictureTarget = R.id.doctor_picture;
        pickImage();
    }

    private void onQuotePictureClick(View view) {
        pictureTarget = R.id.quote_picture;
        pickImage();
    }


    /**
     * Shows the blocking progress dialog; onDetailsLoaded hides it on the UI thread whether or not
     * the fetch succeeded.
     */
    private void loadObligationDetails() {
        showProgress();
        Task.callInBackground(this::fetchObligationDetails)
                .continueWith(this::onDetailsLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * The distributor progress bar doubles as a busy flag: onDistributorFieldClicked refuses to
     * open the picker while it is visible.
     */
    private void loadDistributors() {
        progressBarDistributor.setVisibility(View.VISIBLE);
        Task.callInBackground(this::fetchDistributors)
                .continueWith(this::onDistributorsLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Flattens the chemists of every selected distributor into picker items, each tagged with its
     * distributor id. It is read once per new chemist row, so later distributor changes do not
     * reach existing rows.
     */
    private List<SingleItem> collectChemistItems() {
        List collector = new ArrayList<>();
        com.annimon.stream.Stream.of(selectedDistributors)
                .forEach(item -> addChemistsOf(collector, item));
        return collector;
    }

    /**
     * A fault or null result shows a generic error, a reply whose message is not OK shows that
     * message, and only an OK reply fills the form.
     */
    private Void onDetailsLoaded(Task connection) throws Exception {
        hideProgress();
        if (connection.getResult() == null || connection.isFaulted()) {
            AppUtils.showMessage(this, getString(R.string.error_occurred));
        } else {
            ResponseObligationDetails details = (ResponseObligationDetails) connection.getResult();
            if (!TextUtils.equals(
                    details.getResponse().getMessage(), "OK")) {
                AppUtils.showMessage(this,
                        details.getResponse().getMessage());
            } else {
                populateForm(details.getData());
            }
        }

        return null;
    }

    /**
     * Called each time a chemist is picked in a new chemist row, so productSales follows the
     * latest chemist set.
     */
    private void loadProductSales() {
        showProgress();
        Task.callInBackground(this::fetchProductSales)
                .continueWith(this::onProductSalesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Posts the employee, the representative's value (0 when none), one entry per chemist row that
     * has a selection, and the doctor's reference id (an empty string when none). Rows without a
     * selection are filtered out first because toProductSaleItem reads the selected item.
     */
    private ProductSaleByChemistResponse fetchProductSales() throws Exception {
        var url = ServerUrls.getBaseUrl(App.getAppContext()) + "Reports/GetProductWiseSaleByDoctorChemist";
        var representativeId =
                this.representative != null ? this.representative.getValue().intValue() : 0;

        var body = new Gson().toJson(
                new RequestProductSaleByChemist(AppSettings.getCurrentUser().getEmployeeId(),
                        representativeId,
                        com.annimon.stream.Stream.of(chemistViews)
                                .filter(DoctorObligation::isChemistValid)
                                .map(DoctorObligation::toProductSaleItem)
                                .toList(), selectedDoctor != null ? selectedDoctor.getReferenceId() : ""));

        var connection = NetworkAccess.postData(App.getAppContext(), url, body);
        return new Gson().fromJson(connection.getResponse(), ProductSaleByChemistResponse.class);
    }

    /**
     * On any failure productSales keeps its previous value; only an OK reply replaces it.
     */
    private Void onProductSalesLoaded(Task connection) throws Exception {
        hideProgress();
        if (connection.getResult() == null || connection.isFaulted()) {
            AppUtils.showMessage(this, getString(R.string.error_occurred));
        } else {
            ProductSaleByChemistResponse sales = (ProductSaleByChemistResponse) connection.getResult();
            if (!TextUtils.equals(
                    sales.getResponse().getMessage(), "OK")) {
                AppUtils.showMessage(this, sales.getResponse().getMessage());
            } else {
                this.productSales = sales.getData();
            }
        }

        return null;
    }

    /**
     * Asks for the distributors of the current employee; each distributor carries its own chemist
     * list, which collectChemistItems later flattens.
     */
    private CareDistributorsResponse fetchDistributors() throws Exception {
        var url = ServerUrls.getBaseUrl(getApplicationContext())
                + "obligation/get/chemists?employee=" + AppSettings.getCurrentUser().getEmployeeId();
        var connection = NetworkAccess.get(url);
        return new Gson().fromJson(
                connection.getResponse(), CareDistributorsResponse.class);
    }

    /**
     * Only an OK reply replaces distributors. When exactly one comes back it is selected at once
     * by autoSelectDistributor.
     */
    private Void onDistributorsLoaded(Task connection) throws Exception {
        progressBarDistributor.setVisibility(View.GONE);
        if (connection.isFaulted() || connection.isCompleted() && connection.getResult() == null) {
            AppUtils.showMessage(this, getString(R.string.error_occurred));
        } else {
            CareDistributorsResponse response = (CareDistributorsResponse) connection.getResult();
            if (!response.getResponse().getMessage().equalsIgnoreCase("OK")) {
                AppUtils.showMessage(this, response.getResponse().getMessage());
            } else {
                distributors = response.getData();
                autoSelectDistributor();
            }
        }

        return null;
    }

    /**
     * Shows a month picker for selecting the start or end month.
     */
    private void showMonthPicker(EditText editText, boolean selectFromMonth) {
        // The picker opens on the month of the current start or end date. getMonthOfYear is
        // 1-based and the picker is 0-based, hence the minus one, which onMonthSelected adds back.
        // The latest year offered is one past that date's year.
        com.whiteelephant.monthpicker.MonthPickerDialog.Builder builder = new com.whiteelephant.monthpicker.MonthPickerDialog.Builder(this, (month, year) ->
                onMonthSelected(selectFromMonth, editText, month, year),
                (selectFromMonth ? fromDate : toDate).getYear(),
                (selectFromMonth ? fromDate : toDate).getMonthOfYear() - 1);
        builder.setMaxYear((selectFromMonth ? fromDate : toDate).getYear() + 1);
        builder.setTitle(getString(R.string.select_month)).build().show();
    }

    /**
     * Checks and stores a picked month; month arrives 0-based. Any exception, such as a short
     * expected-date text, ends in the generic field error message with nothing stored.
     */
    private void onMonthSelected(boolean selectFromMonth, EditText editText, int month, int year) {
        try {
            DateTime selectedDate = null;
            this.editTextExpectDate.setError(null);
            int monthOfYear = month + 1;
            // Length of the picked month; for example, month 1 (February) of a non-leap year gives
            // 28.
            int lastDayOfMonth = new GregorianCalendar(year, month, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            DateTime today = DateTime.now();
            // For a start pick: day 1 in care mode, or when today's day does not exist in that
            // month (the 31st in a 30-day month); otherwise today's day in that month. This date
            // is only used by the range check below.
            if (selectFromMonth) {
                if (AppSettings.isCareMode()) {
                    selectedDate = DateTime.now().withDate(year, monthOfYear, 1);
                } else if (today.getDayOfMonth() > lastDayOfMonth) {
                    selectedDate = DateTime.now().withDate(year, monthOfYear, 1);
                } else {
                    selectedDate = DateTime.now().withDate(year, monthOfYear, today.getDayOfMonth());
                }
            }
            // The day is taken from the characters at index 4 and 5 of the expected-date text.
            // This runs for start picks too, so text shorter than six characters or not numeric
            // there throws.
            int expectedDay = Integer.parseInt(this.editTextExpectDate.getText().toString().substring(4, 6));
            // For an end pick outside the automatic-date and care cases, an other-type obligation
            // is refused when its expected day does not exist in the month, such as day 31 in a
            // 30-day month.
            if (!selectFromMonth && expectedDay > lastDayOfMonth && !isExpectDateAutomatic() && !AppSettings.isCareMode() && isOtherType()) {
                Toast.makeText(this, getString(R.string.date_not_exist), Toast.LENGTH_SHORT).show();
                this.editTextExpectDate.setError(getString(R.string.date_not_exist));
                return;
            }
            // && binds tighter than ||, so the second half also applies to start picks. In care
            // mode for non-other types, the expected date becomes the last day of the picked month
            // whichever field is being set.
            if (!selectFromMonth && isExpectDateAutomatic() || AppSettings.isCareMode() && !isOtherType()) {
                this.editTextExpectDate.setText(DateUtils.formatDisplayDate(DateTime.now().withDate(year, monthOfYear, lastDayOfMonth)));
                selectedDate = DateTime.now().withDate(year, monthOfYear, lastDayOfMonth);
            } else if (!selectFromMonth) {
                selectedDate = DateTime.now().withDate(year, monthOfYear, expectedDay);
            }
            // A new start month makes the old end month meaningless, so the end field is cleared
            // and toDate is reset to now.
            if (selectFromMonth) {
                editTextEndMonth.getText().clear();
                toDate = DateTime.now();
            }
            // A duration must be chosen before any month is stored; without one the picked month
            // is dropped.
            if (selectedRoiDuration == null || selectedRoiDuration.getValue() == null) {
                textInputLayoutRoiType.setError(getString(R.string.error_msg_fields));
                return;
            }
            // Refuses a start date before today when the duration value is 1, and any end whose
            // date falls before fromDate. The field being set is cleared.
            if (selectedRoiDuration.getValue().intValue() == 1 && selectFromMonth && today.isAfter(selectedDate) || !selectFromMonth && fromDate.isAfter(selectedDate)) {
                editText.getText().clear();
                AppUtils.showMessage(this, getString(R.string.please_choose_valid_date));
                return;
            }
            // Both dates are stored as the first day of the picked month. For an end pick, the
            // completion text shows that month's last day.
            DateTime monthStart;
            if (selectFromMonth) {
                monthStart = fromDate.withDate(year, monthOfYear, 1);
            } else {
                monthStart = toDate.withDate(year, monthOfYear, 1);
            }
            editText.setText(DateUtils.formatMonthYear(monthStart));
            if (selectFromMonth) {
                fromDate = monthStart;
            } else {
                toDate = monthStart;
                textViewExpectedDate.setText(getString(R.string.expected_completion_date_1_s,
                        DateUtils.formatDate(monthStart.dayOfMonth().withMaximumValue())));
            }
        } catch (Exception ex) {
            AppUtils.showMessage(this, getString(R.string.field_error));
        }
    }

    /**
     * Doctors come from the local database off the UI thread, and the picker opens from
     * onDoctorsLoaded.
     */
    private void showDoctorPicker() {
        Task.callInBackground(this::loadDoctors)
                .continueWith(this::onDoctorsLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Offers every loaded distributor as an id-and-name item for multi-selection;
     * onDistributorsConfirmed maps the picks back to distributors.
     */
    private void showDistributorPicker() {
        var dialog = new ListPickerDialog(this);
        dialog.setOnItemsSelectedListener(this::onDistributorsConfirmed);
        dialog.showMulti(com.annimon.stream.Stream.of(distributors)
                        .map(DoctorObligation::distributorToItem)
                        .collect(com.annimon.stream.Collectors.toList()),
                getString(R.string.choose_distributor));
    }

    private static SingleItem distributorToItem(DistributorItem item) {
        return new SingleItem(item.getDistributorId(), item.getDistributorName());
    }

    /**
     * Payment modes are read from local lookups off the UI thread; in care mode
     * onPaymentModesLoaded picks the first one without showing a dialog.
     */
    private void showPaymentModePicker() {
        Task.callInBackground(DoctorObligation::loadPaymentModes)
                .continueWith(this::onPaymentModesLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * When the database has no products, productItems keeps its earlier list, and
     * onAddProductClicked and calculateRoi then refuse to go on. It returns null only so it can be
     * passed to Task.callInBackground.
     */
    private Object loadLocalProducts() throws Exception {
        // Runs on a background thread from preloadProducts; localProducts is overwritten even when
        // the query returns nothing.
        var productRepository = AppDb.getInstance().productDao();
        List<Products> products = productRepository.getAllProducts();
        this.localProducts = products;

        if (products != null && products.size() != 0) {
            this.productItems = com.annimon.stream.Stream.of(localProducts)
                    .map(product -> productToItem(product))
                    .collect(com.annimon.stream.Collectors.toList());
        }

        return null;
    }

    /**
     * The product price goes into the item's tag, so rows built from productItems can read it
     * without another query.
     */
    private static SingleItem productToItem(Products product) {
        var item = new SingleItem(product.getProductId(), product.getProductName(),
                product.getProductReferenceId());
        item.setTag(product.getProductPrice());
        return item;
    }

    /**
     * Duration types are read from local lookups off the UI thread; choosing one is required
     * before onMonthSelected will store a month.
     */
    private void showRoiDurationPicker() {
        Task.callInBackground(DoctorObligation::loadRoiDurations)
                .continueWith(this::onRoiDurationsLoaded, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Reads lookup rows by their type code. A failure is logged and null is returned, which
     * onPaymentModesLoaded treats like an empty list.
     */
    private static List loadPaymentModes() throws Exception {
        try {
            return new LookupDao().getItemsByType("30");
        } catch (Exception ex) {
            AppUtils.logException(ex);
            return null;
        }
    }

    /**
     * Same pattern as loadPaymentModes with a different lookup type code; null on failure makes
     * onRoiDurationsLoaded show its unavailable message.
     */
    private static List loadRoiDurations() throws Exception {
        try {
            return new LookupDao().getItemsByType("31");
        } catch (Exception ex) {
            AppUtils.logException(ex);
            return null;
        }
    }

    /**
     * The two choices carry values 1 and 2 and are created only while the list is empty, so
     * repeated opens reuse them.
     */
    private void showDiscountTypePicker() {
        if (roiTypes.size() == 0) {
            var plan = new SingleItem();
            plan.setTitle("Sustain");
            plan.setValue(1);
            roiTypes.add(plan);

            var improve = new SingleItem();
            improve.setTitle("Increase");
            improve.setValue(2);
            roiTypes.add(improve);
        }

        var dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onRoiTypeSelected);
        dialog.show(
                roiTypes,
                getString(R.string.select_type).toUpperCase(),
                false);
    }

    /**
     * The picked item's reference id must parse as an int; it becomes objectiveId in the saved
     * payload.
     */
    public void showObjectivePicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem item) {
                DoctorObligation.this.objectiveEditText.setText(item.getTitle());
                DoctorObligation.this.objectiveId = Integer.parseInt(item.getReferenceId());
            }
        });
        dialog.show(this.objectiveItems, getString(R.string.choose_objective), false);
    }

    /**
     * Like the objective picker: the reference id must parse as an int and becomes
     * obligationTypeId.
     */
    public void showObligationTypePicker() {
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
            @Override
            public void onItemSelected(DialogInterface dialog, SingleItem item) {
                DoctorObligation.this.obligationTypeEditText.setText(item.getTitle());
                DoctorObligation.this.obligationTypeId = Integer.parseInt(item.getReferenceId());
            }
        });
        dialog.show(this.obligationTypeItems, getString(R.string.choose_obligation).toUpperCase(), false);
    }

    /**
     * ROI preview for a new obligation. OK posts json, the JSON built in saveObligation, through
     * postObligation. Cancel only dismisses. roiPercentage is shown with "%" added.
     */
    public void showRoiPreview(String monthlyValue, String months, String sales, String investment, String roiPercentage, String json) {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.roi_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button button = (Button) dialog.findViewById(R.id.button_cancel);
        Button button2 = (Button) dialog.findViewById(R.id.button_ok);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_value_per_month);
        TextView textView2 = (TextView) dialog.findViewById(R.id.txt_no_of_months);
        TextView textView3 = (TextView) dialog.findViewById(R.id.txt_sales);
        TextView textView4 = (TextView) dialog.findViewById(R.id.txt_investment);
        TextView textView5 = (TextView) dialog.findViewById(R.id.txt_investment_age);
        // OK gets the primary dark colour and Cancel the pending colour, matching the approval
        // preview below.
        AppUtils.setButtonColor(button2,
                getResources().getColor(R.color.colorPrimaryDark));

        AppUtils.setButtonColor(button,
                getResources().getColor(R.color.color_pending));
        dialog.setTitle(getString(R.string.roi_preview));
        textView.setText(monthlyValue);
        textView2.setText(months);
        textView3.setText(sales);
        textView4.setText(investment);
        textView5.setText(roiPercentage + "%");

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // OK does not dismiss the dialog itself; on success postObligation finishes the activity,
        // and on a failed reply the dialog stays open with the message shown.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DoctorObligation.this.postObligation(json);
            }
        });
        dialog.show();

    }

    /**
     * ROI preview for approval or rejection. OK opens InputRemarksDialog, then submits action
     * with the remarks typed there and the checked flag.
     */
    public void showRoiPreviewWithRemarks(String monthlyValue, String months, String sales, String investment, String roiPercentage,
                                          final String action, String unused, final boolean checked) {

        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.roi_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        Button button = (Button) dialog.findViewById(R.id.button_cancel);
        Button button2 = (Button) dialog.findViewById(R.id.button_ok);
        TextView textView = (TextView) dialog.findViewById(R.id.txt_value_per_month);
        TextView textView2 = (TextView) dialog.findViewById(R.id.txt_no_of_months);
        TextView textView3 = (TextView) dialog.findViewById(R.id.txt_sales);
        TextView textView4 = (TextView) dialog.findViewById(R.id.txt_investment);
        TextView textView5 = (TextView) dialog.findViewById(R.id.txt_investment_age);
        AppUtils.setButtonColor(button2,
                getResources().getColor(R.color.colorPrimaryDark));

        AppUtils.setButtonColor(button,
                getResources().getColor(R.color.color_pending));
        dialog.setTitle(getString(R.string.roi_preview));
        textView.setText(monthlyValue);
        textView2.setText(months);
        textView3.setText(sales);
        textView4.setText(investment);
        textView5.setText(roiPercentage + "%");


        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // OK opens the remarks dialog on top of the preview, and the preview stays open behind it.
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputRemarksDialog inputRemarksDialog = new InputRemarksDialog(DoctorObligation.this, getString(R.string.care_plan), checked);
                // The remarks typed here, together with the checked flag captured by the preview,
                // make up the single action submitted for approval or rejection.
                inputRemarksDialog.setListener((dialog2, remarks) -> {
                    var actions = buildApprovalActions(action, remarks, checked);
                    DoctorObligation.this.submitApproval(actions);
                });
                inputRemarksDialog.show();

            }
        });
        dialog.show();
    }

    /**
     * Uses the chemist endpoint only for chemist discounts in attachment mode. The history event
     * is saved before sending, so an attempt is recorded even if no reply arrives, and it is
     * updated with OK or the error detail once the reply is read.
     */
    public void postObligation(String json) {
        String url;
        if (AppSettings.isAttachmentMode() && isChemistDiscount) {
            url = ServerUrls.getBaseUrl(this) + "obligation/AddChemistObligation";
        } else {
            url = ServerUrls.getBaseUrl(this) + "obligation/post";
        }

        PostHistoryEvent.HistoryEvents historyEvent = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(), AppUtils.getLoginData().getEmployeeId(), json, null, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(historyEvent);

        (new ApiRequest(this, false, true) {
            @Override
            protected void onResponse(String result, boolean isFresh) {
                Gson parser = new Gson();
                AppUtils.log("obligation/post " + result);
                Response response = parser.fromJson(result, Response.class);
                // OK stores the message, refreshes the obligation list, shows the saved message
                // and closes the screen. Any other message stores the error detail and is shown to
                // the user.
                if (response.getMessage().equals("OK")) {
                    historyEvent.setResponse(response.getMessage());
                    AppDb.getInstance().historyEventDao().update(historyEvent);
                    EventBus.getDefault().post(new RefreshObligationList());
                    AppUtils.showMessage(DoctorObligation.this, DoctorObligation.this.getString(R.string.obligation_savedf));
                    DoctorObligation.this.finish();
                } else {
                    historyEvent.setResponse(response.getErrorDetail());
                    AppDb.getInstance().historyEventDao().update(historyEvent);
                    AppUtils.showMessage(DoctorObligation.this, response.getMessage());
                }
            }

            @Override
            protected void onError(String message) {
                // Errors are handed to the session check rather than shown directly; the history
                // event keeps no response in this case.
                NetworkAccess.checkSessionMessage(DoctorObligation.this, message);
            }

        }).post(url, json, "Obligation");

    }

    /**
     * Cap on chemist rows enforced by onAddChemistClicked: 4 in either care mode, 1 for chemist
     * discounts in attachment mode, and 0 meaning no cap.
     */
    public int requiredChemistCount() {
        if (AppSettings.isCareAttachmentMode()) {
            return 4;
        }
        if (AppSettings.isCareMode()) {
            return 4;
        }
        if (AppSettings.isAttachmentMode() && isChemistDiscount) {
            return 1;
        }
        return 0;
    }

    /**
     * Sets the layout error when the text is empty and clears it otherwise, returning the text
     * either way. Callers stop on an empty result, and a single space counts as filled.
     */
    public String validateField(TextInputLayout textInputLayout, EditText editText, String errorMessage) {
        if (TextUtils.isEmpty(editText.getText().toString())) {
            textInputLayout.setError(errorMessage);
            return editText.getText().toString();
        }
        textInputLayout.setError(null);
        return editText.getText().toString();
    }

    /**
     * Each returned lookup becomes an item titled with its name and referenced by its value,
     * appended to objectiveItems. In care mode the first objective is preselected and its id
     * stored.
     */
    public void loadBusinessObjectives() {
        new ApiRequest(this, true, true) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                Obligations obligations = new Gson().fromJson(response, Obligations.class);
                if (obligations.getResponse().getMessage().equals("OK")) {
                    DoctorObligation.this.objectives = obligations.getData();
                    for (Obligations.DataBean next : DoctorObligation.this.objectives) {
                        SingleItem singleItem = new SingleItem();
                        singleItem.setTitle(next.getName());
                        singleItem.setReferenceId(next.getValue());
                        DoctorObligation.this.objectiveItems.add(singleItem);
                    }

                    if (AppSettings.isCareMode() && DoctorObligation.this.objectiveItems.size() > 0) {

                        DoctorObligation.this.objectiveEditText.setText(DoctorObligation.this.objectiveItems.get(0).getTitle());
                        DoctorObligation.this.objectiveId = Integer.parseInt(DoctorObligation.this.objectiveItems.get(0).getReferenceId());
                    }

                    return;
                }
                Toast.makeText(DoctorObligation.this, obligations.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            protected void onError(String message) {
                NetworkAccess.checkSessionMessage(DoctorObligation.this, message);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "lookups/type/businessobjectives", "Business Objectives");
    }

    /**
     * Care and care-attachment modes fill the expected date automatically instead of asking for
     * it.
     */
    public boolean isExpectDateAutomatic() {
        return AppSettings.isCareMode() || AppSettings.isCareAttachmentMode();
    }

    /**
     * The load is not awaited. Until it finishes, productItems may still be empty, and adding a
     * product or calculating ROI then asks the user to try again.
     */
    public void preloadProducts() {

        Task.callInBackground(this::loadLocalProducts);

    }

    /**
     * Must run after ButterKnife.bind, since it uses the bound views. The intent extras are read
     * first because type, isChemistDiscount and obligationId decide which sections show and
     * whether lookups or saved details are loaded.
     */
    public void initViews() {
        if (isExpectDateAutomatic()) {
            editTextExpectDate.setText(DateUtils.formatDisplayDate(DateTime.now()));
            textInputExpectDate.setVisibility(View.GONE);
        }


        if (AppSettings.isRoiVisible()) {
            roiLayout.setVisibility(View.VISIBLE);
        } else {
            roiLayout.setVisibility(View.GONE);
        }


        ((TextInputLayout) findViewById(R.id.text_input_layout_notes)).setHint(getString(AppSettings.isAttachmentMode() ? R.string.delivery_addresss : R.string.remarks_optional));

        var intent = getIntent();

        eventId = intent.getIntExtra("eventId", 0);
        eventKey = intent.getStringExtra("eventKey");

        type = intent.getIntExtra("typeKey", 1);

        // Only this type sets isChemistDiscount; every other type keeps it false.
        if (type == ObligationListFragment.getTYPE_CHEMIST_DISCOUNT()) {

            isChemistDiscount = true;
        }

        if (isChemistDiscount) {
            textInputLayoutDoctor.setVisibility(View.GONE);
        }

        this.title = intent.getStringExtra("Title");
        if (this.title != null && !this.title.isEmpty()) {
            setTitleSpan(this, this.title);
        }

        // A missing extra gives -1, which marks a new obligation below.
        this.obligationId = intent.getIntExtra("obligationId", -1);
        this.isFrom = intent.getBooleanExtra("isFrom", false);


        this.objectiveItems = new ArrayList<>();
        this.obligationTypeItems = new ArrayList<>();
        this.localProducts = new ArrayList<>();


        // These views are found by hand and must be assigned before configureRoiFields and
        // populateForm write to them.
        this.detailLayout = (TextInputLayout) findViewById(R.id.text_input_layout_obligation_detail);
        this.valueLayout = (TextInputLayout) findViewById(R.id.text_input_layout_value);
        objectiveLayout = (TextInputLayout) findViewById(R.id.text_input_business_objectives);
        this.productLayout = (TextInputLayout) findViewById(R.id.text_input_product);
        this.currentSalesLayout = (TextInputLayout) findViewById(R.id.text_input_layout_current_sales);
        this.growthLayout = (TextInputLayout) findViewById(R.id.text_input_layout_growth);
        this.productContainer = (LinearLayout) findViewById(R.id.linear_layout);
        this.obligationTypeEditText = (EditText) findViewById(R.id.edit_text_obligation_type);
        this.detailEditText = (EditText) findViewById(R.id.edit_text_obligation_detail);
        this.valueEditText = (EditText) findViewById(R.id.edit_text_value);
        objectiveEditText = (EditText) findViewById(R.id.edit_text_business_objectives);
        // Payment mode is only offered for the other type; saveObligation still sends it only if
        // one was picked.
        textInputPaymentMode.setVisibility(isOtherType() ? View.VISIBLE : View.GONE);


        TextView mDateTextView = findViewById(R.id.text_view_date);
        mDateTextView.setText(dateFormat.print(DateTime.now()));
        checkRefEditText = (EditText) findViewById(R.id.edit_text_check_ref);
        saveButton = (Button) findViewById(R.id.btn_save);
        AppUtils.setButtonColor(saveButton,
                getResources().getColor(R.color.colorPrimaryDark));
        AppUtils.setButtonColor(this.btnDelete,
                getResources().getColor(R.color.red_btn_bg_color));
        // When the chemist section is hidden, the duration field is hidden too, so saveObligation
        // skips its duration check, which only applies while the field is visible.
        textInputLayoutRoiType.setVisibility(AppSettings.isChemistSectionHidden() ? View.GONE : View.VISIBLE);
        this.mainCompititor.setVisibility(AppSettings.isChemistSectionHidden() ? View.GONE : View.VISIBLE);


        // These views go to onClick below; the remaining clickable fields are bound by the
        // @OnClick annotation on onViewClicked.
        saveButton.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnClearSign.setOnClickListener(this);
        editTextROITypes.setOnClickListener(this);
        roiPercentAgeText.setOnClickListener(this);
        obligationTypeEditText.setOnClickListener(this);
        objectiveEditText.setOnClickListener(this);
        picture.setOnClickListener(this::onPictureClick);

        questions.setVisibility(AppSettings.isCareMode() ? View.VISIBLE : View.GONE);
        mainChemists.setVisibility(AppSettings.isChemistSectionHidden() ? View.GONE : View.VISIBLE);

        // A new form needs the lookups, local products and distributors. A saved one only needs
        // its details, and the DRF question is hidden for it.
        if (obligationId == -1) {
            configureRoiFields();
            loadObligationTypes();
            loadBusinessObjectives();

            preloadProducts();
            loadDistributors();
        } else {
            givingDrf.setVisibility(View.GONE);
            loadObligationDetails();
        }

        if (AppSettings.isCareMode() || AppSettings.isCareAttachmentMode()) {
            repCard.setVisibility(View.VISIBLE);
            layoutInputCheckRef.setVisibility(View.VISIBLE);

        } else {
            repCard.setVisibility(View.GONE);
            layoutInputCheckRef.setVisibility(View.GONE);
        }

        // The ROI type field is always hidden here, whatever the mode.
        textInputROITypes.setVisibility(View.GONE);
        mEditTextRepresentative.setOnClickListener(this::onRepresentativeClick);

        if (AppSettings.isAttachmentMode() || AppSettings.isCareAttachmentMode()) {
            docPic.setVisibility(View.VISIBLE);
            quotePic.setVisibility(View.VISIBLE);
        }


        docPicture.setOnClickListener(this::onDoctorPictureClick);
        quotePicture.setOnClickListener(this::onQuotePictureClick);

    }

    private void configureRoiFields() {
        if (AppSettings.isCareMode() && !isOtherType()) {
            textInputExpectDate.setVisibility(View.GONE);
            editTextExpectDate.setText(DateUtils.formatDisplayDate(DateTime.now()));
            detailLayout.setVisibility(View.GONE);
            detailEditText.setText(" ");
            obligationMainDetails.setVisibility(View.GONE);
            valueEditText.setText("0");
            if (isDiscountType()) {
                textViewRoiType.setText(R.string.discount_duration);
                textInputLayoutRoiType.setHint(getString(R.string.discount_type));
            } else {
                textViewRoiType.setText(R.string.bonus_duration);
                textInputLayoutRoiType.setHint(getString(R.string.bonus_type));
            }
        }
    }

    /**
     * Locks every input and hides the add buttons, then picks one action. A pending item opened
     * with isFrom gets accept and reject. An item open for receiving, owned by the current
     * employee, shows picture, signature and remarks with a received button. Anything else hides
     * save.
     */
    private void disableFields(ObligationItem item) {
        editTextDoctor.setEnabled(false);
        editTextExpectDate.setEnabled(false);
        detailEditText.setEnabled(false);
        obligationTypeEditText.setEnabled(false);
        detailEditText.setEnabled(false);
        valueEditText.setEnabled(false);
        objectiveEditText.setEnabled(false);
        editTextPaymentMode.setEnabled(false);
        editTextRoiType.setEnabled(false);
        editTextStartMonth.setEnabled(false);
        editTextEndMonth.setEnabled(false);
        editTextNotes.setEnabled(false);
        btnAddProduct.setVisibility(View.GONE);
        mainObligation.setVisibility(View.GONE);
        btnAddChemist.setVisibility(View.GONE);
        btnAddCompany.setVisibility(View.GONE);
        if (isFrom && item.isPending()) {
            saveButton.setText(getString(R.string.accept));
            btnDelete.setVisibility(View.VISIBLE);
        } else if (item.getEnableReceiving() && item.getEmployeeId().intValue() == AppSettings.getCurrentUser().getEmployeeId()) {
            cardPicture.setVisibility(View.VISIBLE);
            cardSignaturePad.setVisibility(View.VISIBLE);
            cardRemarks.setVisibility(View.VISIBLE);
            saveButton.setText(getString(R.string.recieved));
        } else {
            saveButton.setVisibility(View.GONE);
        }
    }

    /**
     * Each saved chemist becomes a ChemistItemView added to both chemistViews and the container,
     * so its delete callback can remove it from both.
     */
    private void addChemistViews(List<ObligationHistoryListResponse.ChemistsItem> chemists) {
        com.annimon.stream.Stream.of(chemists)
                .forEach(this::addChemistView);

    }

    private void addChemistView(ObligationHistoryListResponse.ChemistsItem chemist) {
        ChemistEntryView chemistView = new ChemistItemView(this, this, chemist);
        chemistViews.add(chemistView);
        containerChemist.addView(chemistView.getRootView());
    }

    /**
     * Each saved competitor becomes a CompetitorItemView, added to the list and the container
     * together.
     */
    private void addCompetitorViews(List<ObligationHistoryListResponse.CompetitorProductsItem> competitors) {
        com.annimon.stream.Stream.of(competitors)
                .forEach(this::addCompetitorView);
    }

    private void addCompetitorView(ObligationHistoryListResponse.CompetitorProductsItem competitor) {
        CompetitorProductView competitorView = new CompetitorItemView(this, this, competitor);
        competitorViews.add(competitorView);
        containerCompany.addView(competitorView.getRootView());
    }

    private void addProductViews(List<ObligationHistoryListResponse.ProductsItem> products) {
        com.annimon.stream.Stream.of(products).forEach(this::addProductView);
    }

    /**
     * The row receives type, since product rows depend on the obligation kind.
     */
    private void addProductView(ObligationHistoryListResponse.ProductsItem product) {
        ObligationProductView productView = new ProductItemView(this, this, product, type);

        productContainer.addView(productView.getRootView());
        productViews.add(productView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // There is no resultCode check here: a returned intent is enough, and the selection itself
        // is read from SelectionStore. With several picks, representative ends as the last one,
        // while all names are joined into the field.
        if (requestCode == 789) { //Representative Selection
            if (data == null)
                return;
            selectedRepresentatives = SelectionStore.INSTANCE
                    .getSelection().getRepresentatives();

            if (selectedRepresentatives == null || selectedRepresentatives.size() == 0)
                return;

            List<String> names = new ArrayList<>();
            for (SingleItem item : selectedRepresentatives) {
                representative = item;
                names.add(item.getTitle());
            }

            mEditTextRepresentative.setText(TextUtils.join(", ", names));
        }

        // Other request codes and cancelled picks are ignored. pictureTarget, set by the click
        // that opened the picker, decides which image view and Base64 field receive the photo.
        if (ImagePicker.REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {

            Uri uri = data.getData();

            try {

                if (pictureTarget == R.id.picture) {
                    loadImage(uri, picture);
                    pictureBase64 = ImageUtils.getEncodedImage(uri);
                } else if (pictureTarget == R.id.doctor_picture) {
                    loadImage(uri, docPicture);
                    doctorPictureBase64 = ImageUtils.getEncodedImage(uri);
                } else if (pictureTarget == R.id.quote_picture) {
                    loadImage(uri, quotePicture);
                    quotePictureBase64 = ImageUtils.getEncodedImage(uri);
                }


            } catch (Exception ex) {
                ex.printStackTrace();
                AppUtils.showMessage(this, getString(R.string.error_image_selection_try_again));
            }
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear_sign:
                mSignaturePad.clear();
                break;

            case R.id.btn_delete:
                rejectObligation();
                break;

            // Saving is confirmed through a snackbar; only its yes action reaches onSaveClicked.
            case R.id.btn_save:
                Snackbar.make(findViewById(R.id.content_call_log),
                        getString(R.string.save_now),
                        Snackbar.LENGTH_LONG)
                        .setAction(getString(R.string.yes),
                                this::onSaveClicked)
                        .show();
                break;

            case R.id.edit_text_business_objectives:
                showObjectivePicker();
                break;

            case R.id.edit_text_obligation_type:
                showObligationTypePicker();
                break;

            case R.id.edit_text_roi_types:
                showDiscountTypePicker();
                break;

            // Tapping the ROI label recalculates the percentage shown next to it.
            case R.id.roi_age:
                calculateRoi();
                break;

            default:
                break;
        }
    }

    /**
     * A record open for receiving is received, a new form is saved, and an isFrom record is
     * approved, with an ROI preview first in care modes. Exceptions are only printed.
     */
    private void onSaveClicked(View view) {
        try {
            if (obligation != null && obligation.getEnableReceiving()) {
                submitReceiving();
            } else if (!isFrom) {
                saveObligation();
            } else if (AppSettings.isCareMode() || AppSettings.isCareAttachmentMode()) {
                // Monthly value is price × expected growth summed over products, truncated to int
                // after each step. For example, price 12.5 with growth 10 adds 125. Any product
                // missing either value ends the save silently.
                int totalVisitMonthly = 0;
                for (ObligationHistoryListResponse.ProductsItem productsItem : obligation.getProducts()) {
                    if (productsItem.getProductPrice() == null || productsItem.getExpectedGrowth() == null) {
                        return;
                    }
                    totalVisitMonthly = (int) (((double) totalVisitMonthly) + (productsItem.getProductPrice() * (double) productsItem.getExpectedGrowth().intValue()));
                }


                // monthsBetween counts whole months, so from the first of January to the first of
                // March gives 2, plus one is 3 months.
                int completionPeriod = Months.monthsBetween(fromDate, toDate).getMonths() + 1;
                int totalSale = totalVisitMonthly * completionPeriod;
                double roiPercentage = 0.0;
                int investment = this.obligation.getObligationValue() != null ? this.obligation.getObligationValue().intValue() : 0;
                // ROI is investment as a percentage of total sale; for example, 300 against 125 ×
                // 3 = 375 gives 80.00. It stays 0 when either side is 0.
                if (investment > 0 && totalSale > 0) {
                    roiPercentage = investment * 100.0d / totalSale;
                }

                showRoiPreviewWithRemarks(String.valueOf(totalVisitMonthly), String.valueOf(completionPeriod), String.valueOf(totalSale), String.valueOf(this.obligation.getObligationValue()), String.format("%.2f", roiPercentage), RequestObligationAction.Companion.getACTION_APPROVED(), null, knowDr.isChecked());
            } else {
                submitApproval(buildApprovalActions(RequestObligationAction.Companion.getACTION_APPROVED(), null, knowDr.isChecked()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * In care modes, rejection shows the same ROI preview as approval but computed in doubles; the
     * period is therefore shown with a decimal, such as 3.0. Other modes ask for remarks directly.
     */
    private void rejectObligation() {
        if (AppSettings.isCareMode() || AppSettings.isCareAttachmentMode()) {
            double totalVisitMonthly = 0.0d;
            for (ObligationHistoryListResponse.ProductsItem productsItem : obligation.getProducts()) {
                if (productsItem.getProductPrice() == null || productsItem.getExpectedGrowth() == null) {
                    return;
                }
                totalVisitMonthly += productsItem.getProductPrice() * (double) productsItem.getExpectedGrowth().intValue();
            }
            double completionPeriod = Months.monthsBetween(fromDate, toDate).getMonths() + 1;
            double totalSale = totalVisitMonthly * completionPeriod;
            double investment = this.obligation.getObligationValue() != null ? this.obligation.getObligationValue() : 0.0d;
            double roiPercentage = investment > 0.0d && totalSale > 0.0d ? investment * 100.0d / totalSale : 0.0d;
            showRoiPreviewWithRemarks(String.format("%.2f", totalVisitMonthly), String.valueOf(completionPeriod), String.format("%.2f", totalSale), String.format("%.2f", this.obligation.getObligationValue()), String.format("%.2f", roiPercentage), RequestObligationAction.Companion.getACTION_REJECTED(), "", false);
            return;
        }
        InputRemarksDialog remarksDialog = new InputRemarksDialog(this, getString(R.string.care_plan), false);
        remarksDialog.setListener((dialog, str) -> onRejectConfirmed(dialog, str));
        remarksDialog.show();
    }

    /**
     * Sends a single rejection with the typed remarks and no doctor-visit flag.
     */
    private void onRejectConfirmed(Dialog dialog, String remarks) {

        var actions = buildApprovalActions(RequestObligationAction.Companion.getACTION_REJECTED(), remarks, false);
        submitApproval(actions);
    }


    /**
     * One action for obligationId by the logged-in employee, wrapped in a list because the
     * approval endpoint takes a JSON list.
     */
    private List<RequestObligationAction> buildApprovalActions(String action, String remarks, boolean visitedDoctor) {
        return Collections.singletonList(new RequestObligationAction(action, AppUtils.getLoginData().getEmployeeId(), obligationId, remarks, visitedDoctor));
    }

    /**
     * The history event is created here with no URL or params; postApproval fills both on the
     * background thread before inserting it.
     */
    private void submitApproval(List<RequestObligationAction> actions) {
        showProgress();
        PostHistoryEvent.HistoryEvents it = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), null, getTitleText(), AppUtils.getLoginData().getEmployeeId(), null, null, "Android - 2.9.42", DateUtils.formatNow());
        Task.callInBackground(() -> postApproval(actions, it))
                .continueWith(this::onApprovalResult, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same shape as submitApproval; postReceiving reads the signature pad and remarks while it
     * runs in the background.
     */
    private void submitReceiving() {
        showProgress();
        PostHistoryEvent.HistoryEvents it = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), null, getTitleText(), AppUtils.getLoginData().getEmployeeId(), null, null, "Android - 2.9.42", DateUtils.formatNow());
        Task.callInBackground(() -> postReceiving(it))
                .continueWith(this::onReceivingResult, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Serializes the actions with the list type from ObligationListFragment, records and posts
     * them, then stores OK or the error detail. Any exception faults the task, and
     * onApprovalResult then passes a null result to onSaveResult.
     */
    private static Response postApproval(List<RequestObligationAction> actions, PostHistoryEvent.HistoryEvents historyEvent) throws Exception {
        var url = ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/approval";
        var params = new Gson().toJson(actions, ObligationListFragment.getType());
        historyEvent.setApiName(url);
        historyEvent.setParams(params);

        AppDb.getInstance().historyEventDao().insert(historyEvent);

        var connection = NetworkAccess.postData(App.getAppContext(), url, params);
        var response = new Gson().fromJson(connection.getResponse(), Response.class);
        historyEvent.setResponse(TextUtils.equals(response.getMessage(), "OK") ?
                response.getMessage() : response.getErrorDetail());
        AppDb.getInstance().historyEventDao().update(historyEvent);

        return response;

    }

    private Response postReceiving(PostHistoryEvent.HistoryEvents historyEvent) throws Exception {
        var url = ServerUrls.getBaseUrl(App.getAppContext()) + "obligation/receiving";
        // The signature is sent as Base64 unless mSignaturePad.isEmpty() is true, in which case it is
        // sent as null.
        var signature = !mSignaturePad.isEmpty() ? ImageUtils.encodeToBase64(mSignaturePad.getSignatureBitmap()) : null;
        // This slot always gets an empty string; the typed receiving remarks go in a later
        // argument. pictureBase64 stays null unless a picture was taken for the picture card.
        var receivedRemarks = "";
        var postReceiving = new PostObligationReceiving(signature, receivedRemarks, AppUtils.getLoginData().getEmployeeId(), this.obligationId, true, editTextRecRemarks.getText().toString(), pictureBase64);
        var params = new Gson().toJson(postReceiving, PostObligationReceiving.class);
        historyEvent.setApiName(url);
        historyEvent.setParams(params);

        AppDb.getInstance().historyEventDao().insert(historyEvent);

        var connection = NetworkAccess.postData(App.getAppContext(), url, params);
        var response = new Gson().fromJson(connection.getResponse(), Response.class);
        historyEvent.setResponse(TextUtils.equals(response.getMessage(), "OK") ?
                response.getMessage() : response.getErrorDetail());
        AppDb.getInstance().historyEventDao().update(historyEvent);

        return response;
    }

    /**
     * Hides the progress dialog before onSaveResult, which may finish the activity.
     */
    private Void onApprovalResult(Task payload) throws Exception {
        hideProgress();
        onSaveResult((Response) payload.getResult());
        return null;
    }

    private Void onReceivingResult(Task payload) throws Exception {
        hideProgress();
        onSaveResult((Response) payload.getResult());
        return null;
    }

    private void onRoiTypeSelected(DialogInterface dialog, SingleItem item) {
        selectedRoiType = new SingleItem();
        selectedRoiType = item;
        editTextROITypes.setText(item.getTitle());
    }


    /**
     * Both paths reset doctorLoading and hide the progress bar. A null list, which loadDoctors
     * returns on failure, shows the unavailable message instead of a picker.
     */
    private Void onDoctorsLoaded(Task payload) throws Exception {
        if (payload.getResult() == null) {
            Toast.makeText(this, getString(R.string.doctor_list_not_available), Toast.LENGTH_LONG).show();
            doctorLoading = false;
            mProgressBar.setVisibility(View.GONE);
            return null;
        }

        var dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onDoctorSelected);
        dialog.show((List) payload.getResult(), getString(R.string.choose_doctors_upper), false);

        this.doctorLoading = false;
        mProgressBar.setVisibility(View.GONE);
        return null;
    }

    /**
     * Null and empty lists both show the unavailable message. Care mode takes the first mode
     * without asking.
     */
    private Void onPaymentModesLoaded(Task payload) throws Exception {

        if (payload.getResult() == null || ((List) payload.getResult()).size() == 0) {
            Toast.makeText(this, getString(R.string.payment_mode_not_available), Toast.LENGTH_LONG).show();
            return null;
        }

        if (AppSettings.isCareMode()) {
            this.selectedPaymentMode = (SingleItem) ((List) payload.getResult()).get(0);
            editTextPaymentMode.setText(this.selectedPaymentMode.getTitle());
            return null;
        }
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onPaymentModeSelected);
        dialog.show((List) payload.getResult(), getString(R.string.choose_payment_mode), false);
        return null;
    }

    private Void onRoiDurationsLoaded(Task payload) throws Exception {

        if (payload.getResult() == null || ((List) payload.getResult()).size() == 0) {
            Toast.makeText(this, getString(R.string.roi_type_not_available), Toast.LENGTH_LONG).show();
            return null;
        }

        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onRoiDurationSelected);
        dialog.show((List) payload.getResult(), getString(R.string.choose_roi_duration_type), false);
        return null;
    }


    private void onRoiDurationSelected(DialogInterface dialog, SingleItem item) {
        this.selectedRoiDuration = item;
        editTextRoiType.setText(item.getTitle());
    }


    private void onPaymentModeSelected(DialogInterface dialog, SingleItem item) {
        this.selectedPaymentMode = item;
        editTextPaymentMode.setText(item.getTitle());
    }

    private void onDoctorSelected(DialogInterface dialog, SingleItem item) {
        this.selectedDoctor = item;
        editTextDoctor.setText(item.getTitle());
    }

    /**
     * Keeps each loaded distributor whose id matches a picked item's reference id, in the order of
     * the loaded list rather than the pick order, then replaces the selection.
     */
    private void onDistributorsConfirmed(DialogInterface dialog, List selected) {
        setDistributors(com.annimon.stream.Stream.of(distributors)
                .filter(item -> isDistributorSelected(selected, item))
                .toList());
    }

    /**
     * With exactly one distributor there is nothing to choose, so it is selected and
     * onDistributorFieldClicked opens no picker.
     */
    private void autoSelectDistributor() {
        if (this.distributors != null && this.distributors.size() == 1) {
            setDistributors(distributors);
        }
    }

    /**
     * In care modes only doctors in the territories of the selected representatives are listed;
     * otherwise all local doctors are. Failures are logged and give null.
     */
    private List loadDoctors() throws Exception {
        try {
            if (AppSettings.isCareMode() || AppSettings.isCareAttachmentMode())
                return AppDb.getInstance().doctorDao().getSingleItemsByTerritory(com.annimon.stream.Stream.of(selectedRepresentatives)
                        .map(SingleItem::getDescription2)
                        .toList());

            return AppDb.getInstance().doctorDao().getSingleItems();
        } catch (Exception ex) {
            AppUtils.logException(ex);
            return null;
        }
    }

    /**
     * Does nothing while hasCompetitors() reports true for any row. Otherwise it appends an empty
     * competitor row whose delete removes it from both the list and the container.
     */
    private void onAddCompanyClicked() {
        if (hasCompetitors())
            return;

        CompetitorProductView competitor = new CompetitorProductView(this) {
            @Override
            public void onDelete(CompetitorProductView view, View component) {
                DoctorObligation.this.competitorViews.remove(view);
                DoctorObligation.this.containerCompany.removeView(component);
            }
        };
        competitorViews.add(competitor);
        containerCompany.addView(competitor.getRootView());
    }


    private void onAddProductClicked() {
        if (this.productItems == null || this.productItems.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.no_product_found_try_again));
            return;
        }

        // Needs at least one chemist row, and none for which validate() returns true.
        if (chemistViews.size() == 0 || hasChemists()) {
            AppUtils.showMessage(this, getString(R.string.error_chemist));
            return;
        }
        if (hasProducts())
            return;

        // The row receives the productSales list held at creation. The sale-detail callback
        // re-reads the field at click time and keeps sales whose product id equals the item's
        // value.
        ObligationProductView itemView = new ObligationProductView(this, this.productItems, type, this.productSales) {
            @Override
            public void onRemove(ObligationProductView view, View component) {
                DoctorObligation.this.productViews.remove(view);
                DoctorObligation.this.productContainer.removeView(component);
            }

            @Override
            public void onViewSaleDetail(SingleItem item, View view) {
                if (DoctorObligation.this.productSales == null) {
                    AppUtils.showMessage(DoctorObligation.this, DoctorObligation.this.getString(R.string.no_record_found));
                    return;
                }
                List<ProductSaleItem> sales = com.annimon.stream.Stream.of(DoctorObligation.this.productSales)
                        .filter(sale -> isSaleOfProduct(item, sale))
                        .toList();
                if (sales.size() == 0) {
                    AppUtils.showMessage(DoctorObligation.this, DoctorObligation.this.getString(R.string.no_record_found));
                    return;
                }
                Bundle bundle = new Bundle();
                CareProductSaleFragment.Companion companion = CareProductSaleFragment.Companion;
                bundle.putParcelableArrayList(companion.getArgSales(), new ArrayList<>(sales));
                bundle.putString(companion.getArgDoctor(), DoctorObligation.this.selectedDoctor != null ? DoctorObligation.this.selectedDoctor.getTitle() : "");
                bundle.putString(companion.getArgProduct(), item.getTitle());
                // The chemist name shown with the sales always comes from the first chemist row.
                bundle.putString(companion.getArgChemist(), ((ChemistEntryView) com.annimon.stream.Stream.of(DoctorObligation.this.chemistViews).findFirst().get()).getSelectedItem().getTitle());
                ActivityLauncher.openFrameWithBundle(DoctorObligation.this,
                        DoctorObligation.this.getString(R.string.product_sale), companion.getFragmentTag(), bundle);
            }
        };
        productContainer.addView(itemView.getRootView());
        productViews.add(itemView);
    }

    private static boolean isSaleOfProduct(SingleItem item, ProductSaleItem sale) {
        return java.util.Objects.equals(sale.getProductId(), item.getValue());
    }


    /**
     * Checks run in order: doctor (unless chemist discount), distributors, at least one
     * distributor with chemists, existing chemist rows, then the cap. Each failure marks its field
     * or shows a message and adds nothing.
     */
    private void onAddChemistClicked() {
        if (!isChemistDiscount && selectedDoctor == null) {
            textInputLayoutDoctor.setError(getString(R.string.select_doctor).toLowerCase());
            return;
        }

        textInputLayoutDoctor.setError(null);

        if (selectedDistributors.isEmpty()) {
            textInputLayoutDistributor.setError(getString(R.string.please_select_distributor));
            return;
        } else {
            textInputLayoutDistributor.setError(null);
        }
        if (!hasChemistDistributor()) {
            AppUtils.showMessage(this, getString(R.string.no_chemist_tag_distributor));
            return;
        }

        if (hasChemists())
            return;

        // At the cap, the button is hidden instead of adding a row; for example, a fifth tap in
        // care mode with four rows.
        if (requiredChemistCount() != 0 && requiredChemistCount() == chemistViews.size()) {
            btnAddChemist.setVisibility(View.GONE);
            return;
        }

        // Choices are built from the selected distributors' chemists at this moment. Picking a
        // chemist reloads product sales, and deleting a row shows the add button again unless a
        // non-other type still has rows.
        ChemistEntryView chemist = new ChemistEntryView(this, collectChemistItems(), isOtherType()) {
            @Override
            public void onDelete(ChemistEntryView view, View component) {
                DoctorObligation.this.containerChemist.removeView(component);
                DoctorObligation.this.chemistViews.remove(view);
                DoctorObligation.this.btnAddChemist.setVisibility(!DoctorObligation.this.isOtherType() && DoctorObligation.this.chemistViews.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onChemistSelected(int position) {
                DoctorObligation.this.loadProductSales();
            }
        };
        // The distributor field is disabled once a chemist row exists, because rows hold chemists
        // of the current distributors; onViewClicked then ignores taps on it.
        editTextDistributor.setEnabled(false);
        chemistViews.add(chemist);
        containerChemist.addView(chemist.getRootView());
        // After adding, only the other type keeps the button, since the size is at least one here.
        btnAddChemist.setVisibility(isOtherType() || chemistViews.size() <= 0 ? View.VISIBLE : View.GONE);

    }

    /**
     * Two or more distributors open the picker and none shows a message. Exactly one needs no
     * action, because it was auto-selected.
     */
    private void onDistributorFieldClicked() {
        if (this.progressBarDistributor.getVisibility() == View.VISIBLE) {
            AppUtils.showMessage(this, getString(R.string.data_is_loading));
            return;
        }

        if (this.distributors != null && this.distributors.size() >= 2) {
            showDistributorPicker();
        } else if (this.distributors != null && this.distributors.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.no_distributor_found));
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, marking that field or showing
     * a message. It then builds the payload and either previews it (care modes) or posts it.
     */
    public void saveObligation() throws Exception {
        if (!isChemistDiscount && selectedDoctor == null) {
            textInputLayoutDoctor.setError(getString(R.string.select_doctor).toLowerCase());
            return;
        }
        textInputLayoutDoctor.setError(null);

        if (TextUtils.isEmpty(this.editTextExpectDate.getText()) && !isExpectDateAutomatic()) {
            this.textInputExpectDate.setError(getString(R.string.please_select_exp_date));
            return;
        } else this.textInputExpectDate.setError(null);

        if (TextUtils.isEmpty(this.editTextStartMonth.getText())) {
            this.textInputStartMonth.setError(getString(R.string.please_select_date));
            return;
        } else this.textInputStartMonth.setError(null);

        if (TextUtils.isEmpty(this.editTextEndMonth.getText())) {
            this.textInputEndMonth.setError(getString(R.string.please_select_date));
            return;
        } else this.textInputEndMonth.setError(null);

        if (TextUtils.isEmpty(this.obligationTypeEditText.getText())) {
            textInputLayoutObligationType.setError(getString(R.string.error_msg_fields));
            return;
        } else this.textInputLayoutObligationType.setError(null);


        if (this.textInputLayoutRoiType.getVisibility() == View.VISIBLE &&
                TextUtils.isEmpty(this.editTextRoiType.getText())) {
            this.textInputLayoutRoiType.setError(getString(R.string.error_msg_fields));
            return;
        } else this.textInputLayoutRoiType.setError(null);

        // Product, distributor and chemist checks only apply while the chemist section is visible.
        if (this.mainChemists.getVisibility() == View.VISIBLE) {
            if (this.productViews.size() == 0 || hasProducts()) {
                AppUtils.showMessage(this, getString(R.string.select_product).toLowerCase());
                return;
            }

            if (this.selectedDistributors.isEmpty()) {
                AppUtils.showMessage(this, getString(R.string.please_select_distributor));
                return;
            }
            if (this.chemistViews.size() == 0 || hasChemists()) {
                AppUtils.showMessage(this, getString(R.string.please_add_chemist));
                return;
            }
        }
        if (hasCompetitors()) {
            AppUtils.showMessage(this, getString(R.string.please_add_competitor));
            return;
        }

        // In care modes the cheque reference must be at least three characters, start and end with
        // a letter and hold only letters and spaces; for example, "Ali Khan" passes and "Al"
        // fails.
        if ((AppSettings.isCareMode() || AppSettings.isCareAttachmentMode()) && !Pattern.matches("[a-zA-Z][a-zA-Z ]+[a-zA-Z]$", checkRefEditText.getText().toString())) {
            checkRefEditText.setError(getString(R.string.error_alphabets));
            return;
        }

        if (AppSettings.isAttachmentMode() || AppSettings.isCareAttachmentMode()) {
            if (doctorPictureBase64.isEmpty()) {
                AppUtils.showMessage(this, getString(R.string.please_add_competitor));
                return;
            }
            if (quotePictureBase64.isEmpty()) {
                AppUtils.showMessage(this, getString(R.string.please_add_competitor));
                return;
            }
        }


        var value = validateField(valueLayout, this.valueEditText, getString(R.string.enter_value));
        if (TextUtils.isEmpty(value)) return;

        var detail = validateField(detailLayout, this.detailEditText, getString(R.string.enter_detail));
        if (TextUtils.isEmpty(detail)) return;

        if (TextUtils.isEmpty(validateField(detailLayout, this.detailEditText, getString(R.string.select_obligation_type)))) return;

        if (TextUtils.isEmpty(validateField(objectiveLayout, this.objectiveEditText, getString(R.string.select_business_objective)))) return;


        var obligation = new com.belrarix.mrep.serialize.DoctorObligation();
        obligation.setType(type);
        // Chemist discounts have no doctor, so the location is 0.
        obligation.setLocationId(selectedDoctor != null ? selectedDoctor.getValue().intValue() : 0);
        // The expected-date text is parsed back from display form and re-formatted for the server.
        obligation.setObligationDate(DateUtils.formatDate(DateUtils.parseDisplayDate(this.editTextExpectDate.getText().toString())));
        obligation.setCreationDate(DateUtils.formatDate(DateTime.now()));
        obligation.setBusinessObjectiveId(this.objectiveId);
        obligation.setObligationTypeId(this.obligationTypeId);
        if (this.selectedPaymentMode != null) {
            obligation.setPaymentMode(this.selectedPaymentMode.getValue());
        }
        if (this.selectedRoiDuration != null) {
            obligation.setDurationType(this.selectedRoiDuration.getValue());
        }
        obligation.setFromDate(DateUtils.formatDate(this.fromDate));
        obligation.setToDate(DateUtils.formatDate(this.toDate));
        obligation.setRequestNotes(detail);
        obligation.setEventId(this.eventId);
        obligation.setEventKey(this.eventKey);
        obligation.setEmployeeId(AppSettings.getCurrentUser().getEmployeeId());

        // value has passed validateField, but non-numeric text still throws here, and
        // onSaveClicked only prints the exception.
        obligation.setObligationValue(Double.parseDouble(value));

        obligation.setProducts(collectProducts());
        obligation.setChemists(collectChemists());
        obligation.setCompetitors(collectCompetitors());

        obligation.setRemarks(this.editTextNotes.getText().toString());
        // The DRF and doctor-visit answers are sent only when the questions card is visible, which
        // is care mode.
        if (this.questions.getVisibility() == View.VISIBLE) {
            obligation.setGivenDRF(this.givingDrf.isChecked());
            obligation.setVisitedDoctor(this.knowDr.isChecked());

        }

        if (this.representative != null) {
            obligation.setRepEmployeeId(String.valueOf(representative.getValue()));

        }


        obligation.setChequeReferenceName(this.checkRefEditText.getText().toString());

        if (AppSettings.isAttachmentMode() || AppSettings.isCareAttachmentMode()) {
            obligation.setImageBase64(doctorPictureBase64);
            obligation.setImage2Base64(quotePictureBase64);
        }
        // The JSON is built once and either carried by the preview dialog or posted directly.
        final String jsonPayload = new Gson().toJson(obligation);
        AppUtils.log("Doctor obligation json " + jsonPayload);


        // Same ROI math as approval, applied to the rows just collected. A product missing price
        // or growth ends the save silently, before any preview.
        if (AppSettings.isCareMode() || AppSettings.isCareAttachmentMode()) {
            int totalVisitMonthly = 0;
            for (CareProduct productsItem : obligation.getProducts()) {
                if (productsItem.getProductPrice() == null || productsItem.getExpectedGrowth() == null) {
                    return;
                }
                totalVisitMonthly = (int) (((double) totalVisitMonthly) + (productsItem.getProductPrice() * productsItem.getExpectedGrowth()));
            }

            int completionPeriod = Months.monthsBetween(this.fromDate, this.toDate).getMonths() + 1;
            int totalSale = totalVisitMonthly * completionPeriod;

            double roiPercentage = 0.0d;

            // The value is read with its fraction, as setObligationValue does above.
            double investment = Double.parseDouble(value);
            if (investment > 0 && totalSale > 0) {
                roiPercentage = investment * 100.0d / totalSale;
            }

            showRoiPreview(String.valueOf(totalVisitMonthly), String.valueOf(completionPeriod), String.valueOf(totalSale), value, String.format("%.2f", roiPercentage), jsonPayload);
            return;
        }

        postObligation(jsonPayload);


    }

    /**
     * The dialog is created once, cannot be cancelled by the user, and is reused by every later
     * call.
     */
    protected void showProgress() {
        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setCancelable(false);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMessage(getString(R.string.loading));
        }

        this.progressDialog.show();
    }

    /**
     * Projects sales for the product rows and shows the ratio of value to that projection. It
     * refuses when products are not loaded, chemist rows are missing or report true from
     * validate(), or product rows do so.
     */
    private void calculateRoi() {
        if (this.productItems == null || this.productItems.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.no_product_found_try_again));
            return;
        }

        if (this.chemistViews.size() == 0 || hasChemists()) {
            AppUtils.showMessage(this, getString(R.string.error_chemist));
            return;
        }

        if (hasProducts())
            return;

        var products = collectProducts();
        if (products.size() == 0) {
            AppUtils.showMessage(this, getString(R.string.product_required));
            return;
        }

        var avg = 0.0d;
        for (var product : products) {

            // Products lacking average sale, growth or price are skipped, so they add nothing to
            // the projection.
            if (product.getAverageMonthlySale() != null && product.getExpectedGrowth() != null && product.getProductPrice() != null) {
                AppUtils.log("1 after" + avg + "monthly  avg sale" + product.getAverageMonthlySale() + "growth"
                        + product.getExpectedGrowth() + " price" + product.getProductPrice());
            }
            if (product.getAverageMonthlySale() == null || product.getExpectedGrowth() == null || product.getProductPrice() == null) {
                continue;
            }
            // Projected value is average sale raised by the growth percentage, times price; for
            // example, 100 units with growth 20 at price 5 gives 120 × 5 = 600.
            avg += (product.getAverageMonthlySale() + (product.getAverageMonthlySale() * (product.getExpectedGrowth() / 100.0d))) * product.getProductPrice();

            AppUtils.log("2 after" + avg + "monthly  avg sale" + product.getAverageMonthlySale() + "growth"
                    + product.getExpectedGrowth() + " price" + product.getProductPrice());
        }
        if (this.valueEditText.getText().toString().isEmpty()) {
            AppUtils.showMessage(this, getString(R.string.roi_value_missing_error));
            return;
        }

        // With value 1200 and a projection of 600 this shows 2. A projection of 0 leaves the ratio
        // at 0, and a value that fails to parse shows the value error.
        double age = 0.0d;

        try {
            double value = Double.parseDouble(this.valueEditText.getText().toString());
            if (avg != 0.0d) {
                age = value / avg;
            }
            this.roiPercentAgeValue.setText("" + AppUtils.formatAmount(age));
        } catch (Exception ex) {
            AppUtils.showMessage(this, getString(R.string.roi_value_error));
        }

    }

    /**
     * Each row builds its own payload item, so the lists follow row order and an empty screen
     * gives an empty list.
     */
    public List<ObligationHistoryListResponse.CompetitorProductsItem> collectCompetitors() {
        return com.annimon.stream.Stream.of(competitorViews)
                .map(DoctorObligation::competitorItem)
                .collect(com.annimon.stream.Collectors.toList());
    }

    public List<CareChemist> collectChemists() {
        return com.annimon.stream.Stream.of(chemistViews)
                .map(DoctorObligation::chemistOf)
                .collect(com.annimon.stream.Collectors.toList());
    }

    public List<CareProduct> collectProducts() {
        return com.annimon.stream.Stream.of(productViews)
                .map(DoctorObligation::productOf)
                .collect(com.annimon.stream.Collectors.toList());
    }

    private static ObligationHistoryListResponse.CompetitorProductsItem competitorItem(CompetitorProductView mProductView) {
        return mProductView.buildProduct();
    }

    private static CareChemist chemistOf(ChemistEntryView entryView) {
        return entryView.buildChemist();
    }

    private static CareProduct productOf(ObligationProductView entryView) {
        return entryView.buildCareProduct();
    }

    /**
     * Links a picked list item to a distributor by comparing the item's reference id with the
     * distributor id as text.
     */
    private static boolean matchesDistributor(DistributorItem item, SingleItem picked) {
        return TextUtils.equals(picked.getReferenceId(), item.getDistributorId());
    }

    /**
     * A chemist with no id gets 0. The distributor id is stored as the reference id so the chemist
     * row can tell which distributor it came from.
     */
    private static SingleItem toChemistItem(DistributorItem distributor, ObligationHistoryListResponse.ChemistsItem chemist) {
        SingleItem item = new SingleItem(chemist.getChemistId() != null ? chemist.getChemistId().intValue() : 0,
                chemist.getChemistName());
        item.setReferenceId(distributor.getDistributorId());
        return item;
    }

    private static void addChemistsOf(List list, DistributorItem item) {
        list.addAll(com.annimon.stream.Stream.of(item.getChemists())
                .map(chemist -> toChemistItem(item, chemist))
                .collect(com.annimon.stream.Collectors.toList()));
    }

    /**
     * Clears and refills the selection rather than replacing the list object, then shows the names
     * joined by commas.
     */
    private void setDistributors(List<DistributorItem> distributorItems) {
        selectedDistributors.clear();
        selectedDistributors.addAll(distributorItems);

        this.editTextDistributor.setText(TextUtils.join(",", com.annimon.stream.Stream.of(distributorItems)
                .map(DoctorObligation::distributorName)
                .toList()));
    }

    private boolean isDistributorSelected(List<SingleItem> selected, DistributorItem item) {
        return com.annimon.stream.Stream.of(selected)
                .anyMatch(sItem -> matchesDistributor(item, sItem));
    }

    /**
     * True when at least one selected distributor has a non-null, non-empty chemist list.
     */
    private boolean hasChemistDistributor() {
        return com.annimon.stream.Stream.of(selectedDistributors)
                .anyMatch(DoctorObligation::hasChemistsForDistributor);
    }

    private static boolean hasChemistsForDistributor(DistributorItem item) {
        return item.getChemists() != null && item.getChemists().size() > 0;
    }

    /**
     * True when validate() returns true for any competitor row; callers stop when it is true.
     */
    private boolean hasCompetitors() {
        return com.annimon.stream.Stream.of(competitorViews).anyMatch(DoctorObligation::isCompetitorValid);
    }

    private static boolean isCompetitorValid(CompetitorProductView view) {
        return view.validate();
    }

    /**
     * True when validate() returns true for any product row; adding products, calculating ROI and
     * saving stop when it is true.
     */
    private boolean hasProducts() {
        return com.annimon.stream.Stream.of(productViews).anyMatch(DoctorObligation::isProductValid);
    }

    private static boolean isProductValid(ObligationProductView view) {
        return view.validate();
    }

    private static String distributorName(DistributorItem item) {
        return item.getDistributorName();
    }

    /**
     * True when validate() returns true for any chemist row; the same callers stop on true.
     */
    private boolean hasChemists() {
        return com.annimon.stream.Stream.of(chemistViews).anyMatch(ChemistEntryView::validate);
    }

    private boolean isDiscountType() {
        return type == ObligationListFragment.getTYPE_DISCOUNT();
    }

    private boolean isOtherType() {
        return type == ObligationListFragment.getTYPE_OTHER();
    }

    private void pickImage() {
        openImagePicker();
    }

    /**
     * Camera only, with a crop step; the result comes back in onActivityResult under
     * ImagePicker.REQUEST_CODE.
     */
    private void openImagePicker() {
        ImagePicker.with(this).cameraOnly().crop().start();
    }

    /**
     * Does nothing if showProgress was never called.
     */
    protected void hideProgress() {
        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }

    }

    /**
     * A null uri loads the placeholder; otherwise the placeholder shows while loading and the
     * error image shows on failure.
     */
    protected void loadImage(Uri uri, ImageView view) {
        if (uri == null)
            com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(view);
        else
            com.bumptech.glide.Glide.with(this).load(uri).placeholder(R.drawable.place_holder)
                    .error(R.drawable.error_place_holder)
                    .into(view);
    }

    /**
     * Same as loadImage but for attachment URLs; null or empty text shows the placeholder.
     */
    protected void loadImageUrl(String uri, ImageView view) {
        if (TextUtils.isEmpty(uri))
            com.bumptech.glide.Glide.with(this).load(R.drawable.place_holder).into(view);
        else
            com.bumptech.glide.Glide.with(this).load(uri).placeholder(R.drawable.place_holder)
                    .error(R.drawable.error_place_holder)
                    .into(view);
    }

    /**
     * Like loadBusinessObjectives: each lookup becomes an item titled by name and referenced by
     * value. In care mode the first type is preselected and its id parsed.
     */
    public void loadObligationTypes() {
        new ApiRequest(this, true, true) {

            @Override
            protected void onResponse(String response, boolean isFresh) {
                Gson parser = new Gson();

                Obligations obligations = parser.fromJson(response, Obligations.class);
                if (obligations.getResponse().getMessage().equals("OK")) {
                    DoctorObligation.this.obligationTypes = obligations.getData();

                    for (Obligations.DataBean next : DoctorObligation.this.obligationTypes) {
                        SingleItem singleItem = new SingleItem();

                        singleItem.setTitle(next.getName());
                        singleItem.setReferenceId(next.getValue());
                        DoctorObligation.this.obligationTypeItems.add(singleItem);
                    }
                    if (AppSettings.isCareMode() && DoctorObligation.this.obligationTypeItems.size() > 0) {
                        DoctorObligation.this.obligationTypeId = Integer.parseInt(DoctorObligation.this.obligationTypeItems.get(0).getReferenceId());

                        DoctorObligation.this.obligationTypeEditText.setText(DoctorObligation.this.obligationTypeItems.get(0).getTitle());
                    }
                } else {
                    Toast.makeText(DoctorObligation.this, obligations.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError(String message) {
                NetworkAccess.checkSessionMessage(DoctorObligation.this, message);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "lookups/type/obligation", "Obligations");
    }

    /**
     * ButterKnife.bind must come before initViews, which uses the bound views from the start.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_doctor_obligation);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        initViews();
    }

    /**
     * Only rows with a selected chemist go into the product sales request.
     */
    private static boolean isChemistValid(ChemistEntryView view) {
        return view.getSelectedItem() != null;
    }

    private static com.belrarix.mrep.serialize.ProductSaleItem toProductSaleItem(ChemistEntryView view) {
        return new com.belrarix.mrep.serialize.ProductSaleItem(view.getSelectedItem().getValue());
    }

    /**
     * Handles the views bound by annotation; the rest go through onClick, which is registered in
     * initViews.
     */
    @OnClick({R.id.edit_text_doctor, R.id.edit_text_expect_date, R.id.edit_text_distributor, R.id.btn_add_product, R.id.btn_add_chemist, R.id.edit_text_payment_mode, R.id.edit_text_roi_type, R.id.edit_text_start_month, R.id.edit_text_end_month, R.id.btn_add_company})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_chemist:
                onAddChemistClicked();
                break;
            case R.id.btn_add_company:
                onAddCompanyClicked();
                break;
            case R.id.btn_add_product:
                onAddProductClicked();
                break;
            case R.id.edit_text_distributor:
                // The field is disabled once a chemist row exists, so taps are ignored from then
                // on.
                if (!editTextDistributor.isEnabled())
                    return;
                onDistributorFieldClicked();
                break;
            case R.id.edit_text_doctor:
                showDoctorPicker();
                break;
            case R.id.edit_text_end_month:
                showMonthPicker(editTextEndMonth, false);
                break;
            case R.id.edit_text_expect_date:
                editTextExpectDate.setError(null);
                // The error is cleared first, so a fresh pick replaces a "date does not exist"
                // mark left by onMonthSelected.
                ListPickerDialog.showDatePicker(editTextExpectDate);
                break;
            case R.id.edit_text_payment_mode:
                showPaymentModePicker();
                break;
            case R.id.edit_text_roi_type:
                showRoiDurationPicker();
                break;
            case R.id.edit_text_start_month:
                showMonthPicker(editTextStartMonth, true);
                break;
            default:
                break;
        }

    }
}
