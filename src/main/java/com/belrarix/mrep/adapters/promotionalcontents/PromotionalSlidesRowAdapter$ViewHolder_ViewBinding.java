/*
 * Fills the thumbnail image and the two text views of a promotional slide row from the given row
 * view, and nulls them on unbind. Each lookup throws if its id is missing or the view is of
 * another class. unbind throws if the bindings were already cleared, since the first call drops
 * the holder reference.
 */
package com.belrarix.mrep.adapters.promotionalcontents;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class PromotionalSlidesRowAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; checked to reject a second unbind.
   */
  private PromotionalSlidesRowAdapter.ViewHolder target;

  @UiThread
  public PromotionalSlidesRowAdapter$ViewHolder_ViewBinding(
      PromotionalSlidesRowAdapter.ViewHolder target, View source) {
    this.target = target;
    target.mImageViewPresentationThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view_presentation_thumbnail, "field 'mImageViewPresentationThumbnail'", ImageView.class);
    target.mTextViewPresentationName = Utils.findRequiredViewAsType(source, R.id.text_view_presentation_name, "field 'mTextViewPresentationName'", TextView.class);
    target.mTextViewBrandName = Utils.findRequiredViewAsType(source, R.id.text_view_brand_name, "field 'mTextViewBrandName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionalSlidesRowAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mImageViewPresentationThumbnail = null;
    target.mTextViewPresentationName = null;
    target.mTextViewBrandName = null;
  }
}
