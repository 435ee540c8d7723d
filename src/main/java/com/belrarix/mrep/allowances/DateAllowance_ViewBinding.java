/*
 * Binds the views of a DateAllowance layout to the target's fields and routes clicks on the
 * add-town button and the call-details text to the target's two handlers. The constructor looks up
 * each view by id in the given source view and casts it to the expected widget type. It keeps the
 * two clickable views so that unbind can detach their listeners. unbind clears the target's fields
 * and listeners, and a second call throws IllegalStateException.
 */
package com.belrarix.mrep.allowances;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DateAllowance_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null value marks the bindings as already cleared.
   */
  private DateAllowance target;

  /**
   * Held only so that unbind can remove the click listener installed on this view.
   */
  private View addTownView;

  private View viewCallDetailsView;

  public DateAllowance_ViewBinding(DateAllowance target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming this field and method if the layout has no view
    // with this id, so a missing id fails at bind time.
    view = Utils.findRequiredView(source, R.id.add_town, "field 'addTown' and method 'onViewClicked'");
    target.addTown = Utils.castView(view, R.id.add_town, "field 'addTown'", Button.class);
    addTownView = view;
    // DebouncingOnClickListener drops clicks that come right after an accepted one, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.editTextTown = Utils.findRequiredViewAsType(source, R.id.edit_text_town, "field 'editTextTown'", EditText.class);
    target.textInputLayoutStartTown = Utils.findRequiredViewAsType(source, R.id.text_input_layout_start_town, "field 'textInputLayoutStartTown'", TextInputLayout.class);
    target.containerTown = Utils.findRequiredViewAsType(source, R.id.container_town, "field 'containerTown'", LinearLayout.class);
    target.firstTown = Utils.findRequiredViewAsType(source, R.id.first_town, "field 'firstTown'", CardView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    target.mainTownContainer = Utils.findRequiredViewAsType(source, R.id.main_town_container, "field 'mainTownContainer'", CardView.class);
    // Same lookup-then-cast pattern as the add-town button, but the view must be a TextView.
    view = Utils.findRequiredView(source, R.id.view_call_details, "field 'viewCallDetails' and method 'onDetailViewClicked'");
    target.viewCallDetails = Utils.castView(view, R.id.view_call_details, "field 'viewCallDetails'", TextView.class);
    viewCallDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDetailViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DateAllowance target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The reference is cleared before the fields, so any later unbind call reaches the guard above
    // and throws.
    this.target = null;

    target.addTown = null;
    target.editTextTown = null;
    target.textInputLayoutStartTown = null;
    target.containerTown = null;
    target.firstTown = null;
    target.date = null;
    target.mainTownContainer = null;
    target.viewCallDetails = null;

    // Removing the listeners stops the views from holding anonymous listeners that still reference
    // the target.
    addTownView.setOnClickListener(null);
    addTownView = null;
    viewCallDetailsView.setOnClickListener(null);
    viewCallDetailsView = null;
  }
}
