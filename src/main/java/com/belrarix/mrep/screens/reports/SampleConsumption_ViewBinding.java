/*
 * Does the same binding for the report screen. Five views are found by id and set on its fields:
 * representatives and doctors labels, a sample info label, a recycler list and a swipe-to-refresh
 * wrapper. unbind clears them once and throws if called again.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SampleConsumption_ViewBinding implements Unbinder {
  private SampleConsumption target;

  public SampleConsumption_ViewBinding(SampleConsumption target, View source) {
    this.target = target;

    // A missing id or wrong view type throws here, naming the field in the message.
    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mTextViewDoctors = Utils.findRequiredViewAsType(source, R.id.text_view_doctors, "field 'mTextViewDoctors'", TextView.class);
    target.mTextViewSampleInfo = Utils.findRequiredViewAsType(source, R.id.text_view_sample_info, "field 'mTextViewSampleInfo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SampleConsumption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind fails fast instead of touching a released
    // screen.
    this.target = null;

    target.mTextViewRepresentatives = null;
    target.mTextViewDoctors = null;
    target.mTextViewSampleInfo = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
