/*
 * Binds WorkPlanDetail's fields to their views by id and wires a debounced click on the
 * designation-list image to onViewClicked; unbind nulls the fields and removes that listener.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WorkPlanDetail_ViewBinding implements Unbinder {
  private WorkPlanDetail target;

  /**
   * Kept so unbind can detach the click listener after the target's field has been cleared.
   */
  private View imageViewClickListenerView;

  public WorkPlanDetail_ViewBinding(WorkPlanDetail target, View source) {
    this.target = target;

    target.mTextViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'mTextViewMonth'", TextView.class);
    target.mTextViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'mTextViewRepresentatives'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    View view;
    // Looked up as a plain View first so the same view can serve both as the cast field and as the
    // click source.
    view = Utils.findRequiredView(source, R.id.image_view_designation_list, "field 'imageViewDesignationList' and method 'onViewClicked'");
    target.imageViewDesignationList = Utils.castView(view, R.id.image_view_designation_list, "field 'imageViewDesignationList'", ImageView.class);
    imageViewClickListenerView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so onViewClicked fires once
    // per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    WorkPlanDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMonth = null;
    target.mTextViewRepresentatives = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.imageViewDesignationList = null;

    // Removes the listener so the view no longer holds a reference to the target through the
    // anonymous class.
    imageViewClickListenerView.setOnClickListener(null);
    imageViewClickListenerView = null;
  }
}
