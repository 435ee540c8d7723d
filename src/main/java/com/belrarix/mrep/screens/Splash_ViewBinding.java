/*
 * Finds the two Splash TextViews by id and assigns them to its fields. A missing view, or one of
 * another type, throws an error naming the field. unbind clears both fields, and a second call
 * throws.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class Splash_ViewBinding implements Unbinder {
  private Splash target;

  public Splash_ViewBinding(Splash target, View source) {
    this.target = target;

    target.mTextViewVersionName = Utils.findRequiredViewAsType(source, R.id.text_view_version_name, "field 'mTextViewVersionName'", TextView.class);
    target.mTextAndroidId = Utils.findRequiredViewAsType(source, R.id.text_view_android_id, "field 'mTextAndroidId'", TextView.class);
  }

  @Override
  public void unbind() {
    Splash target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewVersionName = null;
    target.mTextAndroidId = null;
  }
}
