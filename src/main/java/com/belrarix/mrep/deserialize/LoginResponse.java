/*
 * Models a login reply for Gson, where the outer object carries a "Data" block with the employee's
 * token, designation, team, territory and work-plan settings, plus a "Response" block. The outer
 * fields have no @SerializedName, so Gson matches them by the exact field names "Data" and
 * "Response", while the nested DataBean mostly uses snake_case keys. Gson writes fields directly,
 * so the setters only matter to code that builds or edits an instance itself. Missing keys leave
 * objects and strings null, ints 0 and booleans false.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class LoginResponse {

    private DataBean Data;
    private Response Response;

    public DataBean getData() {
        return Data;
    }

    public Response getResponse() {
        return Response;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public void setResponse(Response Response) {
        this.Response = Response;
    }

    /**
     * Employee session data and settings; each value is whatever the server sent, with no range or
     * format checks in this class.
     */
    public static class DataBean {

        /**
         * Known status strings. The status field itself is a free string read from the "status"
         * key, so code that compares it to these must handle null and any other value.
         */
        public static final String STATUS_APPROVED = "APPROVED";
        public static final String STATUS_RESIGNED = "RESIGNED";
        public static final String STATUS_SUSPEND = "SUSPEND";

        @SerializedName("access_token")
        private String accessToken;

        @SerializedName("backup_mailing_address")
        private String backupMailingAddress;

        /**
         * Designation id and level are ints, so a missing key reads as 0 rather than null.
         */
        @SerializedName("designation_id")
        private int designationId;

        @SerializedName("designation_level")
        private int designationLevel;

        @SerializedName("designation_name")
        private String designationName;

        @SerializedName("employee_id")
        private int employeeId;

        @SerializedName("employee_name")
        private String employeeName;

        @SerializedName("employee_reference_id")
        private String employeeReferenceId;

        /**
         * Declared as Object, so Gson picks the Java type from the JSON: a String, a Double for
         * any number (7 becomes 7.0), a Boolean, a map or a list. Callers must check the type
         * before casting.
         */
        @SerializedName("reference_id")
        private Object referenceId;

        @SerializedName("team_name")
        private String teamName;

        @SerializedName("team_reference_id")
        private String teamReferenceId;

        @SerializedName("territory_code")
        private String territoryCode;

        @SerializedName("token_type")
        private String tokenType;

        /**
         * These flags fall back to false when their key is missing, so a reply without them reads
         * as not allowed or not restricted.
         */
        @SerializedName("allow_screen_capture")
        private boolean allowScreenCapture;

        @SerializedName("work_plan_basis")
        private String workPlanBasis;

        /**
         * Kept as raw strings; any parsing of the basis or the deadline happens outside this
         * class.
         */
        @SerializedName("work_plan_upload_before")
        private String workPlanUploadBefore;

        @SerializedName("restrict_plan_events")
        private boolean restrictPlanEvents;

        @SerializedName("restrict_non_plan_events")
        private boolean restrictNonPlanEvents;

        private String password;

        private String status;

        public String getAccessToken() {
            return accessToken;
        }

        public String getBackupMailingAddress() {
            return backupMailingAddress;
        }

        public int getDesignationId() {
            return designationId;
        }

        public int getDesignationLevel() {
            return designationLevel;
        }

        public String getDesignationName() {
            return designationName;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getEmployeeReferenceId() {
            return employeeReferenceId;
        }

        /**
         * Joins the token type and the token with one space, so "Bearer" and "abc123" give "Bearer
         * abc123"; a null part is concatenated as the text "null".
         */
        public String getFormattedAccessToken() {
            return getTokenType() + " " + getAccessToken();
        }

        public String getPassword() {
            return password;
        }

        public Object getReferenceId() {
            return referenceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTeamName() {
            return teamName;
        }

        public String getTeamReferenceId() {
            return teamReferenceId;
        }

        public String getTerritoryCode() {
            return territoryCode;
        }

        public String getTokenType() {
            return tokenType;
        }

        public String getWorkPlanBasis() {
            return workPlanBasis;
        }

        public String getWorkPlanUploadBefore() {
            return workPlanUploadBefore;
        }

        public boolean isAllowScreenCapture() {
            return allowScreenCapture;
        }

        public boolean isRestrictNonPlanEvents() {
            return restrictNonPlanEvents;
        }

        public boolean isRestrictPlanEvents() {
            return restrictPlanEvents;
        }

        public void setAccessToken(String accessToken) {
            this.accessToken = accessToken;
        }

        public void setAllowScreenCapture(boolean allowScreenCapture) {
            this.allowScreenCapture = allowScreenCapture;
        }

        public void setBackupMailingAddress(String backupMailingAddress) {
            this.backupMailingAddress = backupMailingAddress;
        }

        public void setDesignationId(int designationId) {
            this.designationId = designationId;
        }

        public void setDesignationLevel(int designationLevel) {
            this.designationLevel = designationLevel;
        }

        public void setDesignationName(String designationName) {
            this.designationName = designationName;
        }

        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setEmployeeReferenceId(String employeeReferenceId) {
            this.employeeReferenceId = employeeReferenceId;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setReferenceId(Object referenceId) {
            this.referenceId = referenceId;
        }

        public void setRestrictNonPlanEvents(boolean restrictNonPlanEvents) {
            this.restrictNonPlanEvents = restrictNonPlanEvents;
        }

        public void setRestrictPlanEvents(boolean restrictPlanEvents) {
            this.restrictPlanEvents = restrictPlanEvents;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTeamName(String teamName) {
            this.teamName = teamName;
        }

        public void setTeamReferenceId(String teamReferenceId) {
            this.teamReferenceId = teamReferenceId;
        }

        public void setTerritoryCode(String territoryCode) {
            this.territoryCode = territoryCode;
        }

        public void setTokenType(String tokenType) {
            this.tokenType = tokenType;
        }

        public void setWorkPlanBasis(String workPlanBasis) {
            this.workPlanBasis = workPlanBasis;
        }

        public void setWorkPlanUploadBefore(String workPlanUploadBefore) {
            this.workPlanUploadBefore = workPlanUploadBefore;
        }
    }
}
