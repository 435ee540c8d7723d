/*
 * Binds four views of BrickSaleFragment's layout after the base list binding has bound its own,
 * and routes taps on the designation-list image to the fragment's onClickView. Unbinding reverses
 * this: it clears the fragment's fields, removes the click listener, and only then unbinds the
 * base binding.
 */
package com.belrarix.mrep.screens.reports.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.BaseListFragment_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class BrickSaleFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private BrickSaleFragment target;

  /**
   * Kept so unbind can detach the listener from the same view it was attached to.
   */
  private View designationView;

  public BrickSaleFragment_ViewBinding(final BrickSaleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.textViewMonth = Utils.findRequiredViewAsType(source, R.id.text_view_month, "field 'textViewMonth'", TextView.class);
    target.imageViewEmployeeList = Utils.findRequiredViewAsType(source, R.id.image_view_employee_list, "field 'imageViewEmployeeList'", ImageView.class);
    // Found as a plain View first because it is both the field and the click source; castView then
    // checks the type and throws IllegalStateException on a mismatch.
    View view = Utils.findRequiredView(source, R.id.image_view_designation_list, "field 'imageViewDesignationList' and method 'onClickView'");
    target.imageViewDesignationList = Utils.castView(view, R.id.image_view_designation_list, "field 'imageViewDesignationList'", ImageView.class);
    designationView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so rapid taps do not stack onClickView calls.
    designationView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView();
      }
    });
    target.textViewRepresentatives = Utils.findRequiredViewAsType(source, R.id.text_view_representatives, "field 'textViewRepresentatives'", TextView.class);
  }

  @Override
  public void unbind() {
    BrickSaleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewMonth = null;
    target.imageViewEmployeeList = null;
    target.imageViewDesignationList = null;
    target.textViewRepresentatives = null;

    // Removing the listener drops the anonymous listener's hold on the captured final target.
    designationView.setOnClickListener(null);
    designationView = null;

    super.unbind();
  }
}
