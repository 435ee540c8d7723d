/*
 * Request body that pairs a company id, an employee id and a mobile number with a list of
 * AssignedAreas. Each @SerializedName fixes the JSON key, such as "CompanyId" or "AssignedAreas",
 * so the Java names can change while the keys stay the same.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CommitApproval {

    @SerializedName("AssignedAreas")
    private List<AssignedAreas> selectedAreas;
    @SerializedName("CompanyId")
    private int companyId;
    @SerializedName("EmployeeId")
    private int employeeId;
    @SerializedName("MobileNumber")
    private String mobileNumber;

    public CommitApproval() {
    }

    /**
     * Sets all four fields in one call. The list reference is stored as passed, so later changes
     * the caller makes to that list show through here.
     */
    public CommitApproval(int companyId, int employeeId, String mobileNumber, List<AssignedAreas> selectedAreas) {
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.mobileNumber = mobileNumber;
        this.selectedAreas = selectedAreas;
    }

    public int getCompanyId() {
        return companyId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getMobilenUmber() {
        return mobileNumber;
    }

    public List<AssignedAreas> getSelectedAreas() {
        return selectedAreas;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setSelectedAreas(List<AssignedAreas> selectedAreas) {
        this.selectedAreas = selectedAreas;
    }
}
