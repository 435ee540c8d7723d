/*
 * Binds five child views into fields of a SamplingProductView and later clears them. The
 * constructor looks up each view by resource id with a required, type-checked lookup, so a missing
 * or wrongly typed view fails at construction. unbind nulls those fields and the stored target.
 */
package com.belrarix.mrep.util;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SamplingProductView_ViewBinding implements Unbinder {
  private SamplingProductView target;

  public SamplingProductView_ViewBinding(SamplingProductView target, View view) {
    this.target = target;

    // The quoted field name only labels the error raised when the view is absent or has another
    // type.
    target.mEditTextProduct = Utils
        .findRequiredViewAsType(view, R.id.edit_text_product, "field 'mEditTextProduct'", EditText.class);
    target.mTextInputLayoutProduct = Utils
        .findRequiredViewAsType(view, R.id.text_input_layout_product, "field 'mTextInputLayoutProduct'", TextInputLayout.class);
    target.mEditTextQuantity = Utils
        .findRequiredViewAsType(view, R.id.edit_text_quantity, "field 'mEditTextQuantity'", EditText.class);
    target.mTextInputLayoutQuantity = Utils
        .findRequiredViewAsType(view, R.id.text_input_layout_Quantity, "field 'mTextInputLayoutQuantity'", TextInputLayout.class);
    target.mImageViewClear = Utils
        .findRequiredViewAsType(view, R.id.image_view_clear, "field 'mImageViewClear'", ImageView.class);
  }

  @Override
  public void unbind() {
    SamplingProductView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes unbind single-use: a second call finds null and
    // throws.
    this.target = null;

    target.mEditTextProduct = null;
    target.mTextInputLayoutProduct = null;
    target.mEditTextQuantity = null;
    target.mTextInputLayoutQuantity = null;
    target.mImageViewClear = null;
  }
}
