/*
 * Looks up the date text of a DateHeaderViewHolder under the id text_view_header and releases it
 * on unbind. A second unbind throws because the target is already cleared.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class DateHeaderViewHolder_ViewBinding implements Unbinder {
  private DateHeaderViewHolder target;

  public DateHeaderViewHolder_ViewBinding(DateHeaderViewHolder target, View source) {
    this.target = target;

    // The layout must hold a TextView with this id or construction fails.
    target.dateView = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'dateView'", TextView.class);
  }

  @Override
  public void unbind() {
    DateHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateView = null;
  }
}
