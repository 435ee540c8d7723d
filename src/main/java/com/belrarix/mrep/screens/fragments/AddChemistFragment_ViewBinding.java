/*
 * Wires AddChemistFragment's thirteen view fields from a root. Clicks on the distributor, chemist
 * and representative fields and on the proceed button all go to the fragment's one onViewClicked
 * method, which receives the clicked view. Each clickable view is also kept in a field here so
 * unbind can detach its listener. unbind nulls the fragment's fields first, then removes the four
 * listeners, and works only once.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class AddChemistFragment_ViewBinding implements Unbinder {
  private AddChemistFragment target;

  /**
   * Holds the distributor view only so unbind can remove the listener set in the constructor; the
   * other three click-view fields do the same for their views.
   */
  private View distributorClickView;

  private View chemistClickView;

  private View proceedClickView;

  private View representativeClickView;

  @UiThread
  public AddChemistFragment_ViewBinding(final AddChemistFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView is used instead of findRequiredViewAsType because the
    // raw View is also needed to attach the listener. The description names both the field and the
    // method, so a failed lookup reports which binding broke.
    view = Utils.findRequiredView(source, R.id.edit_text_distributor, "field 'editTextDistributor' and method 'onViewClicked'");
    target.editTextDistributor = Utils.castView(view, R.id.edit_text_distributor, "field 'editTextDistributor'", EditText.class);
    distributorClickView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap reaches
    // onViewClicked once. target is a final parameter so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_distributor, "field 'textInputLayoutDistributor'", TextInputLayout.class);
    target.cardViewDistributor = Utils.findRequiredViewAsType(source, R.id.card_view_distributor, "field 'cardViewDistributor'", CardView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_chemist, "field 'editTextChemist' and method 'onViewClicked'");
    target.editTextChemist = Utils.castView(view, R.id.edit_text_chemist, "field 'editTextChemist'", EditText.class);
    chemistClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutChemist = Utils.findRequiredViewAsType(source, R.id.text_input_layout_chemist, "field 'textInputLayoutChemist'", TextInputLayout.class);
    target.cardViewChemist = Utils.findRequiredViewAsType(source, R.id.card_view_chemist, "field 'cardViewChemist'", CardView.class);
    // The map entry gets a layout and a card here but no edit text and no click listener.
    target.textInputLayoutMap = Utils.findRequiredViewAsType(source, R.id.text_input_layout_map, "field 'textInputLayoutMap'", TextInputLayout.class);
    target.cardViewMap = Utils.findRequiredViewAsType(source, R.id.card_view_map, "field 'cardViewMap'", CardView.class);
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'proceed' and method 'onViewClicked'");
    target.proceed = Utils.castView(view, R.id.button_proceed, "field 'proceed'", Button.class);
    proceedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBarChemist = Utils.findRequiredViewAsType(source, R.id.progress_bar_chemist, "field 'progressBarChemist'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.edit_text_representative, "field 'editTextRepresentative' and method 'onViewClicked'");
    target.editTextRepresentative = Utils.castView(view, R.id.edit_text_representative, "field 'editTextRepresentative'", EditText.class);
    representativeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'textInputLayoutRepresentative'", TextInputLayout.class);
    target.cardViewRepresentative = Utils.findRequiredViewAsType(source, R.id.card_view_representative, "field 'cardViewRepresentative'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChemistFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextDistributor = null;
    target.textInputLayoutDistributor = null;
    target.cardViewDistributor = null;
    target.editTextChemist = null;
    target.textInputLayoutChemist = null;
    target.cardViewChemist = null;
    target.textInputLayoutMap = null;
    target.cardViewMap = null;
    target.proceed = null;
    target.progressBarChemist = null;
    target.editTextRepresentative = null;
    target.textInputLayoutRepresentative = null;
    target.cardViewRepresentative = null;

    // Detaching each listener drops the captured reference to target, so these views no longer
    // call into the fragment after unbinding.
    distributorClickView.setOnClickListener(null);
    distributorClickView = null;
    chemistClickView.setOnClickListener(null);
    chemistClickView = null;
    proceedClickView.setOnClickListener(null);
    proceedClickView = null;
    representativeClickView.setOnClickListener(null);
    representativeClickView = null;
  }
}
