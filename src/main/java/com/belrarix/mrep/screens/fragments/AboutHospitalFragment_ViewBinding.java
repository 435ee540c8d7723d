/*
 * Binds AboutHospitalFragment's image and address views from the root passed in, failing at once
 * if either id is missing or of the wrong type. unbind clears both fields; a second call throws
 * IllegalStateException because target is already null.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class AboutHospitalFragment_ViewBinding implements Unbinder {
  private AboutHospitalFragment target;

  @UiThread
  public AboutHospitalFragment_ViewBinding(AboutHospitalFragment target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.address_text, "field 'addressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutHospitalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.addressText = null;
  }
}
