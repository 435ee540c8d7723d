/*
 * Holds a list of WorkPlan records in a field named Data, which is set and read as a whole.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.serialize.WorkPlan;

import java.util.List;

public class WorkPlanData {
    private List<WorkPlan> Data;

    public List<WorkPlan> getData() {
        return Data;
    }

    public void setData(List<WorkPlan> data) {
        Data = data;
    }
}
