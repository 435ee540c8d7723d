/*
 * Lets the user pick doctor locations from a two-level tree and returns them to the caller.
 * onCreate binds the views and starts loading. DoctorLoader reads doctors with their locations
 * from the database on a background thread, builds level-0 doctor nodes with level-1 location
 * children, and hands the root to onLoaded on the UI thread, where DoctorTreeLoader installs the
 * tree view. The menu toggles a search bar whose text filters the tree, and offers expand,
 * collapse and select actions; Done packs the selected locations into the result intent. treeView
 * stays null until loading completes, and the search menu item must be captured before search is
 * toggled.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.model.TreeHierarchyApiModel;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import app.tree.view.DoctorDetails;

import me.texy.treeview.TreeNode;

import java.util.ArrayList;
import java.util.List;

import me.texy.treeview.TreeView;

import bolts.Task;

public class DoctorLocationHierarchy extends BaseActivity {

    /**
     * True while the custom search bar is shown; it decides whether the search menu item opens or
     * closes the bar.
     */
    private boolean searching;
    /**
     * Captured in onPrepareOptionsMenu; openSearch and closeSearch swap its icon between search
     * and close.
     */
    private MenuItem searchMenuItem;
    private EditText searchEditText;
    @BindView(R.id.button_cancel)
    Button mButtonCancel;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.content_root)
    LinearLayout mContentViewGroup;

    /**
     * Null until DoctorTreeLoader.onLoaded sets it on the UI thread; while it is null, Done
     * returns early and tree menu actions end in the catch of onOptionsItemSelected.
     */
    TreeView treeView;
    @BindView(R.id.button_done)
    Button mButtonDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_location_hierarchy);
        ButterKnife.bind(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        setupListeners();
    }

    /*
    * Get the doctors hierarchy and put it in the tree view
    * */
    private void loadDoctors() {
        new DoctorTreeLoader(this).load();
    }

    /*
    * Close the search bar and, hide the keyboard
    * */
    private void closeSearch() {
        try {
            final ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayShowCustomEnabled(false);
            }

            searchMenuItem.setIcon(android.R.drawable.ic_menu_search);
            searching = false;
            // Clearing the text while the edit text still exists fires its SearchTextWatcher once
            // more with "", so the tree filter receives an empty string before the bar goes away.
            searchEditText.setText("");

            hideKeyboard();
        } catch (Exception ex) {
            // Any exception, such as one raised when searchMenuItem or searchEditText was never
            // set, is logged, and the remaining steps are skipped.
            AppUtils.logException(ex);
        }
    }

    private void setupListeners() {

        // Pull-to-refresh is turned off; the layout only shows the loading spinner, which
        // startLoading turns on and onLoaded turns off.
        mSwipeRefreshLayout.setEnabled(false);

        AppUtils.setButtonColor(mButtonCancel, Color.WHITE);
        AppUtils.setButtonColor(mButtonDone, Color.WHITE);

        startLoading();

        mButtonCancel.setOnClickListener(view -> onCancelClicked(view));
        mButtonDone.setOnClickListener(view -> onDoneClicked(view));
    }

    private void onDoneClicked(View view) {

        if (treeView == null)
            return;

        final List<TreeNode> selectedNodes = treeView.getSelectedNodes();
        final ArrayList<SingleItem> doctorDetails = new ArrayList<>();

        // Example: if a doctor node and its two location nodes are all selected, the doctor node
        // is skipped and two SingleItems are added, one per location, each pairing the location id
        // with the doctor name.
        for (final TreeNode node : selectedNodes) {

            // Nodes whose level is 0 are skipped; every other selected node is cast to
            // DoctorDetails, so it must hold one.
            if (node.getLevel() == 0)
                continue;

            DoctorDetails details = (DoctorDetails) node.getValue();

            // Only location nodes carry a location id, because buildTree sets it only on level-1
            // nodes.
            doctorDetails.add(new SingleItem(details.getLocationId(),
                    details.getDoctorName()));
        }

        Intent intent = new Intent();
        // The caller receives the list under the "Doctors" key; an empty selection still returns
        // RESULT_OK with an empty list.
        intent.putExtra("Doctors", doctorDetails);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void startLoading() {

        // The spinner goes on before the asynchronous load starts, so it stays visible until
        // onLoaded runs.
        mSwipeRefreshLayout.setRefreshing(true);

        loadDoctors();
    }

    /*
    * Show the search bar, add the text watcher and show the keyboard
    * */
    private void openSearch() {
        final ActionBar actionBar = getSupportActionBar();
        // Without an action bar the search bar cannot be shown, so searching stays false.
        if (actionBar == null)
            return;

        actionBar.setDisplayShowCustomEnabled(true);
        // Passing a layout id inflates a fresh view on each call, so searchEditText and its
        // watcher are new every time search opens.
        actionBar.setCustomView(R.layout.layout_search_bar);

        View view = actionBar.getCustomView();
        searchEditText = ((EditText) view.findViewById(R.id.edit_text_search));
        ViewUtils.styleEditText(searchEditText);
        // The field takes the width of the content area as measured at the moment search opens.
        searchEditText.setWidth(findViewById(R.id.content_doctor_location_hierarchy).getWidth());
        searchEditText.requestFocus();
        showKeyboard(searchEditText);

        searchEditText.addTextChangedListener(new SearchTextWatcher(this));

        searchMenuItem.setIcon(android.R.drawable.ic_menu_close_clear_cancel);
        searching = true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_tree_hierarchy_doctors, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.searchMenuItem = menu.findItem(R.id.action_search);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        try {
            switch (item.getItemId()) {
                case R.id.action_search:
                    // The search item works as a toggle and consumes the event by returning true;
                    // every other case breaks and falls through to super.
                    if (searching) {
                        closeSearch();
                    } else {
                        openSearch();
                    }
                    return true;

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

                case R.id.select_all:
                    treeView.selectAll();
                    break;
            }
        } catch (Exception ex) {
            AppUtils.logException(ex);
        }
        return super.onOptionsItemSelected(item);
    }

    private void onCancelClicked(View view) {
        finish();
    }

    abstract class DoctorLoader {

        /**
         * Each doctor becomes a level-0 node whose id is the doctor name. Each of its locations
         * becomes a level-1 child that copies the doctor's name, reference id and specialty plus
         * the location's id, name and address. An exception part-way is logged and the partly
         * built root is still returned: a failure on the third doctor leaves the first two in the
         * tree, and a null doctors list ends in an empty root.
         */
        private static TreeNode buildTree(List<TreeHierarchyApiModel.Doctor.HierarchyData> doctors, TreeNode rootNode) throws Exception {
            try {
                for (TreeHierarchyApiModel.Doctor.HierarchyData doctor : doctors) {

                    final DoctorDetails mDoctor = new DoctorDetails();
                    mDoctor.setDoctorName(doctor.getDoctorName());
                    mDoctor.setReferenceId(doctor.getDoctorReferenceId());
                    mDoctor.setSpecialty(doctor.getSpecialty());

                    final TreeNode doctors_treeNode = new TreeNode(mDoctor);
                    doctors_treeNode.setId(doctor.getDoctorName());
                    doctors_treeNode.setLevel(0);

                    // A doctor without a locations list still gets a node, only with no children.
                    if (doctor.getLocations() != null) {
                        for (TreeHierarchyApiModel.Doctor.HierarchyData.LocationsData locations : doctor.getLocations()) {

                            final DoctorDetails mLocation = new DoctorDetails();
                            mLocation.setDoctorName(doctor.getDoctorName());
                            mLocation.setReferenceId(doctor.getDoctorReferenceId());
                            mLocation.setSpecialty(doctor.getSpecialty());
                            mLocation.setLocationId(locations.getLocationId());
                            mLocation.setLocationName(locations.getLocationName());
                            mLocation.setAddress(locations.getLocationAddress());

                            final TreeNode locations_treeNode = new TreeNode(mLocation);
                            locations_treeNode.setLevel(1);

                            doctors_treeNode.addChild(locations_treeNode);
                        }
                    }

                    rootNode.addChild(doctors_treeNode);
                }
            } catch (Exception ex) {
                AppUtils.logException(ex);
            }
            return rootNode;
        }

        protected abstract void onLoaded(TreeNode rootNode);

        /**
         * A null result reaches onLoaded too, which then stops the refresh indicator.
         */
        private Object onLoadResult(Task result) throws Exception {
            onLoaded((TreeNode) result.getResult());

            return null;
        }

        /**
         * The root is created on the calling thread and filled in the background, and continueWith
         * then runs onLoadResult on the UI thread, where view changes are allowed. If the database
         * read throws, the task faults, its result is null and onLoaded shows the not-available
         * message.
         */
        public void load() {
            // The database read and buildTree both run in the lambda passed to
            // Task.callInBackground.
            final TreeNode rootNode = TreeNode.root();

            Task.callInBackground(() -> {
                final List<TreeHierarchyApiModel.Doctor.HierarchyData> doctors = AppDb.getInstance().doctorDao().getHierarchyWithLocations();
                return buildTree(doctors, rootNode);
            }).continueWith(this::onLoadResult, Task.UI_THREAD_EXECUTOR);
        }
    }

}
