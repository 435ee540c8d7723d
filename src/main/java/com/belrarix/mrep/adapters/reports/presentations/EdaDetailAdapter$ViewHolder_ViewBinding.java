/*
 * Fills the seven TextView fields of EdaDetailAdapter.ViewHolder from views looked up by id under
 * the row root, and unbind sets every one back to null. The holder's ButterKnife.bind call creates
 * it, so the card layout must hold all seven ids, the label views included, even though the
 * adapter only writes text to the brand and value views.
 */
package com.belrarix.mrep.adapters.reports.presentations;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class EdaDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EdaDetailAdapter.ViewHolder target;

  public EdaDetailAdapter$ViewHolder_ViewBinding(EdaDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if its id is missing or the view is not a
    // TextView.
    target.mTextViewBrandName = Utils.findRequiredViewAsType(source, R.id.text_view_brand_name, "field 'mTextViewBrandName'", TextView.class);
    target.mTextViewTodayEdaLabel = Utils.findRequiredViewAsType(source, R.id.text_view_today_eda_label, "field 'mTextViewTodayEdaLabel'", TextView.class);
    target.mTextViewTodayEdaValue = Utils.findRequiredViewAsType(source, R.id.text_view_today_eda_value, "field 'mTextViewTodayEdaValue'", TextView.class);
    target.mTextViewMtdEdaLabel = Utils.findRequiredViewAsType(source, R.id.text_view_mtd_eda_label, "field 'mTextViewMtdEdaLabel'", TextView.class);
    target.mTextViewMtdEdaValue = Utils.findRequiredViewAsType(source, R.id.text_view_mtd_eda_value, "field 'mTextViewMtdEdaValue'", TextView.class);
    target.mTextViewDailyAverageEdaLabel = Utils.findRequiredViewAsType(source, R.id.text_view_daily_average_eda_label, "field 'mTextViewDailyAverageEdaLabel'", TextView.class);
    target.mTextViewDailyAverageEdaValue = Utils.findRequiredViewAsType(source, R.id.text_view_daily_average_eda_value, "field 'mTextViewDailyAverageEdaValue'", TextView.class);
  }

  @Override
  public void unbind() {
    EdaDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call stop at the check above instead of
    // touching the holder again.
    this.target = null;

    target.mTextViewBrandName = null;
    target.mTextViewTodayEdaLabel = null;
    target.mTextViewTodayEdaValue = null;
    target.mTextViewMtdEdaLabel = null;
    target.mTextViewMtdEdaValue = null;
    target.mTextViewDailyAverageEdaLabel = null;
    target.mTextViewDailyAverageEdaValue = null;
  }
}
