/*
 * ButterKnife binding for OtherExpenses. The constructor looks up each view in the inflated layout
 * by id, casts it and writes it into the target's fields. It also attaches debounced click
 * listeners to the name field, the picture and the remove button, all routed to onViewClicked.
 * Those three views are kept so unbind can detach the listeners and clear every bound field.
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

public class OtherExpenses_ViewBinding implements Unbinder {
  private OtherExpenses target;

  /**
   * Kept only so unbind can remove the listener set in the constructor.
   */
  private View nameClickView;

  private View pictureClickView;

  private View removeClickView;

  public OtherExpenses_ViewBinding(final OtherExpenses target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the layout lacks the id, so a
    // missing view shows up at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.edit_text_name, "field 'editTextName' and method 'onViewClicked'");
    target.editTextName = Utils.castView(view, R.id.edit_text_name, "field 'editTextName'", EditText.class);
    nameClickView = view;
    // DebouncingOnClickListener ignores a click that comes right after another, so a fast double
    // tap acts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputLayoutName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_name, "field 'textInputLayoutName'", TextInputLayout.class);
    target.editTextHotelNights = Utils.findRequiredViewAsType(source, R.id.edit_text_hotel_nights, "field 'editTextHotelNights'", EditText.class);
    target.textInputLayoutNights = Utils.findRequiredViewAsType(source, R.id.text_input_layout_nights, "field 'textInputLayoutNights'", TextInputLayout.class);
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    pictureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Kept as a plain View because only its visibility is changed.
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    view = Utils.findRequiredView(source, R.id.remove, "field 'remove' and method 'onViewClicked'");
    target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
    removeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OtherExpenses target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextName = null;
    target.textInputLayoutName = null;
    target.editTextHotelNights = null;
    target.textInputLayoutNights = null;
    target.totalAmount = null;
    target.remarks = null;
    target.picture = null;
    target.lineView = null;
    target.remove = null;

    nameClickView.setOnClickListener(null);
    nameClickView = null;
    pictureClickView.setOnClickListener(null);
    pictureClickView = null;
    removeClickView.setOnClickListener(null);
    removeClickView = null;
  }
}
