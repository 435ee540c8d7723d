/*
 * Holds one expense summary data item and reports type 1; SecondaryExpenseItem overrides getType
 * with 2, so getType() tells the two apart.
 */
package expense;

import com.belrarix.mrep.deserialize.ResponseEmployeeExpenseSummary;

public class PrimaryExpenseItem extends ExpenseItem {

    private ResponseEmployeeExpenseSummary.DataItem dataItem;

    public PrimaryExpenseItem(ResponseEmployeeExpenseSummary.DataItem dataItem) {
        super();
        this.dataItem = dataItem;
    }

    public ResponseEmployeeExpenseSummary.DataItem getDataItem() {
        return dataItem;
    }

    /**
     * 1 marks this class; the subclass returns 2, so callers compare getType() rather than use
     * instanceof, which matches both.
     */
    public int getType() {
        return 1;
    }
}
