/*
 * Finds the name and nights fields with their input layouts, the total label, the picture and the
 * remove icon in the given source view, and assigns them to a NightStay target. The picture and
 * remove views both call the target's onViewClicked with the clicked view, which tells them apart
 * by id. unbind clears the fields and both listeners, and throws IllegalStateException if the
 * bindings were already cleared.
 */
package com.belrarix.mrep.allowances;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NightStay_ViewBinding implements Unbinder {
  private NightStay target;

  /**
   * Held only so that unbind can detach the listener from the picture.
   */
  private View pictureView;

  /**
   * Held only so that unbind can detach the listener from the remove icon.
   */
  private View removeView;

  public NightStay_ViewBinding(NightStay target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so a layout mismatch
    // fails when binding.
    target.editTextHotelName = Utils.findRequiredViewAsType(source, R.id.edit_text_hotel_name, "field 'editTextHotelName'", EditText.class);
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_name, "field 'textInputLayoutName'", TextInputLayout.class);
    target.editTextHotelNights = Utils.findRequiredViewAsType(source, R.id.edit_text_hotel_nights, "field 'editTextHotelNights'", EditText.class);
    target.textInputLayoutNights = Utils.findRequiredViewAsType(source, R.id.text_input_layout_nights, "field 'textInputLayoutNights'", TextInputLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    pictureView = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passing clickedView lets one handler serve both views through its switch on the view id.
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
    removeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NightStay target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any second unbind call throw at the guard above.
    this.target = null;

    target.editTextHotelName = null;
    target.textInputLayoutName = null;
    target.editTextHotelNights = null;
    target.textInputLayoutNights = null;
    target.totalAmount = null;
    target.picture = null;
    target.remove = null;

    // Detaching the listeners stops the views from keeping the target reachable through them.
    pictureView.setOnClickListener(null);
    pictureView = null;
    removeView.setOnClickListener(null);
    removeView = null;
  }
}
