/*
 * Shows a label and a styled field for the complaint detail; submit only finishes the activity,
 * and the text typed into complaintDetail is not read here.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.ViewUtils;

public class GeneralComplaints extends BaseActivity {

    EditText complaintDetail;


    private void initViews() {


        complaintDetail  = findViewById(R.id.edit_text_complaint_detail);
        ViewUtils.styleLabel(findViewById(R.id.tv_complaint_onfo));
        ViewUtils.styleEditText(complaintDetail);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_general_complaint);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setupToolbar(toolbar,true);
        // Shows the up arrow in the action bar that setupToolbar installed.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initViews();
    }


    public void submit(View view) {
        finish();
    }
}
