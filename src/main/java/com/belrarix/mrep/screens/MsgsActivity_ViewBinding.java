/*
 * Binds MsgsActivity's progress bar and message list from the given root view, and clears both
 * references on unbind. findRequiredViewAsType fails when a view id is missing or has the wrong
 * type.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class MsgsActivity_ViewBinding implements Unbinder {
  private MsgsActivity target;

  public MsgsActivity_ViewBinding(MsgsActivity target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.msgRV = Utils.findRequiredViewAsType(source, R.id.msg_rv, "field 'msgRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MsgsActivity target = this.target;
    // The target is nulled after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.msgRV = null;
  }
}
