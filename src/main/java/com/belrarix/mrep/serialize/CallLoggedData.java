/*
 * Bundles a list of logged calls, a list of scheduled work plans and an employee id into one
 * object that Gson writes under the keys LoggedCallsData, ScheduleCallsData and EmployeeId.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CallLoggedData {
    /**
     * The class has only setters, so Gson reads these fields directly.
     */
    @SerializedName("LoggedCallsData")
    private List<CallLog> mCallLogs;
    @SerializedName("ScheduleCallsData")
    private List<WorkPlan> mWorkPlans;
    @SerializedName("EmployeeId")
    private int EmployeeId;

    public void setCallLogs(List<CallLog> callLogs) {
        mCallLogs = callLogs;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public void setWorkPlans(List<WorkPlan> workPlans) {
        mWorkPlans = workPlans;
    }

}
