/*
 * Connects the detail fragment to its layout. The constructor finds each view by id, checks its
 * type and stores it in the matching fragment field, and unbind later sets those fields back to
 * null. The fragment keeps this object as its unbinder and calls unbind from onDestroyView, after
 * which the fragment's view fields hold nothing.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.belrarix.mrep.R;

public class HospitalDetailsFragment_ViewBinding implements Unbinder {
  private HospitalDetailsFragment target;

  public HospitalDetailsFragment_ViewBinding(HospitalDetailsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is missing from the layout or
    // the view has a different type.
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.textViewEmployeeReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_employee_reference_id, "field 'textViewEmployeeReferenceId'", TextView.class);
    target.textViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.text_view_employee_designation, "field 'textViewEmployeeDesignation'", TextView.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    target.baseTown = Utils.findRequiredViewAsType(source, R.id.text_view_base_town, "field 'baseTown'", EditText.class);
    target.progressBarBaseTown = Utils.findRequiredViewAsType(source, R.id.progress_bar_baseCity, "field 'progressBarBaseTown'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    HospitalDetailsFragment target = this.target;
    // A second unbind throws, so a holder must drop its reference after the first call. Clearing
    // target first ensures the fields are released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicture = null;
    target.userName = null;
    target.textViewEmployeeReferenceId = null;
    target.textViewEmployeeDesignation = null;
    target.tabs = null;
    target.viewPager = null;
    target.textViewStatusCardText = null;
    target.baseTown = null;
    target.progressBarBaseTown = null;
  }
}
