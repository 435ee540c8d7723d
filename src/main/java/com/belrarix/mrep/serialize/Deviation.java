/*
 * Holds a deviation report response: a Response part with a message, and a Data list of rows. Each
 * row gives a doctor, a location, an event type, planned and actual visit counts, a compliance
 * value and a status. No field has @SerializedName, so under Gson each Java name is its JSON key.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Deviation {

    private ResponseBean Response;
    private List<DataBean> Data;

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public static class ResponseBean {

        private String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    public static class DataBean {

        private int ActualVisits;
        /**
         * Compliance is kept as text, as received. Nothing in this class works it out from
         * PlannedVisits and ActualVisits.
         */
        private String Compliance;
        private String DoctorName;
        private String EventType;
        private String LocationName;
        /**
         * Both visit counts are plain ints that stay 0 when never set. A 0 alone therefore cannot
         * tell a missing count from a real zero.
         */
        private int PlannedVisits;
        private String Status;

        public int getActualVisits() {
            return ActualVisits;
        }

        public void setActualVisits(int ActualVisits) {
            this.ActualVisits = ActualVisits;
        }

        public String getCompliance() {
            return Compliance;
        }

        public void setCompliance(String Compliance) {
            this.Compliance = Compliance;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getEventType() {
            return EventType;
        }

        public void setEventType(String EventType) {
            this.EventType = EventType;
        }

        public String getLocationName() {
            return LocationName;
        }

        public void setLocationName(String LocationName) {
            this.LocationName = LocationName;
        }

        public int getPlannedVisits() {
            return PlannedVisits;
        }

        public void setPlannedVisits(int PlannedVisits) {
            this.PlannedVisits = PlannedVisits;
        }

        public String getStatus() {
            return Status;
        }

        public void setStatus(String Status) {
            this.Status = Status;
        }
    }
}
