/*
 * Shows one fixed allowance as an inflated row with its name, unit price, unit count, amount and
 * an optional remark, and turns it into an AllowancesData for submission. The full constructor
 * passes the grade and limits to BaseTownContainer, inflates and binds the row, then sets the
 * title and computes the amount. The one-argument constructor only inflates and binds, and
 * bindAllowanceItem then fills the row from a saved AllowancesItem. updateAmount multiplies units
 * by unit price and redraws the three labels. bindAllowanceItem shows the stored values as given,
 * without recomputing them.
 */
package com.belrarix.mrep.allowances;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.AllowancesItem;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.serialize.Expenses;
import com.belrarix.mrep.util.SpanUtils;

public class FixedAllowanceView extends BaseTownContainer {
    @BindView(R.id.allownce_name)
    TextView allownceName;
    @BindView(R.id.amount)
    TextView amount;

    /**
     * Root of the inflated row; callers get it through getItemView to attach it to their own
     * container.
     */
    private View itemView;
    private boolean selectable;
    private Context context;
    private boolean readOnly;
    @BindView(R.id.unit_price)
    TextView unitPrice;
    @BindView(R.id.units)
    TextView units;
    @BindView(R.id.remarks)
    TextView remarks;

    public FixedAllowanceView(Context context, int expenseId, int maxAllowed, ResponseExpenseGrades.Grade grade,
                              int isManualEditAllowed) {
        super(expenseId, maxAllowed, grade, isManualEditAllowed, null);
        this.context = context;
        init();
    }

    public FixedAllowanceView(Context context) {
        // bindAllowanceItem writes the labels directly and never calls setUnits or updateAmount,
        // both of which read the grade that is null here.
        super(0, 0, null, 0, null);
        this.context = context;
        bindViews();
    }

    private void bindViews() {
        // Inflated with a null parent, so the root's layout params apply only once a caller
        // attaches the view.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.layout_item_fixed_allownces, null);
        this.itemView = view;

        // Must run before any @BindView field is read; init calls it before setting the title and
        // amount.
        ButterKnife.bind(this, view);
    }

    private void init() {
        bindViews();
        allownceName.setText(BaseTownContainer.titleFromGrade(getGrade(), getExpenseType()));
        updateAmount();
    }

    @Override
    protected void updateAmount() {
        double unitPrice = getUnitPrice();
        double units = getUnits();
        // For example, 3 units at a unit price of 250.0 give 750.0. The label then reads the value
        // back through getAmount, so it shows whatever the base class stored.
        double amount = units * unitPrice;
        setAmount(amount);
        setAmounts(String.valueOf(unitPrice), String.valueOf(getUnits()), String.valueOf(getAmount()));
    }

    private void setAmounts(String unitPriceText, String unitsText, String amountText) {
        // Each number is inserted into a formatted string resource, so the text around it comes
        // from resources.
        unitPrice.setText(context.getString(R.string.unit_price_var, unitPriceText));
        units.setText(context.getString(R.string.units_var, unitsText));
        this.amount.setText(context.getString(R.string.expense_amount_var, amountText));
    }

    public void bindAllowanceItem(AllowancesItem allowanceItem) {
        // When the item has no type, the base class keeps its current expense type.
        if (allowanceItem.getExpenseType() != null) {
            setExpenseType(allowanceItem.getExpenseType());
        }
        allownceName.setText(BaseTownContainer.titleFromName(allowanceItem.getExpenseName(),
                allowanceItem.getExpenseType()));

        // A nonzero claim shows the remarks line, prefixed with the claim truncated to int; for
        // example, a claim of 12.0 becomes id 12. With zero, the remarks view keeps its layout
        // visibility.
        if (allowanceItem.getClaim().doubleValue() != 0.0) {
            remarks.setVisibility(View.VISIBLE);
            remarks.setText(SpanUtils.prefixWithId(Long.valueOf(allowanceItem.getClaim().intValue()),
                    allowanceItem.getClaimedReason()));
        }

        // The values come straight from the item, so the shown amount need not equal units times
        // unit price.
        setAmounts(String.valueOf(allowanceItem.getAmountPerUnit()),
                String.valueOf(allowanceItem.getUnits()),
                String.valueOf(allowanceItem.getAmount()));
    }

    /**
     * Built from base-class state rather than label text; no place name or attachment is set for
     * fixed allowances.
     */
    public Expenses.ExpenseData.AllowancesData toAllowancesData() {
        Expenses.ExpenseData.AllowancesData allowancesData = new Expenses.ExpenseData.AllowancesData();
        allowancesData.setAmount(getAmount());
        allowancesData.setUnits(getUnits());
        allowancesData.setExpenseId(getExpenseValue());
        allowancesData.setExpenseType(getExpenseType());
        return allowancesData;
    }

    public View getItemView() {
        return itemView;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    // A monthly allowance limited to one is always claimed as a single unit.
    @Override
    public void setUnits(int units) {
        // For example, a grade with criteria "Month" and a limit of 1.0 turns setUnits(5) into 1,
        // and any other criteria or limit passes the value through. This dereferences the grade,
        // so it requires a non-null grade.
        super.setUnits(TextUtils.equals(getGrade().getMaxLimitCriteria(), "Month") && getGrade().getMaxAllowed() == 1.0
                ? 1 : units);
    }
}
