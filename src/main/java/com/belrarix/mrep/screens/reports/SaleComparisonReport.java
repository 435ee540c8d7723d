/*
 * Shows a per-area sale comparison between a current and a previous date range for one product,
 * with a summary bar of the two totals and their percentage difference. onCreate reads the
 * employee id and the filters from the launching intent, styles the views and calls
 * fetchComparison. That method records a history event in the local database, requests the report,
 * and on a successful response with rows stores them in comparisonData and fills the summary. The
 * sort menu reorders comparisonData in place, and setupAdapter rebuilds the list from it each
 * time. The filters extra must be present, since both the request and the header row read it.
 */
package com.belrarix.mrep.screens.reports;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.salecomparison.SaleComparisonReportAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import reportrows.AreaRow;
import reportrows.ReportRow;
import reportrows.SaleComparisonHeader;

import app.network.ApiClient;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import json.JsonParser;

public class SaleComparisonReport extends BaseActivity {
    /**
     * Area rows from the last successful non-empty response. Until then it is empty, so sorting
     * only produces a list holding the header.
     */
    private List<ReportsApiModel.SaleComparison.Data> comparisonData = new ArrayList<>();
    /**
     * Replaced on every setupAdapter call, so a kept reference goes stale after a sort or reload.
     */
    private SaleComparisonReportAdapter adapter;
    @BindView(R.id.text_view_summary)
    TextView mTextViewSummary;
    @BindView(R.id.text_view_current_sale_label)
    TextView mTextViewCurrentSaleLabel;
    @BindView(R.id.text_view_current_sale_value)
    TextView mTextViewCurrentSaleValue;
    @BindView(R.id.text_view_previous_sale_label)
    TextView mTextViewPreviousSaleLabel;
    @BindView(R.id.text_view_previous_sale_value)
    TextView mTextViewPreviousSaleValue;
    @BindView(R.id.text_view_difference_label)
    TextView mTextViewDifferenceLabel;
    @BindView(R.id.text_view_difference_value)
    TextView mTextViewDifferenceValue;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.linear_layout_top_bar)
    LinearLayout mLinearLayoutTopBar;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Supplies the product and both date ranges to the request URL and to the header row.
     */
    private ReportsApiModel.SaleComparison.Filters filters;
    /**
     * 0 when the intent has no "EmployeeId" extra, and any positive value is sent as the employee
     * parameter.
     */
    private int employeeId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_comparison_report);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(findViewById(R.id.toolbar), true);
        employeeId = getIntent().getIntExtra("EmployeeId",0);
        // Context.getDrawable exists only from Lollipop on, so older devices use the Resources
        // variant.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            toolbar.setOverflowIcon(getDrawable(R.drawable.ic_sort_black_24dp));
        }else{
            toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_sort_black_24dp));
        }
        filters = getIntent().getParcelableExtra("Filters");
        // The pull gesture is off, and the spinner serves only as a loading indicator that
        // fetchComparison drives.
        mSwipeRefreshLayout.setEnabled(false);
        setupRecyclerView();
        fetchComparison();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_sale_comparison_report, menu);
        // Styles each top-level item and the items of its submenu, going one level deep only.
        for (int i = 0; i < menu.size(); i++) {
            MenuItem menuItem = menu.getItem(i);
            SubMenu subMenu = menuItem.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    ViewUtils.styleMenuItem(this, subMenuItem);
                }
            }
            ViewUtils.styleMenuItem(this, menuItem);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Each sort option reorders comparisonData in place and then rebuilds the rows, so the
        // header stays first and the areas follow in the new order.
        if (id == R.id.action_sort_by_area) {
            Collections.sort(comparisonData, new Comparator<ReportsApiModel.SaleComparison.Data>() {
                @Override
                public int compare(ReportsApiModel.SaleComparison.Data o1, ReportsApiModel.SaleComparison.Data o2) {
                    // Ascending by area name, using case-sensitive String ordering.
                    return o1.getAreaName().compareTo(o2.getAreaName());
                }
            });
            setupAdapter();
            adapter.notifyDataSetChanged();
            return true;

        }else if(id == R.id.action_sort_by_current){
            Collections.sort(comparisonData, new Comparator<ReportsApiModel.SaleComparison.Data>() {
                @Override
                public int compare(ReportsApiModel.SaleComparison.Data o1, ReportsApiModel.SaleComparison.Data o2) {
                    // Descending, so for 120 and 80 current units this returns -1 and the 120 row
                    // comes first. Equal values keep their order because Collections.sort is
                    // stable.
                    if (o1.getCurrentSoldUnits() < o2.getCurrentSoldUnits()) {
                        return 1;
                    } else if (o1.getCurrentSoldUnits() > o2.getCurrentSoldUnits()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            setupAdapter();
            adapter.notifyDataSetChanged();
            return true;
        }else if(id == R.id.action_sort_by_previous){
            Collections.sort(comparisonData, new Comparator<ReportsApiModel.SaleComparison.Data>() {
                @Override
                public int compare(ReportsApiModel.SaleComparison.Data o1, ReportsApiModel.SaleComparison.Data o2) {
                    // The same descending ordering, applied to previous-period units.
                    if (o1.getPreviousSoldUnits() < o2.getPreviousSoldUnits()) {
                        return 1;
                    } else if (o1.getPreviousSoldUnits() > o2.getPreviousSoldUnits()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            setupAdapter();
            adapter.notifyDataSetChanged();
            return true;

        }else if(id == R.id.action_sort_by_difference){
            Collections.sort(comparisonData, new Comparator<ReportsApiModel.SaleComparison.Data>() {
                @Override
                public int compare(ReportsApiModel.SaleComparison.Data o1, ReportsApiModel.SaleComparison.Data o2) {
                    // Descending by the difference value, so the largest growth is listed first.
                    if (o1.getDifference() < o2.getDifference()) {
                        return 1;
                    } else if (o1.getDifference() > o2.getDifference()) {
                        return -1;
                    } else {
                        return 0;
                    }
                }
            });
            setupAdapter();
            adapter.notifyDataSetChanged();
            return true;
        }
        // Items not handled above, such as toolbar navigation, go to the base activity.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a list with the header first and then one AreaRow per comparisonData entry, so 5
     * areas give 6 rows. A new adapter is attached each time instead of the old one being updated.
     */
    private void setupAdapter() {
        List<ReportRow> reportRows = new ArrayList<>();
        SaleComparisonHeader saleComparisonHeader = new SaleComparisonHeader();
        saleComparisonHeader.setProductName(filters.getProductName());
        saleComparisonHeader.setCurrentDate1(filters.getCurrentDate1());
        saleComparisonHeader.setCurrentDate2(filters.getCurrentDate2());
        saleComparisonHeader.setPreviousDate1(filters.getPreviousDate1());
        saleComparisonHeader.setPreviousDate2(filters.getPreviousDate2());
        reportRows.add(saleComparisonHeader);
        for (ReportsApiModel.SaleComparison.Data d : comparisonData) {
            AreaRow row = new AreaRow();
            row.setAreaName(d.getAreaName());
            row.setCurrentSoldUnits(d.getCurrentSoldUnits());
            row.setDifference(d.getDifference());
            row.setPreviousSoldUnits(d.getPreviousSoldUnits());
            reportRows.add(row);
        }
        adapter = new SaleComparisonReportAdapter(reportRows);
        mRecyclerView.setAdapter(adapter);
    }

    private void setupRecyclerView() {
        ViewUtils.applyPrimaryStyle(mTextViewSummary);
        ViewUtils.styleLabel(mTextViewCurrentSaleLabel);
        ViewUtils.applyPrimaryStyle(mTextViewCurrentSaleValue);
        ViewUtils.styleLabel(mTextViewPreviousSaleLabel);
        ViewUtils.applyPrimaryStyle(mTextViewPreviousSaleValue);
        ViewUtils.styleLabel(mTextViewDifferenceLabel);
        ViewUtils.applyPrimaryStyle(mTextViewDifferenceValue);
        // The layout manager is set here, before any adapter is attached by a response or a sort.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
    }
    private void fetchComparison(){
        // Every outcome below clears the spinner: success, empty data, a non-OK message, a parse
        // exception, onError or a setup exception.
        mSwipeRefreshLayout.setRefreshing(true);
        try{
            LoginResponse.DataBean loginData = AppUtils.getLoginData();
            // Dates go out as yyyy-MM-dd, with the current range start and end first and the
            // previous range after.
            String action = ServerUrls.getBaseUrl(SaleComparisonReport.this)+"reports/salecomparison"+ "?product="+filters.getProductId()+"&currentdatestart="+filters.getCurrentDate1().toString("yyyy-MM-dd")+"&currentdateend="+filters.getCurrentDate2().toString("yyyy-MM-dd")+"&previousdatestart="+filters.getPreviousDate1().toString("yyyy-MM-dd")+"&previousdateend="+filters.getPreviousDate2().toString("yyyy-MM-dd");
            // An employee id from the intent wins. Otherwise the logged-in user's own id is added
            // only when their designation level is 1, and in every other case no employee filter
            // is sent.
            if(employeeId>0){
                action = action+"&employee="+employeeId;
            }else{
                if(loginData.getDesignationLevel() == 1){
                    action = action+"&employee="+loginData.getEmployeeId();
                }
            }
            // Inserted before the request goes out. Its response field is filled later by updating
            // this same object, so a failed request leaves it unset.
            final PostHistoryEvent.HistoryEvents historyEvent = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(),action,getTitleText(),AppUtils.getLoginData().getEmployeeId(),null,null,"Android - 2.9.42",DateUtils.formatNow());
            AppDb.getInstance().historyEventDao().insert(historyEvent);
            ApiClient request = new ApiRequest(this,true,false) {
                @Override
                protected void onResponse(String jsonResponse, boolean isFresh) {
                    try{
                        AppUtils.log("Sale Comparison JSON " + jsonResponse);
                        ReportsApiModel.SaleComparison model = new JsonParser().fromJson(jsonResponse, ReportsApiModel.SaleComparison.class);
                        // Only the exact message "OK" counts as success, and TextUtils.equals
                        // tolerates a null message.
                        if(TextUtils.equals(model.getResponse().getMessage(),"OK")){
                            // With null or empty data the spinner stops, but the old rows and
                            // summary remain, the top bar keeps its visibility and the history
                            // event gets no response.
                            if (model.getData() != null && model.getData().size() != 0) {
                                historyEvent.setResponse(model.getResponse().getMessage());
                                AppDb.getInstance().historyEventDao().update(historyEvent);
                                // Replaces the list reference, so later sorts act on the parsed
                                // data.
                                comparisonData = model.getData();
                                setupAdapter();
                                mTextViewPreviousSaleValue.setText(String.valueOf(model.getSummary().getPreviousSoldUnits()));
                                mTextViewCurrentSaleValue.setText(String.valueOf(model.getSummary().getCurrentSoldUnits()));
                                // The difference is shown as received with a percent sign
                                // appended. For example, 12.5 shows as "12.5%".
                                mTextViewDifferenceValue.setText(model.getSummary().getDifference() +"%");
                                // The summary bar becomes visible only after a successful
                                // non-empty response.
                                mLinearLayoutTopBar.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(false);
                            }else{
                                mSwipeRefreshLayout.setRefreshing(false);
                            }
                        }else{
                            Toast.makeText(SaleComparisonReport.this, SaleComparisonReport.this.getString(R.string.server_ded_not_responding), Toast.LENGTH_SHORT).show();
                            mSwipeRefreshLayout.setRefreshing(false);
                            // A non-OK reply stores the server's error detail on the history event
                            // instead of the message.
                            historyEvent.setResponse(model.getResponse().getErrorDetail());
                            AppDb.getInstance().historyEventDao().update(historyEvent);
                        }
                    }catch(Exception e){
                        // Parse failures and missing response parts end up here, where they are
                        // only logged.
                        AppUtils.logException(e);
                        mSwipeRefreshLayout.setRefreshing(false);
                    }
                }

                @Override
                protected void onError(String message) {
                    mSwipeRefreshLayout.setRefreshing(false);
                    // The error message is passed to NetworkAccess.checkSessionMessage, which
                    // receives this activity along with it.
                    NetworkAccess.checkSessionMessage(SaleComparisonReport.this, message);
                }
            };
            AppUtils.log(" area comparison url " + action);
            request.execute(action, "SaleComparisonReport");
        }catch (Exception e){
            AppUtils.logException(e);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
