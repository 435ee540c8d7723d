/*
 * Assigns the title text view of a MainHeaderViewHolder from the id text_view_top_header_text, the
 * same id the camp logger top header uses, and clears it on unbind, which works only once.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.dlsuggesstion;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public final class MainHeaderViewHolder_ViewBinding implements Unbinder {
  private MainHeaderViewHolder target;

  public MainHeaderViewHolder_ViewBinding(MainHeaderViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no TextView under this id.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.text_view_top_header_text, "field 'titleView'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
  }
}
