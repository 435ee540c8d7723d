/*
 * Connects VisitDeviation's view fields to the views of an inflated layout, and frees them in
 * unbind. The views are two text labels for month and representatives, two count labels, two
 * RecyclerViews and a SwipeRefreshLayout. Each one is looked up by id, required to exist with the
 * stated type, and assigned to target. unbind clears all seven fields and the target reference.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class VisitDeviation_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeated call can be detected.
   */
  private VisitDeviation target;

  public VisitDeviation_ViewBinding(VisitDeviation target, View source) {
    this.target = target;

    target.mTextViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mTextViewVisited = Utils.findRequiredViewAsType(source, R.id.textViewVisited, "field 'mTextViewVisited'", TextView.class);
    target.mTextViewNonVisited = Utils.findRequiredViewAsType(source, R.id.textViewNonVisited, "field 'mTextViewNonVisited'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    VisitDeviation target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMonth = null;
    target.mTextViewRepresentatives = null;
    target.mTextViewVisited = null;
    target.mTextViewNonVisited = null;
    target.mRecyclerView = null;
    target.mList = null;
    target.mSwipeRefreshLayout = null;
  }
}
