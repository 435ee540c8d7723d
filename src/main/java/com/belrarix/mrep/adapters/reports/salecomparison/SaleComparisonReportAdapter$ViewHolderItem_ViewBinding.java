/*
 * Finds the seven area-row TextViews in a row's view and assigns them to the matching fields of a
 * SaleComparisonReportAdapter.ViewHolderItem. unbind nulls them again. The binding is single-use:
 * after unbind the stored target is null, so calling unbind again throws IllegalStateException.
 */
package com.belrarix.mrep.adapters.reports.salecomparison;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleComparisonReportAdapter$ViewHolderItem_ViewBinding implements Unbinder {
	/**
	 * Holder being filled. It stays set from construction until unbind, which clears it last.
	 */
	private SaleComparisonReportAdapter.ViewHolderItem target;

	public SaleComparisonReportAdapter$ViewHolderItem_ViewBinding(SaleComparisonReportAdapter.ViewHolderItem target, View source) {
		this.target = target;

		// Every field uses a required lookup, so a layout without one of these ids, or with a
		// non-TextView under one, fails here instead of leaving a field null.
		target.mTextViewAreaName = Utils.findRequiredViewAsType(source, R.id.text_view_area_name, "field 'mTextViewAreaName'", TextView.class);
		target.mTextViewPreviousSaleLabel = Utils.findRequiredViewAsType(source, R.id.text_view_previous_sale_label, "field 'mTextViewPreviousSaleLabel'", TextView.class);
		target.mTextViewPreviousSaleValue = Utils.findRequiredViewAsType(source, R.id.text_view_previous_sale_value, "field 'mTextViewPreviousSaleValue'", TextView.class);
		target.mTextViewCurrentSaleLabel = Utils.findRequiredViewAsType(source, R.id.text_view_current_sale_label, "field 'mTextViewCurrentSaleLabel'", TextView.class);
		target.mTextViewCurrentSaleValue = Utils.findRequiredViewAsType(source, R.id.text_view_current_sale_value, "field 'mTextViewCurrentSaleValue'", TextView.class);
		target.mTextViewDifferenceLabel = Utils.findRequiredViewAsType(source, R.id.text_view_difference_label, "field 'mTextViewDifferenceLabel'", TextView.class);
		target.mTextViewDifferenceValue = Utils.findRequiredViewAsType(source, R.id.text_view_difference_value, "field 'mTextViewDifferenceValue'", TextView.class);
	}

	@Override public void unbind() {
		SaleComparisonReportAdapter.ViewHolderItem target = this.target;
		// Guards against a second unbind, since the first one sets this.target to null at its end.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTextViewAreaName = null;
		target.mTextViewPreviousSaleLabel = null;
		target.mTextViewPreviousSaleValue = null;
		target.mTextViewCurrentSaleLabel = null;
		target.mTextViewCurrentSaleValue = null;
		target.mTextViewDifferenceLabel = null;
		target.mTextViewDifferenceValue = null;

		// Clearing target only after the fields are nulled lets the guard above reject any later
		// call.
		this.target = null;
	}
}
