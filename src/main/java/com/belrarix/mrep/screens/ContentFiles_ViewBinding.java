/*
 * Binds the single message text view of ContentFiles and releases it. The lookup throws if the
 * view is missing or has another type, and unbind throws if it is called a second time.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ContentFiles_ViewBinding implements Unbinder {
  private ContentFiles target;

  public ContentFiles_ViewBinding(ContentFiles target, View source) {
    this.target = target;

    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.text_view_message, "field 'mTextViewMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    ContentFiles target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewMessage = null;
  }
}
