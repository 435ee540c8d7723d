package com.belrarix.mrep.serialize;

import java.util.List;

import yb.c_2;

/**
 * Request body naming the location to delete, the user and device making the call, and the
 * affected employees by id.
 */
public class DeleteLocationRequest {

    /**
     * The int fields start at 0 until set. Nothing here tells an unset id apart from a real 0.
     */
    @c_2("DesignationId")
    private int designationId;
    @c_2("DesignationLevel")
    private int designationLevel;
    @c_2("DeviceId")
    private String deviceId;
    @c_2("LocationId")
    private int locationId;
    @c_2("UserId")
    private int userId;
    /**
     * Employees are listed by integer id only.
     */
    @c_2("Employees")
    private List<Integer> employees;

    public int getDesignationId() {
        return designationId;
    }

    public void setDesignationId(int designationId) {
        this.designationId = designationId;
    }

    public int getDesignationLevel() {
        return designationLevel;
    }

    public void setDesignationLevel(int designationLevel) {
        this.designationLevel = designationLevel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getLocationId() {
        return locationId;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public List<Integer> getEmployees() {
        return employees;
    }

    public void setEmployees(List<Integer> employees) {
        this.employees = employees;
    }

}
