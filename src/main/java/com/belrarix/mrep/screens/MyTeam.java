/*
 * Shows the logged-in employee's downward team hierarchy as an expandable tree inside a
 * swipe-to-refresh layout. onCreate binds the views and calls setup, which creates the root node
 * and starts loadHierarchy. Each load records a history event in the local database and fetches
 * the tree through a cached API request. The parsed list is stored in a static field and handed to
 * displayTree. Tapping a node opens either a doctors list for a vacant position or a team member
 * screen, which needs network. The static list can be read through two static getters until
 * onDestroy clears it.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.model.EmployeeHierarchyApiModel;
import com.belrarix.mrep.serialize.PostHistoryEvent;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.UniqueIdUtil;

import me.texy.treeview.TreeView;
import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;
import me.texy.treeview.TreeNode;
import hierarchy.TreeBuilder;
import team.EmployeeNode;
import nodes.NodeViewFactory;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class MyTeam extends BaseActivity {
    /**
     * Shared through the static getters. Set on each successful response and reset to null in
     * onDestroy, so readers see null before the first load and after this screen is destroyed.
     */
    private static List<EmployeeHierarchyApiModel.DownHierarchy.HierarchyData> hierarchyData;
    /**
     * Created on the first successful load and reused afterwards; until then it is null, and menu
     * actions that touch it end in the catch block of onOptionsItemSelected.
     */
    private TreeView treeAdapter;
    /**
     * Built once in setup; every later load passes this same root to TreeBuilder.buildTree.
     */
    private TreeNode rootNode;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_root)
    LinearLayout mContentViewGroup;
    @BindView(R.id.root)
    ConstraintLayout mRoot;

    /**
     * Fills rootNode from the list, creates the TreeView on the first call, redraws it and places
     * its view inside the swipe layout. Any exception is only logged.
     */
    private void displayTree(List<EmployeeHierarchyApiModel.DownHierarchy.HierarchyData> list) {
        try {

            TreeBuilder.buildTree(rootNode, list, 0, null,false);

            if (treeAdapter == null) {
                treeAdapter = new TreeView(rootNode, this, new NodeViewFactory(true, this::onNodeClick)) {
                    @Override
                    protected void onNodeSelectionChanged(TreeNode node) {
                    }
                };
            }
            treeAdapter.refreshTreeView(rootNode);
            View view = treeAdapter.getView();
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // A view can have only one parent, so it is detached from wherever an earlier load put
            // it before being added again.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mSwipeRefreshLayout.addView(view);
            // Turns pull-to-refresh back on, since setRefreshing(true) turned it off while the
            // request ran.
            mSwipeRefreshLayout.setEnabled(true);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }


    private void setup() {
        rootNode = TreeNode.root();
        loadHierarchy(true);
        mSwipeRefreshLayout.setOnRefreshListener(this::refresh);
    }


    /**
     * Looks up the tapped employee's stored record and collects the members under the node. Names
     * starting with VACANT open the doctors list with those members. Other nodes open
     * TeamMemberOperations, but only when the network is available.
     */
    private void onNodeClick(TreeNode node) {
        try {

            TeamMember.Data data = AppDb.getInstance().teamMemberDao().getTeamMemberById(((EmployeeNode) node.getValue()).getId());
            ArrayList<EmployeeNode> memberList = new ArrayList<>();
            List<TreeNode> leafNodeList = new ArrayList<>();

            TreeBuilder.collectMembers(node, memberList, leafNodeList, data);
            if (((EmployeeNode) node.getValue()).getName().startsWith("VACANT")) {

                ActivityLauncher.openDoctorsList(this, memberList, true);
            } else {
                if (AppUtils.isNetworkAvailable(this)) {
                    Intent intent = new Intent(this, TeamMemberOperations.class);
                    intent.putExtra("TeamMember", data);
                    intent.putParcelableArrayListExtra("tMemebers", memberList);
                    // The node's id goes along under tMemeberKey, next to the member record and
                    // the collected list.
                    intent.putExtra("tMemeberKey", node.getId());
                    startActivity(intent);
                } else {
                    Snackbar.make(mRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Pull-to-refresh handler. With no connection it only shows a message; otherwise it reloads
     * with isActionRequired false.
     */
    private void refresh() {
        if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
            Snackbar.make(mContentViewGroup, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).show();
            return;
        }
        loadHierarchy(false);
    }


    /**
     * Starts a hierarchy fetch for the logged-in employee. isActionRequired goes to
     * loadJsonObjectCached and is kept for retries. The spinner is switched on first and switched
     * off on every path through onResponse, and in onError only when the session check passes.
     */
    private void loadHierarchy(boolean isActionRequired) {
        setRefreshing(true);
        String url = ServerUrls.getBaseUrl(this) + "team/le/territories/tree?employee=" + AppUtils.getLoginData().getEmployeeId();
        // The event is written before the request with no response, then written again with the
        // same id once a message or error detail is set on it.
        PostHistoryEvent.HistoryEvents event = new PostHistoryEvent.HistoryEvents(UniqueIdUtil.newUuid(), url, getTitleText(),
                AppUtils.getLoginData().getEmployeeId(), null, null, "Android - 2.9.42", DateUtils.formatNow());
        AppDb.getInstance().historyEventDao().insert(event);
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String json, boolean isFresh) {
                try {
                    AppUtils.log("Employee Hierarchy Data JSON: " + json);
                    EmployeeHierarchyApiModel.DownHierarchy response = new JsonParser().fromJson(json, EmployeeHierarchyApiModel.DownHierarchy.class);
                    // Any message other than OK stores the error detail on the event and shows a
                    // toast. It returns without touching the tree or the static list.
                    if (!TextUtils.equals(response.getResponse().getMessage(), "OK")) {
                        event.setResponse(response.getResponse().getErrorDetail());
                        AppDb.getInstance().historyEventDao().insert(event);
                        Toast.makeText(MyTeam.this, getString(R.string.territories_hierarchy_not_available), Toast.LENGTH_LONG).show();
                        setRefreshing(false);
                        return;
                    }
                    event.setResponse(response.getResponse().getMessage());
                    AppDb.getInstance().historyEventDao().insert(event);
                    hierarchyData = response.getData();
                    displayTree(getHierarchyData());
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                    // Parse or display failures show a connection error with a retry action, which
                    // repeats the load with the same flag.
                    Snackbar.make(mContentViewGroup, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryClick).show();

                }
                setRefreshing(false);
            }

            @Override
            protected void onError(String msg) {
                // Continues only when checkSessionMessage returns true; otherwise nothing else
                // here runs, including setRefreshing(false).
                if (!NetworkAccess.checkSessionMessage(MyTeam.this, msg)) {
                    return;
                }
                Snackbar.make(mContentViewGroup, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryClick).show();
                setRefreshing(false);
            }

            private void onRetryClick(@SuppressWarnings("unused") View v) {
                loadHierarchy(isActionRequired);
            }
        }.loadJsonObjectCached(url, isActionRequired, "EmployeeHierarchyData");
    }

    /**
     * While a load runs, swiping is turned off so a second pull cannot start another request; the
     * same flag shows or hides the spinner.
     */
    private void setRefreshing(boolean value) {
        mSwipeRefreshLayout.setEnabled(!value);
        mSwipeRefreshLayout.setRefreshing(value);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        setup();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared list so the static getters stop returning data from a destroyed
        // screen.
        hierarchyData = null;
    }

    /**
     * Menu actions work on treeAdapter; expand_level and collapse_level pass 1 as the level.
     * Refresh reloads without the connectivity check that refresh() makes. The result of super is
     * returned in every case.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.expand_all:
                    treeAdapter.expandAll();
                    break;
                case R.id.expand_level:
                    treeAdapter.expandLevel(1);
                    break;
                case R.id.collapse_all:
                    treeAdapter.collapseAll();
                    break;
                case R.id.collapse_level:
                    treeAdapter.collapseLevel(1);
                    break;
                case R.id.refresh:
                    loadHierarchy(false);
                    break;
            }
        } catch (Exception e) {
            AppUtils.logException(e);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the same static list as getHierarchyDataList, typed as a raw List; displayTree gets
     * its input from here.
     */
    static List getHierarchyData() {
        return hierarchyData;
    }

    public static List<EmployeeHierarchyApiModel.DownHierarchy.HierarchyData> getHierarchyDataList() {
        return hierarchyData;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tree_hierarchy_my_team, menu);
        return true;
    }
}
