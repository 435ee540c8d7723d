package com.belrarix.mrep.screens.reports;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.sharedareas.SharedAreasAdapter;
import com.belrarix.mrep.model.AreasApiModel.SharedArea;
import com.belrarix.mrep.model.AreasApiModel.SharedArea.Data.MajorBricksData;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.tree.model.DistributorBricksItem;
import app.tree.model.DistributorItem2;
import app.tree.model.DoctorItem;
import app.tree.model.LocationItem;
import app.tree.model.TreeItem;
import json.JsonParser;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

/**
 * The areas of the representatives in the extra "ParentRepresentatives" (SingleItems, value =
 * employee id) and how each distributor brick is shared: per distributor, its major bricks, and
 * per major brick the distributor bricks with the share (%) of each rep and team. Opened from
 * TeamMemberOperationsFragment.
 */
public class SharedAreas extends BaseActivity {

    private SwipeRefreshLayout mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private SharedAreasAdapter adapter;
    private final List<String> employeeQueries = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shared_areas);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        mSwipeRefreshLayout = findViewById(R.id.swipe_refresh_layout);
        mRecyclerView = findViewById(R.id.recycler_view);

        ArrayList<SingleItem> representatives = getIntent().getParcelableArrayListExtra("ParentRepresentatives");
        if (representatives == null || representatives.isEmpty())
            return;
        List<String> names = new ArrayList<>();
        for (SingleItem item : representatives) {
            names.add(item.getTitle());
            // Only the first query entry goes without a leading ampersand, as in MileageSheet.
            employeeQueries.add((employeeQueries.isEmpty() ? "employee=" : "&employee=") + item.getValue());
        }
        ((TextView) findViewById(R.id.text_view_representatives)).setText(MessageFormat.format("Representative(s): {0}", TextUtils.join(", ", names)));

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshLayout.setOnRefreshListener(this::loadAreas);
        loadAreas();
    }

    private void loadAreas() {
        mSwipeRefreshLayout.setRefreshing(true);
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String result, boolean isLatest) {
                try {
                    SharedArea sharedArea = new JsonParser().fromJson(result, SharedArea.class);
                    // Any message other than "OK" keeps the rows already shown.
                    if (!TextUtils.equals(sharedArea.getResponse().getMessage(), "OK")) {
                        Toast.makeText(SharedAreas.this, "Shared areas will be available shortly.", Toast.LENGTH_LONG).show();
                    } else {
                        displayRows(sharedArea.getData());
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                mSwipeRefreshLayout.setRefreshing(false);
            }

            @Override
            protected void onError(String reason) {
                mSwipeRefreshLayout.setRefreshing(false);
                NetworkAccess.checkSessionMessage(SharedAreas.this, reason);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "reports/sharedareas?" + TextUtils.join("", employeeQueries), "SharedAreas");
    }

    /**
     * Flattens the tree into rows: distributor (type 0), each major brick "name - id" (type 1),
     * its distributor bricks (type 2) with the last one as the closing row (type 3). Major bricks
     * without distributor bricks add no rows.
     */
    private void displayRows(List<SharedArea.Data> data) {
        List<TreeItem> items = new ArrayList<>();
        if (data != null) {
            for (SharedArea.Data distributor : data) {
                items.add(new DoctorItem(distributor.getDistributorName(), distributor.getDistributorId()));
                if (distributor.getMajorBricks() == null)
                    continue;
                for (MajorBricksData majorBrick : distributor.getMajorBricks()) {
                    List<MajorBricksData.DistributorBricksData> bricks = majorBrick.getDistributorBricks();
                    if (bricks == null || bricks.isEmpty())
                        continue;
                    items.add(new LocationItem(MessageFormat.format("{0} - {1}", majorBrick.getMajorBrickName(), majorBrick.getMajorBrickId())));
                    for (int i = 0; i < bricks.size() - 1; i++)
                        items.add(new DistributorItem2(bricks.get(i)));
                    items.add(new DistributorBricksItem(bricks.get(bricks.size() - 1)));
                }
            }
        }
        if (adapter == null) {
            adapter = new SharedAreasAdapter(items);
            mRecyclerView.setAdapter(adapter);
        } else {
            adapter.setItems(items);
        }
    }
}
