/*
 * Holds a token-update payload of employee, company and device ids, the token string and a device
 * type id. Each field is annotated with its capitalised JSON key, so the Java names can change
 * without changing the wire keys.
 */
package com.belrarix.mrep.model;

import com.google.gson.annotations.SerializedName;

public class UpdateFCMToken {
    @SerializedName("EmployeeId")
    private int employeeId;
    @SerializedName("CompanyId")
    private int companyId;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("Token")
    private String token;
    /**
     * Starts at 1 for each new instance, so it is sent as 1 unless setDeviceTypeId is called. Gson
     * also keeps 1 when reading JSON without a DeviceTypeId key, because it runs the no-argument
     * constructor.
     */
    @SerializedName("DeviceTypeId")
    private int deviceTypeId = 1;

    public int getCompanyId() {
        return companyId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getToken() {
        return token;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
