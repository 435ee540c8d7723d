/*
 * Collects the filters for a sale report (fiscal year and month, teams, representatives, MTD or
 * YTD, sale type, units or value), checks them, and starts TeamSaleDetail with them. Fiscal years
 * come from a JSON string in shared preferences. Choosing a year fills monthItems, which the month
 * picker reads, so a year must be chosen before a month. Teams come from a lookup request, and for
 * all-teams users an employee hierarchy tree is also loaded with every node selected to fill the
 * representative lists. Representatives chosen in EmployeeDownHierarchy come back through
 * SelectionStore.INSTANCE, and proceed() writes the final lists back there before starting the
 * report screen.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.LoginResponse;
import com.belrarix.mrep.model.EmployeeHierarchyApiModel;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.screens.EmployeeDownHierarchy;
import com.belrarix.mrep.serialize.DataItem;
import com.belrarix.mrep.serialize.GetFiscalYearsResponse;
import com.belrarix.mrep.serialize.MonthsItem;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import json.JsonParser;

import me.texy.treeview.TreeNode;
import me.texy.treeview.TreeView;
import selection.SelectionStore;
import selection.SelectionState;
import hierarchy.TreeBuilder;
import team.EmployeeNode;
import nodes.NodeViewFactory;
import com.annimon.stream.Stream;

/**
 * Filter state lives in the fields below. The pickers, the network callbacks and onActivityResult
 * write it; proceed() reads it together with the radio buttons and the hint and text of the
 * representative field.
 */
public class TeamWiseSaleDetailFilter extends BaseActivity {

    @BindView(R.id.text_view_error)
    TextView mTextViewError;
    @BindView(R.id.edit_text_representative)
    EditText mEditTextRepresentative;
    @BindView(R.id.radio_button_mtd)
    RadioButton mRadioButtonMtd;
    @BindView(R.id.radio_button_ytd)
    RadioButton mRadioButtonYtd;
    @BindView(R.id.edit_text_month)
    EditText mEditTextMonth;
    @BindView(R.id.edit_text_year)
    EditText mEditTextYear;
    @BindView(R.id.edit_text_team_representative)
    EditText mEditTextTeams;
    @BindView(R.id.button_proceed)
    Button mButtonProceed;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.radio_button_all)
    RadioButton mRadioButtonAll;
    @BindView(R.id.radio_button_trade)
    RadioButton mRadioButtonTrade;
    @BindView(R.id.radio_button_inst)
    RadioButton mRadioButtonInstitute;
    @BindView(R.id.radio_button_units)
    RadioButton mRadioButtonUnits;
    @BindView(R.id.radio_button_value)
    RadioButton mRadioButtonValue;
    @BindView(R.id.trade_type)
    CardView mCardTradeType;
    @BindView(R.id.time_criteria_layout)
    CardView mCardTradeTimeCriteria;
    @BindView(R.id.card_unit_value_section)
    CardView mCardUnitValueSection;
    @BindView(R.id.text_view_error_units_value)
    TextView mTextViewErrorUnitsValue;
    @BindView(R.id.card_view_representative)
    CardView mCardTraderepResentative;
    @BindView(R.id.text_view_error_month)
    TextView mTextViewErrorMonth;
    @BindView(R.id.main)
    LinearLayout mContentViewGroup;
    @BindView(R.id.text_input_layout_representative)
    TextInputLayout mTextInputLayoutRepresentative;
    @BindView(R.id.text_input_layout_team)
    TextInputLayout mTextInputLayoutTeam;

    /**
     * selectedRepresentatives becomes the first list in the SelectionState built by proceed() and
     * allRepresentatives the third; a designation-level-1 user starts with their own entry in
     * both.
     */
    private ArrayList<SingleItem> selectedRepresentatives = new ArrayList<>();
    private ArrayList<SingleItem> allRepresentatives = new ArrayList<>();
    /**
     * Zero means not chosen, and proceed() stops while either is zero. The year picker first sets
     * selectedYear from the year item, and the month picker then overwrites it with that month's
     * own calendar year.
     */
    private int selectedYear, selectedMonth;
    private List<SingleItem> teamList = new ArrayList<>();
    private ArrayList<SingleItem> selectedTeams = new ArrayList<>();
    private String flag;
    /**
     * yearItems is built once in onCreate; monthItems is cleared and rebuilt each time a year is
     * picked.
     */
    private ArrayList<SingleItem> yearItems = new ArrayList<>(), monthItems = new ArrayList<>();
    /**
     * Only set here, so the hierarchy URL always ends with "&team=0".
     */
    private String teamId = "0";
    private TreeView treeView;
    private TreeNode rootNode;
    /**
     * Upper bound on selected tree nodes in populateTree; above it the representative lists are
     * left unchanged.
     */
    private int maxSelection = 10000;
    /**
     * These three stay empty until picked: yearLabel and startDate come with a year, endDate with
     * a month, and picking a year resets endDate to "".
     */
    private String yearLabel = "";
    private String startDate = "";
    private String endDate = "";

    /**
     * Starts as an empty response and is replaced only when the "FiscalYears" preference holds
     * JSON; showYearPicker searches its data by year label.
     */
    GetFiscalYearsResponse fiscalYears = new GetFiscalYearsResponse();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 789 is the request code used by openRepresentativePicker. That method clears the field
        // before launching, so an empty returned selection leaves the field blank and the early
        // returns keep the old lists in place.
        if (resultCode == RESULT_OK && requestCode == 789) {
            selectedRepresentatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();
            if (selectedRepresentatives == null || selectedRepresentatives.size() == 0)
                return;
            allRepresentatives = SelectionStore.INSTANCE.getSelection().getRepresentatives();
            if (allRepresentatives == null || allRepresentatives.size() == 0)
                return;
            // A HashSet drops repeated titles, so two representatives both titled "A" show once,
            // and the joined order follows the set rather than the selection.
            HashSet<String> listTitle = new HashSet<>();
            for (SingleItem singleItem : selectedRepresentatives)
                listTitle.add(singleItem.getTitle());
            mEditTextRepresentative.setText(TextUtils.join(", ", listTitle));
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_wise_sale_filter);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        SharedPreferences prefs = AppUtils.getPrefs(App.getAppContext());
        // An empty default leaves yearItems empty, and the year picker then shows a "no data"
        // message instead of a list.
        String FiscalYears = prefs.getString("FiscalYears", "");

        if (!FiscalYears.isEmpty()) {
            fiscalYears = new JsonParser().fromJson(FiscalYears, GetFiscalYearsResponse.class);
            // Each fiscal year becomes one year item titled by its label. get(0) expects every
            // year to have at least one month; an empty months list would throw here.
            for (DataItem dataItem : fiscalYears.getData()) {
                SingleItem singleItem = new SingleItem();
                singleItem.setTitle(dataItem.getYearLabel());
                // The year picker reads the value: the calendar year of the fiscal year's first month.
                singleItem.setValue(dataItem.getMonths().get(0).getYear());
                yearItems.add(singleItem);
            }
        }

        flag = getIntent().getStringExtra("Flag");
        // TextUtils.equals tolerates a missing extra, so a null flag or any value other than
        // "brand" or "teamWise" gets the SKU title.
        if (TextUtils.equals(flag, "brand")) {
            setTitleSpan(this, getString(R.string.brand_wise_sale));
        } else if (TextUtils.equals(flag, "teamWise"))
            setTitleSpan(this, getString(R.string.team_wise_sale));
        else
            setTitleSpan(this, getString(R.string.sku_wise_sale));

        setupViews();
    }

    private void setupViews() {
        // Hint text doubles as state: openRepresentativePicker compares the team hint with
        // all_team, and proceed() compares the representative hint with all_representative, so
        // changing these strings changes validation.
        if (!AppSettings.isAllTeamsUser() && !AppSettings.isAllTeamsManager()) {
            mEditTextTeams.setHint(getApplicationContext().getString(R.string.team));
            mEditTextRepresentative.setHint(getApplicationContext().getString(R.string.all_representative));
        } else {
            mEditTextTeams.setHint(getApplicationContext().getString(R.string.all_team));
            mEditTextRepresentative.setHint(getApplicationContext().getString(R.string.all_representative));
        }

        // Defaulting both groups means proceed's MTD/YTD and units/value checks pass unless the
        // layout lets the user clear them.
        mRadioButtonMtd.setChecked(true);
        mRadioButtonUnits.setChecked(true);

        // The units/value card shows only for "sku" and "teamWise"; "brand" and other flags hide
        // it.
        mCardUnitValueSection.setVisibility(TextUtils.equals(flag, "sku") || TextUtils.equals(flag, "teamWise")
            ? View.VISIBLE : View.GONE);

        mButtonProceed.setOnClickListener(this::onProceedClicked);
        // For "teamWise" the trade-type, time-criteria and representative cards are all hidden;
        // for other flags the trade-type card shows only for all-teams users or managers.
        mCardTradeType.setVisibility((AppSettings.isAllTeamsManager() || AppSettings.isAllTeamsUser()) && !TextUtils.equals(flag, "teamWise")
            ? View.VISIBLE : View.GONE);
        mCardTradeTimeCriteria.setVisibility(TextUtils.equals(flag, "teamWise") ? View.GONE : View.VISIBLE);
        mCardTraderepResentative.setVisibility(TextUtils.equals(flag, "teamWise") ? View.GONE : View.VISIBLE);

        final LoginResponse.DataBean LoginUser = AppUtils.getLoginData();
        AppUtils.setButtonColor(mButtonProceed, TeamWiseSaleDetailFilter.this.getResources().getColor(R.color.colorPrimaryDark));
        // A designation-level-1 user is preselected as the only representative;
        // openRepresentativePicker then refuses to open, and choosing teams does not clear this
        // entry.
        if (LoginUser.getDesignationLevel() == 1) {
            mEditTextRepresentative.setText(LoginUser.getEmployeeName());
            SingleItem singleItem = new SingleItem();
            singleItem.setValue(LoginUser.getEmployeeId());
            singleItem.setTitle(LoginUser.getEmployeeName());
            singleItem.setDescription2(LoginUser.getTerritoryCode());
            selectedRepresentatives.add(singleItem);
            allRepresentatives.add(singleItem);
        }

        mEditTextRepresentative.setOnClickListener(v -> openRepresentativePicker(LoginUser, v));
        mEditTextMonth.setOnClickListener(this::onMonthClicked);
        mEditTextYear.setOnClickListener(this::onYearClicked);
        mEditTextTeams.setOnClickListener(v -> openTeamPicker(LoginUser, v));
        // Both requests are started back to back. populateTree passes selectedTeams to the tree
        // builder, and at that moment it holds whatever the loadTeams callback has added so far.
        loadTeams();

        if (AppSettings.isAllTeamsUser() || AppSettings.isAllTeamsManager())
            loadHierarchy();
    }

    /**
     * Trade wins over Institute; when neither is checked the result is "All" whether or not the
     * All button is checked.
     */
    private String getSaleType() {
        if (mRadioButtonTrade.isChecked())
            return "Trade";
        if (mRadioButtonInstitute.isChecked())
            return "Institute";
        return "All";
    }

    private void openRepresentativePicker(LoginResponse.DataBean LoginUser, View v) {
        if (LoginUser.getDesignationLevel() == 1) return;
        // With the all_team hint a team must be picked first; the error sits on the team field,
        // not the representative field.
        if (mEditTextTeams.getHint().toString().equalsIgnoreCase(getApplicationContext().getString(R.string.all_team)) && selectedTeams.size() == 0) {
            mTextInputLayoutTeam.setError(getApplicationContext().getString(R.string.error_select_team));
            return;
        }
        mEditTextRepresentative.setText("");
        Intent intent = new Intent(TeamWiseSaleDetailFilter.this, EmployeeDownHierarchy.class);
        // The picker receives the chosen teams as "TeamF", a selection cap of 100000 and
        // vacant_check false; its result returns through onActivityResult with code 789.
        intent.putExtra("IntentMaxSelection", 100000);
        intent.putExtra("TeamF", selectedTeams);
        intent.putExtra("vacant_check", false);
        TeamWiseSaleDetailFilter.this.startActivityForResult(intent, 789);
    }

    private void openTeamPicker(LoginResponse.DataBean LoginUser, View v) {
        // The dialog opens only with two or more teams. With one team, loadTeams has already fixed
        // it, and with none a tap does nothing.
        if (teamList != null && teamList.size() >= 2) {
            mEditTextTeams.setText("");
            ListPickerDialog listPickerDialog = new ListPickerDialog(TeamWiseSaleDetailFilter.this);
            listPickerDialog.setOnItemsSelectedListener((dialog, selected) -> {
                List<String> listTitle = new ArrayList<>();
                for (SingleItem singleItem : selected) {
                    listTitle.add(singleItem.getTitle());
                }
                mEditTextTeams.setText(TextUtils.join(", ", listTitle));
                // A new choice replaces selectedTeams. For users above level 1 the representative
                // lists are also emptied, since they may belong to the teams just dropped.
                selectedTeams = new ArrayList<>();
                selectedTeams.addAll(selected);
                if (LoginUser.getDesignationLevel() > 1) {
                    mEditTextRepresentative.setText("");
                    selectedRepresentatives = new ArrayList<>();
                    allRepresentatives = new ArrayList<>();
                }
            });
            listPickerDialog.showMulti(teamList, getString(R.string.choose_teams));
        }
    }

    private void loadTeams() {
        // The spinner is hidden again on every path of onResponse by the call after the try/catch,
        // and in onError.
        mProgressBar.setVisibility(View.VISIBLE);
        new ApiRequest(TeamWiseSaleDetailFilter.this, true, false) {
            @Override
            protected void onResponse(String result, boolean isFresh) {
                try {
                    ReportsApiModel.DistributorStock.StockLookup locatorResponse = new JsonParser().fromJson(result, ReportsApiModel.DistributorStock.StockLookup.class);
                    if (TextUtils.equals(locatorResponse.getResponse().getMessage(), "OK")) {
                        for (ReportsApiModel.DistributorStock.StockLookup.LookupData lookupData : locatorResponse.getData()) {
                            // Only lookup entries of type "TEAM" are used. All-teams users get
                            // every such team preselected, so proceed's team check passes without
                            // opening the picker.
                            if (TextUtils.equals(lookupData.getType(), "TEAM")) {
                                teamList.add(new SingleItem(lookupData.getValue(), lookupData.getName()));
                                if (AppSettings.isAllTeamsManager() || AppSettings.isAllTeamsUser()) {
                                    selectedTeams.add(new SingleItem(lookupData.getValue(), lookupData.getName()));
                                }
                            }
                        }
                        // With exactly one team, selectedTeams is rebuilt from teamList instead of
                        // appended to. This avoids a second copy of the team that the loop may
                        // already have added for all-teams users.
                        if (teamList.size() == 1) {
                            mEditTextTeams.setText(teamList.get(0).getTitle());
                            selectedTeams = new ArrayList<>();
                            selectedTeams.addAll(teamList);
                            mEditTextTeams.setFocusable(false);
                        }

                    } else {
                        Toast.makeText(TeamWiseSaleDetailFilter.this, TeamWiseSaleDetailFilter.this.getString(R.string.teams_available_shortlly), Toast.LENGTH_LONG).show();
                        mProgressBar.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String errorMessage) {
                mProgressBar.setVisibility(View.GONE);
                // Non-OK messages and parse failures are only toasted or logged here, while a
                // transport error goes to checkSessionMessage.
                NetworkAccess.checkSessionMessage(TeamWiseSaleDetailFilter.this, errorMessage);
            }
        }.execute(ServerUrls.baseUrl + "lookups/type/stock?employee=" + AppUtils.getLoginData().getEmployeeId(), "StockLookup");
    }

    private void loadHierarchy() {
        // The response is cached under "EmployeeHierarchyData". A parse failure shows a snackbar
        // with retry, and onError shows one only when checkSessionMessage returns true.
        new ApiRequest(getApplicationContext(), true, false) {
            @Override
            protected void onResponse(String result, boolean isFresh) {
                try {
                    AppUtils.log("Employee Hierarchy Data JSON: " + result);
                    JsonParser parser = new JsonParser();
                    EmployeeHierarchyApiModel.DownHierarchy model = parser.fromJson(result, EmployeeHierarchyApiModel.DownHierarchy.class);
                    if (TextUtils.equals(model.getResponse().getMessage(), "OK")) {
                        populateTree(model.getData(), true, false);
                    } else {
                        Toast.makeText(TeamWiseSaleDetailFilter.this.getApplicationContext(), TeamWiseSaleDetailFilter.this.getString(R.string.territories_hierarchy_not_available), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception exception) {
                    AppUtils.logException(exception);
                    Snackbar.make(mContentViewGroup, TeamWiseSaleDetailFilter.this.getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(TeamWiseSaleDetailFilter.this.getString(R.string.retry), this::retryHierarchy).show();
                }
            }

            @Override
            protected void onError(String errorMessage) {
                if (!NetworkAccess.checkSessionMessage(TeamWiseSaleDetailFilter.this.getApplicationContext(), errorMessage))
                    return;
                Snackbar.make(mContentViewGroup, TeamWiseSaleDetailFilter.this.getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(TeamWiseSaleDetailFilter.this.getString(R.string.retry), this::retryHierarchyAfterError).show();
            }

            // Both retry actions rerun the whole request, which calls populateTree again on
            // success.
            private void retryHierarchy(View v) {
                TeamWiseSaleDetailFilter.this.loadHierarchy();
            }

            private void retryHierarchyAfterError(View v) {
                TeamWiseSaleDetailFilter.this.loadHierarchy();
            }
        }.loadJsonObjectCached(ServerUrls.getBaseUrl(getApplicationContext()) + "team/le/territories/tree" + "?employee=" + AppUtils.getLoginData().getEmployeeId() + (teamId != null ? "&team=" + teamId : ""), false, "EmployeeHierarchyData");
    }

    /**
     * A fresh root is built on every call, while the TreeView is created once and later refreshed
     * with the new root. The selected flag only decides whether the tree is collapsed;
     * isCheckVacant is passed on to TreeBuilder.
     */
    private void populateTree(List<EmployeeHierarchyApiModel.DownHierarchy.HierarchyData> lstHierarchyData, boolean selected, boolean isCheckVacant) {
        try {
            rootNode = TreeNode.root();
            TreeBuilder.buildTree(rootNode, lstHierarchyData, 0, selectedTeams, isCheckVacant);
            if (treeView == null)
                treeView = new TreeView(rootNode, TeamWiseSaleDetailFilter.this, new NodeViewFactory()) {
                    @Override
                    protected void onNodeSelectionChanged(TreeNode node) {

                    }

                };
            treeView.refreshTreeView(rootNode);

            View tView = treeView.getView();
            tView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (selected)
                treeView.collapseAll();

            // Detaches the tree view from any previous parent before the next call reuses it.
            if (tView.getParent() != null)
                ((ViewGroup) tView.getParent()).removeView(tView);

        } catch (Exception exception) {
            AppUtils.logException(exception);
        }

        // If building threw before the TreeView existed, there is nothing to read, so the lists
        // stay unchanged.
        if (treeView == null)
            return;
        // Every node is selected on purpose, so every employee in the hierarchy becomes a selected
        // representative without any user action.
        treeView.selectAll();

        ArrayList<SingleItem> selectedList = new ArrayList<>();
        ArrayList<SingleItem> unselectedList = new ArrayList<>();
        ArrayList<SingleItem> allList = new ArrayList<>();
        List<TreeNode> selectedNodeList = treeView.getSelectedNodes();

        if (selectedNodeList.size() > maxSelection) {
            Toast.makeText(getApplicationContext(), getString(R.string.too_many_representative_selected), Toast.LENGTH_LONG).show();
            return;
        }

        // Nodes whose name starts with "VACANT" are skipped. An id already in selectedList is not
        // added again, so an employee reached by two paths, for example id 42 under two managers,
        // appears once. unselectedList gets only leaf nodes.
        for (TreeNode node : selectedNodeList) {
            EmployeeNode treeNode = (EmployeeNode) node.getValue();
            if (treeNode.getName().startsWith("VACANT")) continue;
            if (!containsValue(selectedList, treeNode.getId())) {
                SingleItem singleItem = new SingleItem(treeNode.getId(), treeNode.getName(), getString(R.string.design_id_vars, treeNode.getDesignation(), treeNode.getReferenceId()));
                singleItem.setReferenceId(treeNode.getReferenceId());
                selectedList.add(singleItem);
            }
            if (!node.hasChild() && !containsValue(unselectedList, treeNode.getId())) {
                SingleItem singleItem = new SingleItem(treeNode.getId(), treeNode.getName(), getString(R.string.design_id_vars, treeNode.getDesignation(), treeNode.getReferenceId()));
                singleItem.setReferenceId(treeNode.getReferenceId());
                unselectedList.add(singleItem);
            }
        }
        // Partially selected nodes go into allList with no duplicate or VACANT filter.
        for (TreeNode node : treeView.getPartiallySelectedNodes()) {
            EmployeeNode treeNode = (EmployeeNode) node.getValue();
            SingleItem singleItem = new SingleItem(treeNode.getId(), treeNode.getName(), getString(R.string.design_id_vars, treeNode.getDesignation(), treeNode.getReferenceId()));
            singleItem.setReferenceId(treeNode.getReferenceId());
            allList.add(singleItem);
        }

        // The results are appended, not assigned, so a level-1 user's own entry is kept and a
        // retried load appends its results a second time.
        selectedRepresentatives.addAll(selectedList);
        allRepresentatives.addAll(allList);
    }

    /**
     * Linear scan on the int value; called once per selected node in populateTree, so the work
     * grows with the square of the node count.
     */
    private static boolean containsValue(ArrayList<SingleItem> list, int value) {
        return Stream.of(list).anyMatch(item -> valueEquals(value, item));
    }

    private static boolean valueEquals(int value, SingleItem o) {
        return o.getValue() == value;
    }

    private void proceed() {

        // Checks run in order and the first failure returns. Picking a new year resets
        // selectedMonth to 0, so the month error shows until a month is picked again.
        if (selectedYear == 0 || selectedMonth == 0) {
            mTextViewErrorMonth.setVisibility(View.VISIBLE);
            return;
        } else
            mTextViewErrorMonth.setVisibility(View.GONE);

        if (!mRadioButtonMtd.isChecked() && !mRadioButtonYtd.isChecked()) {
            mTextViewError.setVisibility(View.VISIBLE);
            return;
        } else
            mTextViewError.setVisibility(View.GONE);

        // The units/value requirement applies only to the "sku" flag, although the card also shows
        // for "teamWise".
        if (TextUtils.equals(flag, "sku") && !mRadioButtonUnits.isChecked() && !mRadioButtonValue.isChecked()) {
            mTextViewErrorUnitsValue.setVisibility(View.VISIBLE);
            return;
        }
        mTextViewErrorUnitsValue.setVisibility(View.GONE);

        if (!mEditTextRepresentative.getHint().toString().equalsIgnoreCase(getApplicationContext().getString(R.string.all_representative)) && mEditTextRepresentative.getText().length() == 0) {
            mTextInputLayoutRepresentative.setError(getApplicationContext().getString(R.string.representative_required));
            return;
        } else {
            mTextInputLayoutRepresentative.setError(null);
        }

        if (selectedTeams.size() == 0) {
            mTextInputLayoutTeam.setError(getApplicationContext().getString(R.string.error_select_team));
            return;
        }
        // For "teamWise" the current user is added as a representative, taken from
        // AppSettings.getCurrentUser() rather than the login data used elsewhere. The
        // containsValue check keeps repeated taps on Proceed from adding the user twice.
        if (TextUtils.equals(flag, "teamWise")) {
            LoginResponse.DataBean LoginUser = AppSettings.getCurrentUser();
            SingleItem singleItem = new SingleItem(LoginUser.getEmployeeId(), LoginUser.getEmployeeName(), getString(R.string.design_id_vars, LoginUser.getDesignationLevel(), LoginUser.getReferenceId()));
            singleItem.setDescription2(LoginUser.getTerritoryCode());
            if (!containsValue(selectedRepresentatives, LoginUser.getEmployeeId()))
                selectedRepresentatives.add(singleItem);
        }

        // The representative lists travel through SelectionStore rather than the intent, so they
        // must be stored before the report activity starts.
        SelectionStore.INSTANCE.setSelection(new SelectionState(selectedRepresentatives, null, allRepresentatives));
        Intent intent = new Intent(TeamWiseSaleDetailFilter.this, TeamSaleDetail.class);
        intent.putExtra("Month", selectedMonth);
        intent.putExtra("Year", selectedYear);
        intent.putExtra("YearLabel", yearLabel);
        intent.putExtra("StartDate", startDate);
        intent.putExtra("EndDate", endDate);
        intent.putExtra("Flag", flag);
        intent.putExtra("saleType", getSaleType());
        // Criteria is "ytd" whenever MTD is unchecked, and CriteriaSale is "value" whenever Units
        // is unchecked.
        intent.putExtra("Criteria", mRadioButtonMtd.isChecked() ? "mtd" : "ytd");
        intent.putExtra("CriteriaSale", mRadioButtonUnits.isChecked() ? "unit" : "value");
        intent.putExtra("Teams", selectedTeams);
        startActivity(intent);
        // The representatives are logged only after the report screen has been started.
        logLongText("Representatives", new JsonParser().toJson(selectedRepresentatives));
    }

    // Logs the text in chunks of 5000 characters.
    void logLongText(String Tag, String longString) {
        // For a 12000-character string the loop logs [0,5000), [5000,10000) and then the tail
        // [10000,12000), because 10000 + 5000 is not below 12000.
        int chunkSize = 5000;
        for (int i = 0; i < longString.length(); i = i + chunkSize) {
            if (i + chunkSize < longString.length())
                android.util.Log.d(Tag, longString.substring(i, i + chunkSize));
            else
                android.util.Log.d(Tag, longString.substring(i, longString.length()));
        }
    }

    private void onProceedClicked(View v) {
        proceed();
    }

    private void onMonthClicked(View v) {
        showMonthPicker();
    }

    private void onYearClicked(View v) {
        showYearPicker();
    }

    private void showYearPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(TeamWiseSaleDetailFilter.this);
        listPickerDialog.setOnItemSelectedListener((dialog, singleItem) -> {
            // A new year discards the old months, the month text, selectedMonth and endDate, so a
            // month from another fiscal year cannot be submitted with this year.
            monthItems.clear();
            mEditTextYear.setText(singleItem.getTitle());
            mEditTextMonth.setText(null);
            selectedMonth = 0;
            endDate = "";
            selectedYear = singleItem.getValue();
            yearLabel = singleItem.getTitle();

            for (DataItem dataItems : fiscalYears.getData()) {
                // Fiscal years are matched by label. startDate is the first month's start date,
                // and each month item stores its month number as value, its calendar year as brand
                // and its end date as description for showMonthPicker.
                if (dataItems.getYearLabel().equals(singleItem.getTitle())) {
                    startDate = dataItems.getMonths().get(0).getStartDate();
                    for (MonthsItem monthItem : dataItems.getMonths()) {
                        SingleItem singleItems = new SingleItem();
                        singleItems.setValue(monthItem.getMonth());
                        singleItems.setTitle(monthItem.getMonthLabel());
                        singleItems.setBrand(monthItem.getYear());
                        singleItems.setDescription(monthItem.getEndDate());
                        monthItems.add(singleItems);
                    }

                }
            }
        });
        // Without fiscal-year data from preferences, a message is shown instead of the dialog.
        if (!yearItems.isEmpty())
            listPickerDialog.show(yearItems, getString(R.string.choose_year), false);
        else
            AppUtils.showMessage(TeamWiseSaleDetailFilter.this, "No data found for years");
    }

    private void showMonthPicker() {
        ListPickerDialog listPickerDialog = new ListPickerDialog(TeamWiseSaleDetailFilter.this);
        // Reads back the fields packed by showYearPicker: brand replaces selectedYear with the
        // month's calendar year, and description becomes endDate.
        listPickerDialog.setOnItemSelectedListener((dialog, singleItem) -> {
            mEditTextMonth.setText(singleItem.getTitle());
            selectedMonth = singleItem.getValue();
            selectedYear = singleItem.getBrand();
            endDate = singleItem.getDescription();
        });
        // Before any year is picked, monthItems is empty and the dialog is shown with an empty
        // list.
        listPickerDialog.show(monthItems, getString(R.string.choose_month), false);
    }
}
