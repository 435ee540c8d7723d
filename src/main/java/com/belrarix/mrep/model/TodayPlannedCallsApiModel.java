/*
 * Maps a planned-calls reply made of a list of PlannedCallsData rows, a Response status object and
 * a MissingPracticePlaceFound flag. Gson fills each field from the key spelled like the field
 * unless an annotation names another key. The nested class holds one row of names, ids, dates,
 * times and coordinates. Nothing here converts types: dates, times and coordinates stay strings,
 * and ints missing from the JSON read as 0.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class TodayPlannedCallsApiModel {

    /**
     * Null when the reply has no Data key; an empty JSON array gives an empty list instead.
     */
    private List<PlannedCallsData> Data;
    /**
     * The field and its type share the name Response; in type positions, such as the getter's
     * return type, the name resolves to the imported class.
     */
    private Response Response;
    /**
     * No setter is declared, so the value comes from the JSON key of the same name; it is false
     * when that key is absent.
     */
    private boolean MissingPracticePlaceFound;

    public List<PlannedCallsData> getData() {
        return Data;
    }

    public Response getResponse() {
        return Response;
    }

    public boolean isMissingPracticePlaceFound() {
        return MissingPracticePlaceFound;
    }

    public void setData(List<PlannedCallsData> data) {
        Data = data;
    }

    public void setResponse(Response response) {
        Response = response;
    }

    /**
     * One planned event row. Most fields map to identically spelled JSON keys, while three
     * annotated fields read differently named keys.
     */
    public static class PlannedCallsData {

        /**
         * ContactPointId, ContactPointName, StartDate, StartTime, EndDate and EndTime have getters
         * but no setters, so outside deserialization they are read-only. All dates and times here
         * are unparsed strings.
         */
        private String ContactPointId, ContactPointName, DoctorName, DoctorReferenceId, EmployeeReferenceId,
                Description, EndDate, EndTime, EventType, LocationName, ChemistName, DistributorName, CampTypeName,
                MeetingDate, MeetingType, StartDate, StartTime, WorkPlanStatus, WpEmpRefId;
        /**
         * The JSON key CreatedAt fills a field that is exposed as getEditDateTime and
         * setEditDateTime, so a search for an edit-time key will not find it.
         */
        @SerializedName("CreatedAt")
        private String editDateTime;
        /**
         * Maps the key EventKey onto a lower-case field.
         */
        @SerializedName("EventKey")
        private String eventKey;
        /**
         * Id fields are ints that default to 0 when absent. EmployeeId has a getter but no setter.
         * CityId reads the key CityId and is distinct from EndCityId.
         */
        private int CampType, CityId, RowStatus, PracticePlaceId, OpdNumber, OpdId, ChemistId, DistributorId,
                EmployeeId, DoctorLocationId, EventId, EventTimeId,MeetingTypeId;
        /**
         * EndCityId is filled from the key CityId2, not from a key named EndCityId; changing the
         * annotation value would leave it at 0.
         */
        @SerializedName("CityId2")
        private int EndCityId;

        /**
         * No annotation, so the keys are cLat and cLong with a lower-case c. They are kept as
         * strings, so any numeric use needs parsing, and a null or malformed value must be handled
         * at that point.
         */
        private String cLat, cLong;

        public int getCampType() {
            return CampType;
        }

        public String getCampTypeName() {
            return CampTypeName;
        }

        public int getChemistId() {
            return ChemistId;
        }

        public String getChemistName() {
            return ChemistName;
        }

        public int getCityId() {
            return CityId;
        }

        public String getContactPointId() {
            return ContactPointId;
        }

        public String getContactPointName() {
            return ContactPointName;
        }

        public String getDescription() {
            return Description;
        }

        public int getDistributorId() {
            return DistributorId;
        }

        public String getDistributorName() {
            return DistributorName;
        }

        public int getDoctorLocationId() {
            return DoctorLocationId;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public String getDoctorReferenceId() {
            return DoctorReferenceId;
        }

        /**
         * Returns the value read from CreatedAt.
         */
        public String getEditDateTime() {
            return editDateTime;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public String getEmployeeReferenceId() {
            return EmployeeReferenceId;
        }

        /**
         * Returns the value read from CityId2.
         */
        public int getEndCityId() {
            return EndCityId;
        }

        public String getEndDate() {
            return EndDate;
        }

        public String getEndTime() {
            return EndTime;
        }

        public int getEventId() {
            return EventId;
        }

        public String getEventKey() {
            return eventKey;
        }

        public int getEventTimeId() {
            return EventTimeId;
        }

        public String getEventType() {
            return EventType;
        }

        public String getLocationName() {
            return LocationName;
        }

        public String getMeetingDate() {
            return MeetingDate;
        }

        public String getMeetingType() {
            return MeetingType;
        }

        public int getMeetingTypeId() {
            return MeetingTypeId;
        }

        public int getOpdId() {
            return OpdId;
        }

        public int getOpdNumber() {
            return OpdNumber;
        }

        public int getPracticePlaceId() {
            return PracticePlaceId;
        }

        public int getRowStatus() {
            return RowStatus;
        }

        public String getStartDate() {
            return StartDate;
        }

        public String getStartTime() {
            return StartTime;
        }

        public String getWorkPlanStatus() {
            return WorkPlanStatus;
        }

        public String getWpEmpRefId() {
            return WpEmpRefId;
        }

        /**
         * The getter names getcLat and getcLong keep the lower-case c of their fields.
         */
        public String getcLat() {
            return cLat;
        }

        public String getcLong() {
            return cLong;
        }

        public void setCampType(int campType) {
            CampType = campType;
        }

        public void setCampTypeName(String campTypeName) {
            CampTypeName = campTypeName;
        }

        public void setChemistId(int chemistId) {
            ChemistId = chemistId;
        }

        public void setChemistName(String chemistName) {
            ChemistName = chemistName;
        }

        public void setCityId(int cityId) {
            CityId = cityId;
        }

        public void setDescription(String description) {
            Description = description;
        }

        public void setDistributorId(int distributorId) {
            DistributorId = distributorId;
        }

        public void setDistributorName(String distributorName) {
            DistributorName = distributorName;
        }

        public void setDoctorLocationId(int doctorLocationId) {
            DoctorLocationId = doctorLocationId;
        }

        public void setDoctorName(String doctorName) {
            DoctorName = doctorName;
        }

        public void setDoctorReferenceId(String doctorReferenceId) {
            DoctorReferenceId = doctorReferenceId;
        }

        public void setEditDateTime(String editDateTime) {
            this.editDateTime = editDateTime;
        }

        public void setEmployeeReferenceId(String employeeReferenceId) {
            EmployeeReferenceId = employeeReferenceId;
        }

        /**
         * Sets the value that is serialized as CityId2.
         */
        public void setEndCityId(int endCityId) {
            EndCityId = endCityId;
        }

        public void setEventId(int eventId) {
            EventId = eventId;
        }

        public void setEventKey(String eventKey) {
            this.eventKey = eventKey;
        }

        public void setEventTimeId(int eventTimeId) {
            EventTimeId = eventTimeId;
        }

        public void setEventType(String eventType) {
            EventType = eventType;
        }

        public void setLocationName(String locationName) {
            LocationName = locationName;
        }

        public void setMeetingDate(String meetingDate) {
            MeetingDate = meetingDate;
        }

        public void setMeetingType(String meetingType) {
            MeetingType = meetingType;
        }

        public void setMeetingTypeId(int meetingTypeId) {
            MeetingTypeId = meetingTypeId;
        }

        public void setOpdId(int opdId) {
            OpdId = opdId;
        }

        public void setOpdNumber(int opdNumber) {
            OpdNumber = opdNumber;
        }

        public void setPracticePlaceId(int practicePlaceId) {
            PracticePlaceId = practicePlaceId;
        }

        public void setRowStatus(int rowStatus) {
            RowStatus = rowStatus;
        }

        public void setWorkPlanStatus(String workPlanStatus) {
            WorkPlanStatus = workPlanStatus;
        }

        public void setWpEmpRefId(String wpEmpRefId) {
            WpEmpRefId = wpEmpRefId;
        }

        /**
         * Accepts any string; no coordinate format is checked.
         */
        public void setcLat(String cLat) {
            this.cLat = cLat;
        }

        public void setcLong(String cLong) {
            this.cLong = cLong;
        }
    }
}
