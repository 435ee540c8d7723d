/*
 * Binds one choice row's option field and text layout into its ViewHolder. It wires the row's
 * clear button to the holder's `onClick`, which removes that choice. `unbind` nulls the fields and
 * detaches the click listener. Any later call to `unbind` throws.
 */
package com.belrarix.mrep.util;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class MultipleChoiceView$ChoicesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MultipleChoiceView.ChoicesAdapter.ViewHolder target;

  /**
   * Kept only so `unbind` can detach the listener from the same view.
   */
  private View clearButton;

  public MultipleChoiceView$ChoicesAdapter$ViewHolder_ViewBinding(final MultipleChoiceView.ChoicesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mEditTextOption = Utils.findRequiredViewAsType(source, R.id.edit_text_option, "field 'mEditTextOption'", EditText.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.text_input_layout, "field 'mTextInputLayout'", TextInputLayout.class);
    // The clear button is required but not stored on the holder. Only its click is routed.
    View view = Utils.findRequiredView(source, R.id.btn_clear_option, "method 'onClick'");
    clearButton = view;
    // ButterKnife's debouncing listener drops further clicks until the current one has been
    // handled. A double tap therefore cannot remove two rows.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    MultipleChoiceView.ChoicesAdapter.ViewHolder target = this.target;
    // Guards against a repeated `unbind` after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditTextOption = null;
    target.mTextInputLayout = null;

    // Detaching the listener stops the button from keeping the holder reachable through the
    // anonymous class.
    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
