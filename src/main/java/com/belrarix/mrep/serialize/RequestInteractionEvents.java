/*
 * Holds the same kind of query window as RequestEvents, but filters by location lists instead of
 * event types.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class RequestInteractionEvents {

    /**
     * Stored unparsed, so no check that the range is well formed happens here.
     */
    private String StartDate;

    private String EndDate;

    /**
     * Null until set. Getters return the stored list itself, not a copy.
     */
    private List<String> Locations;

    private List<String> Employees;

    public void setEmployees(List<String> Employees) {
        this.Employees = Employees;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public void setLocations(List<String> Locations) {
        this.Locations = Locations;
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

    public List<String> getLocations() {
        return Locations;
    }

    public String getStartDate() {
        return StartDate;
    }
}
