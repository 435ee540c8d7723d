/*
 * Holds a query window of start and end date strings, plus lists of event types and employees,
 * stored and returned as given.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class RequestEvents {

    /**
     * The dates are plain strings. Nothing here checks their format or that StartDate is before
     * EndDate.
     */
    private String StartDate;

    private String EndDate;

    /**
     * Lists stay null until set, and the getters return the same list objects.
     */
    private List<String> EventTypes;

    private List<String> Employees;

    public void setEmployees(List<String> employees) {
        Employees = employees;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setEventTypes(List<String> eventTypes) {
        EventTypes = eventTypes;
    }

    public void setStartDate(String StartDate) {
        this.StartDate = StartDate;
    }

    public List<String> getEmployees() {
        return Employees;
    }

    public String getEndDate() {
        return EndDate;
    }

    public List<String> getEventTypes() {
        return EventTypes;
    }

    public String getStartDate() {
        return StartDate;
    }
}
