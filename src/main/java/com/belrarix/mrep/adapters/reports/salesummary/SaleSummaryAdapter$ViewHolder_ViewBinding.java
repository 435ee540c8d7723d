/*
 * Binds the three TextViews of a sale summary card to a SaleSummaryAdapter.ViewHolder's fields and
 * nulls them on unbind. unbind works only once: it clears target, so a second call throws
 * IllegalStateException.
 */
package com.belrarix.mrep.adapters.reports.salesummary;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class SaleSummaryAdapter$ViewHolder_ViewBinding implements Unbinder {
	private SaleSummaryAdapter.ViewHolder target;

	public SaleSummaryAdapter$ViewHolder_ViewBinding(SaleSummaryAdapter.ViewHolder target, View source) {
		this.target = target;

		// Required lookups. A missing id or a view that is not a TextView fails here with the
		// quoted field name.
		target.mTextViewProductName = Utils.findRequiredViewAsType(source, R.id.text_view_product_name, "field 'mTextViewProductName'", TextView.class);
		target.mTextViewLabel = Utils.findRequiredViewAsType(source, R.id.text_view_label, "field 'mTextViewLabel'", TextView.class);
		target.mTextViewSoldUnits = Utils.findRequiredViewAsType(source, R.id.text_view_sold_units, "field 'mTextViewSoldUnits'", TextView.class);
	}

	@Override public void unbind() {
		SaleSummaryAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mTextViewProductName = null;
		target.mTextViewLabel = null;
		target.mTextViewSoldUnits = null;

		// Cleared last, so the null check above rejects any further unbind.
		this.target = null;
	}
}
