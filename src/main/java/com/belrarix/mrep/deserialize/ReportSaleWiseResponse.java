/*
 * Carries the parameters of a sale-wise report, mapped by Gson: employee, designation level, team,
 * period bounds, year and month, sale type, territory codes and a flag. Getters and setters let
 * code fill it directly as well as from JSON.
 */
package com.belrarix.mrep.deserialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ReportSaleWiseResponse {

    /**
     * The JSON key "Level" lands in desigLevel, so renaming the Java field is harmless but
     * changing the annotation is not.
     */
    @SerializedName("Level")
    private int desigLevel;

    @SerializedName("EmployeeId")
    private int employeeId;

    /**
     * Dates stay strings in whatever format the JSON uses; nothing here parses them or checks
     * StartDate against EndDate.
     */
    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("Month")
    private int month;

    @SerializedName("SaleType")
    private String saleType;

    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("Team")
    private int team;

    /**
     * The "Value" key is a boolean exposed as isValue; a missing key reads as false.
     */
    @SerializedName("Value")
    private boolean value;

    @SerializedName("Year")
    private int year;

    @SerializedName("YearLabel")
    private String yearLabel;

    /**
     * This list is null when the key is absent, just as the ints in this class default to 0.
     */
    @SerializedName("TerritoryCodes")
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
