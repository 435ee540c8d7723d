package listitems;

import com.belrarix.mrep.model.ReportsApiModel;

/**
 * One planned or executed call of an employee (view type 2).
 */
public class CallItem extends VisitItem {

    private final ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callData;

    public CallItem(ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData callData) {
        this.callData = callData;
    }

    public ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData getCallData() {
        return callData;
    }

    @Override
    public int getViewType() {
        return 2;
    }
}
