/*
 * Binds the thirteen views of a doctor row, among them status card layouts, doctor and info text
 * views, a status view and a bottom line view, to the fields of DalDoctorViewHolder, and clears
 * every one of them on unbind. The constructor does all lookups against the given source view, so
 * it must receive the holder's inflated item view. Unbind may be called once, after which the
 * target is dropped.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class DalDoctorViewHolder_ViewBinding implements Unbinder {
  private DalDoctorViewHolder target;

  public DalDoctorViewHolder_ViewBinding(DalDoctorViewHolder target, View source) {
    this.target = target;

    // viewStatus and lineView are taken as plain View with findRequiredView, so any view class is
    // accepted for them, while the other lookups also check the class.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.textViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'textViewDoctor'", EmphasisTextView.class);
    target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    target.linearLayoutStatusCardOutline = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card_outline, "field 'linearLayoutStatusCardOutline'", LinearLayout.class);
    target.linearLayoutStatusCard = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card, "field 'linearLayoutStatusCard'", LinearLayout.class);
    // The doctor and edit info views must be EmphasisTextView in the layout; a plain TextView
    // there makes the lookup throw.
    target.textViewEditInfo = Utils.findRequiredViewAsType(source, R.id.text_view_edit_info, "field 'textViewEditInfo'", EmphasisTextView.class);
    target.textViewQualification = Utils.findRequiredViewAsType(source, R.id.text_view_qualification, "field 'textViewQualification'", TextView.class);
    target.textViewSpecialty = Utils.findRequiredViewAsType(source, R.id.text_view_specialty, "field 'textViewSpecialty'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.bottom_line, "field 'lineView'");
    target.textViewRepName = Utils.findRequiredViewAsType(source, R.id.text_view_rep_name, "field 'textViewRepName'", TextView.class);
    target.textViewRemarks = Utils.findRequiredViewAsType(source, R.id.text_view_remarks, "field 'textViewRemarks'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.text_view_time, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    DalDoctorViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields makes a repeated unbind throw at the check
    // above rather than run twice.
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
    target.lineView = null;
    target.textViewRepName = null;
    target.textViewRemarks = null;
    target.textViewTime = null;
  }
}
