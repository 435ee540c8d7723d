/*
 * Looks up the seven header TextViews inside a row's view and stores them in the fields of a
 * SaleComparisonReportAdapter.ViewHolderHeader, then clears those fields again on unbind. The
 * constructor does every lookup up front. unbind may run only once, because it leaves target null
 * and a second call throws.
 */
package com.belrarix.mrep.adapters.reports.salecomparison;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleComparisonReportAdapter$ViewHolderHeader_ViewBinding implements Unbinder {
	/**
	 * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
	 * repeated unbind is detected.
	 */
	private SaleComparisonReportAdapter.ViewHolderHeader target;

	public SaleComparisonReportAdapter$ViewHolderHeader_ViewBinding(SaleComparisonReportAdapter.ViewHolderHeader target, View source) {
		this.target = target;

		// Each lookup is required. findRequiredViewAsType fails, naming the quoted field in its
		// message, if the id is absent from source or the view is not a TextView.
		target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'mTextViewProductName'", TextView.class);
		target.mTextViewCurrentPeriod = Utils.findRequiredViewAsType(source, R.id.text_view_current_period, "field 'mTextViewCurrentPeriod'", TextView.class);
		target.mTextViewFromDateCurrent = Utils.findRequiredViewAsType(source, R.id.text_view_from_date_current, "field 'mTextViewFromDateCurrent'", TextView.class);
		target.mTextViewToDateCurrent = Utils.findRequiredViewAsType(source, R.id.text_view_to_date_current, "field 'mTextViewToDateCurrent'", TextView.class);
		target.mTextViewPreviousPeriod = Utils.findRequiredViewAsType(source, R.id.text_view_previous_period, "field 'mTextViewPreviousPeriod'", TextView.class);
		target.mTextViewFromDatePrevious = Utils.findRequiredViewAsType(source, R.id.text_view_from_date_previous, "field 'mTextViewFromDatePrevious'", TextView.class);
		target.mTextViewToDatePrevious = Utils.findRequiredViewAsType(source, R.id.text_view_to_date_previous, "field 'mTextViewToDatePrevious'", TextView.class);
	}

	@Override public void unbind() {
		SaleComparisonReportAdapter.ViewHolderHeader target = this.target;
		// Reached on a second unbind, because the first one ends by nulling this.target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Dropping these references means the holder no longer keeps the header views after
		// unbinding.
		target.mTextViewProductName = null;
		target.mTextViewCurrentPeriod = null;
		target.mTextViewFromDateCurrent = null;
		target.mTextViewToDateCurrent = null;
		target.mTextViewPreviousPeriod = null;
		target.mTextViewFromDatePrevious = null;
		target.mTextViewToDatePrevious = null;

		this.target = null;
	}
}
