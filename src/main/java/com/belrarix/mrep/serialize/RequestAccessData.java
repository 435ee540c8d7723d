/*
 * Builds an access request from device, employee, designation, company, team and region fields,
 * all set one by one through setters. No getters exist, so the object is only filled and handed
 * on.
 */
package com.belrarix.mrep.serialize;

import com.google.gson.annotations.SerializedName;

public class RequestAccessData {

    public void setDeviceDetail(String deviceDetail) {
        DeviceDetail = deviceDetail;
    }

    @SerializedName("DeviceDetail")
     private String DeviceDetail;


    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    @SerializedName("DeviceId")
   private String DeviceId;

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    /**
     * The ids are primitive ints. Any id never set stays 0 and Gson writes it as 0, not as a
     * missing key.
     */
    @SerializedName("EmployeeId")
   private int EmployeeId;

    public void setDesignationId(int designationId) {
        DesignationId = designationId;
    }

    @SerializedName("DesignationId")
   private int DesignationId;
    public void setPassword(String password) {
        Password = password;
    }


    @SerializedName("Password")
   private String Password;
    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
    /**
     * The blank line does not detach the annotation; it still applies to the field below it.
     */
    @SerializedName("CompanyId")

    private int CompanyId;



    public void setTeamId(int teamId) {
        TeamId = teamId;
    }
    @SerializedName("TeamId")

    private int TeamId;

    public void setCompanyRegionId(int companyRegionId) {
        CompanyRegionId = companyRegionId;
    }


    @SerializedName("CompanyRegionId")
   private int CompanyRegionId;






}
