/*
 * Shows a picker in a dialog-styled window that returns either one doctor or one product to the
 * activity that started it. The "ListType" extra chooses the mode. "Doctors" queries the local
 * database on a background thread and shows a DoctorSelectionAdapter, while "Products" requests a
 * JSON array from the server and shows a ProductDialogAdapter. Picking an item finishes with
 * RESULT_OK and the item under "Doctor" or "Products", and the optional none action finishes with
 * RESULT_OK and no item. A search bar in the action bar filters the last loaded list in memory on
 * every keystroke, and swipe-to-refresh re-runs the loader for the current mode.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.Products;
import com.belrarix.mrep.util.AccessLevel;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import app.adapter.DoctorDialogAdapter;
import app.adapter.ProductDialogAdapter;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import bolts.Task;

import com.google.gson.Gson;

public class DoctorsListDialog extends BaseActivity {

    /**
     * Read from shared preferences in onCreate, then replaced by the "EmployeeReferenceId" intent
     * extra when that extra is non-empty.
     */
    String employeeReferenceId;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * The full, unfiltered result of the last doctor query, which search filters from. It is
     * replaced only when a query returns at least one doctor.
     */
    private List<DoctorModel> doctorList;
    private EditText searchEditText;
    /**
     * Decides whether a tap on the search item opens or closes the search bar.
     */
    private boolean searchOpen;
    /**
     * Captured in onPrepareOptionsMenu. openSearch and closeSearch swap its icon between search
     * and close.
     */
    private MenuItem searchMenuItem;
    /**
     * Holds "Doctors" or "Products" from the intent. Any other value loads nothing, and search
     * then filters nothing.
     */
    private String listType;
    private boolean filterGeoLocalized = false;
    private DoctorDialogAdapter doctorAdapter;
    /**
     * Starts empty in onCreate and is replaced by each parsed server response. The product search
     * filters from it.
     */
    private List<Products> productList;
    private ProductDialogAdapter productAdapter;
    /**
     * Taken from the "sNone" extra. It controls whether the none menu item is shown.
     */
    private boolean showNoneOption;
    private LoginResponse.DataBean userData;

    /**
     * Hides the search bar and resets the icon and flag. Setting the text to "" fires the text
     * watcher with an empty query, and since every name contains "", the full list goes back into
     * the adapter. Any exception is logged rather than rethrown.
     */
    private void closeSearch() {
        try {

            getSupportActionBar().setDisplayShowCustomEnabled(false);

            searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
            searchOpen = false;

            searchEditText.setText("");
            hideKeyboard();

        } catch (Exception exception) {
            AppUtils.logException(exception);
        }
    }

    /**
     * Runs on the UI thread after the background query. It always stops the refresh spinner. A new
     * adapter is built only when the result is non-empty, so an empty result or a faulted task
     * (getResult is null) leaves the previous list and adapter showing.
     */
    private Object onDoctorsLoaded(Task db) throws Exception {

        mSwipeRefreshLayout.setRefreshing(false);

        if (db.getResult() != null) {
            doctorList = (List<DoctorModel>) db.getResult();
            if (doctorList != null && doctorList.size() > 0) {
                doctorAdapter = new DoctorSelectionAdapter(this, doctorList, mRecyclerView);
                mRecyclerView.setAdapter(doctorAdapter);

                mSwipeRefreshLayout.setRefreshing(false);
            }

        }
        return null;
    }

    /**
     * Swipe-to-refresh handler. It re-runs whichever loader matches listType.
     */
    private void reloadList() {
        if (TextUtils.equals(listType, "Doctors")) {
            loadDoctorList();
        } else if (TextUtils.equals(listType, "Products")) {
            loadProducts();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_doctors_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Search toggles the bar and consumes the event. Add doctor checks connectivity first,
        // then opens ManageDoctor for EDIT access and AddDoctor otherwise. None returns an empty
        // result. The last two fall through to super.
        final int itemId = item.getItemId();

        if (itemId == R.id.action_search) {

            if (searchOpen) {
                closeSearch();
            } else {
                openSearch();
            }

            return true;
        }

        if (itemId == R.id.action_add_doctor) {
            // Offline, a snackbar is shown and neither add screen is opened.
            if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {

                Snackbar.make(findViewById(R.id.content_doctors_list), getString(R.string.error_msg_internet),
                        Snackbar.LENGTH_LONG).show();
                return false;
            }
            if (App.accessLevel == AccessLevel.EDIT) {
                startActivity(new Intent(this, ManageDoctor.class));
            } else {
                startActivity(new Intent(this, AddDoctor.class));
            }
        }
        if (itemId == R.id.action_none) {
            // RESULT_OK with no "Doctor" or "Products" extra tells the caller that nothing was
            // chosen, as distinct from a cancelled dialog.
            setResult(RESULT_OK, new Intent());
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // Kept here because openSearch and closeSearch change this item's icon later.
        searchMenuItem = menu.findItem(R.id.action_search);

        MenuItem noneMenuItem = menu.findItem(R.id.action_none);
        // findItem returns null when the inflated menu has no such item.
        if (noneMenuItem != null) {
            noneMenuItem.setVisible(showNoneOption);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_doctors_list_dialog);
        // Makes the dialog window span the full width while its height wraps the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Binding must come before anything below touches mRecyclerView or mSwipeRefreshLayout.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        // loadProducts builds its URL as soon as it is called, so a products load started just
        // below uses this value. The assignment from AppSettings further down replaces it for
        // later reloads.
        userData = AppDb.getInstance().loginDao().readWorkPlan();
        listType = getIntent().getStringExtra("ListType");
        filterGeoLocalized = getIntent().getBooleanExtra("FilterGeoLocalized", false);
        showNoneOption = getIntent().getBooleanExtra("sNone", false);

        if (TextUtils.equals(listType, "Doctors")) {
            loadDoctorList();
        } else if (TextUtils.equals(listType, "Products")) {
            getSupportActionBar().setTitle(getString(R.string.products));
            loadProducts();
        }

        // Touches outside the window do not dismiss the picker, so the caller only gets a result
        // through selection, none, or back.
        setFinishOnTouchOutside(false);
        productList = new ArrayList<>();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        userData = AppSettings.getCurrentUser();
        mSwipeRefreshLayout.setOnRefreshListener(this::reloadList);

        employeeReferenceId = AppUtils.getPrefs(this).getString("EmployeeReferenceId", "");
        // The intent extra overrides the stored preference only when it is non-empty.
        final String employeeReferenceIdParam = getIntent().getStringExtra("EmployeeReferenceId");
        if (!TextUtils.isEmpty(employeeReferenceIdParam)) {
            employeeReferenceId = employeeReferenceIdParam;
        }
    }

    /**
     * When filterGeoLocalized is set, only geo-localized doctors are returned. Otherwise the DAO's
     * location-status query runs with a null argument.
     */
    private List queryDoctorsFromDb() throws Exception {

        return filterGeoLocalized ? AppDb.getInstance().doctorDao().getGeoLocalizedDoctors()
                : AppDb.getInstance().doctorDao().getDoctorsWithLocationStatus(null);
    }

    /**
     * The query runs off the main thread, and the continuation is posted to the UI thread because
     * it touches views. If the query throws, the continuation still runs with a faulted task,
     * which stops the spinner.
     */
    public void fetchDoctors() {
        mSwipeRefreshLayout.setRefreshing(true);

        Task.callInBackground(() -> queryDoctorsFromDb())
                .continueWith((db) -> {
                    return onDoctorsLoaded(db);
                }, Task.UI_THREAD_EXECUTOR);
    }

    private void loadDoctorList() {
        fetchDoctors();
    }

    /**
     * Requests base URL + "products/all?employee=" + the employee id of userData. A non-empty body
     * is parsed as a JSON array of Products into a new adapter. An empty body only stops the
     * spinner, and a parse exception is logged.
     */
    public void loadProducts() {
        mSwipeRefreshLayout.setRefreshing(true);

        ApiRequest loadProductsRequest = new ApiRequest(this, false, false) {
            @Override
            protected void onResponse(String responseBody, boolean isFresh) {
                try {
                    mSwipeRefreshLayout.setRefreshing(false);
                    AppUtils.log(" products json " + responseBody);

                    if (!TextUtils.isEmpty(responseBody)) {
                        final List<Products> productsList = new Gson()
                                .fromJson(responseBody
                                        , new TypeToken<List<Products>>() {
                                        }.getType());

                        // The full list is kept so the search watcher can filter it.
                        productList = productsList;

                        productAdapter = new ProductDialogAdapter(productsList, mRecyclerView) {
                            @Override
                            protected void onProductSelected(Products product) {
                                Intent returnIntent = new Intent();
                                // The selected product goes back to the caller under the
                                // "Products" key.
                                returnIntent.putExtra("Products", product);

                                DoctorsListDialog.this.setResult(RESULT_OK, returnIntent);
                                DoctorsListDialog.this.finish();
                            }
                        };

                        mRecyclerView.setAdapter(productAdapter);

                    }

                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            @Override
            protected void onError(String message) {
                // The spinner is stopped on failure too, and the message is passed to
                // NetworkAccess.checkSessionMessage.
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(DoctorsListDialog.this, message);
            }
        };

        String url = ServerUrls.getBaseUrl(this) +
                "products/all?employee=" + userData.getEmployeeId();

        loadProductsRequest.loadJsonArray(url, "Products");
    }


    /**
     * Replaces the action bar title with the search bar layout, focuses its field and shows the
     * keyboard. It does nothing when there is no action bar. The field is sized to the current
     * width of the content view.
     */
    private void openSearch() {

        final ActionBar actionBar = getSupportActionBar();

        if (actionBar == null)
            return;

        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.layout_search_bar);

        View view = actionBar.getCustomView();

        searchEditText = view.findViewById(R.id.edit_text_search);
        ViewUtils.styleEditText(searchEditText);
        searchEditText.setWidth(findViewById(R.id.content_doctors_list).getWidth());

        searchEditText.requestFocus();

        showKeyboard(searchEditText);

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence seq, int start, int before, int count) {

                if (TextUtils.equals(listType, "Doctors")) {
                    final List<DoctorModel> searchResult = new ArrayList<>();

                    // With nothing loaded it returns before touching the adapter.
                    if (doctorList == null || doctorList.size() == 0)
                        return;
                    for (final DoctorModel doctor : doctorList) {

                        // A doctor matches if the name contains the query ignoring case, or if the
                        // reference id starts with the query. For example, "12" matches id 1234
                        // but not 5120, unless the name contains "12".
                        if (!doctor.getDoctorName().toUpperCase().contains(seq.toString().toUpperCase())
                                && !String.valueOf(doctor.getDoctorReferenceId()).startsWith(seq.toString())) {
                            continue;
                        }

                        searchResult.add(doctor);
                    }
                    // The query text is passed along with the matches.
                    doctorAdapter.updateList(searchResult, seq.toString());
                }

                if (TextUtils.equals(listType, "Products")) {
                    final List<Products> searchResult = new ArrayList<>();

                    if (productList == null || productList.size() == 0)
                        return;
                    for (final Products products : productList) {

                        // This amounts to the product name containing the query ignoring case. Any
                        // name that starts with the query also contains it.
                        if (!products.getProductName().toUpperCase().contains(seq.toString().toUpperCase())
                                && !String.valueOf(products.getProductName()).startsWith(seq.toString())) {
                            continue;
                        }

                        searchResult.add(products);
                    }
                    productAdapter.updateProducts(searchResult);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The next tap on the same item now closes the search bar.
        searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        searchOpen = true;
    }


    /**
     * Doctor list adapter whose selection returns the doctor to the caller under "Doctor" and
     * finishes the activity that was passed in.
     */
    class DoctorSelectionAdapter extends DoctorDialogAdapter {

        final DoctorsListDialog doctorsListDialog;

        @Override
        protected void onDoctorSelected(DoctorModel doctor) {

            Intent returnIntent = new Intent();
            returnIntent.putExtra("Doctor", doctor);

            doctorsListDialog.setResult(RESULT_OK, returnIntent);
            doctorsListDialog.finish();
        }

        /**
         * recyclerView is handed to the base adapter along with the list.
         */
        DoctorSelectionAdapter(DoctorsListDialog doctorsListDialog, List<DoctorModel> doctors, RecyclerView recyclerView) {
            super(doctors, recyclerView);

            this.doctorsListDialog = doctorsListDialog;
        }
    }
}
