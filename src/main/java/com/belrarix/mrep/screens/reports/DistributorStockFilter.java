/*
 * Collects the distributors, teams and date for the distributor stock report and launches
 * DistributorStock with them. setupListeners wires the pickers and button, prefills the date from
 * AppPrefs and fetches the lookups, which loadLookups splits by type into the distributors and
 * teams lists. The picker dialogs write their choices into selectedDistributors and selectedTeams,
 * and a list with exactly one entry is preselected without a dialog. validateAndProceed checks the
 * selections and date in order and passes them as intent extras under the keys DistributorStock
 * reads.
 */
package com.belrarix.mrep.screens.reports;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel.DistributorStock.StockLookup;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;

import prefs.AppPrefs;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;
import org.joda.time.DateTime;

public class DistributorStockFilter extends BaseActivity {

    /**
     * Filled by loadLookups; the constructor starts both lists empty so the size checks in the
     * pickers work before the lookup reply arrives.
     */
    private List<SingleItem> distributors;
    private List<SingleItem> teams;
    /**
     * Both selection lists are replaced as a whole by each picker callback or single-option
     * preselection, never appended to.
     */
    private ArrayList<SingleItem> selectedTeams;
    private ArrayList<SingleItem> selectedDistributors;

    @BindView(R.id.edit_text_representative)
    EditText mEditTextTeams;
    @BindView(R.id.edit_text_distributor)
    EditText mEditTextDistributor;
    @BindView(R.id.text_input_layout_distributor)
    TextInputLayout mTextInputLayoutDistributor;
    @BindView(R.id.text_input_layout_team)
    TextInputLayout mTextInputLayoutTeam;
    @BindView(R.id.edit_text_date)
    EditText editTextDate;
    @BindView(R.id.text_input_layout_date)
    TextInputLayout mTextInputLayoutDate;
    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.button_proceed)
    Button mButtonProceed;

    public DistributorStockFilter(){
        distributors=new ArrayList<>();
        teams=new ArrayList<>();
        selectedTeams=new ArrayList<>();
        selectedDistributors=new ArrayList<>();
    }

    @OnClick(R.id.edit_text_date)
    public void onViewClicked() {
        ListPickerDialog.showDatePicker(editTextDate);
    }


    private void setupListeners() {

        // Runs after ButterKnife.bind because it touches bound views; loadLookups is called here,
        // so the lookup request starts as the screen is created.
        AppUtils.setButtonColor(mButtonProceed, getResources().getColor(R.color.colorPrimaryDark));
        mEditTextDistributor.setOnClickListener(this::showDistributorDialog);
        mEditTextTeams.setOnClickListener(this::showTeamDialog);
        // The prefilled text is in display format, which validateAndProceed converts back with
        // toIsoDateFromDisplay.
        editTextDate.setText(DateUtils.formatDisplayDate(AppPrefs.getCurrentTime()));
        loadLookups();
        mButtonProceed.setOnClickListener(this::onProceedClicked);

    }

    private void onDistributorsSelected(DialogInterface dialogInterface, List<SingleItem> selectedItems) {
        List<String> distributors = new ArrayList<>();
        for (SingleItem item : selectedItems) {
            distributors.add(item.getTitle());
        }

        mEditTextDistributor.setText(TextUtils.join(", ", distributors));
        // A copy of the chosen items is kept; these, not the text field, are what
        // validateAndProceed checks and sends.
        selectedDistributors = new ArrayList<>(selectedItems);
    }

    private void showDistributorDialog(View view) {
        // Fewer than two entries opens no dialog: zero means lookups have not arrived or returned
        // none, and one is already preselected by loadLookups.
        if (distributors == null || distributors.size() < 2) return;

        // The text is cleared before the dialog opens, but selectedDistributors keeps its old
        // value until a new selection arrives.
        mEditTextDistributor.setText("");
        ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemsSelectedListener(this::onDistributorsSelected);
        pickerDialog.showMulti(distributors, getString(R.string.choose_distributor));
    }

    private void onTeamsSelected(DialogInterface dialogInterface, List<SingleItem> selectedItems) {
        List<String> teams = new ArrayList<>();
        for (SingleItem item : selectedItems) {
            teams.add(item.getTitle());
        }

        mEditTextTeams.setText(TextUtils.join(", ", teams));
        selectedTeams = new ArrayList<>(selectedItems);
    }

    private void showTeamDialog(View view) {
        // Same rule as the distributor picker: fewer than two teams opens no dialog.
        if (teams == null || teams.size() < 2) return;

        mEditTextTeams.setText("");
        ListPickerDialog pickerDialog = new ListPickerDialog(this);
        pickerDialog.setOnItemsSelectedListener(this::onTeamsSelected);
        pickerDialog.showMulti(teams, getString(R.string.choose_teams));
    }

    private void loadLookups() {
        mProgressBar.setVisibility(View.VISIBLE);
        new ApiRequest(this, true, false) {


            @Override
            protected void onResponse(String responseData, boolean isFresh) {

                try {
                    StockLookup response = new Gson().fromJson(responseData, StockLookup.class);

                    // A non-OK reply shows the server message and stops loading, leaving both
                    // lists empty so neither picker will open.
                    if (!TextUtils.equals(response.getResponse().getMessage(), "OK")) {
                        Toast.makeText(DistributorStockFilter.this, response.getResponse().getMessage(), Toast.LENGTH_LONG).show();
                        mProgressBar.setVisibility(View.GONE);
                        return;
                    }

                    // Each entry becomes a SingleItem from its value and name; types other than
                    // TEAM and DISTRIBUTOR are dropped.
                    for (StockLookup.LookupData lookupData : response.getData()) {
                        if (TextUtils.equals(lookupData.getType(), "TEAM")) {
                            teams.add(new SingleItem(lookupData.getValue(), lookupData.getName()));
                        } else if (TextUtils.equals(lookupData.getType(), "DISTRIBUTOR")) {
                            distributors.add(new SingleItem(lookupData.getValue(), lookupData.getName()));
                        }
                    }

                    // a single option is preselected and locked
                    if (teams.size() == 1) {
                        mEditTextTeams.setText(teams.get(0).getTitle());
                        selectedTeams = new ArrayList<>(teams);
                        // Removing focus blocks the keyboard, and although clicks still reach
                        // showTeamDialog, it returns early for a one-item list.
                        mEditTextTeams.setFocusable(false);
                    }

                    if (distributors.size() == 1) {
                        mEditTextDistributor.setText(distributors.get(0).getTitle());
                        selectedDistributors = new ArrayList<>();
                        selectedDistributors.add(distributors.get(0));
                        mEditTextDistributor.setFocusable(false);

                    }
                } catch (Exception e) {
                    // Parse or view errors are only logged; the progress bar is still hidden
                    // below.
                    AppUtils.logException(e);
                }

                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String errorMsg) {
                mProgressBar.setVisibility(View.GONE);
                // The progress bar is hidden before the session check, so it is not left visible
                // after an error.
                NetworkAccess.checkSessionMessage(DistributorStockFilter.this, errorMsg);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "lookups/type/stock?employee=" + AppUtils.getLoginData().getEmployeeId(), "StockLookup");
    }

    /**
     * Checks run in the order distributor, team, date and stop at the first failure; each check
     * that passes clears its own field's error.
     */
    private void validateAndProceed() {
        if (selectedDistributors == null || selectedDistributors.size() == 0) {
            mTextInputLayoutDistributor.setError(getString(R.string.distributor_select_required));
            return;
        }

        mTextInputLayoutDistributor.setError(null);

        // A first team with an empty reference id counts as no selection.
        if (selectedTeams == null || selectedTeams.size() == 0 || TextUtils.isEmpty(selectedTeams.get(0).getReferenceId())) {
            mTextInputLayoutTeam.setError(getString(R.string.team_selection_required));
            return;
        }

        mTextInputLayoutTeam.setError(null);

        if (editTextDate.getText().length() == 0) {
            mTextInputLayoutDate.setError(getString(R.string.error_msg_date));
            return;
        }

        mTextInputLayoutDate.setError(null);

        // Extra keys must match what DistributorStock reads, namely Distributor, Teams and mDate;
        // the lists travel as parcelable ArrayLists and the date is converted by
        // toIsoDateFromDisplay.
        Intent intent = new Intent(this, DistributorStock.class);
        intent.putExtra("Distributor", selectedDistributors);
        intent.putExtra("Teams", selectedTeams);
        intent.putExtra("mDate", DateUtils.toIsoDateFromDisplay(editTextDate.getText().toString()));
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_distributor_stock_filter);
        // Binding must follow setContentView and precede setupListeners, which uses the bound
        // views.
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        setupListeners();
    }

    private void onProceedClicked(View view) {
        validateAndProceed();
    }
}
