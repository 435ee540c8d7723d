/*
 * Wires DisplayAllowancesDialog's container, proceed button and total text to views under the
 * dialog's root, and routes button clicks to the dialog's onViewClicked. The button view is kept
 * in proceedView so unbind can remove the click listener as well as clear the fields.
 */
package com.belrarix.mrep.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DisplayAllowancesDialog_ViewBinding implements Unbinder {
  private DisplayAllowancesDialog target;

  private View proceedView;

  public DisplayAllowancesDialog_ViewBinding(DisplayAllowancesDialog target, View source) {
    this.target = target;

    target.containerAllowances = Utils.findRequiredViewAsType(source, R.id.container_allowances, "field 'containerAllowances'", LinearLayout.class);
    View view;
    // The button is found once and then cast, because the same view serves both the field and the
    // click handler.
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'mButtonProceed' and method 'onViewClicked'");
    target.mButtonProceed = Utils.castView(view, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    proceedView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one burst of taps reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.totalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'totalAmount'", TextView.class);
  }

  @Override
  public void unbind() {
    DisplayAllowancesDialog target = this.target;
    // A second unbind fails here instead of touching proceedView after it was nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerAllowances = null;
    target.mButtonProceed = null;
    target.totalAmount = null;

    // Removing the listener stops it from calling into a dialog whose fields are now null.
    proceedView.setOnClickListener(null);
    proceedView = null;
  }
}
