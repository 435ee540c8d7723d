/*
 * Posts a contact point report request for a date range and shows the returned rows in a
 * swipe-to-refresh list. onCreate reads the range from Intent extras and the employees from
 * SelectionStore, and then calls loadReport, which also runs on each swipe. Each successful
 * response goes to showReportData. That method creates the adapter on the first call and
 * afterwards refills the first list in place.
 */
package com.belrarix.mrep.screens.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.CPReportAdapter;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.RequestCPReport;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import selection.SelectionStore;

import com.google.gson.Gson;

public class ContactPointReportActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty)
    TextView empty;

    private CPReportAdapter reportAdapter;
    /**
     * Taken from the FStartDay and FEndDay extras as strings and sent in the request body as they
     * are, with no parsing.
     */
    private String fromDate, toDate;
    /**
     * Filled from the selection's getRepresentatives list in onCreate; every refresh sends the ids
     * from this same list.
     */
    private ArrayList<SingleItem> selectedEmployees;
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_recycler);
        ButterKnife.bind(this);
        setupToolbar(toolbar,true);

        fromDate = getIntent().getStringExtra("FStartDay");
        toDate = getIntent().getStringExtra("FEndDay");
        selectedEmployees = SelectionStore.INSTANCE.getSelection().getRepresentatives();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // A swipe repeats the same request, since neither the dates nor the employees change after
        // onCreate.
        mSwipeRefreshLayout.setOnRefreshListener(()->loadReport());
        loadReport();
    }

    // The list the adapter shows; a refresh replaces its rows.
    private List<ReportsApiModel.ContactPointReport.ReportData> shownData;

    /**
     * On the first call the adapter wraps reportData itself, and the empty view is registered once
     * at that point.
     */
    private void showReportData(List<ReportsApiModel.ContactPointReport.ReportData> reportData) {
        if(reportAdapter == null){
            shownData = reportData;
            reportAdapter = new CPReportAdapter(reportData);
            reportAdapter.setEmptyView(empty);
            mRecyclerView.setAdapter(reportAdapter);
        }else {
            // Later calls copy rows into the list the adapter already holds rather than swapping
            // adapters, so the scroll position and empty view stay attached.
            shownData.clear();
            shownData.addAll(reportData);
            reportAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the refresh spinner, builds the request body from the dates and employee ids, and
     * posts it. Every path through the callbacks ends with the spinner turned off.
     */
    private void loadReport() {
        mSwipeRefreshLayout.setRefreshing(true);
        RequestCPReport reportParams = new RequestCPReport();
        reportParams.setFromDate(fromDate);
        reportParams.setToDate(toDate);
        List<Integer> ids = new ArrayList<>();
        // Only each item's value is sent; the titles are not part of the request.
        for(SingleItem item: selectedEmployees){
            ids.add(item.getValue());
        }
        reportParams.setEmployees(ids);

        new ApiRequest(this,true,false) {
            @Override protected void onResponse(String data, boolean isFresh) {
                try {
                    ReportsApiModel.ContactPointReport report = new Gson().fromJson(data, ReportsApiModel.ContactPointReport.class);
                    // Any message other than "OK" shows a generic long toast instead of the server
                    // text, and the rows already on screen are kept.
                    if(!TextUtils.equals(report.getResponse().getMessage(),"OK")){
                        Toast.makeText(ContactPointReportActivity.this, getString(R.string.report_data_shortly_available),Toast.LENGTH_LONG).show();
                        mSwipeRefreshLayout.setRefreshing(false);
                        return;
                    }
                    showReportData(report.getData());
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                // Reached after a successful bind and also after a caught parse or bind exception,
                // so the spinner stops in both cases.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override protected void onError(String errorMsg) {
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(ContactPointReportActivity.this,errorMsg);
            }
        }.post(ServerUrls.getBaseUrl(this)+"reports/cp/report", new Gson().toJson(reportParams),"ContactPointReportActivity");
    }
}
