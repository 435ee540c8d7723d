/*
 * Shows a dialog that lists expense allowances one row each, followed by the total passed in by
 * the caller. The constructor runs initView, which inflates the layout, binds the fields with
 * ButterKnife and only then fills the rows, because populateAllowances writes into
 * containerAllowances and totalAmount. Each row is an AllowanceView that inflates and binds its
 * own item layout. The proceed button only calls the listener given to setClickListener;
 * dismissing is left to that listener.
 */
package com.belrarix.mrep.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belrarix.mrep.R;
import com.belrarix.mrep.allowances.ExpenseAmount;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.AppUtils;

import java.util.Collections;
import java.util.List;

public class DisplayAllowancesDialog extends Dialog {

	@BindView(R.id.container_allowances)
	LinearLayout containerAllowances;
	@BindView(R.id.button_proceed)
	Button mButtonProceed;
	@BindView(R.id.total_amount)
	TextView totalAmount;
	/**
	 * Sorted in place by populateAllowances, so the caller's own list is reordered as well.
	 */
	private List<ExpenseAmount> allowances;
	private DialogInterface.OnClickListener clickListener;
	/**
	 * Displayed as given; it is not summed from the rows, so it can disagree with the skipped or
	 * listed entries.
	 */
	private double total;
	private boolean editable;

	public DisplayAllowancesDialog(Context context, List<ExpenseAmount> allowances, double total, boolean editable) {
		super(context);
		this.allowances = allowances;
		this.total = total;
		this.editable = editable;
		initView();
	}

	private void initView() {
		// Must run before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View root = getLayoutInflater().inflate(R.layout.layout_dialog_expense_details, null);
		setContentView(root);
		if (getWindow() != null) {
			getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		setCanceledOnTouchOutside(false);
		ButterKnife.bind(this, root);
		configure();

	}

	private void configure() {
		AppUtils.setButtonColor(mButtonProceed, getContext().getResources().getColor(R.color.colorPrimaryDark));
		populateAllowances();
	}

	private void populateAllowances() {
		      				sortAllowances();

		for (ExpenseAmount allowance : allowances) {
			// A fixed-type allowance with zero units is left out; a non-fixed allowance is shown
			// whatever its units.
			if (allowance.getDetails().isFixedType() && allowance.getUnits() == 0) {
				continue;
			}
			AllowanceView allowanceView = new AllowanceView(getContext(), allowance);
			containerAllowances.addView(allowanceView.getRootView());
		}
		totalAmount.setText(getContext().getString(R.string.total_amount_var, AppUtils.formatAmount(total)));
	}

	// Fixed-type allowances come first
	private static int compareByFixedType(ExpenseAmount left, ExpenseAmount right) {
		// Arguments are swapped so true sorts before false: a fixed left and non-fixed right give
		// Boolean.compare(false, true) = -1, placing left first.
		return Boolean.compare(right.getDetails().isFixedType(), left.getDetails().isFixedType());
	}

	private void sortAllowances() {
		// Collections.sort is stable, so entries keep their incoming order within the fixed and
		// non-fixed groups.
		Collections.sort(allowances, (left, right) -> compareByFixedType(left, right));
	}

	/**
	 * The listener receives this dialog and 0 as the which value.
	 */
	@OnClick(R.id.button_proceed) public void onViewClicked() {
		if (clickListener != null) {
			clickListener.onClick(this, 0);
		}
	}

	public void setClickListener(DialogInterface.OnClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * Inner class, so each row holds a reference to its enclosing dialog.
	 */
	public class AllowanceView {
		private Context context;
		private View rootView;
		@BindView(R.id.allownce_name)
		TextView allownceName;
		@BindView(R.id.amount)
		TextView amount;
		@BindView(R.id.unit_price)
		TextView unitPrice;
		@BindView(R.id.units)
		TextView units;
		@BindView(R.id.x_value)
		TextView xValue;

		private ExpenseAmount allowance;

		public AllowanceView(Context context, ExpenseAmount allowance) {
			this.context = context;
			this.allowance = allowance;
			bindViews();
		}

		private String getUnitPriceText() {
			// A not-applicable allowance shows a dash in place of its unit price.
			if (allowance.isNotApplicable()) {
				return "-";
			}
			switch (allowance.getTypeCode()) {
				case 1:
					allowance.getDetails().getWeekEndMaxAllowed();
					break;
				case 2:
					allowance.getDetails().getNoFTFMaxAllowed();
					allowance.getDetails().getWeekEndMaxAllowed();
					break;
			}
			// The per-unit value is what is returned for every type code.
			return String.valueOf(allowance.getDetails().getAllowanceValuePerUnit());

		}


		private void bindViews() {
			// Inflated without a parent, so the item root's own layout attributes are ignored and
			// the container applies its default parameters on addView.
			View root = LayoutInflater.from(context).inflate(R.layout.layout_item_fixed_allownces, null);
			rootView = root;
			ButterKnife.bind(this, root);

			String text = null;
			// Type code 2 appends the no-FTF bracket text, 1 the weekend bracket, any other code
			// shows the bare name; these strings come from the application context, not the row's
			// context.
			if (allowance.getTypeCode() == 2) {
				text = allowance.getDetails().getName() + App.getAppContext().getString(R.string.bracket_noftf);
			} else if (allowance.getTypeCode() == 1) {
				text = allowance.getDetails().getName() + App.getAppContext().getString(R.string.bracket_weekend);
			} else {
				text = allowance.getDetails().getName();
			}
			allownceName.setText(text);
			updateViews();
		}

		protected void updateViews() {
			// Fixed-type rows show unit price and units with the multiplier mark between them;
			// other rows blank both and hide the mark as INVISIBLE, so it still takes its space in
			// the row.
			if (allowance.getDetails().isFixedType()) {
				unitPrice.setText(context.getString(R.string.unit_price_var, getUnitPriceText()));
				units.setText(context.getString(R.string.units_var, String.valueOf(allowance.getUnits())));
				xValue.setVisibility(View.VISIBLE);
			} else {
				unitPrice.setText("");
				units.setText("");
				xValue.setVisibility(View.INVISIBLE);
			}
			// The amount is shown for every row, fixed or not.
			amount.setText(context.getString(R.string.expense_amount_var, AppUtils.formatAmount(allowance.getAmount())));

		}

		public View getRootView() {
			return rootView;
		}
	}
}
