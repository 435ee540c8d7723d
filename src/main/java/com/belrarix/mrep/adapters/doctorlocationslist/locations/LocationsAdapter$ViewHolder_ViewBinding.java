/*
 * Wires a LocationsAdapter.ViewHolder to the views of one location row. The constructor looks up
 * eleven ids in source, casting every one except viewStatus, and unbind clears the same eleven
 * fields. This binding runs from ButterKnife.bind inside the holder's constructor, so the fields
 * are set before that constructor hides textViewQualification. LocationsAdapter uses this holder
 * for both its normal and footer layouts, so each of those layouts must contain every id listed
 * here, or creating the holder fails.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.locations;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public class LocationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, so a second unbind sees null and throws.
   */
  private LocationsAdapter.ViewHolder target;

  public LocationsAdapter$ViewHolder_ViewBinding(LocationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.textViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'textViewDoctor'", EmphasisTextView.class);
    target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    target.linearLayoutStatusCardOutline = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card_outline, "field 'linearLayoutStatusCardOutline'", LinearLayout.class);
    target.linearLayoutStatusCard = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card, "field 'linearLayoutStatusCard'", LinearLayout.class);
    target.textViewEditInfo = Utils.findRequiredViewAsType(source, R.id.text_view_edit_info, "field 'textViewEditInfo'", EmphasisTextView.class);
    target.textViewQualification = Utils.findRequiredViewAsType(source, R.id.text_view_qualification, "field 'textViewQualification'", TextView.class);
    target.textViewSpecialty = Utils.findRequiredViewAsType(source, R.id.text_view_specialty, "field 'textViewSpecialty'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    // textViewCount and textViewId are the fields this row has beyond the doctor-and-location row
    // binding. onBindViewHolder writes the doctor count and the practice id into them.
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", TextView.class);
    target.textViewId = Utils.findRequiredViewAsType(source, R.id.text_view_practice_id, "field 'textViewId'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textViewDoctor = null;
    target.textViewStatusCardText = null;
    target.linearLayoutStatusCardOutline = null;
    target.linearLayoutStatusCard = null;
    target.textViewEditInfo = null;
    target.textViewQualification = null;
    target.textViewSpecialty = null;
    target.textViewAddress = null;
    target.textViewCount = null;
    target.textViewId = null;
  }
}
