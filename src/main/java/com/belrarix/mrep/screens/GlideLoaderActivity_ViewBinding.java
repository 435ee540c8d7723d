/*
 * ButterKnife binding that puts a debouncing click listener on R.id.close, which calls
 * onViewClicked on the activity, and removes that listener again in unbind.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GlideLoaderActivity_ViewBinding implements Unbinder {
  private GlideLoaderActivity target;

  private View closeView;

  public GlideLoaderActivity_ViewBinding(final GlideLoaderActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Throws on a second unbind, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
