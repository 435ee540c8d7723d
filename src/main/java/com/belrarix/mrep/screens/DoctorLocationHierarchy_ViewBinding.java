/*
 * Binds DoctorLocationHierarchy's refresh layout, content container and both buttons from the
 * layout root into the activity's fields, and clears them on unbind. No click handling is set
 * here; the activity attaches its own button listeners in setupListeners.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class DoctorLocationHierarchy_ViewBinding implements Unbinder {
  private DoctorLocationHierarchy target;

  public DoctorLocationHierarchy_ViewBinding(DoctorLocationHierarchy target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source,
        R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mContentViewGroup = Utils.findRequiredViewAsType(source,
        R.id.content_root, "field 'mContentViewGroup'", LinearLayout.class);
    target.mButtonCancel = Utils.findRequiredViewAsType(source,
        R.id.button_cancel, "field 'mButtonCancel'", Button.class);
    target.mButtonDone = Utils.findRequiredViewAsType(source,
        R.id.button_done, "field 'mButtonDone'", Button.class);
  }

  @Override
  public void unbind() {
    DoctorLocationHierarchy target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mContentViewGroup = null;
    target.mButtonCancel = null;
    target.mButtonDone = null;
  }
}
