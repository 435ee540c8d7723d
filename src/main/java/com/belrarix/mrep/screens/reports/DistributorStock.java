/*
 * Shows a distributor stock report for the distributors, teams and date passed in the launching
 * intent. onCreate binds the views and calls initViews, which reads the extras, fills the header
 * texts, collects reference ids into distributorIds and teamIds, and triggers loadStock;
 * pull-to-refresh reruns loadStock. loadStock logs the request as a history event in the local
 * database, posts a body built from the shared date and id lists, records the outcome on that same
 * event, and hands the data to populateStock. populateStock flattens each brand into a header row,
 * item rows and a final last-item row for the adapter.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.distributorstock.DistributorStockAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ReportsApiModel.DistributorStock.Report;
import com.belrarix.mrep.model.ReportsApiModel.DistributorStock.Report.ReportData;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent.HistoryEvents;
import com.belrarix.mrep.serialize.StockV2Body;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import stockrows.BrandHeaderRow;
import stockrows.LastStockItemRow;
import stockrows.StockItemRow;
import stockrows.StockRow;

public class DistributorStock extends BaseActivity {

    /**
     * Created on the first populateStock call and reused afterwards, so refreshes replace its
     * items instead of swapping adapters.
     */
    private DistributorStockAdapter adapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.text_view_distributor)
    TextView mTextViewDistributor;
    @BindView(R.id.text_view_teams)
    TextView mTextViewTeams;
    @BindView(R.id.text_view_date)
    TextView textViewDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Both id lists are filled once by initViews from the intent extras and sent unchanged in
     * every loadStock request body.
     */
    private ArrayList<String> distributorIds=new ArrayList<>();
    private ArrayList<String> teamIds=new ArrayList<>();
    /**
     * Taken from the mDate extra, which the filter screen builds with toIsoDateFromDisplay; it
     * goes into the request body as is and is reformatted for the header.
     */
    private String date;

    /**
     * Builds the row list brand by brand; query is handed to the adapter as highlight text, and
     * loadStock passes an empty string.
     */
    private void populateStock(List<ReportData> data, String query) {
        List<StockRow> stockRows = new ArrayList<>();

        for (ReportData reportData : data) {
            // Brands with a null or empty stock list produce no rows at all, not even a header,
            // which also keeps the last-item lookup below from using index -1.
            if (reportData.getStock() != null && reportData.getStock().size() != 0) {
                stockRows.add(new BrandHeaderRow(reportData.getBrandName()));

                int noOfItems = reportData.getStock().size();
                // Stops one short of the end: with 3 items, indices 0 and 1 become StockItemRow
                // and index 2 is added below; with 1 item this loop never runs.
                for (int index = 0; index < noOfItems - 1; index++) {
                    stockRows.add(new StockItemRow(reportData.getStock().get(index)));
                }

                // the last item of each brand uses its own row type
                stockRows.add(new LastStockItemRow(reportData.getStock().get(reportData.getStock().size() - 1)));
            }
        }

        // The first load creates and attaches the adapter; later loads keep it and only update its
        // highlight text and items.
        if (adapter == null) {
            adapter = new DistributorStockAdapter(stockRows);
            adapter.setHighlightText(query);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setHighlightText(query);
            adapter.setItems(stockRows);
        }

    }

    private void initViews(){

      // Stored in a field because loadStock reads it for every request, so this must run before
      // the first loadStock.
      date= getIntent().getStringExtra("mDate");

        ArrayList<SingleItem> mDistributor = getIntent().getParcelableArrayListExtra("Distributor");
        ArrayList<SingleItem> mTeams  = getIntent().getParcelableArrayListExtra("Teams");

        List<String> distributorTitles=new ArrayList<>();
        // Without a distributor extra the filter screen is opened and setup stops, so no request
        // is sent and this activity is not finished.
        if(mDistributor ==null){
            startActivity(new Intent(this, DistributorStockFilter.class));
            return;
        }
        for(SingleItem item:mDistributor){
            distributorTitles.add(item.getTitle());
            distributorIds.add(item.getReferenceId());
        }
        mTextViewDistributor.setText(Html.fromHtml(getString(R.string.distributor_bold_var, TextUtils.join(", ", distributorTitles))));
        List<String> mteams=new ArrayList<>();
        // Unlike the distributor list, this extra is iterated with no null check, so launches must
        // supply both Teams and Distributor.
        for (SingleItem singleItem:mTeams){
            teamIds.add(singleItem.getReferenceId());
            mteams.add(singleItem.getTitle());
        }
        String teams = TextUtils.join(", ", mteams);
        mTextViewTeams.setText(Html.fromHtml(getString(R.string.teams_bold_var, teams)));
        textViewDate.setText(Html.fromHtml(getString(R.string.date_var_as_html, DateUtils.formatDisplayDate(date))));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Pull-to-refresh repeats the full request with the same date and ids.
        mSwipeRefreshLayout.setOnRefreshListener(() -> loadStock());
        loadStock();
    }

    private void loadStock() {
        // Turned off in onResponse on every path, and in onError only when checkSessionMessage
        // returns true.
        mSwipeRefreshLayout.setRefreshing(true);

        final String url = ServerUrls.getBaseUrl(this) + "reports/v2/stock";
        String mGsonBody = new Gson().toJson(
                new StockV2Body(date,distributorIds,teamIds)
        );

        // The event is stored before the request with no response; the callbacks set the response
        // on this same object and update its row. Integer.valueOf throws if the employee id is not
        // numeric, before anything is sent.
        HistoryEvents historyEvent = new HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()),
                mGsonBody, null, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(historyEvent);

        new ApiRequest(this,true,false){
            @Override
            protected void onResponse(String responseData, boolean isFresh) {
                try {
                    Report response=new Gson().fromJson(responseData, Report.class);
                    // Any message other than exactly OK counts as failure: the error detail is
                    // stored on the history event and the list keeps its previous rows.
                    if (!TextUtils.equals(response.getResponse().getMessage(), "OK")) {
                        Toast.makeText(DistributorStock.this, DistributorStock.this.getString(R.string.stock_data_shortly_available), Toast.LENGTH_LONG).show();
                        mSwipeRefreshLayout.setRefreshing(false);
                        historyEvent.setResponse(response.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(historyEvent);
                        return;
                    }

                        // On success the stored history response is the OK message itself, saved
                        // before the rows are built.
                        historyEvent.setResponse(response.getResponse().getMessage());
                        AppDb.getInstance().historyEventDao().update(historyEvent);

                    populateStock(response.getData(),"");
                } catch (Exception e) {
                    // Parse errors, null response parts and errors while building rows all end
                    // here; the exception text becomes the history response and the spinner is
                    // stopped below.
                    AppUtils.logException(e);
                    Toast.makeText(DistributorStock.this, DistributorStock.this.getString(R.string.stock_data_shortly_available), Toast.LENGTH_LONG).show();
                    historyEvent.setResponse(String.valueOf(e));
                    AppDb.getInstance().historyEventDao().update(historyEvent);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onError(String errorMsg) {
                // When checkSessionMessage returns false this returns early and leaves the refresh
                // spinner running.
                if (!NetworkAccess.checkSessionMessage(DistributorStock.this, errorMsg)) {
                    return;
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }
        }.post(url, mGsonBody, "DistributorStock");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_stock);
        // Binding must follow setContentView and precede initViews, which reads the bound views.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        initViews();
    }
}
