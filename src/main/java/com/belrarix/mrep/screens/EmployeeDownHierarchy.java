/*
 * Lets the user pick employees from a tree of the employee hierarchy that the server returns for
 * the logged-in employee. onCreate reads flags and filters from the launching intent, then
 * loadHierarchy requests the tree JSON. The response is parsed with Gson and handed to
 * populateTree, which builds TreeNodes through TreeBuilder and attaches a TreeView inside the
 * SwipeRefreshLayout. Tapping Done makes onDoneClicked turn the selected and partially selected
 * nodes into three SingleItem lists, which it stores in SelectionStore.INSTANCE rather than in the
 * result intent. treeView stays null until the first successful load.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.EmployeeHierarchyApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.util.AppUtils;

import me.texy.treeview.TreeView;
import network.ApiRequest;
import network.ServerUrls;

import me.texy.treeview.TreeNode;
import selection.SelectionState;
import selection.SelectionStore;
import hierarchy.TreeBuilder;
import team.EmployeeNode;
import nodes.NodeViewFactory;
import com.annimon.stream.Stream;

import java.util.ArrayList;
import java.util.List;

import network.NetworkAccess;
import com.google.gson.Gson;

/**
 * Allows user to select one or more employees from employee hierarchy (down)
 * <p>
 * An activity which displays a tree hierarchy of employees
 */

public class EmployeeDownHierarchy extends BaseActivity {

	@BindView(R.id.swipe_refresh_layout)                SwipeRefreshLayout mSwipeRefreshLayout;
	@BindView(R.id.content_root)                        LinearLayout       mContentViewGroup;
	@BindView(R.id.button_cancel)                       Button             mButtonCancel;
	@BindView(R.id.button_done)                         Button             mButtonDone;
	private                                             TreeView           treeView;
	private                                             TreeNode           rootNode;
	private                                             int                maxSelection = 10000;
	/**
	 * The "0" default is always replaced in onCreate; getStringExtra gives null when the extra is
	 * absent, and then the request URL carries no team parameter.
	 */
	private String teamId = "0";
	/**
	 * teamFilter is handed to TreeBuilder.buildTree on every load.
	 */
	private              List<SingleItem> teamFilter, employeeFilter;
	/**
	 * Passed on to TreeBuilder.buildTree together with the data.
	 */
	private              boolean          triState;
	/**
	 * Chooses between the two tree endpoints and also sets the collapse flag of the first load.
	 */
	private              boolean          employeeOnline;
	/**
	 * When true, nodes whose name starts with "VACANT" are left out of the selection lists and
	 * those lists keep one entry per id.
	 */
	private              boolean          vacantCheck  = true;

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_employee_down_hierarchy);
		ButterKnife.bind(this);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);

		// Each extra falls back to its default when absent, except TeamId, TeamF and EmployeeF,
		// which become null.
		maxSelection = getIntent().getIntExtra("IntentMaxSelection", 10000);
		teamId = getIntent().getStringExtra("TeamId");
		teamFilter = getIntent().getParcelableArrayListExtra("TeamF");
		employeeFilter = getIntent().getParcelableArrayListExtra("EmployeeF");
		triState = getIntent().getBooleanExtra("triState", false);
		employeeOnline = getIntent().getBooleanExtra("EmployeeOnline", false);
		vacantCheck = getIntent().getBooleanExtra("vacant_check", true);

		initViews();
	}

	private void initViews() {
        AppUtils.setButtonColor(mButtonCancel, Color.WHITE);
        AppUtils.setButtonColor(mButtonDone, Color.WHITE);
        rootNode = TreeNode.root();
		
		// Pull-to-refresh stays off until populateTree has attached a tree and turns it on.
		mSwipeRefreshLayout.setEnabled(false);

		// The first load passes !employeeOnline; loadHierarchy inverts this again, so with
		// employeeOnline false the tree is drawn uncollapsed.
		loadHierarchy(!employeeOnline);

		mButtonCancel.setOnClickListener(this::onCancelClicked);

		mButtonDone.setOnClickListener(this::onDoneClicked);

		SharedPreferences preferences = AppUtils.getPrefs(this);
		boolean showPrompt = !preferences.getBoolean("EmployeeDownHierarchyExecuted", false);
		// first run only: remember that the screen has been opened
		if (showPrompt) {
			mSwipeRefreshLayout.setEnabled(false);

			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean("EmployeeDownHierarchyExecuted", true);
			editor.apply();
		}

		mSwipeRefreshLayout.setOnRefreshListener(this::onRefresh);
	}

	private void onCancelClicked(View view) {
		finish();
	}

	private void onDoneClicked(View view) {
		// Before the first successful load there is nothing to read the selection from, so Done
		// does nothing.
		if (treeView == null) {
			return;
		}
		ArrayList<SingleItem> allEmployees = new ArrayList<>();
		ArrayList<SingleItem> leafEmployees = new ArrayList<>();
		ArrayList<SingleItem> parents = new ArrayList<>();
		// With vacantCheck off, every node is added and the same id may appear several times;
		// nodes where node.hasChild() is false also go into leafEmployees.
		for (TreeNode node : treeView.getSelectedNodes()) {
			EmployeeNode employeeNode = (EmployeeNode) node.getValue();
			// With vacantCheck on, a "VACANT" node is skipped entirely, and the id checks below
			// keep only the first node per id.
			if(!vacantCheck||!employeeNode.getName().startsWith("VACANT")) {
				if (!vacantCheck) {
					SingleItem employee = new SingleItem(employeeNode.getId(), employeeNode.getName(), getString(R.string.design_id_vars, employeeNode.getDesignation(), employeeNode.getReferenceId()));
					employee.setReferenceId(employeeNode.getReferenceId());
					employee.setDescription2(employeeNode.getDescription());
					allEmployees.add(employee);
				}
				if (vacantCheck && !containsItemWithId(allEmployees, employeeNode.getId())) {
					SingleItem employee = new SingleItem(employeeNode.getId(), employeeNode.getName(), getString(R.string.design_id_vars, employeeNode.getDesignation(), employeeNode.getReferenceId()));
					employee.setReferenceId(employeeNode.getReferenceId());
					employee.setDescription2(employeeNode.getDescription());
					allEmployees.add(employee);
				}
				// Example with vacantCheck on: two selected leaf nodes both with id 7 give one
				// entry in allEmployees and one in leafEmployees.
				if (!node.hasChild() && !containsItemWithId(leafEmployees, employeeNode.getId())) {
					SingleItem employee = new SingleItem(employeeNode.getId(), employeeNode.getName(), getString(R.string.design_id_vars, employeeNode.getDesignation(), employeeNode.getReferenceId()));
					employee.setReferenceId(employeeNode.getReferenceId());
					employee.setDescription2(employeeNode.getDescription());
					leafEmployees.add(employee);
				} else if (!node.hasChild() && !vacantCheck) {
					SingleItem employee = new SingleItem(employeeNode.getId(), employeeNode.getName(), getString(R.string.design_id_vars, employeeNode.getDesignation(), employeeNode.getReferenceId()));
					employee.setReferenceId(employeeNode.getReferenceId());
					employee.setDescription2(employeeNode.getDescription());
					leafEmployees.add(employee);
				}
			}
		}
		// Partially selected nodes go into parents with no "VACANT" test and no id check.
		for (TreeNode node : treeView.getPartiallySelectedNodes()) {
			EmployeeNode employeeNode = (EmployeeNode) node.getValue();
			SingleItem parent =
					new SingleItem(employeeNode.getId(), employeeNode.getName(), getString(R.string.design_id_vars, employeeNode.getDesignation(), employeeNode.getReferenceId()));
			parent.setReferenceId(employeeNode.getReferenceId());
			parent.setDescription2(employeeNode.getDescription());
			parents.add(parent);
		}

		Intent returnIntent = new Intent();

		// The returned intent carries no extras; after RESULT_OK the caller has to read the lists
		// from SelectionStore.INSTANCE.
		SelectionStore.INSTANCE.setSelection(new SelectionState(allEmployees, leafEmployees, parents));
		setResult(RESULT_OK, returnIntent);
		finish();
	}

	private void onRefresh() {
		// When offline, only the snackbar is shown and no request is made.
		if (AppUtils.getConnectivityStatus(this) == AppUtils.NETWORK_NONE) {
			Snackbar.make(mContentViewGroup, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).show();
		}
		else {
			loadHierarchy(false);
		}
	}

    /**
     * Turns the spinner on and requests the tree with the logged-in employee's id and, when set,
     * the team id. The flag is inverted before it reaches populateTree, so a call with false, as
     * from refresh, ends with the tree collapsed.
     */
    private void loadHierarchy(boolean collapseAll) {
		mSwipeRefreshLayout.setRefreshing(true);
		ApiRequest request = new ApiRequest(this, true, false) {
			// Both retry paths reload with the same flag as the call that failed.
			private void retryFromError(boolean collapseAll, View view) {
				loadHierarchy(collapseAll);
			}

			private void retryFromFailure(boolean collapseAll, View view) {
				loadHierarchy(collapseAll);
			}

			@Override
			protected void onResponse(String message, boolean isFresh) {
				try {
					AppUtils.log("Employee Hierarchy Data JSON: " + message + "" + ServerUrls.getBaseUrl(EmployeeDownHierarchy.this) + (!employeeOnline ? "team/le/territories/tree" : "team/le/territories/cw/tree") + "?employee=" + AppUtils.getLoginData().getEmployeeId() + (teamId != null ? "&team=" + teamId : ""));
					EmployeeHierarchyApiModel.DownHierarchy downHierarchy =
							new Gson().fromJson(message, EmployeeHierarchyApiModel.DownHierarchy.class);
					// Any message other than "OK" leaves the current tree as it is, shows a toast
					// and stops the spinner itself before returning.
					if (!TextUtils.equals(downHierarchy.getResponse().getMessage(), "OK")) {
						Toast.makeText(EmployeeDownHierarchy.this, getString(R.string.territories_hierarchy_not_available), Toast.LENGTH_LONG).show();
						mSwipeRefreshLayout.setRefreshing(false);
						return;
					}
					populateTree(downHierarchy.getData(), !collapseAll, triState);
				}
				catch (Exception e) {
					AppUtils.logException(e);
                    Snackbar.make(mContentViewGroup, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), view -> retryFromError(collapseAll, view)).show();
                }
				// Reached after a successful draw and after a caught exception, so the spinner
				// stops in both cases.
				mSwipeRefreshLayout.setRefreshing(false);
			}

			@Override
			protected void onError(String message) {
				// Only when NetworkAccess.checkSessionMessage returns true does the retry snackbar
				// appear.
				if (!NetworkAccess.checkSessionMessage(EmployeeDownHierarchy.this, message)) {
					return;
				}
                Snackbar.make(mContentViewGroup, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), view -> retryFromFailure(collapseAll, view)).show();
                mSwipeRefreshLayout.setRefreshing(false);
			}
		};
		// Example: with teamId "12" the URL ends in "tree?employee=" followed by the login
		// employee id and "&team=12"; with teamId null the team part is dropped.
		request.loadJsonObjectCached(ServerUrls.getBaseUrl(this) + (!employeeOnline ? "team/le/territories/tree" : "team/le/territories/cw/tree") + "?employee=" + AppUtils.getLoginData().getEmployeeId() + (teamId != null ? "&team=" + teamId : ""), collapseAll,
				"EmployeeHierarchyData");
	}

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_tree_hierarchy, menu);
		return true;
	}

    @Override
	public boolean onOptionsItemSelected(MenuItem item) {
		try {
			// Before the first load treeView is null, so every tree action throws; the exception
			// is caught and logged and the item does nothing, while refresh still works.
			switch (item.getItemId()) {
				case R.id.collapse_all:
					treeView.collapseAll();
					break;
				case R.id.collapse_level:
					treeView.collapseLevel(1);
					break;
				case R.id.deselect_all:
					treeView.deselectAll();
					break;
				case R.id.expand_all:
					treeView.expandAll();
					break;
				case R.id.expand_level:
					treeView.expandLevel(1);
					break;
				case R.id.refresh:
					loadHierarchy(false);
					break;
				case R.id.select_all:
					treeView.selectAll();
					break;
			}
		}
		catch (Exception e) {
			AppUtils.logException(e);
		}
		// The result of the superclass is returned whichever item was chosen.
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Rebuilds the node tree from data on each load and shows it. The TreeView is created only
	 * once, and its view is moved back into mSwipeRefreshLayout each time.
	 */
	private void populateTree(List<EmployeeHierarchyApiModel.DownHierarchy.HierarchyData> data, boolean collapseAll, boolean triState) {
		try {
			// A fresh root each time, so nodes from an earlier load are not kept.
			rootNode = TreeNode.root();
			TreeBuilder.buildTree(rootNode, data, 0, teamFilter, triState);

			// Later loads reuse the same TreeView and only hand it the new root through
			// refreshTreeView.
			if (treeView == null) {
				treeView = new TreeView(rootNode, this, new NodeViewFactory()) {
					@Override
					protected void onNodeSelectionChanged(TreeNode node) {
					}
				};
			}
			treeView.refreshTreeView(rootNode);


			View v = treeView.getView();
			ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			v.setLayoutParams(params);
			if (collapseAll) {
				treeView.collapseAll();
			}
			// A View can have only one parent, and addView throws if it already has one; on a
			// reload the view is still inside mSwipeRefreshLayout, so it is removed and added
			// again.
			if (v.getParent() != null) {
				((ViewGroup) v.getParent()).removeView(v);
			}

			mSwipeRefreshLayout.addView(v);
			// Pull-to-refresh is enabled only here, once a tree exists.
			mSwipeRefreshLayout.setEnabled(true);
		}
		catch (Exception e) {
			// Failures here are only logged; the caller still stops the spinner.
			AppUtils.logException(e);
		}
	}

    /**
     * A linear scan; because it runs once per selected node, the cost grows with the square of the
     * selection size.
     */
    private static boolean containsItemWithId(ArrayList<SingleItem> selections, int nodeId) {
        return Stream.of(selections).anyMatch(i -> matchesId(nodeId, i));
    }

    private static boolean matchesId(int nodeId, SingleItem i) {
        // The item's value is compared as an int with the node id.
        return i.getValue().intValue() == nodeId;
    }


}
