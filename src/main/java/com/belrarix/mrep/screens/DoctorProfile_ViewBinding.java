/*
 * Looks up a DoctorProfile screen's views by resource id, stores each in its field on the target,
 * and clears those fields again on unbind. Each lookup goes through ButterKnife's Utils, which
 * throws if the id is missing from the source view or the view has another type, so a layout
 * mismatch fails when the screen is bound rather than later. The binding holds the target only
 * between construction and the single allowed unbind call.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class DoctorProfile_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value here is how unbind detects that it
   * has already run.
   */
  private DoctorProfile target;

  /**
   * source must be the root that contains every id below. The quoted string is only used to name
   * the field in the exception thrown when a view is missing or of the wrong type.
   */
  public DoctorProfile_ViewBinding(DoctorProfile target, View source) {
    this.target = target;

    target.mTextViewDoctorName = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", TextView.class);
    target.mTextViewDoctorSpeciality = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_speciality, "field 'mTextViewDoctorSpeciality'", TextView.class);
    target.mTextViewDoctorQualification = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_qualification, "field 'mTextViewDoctorQualification'", TextView.class);
    target.mLinearLayoutLocation = Utils.findRequiredViewAsType(source, R.id.linear_layout_location, "field 'mLinearLayoutLocation'", LinearLayout.class);
    // Gender, PMDC and mobile number each bind two fields, the EditText and a TextInputLayout.
    target.mEditTextGender = Utils.findRequiredViewAsType(source, R.id.edit_text_gender, "field 'mEditTextGender'", EditText.class);
    target.mTextInputLayoutGender = Utils.findRequiredViewAsType(source, R.id.text_input_layout_gender, "field 'mTextInputLayoutGender'", TextInputLayout.class);
    target.mEditTextPmdc = Utils.findRequiredViewAsType(source, R.id.edit_text_pmdc, "field 'mEditTextPmdc'", EditText.class);
    target.mTextInputLayoutPmdc = Utils.findRequiredViewAsType(source, R.id.text_input_layout_pmdc, "field 'mTextInputLayoutPmdc'", TextInputLayout.class);
    target.mEditTextMobileNo = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile_no, "field 'mEditTextMobileNo'", EditText.class);
    target.mTextInputLayoutMobileNo = Utils.findRequiredViewAsType(source, R.id.text_input_layout_mobile_no, "field 'mTextInputLayoutMobileNo'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied into a local before the field is cleared, so its view fields can still
    // be nulled below.
    DoctorProfile target = this.target;
    // A second unbind call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDoctorName = null;
    target.mTextViewDoctorSpeciality = null;
    target.mTextViewDoctorQualification = null;
    target.mLinearLayoutLocation = null;
    target.mEditTextGender = null;
    target.mTextInputLayoutGender = null;
    target.mEditTextPmdc = null;
    target.mTextInputLayoutPmdc = null;
    target.mEditTextMobileNo = null;
    target.mTextInputLayoutMobileNo = null;
  }
}
