/*
 * Displays a doctor's profile taken from the "Doctor" intent extra. Name, qualification and
 * specialty are always shown, the PMDC number, mobile number and gender only when present, plus
 * one tappable row per location. onCreate binds the annotated fields with ButterKnife before
 * populateViews runs, because populateViews writes straight into them. Tapping a location row
 * opens DoctorLocationDetail with that location.
 */
package com.belrarix.mrep.screens;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public class DoctorProfile extends BaseActivity {

    @BindView(R.id.text_view_doctor_name)
    TextView mTextViewDoctorName;
    @BindView(R.id.text_view_doctor_qualification)
    TextView mTextViewDoctorQualification;
    @BindView(R.id.text_view_doctor_speciality)
    TextView mTextViewDoctorSpeciality;
    @BindView(R.id.text_input_layout_pmdc)
    TextInputLayout mTextInputLayoutPmdc;
    @BindView(R.id.edit_text_pmdc)
    EditText mEditTextPmdc;
    @BindView(R.id.text_input_layout_mobile_no)
    TextInputLayout mTextInputLayoutMobileNo;
    @BindView(R.id.edit_text_mobile_no)
    EditText mEditTextMobileNo;
    @BindView(R.id.text_input_layout_gender)
    TextInputLayout mTextInputLayoutGender;
    @BindView(R.id.edit_text_gender)
    EditText mEditTextGender;
    @BindView(R.id.linear_layout_location)
    LinearLayout mLinearLayoutLocation;
    /**
     * Read once in onCreate; populateViews dereferences it without a null check.
     */
    DoctorModel doctor;

    public void populateViews() {
        mTextViewDoctorName.setText(doctor.getDoctorName());
        mTextViewDoctorQualification.setText(doctor.getQualification());
        mTextViewDoctorSpeciality.setText(doctor.getSpecialty());
        // The three optional fields start hidden, and each is shown only when its value is
        // non-empty. TextUtils.isEmpty is true for both null and "", so a doctor with no mobile
        // number keeps that row hidden.
        mTextInputLayoutGender.setVisibility(View.GONE);
        mTextInputLayoutMobileNo.setVisibility(View.GONE);
        mTextInputLayoutPmdc.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(doctor.getPmdcNumber()) && !TextUtils.equals(doctor.getPmdcNumber(), null)) {
            mTextInputLayoutPmdc.setVisibility(View.VISIBLE);
            mEditTextPmdc.setText(doctor.getPmdcNumber());
        }
        if (!TextUtils.isEmpty(doctor.getMobileNumber()) && !TextUtils.equals(doctor.getMobileNumber(), null)) {
            mTextInputLayoutMobileNo.setVisibility(View.VISIBLE);
            mEditTextMobileNo.setText(doctor.getMobileNumber());
        }
        if (!TextUtils.isEmpty(doctor.getGender()) && !TextUtils.equals(doctor.getGender(), null)) {
            mTextInputLayoutGender.setVisibility(View.VISIBLE);
            mEditTextGender.setText(doctor.getGender());
        }
        // A null list adds no rows. Otherwise each location gets its own inflated row, appended in
        // list order, and the lambda captures that location so each row opens its own detail.
        List<DoctorModel.LocationsBean> locations = doctor.getLocations();
        if (locations != null) {
            for (DoctorModel.LocationsBean location : locations) {
                View view = getLayoutInflater().inflate(R.layout.layout_doctor_location, null);
                TextView text = (TextView) view.findViewById(R.id.text_view_location);
                TextView address = (TextView) view.findViewById(R.id.text_view_address);
                text.setText(location.getLocationName());
                address.setText(location.getLocationAddress());
                ViewUtils.styleLabel(address);
                ViewUtils.applyPrimaryStyle(text);
                view.setOnClickListener(v -> openLocationDetail(location, v));
                mLinearLayoutLocation.addView(view);
            }
        }
        // Styling runs after the values are set and covers the name, the labels and the three edit
        // texts, even those whose layouts stay hidden.
        applyFontStyles();
    }

    public void applyFontStyles() {
        ViewUtils.applyPrimaryStyle(mTextViewDoctorName);
        ViewUtils.styleLabel(mTextViewDoctorQualification);
        ViewUtils.styleLabel(mTextViewDoctorSpeciality);
        ViewUtils.styleEditText(mEditTextGender);
        ViewUtils.styleEditText(mEditTextMobileNo);
        ViewUtils.styleEditText(mEditTextPmdc);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_profile);
        ButterKnife.bind(this);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        doctor = getIntent().getParcelableExtra("Doctor");
        populateViews();
    }

    /**
     * The location travels under the "location" key; the clicked row view is not used.
     */
    private void openLocationDetail(DoctorModel.LocationsBean location, View text) {
        startActivity(new Intent(this, DoctorLocationDetail.class).putExtra("location", location));
    }
}
