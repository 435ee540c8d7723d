package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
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
import com.belrarix.mrep.adapters.reports.GiftConsumptionAdapter;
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

import selection.SelectionState;
import selection.SelectionStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import json.JsonParser;

/**
 * Shows how one gift was consumed across the chosen representatives, and optionally the chosen
 * doctors. Rows can be reversed, or narrowed to a single representative from the menu.
 */
public class GiftAndGiveawaysConsumption extends BaseActivity {

    @BindView(R.id.text_view_gift_info)
    TextView mTextViewGiftInfo;
    @BindView(R.id.text_view_doctors)
    TextView mTextViewDoctors;
    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    private List<String> employeeParams, locationParams;
    private List<String> representativeNames, doctorNames;
    private List<SingleItem> items;
    private List<ReportsApiModel.GiftConsumption.ReportData.InventoryData> inventory;

    private int giftId;
    private String giftName;
    private Menu menu;
    private boolean filterActive;
    private GiftConsumptionAdapter adapter;


    /**
     * The lists are created here so they are never null, even when onCreate returns early. The
     * shared click listener is set here too.
     */
    public GiftAndGiveawaysConsumption() {
        super();

        employeeParams = new ArrayList<>();
        representativeNames = new ArrayList<>();
        locationParams = new ArrayList<>();
        doctorNames = new ArrayList<>();

        clickListener = this::onEmployeeListClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_gift_and_giveaways_consumption);
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // The picker offers the selected items from the shared store. The header text and the
        // query are built from all items in the store.
        items = SelectionStore.INSTANCE.getSelection().getSelectedRepresentatives();
        SelectionState selectionState = SelectionStore.INSTANCE.getSelection();
        List<SingleItem> employees = selectionState.getSelectedRepresentatives();

        List<SingleItem> doctors = getIntent().getParcelableArrayListExtra("Doctors");
        // A missing gift id becomes -1 and is sent to the server as is.
        giftId = getIntent().getIntExtra("GiftId", -1);
        giftName = getIntent().getStringExtra("GiftName");

        // With nothing selected the screen stays empty. Nothing loads, and the sort action returns
        // false because inventory stays null.
        if(items == null || items.size() == 0 || employees == null || employees.size() == 0)
            return;

        for (SingleItem employee : employees) {
            representativeNames.add(employee.getTitle());
            // Every parameter starts with "&" because it follows giftid. For example, ids 5 and 7
            // give "&employee=5&employee=7".
            employeeParams.add("&employee=" + employee.getValue());
        }

        for (SingleItem doctor : doctors) {
            doctorNames.add(doctor.getTitle());
            locationParams.add("&location=" + doctor.getValue());
        }

        setupViews();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_work_plan_detail_report, menu);

        this.menu = menu;

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_sort_ascending) {

            // Returning false leaves the tap unhandled when there are no rows.
            if (inventory == null || inventory.size() == 0) return false;


            // While a representative filter is shown, a tap first restores the full list in its
            // last order instead of reversing. Menu item 0 is taken to be this sort action.
            if (filterActive) {
                filterActive = false;
                menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
                menu.getItem(0).setTitle(R.string.sort_ascending_descending);
                updateAdapter(inventory, "");
            } else {
                // The stored list is reversed in place, so each tap flips between the two orders
                // and the new order persists.
                Collections.reverse(inventory);
                updateAdapter(inventory, "");
            }
            return true;

        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Creates the adapter on first use and reuses it afterwards. The highlight is applied only
     * when reusing. Any failure is logged and the list is left as it was.
     */
    private void updateAdapter(List<ReportsApiModel.GiftConsumption.ReportData.InventoryData> inventory, String highlight) {
        try {
            if (adapter == null) {
                adapter = new GiftConsumptionAdapter(this, inventory);
                mRecyclerView.setAdapter(adapter);
            } else {
                adapter.setHighlightText(highlight);
                adapter.setItems(inventory);
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void setupViews() {

        if (doctorNames.size() > 0) {
            String d = getString(R.string.doctor_s_count, TextUtils.join(", ", doctorNames));
            mTextViewDoctors.setText(d);
        } else {
            // The doctor line is hidden when no doctor was chosen.
            mTextViewDoctors.setVisibility(View.GONE);
        }


        mTextViewGiftInfo.setText(getString(R.string.gift_var, giftName));
        mTextViewRepresentatives.setText(getString(R.string.representatives_var, TextUtils.join(", ", representativeNames)));

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this::loadConsumption);
        mTextViewRepresentatives.setOnClickListener(clickListener);

        View image_view_employee_list = findViewById(R.id.image_view_employee_list);
        image_view_employee_list.setOnClickListener(clickListener);
        // With a single representative there is nothing to filter, so the icon is hidden. The
        // picker also ignores clicks in that case.
        image_view_employee_list.setVisibility(items.size() == 1 ? View.GONE : View.VISIBLE);


        loadConsumption();
    }

    private void loadConsumption() {

        mSwipeRefreshLayout.setRefreshing(true);
        // A reload always shows the full list. menu is only touched here after a filter was set,
        // so the first load from onCreate, which runs before the menu exists, never uses it.
        if (filterActive) {
            filterActive = false;
            menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
            menu.getItem(0).setTitle(R.string.sort_ascending_descending);
        }

        // For example, gift 12, employee 5 and location 3 give
        // "reports/consumption/gifts?giftid=12&employee=5&location=3".
        String url = ServerUrls.getBaseUrl(this) +
                "reports/consumption/gifts?giftid=" + giftId +
                TextUtils.join("", employeeParams);

        if (locationParams.size() > 0) {
            url += TextUtils.join("", locationParams);
        }

        // A history record is stored before the request. It is later updated with the server
        // message or error detail.
        PostHistoryEvent.HistoryEvents historyEvent =
                new PostHistoryEvent.HistoryEvents(
                        UniqueIdUtil.newUuid(),
                        url,
                        getTitleText(),
                        AppUtils.getLoginData().getEmployeeId(),
                        null,
                        null,
                        "Android - 2.9.42",
                        DateUtils.formatNow()
                );
        AppDb.getInstance().historyEventDao().insert(historyEvent);

        new ApiRequest(this, true, false) {

            @Override
            protected void onResponse(String s, boolean isFresh) {
                try {
                    AppUtils.log("Gift Consumption JSON: " + s);
                    JsonParser parser = new JsonParser();

                    ReportsApiModel.GiftConsumption doctor = parser.fromJson(s, ReportsApiModel.GiftConsumption.class);

                    // Any message other than "OK" is shown as data not yet available, and the
                    // record keeps the error detail.
                    if (!TextUtils.equals(doctor.getResponse().getMessage(), "OK")) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(GiftAndGiveawaysConsumption.this,
                                getString(R.string.gifts_consumption_available_shortly),
                                Toast.LENGTH_LONG).show();

                        historyEvent.setResponse(doctor.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(historyEvent);
                        return;
                    }
                    historyEvent.setResponse(doctor.getResponse().getMessage());
                    AppDb.getInstance().historyEventDao().update(historyEvent);

                    // inventory keeps the unfiltered rows that sorting and filtering start from.
                    inventory = doctor.getData().getInventory();
                    updateAdapter(doctor.getData().getInventory(), "");

                    mSwipeRefreshLayout.setRefreshing(false);

                } catch (Exception e) {
                    AppUtils.logException(e);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onError(String errorMessage) {
                // When the session check returns false, the method returns before the spinner is
                // stopped.
                if (!NetworkAccess.checkSessionMessage(GiftAndGiveawaysConsumption.this, errorMessage)) return;
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }.execute(url, "GiftConsumption");
    }


    View.OnClickListener clickListener;

    private void onEmployeeListClick(View v) {
        showRepresentativePicker();
    }

    private void showRepresentativePicker() {
        if (items.size() == 1) return;

        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener((di, i) -> filterByRepresentative(di, i));

        dialog.show(items, getString(R.string.choose_representative_upper), true);
    }

    private void filterByRepresentative(DialogInterface dialog, SingleItem selected) {
        if (selected == null || inventory == null || inventory.size() == 0) return;

        List<ReportsApiModel.GiftConsumption.ReportData.InventoryData> filteredList = new ArrayList<>();
        for (ReportsApiModel.GiftConsumption.ReportData.InventoryData doctor_ : inventory) {
            // Rows are matched by employee name, ignoring case, not by id. Representatives with
            // the same name are therefore shown together.
            if (doctor_.getEmployeeName().equalsIgnoreCase(selected.getTitle())) {
                filteredList.add(doctor_);
            }
        }
        updateAdapter(filteredList, selected.getTitle().toLowerCase());

        // Menu item 0 becomes "remove filter" until the next sort tap or reload.
        menu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        menu.getItem(0).setTitle(getString(R.string.remove_filter));
        filterActive = true;
    }
}
