/*
 * Wires AddDoctorChemistFragment's seven view fields from a root. Clicks on the distributor field,
 * the save button and the add-chemist button are sent to the fragment's onViewClicked. unbind
 * nulls the fields, then detaches the three listeners through the views saved for that purpose,
 * and can run only once.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AddDoctorChemistFragment_ViewBinding implements Unbinder {
  private AddDoctorChemistFragment target;

  private View distributorClickView;

  private View saveClickView;

  private View addChemistClickView;

  @UiThread
  public AddDoctorChemistFragment_ViewBinding(final AddDoctorChemistFragment target, View source) {
    this.target = target;

    View view;
    target.progressBarDistributor = Utils.findRequiredViewAsType(source, R.id.progress_bar_distributor, "field 'progressBarDistributor'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.edit_text_distributor, "field 'editTextDistributor' and method 'onViewClicked'");
    target.editTextDistributor = Utils.castView(view, R.id.edit_text_distributor, "field 'editTextDistributor'", EditText.class);
    distributorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_distributor, "field 'textInputLayoutDistributor'", TextInputLayout.class);
    target.containerChemist = Utils.findRequiredViewAsType(source, R.id.container_chemist, "field 'containerChemist'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.btn_save, "field 'mButtonSave'", Button.class);
    saveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnDelete is bound without a listener, so its clicks are not routed to onViewClicked from
    // here.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.doctorInfo = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'doctorInfo'", TextView.class);
    // The add-chemist button has no field on the fragment. It is looked up only to attach the
    // listener, and addChemistClickView is its only reference here, which unbind uses to detach
    // it.
    view = Utils.findRequiredView(source, R.id.btn_add_chemist, "method 'onViewClicked'");
    addChemistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDoctorChemistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBarDistributor = null;
    target.editTextDistributor = null;
    target.textInputLayoutDistributor = null;
    target.containerChemist = null;
    target.mButtonSave = null;
    target.btnDelete = null;
    target.doctorInfo = null;

    // These saved views are set only in the constructor, which is why the target check above also
    // guards them.
    distributorClickView.setOnClickListener(null);
    distributorClickView = null;
    saveClickView.setOnClickListener(null);
    saveClickView = null;
    addChemistClickView.setOnClickListener(null);
    addChemistClickView = null;
  }
}
