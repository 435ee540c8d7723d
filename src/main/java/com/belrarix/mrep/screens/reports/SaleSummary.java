/*
 * Shows a sale summary list for a date range passed in by the launching screen, loaded once from
 * the server when the screen is created. onCreate reads the range and an optional employee id, and
 * initViews renders the range as bold headings and prepares the list. loadSummary then picks an
 * endpoint, logs the request as a history event in the local database and sends it. The response
 * handler fills the list on an OK reply and records the outcome in that same history event.
 */
package com.belrarix.mrep.screens.reports;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.salesummary.SaleSummaryAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;
import com.belrarix.mrep.util.ViewUtils;



import network.NetworkAccess;
import network.ApiRequest;
import network.ServerUrls;

import app.network.ApiClient;

import com.google.gson.Gson;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class SaleSummary extends BaseActivity {


    /**
     * Both come from the intent and must use the yyyy-MM-dd pattern: initViews parses them with
     * it, and they go into the request url unchanged.
     */
    String fromDate, toDate;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.text_view_from_date)
    TextView mTextViewFromDate;
    @BindView(R.id.text_view_to_date)
    TextView mTextViewToDate;

    /**
     * 0 when the caller passes none, which makes loadSummary use the logged-in user instead.
     */
    private int employeeId;

    private void initViews() {

        ViewUtils.styleLabel(mTextViewFromDate);
        ViewUtils.styleLabel(mTextViewToDate);

        // The stored yyyy-MM-dd text is parsed again and shown in bold as abbreviated month,
        // two-digit day and year; a null or differently formatted extra makes the parse throw
        // here.
        mTextViewFromDate.setText(Html.fromHtml(getString(R.string.from) + ": " + "<b>" + DateTime.parse(
                fromDate, DateTimeFormat.forPattern("yyyy-MM-dd")).toString("MMM dd, yyyy") + "</b>"));

        mTextViewToDate.setText(Html.fromHtml(getString(R.string.to) + ": " + "<b>" + DateTime.parse(toDate,
                DateTimeFormat.forPattern("yyyy-MM-dd")).toString("MMM dd, yyyy") + "</b>"));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Pull-to-refresh is disabled; loadSummary switches the spinner on and off only as a
        // loading indicator.
        mSwipeRefreshLayout.setEnabled(false);
    }

    private void loadSummary() {

        final PostHistoryEvent.HistoryEvents historyEvent;
        mSwipeRefreshLayout.setRefreshing(true);
        String url;
        LoginResponse.DataBean dataBean = AppUtils.getLoginData();
        String baseUrl = ServerUrls.getBaseUrl(this);
        // An explicit employee id wins and uses the spo endpoint; otherwise designation level 1
        // uses spo and any other level uses sm, both for the logged-in employee.
        if (employeeId > 0) {
            url = baseUrl + "reports/spo/salesummary?employee=" + employeeId + "&startDate=" + fromDate + "&endDate=" + toDate;
        } else if (dataBean.getDesignationLevel() == 1) {
            url = baseUrl + "reports/spo/salesummary?employee=" + dataBean.getEmployeeId() + "&startDate=" + fromDate + "&endDate=" + toDate;
        } else {
            url = baseUrl + "reports/sm/salesummary?employee=" + dataBean.getEmployeeId() + "&startDate=" + fromDate + "&endDate=" + toDate;
        }
        // The event is inserted before the request goes out, so a row exists even when no reply
        // arrives; the handlers below update this same object's response field.
        historyEvent = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url,
                getTitleText(), Integer.valueOf(AppUtils.getLoginData().getEmployeeId()), null, null, "Android - 2.9.42",
                DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(historyEvent);
        ApiClient request = new ApiRequest(this, true, false) {

            @Override
            protected void onResponse(String response, boolean isFresh) {

                try {
                    ReportsApiModel.SaleSummary summary = new Gson().fromJson(response,
                            ReportsApiModel.SaleSummary.class);
                    // Only the exact message OK counts as success; any other message, or none,
                    // shows the not-responding toast.
                    if (summary.getResponse().getMessage() != null && TextUtils.equals(
                            summary.getResponse().getMessage(), "OK")) {
                        historyEvent.setResponse(summary.getResponse().getMessage());
                        AppDb.getInstance().historyEventDao().update(historyEvent);
                        mRecyclerView.setAdapter(new SaleSummaryAdapter(summary.getData()));

                    } else {
                        Toast.makeText(SaleSummary.this, SaleSummary.this.getString(R.string.server_ded_not_responding), Toast.LENGTH_SHORT).show();
                        mSwipeRefreshLayout.setRefreshing(false);
                        // A null message stores an empty string; otherwise the error detail, not
                        // the message, is stored.
                        historyEvent.setResponse(summary.getResponse().getMessage() == null ? "" : summary.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(historyEvent);
                    }

                } catch (Exception ignored) {

                    AppUtils.logException(ignored);
                    Toast.makeText(SaleSummary.this, SaleSummary.this.getString(R.string.server_ded_not_responding), Toast.LENGTH_SHORT).show();
                    // A parse failure or a missing part of the response ends here and stores the
                    // exception message, or an empty string when it has none.
                    historyEvent.setResponse(ignored.getMessage() == null ? "" : ignored.getMessage());
                    AppDb.getInstance().historyEventDao().update(historyEvent);
                }

                // Runs on every onResponse path, so the spinner stops whatever the outcome.
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onError(String msg) {
                // The error path stops the spinner and hands the message to the session check, but
                // leaves the history event without a response.
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(SaleSummary.this, msg);
            }
        };
        AppUtils.log(" area summary url " + url);
        request.execute(url, "SaleSummary");
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_summary);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        fromDate = getIntent().getStringExtra("FromDate");
        toDate = getIntent().getStringExtra("ToDate");
        employeeId = getIntent().getIntExtra("EmployeeId", 0);
        initViews();
        // initViews must run first: it parses the dates and sets up the list that loadSummary
        // fills.
        loadSummary();
    }
}
