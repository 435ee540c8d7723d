/*
 * Binds the representatives label, the list and the swipe-refresh container of MileageSheet to
 * views under a root view, and nulls them on unbind. Any missing id or wrong view type makes the
 * constructor fail.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public final class MileageSheet_ViewBinding implements Unbinder {
  private MileageSheet target;

  public MileageSheet_ViewBinding(MileageSheet target, View source) {
    this.target = target;

    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MileageSheet target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the screen's three view fields are null and must not be used.
    target.mTextViewRepresentatives = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
