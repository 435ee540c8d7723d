/*
 * Shows one team member's profile, taken from the fragment arguments, and offers actions for that
 * member: shared areas, doctor-wise sales, the planner, doctor lists, a month KPI screen and, when
 * settings allow it, the last known location. onCreate reads the member, the team list and the key
 * from the arguments, and onCreateView inflates the layout and binds its views. onViewCreated then
 * fills in the profile text and calls buildTeamTree, which builds the hierarchy off the UI thread
 * and hands it to buildTreeView on the UI thread. Tapping a tree node opens either a doctors list
 * or another TeamMemberOperations screen for that node, using the same three extra keys this
 * fragment reads.
 */
package com.belrarix.mrep.screens.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belrarix.materialcalendarview.DayDecorator;
import com.belrarix.mrep.R;
import com.belrarix.mrep.adapters.TeamMemberAllAdapter;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.AppValueSettingsResponse;
import com.belrarix.mrep.deserialize.TeamMember;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.LocateLastLocationActivity;
import com.belrarix.mrep.screens.MyTeam;
import com.belrarix.mrep.screens.TeamMemberOperations;
import com.belrarix.mrep.screens.events.PlannedEventsCalendar;
import com.belrarix.mrep.screens.reports.DoctorWiseSaleFilter;
import com.belrarix.mrep.screens.reports.SharedAreas;
import com.belrarix.mrep.serialize.CalendarEvents;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

import network.ServerUrls;
import network.ApiRequest;
import network.NetworkAccess;

import java.util.ArrayList;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;

import bolts.Task;

import hierarchy.TreeBuilder;

import team.EmployeeNode;
import nodes.NodeViewFactory;

import json.JsonParser;

/**
 * A simple {@link Fragment} subclass.
 */
public class TeamMemberOperationsFragment extends Fragment {

    public static final String TAG = TeamMemberOperationsFragment.class.getName();
    /**
     * These keys are used both for the arguments bundle read in onCreate and for the intents this
     * fragment starts, so a launched screen receives the member, the team list and the key under
     * the same names.
     */
    public static final String KEY_TEAM_MEMBER = "TeamMember";
    public static final String KEY_TEAM_MEMBERS = "tMemebers";
    public static final String KEY_TEAM_MEMBER_KEY = "tMemeberKey";

    @BindView(R.id.profile_picture)
    ImageView profilePicture;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.list)
    FrameLayout list;
    @BindView(R.id.card_list)
    View cardList;
    @BindView(R.id.text_view_employee_reference_id)
    TextView mTextViewEmployeeReferenceId;
    @BindView(R.id.text_view_employee_designation)
    TextView mTextViewEmployeeDesignation;
    @BindView(R.id.text_view_team_name)
    TextView mTextViewTeamName;
    @BindView(R.id.text_view_territory_code)
    TextView mTextViewTerritoryCode;
    @BindView(R.id.doctor_list2)
    ImageView doctorList2;
    @BindView(R.id.locatelayout)
    LinearLayout mLocateLayout;

    ArrayList<DayDecorator> mDayLabels = new ArrayList<>();
    private TeamMember.Data mTeamMember;
    private TreeView mTreeView;
    /**
     * A fresh root is assigned on the background thread each time buildTeamTree runs, and
     * buildTreeView later reads it on the UI thread.
     */
    private TreeNode mTreeNodeRoot;
    private TeamMemberAllAdapter mMemberAdapter;
    /**
     * Holds the team list from the arguments and is passed unchanged to the doctors list and
     * location screens; it stays null when no arguments were given.
     */
    private ArrayList<EmployeeNode> team;
    private String mKey;
    Unbinder unbinder;

    public TeamMemberOperationsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the TreeView only on the first call and reuses it afterwards. Each call refreshes
     * the tree with the current root and adds its view to the list container. Any exception is
     * logged instead of thrown.
     */
    private void buildTreeView() {
        try {
            if (mTreeView == null) {

                mTreeView = new TreeView(
                        mTreeNodeRoot, getContext(),
                        new NodeViewFactory(
                                true,
                                n -> {
                            try {
                                // Loads the full record for the tapped node from the local
                                // database, using the id held in the node's EmployeeNode value.
                                TeamMember.Data clickedTeamMember = AppDb.
                                        getInstance().teamMemberDao().
                                        getTeamMemberById(((EmployeeNode) n.getValue()).getId());
                                ArrayList<EmployeeNode> exportSelectedIds = new ArrayList<>();
                                ArrayList<TreeNode> excludedIds = new ArrayList<>();
                                // TreeBuilder fills both empty lists for node n, but only
                                // exportSelectedIds is used after this call.
                                TreeBuilder.collectMembers(n, exportSelectedIds, excludedIds, clickedTeamMember);
                                // A name starting with "VACANT" opens the doctors list with the
                                // collected members instead of a member screen; for example, a
                                // node named "VACANT North" takes this branch.
                                if(((EmployeeNode) n.getValue()).getName().startsWith("VACANT")){
                                    ActivityLauncher.openDoctorsList(getContext(), exportSelectedIds, true);
                                } else {
                                    // Any other node opens TeamMemberOperations for the tapped
                                    // member, passing the collected list and the tree node's id as
                                    // the key.
                                    Intent intent = new Intent(getContext(), TeamMemberOperations.class);
                                    intent.putExtra(KEY_TEAM_MEMBER, clickedTeamMember);
                                    intent.putParcelableArrayListExtra(KEY_TEAM_MEMBERS, exportSelectedIds);
                                    intent.putExtra(KEY_TEAM_MEMBER_KEY, n.getId());
                                    startActivity(intent);
                                }
                            } catch (Exception e) {
                                AppUtils.logException(e);
                            }
                        })
                ) {
                    // Selection changes are ignored; taps are handled by the factory callback
                    // above.
                    @Override
                    protected void onNodeSelectionChanged(TreeNode selectedNode) {
                    }
                };
            }
            mTreeView.refreshTreeView(mTreeNodeRoot);
            View v = mTreeView.getView();
            // A value of -1 means MATCH_PARENT, so the tree fills the list container in both
            // directions.
            v.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            list.addView(v);
        } catch (Exception e) {
            AppUtils.logException(e);
        }
    }

    /**
     * Parses the cached value-settings JSON from preferences on every call and returns its
     * track-location flag. A missing or empty string, or a null flag, gives false.
     */
    private boolean isAllowed() {
        JsonParser serializer = new JsonParser();
        String settings = AppUtils.getPrefs(App.getAppContext()).getString("app.valueSettings", "");
        boolean allowed = false;
        if (!settings.isEmpty()) {
            AppValueSettingsResponse response = serializer.fromJson(settings, AppValueSettingsResponse.class);
            AppValueSettingsResponse.Data appValues = response.getData();
            allowed = appValues.getTrackLocation() == null ? false : appValues.getTrackLocation();
        }

        return allowed;
    }

    /**
     * The tree is built on a background thread and attached on the UI thread. It holds the whole
     * MyTeam hierarchy, with no team filter.
     */
    private void buildTeamTree() {
        Task.callInBackground(() -> {

            mTreeNodeRoot = TreeNode.root();

            TreeBuilder.buildTree(mTreeNodeRoot, MyTeam.getHierarchyDataList(), 0, null, false);

            return null;
        }).continueWith(task -> {
            // The fragment may be detached while the tree is still being built; in that case
            // getContext() is null and no view is attached.
            if (getContext() != null)
                buildTreeView();
            return null;
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Opens PlannedEventsCalendar for mTeamMember in read-only mode, with the reference id sent as
     * a string and the rank fixed to "RSM". It does nothing when the fragment has no context.
     */
    public void initiateCalendarEvents(CalendarEvents planner) {
        Context context = getContext();

        if (context == null)
            return;

        Intent intent = new Intent(context, PlannedEventsCalendar.class);
        intent.putExtra("EmployeeId", mTeamMember.getEmployeeId());
        intent.putExtra("EmployeeReferenceId", String.valueOf(mTeamMember.getEmployeeReferenceId()));
        intent.putExtra("Rank", "RSM");
        intent.putExtra("ReadOnly", true);
        startActivity(intent);
    }

    /**
     * Requests this member's call-event status. The calendar opens only when the parsed response
     * message equals "OK"; any other message is shown as a toast, and parse exceptions are only
     * printed.
     */
    public void loadCallEvents() {

        new ApiRequest(getContext(), true, true) {

            @Override
            protected void onResponse(String output, boolean isFresh) {
                try {
                    AppUtils.log(" Team member Calls json " + output);
                    JsonParser serializer = new JsonParser();
                    CalendarEvents events = serializer.fromJson(output, CalendarEvents.class);
                    if (events.getResponse().getMessage().equals("OK")) {

                        initiateCalendarEvents(events);
                    } else {
                        Toast.makeText(TeamMemberOperationsFragment.this.getContext(), events.getResponse().getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception exception) {
                    exception.printStackTrace();
                }


            }

            @Override
            protected void onError(String error) {
                NetworkAccess.checkSessionMessage(TeamMemberOperationsFragment.this.getContext(), error);
            }
        }.execute(ServerUrls.getBaseUrl(App.getAppContext()) + "callevents/status?employee="
                + mTeamMember.getEmployeeId(), "Call Events");
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // mTeamMember is set only here, and onViewCreated uses it without a null check, so a
        // fragment created without arguments cannot show its view.
        if (getArguments() != null) {
            mTeamMember = getArguments().getParcelable(KEY_TEAM_MEMBER);
            team = getArguments().getParcelableArrayList(KEY_TEAM_MEMBERS);
            mKey = getArguments().getString(KEY_TEAM_MEMBER_KEY);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_team_member_operations, viewGroup, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings nulls the bound view fields and removes the button click
        // listeners when the view is destroyed.
        unbinder.unbind();
    }

    @OnClick({R.id.area, R.id.sale_report, R.id.planner, R.id.doctor_list, R.id.doctor_list2})
    public void onViewClicked(View view) {
        // The five buttons share this handler through the view binding and are told apart by view
        // id.
        switch (view.getId()) {
            case R.id.area:
                Intent intent = new Intent(getContext(), SharedAreas.class);
                // Wraps the member in a one-item representatives list, with a subtitle built from
                // the designation name and the reference id.
                SingleItem item = new SingleItem(mTeamMember.getEmployeeId(), mTeamMember.getEmployeeName(), getString(R.string.design_id_vars, mTeamMember.getDesignationName(), mTeamMember.getEmployeeReferenceId()));
                item.setReferenceId(mTeamMember.getEmployeeReferenceId());
                ArrayList<SingleItem> representatives = new ArrayList<>();
                representatives.add(item);
                intent.putExtra("ParentRepresentatives", representatives);
                startActivity(intent);
                break;
            case R.id.sale_report:
                intent = new Intent(getContext(), DoctorWiseSaleFilter.class);
                // The sale filter receives the reference id, while the planner request uses the
                // employee id.
                intent.putExtra("TeamMemberId", mTeamMember.getEmployeeReferenceId());
                startActivity(intent);
                break;
            case R.id.planner:
                loadCallEvents();
                break;
            case R.id.doctor_list:
                callDoctorList();
                break;
            case R.id.doctor_list2:
                ActivityLauncher.openMonthKpi(getContext(), mTeamMember);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        userName.setText(mTeamMember.getEmployeeName());
        mTextViewTeamName.setText(getString(R.string.team_name_var, mTeamMember.getTeamName()));
        mTextViewEmployeeReferenceId.setText(getString(R.string.id_var, mTeamMember.getEmployeeReferenceId()));
        mTextViewEmployeeDesignation.setText(getString(R.string.design_user, mTeamMember.getDesignationName()));
        // Members at designation level 1 get no card list; every other level shows it.
        cardList.setVisibility(mTeamMember.getDesignationLevel() == 1 ? View.GONE : View.VISIBLE);

        buildTeamTree();

        // The locate row is visible only while settings allow tracking. The click handler checks
        // again because the preference may change after the view was built.
        if (isAllowed()) {
            mLocateLayout.setVisibility(View.VISIBLE);
        } else {
            mLocateLayout.setVisibility(View.GONE);
        }
        mLocateLayout.setOnClickListener(v -> {
            if (isAllowed()) {
                if (mTeamMember == null) return;
                mLocateLayout.setVisibility(View.VISIBLE);
                Intent intent = new Intent(getActivity(), LocateLastLocationActivity.class);
                intent.putExtra(KEY_TEAM_MEMBER, mTeamMember);
                intent.putParcelableArrayListExtra(KEY_TEAM_MEMBERS, team);
                intent.putExtra(KEY_TEAM_MEMBER_KEY, mKey);
                getActivity().startActivity(intent);
            } else {
                mLocateLayout.setVisibility(View.GONE);
            }
        });
    }

    private void callDoctorList() {
        // Opens the doctors list for the team passed in the arguments, not for a node chosen in
        // the tree.
        ActivityLauncher.openDoctorsList(getContext(), team, true);
    }
}
