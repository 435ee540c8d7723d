/*
 * Wraps one EmployeeCallsData record as a list entry with type code 2; EmployeeCallsDetailItem
 * holds the same record type under code 3, so only the type tells the two apart.
 */
package app.visit.items;

import com.belrarix.mrep.model.ReportsApiModel;

public class EmployeeCallsItem extends ListItem{

    private ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData employeeCalls;

    public EmployeeCallsItem(ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData employeeCalls) {
        this.employeeCalls = employeeCalls;
    }

    @Override
    public int getType() {
        return 2;
    }

    public ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData getEmployeeCalls() {
        return employeeCalls;
    }
}
