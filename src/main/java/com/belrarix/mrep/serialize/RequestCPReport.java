package com.belrarix.mrep.serialize;

import java.util.List;

/**
 * Body of reports/cp/report: the date range and the employees whose contact points are reported.
 * The dates are plain text as the filter formats them.
 */
public class RequestCPReport {

    private String FromDate;

    private String ToDate;

    private List<Integer> Employees;

    public void setFromDate(String fromDate) {
        FromDate = fromDate;
    }

    public void setToDate(String toDate) {
        ToDate = toDate;
    }

    /**
     * Keeps the caller's list by reference.
     */
    public void setEmployees(List<Integer> employees) {
        Employees = employees;
    }
}
