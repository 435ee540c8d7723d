/*
 * Links EdaDetail's four view fields to views found by id under the given root and clears them
 * again on unbind. The constructor fails if any required view is missing or has the wrong type,
 * and unbind may run only once.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class EdaDetail_ViewBinding implements Unbinder {
  private EdaDetail target;

  public EdaDetail_ViewBinding(EdaDetail target, View source) {
    this.target = target;

    target.mTextViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EdaDetail target = this.target;
    // A second unbind throws because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to its views.
    target.mTextViewMonth = null;
    target.mTextViewRepresentatives = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
