package com.belrarix.mrep.deserialize;

import java.util.List;

import yb.c_2;

/**
 * Parameters for a sale-wise report: employee, level, team, period and territories.
 */
public class ReportSaleWiseResponse {

    @c_2("Level")
    private int desigLevel;

    @c_2("EmployeeId")
    private int employeeId;

    @c_2("EndDate")
    private String endDate;

    /**
     * month and year are ints that read 0 when unset. No range is checked, and the start and end
     * dates stay as unparsed strings.
     */
    @c_2("Month")
    private int month;

    @c_2("SaleType")
    private String saleType;

    @c_2("StartDate")
    private String startDate;

    @c_2("Team")
    private int team;

    /**
     * Exposed through isValue and setValue, and reads false when never set.
     */
    @c_2("Value")
    private boolean value;

    @c_2("Year")
    private int year;

    @c_2("YearLabel")
    private String yearLabel;

    /**
     * Null when unset. The setter stores the given list itself, not a copy.
     */
    @c_2("TerritoryCodes")
    private List<String> territoryCodes;

    public int getDesigLevel() {
        return desigLevel;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getMonth() {
        return month;
    }

    public String getSaleType() {
        return saleType;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getTeam() {
        return team;
    }

    public List<String> getTerritoryCodes() {
        return territoryCodes;
    }

    public int getYear() {
        return year;
    }

    public String getYearLabel() {
        return yearLabel;
    }

    public boolean isValue() {
        return value;
    }

    public void setDesigLevel(int desigLevel) {
        this.desigLevel = desigLevel;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setSaleType(String saleType) {
        this.saleType = saleType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setTeam(int team) {
        this.team = team;
    }

    public void setTerritoryCodes(List<String> territoryCodes) {
        this.territoryCodes = territoryCodes;
    }

    public void setValue(boolean value) {
        this.value = value;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setYearLabel(String yearLabel) {
        this.yearLabel = yearLabel;
    }
}
