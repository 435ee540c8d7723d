package com.belrarix.mrep.adapters.promotionalcontents;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

/**
 * Fills PromotionalContentsAdapter.ContentViewHolder's five fields by id, for the content and the
 * footer rows alike. Each lookup throws, naming the field, if the view is absent or has the wrong
 * type.
 */
public class PromotionalContentsAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private PromotionalContentsAdapter.ContentViewHolder target;

  @UiThread
  public PromotionalContentsAdapter$ContentViewHolder_ViewBinding(
      PromotionalContentsAdapter.ContentViewHolder target, View source) {
    this.target = target;
    target.mImageViewPresentationThumbnail = Utils.findRequiredViewAsType(source, R.id.image_view_presentation_thumbnail, "field 'mImageViewPresentationThumbnail'", ImageView.class);
    target.mTextViewLoadingLabel = Utils.findRequiredViewAsType(source, R.id.text_view_loading_label, "field 'mTextViewLoadingLabel'", TextView.class);
    target.mTextViewPresentationName = Utils.findRequiredViewAsType(source, R.id.text_view_presentation_name, "field 'mTextViewPresentationName'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mImageViewReDownload = Utils.findRequiredViewAsType(source, R.id.image_view_re_download, "field 'mImageViewReDownload'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromotionalContentsAdapter.ContentViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mImageViewPresentationThumbnail = null;
    target.mTextViewLoadingLabel = null;
    target.mTextViewPresentationName = null;
    target.mProgressBar = null;
    target.mImageViewReDownload = null;
  }
}
