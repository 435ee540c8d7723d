/*
 * Connects DoctorLocationDetail's form views and floating button to its fields, and unbind
 * reverses this. The constructor looks up each view id under source, casts it, and wires the
 * button's clicks to target.onClick. unbind relies on the target and the button view that the
 * constructor stored, so it must only run after a full construction.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public class DoctorLocationDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; a null value marks the bindings as
   * released.
   */
  private DoctorLocationDetail target;

  /**
   * Kept apart from target.mFab so that unbind can still reach the button to detach its listener
   * after the target's fields are cleared.
   */
  private View fabView;

  public DoctorLocationDetail_ViewBinding(DoctorLocationDetail target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has a
    // different type, so a layout missing any of these views fails at bind time rather than at
    // first use.
    target.mImageViewMap = Utils.findRequiredViewAsType(source, R.id.image_view_map, "field 'mImageViewMap'", ImageView.class);
    target.mEditTextLocation = Utils.findRequiredViewAsType(source, R.id.edit_text_location, "field 'mEditTextLocation'", EditText.class);
    target.mTextInputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location, "field 'mTextInputLayoutLocation'", TextInputLayout.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_address, "field 'mEditTextAddress'", EditText.class);
    target.mTextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.text_input_layout_address, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mEditTextArea = Utils.findRequiredViewAsType(source, R.id.edit_text_area, "field 'mEditTextArea'", EditText.class);
    target.mTextInputLayoutArea = Utils.findRequiredViewAsType(source, R.id.text_input_layout_area, "field 'mTextInputLayoutArea'", TextInputLayout.class);
    target.mEditTextBrick = Utils.findRequiredViewAsType(source, R.id.edit_text_brick, "field 'mEditTextBrick'", EditText.class);
    target.mTextInputLayoutBrick = Utils.findRequiredViewAsType(source, R.id.text_input_layout_brick, "field 'mTextInputLayoutBrick'", TextInputLayout.class);
    target.mEditTextLocationType = Utils.findRequiredViewAsType(source, R.id.edit_text_location_type, "field 'mEditTextLocationType'", EditText.class);
    target.mTextInputLayoutLocationType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_type, "field 'mTextInputLayoutLocationType'", TextInputLayout.class);
    target.mEditTextContact = Utils.findRequiredViewAsType(source, R.id.edit_text_contact, "field 'mEditTextContact'", EditText.class);
    target.mTextInputLayoutContact = Utils.findRequiredViewAsType(source, R.id.text_input_layout_contact, "field 'mTextInputLayoutContact'", TextInputLayout.class);
    View view;
    // The button is found once as a plain View and reused both for the field cast and for the
    // listener; the description names both uses so an error message covers either.
    view = Utils.findRequiredView(source, R.id.fab, "field 'mFab' and method 'onClick'");
    target.mFab = Utils.castView(view, R.id.fab, "field 'mFab'", FloatingActionButton.class);
    fabView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // starts DoctorLocationMap once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    DoctorLocationDetail target = this.target;
    // A second unbind call throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewMap = null;
    target.mEditTextLocation = null;
    target.mTextInputLayoutLocation = null;
    target.mEditTextAddress = null;
    target.mTextInputLayoutAddress = null;
    target.mEditTextArea = null;
    target.mTextInputLayoutArea = null;
    target.mEditTextBrick = null;
    target.mTextInputLayoutBrick = null;
    target.mEditTextLocationType = null;
    target.mTextInputLayoutLocationType = null;
    target.mEditTextContact = null;
    target.mTextInputLayoutContact = null;
    target.mFab = null;

    // Detaching the listener drops the anonymous listener's hold on target, so the button can no
    // longer call into the activity.
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
