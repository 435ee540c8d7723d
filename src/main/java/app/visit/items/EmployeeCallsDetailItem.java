/*
 * Wraps one EmployeeCallsData record as a list entry with type code 3; EmployeeCallsItem holds the
 * same record type under code 2, so only the type tells the two apart.
 */
package app.visit.items;

import com.belrarix.mrep.model.ReportsApiModel;

public class EmployeeCallsDetailItem extends ListItem{

    private ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData employeeCalls;

    public EmployeeCallsDetailItem(ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData employeeCalls) {
        this.employeeCalls = employeeCalls;
    }

    @Override
    public int getType() {
        return 3;
    }

    public ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData getEmployeeCalls() {
        return employeeCalls;
    }
}
