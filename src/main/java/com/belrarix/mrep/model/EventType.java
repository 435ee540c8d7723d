/*
 * Maps numeric event type ids to labels and answers rule questions about them. The int constants
 * are the ids and the _TEXT Strings are display labels. The static predicates classify an id:
 * whether it counts as face to face, needs a doctor, is a leave day or needs notes. Some rules
 * depend on which company AppSettings reports, so the same id can give different answers under
 * different settings. The instance part wraps a Data list of DataBean entries with a ResponseBean
 * status.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.util.AppSettings;

import java.util.List;

public class EventType {
    public static final int FACE_TO_FACE_CALL = 1;
    public static final int SEMINAR_OR_CONFERENCE = 2;
    public static final int OBLIGATION = 3;
    public static final int CME = 4;
    public static final int OTHER_ACTIVITY = 5;
    public static final int DOCTOR_NOT_AVAILABLE = 6;
    public static final int ACTIVITY_OR_CAMP = 66;
    public static final int TRAINING_OR_PRODUCT_LAUNCH = 65;
    public static final int VISIT_OR_TOUR_OR_TRAVELLING = 64;
    public static final int LATE_OR_HALF_DAY = 63;
    public static final int SICK_LEAVE = 62;
    public static final int CASUAL_LEAVE = 70;
    /**
     * Coaching (14) and COACHING_EVENT (86) are distinct ids; isCoachingEvent and isFTFCall test
     * only 86.
     */
    public static final int Coaching = 14;
    public static final int CONTACT_POINT = 72;
    public static final int GROUP_CALL = 75;
    public static final int GROUP_CALL_WARD = 76;
    public static final int HEAD_OFFICE_VISIT = 68;
    /**
     * ALL and JOINT_CALLS sit outside the positive id range used above. JOINT_CALLS equals 0,
     * which is also the default of any unset int.
     */
    public static final int ALL = -1;
    public static final int JOINT_CALLS = 0;
    public static final int LSP_OR_RTD = 73;
    public static final int PRIVILEGE_LEAVE = 71;
    public static final String PRIVILEGE_LEAVE_TEXT = "PRIVILEGE LEAVE";
    public static final String ALL_TEXT = "ALL";
    public static final String FACE_TO_FACE_CALL_TEXT = "FACE TO FACE CALL";
    public static final String CONTACT_POINT_TEXT = "CONTACT POINT";
    public static final String JOINT_CALLS_TEXT = "JOINT CALLS";
    public static final String SICK_LEAVE_TEXT = "SICK LEAVE";
    public static final String CASUAL_LEAVE_TEXT = "CASUAL LEAVE";
    public static final String GROUP_CALL_TEXT = "GROUP CALL";
    public static final String GROUP_CALL_WARD_TEXT = "GROUP CALL - WARD";
    public static final int DISTRIBUTOR_VISIT = 67;
    public static final String MONTHLY_MEETING_TEXT = "MONTHLY MEETING";
    public static final int SPM = 69;
    public static final int CHEMIST_CALL = 79;
    public static final String CHEMIST_CALL_TEXT = "CHEMIST CALL";
    public static final int INSTITUTIONAL_CALL = 80;
    public static final String INSTITUTIONAL_CALL_TEXT = "INSTITUTIONAL CALL";
    public static final int MONTHLY_MEETING = 100;
    public static final int WEEKLY_MEETING = 101;
    public static final String WEEKLY_MEETING_TEXT = "WEEKLY MEETING";
    /**
     * A count, not an event id, even though its value equals SEMINAR_OR_CONFERENCE.
     */
    public static final int MAX_CONTACT_POINTS = 2;
    public static final String TYPE_UNPLANNED = "UNPLANNED";
    public static final String TYPE_FOLLOW_UP = "FOLLOW_UP";
    public static final int INSTITUTION_VISIT = 84;
    public static final int CORPORATE_WORK = 85;
    public static final int COACHING_EVENT = 86;
    public static final int DISTURBANCE_EVENT = 87;
    public static final int CALENDAR_DISTRIBUTION = 81;
    public static final int HALF_DAY_TRANING  = 77;
    public static final int ADMINISTRATIVE_DAY = 78;
    public static final int OFFICE_WORK  = 83;
    public static final int GAZETTED_HOLIDAY = 82;

    private List<DataBean> Data;
    private ResponseBean Response;

    public List<DataBean> getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setData(List<DataBean> data) {
        Data = data;
    }

    public void setResponse(ResponseBean response) {
        Response = response;
    }

    /**
     * True for ids 1, 80, 81, 85 and 86. For example, id 80 passes through isInstutCall, while
     * CHEMIST_CALL (79) returns false.
     */
    public static boolean isFTFCall(int id){
      return FACE_TO_FACE_CALL == id || isInstutCall(id) || isDistributorCalendarCall(id) || CORPORATE_WORK  == id
              || COACHING_EVENT  == id;
    }

    public static boolean isCPCall(int id){
        return  id == CONTACT_POINT;
    }

    public static boolean isDistributorCalendarCall(int id){
        return  id == CALENDAR_DISTRIBUTION;
    }

    public static boolean isInstutCall(int id){
       return  id == INSTITUTIONAL_CALL;
    }

    // Either Doctor Mandatory or FtF Call not allowed to have no Doctors
    public static  boolean isDoctorMandatory(int id){
        // Example: id 85 is mandatory through isFTFCall whatever the company. Id 4 (CME) is
        // mandatory only when AppSettings.isCompany19() is true.
        if (isFTFCall(id) || isNoFTFDoctorMandatory(id)){
            return true;
        }
        return  false;
    }


    public static boolean isCorporateCall(int id){
        return id == CORPORATE_WORK;
    }

    public static boolean isCoachingEvent(int id){
        return id == COACHING_EVENT;
    }


    public static boolean isChemistCall(int id){
       return  id == CHEMIST_CALL;
    }

    /**
     * Covers ids 79 and 80. Id 80 is also a face to face call through isFTFCall, while 79 is not.
     */
    public static boolean isChemistAndInstutCall(int id){
        return  id == CHEMIST_CALL ||  id == INSTITUTIONAL_CALL;
    }


    // Who don't have both Doctor Not Required and Face To Face Call
    public static boolean isNoFTFDoctorMandatory(int id){
        // The company check comes first, so when isCompany19() is false, CME and ACTIVITY_OR_CAMP
        // get false here.
        if (AppSettings.isCompany19() && (CME == id  || ACTIVITY_OR_CAMP  == id)){
            return true;
        }
        return false;
    }
    public static boolean isNewCampActivity(int id){
        // True only for id 66, and only when isCompany25() or isCompany19() holds; otherwise false
        // even for 66.
        if ((AppSettings.isCompany25() || AppSettings.isCompany19()) && ACTIVITY_OR_CAMP  == id ){
            return true;
        }
        return  false;
    }

    public static boolean isInputNotesMandatory(int id){
       // When isCompany19() is false, no id needs notes; when it is true, only ids 63, 2 and 64
       // do.
       if (AppSettings.isCompany19()){
          return  (id == LATE_OR_HALF_DAY ||  id == SEMINAR_OR_CONFERENCE  || id == VISIT_OR_TOUR_OR_TRAVELLING);
       }
       return  false;
    }


    public static boolean haveLeaveEvents(int id){
        // Covers leave ids 62, 70, 71 and 82. LATE_OR_HALF_DAY (63) is excluded here but included
        // in haveLeaveAndLateEvents.
        if(id == SICK_LEAVE || id == CASUAL_LEAVE  || id == PRIVILEGE_LEAVE || id == GAZETTED_HOLIDAY){
            return true;
        }
        return false;
    }

    public static boolean haveLeaveAndLateEvents(int id){
        if(id == SICK_LEAVE || id == CASUAL_LEAVE  || id == PRIVILEGE_LEAVE || id == LATE_OR_HALF_DAY ||  id == GAZETTED_HOLIDAY){
            return true;
        }
        return false;
    }

    /**
     * Delegates to haveLeaveEvents and returns exactly its result.
     */
    public static boolean haveLeave(int id){
        if(EventType.haveLeaveEvents(id)){
            return true;
        }
        return false;
    }


    public static class ResponseBean {

        private String ErrorDetail;
        private String Message;

        public String getErrorDetail() {
            return ErrorDetail;
        }

        public String getMessage() {
            return Message;
        }

        public void setErrorDetail(String ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * One selectable event entry. Value is a String, so comparing it with the int constants above
     * needs a parse first.
     */
    public static class DataBean {

        private String Value;
        private String Name;
        private String Type;
        private int CPStatus;

        public DataBean() {
        }

        /**
         * Leaves CPStatus at its default 0.
         */
        public DataBean(String value, String name, String type) {
            Value = value;
            Name = name;
            Type = type;
        }

        public DataBean(String value, String name, String type, int CPStatus) {
            Value = value;
            Name = name;
            Type = type;
            this.CPStatus = CPStatus;
        }

        public String getValue() {
            return Value;
        }

        public String getName() {
            return Name;
        }

        public String getType() {
            return Type;
        }

        public int getCPStatus() {
            return CPStatus;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setType(String Type) {
            this.Type = Type;
        }

        public void setCPStatus(int CPStatus) {
            this.CPStatus = CPStatus;
        }
    }
}
