/*
 * Request body that names a location to delete, together with the caller's user id, device id,
 * designation id and designation level, plus a list of employee ids. Each @SerializedName fixes
 * the JSON key, such as "LocationId", apart from the Java name. There is no constructor with
 * arguments, so the int fields stay 0 and the device id and list stay null until their setters
 * run.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeleteLocationRequest {

    @SerializedName("DesignationId")
    private int designationId;
    @SerializedName("DesignationLevel")
    private int designationLevel;
    @SerializedName("DeviceId")
    private String deviceId;
    @SerializedName("LocationId")
    private int locationId;
    @SerializedName("UserId")
    private int userId;
    @SerializedName("Employees")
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
