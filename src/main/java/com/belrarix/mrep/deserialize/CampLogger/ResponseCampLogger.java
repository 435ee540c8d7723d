/*
 * Gson data model for a JSON reply with two top-level keys: "Response", a status and metadata
 * block, and "Data", an array of records. Each record carries identifiers, names, a call status,
 * star scores and a nested list of question/answer pairs. Gson fills the fields by reflection
 * using the @SerializedName keys, so the Java field names can change freely but the annotation
 * strings must match the server's keys exactly. The classes only hold values, with no validation,
 * no date parsing and no derived state, and every getter hands back the stored reference itself.
 */
package com.belrarix.mrep.deserialize.CampLogger;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Root object; instances come from Gson or from the implicit no-arg constructor, after which the
 * setters may replace either part.
 */
public class ResponseCampLogger {

    /**
     * Maps the "Response" key and stays null when the key is absent, so callers should check it
     * before reading any status field.
     */
    @SerializedName("Response")
    @Expose
    private Response response;
    @SerializedName("Data")
    @Expose
    private List<Datum> data = new ArrayList<Datum>();


    /**
     * @return The data
     */
    public List<Datum> getData() {
        // Returns the live list, not a copy, so adding or removing through it changes this object.
        return data;
    }

    /**
     * @param data The Data
     */
    public void setData(List<Datum> data) {
        // Stores the caller's list as is, including null, which would undo the empty-list default
        // above.
        this.data = data;
    }
    /**
     *
     * @return
     * The response
     */
    public Response getResponse() {
        return response;
    }

    /**
     *
     * @param response
     * The Response
     */
    public void setResponse(Response response) {
        // Accepts null; nothing else in these classes depends on the response block being set.
        this.response = response;
    }


    /**
     * One record of the "Data" array. Datum is an inner (non-static) class, so code that builds
     * one by hand needs an enclosing instance, written outer.new Datum(). Wrapper types such as
     * Integer and Double let absent numbers stay null instead of 0, so unboxing them into int or
     * double without a check throws NullPointerException.
     */
    public class Datum {

        /**
         * Boxed record id; null when the key is missing from the record.
         */
        @SerializedName("Id")
        @Expose
        private Integer id;
        /**
         * Numeric employee key; the reference id below is a separate value kept as text exactly as
         * sent.
         */
        @SerializedName("EmployeeId")
        @Expose
        private Integer employeeId;
        @SerializedName("EmployeeReferenceId")
        @Expose
        private String employeeReferenceId;
        /**
         * Kept as plain text with no enforced format, so any parsing into a date has to happen in
         * the caller.
         */
        @SerializedName("Date")
        @Expose
        private String date;
        @SerializedName("CocheeEmployeeName")
        @Expose
        private String cocheeEmployeeName;
        @SerializedName("CocheeTerritoryCode")
        @Expose
        private String cocheeTerritoryCode;
        @SerializedName("CocheeReferenceId")
        @Expose
        private String cocheeReferenceId;
        @SerializedName("Coach")
        @Expose
        private String coach;
        @SerializedName("CoachDesignation")
        @Expose
        private String coachDesignation;
        @SerializedName("DoctorName")
        @Expose
        private String doctorName;
        @SerializedName("DoctorCode")
        @Expose
        private String doctorCode;
        @SerializedName("LocationName")
        @Expose
        private String locationName;
        @SerializedName("CallStatus")
        @Expose
        private String callStatus;
        /**
         * Whole-number total next to a Double obtained score, so the obtained value may be
         * fractional, for example 3.5 against a total of 5; compute ratios in floating point (3.5
         * / 5 = 0.7) rather than by integer division.
         */
        @SerializedName("TotalScoreStars")
        @Expose
        private Integer totalScoreStars;
        @SerializedName("ObtainedScoreStars")
        @Expose
        private Double obtainedScoreStars;
        /**
         * Nested array of question/answer pairs; the initializer gives an empty list whenever a
         * Datum is made through its constructor.
         */
        @SerializedName("QuestionsData")
        @Expose
        private List<QuestionsDatum> questionsData = new ArrayList<QuestionsDatum>();

        /**
         * 
         * @return
         *     The id
         */
        public Integer getId() {
            return id;
        }

        /**
         * 
         * @param id
         *     The Id
         */
        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * 
         * @return
         *     The employeeId
         */
        public Integer getEmployeeId() {
            return employeeId;
        }

        /**
         * 
         * @param employeeId
         *     The EmployeeId
         */
        public void setEmployeeId(Integer employeeId) {
            this.employeeId = employeeId;
        }

        /**
         * 
         * @return
         *     The employeeReferenceId
         */
        public String getEmployeeReferenceId() {
            return employeeReferenceId;
        }

        /**
         * 
         * @param employeeReferenceId
         *     The EmployeeReferenceId
         */
        public void setEmployeeReferenceId(String employeeReferenceId) {
            this.employeeReferenceId = employeeReferenceId;
        }

        /**
         * 
         * @return
         *     The date
         */
        public String getDate() {
            return date;
        }

        /**
         * 
         * @param date
         *     The Date
         */
        public void setDate(String date) {
            this.date = date;
        }

        /**
         * 
         * @return
         *     The cocheeEmployeeName
         */
        public String getCocheeEmployeeName() {
            return cocheeEmployeeName;
        }

        /**
         * 
         * @param cocheeEmployeeName
         *     The CocheeEmployeeName
         */
        public void setCocheeEmployeeName(String cocheeEmployeeName) {
            this.cocheeEmployeeName = cocheeEmployeeName;
        }

        /**
         * 
         * @return
         *     The cocheeTerritoryCode
         */
        public String getCocheeTerritoryCode() {
            return cocheeTerritoryCode;
        }

        /**
         * 
         * @param cocheeTerritoryCode
         *     The CocheeTerritoryCode
         */
        public void setCocheeTerritoryCode(String cocheeTerritoryCode) {
            this.cocheeTerritoryCode = cocheeTerritoryCode;
        }

        /**
         * 
         * @return
         *     The cocheeReferenceId
         */
        public String getCocheeReferenceId() {
            return cocheeReferenceId;
        }

        /**
         * 
         * @param cocheeReferenceId
         *     The CocheeReferenceId
         */
        public void setCocheeReferenceId(String cocheeReferenceId) {
            this.cocheeReferenceId = cocheeReferenceId;
        }

        /**
         * 
         * @return
         *     The coach
         */
        public String getCoach() {
            return coach;
        }

        /**
         * 
         * @param coach
         *     The Coach
         */
        public void setCoach(String coach) {
            this.coach = coach;
        }

        /**
         * 
         * @return
         *     The coachDesignation
         */
        public String getCoachDesignation() {
            return coachDesignation;
        }

        /**
         * 
         * @param coachDesignation
         *     The CoachDesignation
         */
        public void setCoachDesignation(String coachDesignation) {
            this.coachDesignation = coachDesignation;
        }

        /**
         * 
         * @return
         *     The doctorName
         */
        public String getDoctorName() {
            return doctorName;
        }

        /**
         * 
         * @param doctorName
         *     The DoctorName
         */
        public void setDoctorName(String doctorName) {
            this.doctorName = doctorName;
        }

        /**
         * 
         * @return
         *     The doctorCode
         */
        public String getDoctorCode() {
            return doctorCode;
        }

        /**
         * 
         * @param doctorCode
         *     The DoctorCode
         */
        public void setDoctorCode(String doctorCode) {
            this.doctorCode = doctorCode;
        }

        /**
         * 
         * @return
         *     The locationName
         */
        public String getLocationName() {
            return locationName;
        }

        /**
         * 
         * @param locationName
         *     The LocationName
         */
        public void setLocationName(String locationName) {
            this.locationName = locationName;
        }

        /**
         * 
         * @return
         *     The callStatus
         */
        public String getCallStatus() {
            return callStatus;
        }

        /**
         * 
         * @param callStatus
         *     The CallStatus
         */
        public void setCallStatus(String callStatus) {
            this.callStatus = callStatus;
        }

        /**
         * 
         * @return
         *     The totalScoreStars
         */
        public Integer getTotalScoreStars() {
            return totalScoreStars;
        }

        /**
         * 
         * @param totalScoreStars
         *     The TotalScoreStars
         */
        public void setTotalScoreStars(Integer totalScoreStars) {
            this.totalScoreStars = totalScoreStars;
        }

        /**
         * 
         * @return
         *     The obtainedScoreStars
         */
        public Double getObtainedScoreStars() {
            // May return null, so comparing it with getTotalScoreStars needs a null check on both
            // values before unboxing.
            return obtainedScoreStars;
        }

        /**
         * 
         * @param obtainedScoreStars
         *     The ObtainedScoreStars
         */
        public void setObtainedScoreStars(Double obtainedScoreStars) {
            this.obtainedScoreStars = obtainedScoreStars;
        }

        /**
         * 
         * @return
         *     The questionsData
         */
        public List<QuestionsDatum> getQuestionsData() {
            // Returns the live nested list; changes made through it affect this record.
            return questionsData;
        }

        /**
         * 
         * @param questionsData
         *     The QuestionsData
         */
        public void setQuestionsData(List<QuestionsDatum> questionsData) {
            // Replaces the list reference; passing null removes the empty default.
            this.questionsData = questionsData;
        }

    }
    /**
     * A single question and its answer, both kept as raw text; also an inner class, so creating
     * one by hand needs an enclosing ResponseCampLogger instance.
     */
    public class QuestionsDatum {

        @SerializedName("QuestionText")
        @Expose
        private String questionText;
        @SerializedName("AnswerText")
        @Expose
        private String answerText;

        /**
         * 
         * @return
         *     The questionText
         */
        public String getQuestionText() {
            return questionText;
        }

        /**
         * 
         * @param questionText
         *     The QuestionText
         */
        public void setQuestionText(String questionText) {
            this.questionText = questionText;
        }

        /**
         * 
         * @return
         *     The answerText
         */
        public String getAnswerText() {
            return answerText;
        }

        /**
         * 
         * @param answerText
         *     The AnswerText
         */
        public void setAnswerText(String answerText) {
            this.answerText = answerText;
        }

    }

    /**
     * Status block of the reply. Its flags are Boolean rather than boolean, so a missing key gives
     * null, and code such as if (r.getSuccessFlag()) throws NullPointerException instead of
     * treating it as false; Boolean.TRUE.equals(...) avoids that.
     */
    public class Response {

        /**
         * Count reported in the reply; nothing here checks it against the size of the Data list,
         * so the two values are independent.
         */
        @SerializedName("TotalRecords")
        @Expose
        private Integer totalRecords;
        @SerializedName("SuccessFlag")
        @Expose
        private Boolean successFlag;
        @SerializedName("IsAllowed")
        @Expose
        private Boolean isAllowed;
        /**
         * Kept as text, with no parsing or unit conversion.
         */
        @SerializedName("TakenTime")
        @Expose
        private String takenTime;
        @SerializedName("Message")
        @Expose
        private String message;
        @SerializedName("EventId")
        @Expose
        private Integer eventId;
        @SerializedName("BaseApiUrl")
        @Expose
        private String baseApiUrl;

        /**
         *
         * @return
         * The totalRecords
         */
        public Integer getTotalRecords() {
            return totalRecords;
        }

        /**
         *
         * @param totalRecords
         * The TotalRecords
         */
        public void setTotalRecords(Integer totalRecords) {
            this.totalRecords = totalRecords;
        }

        /**
         *
         * @return
         * The successFlag
         */
        public Boolean getSuccessFlag() {
            return successFlag;
        }

        /**
         *
         * @param successFlag
         * The SuccessFlag
         */
        public void setSuccessFlag(Boolean successFlag) {
            this.successFlag = successFlag;
        }

        /**
         *
         * @return
         * The isAllowed
         */
        public Boolean getIsAllowed() {
            // Returns the boxed value, which is null when the "IsAllowed" key was absent.
            return isAllowed;
        }

        /**
         *
         * @param isAllowed
         * The IsAllowed
         */
        public void setIsAllowed(Boolean isAllowed) {
            this.isAllowed = isAllowed;
        }

        /**
         *
         * @return
         * The takenTime
         */
        public String getTakenTime() {
            return takenTime;
        }

        /**
         *
         * @param takenTime
         * The TakenTime
         */
        public void setTakenTime(String takenTime) {
            this.takenTime = takenTime;
        }

        /**
         *
         * @return
         * The message
         */
        public String getMessage() {
            return message;
        }

        /**
         *
         * @param message
         * The Message
         */
        public void setMessage(String message) {
            this.message = message;
        }

        /**
         *
         * @return
         * The eventId
         */
        public Integer getEventId() {
            return eventId;
        }

        /**
         *
         * @param eventId
         * The EventId
         */
        public void setEventId(Integer eventId) {
            this.eventId = eventId;
        }

        /**
         *
         * @return
         * The baseApiUrl
         */
        public String getBaseApiUrl() {
            return baseApiUrl;
        }

        /**
         *
         * @param baseApiUrl
         * The BaseApiUrl
         */
        public void setBaseApiUrl(String baseApiUrl) {
            // Stored unchanged; nothing in these classes builds or checks a URL from it.
            this.baseApiUrl = baseApiUrl;
        }

    }
}
