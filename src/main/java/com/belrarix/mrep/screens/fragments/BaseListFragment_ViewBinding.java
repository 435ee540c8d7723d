/*
 * Binds the list screen's views into a BaseListFragment and sends taps on the floating button to
 * its onFabClicked; unbind later clears those references. The class is not final, so a subclass
 * can bind extra views on top of these and then chain to this unbind.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  /**
   * Held apart from target.fab so unbind can still remove the listener after the fragment's fields
   * are cleared.
   */
  private View fabView;

  public BaseListFragment_ViewBinding(final BaseListFragment target, View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // The view is looked up once as a plain View and then cast, so the field and the click
    // listener share it. A missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onFabClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onFabClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseListFragment target = this.target;
    // A second call to unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipe = null;
    target.empty = null;
    target.root = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
