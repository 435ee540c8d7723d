package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.WaitingApproval;
import com.belrarix.mrep.util.ViewUtils;

/**
 * Shows a pending approval passed in the "DATA" extra and asks for a mobile number. It then
 * forwards the employee, company and number to AreaConfirmation.
 */
public class ApprovalPopup extends BaseActivity {
    private EditText nameField;
    private EditText companyField;
    private EditText groupField;
    private EditText roleField;
    private EditText mobileField;
    private Button submitButton;
    private WaitingApproval approval;

    private void bindViews() {
        nameField = (EditText) findViewById(R.id.edit_text_name);
        companyField = (EditText) findViewById(R.id.edit_text_company);
        groupField = (EditText) findViewById(R.id.edit_text_group);
        roleField = (EditText) findViewById(R.id.edit_text_role);
        mobileField = (EditText) findViewById(R.id.edit_text_mobile);
        submitButton = (Button) findViewById(R.id.button_submit);

        ViewUtils.styleEditText(nameField);
        ViewUtils.styleEditText(companyField);
        ViewUtils.styleEditText(groupField);
        ViewUtils.styleEditText(roleField);
        ViewUtils.styleEditText(mobileField);
        ViewUtils.styleButton(submitButton);

        TextInputLayout mobileInputLayout = (TextInputLayout) findViewById(R.id.text_input_layout_mobile);

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number must be exactly 13 characters long. Any other length shows the error
                // and nothing is sent.
                if (mobileField.getText().length() != 13) {
                    mobileInputLayout.setError(getString(R.string.mobile_number_required));
                } else {
                    mobileInputLayout.setError(null);

                    Intent data = new Intent(ApprovalPopup.this, AreaConfirmation.class);
                    // These extra keys must match the ones AreaConfirmation reads in onCreate.
                    data.putExtra("EmployeeId", approval.getEmployeeId());
                    data.putExtra("CompanyId", Integer.parseInt(approval.getCompanyId()));
                    data.putExtra("MobileNumber", mobileField.getText().toString());

                    startActivity(data);
                }
            }
        });
    }

    private void populateFields() {
        nameField.setText(approval.getFullName());
        companyField.setText(approval.getCompanyName());
        // Only the first group is shown, so getGroups() must hold at least one entry.
        groupField.setText(approval.getGroups().get(0).getGroupName());
        roleField.setText(approval.getRoleName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval_popup);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setupToolbar(toolbar, true);

        // Must be read before populateFields, which uses it directly.
        approval = getIntent().getParcelableExtra("DATA");

        bindViews();
        populateFields();
    }
}
