/*
 * Holds a per-product result list, one DataBean per product, with a ResponseBean that carries only
 * a message. Values are stored as given.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class ProductWiseSaleModel {


    private List<DataBean> Data;
    private ResponseBean Response;

    public List<DataBean> getData() {
        return Data;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    /**
     * Unlike the similar wrappers, this ResponseBean has no ErrorDetail field, so an error detail
     * has nowhere to be held here.
     */
    public static class ResponseBean {

        private String Message;

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }

    /**
     * Each entry links a product name to a call event, with its check-in time, meeting type and
     * stage all held as strings.
     */
    public static class DataBean {

        /**
         * A primitive int, so it is 0 when never set. An event id of 0 therefore cannot be told
         * apart from a missing one.
         */
        private int CallEventId;
        /**
         * Kept as a raw string. Any sorting or date arithmetic must parse it first.
         */
        private String CheckInTime;
        private String MeetingType;
        private String ProductName;
        private String Stage;

        public int getCallEventId() {
            return CallEventId;
        }

        public void setCallEventId(int CallEventId) {
            this.CallEventId = CallEventId;
        }

        public String getCheckInTime() {
            return CheckInTime;
        }

        public void setCheckInTime(String CheckInTime) {
            this.CheckInTime = CheckInTime;
        }

        public String getMeetingType() {
            return MeetingType;
        }

        public void setMeetingType(String MeetingType) {
            this.MeetingType = MeetingType;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getStage() {
            return Stage;
        }

        public void setStage(String Stage) {
            this.Stage = Stage;
        }
    }
}
