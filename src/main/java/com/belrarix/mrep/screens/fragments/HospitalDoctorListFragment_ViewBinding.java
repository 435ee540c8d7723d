/*
 * Connects the doctor list fragment to its layout. It finds and type-checks the list, the refresh
 * layout, the empty label and the button, and it routes button clicks to onViewClicked. unbind
 * nulls those fields and removes the click listener.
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

public class HospitalDoctorListFragment_ViewBinding implements Unbinder {
  private HospitalDoctorListFragment target;

  private View fabView;

  public HospitalDoctorListFragment_ViewBinding(final HospitalDoctorListFragment target,
      View source) {
    this.target = target;

    View view;
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    // The button view is kept so that unbind can still remove its listener after the fragment's
    // field is cleared.
    fabView = view;
    // The debouncing listener drops repeat clicks delivered before the main thread resets it, so
    // rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HospitalDoctorListFragment target = this.target;
    // A second call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.swipe = null;
    target.empty = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
