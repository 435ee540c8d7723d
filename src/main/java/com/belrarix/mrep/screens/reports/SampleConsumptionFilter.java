/*
 * Lets the user choose a product, representatives and optionally doctors, then opens the sample
 * consumption report with them. On creation it binds views, pre-fills the user as representative
 * at designation level 1, and starts a background product load. A successful product load then
 * triggers the doctor load, and each load is guarded by its own loading flag and spinner. Doctors
 * come from a multi-select picker or, at level 1 and below, from a hierarchy screen, and
 * representatives come from another hierarchy screen; both results are read back in
 * onActivityResult by request code. Proceeding validates product and representatives before
 * handing off.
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
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.DoctorLocationHierarchy;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.util.AppUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import bolts.Task;

import selection.SelectionState;
import selection.SelectionStore;

public class SampleConsumptionFilter extends BaseActivity {

    @BindView(R.id.edit_text_product) EditText mEditTextProduct;
    @BindView(R.id.text_input_layout_product) com.google.android.material.textfield.TextInputLayout mTextInputLayoutProduct;
    @BindView(R.id.progress_bar_product) ProgressBar mProgressBarProduct;
    @BindView(R.id.edit_text_representative) EditText mEditTextRepresentative;
    @BindView(R.id.text_input_layout_representative) com.google.android.material.textfield.TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.edit_text_doctor) EditText mEditTextDoctor;
    @BindView(R.id.progress_bar_doctor) ProgressBar mProgressBarDoctor;
    @BindView(R.id.button_proceed) Button mButtonProceed;

    /**
     * True while that list's load is running; loadProducts and loadDoctors return early when it is
     * set, and the load callbacks reset it.
     */
    boolean productLoading;
    boolean doctorLoading;

    /**
     * Doctors chosen by either picker path; it may stay empty, since submitting does not require
     * doctors.
     */
    private ArrayList<SingleItem> selectedDoctors = new ArrayList<>();
    /**
     * Set together with representativeSelection: both come from the level-1 profile in initViews,
     * or both from the selection store after the hierarchy screen returns.
     */
    private ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();
    private ArrayList<SingleItem> representativeSelection = new ArrayList<>();

    ArrayList<SingleItem> productItems = new ArrayList<>();
    ArrayList<SingleItem> doctorItems = new ArrayList<>();

    /**
     * The chosen product's value and title, forwarded to the report; productId stays 0 until a
     * product is picked.
     */
    private int productId;
    private String productName;

    private void initViews() {

        final LoginResponse.DataBean userProfile = AppUtils.getLoginData();

        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));
        // At designation level 1 the signed-in employee is the only representative, so the field
        // is pre-filled and onRepresentativeClick ignores taps.
        if (userProfile.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(userProfile.getEmployeeName());
            SingleItem item = new SingleItem();
            item.setValue(userProfile.getEmployeeId());
            item.setTitle(userProfile.getEmployeeName());
            selectedRepresentatives.add(item);
            representativeSelection.add(item);
        }

        mEditTextProduct.setOnClickListener(this::onProductClick);
        mButtonProceed.setOnClickListener(this::onProceedClick);
        mEditTextDoctor.setOnClickListener(this::onDoctorClick);
        mEditTextRepresentative.setOnClickListener(v -> onRepresentativeClick(userProfile, v));

        // Products load first; ProductLoadCallback starts the doctor load only after a non-null
        // product list arrives.
        loadProducts();
    }

    private void onProductSelected(DialogInterface dialog, SingleItem item) {
        productId = item.getValue();
        productName = item.getTitle();
        // Shows value, dash, title, e.g. value 12 and title "Tab A" give "12 - Tab A";
        // submitFilter's length check relies on this text being at least 4 characters.
        mEditTextProduct.setText(MessageFormat.format("{0} - {1}", item.getValue(), item.getTitle()));
    }

    private void onProductClick(View v) {
        // Taps do nothing while products are still loading or when none exist.
        if (productItems == null || productItems.size() == 0) {
            return;
        }

        final ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemSelectedListener(this::onProductSelected);
        pickerDialog.show(productItems, getString(R.string.choose_product_upper), false);

        doctorLoading = false;
        mProgressBarProduct.setVisibility(View.GONE);
    }

    private void onDoctorsSelected(DialogInterface dialog, List items) {
        // An empty pick returns early and leaves the field blank, because onDoctorClick already
        // cleared it.
        selectedDoctors = new ArrayList<>(items);
        if (selectedDoctors.size() == 0) {
            return;
        }

        List<String> doctors = new ArrayList<>();
        for (SingleItem item : selectedDoctors) {
            doctors.add(item.getTitle());
        }
        mEditTextDoctor.setText(TextUtils.join(", ", doctors));
    }

    private void onDoctorClick(View v) {
        // The field and the previous selection are cleared before any picker opens, so cancelling
        // or picking nothing leaves no doctors chosen.
        mEditTextDoctor.setText("");
        selectedDoctors.clear();
        mEditTextDoctor.setText("");

        // Above level 1, doctors are picked from the locally loaded list; otherwise a hierarchy
        // screen returns them under request code 790.
        if (AppUtils.getLoginData().getDesignationLevel() > 1) {

            if (doctorItems == null || doctorItems.size() == 0) {
                return;
            }
            final ListPickerDialog pickerDialog = new ListPickerDialog(this);
            pickerDialog.setOnItemsSelectedListener(this::onDoctorsSelected);
            pickerDialog.showMulti(doctorItems, getString(R.string.choose_doctors_upper));
        }
        else {
            startActivityForResult(new Intent(this, DoctorLocationHierarchy.class), 790);
        }
    }

    private void onRepresentativeClick(LoginResponse.DataBean userProfile, View v) {
        if (userProfile.getDesignationLevel() == 1) {
            return;
        }

        // Cleared before launch, so if the user backs out, the empty field fails submitFilter's
        // representative check even though earlier picks stay in the lists.
        mEditTextRepresentative.setText("");
        startActivityForResult(new Intent(this, EmployeeDownHierarchy.class), 789);
    }

    final void loadDoctors() {
        // A second call while a load is running returns without starting another task.
        if (doctorLoading) {
            return;
        }
        doctorLoading = true;
        mProgressBarDoctor.setVisibility(View.VISIBLE);

        new DoctorLoadCallback(this).execute();
    }

    private void loadProducts() {
        if (productLoading) {
            return;
        }
        productLoading = true;
        mProgressBarProduct.setVisibility(View.VISIBLE);

        new ProductLoadCallback(this).execute();
    }

    private void submitFilter() {
        // Fewer than 3 characters means no product was picked, since the picker's formatted text
        // is always longer (see onProductSelected).
        if (mEditTextProduct.getText().length()  < 3) {
            mTextInputLayoutProduct.setError(getString(R.string.product_required));
            return;
        }
        mTextInputLayoutProduct.setError(null);

        // Both the visible text and the list must be non-empty; the text check catches a hierarchy
        // visit that was cancelled after the field was cleared.
        if (mEditTextRepresentative.getText().length() == 0 || selectedRepresentatives == null || selectedRepresentatives.size() == 0) {
            mTextInputLayoutRepresentative.setError(getString(R.string.representative_required));
            return;
        }

        mTextInputLayoutRepresentative.setError(null);

        // Representatives are handed on through the shared selection store rather than the intent;
        // doctors (possibly an empty list), product id and name go as extras.
        SelectionStore.INSTANCE.setSelection(new SelectionState(selectedRepresentatives, null, representativeSelection));

        Intent i = new Intent(this, SampleConsumption.class);
        i.putExtra("Doctors", selectedDoctors);
        i.putExtra("ProductId", productId);
        i.putExtra("ProductName", productName);
        startActivity(i);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results change nothing, leaving whatever the click handler already cleared.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 789) {
            SelectionStore selectionStore = SelectionStore.INSTANCE;
            // Both fields now refer to the list the store returns; if it is null or empty the
            // field stays blank, as onRepresentativeClick cleared it.
            selectedRepresentatives = selectionStore.getSelection().getRepresentatives();
            representativeSelection = selectionStore.getSelection().getRepresentatives();
            if (selectedRepresentatives == null || selectedRepresentatives.size() == 0 || representativeSelection == null || representativeSelection.size() == 0) {
                return;
            }

            List<String> names = new ArrayList<>();
            for (SingleItem item : selectedRepresentatives) {
                names.add(item.getTitle());
            }
            mEditTextRepresentative.setText(TextUtils.join(", ", names));
        }
        else if (requestCode == 790) {
            // A missing extra becomes an empty list, so the doctors extra sent by submitFilter is
            // never null.
            selectedDoctors = data.getParcelableArrayListExtra("Doctors");
            if (selectedDoctors == null) {
                selectedDoctors = new ArrayList<>();
            }
            if (selectedDoctors.size() == 0) {
                return;
            }

            List<String> doctors = new ArrayList<>();
            for (SingleItem item : selectedDoctors) {
                doctors.add(item.getTitle());
            }
            mEditTextDoctor.setText(TextUtils.join(", ", doctors));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample_consumption_filter);

        // Binding must follow setContentView, and initViews must follow binding because it uses
        // the bound views at once.
        ButterKnife.bind(this);

        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        initViews();
    }

    private void onProceedClick(View v) {
        submitFilter();
    }

    /**
     * Abstract Product Load Task
     */
    abstract class ProductLoadTask {

        /**
         * Reads products from the local database on a background thread; any exception is logged
         * and becomes a null result, which the callback's null branch reports.
         */
        private static ArrayList<SingleItem> fetchProducts() throws Exception {
            ArrayList<SingleItem> productList = null;
            try {
                productList = AppDb.getInstance().productDao().getProductItems();
            } catch (Exception e) {
                AppUtils.logException(e);
            }
            return productList;
        }

        protected abstract void onProductsLoaded(ArrayList<SingleItem> productList);

        /**
         * Runs on the main thread because the callbacks touch views. A null result is passed on
         * too, for the callback to tell the user.
         */
        private Object handleProductsResult(Task<ArrayList<SingleItem>> result) throws Exception {

            onProductsLoaded(result.getResult());

            return null;
        }

        /**
         * Each call starts a new background read; callers rely on the loading flags to avoid
         * running two at once.
         */
        public void execute() {
            Task.callInBackground(ProductLoadTask::fetchProducts)
                    .continueWith(this::handleProductsResult, Task.UI_THREAD_EXECUTOR);
        }
    }

    /**
     * Same pattern as the product task: a background database read whose exceptions become null,
     * handed to onDoctorsLoaded on the UI thread.
     */
    abstract class DoctorLoadTask {

        private static List<SingleItem> fetchDoctors() throws Exception {
            List<SingleItem> list = null;

            try {
                list = AppDb.getInstance().doctorDao().getSingleItems();
            } catch (Exception e) {
                AppUtils.logException(e);
            }

            return list;
        }

        protected abstract void onDoctorsLoaded(List<SingleItem> list);

        private Object handleDoctorsResult(Task<List<SingleItem>> result) throws Exception {
            onDoctorsLoaded(result.getResult());
            return null;
        }

        public void execute() {
            Task.callInBackground(DoctorLoadTask::fetchDoctors)
                    .continueWith(this::handleDoctorsResult, Task.UI_THREAD_EXECUTOR);
        }
    }
}
