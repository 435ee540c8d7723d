/*
 * Binds the consumption report screen's three text views, its list and its pull-to-refresh layout
 * to views found by id in an inflated hierarchy. unbind releases them again and may run only once
 * for each binding.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class GiftAndGiveawaysConsumption_ViewBinding implements Unbinder {
  private GiftAndGiveawaysConsumption target;

  /**
   * Every lookup here is required: a missing id, or a view of another class, stops binding with an
   * exception that names the field.
   */
  public GiftAndGiveawaysConsumption_ViewBinding(GiftAndGiveawaysConsumption target, View source) {
    this.target = target;

    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mTextViewDoctors = Utils.findRequiredViewAsType(source, R.id.text_view_doctors, "field 'mTextViewDoctors'", TextView.class);
    target.mTextViewGiftInfo = Utils.findRequiredViewAsType(source, R.id.text_view_gift_info, "field 'mTextViewGiftInfo'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GiftAndGiveawaysConsumption target = this.target;
    // this.target is cleared on the next line, so any later unbind call throws here rather than
    // nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewRepresentatives = null;
    target.mTextViewDoctors = null;
    target.mTextViewGiftInfo = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
