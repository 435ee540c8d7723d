/*
 * Collects a name, CNIC, mobile number and email for the company, group and role passed in the
 * intent, and posts them as an approval request. The intent's display names are shown as bold HTML
 * above the form. The save button has two states. Before a reply, it validates and submits through
 * ApprovalTask. After ApprovalTask relabels it "OK", it posts a notification of the reply and
 * returns to Login.
 */
package com.belrarix.mrep.screens;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.RequestApprovalData;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import network.ServerUrls;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;


public class RequestApproval extends BaseActivity {

    private int roleId;
    private int groupId;
    /**
     * Kept as a String, unlike RequestAccess's int, and passed unchanged into the request body.
     */
    private String companyId;
    private TextInputLayout nameLayout;
    private EditText nameInput;
    private TextInputLayout cnicLayout;
    private EditText cnicInput;
    private TextInputLayout mobileLayout;
    EditText mobileInput;
    EditText emailInput;
    /**
     * responseView and saveButton are package-private so ApprovalTask can show the reply here and
     * relabel the button.
     */
    TextView responseView;
    Button saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_request_approval);

        setupToolbar(findViewById(R.id.toolbar), true);

        readIntentExtras();

        initViews();
    }

    private void readIntentExtras() {
        companyId = getIntent().getStringExtra("CompanyId");
        // Missing group and role extras default to -1. A role of -1 makes submitApproval return
        // without any message.
        groupId = getIntent().getIntExtra("GroupId", -1);
        roleId = getIntent().getIntExtra("RoleId", -1);
    }

    private void initViews() {

        nameLayout = findViewById(R.id.text_input_layout_name);
        cnicLayout = findViewById(R.id.text_input_layout_cnic);
        mobileLayout = findViewById(R.id.text_input_layout_mobile);

        nameInput = findViewById(R.id.edit_text_name);
        cnicInput = findViewById(R.id.edit_text_cnic);
        emailInput = findViewById(R.id.edit_text_email);
        mobileInput = findViewById(R.id.edit_text_mobile);

        ViewUtils.styleEditText(nameInput);
        ViewUtils.styleEditText(cnicInput);
        ViewUtils.styleEditText(emailInput);
        ViewUtils.styleEditText(mobileInput);

        String company = getIntent().getStringExtra("company");
        String group = getIntent().getStringExtra("group");
        String role = getIntent().getStringExtra("role");

        TextView selectionView = findViewById(R.id.text_view_selection);
        ViewUtils.styleLabel(selectionView);
        // Dots are stripped from the company name before it is shown; for example, "A.B." is
        // displayed as "AB".
        selectionView.setText(Html.fromHtml(getString(R.string.selected_company_is) + " <b>" + company.replace(".","") + "</b>, " + getString(R.string.group_is) + " <b>" + group + "</b>, " + getString(R.string.and_role) + " <b>" + role + "</b>"));

        responseView = findViewById(R.id.text_view_response);

        ViewUtils.styleLabel(responseView);

        AppUtils.applyTextStyle(this,selectionView);

        saveButton = findViewById(R.id.button_save);

        ViewUtils.styleButton(saveButton);

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matches the literal "OK" that ApprovalTask sets after a parsed reply, not a
                // string resource.
                if (TextUtils.equals(saveButton.getText().toString(), "OK"))
                {
                    showNotification(responseView.getText().toString());
                    finish();
                    Intent toLogin = new Intent(getApplicationContext(), Login.class);
                    toLogin.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(toLogin);

                } else
                {
                    submitApproval();
                }
            }
        });
    }

    private void submitApproval() {

        // No field error is set here, so a screen opened without a RoleId extra never submits.
        if (roleId == -1) {
            return;
        }

        // Names of fewer than 5 characters are rejected, so a 4-letter name fails while a 5-letter
        // one passes.
        if (nameInput.getText().length() < 5) {
            nameLayout.setError(getString(R.string.full_name_required));
            return;
        }
        nameLayout.setError(null);

        // The length must be exactly 13 characters, so 12 or 14 both show the CNIC error. Only the
        // length is checked, not the characters.
        if (cnicInput.getText().length() != 13) {
            cnicLayout.setError(getString(R.string.cnic_required));
            return;
        }
        cnicLayout.setError(null);

        // The mobile number also needs exactly 13 characters. Email has no check and is sent as
        // typed, even when empty.
        if (mobileInput.getText().length() != 13) {
            mobileLayout.setError(getString(R.string.mobile_number_required));
            return;
        }
        mobileLayout.setError(null);

        RequestApprovalData input = new RequestApprovalData();
        input.setCompanyId(companyId);
        // The request takes a list of groups, but this screen always sends one: the GroupId extra,
        // which may be -1.
        List<Integer> group = new ArrayList<>();
        group.add(groupId);
        input.setGroups(group);
        input.setRoleId(roleId);
        input.setFullName(nameInput.getText().toString());
        input.setCnic(cnicInput.getText().toString());
        input.setMobileNumber(mobileInput.getText().toString());
        input.setEmailAddress(emailInput.getText().toString());
        input.setDeviceId(AppUtils.getDeviceId(this));
        // Posts to the base URL plus "save/spoapproval". The reply is handled in
        // ApprovalTask.onResponse.
        new ApprovalTask(this, this, false, getResources().getString(R.string.app_name),getString(R.string.saving_info)).post(ServerUrls.getBaseUrl(this) + "save/spoapproval",new JsonParser().toJson(input, RequestApprovalData.class),"RequestApprovalSubmit");
    }

    /**
     * Builds the same notification as RequestAccess.showNotification with the same id 100, so
     * either screen's notification replaces the other's.
     */
    private void showNotification (String responseMsg){

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this)
                        .setSmallIcon(R.mipmap.ic_launcher)
                        .setContentTitle(getResources().getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle()
                                .bigText(responseMsg));

        Notification notification = mBuilder.build();
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        NotificationManager mNotifyMgr =
                (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mNotifyMgr.notify(100, notification);
    }
}
