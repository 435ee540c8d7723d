/*
 * Holds one summary data item as an expense row of kind 1.
 */
package app.expense;

import com.belrarix.mrep.deserialize.ResponseExpenseSummary;

public class ExpenseSummaryItem extends ExpenseRowBase {
  private ResponseExpenseSummary.DataItem dataItem;

  public ExpenseSummaryItem(ResponseExpenseSummary.DataItem dataItem) {
    this.dataItem = dataItem;
  }

  public ResponseExpenseSummary.DataItem getDataItem() {
    return dataItem;
  }

  public int getKind() {
    // Default kind; the alternate item returns 2.
    return 1;
  }
}
