/*
 * Attaches the views of one row to a FenviNixViewHolder and detaches them again. The constructor
 * resolves five ids within source. unbind, which may run only once, sets the same five fields back
 * to null.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.doctors.grades;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

/**
 * Binds a FenviNixViewHolder. Only textViewDoctor and textViewSpecialty are typed; viewStatus,
 * lineView and delete stay plain Views.
 */
public class FenviNixViewHolder_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until the first unbind. A null here is what makes any
   * later unbind throw.
   */
  private FenviNixViewHolder target;

  public FenviNixViewHolder_ViewBinding(FenviNixViewHolder target, View source) {
    this.target = target;

    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    // If the row lacks text_view_doctor, or its view with that id is not an EmphasisTextView, this
    // lookup fails and the whole binding fails with it.
    target.textViewDoctor = Utils.findRequiredViewAsType(source, R.id.text_view_doctor, "field 'textViewDoctor'", EmphasisTextView.class);
    target.textViewSpecialty = Utils.findRequiredViewAsType(source, R.id.text_view_specialty, "field 'textViewSpecialty'", TextView.class);
    target.lineView = Utils.findRequiredView(source, R.id.bottom_line, "field 'lineView'");
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
  }

  @Override
  public void unbind() {
    FenviNixViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewStatus = null;
    target.textViewDoctor = null;
    target.textViewSpecialty = null;
    target.lineView = null;
    target.delete = null;
  }
}
