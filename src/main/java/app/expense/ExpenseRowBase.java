package app.expense;

/**
 * A row of the expense summary list (ExpensesAdaptor); the kind selects how the row is shown.
 */
public abstract class ExpenseRowBase {

  public abstract int getKind();
}
