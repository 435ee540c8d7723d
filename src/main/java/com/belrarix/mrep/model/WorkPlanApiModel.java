/*
 * Plain data holders for two list replies, upcoming calls and visit deviations, plus the
 * ResponseData status block that both share. Each wrapper pairs one ResponseData with a list of
 * row objects. Each row class is a flat record of ids, names and counts, with a getter and a
 * setter for every field. Nothing here validates, converts or computes; values come back exactly
 * as they were stored.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class WorkPlanApiModel {
    /**
     * Status block used by both wrappers. It keeps the server message and the time taken as plain
     * strings, with no parsing or checks.
     */
    public static class ResponseData {

        private String Message;
        private String TakenTime;

        public String getMessage() {
            return Message;
        }

        public String getTakenTime() {
            return TakenTime;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setTakenTime(String TakenTime) {
            this.TakenTime = TakenTime;
        }
    }

    /**
     * Wrapper for the upcoming-calls reply. Its fields are private, and it has no setters and no
     * constructor. So Response and Data stay null unless reflection fills them, and callers should
     * expect null from both getters.
     */
    public static class UpcomingCalls {

        private ResponseData Response;
        private List<UpcomingCallsData> Data;

        public ResponseData getResponse() {
            return Response;
        }

        /**
         * Returns the Data list itself, not a copy, so changes made through it change this object.
         * The getter is named after the row type rather than after the field.
         */
        public List<UpcomingCallsData> getUpcomingCallsData() {
            return Data;
        }

        /**
         * One scheduled call row. The int ids default to 0 when never set, so 0 cannot be told
         * apart from a missing value. MeetingDate and Timing are plain strings, and no format is
         * enforced here.
         */
        public static class UpcomingCallsData {

            private int ChemistId;
            private String EmployeeReferenceId;
            private int LocationId;
            private String MeetingDate;
            private int MeetingTypeId;
            private int TerritoryId;
            private String Timing;

            public int getChemistId() {
                return ChemistId;
            }

            public String getEmployeeReferenceId() {
                return EmployeeReferenceId;
            }

            public int getLocationId() {
                return LocationId;
            }

            public String getMeetingDate() {
                return MeetingDate;
            }

            public int getMeetingTypeId() {
                return MeetingTypeId;
            }

            public int getTerritoryId() {
                return TerritoryId;
            }

            public String getTiming() {
                return Timing;
            }

            public void setChemistId(int ChemistId) {
                this.ChemistId = ChemistId;
            }

            public void setEmployeeReferenceId(String EmployeeReferenceId) {
                this.EmployeeReferenceId = EmployeeReferenceId;
            }

            public void setLocationId(int LocationId) {
                this.LocationId = LocationId;
            }

            public void setMeetingDate(String MeetingDate) {
                this.MeetingDate = MeetingDate;
            }

            public void setMeetingTypeId(int MeetingTypeId) {
                this.MeetingTypeId = MeetingTypeId;
            }

            public void setTerritoryId(int TerritoryId) {
                this.TerritoryId = TerritoryId;
            }

            public void setTiming(String Timing) {
                this.Timing = Timing;
            }
        }
    }

    /**
     * Wrapper for the visit-deviation reply, built the same way as UpcomingCalls. It has only
     * getters, so Response and Data stay null unless reflection fills them.
     */
    public static class VisitDeviation {

        private ResponseData Response;
        private List<VisitDeviationData> Data;

        public ResponseData getResponse() {
            return Response;
        }

        public List<VisitDeviationData> getVisitDeviationData() {
            return Data;
        }

        /**
         * One row comparing planned and actual visits for a doctor at a location. PlannedVisits,
         * ActualVisits, Frequency and Compliance are independent ints. Nothing here derives
         * Compliance from the visit counts, so it holds whatever was set.
         */
        public static class VisitDeviationData {

            private int PlannedVisits;
            private String EmployeeReferenceId;
            private int ActualVisits;
            private String DoctorReferenceId;
            private int LocationId;
            private int Frequency;
            private int Compliance;
            private int TerritoryId;
            private String EventType;
            private String DoctorName;
            private String LocationName;
            private String TerritoryCode;
            private String EmployeeName;
            private String VisitStatus;

            public int getPlannedVisits() {
                return PlannedVisits;
            }

            public String getEmployeeReferenceId() {
                return EmployeeReferenceId;
            }

            public int getActualVisits() {
                return ActualVisits;
            }

            public String getDoctorReferenceId() {
                return DoctorReferenceId;
            }

            public int getLocationId() {
                return LocationId;
            }

            public int getFrequency() {
                return Frequency;
            }

            public int getCompliance() {
                return Compliance;
            }

            public int getTerritoryId() {
                return TerritoryId;
            }

            public String getEventType() {
                return EventType;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public String getLocationName() {
                return LocationName;
            }

            public String getTerritoryCode() {
                return TerritoryCode;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }

            public void setPlannedVisits(int PlannedVisits) {
                this.PlannedVisits = PlannedVisits;
            }

            public void setEmployeeReferenceId(String EmployeeReferenceId) {
                this.EmployeeReferenceId = EmployeeReferenceId;
            }

            public void setActualVisits(int ActualVisits) {
                this.ActualVisits = ActualVisits;
            }

            public void setDoctorReferenceId(String DoctorReferenceId) {
                this.DoctorReferenceId = DoctorReferenceId;
            }

            public void setLocationId(int LocationId) {
                this.LocationId = LocationId;
            }

            public void setFrequency(int Frequency) {
                this.Frequency = Frequency;
            }

            public void setCompliance(int Compliance) {
                this.Compliance = Compliance;
            }

            public void setTerritoryId(int TerritoryId) {
                this.TerritoryId = TerritoryId;
            }

            public void setEventType(String EventType) {
                this.EventType = EventType;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public void setLocationName(String LocationName) {
                this.LocationName = LocationName;
            }

            public void setTerritoryCode(String TerritoryCode) {
                this.TerritoryCode = TerritoryCode;
            }

            public void setEmployeeName(String EmployeeName) {
                this.EmployeeName = EmployeeName;
            }

            /**
             * The VisitStatus accessors sit apart from the rest but behave the same way. The
             * setter's parameter is lowercase, so the unqualified assignment still reaches the
             * field.
             */
            public String getVisitStatus() {
                return VisitStatus;
            }

            public void setVisitStatus(String visitStatus) {
                VisitStatus = visitStatus;
            }
        }
    }
}
