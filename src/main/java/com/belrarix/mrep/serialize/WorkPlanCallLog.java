/*
 * Pairs a scheduled WorkPlan entry with the CallLog recorded against it; both references stay null
 * until their setters are called.
 */
package com.belrarix.mrep.serialize;

public class WorkPlanCallLog {

    public CallLog getCalledEvent() {
        return CalledEvent;
    }

    public void setCalledEvent(CallLog calledEvent) {
        CalledEvent = calledEvent;
    }

    public WorkPlan getSchedule() {
        return Schedule;
    }

    public void setSchedule(WorkPlan schedule) {
        Schedule = schedule;
    }

    private CallLog  CalledEvent;

    private WorkPlan Schedule;
}
