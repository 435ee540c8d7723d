/*
 * Wires InputRemarksDialog's button, heading, comment field and its TextInputLayout to views under
 * the dialog's root, and forwards proceed-button clicks to onViewClicked. The constructor does all
 * lookups at once; unbind reverses them and detaches the click listener through the saved
 * proceedView.
 */
package com.belrarix.mrep.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public class InputRemarksDialog_ViewBinding implements Unbinder {
  private InputRemarksDialog target;

  private View proceedView;

  public InputRemarksDialog_ViewBinding(InputRemarksDialog target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method, since this one view backs mButtonProceed
    // and the click handler.
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'mButtonProceed' and method 'onViewClicked'");
    target.mButtonProceed = Utils.castView(view, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    proceedView = view;
    // The debouncing listener drops rapid repeat taps, so one burst triggers at most one
    // validation and listener call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.textViewHeading = Utils.findRequiredViewAsType(source, R.id.text_view_heading, "field 'textViewHeading'", TextView.class);
    target.editTextComments = Utils.findRequiredViewAsType(source, R.id.edit_text_comments, "field 'editTextComments'", EditText.class);
    // Each required lookup throws if the id is missing or has another type, so the remark layout
    // must define all four ids.
    target.textInputLayoutComments = Utils.findRequiredViewAsType(source, R.id.text_input_layout_comments, "field 'textInputLayoutComments'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    InputRemarksDialog target = this.target;
    // Nulling target first means a second unbind throws here rather than reaching the already
    // cleared proceedView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonProceed = null;
    target.textViewHeading = null;
    target.editTextComments = null;
    target.textInputLayoutComments = null;

    // Detaching the listener keeps a later click from calling onViewClicked on a dialog whose
    // fields are now null.
    proceedView.setOnClickListener(null);
    proceedView = null;
  }
}
