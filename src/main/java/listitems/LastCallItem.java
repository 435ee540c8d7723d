package listitems;

import com.belrarix.mrep.model.ReportsApiModel;

/**
 * The last call of an employee's group (view type 3), drawn with the footer layout.
 */
public class LastCallItem extends VisitItem {

    private final ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callData;

    public LastCallItem(ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callData) {
        this.callData = callData;
    }

    public ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData getCallData() {
        return callData;
    }

    @Override
    public int getViewType() {
        return 3;
    }
}
