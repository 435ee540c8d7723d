/*
 * Binds the three status check boxes of BrickEventsCalendar and routes their clicks to its
 * onClick, in ButterKnife's generated binding style. The constructor looks up each required view
 * by id, casts it to CheckBox, stores it in the activity field and keeps its own reference for
 * unbind. unbind clears the activity fields, detaches each click listener and nulls target, so a
 * second call throws.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BrickEventsCalendar_ViewBinding implements Unbinder {
  private BrickEventsCalendar target;

  /**
   * These references let unbind remove the click listeners after the activity's fields are
   * cleared.
   */
  private View happenedView;

  private View notHappenedView;

  private View tasksView;

  public BrickEventsCalendar_ViewBinding(final BrickEventsCalendar target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id. The message names both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.check_box_happened, "field 'mCheckBoxHappened' and method 'onClick'");
    target.mCheckBoxHappened = Utils.castView(view, R.id.check_box_happened, "field 'mCheckBoxHappened'", CheckBox.class);
    happenedView = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double
    // tap runs one filter pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_not_happened, "field 'mCheckBoxNotHappened' and method 'onClick'");
    target.mCheckBoxNotHappened = Utils.castView(view, R.id.check_box_not_happened, "field 'mCheckBoxNotHappened'", CheckBox.class);
    notHappenedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_box_tasks, "field 'mCheckBoxTasks' and method 'onClick'");
    target.mCheckBoxTasks = Utils.castView(view, R.id.check_box_tasks, "field 'mCheckBoxTasks'", CheckBox.class);
    tasksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrickEventsCalendar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckBoxHappened = null;
    target.mCheckBoxNotHappened = null;
    target.mCheckBoxTasks = null;

    // Detaching the listeners drops their references to the activity, which the anonymous listener
    // classes hold through target.
    happenedView.setOnClickListener(null);
    happenedView = null;
    notHappenedView.setOnClickListener(null);
    notHappenedView = null;
    tasksView.setOnClickListener(null);
    tasksView = null;
  }
}
