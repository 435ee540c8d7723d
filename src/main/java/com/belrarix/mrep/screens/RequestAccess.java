/*
 * Collects an employee's ID, designation, team and region for a company and sends an access
 * request. On creation the screen loads three lookup lists one after another: designations, then
 * teams, then regions. Each response starts the next request, and the progress overlay stays up
 * until the last list arrives. Tapping a field opens a picker over its list and stores the chosen
 * item. Submitting validates the fields in order and posts them through RequestAccessTask, whose
 * reply turns the submit button into an OK button that shows a notification and returns to Login.
 */
package com.belrarix.mrep.screens;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import dialogs.ListPickerDialog;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.reflect.TypeToken;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.Lookup;
import com.belrarix.mrep.model.SingleItem;
import com.belrarix.mrep.serialize.RequestAccessData;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import json.JsonParser;

public class RequestAccess extends BaseActivity {

    private TextInputLayout employeeIdLayout;
    private EditText employeeIdInput;

    private TextInputLayout designationLayout;
    private EditText designationInput;
    /**
     * Filled by loadDesignations. It stays null until that response arrives, and until then
     * tapping the field does nothing.
     */
    private List<SingleItem> designations;
    /**
     * Set only by the picker. A null value blocks submission with a field error.
     */
    private SingleItem selectedDesignation;

    private TextInputLayout teamLayout;
    private EditText teamInput;
    private List<SingleItem> teams;
    private SingleItem selectedTeam;

    private TextInputLayout regionLayout;
    private EditText regionInput;
    private List<SingleItem> regions;
    private SingleItem selectedRegion;

    private View progressLayout;

    /**
     * Read from the "CompanyId" extra, with -1 when it is absent. It is used in every lookup URL
     * and in the request body.
     */
    private int companyId;
    private String companyName;
    /**
     * Package-private, together with responseView, so RequestAccessTask can set the reply text and
     * relabel this button.
     */
    Button submitButton;
    TextView responseView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_access);

        setupToolbar(findViewById(R.id.toolbar), true);

        companyId = getIntent().getIntExtra("CompanyId", -1);
        companyName = getIntent().getStringExtra("CompanyName");
        initViews();
        // Starts the lookup chain. Teams and regions are fetched from inside the earlier
        // responses, so only this call is needed here.
        loadDesignations();
    }

    private void initViews() {
        progressLayout = findViewById(R.id.layout_progress);
        // Hidden until loadDesignations shows it. loadRegions hides it again when the chain
        // completes.
        progressLayout.setVisibility(View.GONE);

        employeeIdLayout = findViewById(R.id.text_input_layout_employee_id);
        designationLayout = findViewById(R.id.text_input_layout_designation);
        teamLayout = findViewById(R.id.text_input_layout_team);
        regionLayout = findViewById(R.id.text_input_layout_c_region);

        employeeIdInput = findViewById(R.id.edit_text_employee_id);
        designationInput = findViewById(R.id.edit_text_designation);
        teamInput = findViewById(R.id.edit_text_team);
        regionInput = findViewById(R.id.edit_text_c_region);
        submitButton = findViewById(R.id.button_request_access);
        responseView = findViewById(R.id.text_view_response);

        AppUtils.setButtonColor(submitButton, Color.WHITE);

        ViewUtils.styleEditText(employeeIdInput);
        ViewUtils.styleEditText(designationInput);
        ViewUtils.styleEditText(teamInput);
        ViewUtils.styleEditText(regionInput);

        ViewUtils.styleButton(submitButton);

        ViewUtils.styleLabel(responseView);

        designationInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                // The picker opens only once the list is loaded and non-empty. Otherwise the tap
                // is ignored, which covers the time while the chain is still running.
                if (designations != null && designations.size() != 0) {
                    ListPickerDialog groupDialog = new ListPickerDialog(RequestAccess.this);
                    groupDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(DialogInterface dialog, SingleItem item) {
                            selectedDesignation = item;
                            designationInput.setText(item.getTitle());
                        }
                    });
                    groupDialog.show(designations, getString(R.string.choose_designation_upper), false);
                }
            }
        });

        teamInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (teams != null && teams.size() != 0) {
                    ListPickerDialog teamDialog = new ListPickerDialog(RequestAccess.this);
                    teamDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(DialogInterface dialog, SingleItem item) {
                            selectedTeam = item;
                            teamInput.setText(item.getTitle());
                        }
                    });
                    teamDialog.show(teams, getString(R.string.choose_team), false);
                }
            }
        });

        regionInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                if (regions != null && regions.size() != 0) {
                    ListPickerDialog regionDialog = new ListPickerDialog(RequestAccess.this);
                    regionDialog.setOnItemSelectedListener(new ListPickerDialog.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(DialogInterface dialog, SingleItem item) {
                            selectedRegion = item;
                            regionInput.setText(item.getTitle());
                            // Picking a region enables the submit button. The other pickers do not
                            // touch it.
                            submitButton.setEnabled(true);
                        }
                    });
                    regionDialog.show(regions, getString(R.string.choose_region), false);
                }
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();

                // RequestAccessTask sets the button text to R.string.Ok after a reply, so the same
                // button either finishes the flow or submits the form.
                if (submitButton.getText().equals(getResources().getString(R.string.Ok)))
                {
                    // The reply text already shown in responseView becomes the notification body
                    // before the screen closes.
                    showNotification(responseView.getText().toString());
                    finish();
                    Intent toLogin = new Intent(getApplicationContext(), Login.class);
                    // CLEAR_TOP with SINGLE_TOP reuses a Login activity already in the back stack
                    // and removes the screens above it, rather than stacking a new one.
                    toLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(toLogin);

                } else {

                    // Checks run in form order and stop at the first failure, so only one error
                    // shows at a time. Each passing check clears that field's earlier error.
                    if (employeeIdInput.getText().length() == 0) {
                        employeeIdLayout.setError(getString(R.string.employee_id_required));
                        return;
                    }
                    employeeIdLayout.setError(null);

                    if (selectedDesignation == null) {
                        designationLayout.setError(getString(R.string.design_required));
                        return;
                    }
                    designationLayout.setError(null);

                    if (selectedTeam == null) {
                        teamLayout.setError(getString(R.string.team_selection_required));
                        return;
                    }
                    teamLayout.setError(null);

                    if (selectedRegion == null) {
                        regionLayout.setError(getString(R.string.company_region_required));
                        return;
                    }
                    regionLayout.setError(null);

                    // Builds the request body from the picked items' values, device data from
                    // AppUtils and the typed employee ID.
                    RequestAccessData input = new RequestAccessData();
                    input.setCompanyId(companyId);
                    input.setCompanyRegionId(selectedRegion.getValue());
                    input.setDesignationId(selectedDesignation.getValue());
                    input.setDeviceDetail(AppUtils.getDeviceDetail());
                    input.setDeviceId(AppUtils.getDeviceId(RequestAccess.this));
                    input.setEmployeeId(Integer.parseInt(employeeIdInput.getText().toString()));
                    // A fresh 16-character random string from AppUtils fills the password field of
                    // each request.
                    input.setPassword(AppUtils.randomString(16));
                    input.setTeamId(selectedTeam.getValue());

                    submitRequest(input);
                }
            }
        });
    }

    /**
     * First link of the lookup chain. It shows the progress overlay, then on success replaces
     * designations with the parsed list and calls loadTeams.
     */
    private void loadDesignations() {
        progressLayout.setVisibility(View.VISIBLE);
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                Type masterType = new TypeToken<List<Lookup>>() {
                }.getType();
                // Each Lookup becomes a SingleItem that holds its value as an Integer id and its
                // name as the title. The pickers display the title, and submission sends the id.
                List<Lookup> lookups = new JsonParser().fromJson(response, masterType);
                designations = new ArrayList<>();
                for (Lookup lookup : lookups) {
                    designations.add(new SingleItem(Integer.valueOf(lookup.getValue()), lookup.getName()));
                }
                loadTeams();
            }

            @Override
            protected void onError(String message) {
                // When checkSessionMessage returns false, the handler stops. Otherwise it hides
                // the progress overlay and closes the screen, since the form cannot be completed
                // without this list.
                if (!NetworkAccess.checkSessionMessage(RequestAccess.this, message)) {
                    return;
                }
                progressLayout.setVisibility(View.GONE);
                finish();
            }
        }.loadJsonArray(ServerUrls.getBaseUrl(this) + "lookups/designations?company=" + companyId, "Designations");
    }

    /**
     * Posts the reply text as an expandable notification with sound and vibration. The fixed id
     * 100, which RequestApproval also uses, makes a later notification replace an earlier one.
     */
    private void showNotification(String responseMsg) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(responseMsg));

        Notification notification = mBuilder.build();
        // The defaults are OR-ed into the built notification, so sound and vibration are added
        // without clearing other default flags.
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(100, notification);
    }

    private void submitRequest(RequestAccessData input) {
        // Serializes the body to JSON and posts it to the base URL plus "authentications/access".
        // The R.string.uploading text is passed as the task's dialog message.
        new RequestAccessTask(this, this, ServerUrls.getBaseUrl(this) + "authentications/access", new JsonParser().toJson(input, RequestAccessData.class), getString(R.string.uploading)).execute();
    }

    /**
     * Last link of the chain, started by loadTeams. It fills regions and hides the progress
     * overlay once the whole chain has succeeded.
     */
    private void loadRegions() {
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                Type masterType = new TypeToken<List<Lookup>>() {
                }.getType();
                List<Lookup> lookups = new JsonParser().fromJson(response, masterType);
                regions = new ArrayList<>();
                for (Lookup lookup : lookups) {
                    regions.add(new SingleItem(Integer.valueOf(lookup.getValue()), lookup.getName()));
                }
                progressLayout.setVisibility(View.GONE);
            }

            @Override
            protected void onError(String message) {
                if (!NetworkAccess.checkSessionMessage(RequestAccess.this, message)) {
                    return;
                }
                progressLayout.setVisibility(View.GONE);
                finish();
            }
        }.loadJsonArray(ServerUrls.getBaseUrl(this) + "lookups/regions?company=" + companyId, "Regions");
    }

    /**
     * Middle link, started by loadDesignations. It fills teams and then calls loadRegions, so a
     * failure here stops the chain before regions load.
     */
    private void loadTeams() {
        new ApiRequest(this, true, false) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                Type masterType = new TypeToken<List<Lookup>>() {
                }.getType();
                List<Lookup> lookups = new JsonParser().fromJson(response, masterType);
                teams = new ArrayList<>();
                for (Lookup lookup : lookups) {
                    teams.add(new SingleItem(Integer.valueOf(lookup.getValue()), lookup.getName()));
                }
                loadRegions();
            }

            @Override
            protected void onError(String message) {
                if (!NetworkAccess.checkSessionMessage(RequestAccess.this, message)) {
                    return;
                }
                progressLayout.setVisibility(View.GONE);
                finish();
            }
        }.loadJsonArray(ServerUrls.getBaseUrl(this) + "lookups/teams?company=" + companyId, "Teams");
    }
}
