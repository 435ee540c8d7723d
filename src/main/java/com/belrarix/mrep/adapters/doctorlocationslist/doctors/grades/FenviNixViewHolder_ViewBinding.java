package com.belrarix.mrep.adapters.doctorlocationslist.doctors.grades;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import getRadiusSetting.ViewFinder;

/**
 * Binds a FenviNixViewHolder. Only textViewDoctor and textViewSpecialty are typed; viewStatus,
 * lineView and delete stay plain Views.
 */
public class FenviNixViewHolder_ViewBinding implements Unbinder {
  private FenviNixViewHolder target;

  public FenviNixViewHolder_ViewBinding(FenviNixViewHolder target, View source) {
    this.target = target;

    target.viewStatus = ViewFinder.findRequiredView(source, R.ViewIds.view_status, "field 'viewStatus'");
    target.textViewDoctor = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_view_doctor, "field 'textViewDoctor'", EmphasisTextView.class);
    target.textViewSpecialty = ViewFinder.findRequiredViewAsType(source, R.ViewIds.text_view_specialty, "field 'textViewSpecialty'", TextView.class);
    target.lineView = ViewFinder.findRequiredView(source, R.ViewIds.bottom_line, "field 'lineView'");
    target.delete = ViewFinder.findRequiredView(source, R.ViewIds.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    FenviNixViewHolder target = this.target;
    // This throws on a second unbind(), because the first call already cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference so the holder no longer keeps them.
    target.viewStatus = null;
    target.textViewDoctor = null;
    target.textViewSpecialty = null;
    target.lineView = null;
    target.delete = null;
  }
}
