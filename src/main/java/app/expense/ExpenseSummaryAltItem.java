/*
 * Wraps one summary data item as a row reporting kind 2 instead of the parent's 1.
 */
package app.expense;

import com.belrarix.mrep.deserialize.ResponseExpenseSummary;

/**
 * Expense summary item variant reporting kind 2.
 */

public class ExpenseSummaryAltItem extends ExpenseSummaryItem {
  private ResponseExpenseSummary.DataItem dataItem3;

  public ExpenseSummaryAltItem(ResponseExpenseSummary.DataItem dataItem3) {
    super(dataItem3);
    // Own copy of the reference, since the parent's field is private.
    this.dataItem3 = dataItem3;
  }

  @Override
  public ResponseExpenseSummary.DataItem getDataItem() {
    return dataItem3;
  }

  @Override
  public int getKind() {
    return 2;
  }
}
