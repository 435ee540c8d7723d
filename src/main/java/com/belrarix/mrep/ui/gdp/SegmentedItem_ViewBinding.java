package com.belrarix.mrep.ui.gdp;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

/** Binds one GDP segment: its progress bar and the end value under it. */
public final class SegmentedItem_ViewBinding implements Unbinder {
  private SegmentedItem target;

  public SegmentedItem_ViewBinding(SegmentedItem target, View source) {
    this.target = target;
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", ProgressBar.class);
    target.endView = Utils.findRequiredViewAsType(source, R.id.end_view, "field 'endView'", TextView.class);
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
