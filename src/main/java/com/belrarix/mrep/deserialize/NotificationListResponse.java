/*
 * Parses a notification list reply: "Data" holds Notification items, and "Response" carries a
 * message, a taken-time string and a record count.
 */
package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.Notification;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NotificationListResponse {

    @SerializedName("Data")
    private List<Notification> data;
    /**
     * This field has no annotation, so its JSON key must be exactly "Response".
     */
    private ResponseData Response;

    public List<Notification> getData() {
        return data;
    }

    public ResponseData getResponse() {
        return Response;
    }

    public void setData(List<Notification> data) {
        this.data = data;
    }

    public void setResponse(ResponseData Response) {
        this.Response = Response;
    }

    /**
     * Fields map by their capitalised names. TotalRecords is 0 when missing, which reads the same
     * as an empty result, and TakenTime stays an unparsed string.
     */
    public static class ResponseData {
        private String Message;
        private String TakenTime;
        private int TotalRecords;

        public String getMessage() {
            return Message;
        }

        public String getTakenTime() {
            return TakenTime;
        }

        public int getTotalRecords() {
            return TotalRecords;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }

        public void setTakenTime(String TakenTime) {
            this.TakenTime = TakenTime;
        }

        public void setTotalRecords(int TotalRecords) {
            this.TotalRecords = TotalRecords;
        }
    }
}
