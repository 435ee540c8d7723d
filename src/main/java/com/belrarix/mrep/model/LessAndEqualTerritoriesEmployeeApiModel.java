/*
 * Holds an employee list response: Data is a list of EmployeesData rows and Response is a message
 * block. Each row gives an int employee id and a string reference id, full name, designation and
 * designation id, an int level, team id and team reference id, and a territory code. All members
 * are plain getters and setters with no validation; the list is stored by reference and is null
 * until set.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class LessAndEqualTerritoriesEmployeeApiModel {
    /**
     * Declared as List<EmployeesData> while the accessors spell out
     * LessAndEqualTerritoriesEmployeeApiModel.EmployeesData; both name the same nested class.
     */
    private List<EmployeesData> Data;
    private LessAndEqualTerritoriesEmployeeApiModel.ResponseInformation Response;

    public List<LessAndEqualTerritoriesEmployeeApiModel.EmployeesData> getData() {
        return Data;
    }

    public LessAndEqualTerritoriesEmployeeApiModel.ResponseInformation getResponse() {
        return Response;
    }

    public void setData(List<LessAndEqualTerritoriesEmployeeApiModel.EmployeesData> Data) {
        this.Data = Data;
    }

    public void setResponse(LessAndEqualTerritoriesEmployeeApiModel.ResponseInformation Response) {
        this.Response = Response;
    }

    public static class EmployeesData {
        private String Designation;
        /**
         * DesignationId is a String even though EmployeeId and TeamId are ints, so comparing or
         * joining on them needs a conversion.
         */
        private String DesignationId;
        private String EmployeeReferenceId;
        private String FullName;
        private int EmployeeId;
        /**
         * A plain int; no range or ordering is checked here.
         */
        private int Level;
        private int TeamId;
        private String TeamReferenceId;
        private String TerritoryCode;

        public String getDesignation() {
            return Designation;
        }

        public String getDesignationId() {
            return DesignationId;
        }

        public String getEmployeeReferenceId() {
            return EmployeeReferenceId;
        }

        public String getFullName() {
            return FullName;
        }

        public int getEmployeeId() {
            return EmployeeId;
        }

        public int getLevel() {
            return Level;
        }

        public int getTeamId() {
            return TeamId;
        }

        public String getTeamReferenceId() {
            return TeamReferenceId;
        }

        public String getTerritoryCode() {
            return TerritoryCode;
        }

        public void setDesignation(String Designation) {
            this.Designation = Designation;
        }

        public void setDesignationId(String DesignationId) {
            this.DesignationId = DesignationId;
        }

        public void setEmployeeReferenceId(String EmployeeReferenceId) {
            this.EmployeeReferenceId = EmployeeReferenceId;
        }

        public void setFullName(String FullName) {
            this.FullName = FullName;
        }

        public void setEmployeeId(int EmployeeId) {
            this.EmployeeId = EmployeeId;
        }

        public void setLevel(int Level) {
            this.Level = Level;
        }

        public void setTeamId(int TeamId) {
            this.TeamId = TeamId;
        }

        public void setTeamReferenceId(String TeamReferenceId) {
            this.TeamReferenceId = TeamReferenceId;
        }

        public void setTerritoryCode(String TerritoryCode) {
            this.TerritoryCode = TerritoryCode;
        }
    }

    /**
     * Has a getter for TakenTime but no setter, so within this class TakenTime stays null unless
     * the field is written directly.
     */
    public static class ResponseInformation {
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
    }
}
