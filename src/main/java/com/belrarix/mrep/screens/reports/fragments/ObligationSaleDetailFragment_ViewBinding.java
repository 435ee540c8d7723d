/*
 * Binds ObligationSaleDetailFragment's recycler view, swipe-refresh container, empty text, line
 * chart and floating action button, then releases them on unbind so the fragment keeps no view
 * references after its view is gone.
 */
package com.belrarix.mrep.screens.reports.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

/**
 * Binds the same four views under the same ids as the history list binding, plus the line chart
 * from R.id.chart.
 */
public final class ObligationSaleDetailFragment_ViewBinding implements Unbinder {
  private ObligationSaleDetailFragment target;

  public ObligationSaleDetailFragment_ViewBinding(ObligationSaleDetailFragment target,
      View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    // The chart goes through the same required check, so a layout without R.id.chart fails
    // construction with IllegalStateException naming 'mChart'.
    target.mChart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'mChart'", LineChart.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  public void unbind() {
    ObligationSaleDetailFragment target = this.target;
    // Throws on a second call because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipe = null;
    target.empty = null;
    target.mChart = null;
    target.fab = null;
  }
}
