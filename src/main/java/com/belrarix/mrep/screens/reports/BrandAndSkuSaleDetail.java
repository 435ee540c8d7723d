/*
 * Shows a brand-wise or SKU-wise sales report for the representatives chosen in the shared
 * SelectionStore, and loads it from the server one page at a time. onCreate reads the intent's
 * flag, criteria, year and month and builds the employee query parameters. setupViews then builds
 * the URL and starts loadReport. loadReport adds each page to reportData, refreshes the totals and
 * the list, and calls itself with the next URL while the server sends one. populateList turns
 * reportData into header, sales, total and progress rows for the adapter. Picking a representative
 * in the dialog narrows the rows to that person until the menu action clears the filter.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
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
import com.belrarix.mrep.adapters.reports.repwisesaledetail.RepWiseSalesAdapter;
import com.belrarix.mrep.model.ReportsApiModel.RepWiseSaleDetails;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import reportitems.ProgressItem;
import reportitems.HeaderItem;
import reportitems.ReportRow;
import reportitems.SalesInfoRow;
import reportitems.TotalItem;

import selection.SelectionStore;

import json.JsonParser;

public class BrandAndSkuSaleDetail extends BaseActivity {
    @BindView(R.id.text_view_criteria)
    TextView mTextViewCriteria;
    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.linear_layout_root)
    LinearLayout mLinearLayoutRoot;
    @BindView(R.id.text_view_target)
    TextView mTextViewTarget;
    @BindView(R.id.text_view_sale)
    TextView mTextViewSale;
    @BindView(R.id.text_view_achievement)
    TextView mTextViewAchievement;
    @BindView(R.id.text_view_golm)
    TextView mTextViewGolm;
    @BindView(R.id.text_view_goly)
    TextView mTextViewGoly;

    private RepWiseSalesAdapter adapter;

    /**
     * The full list of representatives from the selection store; when it holds exactly one entry,
     * the picker dialog does not open.
     */
    private List<SingleItem> employees = new ArrayList<>();
    /**
     * Titles of the selected representatives, joined with commas for the header text.
     */
    private ArrayList<String> employeeNames = new ArrayList<>();
    /**
     * The first entry has no leading ampersand, so joining the entries with an empty separator
     * gives a valid query string.
     */
    private List<String> employeeParams = new ArrayList<>();

    private String flag, criteria;
    /**
     * expanded decides whether per-representative rows are shown; filtered is true while the list
     * is narrowed to one representative, and it makes the menu action clear the filter instead of
     * toggling expanded.
     */
    private boolean expanded, filtered;
    /**
     * Kept so that pages arriving after a filter is picked are filtered the same way.
     */
    private SingleItem filterItem;

    /**
     * Holds the pages loaded so far; the totals and both the filtered and unfiltered lists are
     * always built from this list.
     */
    private List<RepWiseSaleDetails.ReportData> reportData = new ArrayList<>();

    private int year;
    private int month;

    private Menu menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_and_sku_sale_detail);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        flag = getIntent().getStringExtra("Flag");
        // Any flag other than "brand" gets the SKU title; the flag is also used unchanged as a URL
        // path segment in setupViews.
        if (TextUtils.equals(flag, "brand")) {
            setTitleSpan(this, getString(R.string.brand_wise_sale));
        } else {
            setTitleSpan(this, getString(R.string.sku_wise_sale));
        }

        criteria = getIntent().getStringExtra("Criteria");

        SelectionStore store = SelectionStore.INSTANCE;

        employees = store.getSelection().getRepresentatives();
        List<SingleItem> selectedEmployees = store.getSelection().getSelectedRepresentatives();

        // Both values default to 0 when the extra is missing, and they are sent to the server as
        // they are.
        year = getIntent().getIntExtra("Year", 0);
        month = getIntent().getIntExtra("Month", 0);

        // Nothing loads unless both the full and the selected lists are non-empty; otherwise the
        // screen stays empty.
        if (employees != null && employees.size() > 0) {
            if (selectedEmployees != null && selectedEmployees.size() > 0) {
                int index = 0;
                for (SingleItem item : selectedEmployees) {
                    employeeNames.add(item.getTitle());
                    // For selected values 4 and 9 the list becomes "employee=4" and "&employee=9".
                    if (index == 0) {
                        employeeParams.add("employee=" + item.getValue());
                    } else {
                        employeeParams.add("&employee=" + item.getValue());
                    }
                    index++;
                }
                setupViews();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sale_detail_report, menu);
        // Kept so that filtering and unfiltering can swap the icon and title of the first item.
        this.menu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_view_all) {
            // Clearing a filter always shows the full list expanded and restores the sort icon and
            // title that onEmployeeSelected replaced.
            if (filtered) {
                expanded = true;
                filtered = false;
                menu.getItem(0).setIcon(R.drawable.ic_sort_asc_desc_black_24dp);
                menu.getItem(0).setTitle(R.string.sort_ascending_descending);
                populateList(reportData, true, "", false);
                return true;
            }

            expanded = !expanded;
            populateList(reportData, expanded, "", false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onRepresentativesClick(View view) {
        showRepresentativeDialog();
    }

    /**
     * Rebuilds every row from data each time: for each item that has sales rows, a header, then
     * the per-representative rows when expanded, then a total row; items with no sales rows are
     * left out entirely.
     */
    private void populateList(
            List<RepWiseSaleDetails.ReportData> data, boolean expanded, String highlight, boolean continueLoading) {
        try {
            List<ReportRow> items = new ArrayList<>();
            for (RepWiseSaleDetails.ReportData values : data) {
                if (values.getSalesInformation() != null && values.getSalesInformation().size() != 0) {
                    items.add(new HeaderItem(values.getItemId(), values.getItemName()));

                    int index = 0;
                    // When collapsed, the total header is hidden. An expanded item with only one
                    // sales row and no highlight also shows no sales rows and hides its total
                    // header, so it looks collapsed.
                    boolean hideTotal = !expanded;
                    if (expanded) {
                        if (values.getSalesInformation().size() > 1 || !TextUtils.isEmpty(highlight)) {
                            for (RepWiseSaleDetails.ReportData.SalesInformation salesInformation : values.getSalesInformation()) {
                                // Only the first sales row of each item is flagged true.
                                items.add(new SalesInfoRow(salesInformation, index == 0));
                                index++;
                            }
                        } else {
                            hideTotal = true;
                        }
                    }

                    RepWiseSaleDetails.ReportData.Total total = values.getTotal();
                    // This sets a flag on the total object itself, so the value also reaches any
                    // filtered copy that shares the same total.
                    total.setHideTotalHeader(hideTotal);
                    items.add(new TotalItem(total));
                }
            }

            // Footer row shown while more pages are still loading
            if (continueLoading) {
                items.add(new ProgressItem());
            }

            if (adapter == null) {
                adapter = new RepWiseSalesAdapter(items);
                mRecyclerView.setAdapter(adapter);
            } else {
                // The highlight is set before the items so the new rows are drawn with it.
                adapter.setHighlight(highlight);
                adapter.setItems(items);
            }
            mSwipeRefreshLayout.setRefreshing(false);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Sums the totals of every loaded page, so the figures grow as more pages arrive.
     */
    private void updateTotals() {
        try {
            double saleValue = 0;
            double targetValue = 0;

            double golm = 0, goly = 0;

            for (RepWiseSaleDetails.ReportData data : reportData) {
                saleValue += data.getTotal().getSaleValue();
                targetValue += data.getTotal().getTargetValue();

                golm += data.getTotal().getLastMonthSaleValue();
                goly += data.getTotal().getLastYearSaleValue();
            }

            double achievementValue = 0;
            // A zero target leaves the achievement at 0 instead of dividing by zero; for example,
            // a sale of 750 against a target of 1000 gives 75.
            if (saleValue != 0 && targetValue != 0) {
                achievementValue = ((saleValue / targetValue) * 100);
            }

            mTextViewTarget.setText(AppUtils.formatAmount(targetValue));
            mTextViewSale.setText(AppUtils.formatAmount(saleValue));
            mTextViewAchievement.setText(MessageFormat.format("{0}%", AppUtils.formatAmount(achievementValue)));
            // The growth figures compare the current sale with the summed last-month and last-year
            // sales, using calculateGrowth.
            mTextViewGolm.setText(Html.fromHtml(getString(R.string.golm_1_s, String.valueOf(calculateGrowth(golm, saleValue)))));
            mTextViewGoly.setText(Html.fromHtml(getString(R.string.goly_1_s, String.valueOf(calculateGrowth(goly, saleValue)))));
            // The totals panel becomes visible only after the first page is summed without error.
            mLinearLayoutRoot.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    private void setupViews() {
        // Only the criteria "mtd" is shown as month-to-date; any other value is shown as
        // year-to-date.
        mTextViewCriteria.setText(getString(R.string.time_criteria_vars, TextUtils.equals(criteria, "mtd") ? getString(R.string.month_to_date) : getString(R.string.year_to_date), AppUtils.getMonthName(month), String.valueOf(year)));
        mTextViewRepresentatives.setText(getString(R.string.representatives_var, TextUtils.join(", ", employeeNames)));
        mTextViewRepresentatives.setOnClickListener(clickListener);
        findViewById(R.id.image_view_employee_list).setOnClickListener(clickListener);
        // The filter menu of the shared header is the team-wise report's; this report has none.
        findViewById(R.id.image_view_filter).setVisibility(View.GONE);

        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Swipe-to-refresh is turned off, so the layout only serves as the loading spinner that
        // loadReport drives.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_orange_light, android.R.color.holo_red_light);

        // For example, flag "sku", criteria "ytd" and employees 4 and 9 give base +
        // "reports/sale/sku/ytd?employee=4&employee=9&year=…&month=…".
        String url = ServerUrls.getBaseUrl(this);
        url += "reports/sale/";
        url += flag + "/";
        url += criteria;
        url += "?";
        url += TextUtils.join("", employeeParams);
        url += ("&year=" + year);
        url += ("&month=" + month);

        // The list is cleared before the first page so that a new load does not add to older data.
        reportData.clear();
        loadReport(url, true);
    }

    View.OnClickListener clickListener = (view) -> onRepresentativesClick(view);

    /**
     * Called by the picker and also by loadReport, with a null dialog, to apply the filter again
     * after each new page. It returns without changing anything if the item is null or no data has
     * loaded yet.
     */
    private void onEmployeeSelected(DialogInterface dialog, SingleItem item) {
        if (item == null || reportData.size() == 0) {
            return;
        }

        // Keep only the sales rows of the chosen representative
        List<RepWiseSaleDetails.ReportData> data = new ArrayList<>();
        for (RepWiseSaleDetails.ReportData values : reportData) {
            if (values.getSalesInformation() != null && values.getSalesInformation().size() != 0) {
                RepWiseSaleDetails.ReportData data1 = null;
                for (RepWiseSaleDetails.ReportData.SalesInformation salesInformation : values.getSalesInformation()) {
                    // Rows are matched by employee name against the picked item's title, not by
                    // value.
                    if (TextUtils.equals(salesInformation.getEmployeeName(), item.getTitle())) {
                        if (data1 == null) {
                            data1 = new RepWiseSaleDetails.ReportData();
                            data1.setItemId(values.getItemId());
                            data1.setItemName(values.getItemName());
                            // The copy shares the item's overall total object rather than a total
                            // for the chosen representative.
                            data1.setTotal(values.getTotal());
                            data1.setSalesInformation(new ArrayList<>());
                        }
                        data1.getSalesInformation().add(salesInformation);
                    }
                }

                if (data1 != null) {
                    data.add(data1);
                }
            }
        }

        // The filtered view always shows per-representative rows, highlights the chosen name and
        // shows no progress footer.
        expanded = true;
        populateList(data, true, item.getTitle(), false);

        menu.getItem(0).setIcon(R.drawable.ic_remove_white_24dp);
        menu.getItem(0).setTitle(getString(R.string.remove_filter));

        filterItem = item;
        filtered = true;
    }

    /**
     * show turns the spinner on only for the first request; follow-up pages load without it.
     */
    private void loadReport(String url, boolean show) {
        mSwipeRefreshLayout.setRefreshing(show);
        ApiRequest request = new ApiRequest(BrandAndSkuSaleDetail.this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                try {
                    AppUtils.log("Rep Wise Sale Detail JSON: " + response);
                    JsonParser parser = new JsonParser();
                    RepWiseSaleDetails item = parser.fromJson(response, RepWiseSaleDetails.class);
                    // When the message is not "OK", the message is shown and the rows already
                    // loaded are shown collapsed with no footer, and no further page is requested.
                    if (!TextUtils.equals(item.getResponse().getMessage(), "OK")) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(BrandAndSkuSaleDetail.this, item.getResponse().getMessage(), Toast.LENGTH_LONG).show();
                        populateList(reportData, false, "", false);
                        return;
                    }

                    reportData.addAll(item.getData());

                    updateTotals();

                    mSwipeRefreshLayout.setRefreshing(false);

                    boolean showFooter = !TextUtils.isEmpty(item.getNextUrl());

                    // A filtered list is rebuilt from all pages loaded so far, so rows from the
                    // new page are filtered too.
                    if (filtered) {
                        onEmployeeSelected(null, filterItem);
                    } else {
                        populateList(reportData, expanded, "", showFooter);
                    }

                    // Fetch the next page, if any
                    if (showFooter) {
                        // Pages load one after another: each next request starts only after the
                        // previous page has been parsed.
                        loadReport(item.getNextUrl(), false);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                    mSwipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            protected void onError(String response) {
                // An error ends the page chain; rows that are already shown stay on screen.
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(BrandAndSkuSaleDetail.this, response);
            }
        };

        request.execute(url, "RepWiseSaleDetail");
    }

    private void showRepresentativeDialog() {
        // With a single representative there is nothing to filter by.
        if (employees.size() == 1) {
            return;
        }
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemSelectedListener(this::onEmployeeSelected);
        dialog.show(
                employees,
                getString(R.string.choose_representative_upper),
                true
        );
    }

    // Percentage growth of current over older; plain difference when either value is zero
    private int calculateGrowth(double older, double current) {
        int result = 0;
        if (older != 0 && current != 0) {
            // For example, older 200 and current 250 give 50 × 100 / 200 = 25; the cast cuts off
            // any fraction, so 12.9 becomes 12.
            result = (int) ((current - older) * 100 / older);
        } else {
            // For example, older 0 and current 340.6 give round(340.6) = 341.
            result = (int) Math.round(current - older);
        }

        return result;
    }
}
