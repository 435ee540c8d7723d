package listitems;

/**
 * One row of the planned-doctors list. getViewType picks the row layout in
 * PlannedDoctorsVisitDeviationAdapter: 0 employee header, 2 call, 3 last call of an employee.
 */
public abstract class VisitItem {
    public abstract int getViewType();
}
