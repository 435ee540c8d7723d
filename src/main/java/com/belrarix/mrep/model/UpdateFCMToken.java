package com.belrarix.mrep.model;

import yb.c_2;

/**
 * Each field is lower-case, and its annotation holds the capitalised name. Change both together
 * when renaming.
 */
public class UpdateFCMToken {
    @c_2("EmployeeId")
    private int employeeId;
    @c_2("CompanyId")
    private int companyId;
    @c_2("DeviceId")
    private String deviceId;
    @c_2("Token")
    private String token;
    /**
     * Starts at 1 rather than 0, so a new object carries 1 unless setDeviceTypeId changes it.
     */
    @c_2("DeviceTypeId")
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
