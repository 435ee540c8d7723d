package com.belrarix.mrep.adapters.promotionalcontents;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

/**
 * Fills PromotionalContentsAdapter.HeaderViewHolder's brand and stage labels by id.
 */
public class PromotionalContentsAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private PromotionalContentsAdapter.HeaderViewHolder target;

  @UiThread
  public PromotionalContentsAdapter$HeaderViewHolder_ViewBinding(
      PromotionalContentsAdapter.HeaderViewHolder target, View source) {
    this.target = target;
    target.mTextViewBrandName = Utils.findRequiredViewAsType(source, R.id.text_view_brand_name, "field 'mTextViewBrandName'", TextView.class);
    target.mTextViewStage = Utils.findRequiredViewAsType(source, R.id.text_view_stage, "field 'mTextViewStage'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionalContentsAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mTextViewBrandName = null;
    target.mTextViewStage = null;
  }
}
