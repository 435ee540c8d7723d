/*
 * Binds the product and grade input fields, their wrapping layouts and the proceed button into an
 * EditAddFenviNixFragment. Taps on the three clickable views all go to one handler, which receives
 * the tapped view. unbind clears the five fields and then removes the three listeners.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public final class EditAddFenviNixFragment_ViewBinding implements Unbinder {
  private EditAddFenviNixFragment target;

  /**
   * The three views below are kept only so unbind can remove their click listeners after the
   * fragment's fields are cleared.
   */
  private View editTextProductView;

  private View editTextGradeView;

  private View buttonProceedView;

  public EditAddFenviNixFragment_ViewBinding(final EditAddFenviNixFragment target,
      View source) {
    this.target = target;

    View view;
    // The edit text gets a click listener rather than a text watcher, so taps on the field itself
    // reach the handler.
    view = Utils.findRequiredView(source, R.id.edit_text_product, "field 'editTextProduct' and method 'onViewClicked'");
    target.editTextProduct = Utils.castView(view, R.id.edit_text_product, "field 'editTextProduct'", EditText.class);
    editTextProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The tapped view is passed through, so onViewClicked must tell the three sources apart by
        // that view.
        target.onViewClicked(view);
      }
    });
    // The wrapping layouts are bound as fields only, with no listener, so nothing extra is stored
    // for them.
    target.textInputLayoutProduct = Utils.findRequiredViewAsType(source, R.id.text_input_layout_product, "field 'textInputLayoutProduct'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_grade, "field 'editTextGrade' and method 'onViewClicked'");
    target.editTextGrade = Utils.castView(view, R.id.edit_text_grade, "field 'editTextGrade'", EditText.class);
    editTextGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.textInputLayoutGrade = Utils.findRequiredViewAsType(source, R.id.text_input_layout_grade, "field 'textInputLayoutGrade'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.button_proceed, "field 'buttonProceed' and method 'onViewClicked'");
    target.buttonProceed = Utils.castView(view, R.id.button_proceed, "field 'buttonProceed'", Button.class);
    buttonProceedView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables, so a quick
    // double tap on proceed runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddFenviNixFragment target = this.target;
    // A second call to unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editTextProduct = null;
    target.textInputLayoutProduct = null;
    target.editTextGrade = null;
    target.textInputLayoutGrade = null;
    target.buttonProceed = null;

    editTextProductView.setOnClickListener(null);
    editTextProductView = null;
    editTextGradeView.setOnClickListener(null);
    editTextGradeView = null;
    buttonProceedView.setOnClickListener(null);
    buttonProceedView = null;
  }
}
