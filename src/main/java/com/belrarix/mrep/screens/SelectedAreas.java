package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.InternalResponse;
import com.belrarix.mrep.deserialize.Response;
import com.belrarix.mrep.model.AreaPercentage;
import com.belrarix.mrep.serialize.AssignedAreas;
import com.belrarix.mrep.serialize.CommitApproval;
import com.belrarix.mrep.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import json.JsonParser;
import network.ApiRequestTask;
import network.ServerUrls;

/**
 * Last step of an approval: shows the regions AreaConfirmation passed with their shares and, on
 * confirm, sends them with the employee, company and mobile number as one CommitApproval.
 */
public class SelectedAreas extends BaseActivity {
    private int employeeId;
    private int companyId;
    private String mobileNumber;
    private ArrayList<AreaPercentage> selectedAreas;

    private void showAreas() {
        LinearLayout container = findViewById(R.id.linear_layout_areas);
        for (AreaPercentage area : selectedAreas) {
            TextView row = new TextView(this);
            row.setText(area.getAreaName() + " - " + area.getPercentage() + "%");
            row.setPadding(0, 16, 0, 16);
            container.addView(row);
        }
    }

    /**
     * Nothing is sent without a region; the area id of each region is its brick id.
     */
    private void commitApproval() {
        if (selectedAreas.isEmpty()) {
            Toast.makeText(this, getString(R.string.area_is_not_selected), Toast.LENGTH_LONG).show();
            return;
        }
        List<AssignedAreas> assigned = new ArrayList<>();
        for (AreaPercentage area : selectedAreas) {
            assigned.add(new AssignedAreas(Integer.parseInt(area.getAreaId()), area.getPercentage()));
        }
        CommitApproval approval = new CommitApproval(companyId, employeeId, mobileNumber, assigned);
        String json = new JsonParser().toJson(approval, CommitApproval.class);

        new ApiRequestTask(this, ServerUrls.getBaseUrl(this) + "save/commitapproval", json, getString(R.string.saving_info)) {
            @Override
            protected void onResponse(InternalResponse result) {
                try {
                    Response response = new JsonParser().fromJson(result.getResponse(), Response.class);
                    Toast.makeText(SelectedAreas.this, response.getMessage(), Toast.LENGTH_LONG).show();
                    if (TextUtils.equals(response.getMessage(), "OK")) {
                        finish();
                    }
                } catch (Exception ex) {
                    AppUtils.logException(ex);
                    Toast.makeText(SelectedAreas.this, "The approval could not be confirmed as saved. Please try again.", Toast.LENGTH_LONG).show();
                }
            }
        }.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_areas);
        setupToolbar(findViewById(R.id.toolbar), true);

        employeeId = getIntent().getIntExtra("EmployeeId", -1);
        companyId = getIntent().getIntExtra("CompanyId", -1);
        mobileNumber = getIntent().getStringExtra("MobileNumber");
        selectedAreas = getIntent().getParcelableArrayListExtra("SelectedAreas");
        if (selectedAreas == null) {
            selectedAreas = new ArrayList<>();
        }

        showAreas();
        Button confirm = findViewById(R.id.button_confirm);
        confirm.setOnClickListener(v -> commitApproval());
    }
}
