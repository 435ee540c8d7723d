/*
 * Binds the six views of a shared-area content row into a SharedAreasAdapter.ContentViewHolder and
 * clears them again for ButterKnife. The constructor looks each view up by id in the row's root
 * view and stores it in the holder's fields. unbind() undoes that once, after which the binding no
 * longer refers to the holder.
 */
package com.belrarix.mrep.adapters.sharedareas;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class SharedAreasAdapter$ContentViewHolder_ViewBinding implements Unbinder {
  private SharedAreasAdapter.ContentViewHolder target;

  /**
   * Every lookup is required, so a layout without one of these ids fails here, with the quoted
   * field name in the error; both the content and footer layouts must carry all six ids.
   */
  public SharedAreasAdapter$ContentViewHolder_ViewBinding(SharedAreasAdapter.ContentViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.text_view_name, "field 'mTextViewName'", EmphasisTextView.class);
    target.mProgressBarAreaShare = Utils.findRequiredViewAsType(source, R.id.progress_bar_area_share, "field 'mProgressBarAreaShare'", ProgressBar.class);
    target.mTextViewPercentage = Utils.findRequiredViewAsType(source, R.id.text_view_percentage, "field 'mTextViewPercentage'", TextView.class);
    target.textViewEmployeeName = Utils.findRequiredViewAsType(source, R.id.text_view_employee_name, "field 'textViewEmployeeName'", EmphasisTextView.class);
    target.textViewTerritoryCode = Utils.findRequiredViewAsType(source, R.id.text_view_territory_code, "field 'textViewTerritoryCode'", EmphasisTextView.class);
    target.textViewTeamName = Utils.findRequiredViewAsType(source, R.id.text_view_team_name, "field 'textViewTeamName'", TextView.class);
  }

  @Override
  public void unbind() {
    SharedAreasAdapter.ContentViewHolder target = this.target;
    // A second call throws because the target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
    target.mTextViewName = null;
    target.mProgressBarAreaShare = null;
    target.mTextViewPercentage = null;
    target.textViewEmployeeName = null;
    target.textViewTerritoryCode = null;
    target.textViewTeamName = null;
  }
}
