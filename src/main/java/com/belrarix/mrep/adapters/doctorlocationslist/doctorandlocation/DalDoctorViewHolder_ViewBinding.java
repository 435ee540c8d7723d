/*
 * Connects a DalDoctorViewHolder to the views inside one inflated row. The constructor looks up
 * each view by its id within source and stores it in the matching holder field. unbind later sets
 * those same fields back to null. The constructor has to run before the holder reads any of these
 * fields, and unbind works only once, because a second call finds target already null and throws.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctorandlocation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public class DalDoctorViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private DalDoctorViewHolder target;

  public DalDoctorViewHolder_ViewBinding(DalDoctorViewHolder target, View source) {
    this.target = target;

    // viewStatus and lineView are looked up without a type check, so they stay plain Views. The
    // other lookups also cast to the named class. A lookup fails if the id is missing from source
    // or, for the typed ones, if the view has another class. The quoted field name only labels the
    // error.
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.textViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'textViewDoctor'", EmphasisTextView.class);
    target.textViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewStatusCardText'", TextView.class);
    target.linearLayoutStatusCardOutline = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card_outline, "field 'linearLayoutStatusCardOutline'", LinearLayout.class);
    target.linearLayoutStatusCard = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card, "field 'linearLayoutStatusCard'", LinearLayout.class);
    target.textViewEditInfo = Utils.findRequiredViewAsType(source, R.id.text_view_edit_info, "field 'textViewEditInfo'", EmphasisTextView.class);
    target.textViewQualification = Utils.findRequiredViewAsType(source, R.id.text_view_qualification, "field 'textViewQualification'", TextView.class);
    target.textViewSpecialty = Utils.findRequiredViewAsType(source, R.id.text_view_specialty, "field 'textViewSpecialty'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.bottom_line, "field 'lineView'");
  }

  @Override
  public void unbind() {
    DalDoctorViewHolder target = this.target;
    // Reading target and then clearing it makes unbind one-shot, so a second call throws here
    // instead of nulling the fields again.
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
    target.lineView = null;
  }
}
