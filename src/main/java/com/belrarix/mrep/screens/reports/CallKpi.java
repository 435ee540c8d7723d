/*
 * Shows a call KPI report for one month range and a set of representatives, and lets the user
 * re-run it for a different set of representatives. onCreate reads the period from the launching
 * Intent and the representative lists from SelectionStore, then calls setupViews followed by
 * loadKpi. loadKpi builds a GET URL with one employee parameter per representative and records a
 * history event in AppDb. It then requests the report and, on an "OK" message, stores the response
 * and fills the value views through bindReportData. The stored response also feeds the EDA and
 * slide detail screens opened from the clickable labels.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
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

import java.util.ArrayList;
import java.util.List;

import selection.SelectionStore;

import com.google.gson.Gson;
import org.joda.time.DateTime;

/**
 * Activity that requests, shows and drills into the call KPI report; most of its state is set in
 * onCreate and rebuilt by each loadKpi call.
 */
public class CallKpi extends BaseActivity {
    /**
     * employees is the full list offered in the picker; selectedEmployees is only used for the
     * first load, and later loads use whatever the picker returns.
     */
    private List<SingleItem> employees,selectedEmployees;
    /**
     * Read once from the Intent extras and reused by every loadKpi call, so picking new
     * representatives keeps the same period.
     */
    private int month, year,startDay, endDay;
    private String monthFormatted;
    /**
     * Cleared and refilled by each loadKpi call; the same list object is passed to the detail
     * screens and joined for the representatives caption.
     */
    private ArrayList<String> representativeNames = new ArrayList<>();
    /**
     * Query fragments for the current load: the first entry has no leading "&" and the rest do, so
     * joining them with an empty separator gives a well-formed query string.
     */
    private List<String> employeeParams = new ArrayList<>();
    /**
     * Null until a response with message "OK" arrives; the detail click handlers do nothing while
     * it is null.
     */
    private ReportsApiModel.CallsKpi kpiResponse;

    @BindView(R.id.text_view_month)
    TextView mTextViewMonth;

    @BindView(R.id.text_view_representatives)
    TextView mTextViewRepresentatives;

    @BindView(R.id.text_view_total_calls_done_label)
    TextView mTextViewTotalCallsDoneLabel;
    @BindView(R.id.text_view_total_calls_done_mtd_value)
    TextView mTextViewTotalCallsDoneMtdValue;
    @BindView(R.id.text_view_total_calls_done_d_value)
    TextView mTextViewTotalCallsDoneDValue;

    @BindView(R.id.text_view_total_planned_calls_label)
    TextView mTextViewTotalPlannedCallsLabel;
    @BindView(R.id.text_view_total_planned_calls_mtd_value)
    TextView mTextViewTotalPlannedCallsMtdValue;
    @BindView(R.id.text_view_total_planned_calls_d_value)
    TextView mTextViewTotalPlannedCallsDValue;

    @BindView(R.id.text_view_planned_calls_done_label)
    TextView mTextViewPlannedCallsDoneLabel;
    @BindView(R.id.text_view_planned_calls_done_mtd_value)
    TextView mTextViewPlannedCallsDoneMtdValue;
    @BindView(R.id.text_view_planned_calls_done_d_value)
    TextView mTextViewPlannedCallsDoneDValue;

    @BindView(R.id.text_view_unplanned_calls_done_label)
    TextView mTextViewUnplannedCallsDoneLabel;
    @BindView(R.id.text_view_unplanned_calls_done_mtd_value)
    TextView mTextViewUnplannedCallsDoneMtdValue;
    @BindView(R.id.text_view_unplanned_calls_done_d_value)
    TextView mTextViewUnplannedCallsDoneDValue;

    @BindView(R.id.text_view_total_eda_viewed_label)
    TextView mTextViewTotalEdaViewedLabel;
    @BindView(R.id.text_view_total_eda_viewed_mtd_value)
    TextView mTextViewTotalEdaViewedMtdValue;
    @BindView(R.id.text_view_total_eda_viewed_d_value)
    TextView mTextViewTotalEdaViewedDValue;

    @BindView(R.id.text_view_total_slides_viewed_label)
    TextView mTextViewTotalSlidesViewedLabel;
    @BindView(R.id.text_view_total_slides_viewed_mtd_value)
    TextView mTextViewTotalSlidesViewedMtdValue;
    @BindView(R.id.text_view_total_slides_viewed_d_value)
    TextView mTextViewTotalSlidesViewedDValue;

    @BindView(R.id.text_view_average_time_per_call_label)
    TextView mTextViewAverageTimePerCallLabel;
    @BindView(R.id.text_view_average_time_per_call_value)
    TextView mTextViewAverageTimePerCallValue;

    @BindView(R.id.text_view_average_time_per_eda_label)
    TextView mTextViewAverageTimePerEdaLabel;
    @BindView(R.id.text_view_average_time_per_eda_value)
    TextView mTextViewAverageTimePerEdaValue;

    @BindView(R.id.text_view_average_time_per_slide_label)
    TextView mTextViewAverageTimePerSlideLabel;
    @BindView(R.id.text_view_average_time_per_slide_value)
    TextView mTextViewAverageTimePerSlideValue;

    /**
     * Copies each metric of a successful response into its value view, formatting it through a
     * string resource and rendering the result as HTML.
     */
    private void bindReportData(ReportsApiModel.CallsKpi.ReportData kpi) {
        try {
            // Totals are shown with String.valueOf, while the matching per-day averages go through
            // AppUtils.formatAmount.
            mTextViewTotalCallsDoneMtdValue.setText(Html.fromHtml(getString(R.string.mtd_bold_var,String.valueOf(kpi.getTotalCallsDone()))));
            mTextViewTotalCallsDoneDValue.setText(Html.fromHtml(getString(R.string.daily_avg_bold_var,AppUtils.formatAmount(kpi.getAverageCallsDonePerDay()))));

            mTextViewTotalPlannedCallsMtdValue.setText(Html.fromHtml(getString(R.string.mtd_bold_var,String.valueOf(kpi.getTotalPlannedCalls()))));
            mTextViewTotalPlannedCallsDValue.setText(Html.fromHtml(getString(R.string.daily_avg_bold_var,AppUtils.formatAmount(kpi.getAveragePlannedCallsPerDay()))));

            mTextViewPlannedCallsDoneMtdValue.setText(Html.fromHtml(getString(R.string.mtd_bold_var,String.valueOf(kpi.getPlannedCallsDone()))));
            mTextViewPlannedCallsDoneDValue.setText(Html.fromHtml(getString(R.string.daily_avg_bold_var,AppUtils.formatAmount(kpi.getAveragePlannedCallsDonePerDay()))));

            mTextViewUnplannedCallsDoneMtdValue.setText(Html.fromHtml(getString(R.string.mtd_bold_var,String.valueOf(kpi.getUnPlannedCallsDone()))));
            mTextViewUnplannedCallsDoneDValue.setText(Html.fromHtml(getString(R.string.daily_avg_bold_var,AppUtils.formatAmount(kpi.getAverageUnPlannedCallsDonePerDay()))));

            // The three average-time values share one resource, mtd_bold_mm_var, and are printed
            // with String.valueOf rather than formatAmount.
            mTextViewAverageTimePerCallValue.setText(Html.fromHtml(getString(R.string.mtd_bold_mm_var,String.valueOf(kpi.getAverageTimePerCall()))));
            mTextViewAverageTimePerEdaValue.setText(Html.fromHtml(getString(R.string.mtd_bold_mm_var,String.valueOf(kpi.getAverageTimePerEda()))));
            mTextViewAverageTimePerSlideValue.setText(Html.fromHtml(getString(R.string.mtd_bold_mm_var,String.valueOf(kpi.getAverageTimePerSlide()))));

            mTextViewTotalEdaViewedMtdValue.setText(Html.fromHtml(getString(R.string.mtd_bold_var,String.valueOf(kpi.getTotalEdaViewed()))));
            mTextViewTotalEdaViewedDValue.setText(Html.fromHtml(getString(R.string.daily_avg_bold_var,AppUtils.formatAmount(kpi.getAverageEdaViewedPerDay()))));

            mTextViewTotalSlidesViewedMtdValue.setText(Html.fromHtml(getString(R.string.mtd_bold_var,String.valueOf(kpi.getTotalSlideViewed()))));
            mTextViewTotalSlidesViewedDValue.setText(Html.fromHtml(getString(R.string.daily_avg_bold_var,AppUtils.formatAmount(kpi.getAverageSlideViewedPerDay()))));
        }catch (Exception e){
            AppUtils.logException(e);

        }
    }

    /**
     * One listener instance is shared by the representatives caption and the employee list icon,
     * and both open the picker.
     */
    View.OnClickListener representativesClickListener = this::onRepresentativesClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_kpi);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar),true);
        employees = SelectionStore.INSTANCE.getSelection().getRepresentatives();
        selectedEmployees = SelectionStore.INSTANCE.getSelection().getSelectedRepresentatives();

        // Missing extras default to 0. A month or day of 0 would make the date construction in
        // loadKpi throw before any request is sent.
        month = getIntent().getIntExtra("Month",0);
        year = getIntent().getIntExtra("Year",0);
        startDay = getIntent().getIntExtra("StartDay",0);
        endDay = getIntent().getIntExtra("EndDay",0);
        monthFormatted = getIntent().getStringExtra("MonthFormatted");


        // With no representatives or no preselected ones, the screen stays bound but empty: it
        // sets no click handlers, captions or request.
        if(employees == null || employees.size() == 0) return;
        if(selectedEmployees == null || selectedEmployees.size() == 0) return;
        setupViews();
        // Only this first load passes true, which adds the "/ut" segment to the URL; reloads from
        // the picker pass false.
        loadKpi(selectedEmployees,true);
    }

    /**
     * Turns the EDA and slide labels into links to EdaDetail, fills the period and representatives
     * captions, and wires the picker.
     */
    private void setupViews() {
        AppUtils.setClickableText(mTextViewTotalEdaViewedLabel,mTextViewTotalEdaViewedLabel.getText().toString(), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Before the first successful response there is no detail data, so the tap is
                // ignored.
                if(kpiResponse == null) return;
                Intent i = new Intent(CallKpi.this, EdaDetail.class);
                // DetailType 1 sends the EDA details and 0 sends the slide details, under
                // different extra keys, to the same EdaDetail screen.
                i.putExtra("DetailType",1);
                i.putExtra("EdaDetails",kpiResponse.getData().getEdaDetails());
                i.putExtra("Representatives",representativeNames);
                i.putExtra("MonthFormatted",monthFormatted);
                startActivity(i);
            }
        });

        AppUtils.setClickableText(mTextViewTotalSlidesViewedLabel,mTextViewTotalSlidesViewedLabel.getText().toString(), new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                if(kpiResponse == null) return;
                Intent i = new Intent(CallKpi.this, EdaDetail.class);
                i.putExtra("DetailType",0);
                i.putExtra("SlideDetails",kpiResponse.getData().getSlideDetails());
                i.putExtra("Representatives",representativeNames);
                i.putExtra("MonthFormatted",monthFormatted);
                startActivity(i);
            }
        });
        mTextViewMonth.setText(getString(R.string.month_vars, monthFormatted,startDay,endDay));
        // setupViews runs before the first loadKpi, so representativeNames is still empty here and
        // the caption is rewritten once loadKpi fills the list.
        mTextViewRepresentatives.setText(getString(R.string.representatives_var,TextUtils.join(", ", representativeNames)));

        mTextViewRepresentatives.setOnClickListener(representativesClickListener);
        View emplist = findViewById(R.id.image_view_employee_list);
        emplist.setOnClickListener(representativesClickListener);
        // With a single representative the icon is hidden; the caption keeps its listener, but
        // showEmployeePicker returns early in that case.
        emplist.setVisibility(employees.size() == 1? View.GONE:View.VISIBLE);
    }

    /**
     * Rebuilds the name and parameter lists from emps, updates the caption, logs a history event
     * and sends the request; the response arrives later through ApiRequest's callbacks.
     */
    private void loadKpi(final List<SingleItem> emps, final boolean forceUpload) {
        representativeNames.clear();
        employeeParams.clear();
        int i = 0;
        for(SingleItem item : emps){
            representativeNames.add(item.getTitle());
            // Example: items with values 7 and 9 give "employee=7" and "&employee=9", which join
            // to "employee=7&employee=9".
            if(i == 0)employeeParams.add("employee="+item.getValue());
            else employeeParams.add("&employee="+item.getValue());
            i++;
        }

        mTextViewRepresentatives.setText(getString(R.string.representatives_var,TextUtils.join(", ", representativeNames)));

        // The base URL comes from ServerUrls, and "/ut" is added only when forceUpload is true.
        String postfix = ServerUrls.getBaseUrl(this)+"reports/call/kpi"+(forceUpload?"/ut":"");
        postfix += "?"+TextUtils.join("",employeeParams);

        // Joda formats the period bounds with zero padding: month 3 and startDay 5 give a date
        // ending in "-03-05".
        String from = new DateTime(year,month,startDay,0,0).toString("yyyy-MM-dd");
        String to = new DateTime(year,month,endDay,0,0).toString("yyyy-MM-dd");
        postfix += "&startdate="+from+"&enddate="+to;

        // The event is inserted before the request with a null response, and the callback later
        // updates the same object with the server's message or error detail.
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(),
                postfix,getTitleText(),
                AppUtils.getLoginData().getEmployeeId(),
                null,null,
                "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);

        new ApiRequest(this,true,getString(R.string.app_name),getString(R.string.loading)) {
            // Parses the body with Gson; any parse or binding failure is caught and logged,
            // leaving the previous data on screen.
            @Override protected void onResponse(String data, boolean isFresh) {
                try {
                    AppUtils.log("JSON for Call KPI: "+data);
                    // This local variable shadows the field, so the field changes only after the
                    // message check passes.
                    ReportsApiModel.CallsKpi kpiResponse  = new Gson().fromJson(data, ReportsApiModel.CallsKpi.class);
                    // A non-"OK" message is shown as a toast and its error detail is saved on the
                    // history event; the old kpiResponse and views are kept.
                    if(!TextUtils.equals(kpiResponse.getResponse().getMessage(),"OK")){
                        Toast.makeText(CallKpi.this,kpiResponse.getResponse().getMessage(),Toast.LENGTH_SHORT).show();
                        event.setResponse(kpiResponse.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().update(event);
                        return;
                    }
                    event.setResponse(kpiResponse.getResponse().getMessage());
                    AppDb.getInstance().historyEventDao().update(event);

                    // Stored before binding so the detail links use the same response that is
                    // displayed.
                    CallKpi.this.kpiResponse = kpiResponse;
                    bindReportData(kpiResponse.getData());
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            // Errors go to NetworkAccess.checkSessionMessage; the views and kpiResponse are left
            // unchanged.
            @Override protected void onError(String errorMsg) {
                NetworkAccess.checkSessionMessage(CallKpi.this,errorMsg);
            }
        }.execute(postfix,"CallKPIReport");
    }

    private void onRepresentativesClick(View view) {
        showEmployeePicker();
    }

    private void showEmployeePicker() {
        // Guarded here as well, so a tap on the caption does nothing when only one representative
        // exists.
        if(employees.size() == 1) return;
        ListPickerDialog dialog = new ListPickerDialog(this);
        dialog.setOnItemsSelectedListener((dialogInterface, list) -> onEmployeesPicked(dialogInterface,list));
        // Multi-select picker over the full employees list; its result goes to onEmployeesPicked.
        dialog.showMulti(employees,getString(R.string.choose_representative_upper));
    }

    /**
     * The picked items are passed straight to loadKpi with forceUpload false, so the report
     * reloads for the same period with the new set.
     */
    private void onEmployeesPicked(DialogInterface dialogInterface, List list) {
        loadKpi(list,false);
    }
}
