/*
 * Serializable record for one scheduled work plan entry, whose fields cover the doctor, chemist,
 * distributor, city, meeting, OPD and camp details plus timing and status strings, mapped to JSON
 * by Gson. Most fields use their own names as keys, and a few are renamed with @SerializedName
 * (CityId2, CityName, CityName2, EventKey, CreatedAt). Beyond plain accessors, the class answers a
 * few questions from its data: whether a city id should be shown, whether the entry has happened
 * and whether it is a happened leave. A static helper also looks up a holiday for a date through
 * the app database.
 */
package com.belrarix.mrep.serialize;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.deserialize.GazetteHolidaysResponse;
import com.belrarix.mrep.model.EventType;

import java.io.Serializable;
import java.util.List;

/**
 * Default Java serialization works here because every instance field is a primitive or a String.
 */
public class WorkPlan implements Serializable {

    /**
     * Starts as true, so an entry is enabled unless something turns it off; Gson uses the implicit
     * no-arg constructor, so this default survives when the key is absent from the JSON.
     */
    private boolean Enable = true;

    /**
     * Returns false only for the seven listed ids and true for every other id; for example 70
     * gives false and 5 gives true.
     */
    public static boolean shouldShowCity(int cityId) {
        return !(cityId == 70 || cityId == 71 || cityId == 62
                || cityId == 63 || cityId == 1 || cityId == 72 || cityId == 64);
    }

    public String getWpEmpRefId() {
        return WpEmpRefId;
    }

    public void setWpEmpRefId(String wpEmpRefId) {
        WpEmpRefId = wpEmpRefId;
    }

    private String WpEmpRefId;



    public int getCampType() {
        return CampType;
    }

    public void setCampType(int campType) {
        CampType = campType;
    }

    public String getCampTypeName() {
        return CampTypeName;
    }

    public void setCampTypeName(String campTypeName) {
        CampTypeName = campTypeName;
    }

    public int getChemistId() {
        return ChemistId;
    }

    public void setChemistId(int chemistId) {
        ChemistId = chemistId;
    }

    public String getChemistName() {
        return ChemistName;
    }

    public void setChemistName(String chemistName) {
        ChemistName = chemistName;
    }

    public int getCityId() {
        return CityId;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCoachingReason() {
        return CoachingReason;
    }

    public void setCoachingReason(String coachingReason) {
        CoachingReason = coachingReason;
    }

    public String getContactPointId() {
        return ContactPointId;
    }

    public void setContactPointId(String contactPointId) {
        ContactPointId = contactPointId;
    }

    public String getContactPointName() {
        return ContactPointName;
    }

    public void setContactPointName(String contactPointName) {
        ContactPointName = contactPointName;
    }

    public String getCpLat() {
        return cpLat;
    }

    public void setCpLat(String cpLat) {
        this.cpLat = cpLat;
    }

    public String getCplong() {
        return cplong;
    }

    public void setCplong(String cplong) {
        this.cplong = cplong;
    }

    public boolean isDelete() {
        return IsDelete;
    }

    public void setDelete(boolean delete) {
        IsDelete = delete;
    }

    public String getDescription() {
        return Description;
    }

    public void setDescription(String description) {
        Description = description;
    }

    public int getDistributorId() {
        return DistributorId;
    }

    public void setDistributorId(int distributorId) {
        DistributorId = distributorId;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }

    public int getDoctorLocationId() {
        return DoctorLocationId;
    }

    public void setDoctorLocationId(int doctorLocationId) {
        DoctorLocationId = doctorLocationId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public String getDoctorReferenceId() {
        return DoctorReferenceId;
    }

    public void setDoctorReferenceId(String doctorReferenceId) {
        DoctorReferenceId = doctorReferenceId;
    }

    public String getEditDateTime() {
        return EditDateTime;
    }

    public void setEditDateTime(String editDateTime) {
        EditDateTime = editDateTime;
    }

    public int getEmployeeId() {
        return EmployeeId;
    }

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    public String getEmployeeReferenceId() {
        return EmployeeReferenceId;
    }

    public void setEmployeeReferenceId(String employeeReferenceId) {
        EmployeeReferenceId = employeeReferenceId;
    }

    public boolean isEnable() {
        return Enable;
    }

    public void setEnable(boolean enable) {
        Enable = enable;
    }

    public int getEndCityId() {
        return EndCityId;
    }

    public void setEndCityId(int endCityId) {
        EndCityId = endCityId;
    }

    public String getEndCityName() {
        return endCityName;
    }

    public void setEndCityName(String endCityName) {
        this.endCityName = endCityName;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public int getEventId() {
        return EventId;
    }

    public void setEventId(int eventId) {
        EventId = eventId;
    }

    public String getEventKey() {
        return eventKey;
    }

    public void setEventKey(String eventKey) {
        this.eventKey = eventKey;
    }

    public int getEventTimeId() {
        return EventTimeId;
    }

    public void setEventTimeId(int eventTimeId) {
        EventTimeId = eventTimeId;
    }

    /**
     * The accessor is named getEventType but reads the field EventType_2, and under Gson it is the
     * field name, not the accessor, that decides the JSON key.
     */
    public String getEventType() {
        return EventType_2;
    }

    public void setEventType(String eventType) {
        EventType_2 = eventType;
    }

    public String getHappenedAt() {
        return HappenedAt;
    }

    public void setHappenedAt(String happenedAt) {
        HappenedAt = happenedAt;
    }

    public int getLocalEventId() {
        return LocalEventId;
    }

    public void setLocalEventId(int localEventId) {
        LocalEventId = localEventId;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public String getMeetingDate() {
        return MeetingDate;
    }

    public void setMeetingDate(String meetingDate) {
        MeetingDate = meetingDate;
    }

    public String getMeetingType() {
        return MeetingType;
    }

    public void setMeetingType(String meetingType) {
        MeetingType = meetingType;
    }

    public int getMeetingTypeId() {
        return MeetingTypeId;
    }

    public void setMeetingTypeId(int meetingTypeId) {
        MeetingTypeId = meetingTypeId;
    }

    public int getOpdId() {
        return OpdId;
    }

    public void setOpdId(int opdId) {
        OpdId = opdId;
    }

    public String getOpdName() {
        return OpdName;
    }

    public void setOpdName(String opdName) {
        OpdName = opdName;
    }

    public int getOpdNumber() {
        return OpdNumber;
    }

    public void setOpdNumber(int opdNumber) {
        OpdNumber = opdNumber;
    }

    public int getPracticePlaceId() {
        return PracticePlaceId;
    }

    public void setPracticePlaceId(int practicePlaceId) {
        PracticePlaceId = practicePlaceId;
    }

    public String getPracticePlaceName() {
        return PracticePlaceName;
    }

    public void setPracticePlaceName(String practicePlaceName) {
        PracticePlaceName = practicePlaceName;
    }

    public String getQualification() {
        return Qualification;
    }

    public void setQualification(String qualification) {
        Qualification = qualification;
    }

    public String getRadius() {
        return Radius;
    }

    public void setRadius(String radius) {
        Radius = radius;
    }

    public int getRowStatus() {
        return RowStatus;
    }

    public void setRowStatus(int rowStatus) {
        RowStatus = rowStatus;
    }

    public String getSpecialty() {
        return Specialty;
    }

    public void setSpecialty(String specialty) {
        Specialty = specialty;
    }

    /**
     * The end city travels under the key CityId2, paired with CityName2 for its name, while the
     * start city uses CityId and CityName.
     */
    @SerializedName("CityId2")
    private int EndCityId;

    private String EndDate;
    private String EndTime;

    private String EventType_2;
    @SerializedName("CityName")
    private String cityName;


    @SerializedName("CityName2")
    private String endCityName;
    @SerializedName("EventKey")
    private String eventKey;

    /**
     * True only when EventType.haveLeave accepts this entry's meeting type id and Status is
     * HAPPENED; a leave type that has not happened yet gives false.
     */
    public boolean haveHappendLeave() {
        return EventType.haveLeave(getMeetingTypeId()) && isHappend();
    }

    /**
     * TextUtils.equals treats a null Status as not equal, so an entry with no status returns
     * false; the match is case-sensitive, so "happened" also gives false.
     */
    public boolean isHappend() {
        return TextUtils.equals(Status, "HAPPENED");
    }

    public String getStartDate() {
        return StartDate;
    }

    public void setStartDate(String startDate) {
        StartDate = startDate;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
    private String cpLat;
    private String cplong;
    private int CampType;
    private String CampTypeName;


    private int ChemistId;
    private String ChemistName;
    private int CityId;
    private String CoachingReason;
    private String ContactPointId;
    private String ContactPointName;
    /**
     * Starts as false; it is read through isDelete and written through setDelete, which differ
     * from the field name.
     */
    private boolean IsDelete = false;
    private String Description;
    private int DistributorId;
    private String DistributorName;
    private int DoctorLocationId;
    private String DoctorName;
    private String DoctorReferenceId;
    /**
     * The edit time is exchanged under the JSON key CreatedAt, not under its field name.
     */
    @SerializedName("CreatedAt")
    private String EditDateTime;
    private int EmployeeId;
    private String EmployeeReferenceId;
    /**
     * Package-private, unlike the other fields, so classes in this package can read it without the
     * accessor.
     */
    int EventId;
    private int EventTimeId;
    private String HappenedAt;
    private int LocalEventId;
    private String LocationAddress;
    private String LocationName;
    private String MeetingDate;
    private String MeetingType;
    private int MeetingTypeId;
    private int OpdId;
    private String OpdName;
    private int OpdNumber;
    private int PracticePlaceId;
    private String PracticePlaceName;
    private String Qualification;
    private String Radius;
    private int RowStatus;
    private String Specialty;
    private String StartDate;
    private String StartTime;
    private String Status;


    /**
     * Runs the holiday DAO query for the given date string on the calling thread and returns a
     * Holiday object, not a boolean; null means no holiday was found for that date.
     */
    public static GazetteHolidaysResponse.Holiday isHoliday(String date) {

        List<GazetteHolidaysResponse.Holiday> holidays = AppDb.getInstance().holidayDao().getHolidaysByDate(date);

        // Both a null and an empty result give null; when several holidays share the date, only
        // the first in the DAO's order is returned.
        if (holidays != null && holidays.size() > 0) {
            return holidays.get(0);
        } else {
            return null;
        }
    }


}
