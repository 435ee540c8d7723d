package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.Area;
import com.belrarix.mrep.model.AreaPercentage;

import network.ApiRequest;
import network.ServerUrls;

import app.adapter.AreaSelectionAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

/**
 * Lets the user pick regions and passes the chosen ones, with the employee, company and mobile
 * number, on to SelectedAreas.
 */
public class AreaConfirmation extends BaseActivity {
    private RecyclerView recyclerView;
    private View progressLayout;
    private List<AreaPercentage> areaList = new ArrayList<>();
    private int employeeId;
    private int companyId;
    private String mobileNumber;

    private void setupViews() {
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);

        progressLayout = findViewById(R.id.layout_progress);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // State 0 is RecyclerView's idle state, reached when scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    fab.show();
                }

                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // && binds tighter than ||, so this reads dy > 0 || (dy < 0 && fab.isShown()). Any
                // downward scroll hides the button; an upward scroll hides it only while it is
                // shown.
                if (dy > 0 ||dy<0 && fab.isShown()){
                    fab.hide();
                }
            }
        });

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Does nothing until regions have loaded.
                if (areaList == null || areaList.size() == 0) {
                    return;
                }

                ArrayList<AreaPercentage> areas = new ArrayList<>();
                for (AreaPercentage percentage : areaList) {
                    // A region must be selected and have a percentage above 10; exactly 10 is left
                    // out. Regions start at 100, so a selected one passes unless its percentage is
                    // lowered.
                    if (percentage.isSelected() && percentage.getPercentage() > 10) {
                        areas.add(percentage);
                    }
                }

                Intent i = new Intent(AreaConfirmation.this, SelectedAreas.class);
                i.putExtra("EmployeeId", employeeId);
                i.putExtra("CompanyId", companyId);
                i.putExtra("MobileNumber", mobileNumber);
                // The list can be empty if nothing qualifies, and SelectedAreas is still opened.
                i.putParcelableArrayListExtra("SelectedAreas", areas);

                startActivity(i);
            }
        });
    }

    private void loadRegions() {
        progressLayout.setVisibility(View.VISIBLE);

        ApiRequest request = new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {

                // An empty response keeps any regions already shown.
                if (TextUtils.isEmpty(response)) {
                    progressLayout.setVisibility(View.GONE);
                    return;
                }

                Type type = new com.google.gson.reflect.TypeToken<List<Area>>() {
                }.getType();

                List<Area> areas = new JsonParser().fromJson(response, type);

                // The loaded regions replace the old list rather than being added to it.
                areaList.clear();

                for (Area a : areas) {
                    AreaPercentage p = new AreaPercentage();

                    p.setAreaId(a.getRegionId());
                    p.setAreaName(a.getRegionName());
                    // Every region starts at 100 percent and unselected.
                    p.setPercentage(100);
                    p.setSelected(false);

                    areaList.add(p);
                }

                recyclerView.setAdapter(new AreaSelectionAdapter(areaList));

                progressLayout.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String error) {
                progressLayout.setVisibility(View.GONE);
            }
        };

        String url = ServerUrls.getBaseUrl(this) + "lookup/sporegions";
        request.loadJsonArray(url, "Region");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area_confirmation);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // Each id is -1 when the extra is missing.
        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        companyId = getIntent().getIntExtra("CompanyId", -1);
        mobileNumber = getIntent().getStringExtra("MobileNumber");

        setupViews();
        loadRegions();
    }
}
