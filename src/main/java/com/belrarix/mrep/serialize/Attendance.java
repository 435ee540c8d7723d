/*
 * Records one attendance mark: the employee reference id, the contact point, the time as text, the
 * latitude and longitude, where it was marked, and an integer row status. Fields are set and read
 * directly, with no checks.
 */
package com.belrarix.mrep.serialize;

public class Attendance {

    /**
     * Lower-case unlike the other fields, so a serializer that takes keys from field names would
     * use id rather than Id.
     */
    private int id;
    private int ContactPointId;
    private String DateTime;
    private String EmployeeReferenceId;
    /**
     * Latitude and Longitude stay 0.0 when never set, which is itself a valid coordinate. An unset
     * position therefore cannot be told apart from one at 0,0.
     */
    private double Latitude;
    private double Longitude;
    private String MarkedAt;
    private int RowStatus;

    public int getContactPointId() {
        return ContactPointId;
    }

    public String getDateTime() {
        return DateTime;
    }

    public String getEmployeeReferenceId() {
        return EmployeeReferenceId;
    }

    public int getId() {
        return id;
    }

    public double getLatitude() {
        return Latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getMarkedAt() {
        return MarkedAt;
    }

    public int getRowStatus() {
        return RowStatus;
    }

    public void setContactPointId(int ContactPointId) {
        this.ContactPointId = ContactPointId;
    }

    public void setDateTime(String DateTime) {
        this.DateTime = DateTime;
    }

    public void setEmployeeReferenceId(String EmployeeReferenceId) {
        this.EmployeeReferenceId = EmployeeReferenceId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(double Latitude) {
        this.Latitude = Latitude;
    }

    public void setLongitude(double Longitude) {
        this.Longitude = Longitude;
    }

    public void setMarkedAt(String MarkedAt) {
        this.MarkedAt = MarkedAt;
    }

    public void setRowStatus(int RowStatus) {
        this.RowStatus = RowStatus;
    }
}
