package listitems;

/**
 * Header row naming the employee whose calls follow (view type 0).
 */
public class EmployeeHeaderItem extends VisitItem {

    private final String employeeName;
    private final String employeeReferenceId;

    public EmployeeHeaderItem(String employeeName, String employeeReferenceId) {
        this.employeeName = employeeName;
        this.employeeReferenceId = employeeReferenceId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getEmployeeReferenceId() {
        return employeeReferenceId;
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
