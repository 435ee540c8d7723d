package com.belrarix.mrep.screens.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.sharedareas.SharedAreasAdapter;
import com.belrarix.mrep.model.AreasApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.tree.model.DistributorBricksItem;
import app.tree.model.DistributorItem2;
import app.tree.model.DoctorItem;
import app.tree.model.LocationItem;
import app.tree.model.TreeItem;
import network.ApiRequest;
import network.ServerUrls;

/**
 * The areas a team member shares with other representatives (TeamMemberOperationsFragment's "area"
 * button): for each distributor, its major bricks and, under each, the distributor bricks with the
 * share of each representative. Extra "ParentRepresentatives": the members whose areas are listed.
 */
public class SharedAreas extends BaseActivity {

    private SharedAreasAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_areas);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SharedAreasAdapter(new ArrayList<>());
        recyclerView.setAdapter(mAdapter);

        List<String> ids = new ArrayList<>();
        @SuppressWarnings("unchecked")
        ArrayList<SingleItem> representatives = (ArrayList<SingleItem>) getIntent().getSerializableExtra("ParentRepresentatives");
        if (representatives != null) {
            for (SingleItem item : representatives) {
                ids.add(item.getReferenceId());
            }
        }
        String url = ServerUrls.getBaseUrl(this) + "areas/shared?employees=" + TextUtils.join(",", ids);
        new ApiRequest(this, false, true) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                try {
                    AreasApiModel.SharedArea areas = new Gson().fromJson(response, AreasApiModel.SharedArea.class);
                    mAdapter.setItems(toRows(areas));
                    findViewById(R.id.text_view_no_data).setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }

            @Override
            protected void onError(String message) {
                Toast.makeText(SharedAreas.this, message, Toast.LENGTH_LONG).show();
            }
        }.execute(url, "SharedAreas");
    }

    /** A distributor row, then per major brick a header, its bricks, the last one as the footer. */
    static List<TreeItem> toRows(AreasApiModel.SharedArea areas) {
        List<TreeItem> rows = new ArrayList<>();
        if (areas == null || areas.getData() == null) return rows;
        for (AreasApiModel.SharedArea.Data distributor : areas.getData()) {
            rows.add(new DoctorItem(distributor.getDistributorName(), distributor.getDistributorId()));
            if (distributor.getMajorBricks() == null) continue;
            for (AreasApiModel.SharedArea.Data.MajorBricksData major : distributor.getMajorBricks()) {
                rows.add(new LocationItem(major.getMajorBrickId() + " - " + major.getMajorBrickName()));
                List<AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData> bricks = major.getDistributorBricks();
                if (bricks == null) continue;
                for (int i = 0; i < bricks.size(); i++) {
                    rows.add(i == bricks.size() - 1 ? new DistributorBricksItem(bricks.get(i)) : new DistributorItem2(bricks.get(i)));
                }
            }
        }
        return rows;
    }
}
