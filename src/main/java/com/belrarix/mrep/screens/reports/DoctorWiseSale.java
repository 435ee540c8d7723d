package com.belrarix.mrep.screens.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.DoctorWiseSaleReport;
import com.belrarix.mrep.model.SaleReportFilters;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;
import com.google.gson.Gson;

import app.adapter.DoctorWiseSaleReportAdapter;
import app.resources.SaleReportMapHelper;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

/**
 * The chemists within the filter's radius of the doctor's place, each with its sale of the
 * filter's product in the date range ("Filters" extra, from DoctorWiseSaleFilter), listed and drawn on
 * the map around the doctor's place (SaleReportMapHelper).
 */
public class DoctorWiseSale extends BaseActivity {
    RecyclerView mRecyclerView;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private TextView mTextViewEmpty;
    private SaleReportFilters filters;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_wise_sale);
        setupToolbar(findViewById(R.id.toolbar), true);
        filters = getIntent().getParcelableExtra("Filters");
        mRecyclerView = findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mTextViewEmpty = findViewById(R.id.text_view_empty);
        ((TextView) findViewById(R.id.text_view_filters)).setText(getString(R.string.dws_filters_var, filters.getDoctorName(),
                filters.getProductName(), filters.getFromDate(), filters.getToDate(), filters.getRadius()));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this::loadSale);
        loadSale();
    }

    private void loadSale() {
        mSwipeRefreshLayout.setRefreshing(true);
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                mSwipeRefreshLayout.setRefreshing(false);
                try {
                    DoctorWiseSaleReport report = new Gson().fromJson(response, DoctorWiseSaleReport.class);
                    if (!TextUtils.equals(report.getResponse().getMessage(), "OK")) {
                        Toast.makeText(DoctorWiseSale.this, report.getResponse().getErrorDetail(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    mRecyclerView.setAdapter(new DoctorWiseSaleReportAdapter(report.getData()));
                    mTextViewEmpty.setVisibility(report.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    new SaleReportMapHelper(DoctorWiseSale.this, R.id.map, filters, report.getData());
                } catch (Exception e) {
                    AppUtils.logException(e);
                    mTextViewEmpty.setVisibility(View.VISIBLE);
                }
            }

            @Override
            protected void onError(String message) {
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(DoctorWiseSale.this, message);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "reports/doctorwise/sale?location=" + filters.getLocationId() + "&product=" + filters.getProductId()
                + "&radius=" + filters.getRadius() + "&startdate=" + filters.getFromDate() + "&enddate=" + filters.getToDate(), "DoctorWiseSale");
    }
}
