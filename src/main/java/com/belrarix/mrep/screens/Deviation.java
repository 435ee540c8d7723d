/*
 * Shows the logged-in employee's deviation records for one month, fetched from the server, with
 * three checkboxes that filter them client-side by compliance band. initViews fills in the current
 * month and loads it; picking a month or swiping to refresh loads again. Each response stores the
 * full list in the deviations field and shows it unfiltered. A checkbox click runs
 * filterDeviations, which builds a subset and passes it to showDeviations to sort and bind.
 * ButterKnife binds the annotated views in onCreate before initViews uses them.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.MonthYearPickerDialog;



import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.adapter.DeviationAdapter;

import json.JsonParser;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class Deviation extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edit_text_month)
    EditText mEditTextMonth;
    @BindView(R.id.text_input_layout_month)
    TextInputLayout mTextInputLayoutMonth;
    @BindView(R.id.check_box_good)
    CheckBox mCheckBoxGood;
    @BindView(R.id.check_box_normal)
    CheckBox mCheckBoxNormal;
    @BindView(R.id.check_box_bad)
    CheckBox mCheckBoxBad;

    private RecyclerView recyclerView;
    private List<com.belrarix.mrep.serialize.Deviation.DataBean> deviations;
    private SwipeRefreshLayout swipeRefresh;
    /**
     * Parses the "month,year" strings built from ints in onMonthSelected and initViews.
     * monthFormatter then prints them as the full month name, a comma and the year.
     */
    private DateTimeFormatter monthParser = DateTimeFormat.forPattern("MM,yyyy");
    private DateTimeFormatter monthFormatter = DateTimeFormat.forPattern("MMMM, YYYY");
    private LoginResponse.DataBean employee;

    /**
     * Re-checks all three bands and reloads. The list shown afterwards is the unfiltered response.
     */
    private void resetFilters(int month, int year) {
        mCheckBoxGood.setChecked(true);
        mCheckBoxBad.setChecked(true);
        mCheckBoxNormal.setChecked(true);
        loadDeviations(month, year);
    }

    /**
     * The same month value is used for the label and for the request, so the label and the data
     * always refer to one month.
     */
    private void onMonthSelected(DatePicker view, final int year, final int month, final int day) {
        String monthYear = month + "," + year;
        mEditTextMonth.setText((monthFormatter.print(monthParser.parseDateTime(monthYear))));
        loadDeviations(month, year);
    }

    /**
     * Orders records by the natural order of their status values. showDeviations reverses the
     * result to get descending order.
     */
    private static int compareByStatus(com.belrarix.mrep.serialize.Deviation.DataBean deviation,
                                       com.belrarix.mrep.serialize.Deviation.DataBean other) {
        return deviation.getStatus().compareTo(other.getStatus());

    }

    /**
     * Rebuilds a subset from the full stored list each time. Compliance under 50 is bad, 50 to 89
     * is normal, and 90 or more is good. The three ranges do not overlap, so each record is added
     * at most once; compliance 75, for instance, appears only if the normal box is checked. A null
     * stored list shows as empty.
     */
    public void filterDeviations() {
        List<com.belrarix.mrep.serialize.Deviation.DataBean> filterdArray = new ArrayList<>();
        if (deviations == null) {
            showDeviations(filterdArray);
            return;
        }
        for (com.belrarix.mrep.serialize.Deviation.DataBean deviation : deviations) {
            if (mCheckBoxBad.isChecked() && Integer.valueOf(deviation.getCompliance())<50){
                filterdArray.add(deviation);
            }
            if (mCheckBoxNormal.isChecked() && Integer.valueOf(deviation.getCompliance()) < 90 && Integer.valueOf(deviation.getCompliance())>49 ){
                filterdArray.add(deviation);
            }
            if (mCheckBoxGood.isChecked() && Integer.valueOf(deviation.getCompliance())> 89 ){
                filterdArray.add(deviation);
            }
        }
        showDeviations(filterdArray);

    }

    @Override
    public void onClick(View v) {
        // Every checkbox click re-filters using the states of all three boxes, not just the one
        // clicked.
        switch (v.getId()) {
            case R.id.edit_text_month:
                showMonthPicker();
                break;
            case R.id.check_box_good:
                filterDeviations();
                break;
            case R.id.check_box_normal:
                filterDeviations();
                break;
            case R.id.check_box_bad:
                filterDeviations();
                break;
        }

    }

    /**
     * Sorts the given list in place by status, then reverses it, giving descending status order.
     * A null list shows as an empty one.
     */
    public void showDeviations(List<com.belrarix.mrep.serialize.Deviation.DataBean> deviations) {
        if (deviations == null) {
            deviations = new ArrayList<>();
        }

        Collections.sort(deviations, Deviation::compareByStatus);
        Collections.reverse(deviations);



        // A new layout manager and a new adapter are built on every call, so the RecyclerView
        // always shows exactly the list passed in.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(Deviation.this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);

        RecyclerView.Adapter mAdapter = new DeviationAdapter(Deviation.this, deviations);

        recyclerView.setAdapter(mAdapter);
    }

    public void initViews() {
        int month = DateTime.now().getMonthOfYear();
        int year = DateTime.now().getYear();
        String monthYear = month + "," + year;
        mEditTextMonth.setText(monthFormatter.print(monthParser.parseDateTime(monthYear)));
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);
        // The refresh listener keeps the month and year captured here, so a swipe reloads the
        // month that was current when the screen opened, not one picked later.
        swipeRefresh.setOnRefreshListener(() -> resetFilters(month,year));
        // Must precede loadDeviations, which reads the employee id from this record to build the
        // URL.
        employee = AppDb.getInstance().loginDao().readWorkPlan();
        mEditTextMonth.setOnClickListener(this);
        mCheckBoxNormal.setOnClickListener(this);
        mCheckBoxBad.setOnClickListener(this);
        mCheckBoxGood.setOnClickListener(this);
        loadDeviations(month, year);
    }

    public void loadDeviations(int month, int year) {
        swipeRefresh.setRefreshing(true);
        ApiRequest request = new ApiRequest(Deviation.this, false, false) {

            @Override
            protected void onResponse(String result, boolean isFresh) {
                swipeRefresh.setRefreshing(false);
                // Reset before parsing so that if parsing throws, the catch block shows an empty
                // list rather than the previous month's records.
                deviations = new ArrayList<>();

                try {
                    AppUtils.log(" Deviation Json " + result);
                    // This local variable hides the field, hence the explicit Deviation.this
                    // qualifiers below.
                    com.belrarix.mrep.serialize.Deviation deviations = new JsonParser().fromJson(result, com.belrarix.mrep.serialize.Deviation.class);
                    // Only a response message of exactly "OK" is accepted. Any other message is
                    // shown as a toast, and the field stays empty while the previous adapter
                    // remains on screen.
                    if (TextUtils.equals(deviations.getResponse().getMessage(), "OK")) {
                        Deviation.this.deviations = deviations.getData();
                        showDeviations(Deviation.this.deviations);
                    } else {
                        Toast.makeText(Deviation.this, deviations.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    AppUtils.log(" Deviation parse error " + e);
                    showDeviations(Deviation.this.deviations);
                    Toast.makeText(Deviation.this, "Could not load deviations", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            protected void onError(String error) {
                // On a network error the refresh spinner stops and the previous list stays shown.
                swipeRefresh.setRefreshing(false);
                NetworkAccess.checkSessionMessage(Deviation.this, error);
            }
        };

        // The month is sent exactly as received, from DateTime's month of year or from the picker
        // callback.
        String url = ServerUrls.getBaseUrl(Deviation.this) + "callevents/deviationbyfreq?employee=" + employee.getEmployeeId() + "&month=" + month + "&year=" + year;
        request.execute(url, "Deviations");
    }

    public void showMonthPicker() {

        MonthYearPickerDialog pickerDialog = new MonthYearPickerDialog();
        pickerDialog.setListener((view, year, month, dayOfMonth) -> onMonthSelected(view, year, month, dayOfMonth));
        pickerDialog.show(getSupportFragmentManager(), "Month Year ");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deviation);
        // Must run before initViews, which uses the bound month field and checkboxes.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        initViews();
    }
}
