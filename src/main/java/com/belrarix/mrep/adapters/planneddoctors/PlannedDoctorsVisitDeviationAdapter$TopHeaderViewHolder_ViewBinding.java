/*
 * Binds the employee header holder's title text, code text and selection checkbox to views looked
 * up by id in the row view, and releases them on unbind. Each lookup is required and type-checked,
 * so a header layout lacking one of the three ids fails during construction. unbind forgets the
 * holder before nulling its fields, so a second call throws IllegalStateException rather than
 * silently clearing again.
 */
package com.belrarix.mrep.adapters.planneddoctors;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class PlannedDoctorsVisitDeviationAdapter$TopHeaderViewHolder_ViewBinding implements Unbinder {
  private PlannedDoctorsVisitDeviationAdapter.TopHeaderViewHolder target;

  public PlannedDoctorsVisitDeviationAdapter$TopHeaderViewHolder_ViewBinding(
      PlannedDoctorsVisitDeviationAdapter.TopHeaderViewHolder target, View source) {
    this.target = target;

    target.mTextViewTopHeaderText = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_text, "field 'mTextViewTopHeaderText'", TextView.class);
    target.mTextViewTopHeaderCode = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_code, "field 'mTextViewTopHeaderCode'", TextView.class);
    target.mCheckBoxSelection = Utils.findRequiredViewAsType(source, R.id.check_box_selection, "field 'mCheckBoxSelection'", CheckBox.class);
  }

  @Override
  public void unbind() {
    PlannedDoctorsVisitDeviationAdapter.TopHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTopHeaderText = null;
    target.mTextViewTopHeaderCode = null;
    target.mCheckBoxSelection = null;
  }
}
