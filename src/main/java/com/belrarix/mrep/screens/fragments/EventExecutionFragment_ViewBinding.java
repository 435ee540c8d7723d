/*
 * Binds five text labels and the timing container of an EventExecutionFragment and sends taps on
 * the log-call view to its onViewClicked; unbind undoes both.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class EventExecutionFragment_ViewBinding implements Unbinder {
  private EventExecutionFragment fragment;

  /**
   * The log-call view has no field on the fragment, so this is the only reference kept for
   * removing its listener.
   */
  private View logCallView;

  public EventExecutionFragment_ViewBinding(final EventExecutionFragment fragment, View view) {
    this.fragment = fragment;

    View view_;
    fragment.textViewEventType = Utils.findRequiredViewAsType(view, R.id.text_view_event_type, "field 'textViewEventType'", TextView.class);
    fragment.textViewDoctor = Utils.findRequiredViewAsType(view, R.id.text_view_doctor, "field 'textViewDoctor'", TextView.class);
    fragment.textViewLocation = Utils.findRequiredViewAsType(view, R.id.text_view_location, "field 'textViewLocation'", TextView.class);
    fragment.textViewFromTime = Utils.findRequiredViewAsType(view, R.id.text_view_from_time, "field 'textViewFromTime'", TextView.class);
    fragment.textViewToTime = Utils.findRequiredViewAsType(view, R.id.text_view_to_time, "field 'textViewToTime'", TextView.class);
    fragment.linearLayoutTiming = Utils.findRequiredViewAsType(view, R.id.linear_layout_timing, "field 'linearLayoutTiming'", LinearLayout.class);
    // Looked up for its click only; a missing log_call id throws with the quoted method
    // description.
    view_ = Utils.findRequiredView(view, R.id.log_call, "method 'onViewClicked'");
    logCallView = view_;
    view_.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The listener is debounced, so a quick double tap calls onViewClicked once and one tap
        // cannot save two call logs.
        fragment.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EventExecutionFragment fragment = this.fragment;
    // A second call to unbind throws here; the fragment calls it once, from onDestroyView.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    fragment.textViewEventType = null;
    fragment.textViewDoctor = null;
    fragment.textViewLocation = null;
    fragment.textViewFromTime = null;
    fragment.textViewToTime = null;
    fragment.linearLayoutTiming = null;

    logCallView.setOnClickListener(null);
    logCallView = null;
  }
}
