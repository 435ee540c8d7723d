/*
 * Binds the month, doctors and representatives labels, the list and the swipe-refresh container of
 * InteractionHistory to their views under a root view, and nulls them on unbind. Each lookup fails
 * on a missing id or wrong type, and unbind works only once.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class InteractionHistory_ViewBinding implements Unbinder {
  private InteractionHistory target;

  public InteractionHistory_ViewBinding(InteractionHistory target, View source) {
    this.target = target;

    // Each id and type must match the screen's view fields; the quoted name only labels errors.
    target.mTextViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewDoctors = Utils.findRequiredViewAsType(source, R.id.text_view_doctors, "field 'mTextViewDoctors'", TextView.class);
    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InteractionHistory target = this.target;
    // Clearing target first makes a second call throw instead of nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMonth = null;
    target.mTextViewDoctors = null;
    target.mTextViewRepresentatives = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
