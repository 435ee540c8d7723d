/*
 * Shows a read-only list of per-brand presentation KPI rows taken from the launching intent,
 * either EDA rows or slide rows depending on the "DetailType" extra. onCreate binds the views,
 * fills a header with the month and the representative names, then calls exactly one bind method.
 * Each bind method reads its parcelable list and, for users at designation level 1, replaces every
 * row's today-viewed count with the count from the local presentation log before handing the list
 * to its adapter. Refresh is switched off because the rows come only from the intent.
 */
package com.belrarix.mrep.screens.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.reports.presentations.EdaDetailAdapter;
import com.belrarix.mrep.adapters.reports.presentations.SlideDetailAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EdaDetail extends BaseActivity {
    @BindView(R.id.text_view_month)
    TextView mTextViewMonth;
    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    private void setupHeader() {
        ViewUtils.resetView(mTextViewMonth);
        ViewUtils.resetView(mTextViewRepresentatives);

        // An empty "Representatives" list gives an empty name string in the header.
        ArrayList<String> users = getIntent().getStringArrayListExtra("Representatives");
        String monthFormatted = getIntent().getStringExtra("MonthFormatted");

        mTextViewMonth.setText(getString(R.string.month_var, monthFormatted));
        mTextViewRepresentatives.setText(getString(R.string.representatives_var, TextUtils.join(", ", users)));

        // The layout manager is set here so that both bind paths share the same vertical list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setHasFixedSize(true);

        // Pull-to-refresh stays disabled because this screen never reloads its rows.
        mSwipeRefreshLayout.setEnabled(false);
    }

    private void bindEdaDetails() {
        List<ReportsApiModel.CallsKpi.ReportData.EdaDetail> edaDetails = getIntent().getParcelableArrayListExtra("EdaDetails");

        // Without the extra no adapter is set, so the list stays empty.
        if (edaDetails == null) return;
        // Counts are zeroed first so a brand with no local log record shows 0 instead of the value
        // from the intent.
        if (AppUtils.getLoginData().getDesignationLevel() == 1) {
            List<Integer> brandIds = new ArrayList<>();
            for (ReportsApiModel.CallsKpi.ReportData.EdaDetail edaDetail : edaDetails) {
                edaDetail.setTodayEdaViewed(0);
                brandIds.add(edaDetail.getBrandId());
            }
            // One query covers all brand ids collected above.
            List<ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail> localEdaDetails = AppDb.getInstance().loggedPresentationDao().loadEdaViewedByBrand(brandIds);

            for (ReportsApiModel.CallsKpi.ReportData.EdaDetail edaDetail : edaDetails) {
                // Each row is checked against every local record, so if several records share a
                // brand id, the last one wins.
                for (ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail localEdaDetail : localEdaDetails) {
                    if (edaDetail.getBrandId() == localEdaDetail.getBrandId()) {
                        edaDetail.setTodayEdaViewed(localEdaDetail.getViewedEdaOrSlides());
                    }
                }
            }
        }

        EdaDetailAdapter edaDetailAdapter = new EdaDetailAdapter(edaDetails);
        mRecyclerView.setAdapter(edaDetailAdapter);
    }

    /**
     * Same steps as bindEdaDetails, but for slide rows and the slide view counts from the local
     * log.
     */
    private void bindSlideDetails() {
        List<ReportsApiModel.CallsKpi.ReportData.SlideDetail> slideDetails = getIntent().getParcelableArrayListExtra("SlideDetails");

        if (slideDetails == null) return;
        if (AppUtils.getLoginData().getDesignationLevel() == 1) {
            List<Integer> brandIds = new ArrayList<>();
            for (ReportsApiModel.CallsKpi.ReportData.SlideDetail slideDetail : slideDetails) {
                slideDetail.setTodaySlideViewed(0);
                brandIds.add(slideDetail.getBrandId());
            }
            List<ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail> localEdaDetails = AppDb.getInstance().loggedPresentationDao().loadSlidesViewedByBrand(brandIds);

            for (ReportsApiModel.CallsKpi.ReportData.SlideDetail slideDetail : slideDetails) {
                for (ReportsApiModel.CallsKpi.BrandsEdaOrSlidesDetail localEdaDetail : localEdaDetails) {
                    if (slideDetail.getBrandId() == localEdaDetail.getBrandId()) {
                        slideDetail.setTodaySlideViewed(localEdaDetail.getViewedEdaOrSlides());
                    }
                }
            }
        }

        SlideDetailAdapter slideDetailAdapter = new SlideDetailAdapter(slideDetails);
        mRecyclerView.setAdapter(slideDetailAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eda_detail);
        // Binding must follow setContentView so that the fields used by setupHeader point at
        // inflated views.
        ButterKnife.bind(this);

        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        setupHeader();

        // 1 for EDA details, anything else for slide details
        final int detailType = getIntent().getIntExtra("DetailType", -1);
        if (detailType == 1) {
            setTitleSpan(this, "EDAs KPI'S");
            bindEdaDetails();
        } else {
            setTitleSpan(this, "Slides KPI'S");
            bindSlideDetails();
        }
    }
}
