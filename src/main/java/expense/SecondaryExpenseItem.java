/*
 * A PrimaryExpenseItem whose getType() returns 2. The same item goes both to the parent
 * constructor and to its own field, so getDataItem() returns that same object whichever class's
 * version runs.
 */
package expense;

import com.belrarix.mrep.deserialize.ResponseEmployeeExpenseSummary;

public class SecondaryExpenseItem extends PrimaryExpenseItem {

    private ResponseEmployeeExpenseSummary.DataItem dataItem2;

    public SecondaryExpenseItem(ResponseEmployeeExpenseSummary.DataItem dataItem2) {
        super(dataItem2);
        this.dataItem2 = dataItem2;
    }

    @Override
    public ResponseEmployeeExpenseSummary.DataItem getDataItem() {
        return dataItem2;
    }

    @Override
    public int getType() {
        return 2;
    }
}
