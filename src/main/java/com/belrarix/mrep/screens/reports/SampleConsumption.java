/*
 * Fetches a sample consumption report for one product from the first of the current month up to
 * today, for the representatives in SelectionStore and, if any were passed, the chosen doctors'
 * locations. onCreate turns those choices into query parameters and header text, then
 * setupRecyclerView wires the list and starts loadSamples. loadSamples logs a history row, sends
 * the request and keeps the full result in inventoryData. Picking a representative shows a
 * filtered copy; the first menu item reverses the full list or, while a filter is on, removes it;
 * pull-to-refresh reloads and clears any filter.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.SampleConsumptionAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;


import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;


import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selection.SelectionStore;

import com.google.gson.Gson;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.DateTime;

public class SampleConsumption extends BaseActivity {
    @BindView(R.id.text_view_sample_info)
    TextView mTextViewSampleInfo;
    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.text_view_doctors)
    TextView mTextViewDoctors;
    /**
     * Created lazily on the first data update and reused afterwards.
     */
    private SampleConsumptionAdapter adapter;
    private List<String> doctorNames;
    private List<String> employeeFilters;
    private List<SingleItem> representatives;

    /**
     * Last full list from the server; filtering builds copies, while sorting reverses this list in
     * place.
     */
    private List<ReportsApiModel.SampleConsumption.ReportData.InventoryData> inventoryData;


    private String productName;
    private int productId;

    /**
     * True while the list shows one representative's rows; menu item 0 then reads as remove
     * filter.
     */
    private boolean filterApplied;
    private Menu menu;
    private List<String> representativeNames;
    private List<String> locationFilters;

    /**
     * The lists start empty so onCreate can append to them; one listener is shared by the
     * representatives label and the list icon.
     */
    public SampleConsumption() {
        employeeFilters = new ArrayList<>();
        representativeNames = new ArrayList<>();
        locationFilters = new ArrayList<>();
        doctorNames = new ArrayList<>();
        clickListener = view -> onSelectorClick(view);
    }

    View.OnClickListener clickListener;

    private void onSelectorClick(View view) {
        showEmployeeDialog();
    }

    /**
     * The first call creates the adapter with the data only; later calls set the highlight text,
     * then the items. Any exception is logged and swallowed.
     */
    private void updateAdapter(List<ReportsApiModel.SampleConsumption.ReportData.InventoryData> data, String highlightText) {
        try {
            if (adapter == null) {
                adapter = new SampleConsumptionAdapter(this, data);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setHighlightText(highlightText);
                adapter.setItems(data);
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
    }

    private void setupRecyclerView() {
        // The doctors line is hidden when no doctor was passed in.
        if (doctorNames.size() > 0) {
            String doc = TextUtils.join(", ", doctorNames);
            mTextViewDoctors.setText(getString(R.string.doctor_s_count, doc));
        } else {
            mTextViewDoctors.setVisibility(View.GONE);
        }
        mTextViewSampleInfo.setText(MessageFormat.format(getString(R.string.sample) + ": {0}", productName));
        String emp = TextUtils.join(", ", representativeNames);
        mTextViewRepresentatives.setText(getString(R.string.representatives_var, emp));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadSamples());
        mTextViewRepresentatives.setOnClickListener(clickListener);
        View emp_list = findViewById(R.id.image_view_employee_list);
        emp_list.setOnClickListener(clickListener);
        // With a single representative there is nothing to choose, so the icon is hidden and
        // showEmployeeDialog also returns early.
        emp_list.setVisibility(representatives.size() == 1 ? View.GONE : View.VISIBLE);
        loadSamples();
    }

    private void filterByEmployee(DialogInterface di, SingleItem item) {
        // Nothing happens without a picked item or loaded data, so the filter state and menu stay
        // unchanged.
        if (item == null) {
            return;
        }
        if (inventoryData == null || inventoryData.size() == 0) {
            return;
        }

        List<ReportsApiModel.SampleConsumption.ReportData.InventoryData> filteredData = new ArrayList<>();
        for (ReportsApiModel.SampleConsumption.ReportData.InventoryData data : inventoryData) {
            // Rows match when the employee name equals the picked title ignoring case;
            // inventoryData itself is untouched, so removing the filter can restore it.
            if (data.getEmployeeName().equalsIgnoreCase(item.getTitle())) {
                filteredData.add(data);
            }
        }
        updateAdapter(filteredData, item.getTitle().toLowerCase());
        menu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        menu.getItem(0).setTitle(getString(R.string.remove_filter));
        filterApplied = true;

    }

    // Loads this month's sample consumption for the selected employees and doctors.
    private void loadSamples() {
        // Reloading always clears an active filter. On the first load from onCreate filterApplied
        // is still false, so the menu, which may not exist yet, is not touched.
        mSwipeRefreshLayout.setRefreshing(true);
        if (filterApplied) {
            filterApplied = false;
            menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
            menu.getItem(0).setTitle(R.string.sort_ascending_descending);
        }

        AbstractDateTime dtCurrent = DateTime.now();
        // Midnight on day 1 of the current month, so the range runs from the month's start to
        // today.
        DateTime dtFirstDayOfMonth = new DateTime(dtCurrent.getYear(), dtCurrent.getMonthOfYear(), 1, 0, 0);
        String from = dtFirstDayOfMonth.toString("yyyy-MM-dd");
        String to = dtCurrent.toString("yyyy-MM-dd");
        // Employee parameters are appended after the dates in selection order, e.g. filters
        // "&employee=7" and "&employee=9" give "...&enddate=<today>&employee=7&employee=9";
        // location parameters follow only when doctors were given.
        String url = ServerUrls.getBaseUrl(this) + "reports/consumption/samples?productid=" + productId + "&startdate=" + from + "&enddate=" + to + TextUtils.join("", employeeFilters);
        if (locationFilters.size() > 0) {
            url = url + TextUtils.join("", locationFilters);
        }

        Integer empId = AppUtils.getLoginData().getEmployeeId();
        // The history row gets a new id, the URL, the screen title, the logged-in employee id and
        // the current time, and is stored before the request so an attempt is recorded even if no
        // reply comes.
        PostHistoryEvent.HistoryEvents history = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(), empId, null, null, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(history);

        ApiRequest apiRequest = new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                try {
                    AppUtils.log("Sample Consumption JSON: " + response);
                    ReportsApiModel.SampleConsumption sc = new Gson().fromJson(response, ReportsApiModel.SampleConsumption.class);
                    // Only the message "OK" counts as success: the reply is saved to the history
                    // row and the full list replaces inventoryData. Any other message shows a
                    // toast and stores the error detail instead.
                    if (TextUtils.equals(sc.getResponse().getMessage(), "OK")) {
                        history.setResponse(sc.getResponse().getMessage());
                        AppDb.getInstance().historyEventDao().update(history);
                        inventoryData = sc.getData().getInventory();
                        updateAdapter(sc.getData().getInventory(), "");
                        mSwipeRefreshLayout.setRefreshing(false);
                    } else {
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(SampleConsumption.this, SampleConsumption.this.getString(R.string.sample_consumption_shortly_available), Toast.LENGTH_LONG).show();
                        history.setResponse(sc.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(history);
                    }
                } catch (Exception ex) {
                    // Parse failures or missing fields are only logged, but the spinner is still
                    // stopped so the screen does not stay in a loading state.
                    AppUtils.logException(ex);
                    mSwipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            protected void onError(String message) {
                // Errors stop the spinner and pass the message to the session check; the history
                // row keeps no response.
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(SampleConsumption.this, message);
            }
        };
        apiRequest.execute(url, "SampleConsumption");

    }

    private void showEmployeeDialog() {
        // Matches the hidden icon: a single representative cannot be filtered.
        if (representatives.size() == 1) {
            return;
        }
        ListPickerDialog listPickerDialog = new ListPickerDialog(this);
        listPickerDialog.setOnItemSelectedListener((di, item) -> filterByEmployee(di, item));
        listPickerDialog.show(representatives, getString(R.string.choose_representative_upper), true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sample_consumption);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        SelectionStore selectionStore = SelectionStore.INSTANCE;
        // representatives, from getSelectedRepresentatives, feeds the picker and the icon
        // visibility, while representatives_selected, from getRepresentatives, supplies the header
        // names and the employee parameters.
        representatives = selectionStore.getSelection().getSelectedRepresentatives();
        List<SingleItem> representatives_selected = selectionStore.getSelection().getRepresentatives();
        List<SingleItem> doctors_selected = getIntent().getParcelableArrayListExtra("Doctors");
        productId = getIntent().getIntExtra("ProductId", -1);
        productName = getIntent().getStringExtra("ProductName");

        // If either list is null or empty, setup stops here: no header text, listeners or request,
        // and the list stays empty.
        if (representatives == null || representatives.size() == 0 || representatives_selected == null || representatives_selected.size() == 0) {
            return;
        }
        for (SingleItem item : representatives_selected) {
            representativeNames.add(item.getTitle());
            employeeFilters.add("&employee=" + item.getValue());
        }
        // Each doctor adds its title to the header and a "&location=" parameter with its value.
        for (SingleItem item : doctors_selected) {
            doctorNames.add(item.getTitle());
            locationFilters.add("&location=" + item.getValue());
        }
        setupRecyclerView();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_work_plan_detail_report, menu);
        // Kept so the filter and reload code can swap the icon and title of menu.getItem(0).
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_sort_ascending) {
            // Returning false without data leaves the list and menu as they are.
            if (inventoryData == null || inventoryData.size() == 0) {
                return false;
            }
            // While a filter is on, this action removes it and shows the full list in its current
            // order, without reversing.
            if (filterApplied) {
                filterApplied = false;
                menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
                menu.getItem(0).setTitle(R.string.sort_ascending_descending);
                updateAdapter(inventoryData, "");
                return true;
            }

            // Reversing in place toggles the order on each tap, and the new order carries over to
            // later filters.
            Collections.reverse(inventoryData);
            updateAdapter(inventoryData, "");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
