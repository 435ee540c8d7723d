/*
 * Binds the two buttons and the notes views of SampleTackingDetailFragment on top of the bindings
 * made by BaseListFragment_ViewBinding. Clicks on both buttons go to the fragment's onViewClicked,
 * which tells them apart by the clicked view. unbind releases its own fields and listeners before
 * handing over to the base unbind.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class SampleTackingDetailFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private SampleTackingDetailFragment target;

  /**
   * These two view references are held only so unbind can remove the click listeners from the
   * exact views they were set on.
   */
  private View saveButtonView;

  private View deleteButtonView;

  public SampleTackingDetailFragment_ViewBinding(final SampleTackingDetailFragment target,
      View source) {
    // The base binding runs first, so the inherited fields are bound before these.
    super(target, source);

    this.target = target;

    View view;
    view =
        Utils.findRequiredView(source, R.id.button_save_sample, "field 'mButtonSave' and method 'onViewClicked'");
    target.mButtonSave = Utils.castView(view, R.id.button_save_sample, "field 'mButtonSave'", Button.class);
    saveButtonView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_delete_sample, "field 'mButtonDelete' and method 'onViewClicked'");
    target.mButtonDelete = Utils.castView(view, R.id.button_delete_sample, "field 'mButtonDelete'", Button.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mNotesLayout = Utils.findRequiredViewAsType(source, R.id.notes_cards_sample, "field 'mNotesLayout'", LinearLayout.class);
    target.mNotes = Utils.findRequiredViewAsType(source, R.id.notes_sample, "field 'mNotes'", TextView.class);
  }

  @Override
  public void unbind() {
    SampleTackingDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mButtonSave = null;
    target.mButtonDelete = null;
    target.mNotesLayout = null;
    target.mNotes = null;

    // Removing the listeners drops their reference to target, which they captured as a final
    // parameter.
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;

    super.unbind();
  }
}
