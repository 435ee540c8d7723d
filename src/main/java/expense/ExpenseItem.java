package expense;

/**
 * A row of the employee-wise expense list (EmployeeWiseExpenseAdapter); the type is the row's
 * view type.
 */
public abstract class ExpenseItem {

    public abstract int getType();
}
