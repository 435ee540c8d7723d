package com.belrarix.mrep.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;
import com.daimajia.swipe.SwipeLayout;

import butterknife.internal.Utils;

/**
 * Binds the views of a NotificationsAdapter row (layout_item_notification) by the ids of the
 * holder's @BindView fields; ButterKnife.bind finds it by name.
 */
public class NotificationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationsAdapter.ViewHolder target;

  public NotificationsAdapter$ViewHolder_ViewBinding(NotificationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.main = Utils.findRequiredView(source, R.id.main, "field 'main'");
    target.viewStatus = Utils.findRequiredView(source, R.id.view_status, "field 'viewStatus'");
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'textViewTitle'", EmphasisTextView.class);
    target.textViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'textViewDate'", TextView.class);
    target.textViewEditDesc = Utils.findRequiredViewAsType(source, R.id.text_view_edit_desc, "field 'textViewEditDesc'", EmphasisTextView.class);
    target.textViewDate1 = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'textViewDate1'", TextView.class);
    target.textViewDetails = Utils.findRequiredViewAsType(source, R.id.text_view_details, "field 'textViewDetails'", TextView.class);
    target.textViewAddress = Utils.findRequiredViewAsType(source, R.id.text_view_address, "field 'textViewAddress'", TextView.class);
    target.mainName = Utils.findRequiredViewAsType(source, R.id.main_name, "field 'mainName'", LinearLayout.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeLayout'", SwipeLayout.class);
  }

  @Override
  public void unbind() {
    NotificationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main = null;
    target.viewStatus = null;
    target.textViewTitle = null;
    target.textViewDate = null;
    target.textViewEditDesc = null;
    target.textViewDate1 = null;
    target.textViewDetails = null;
    target.textViewAddress = null;
    target.mainName = null;
    target.mSwipeLayout = null;
  }
}
