/*
 * Holds a list of request-type options, each a Name and a string Value, with a ResponseBean
 * holding a message and an error detail. Values pass through the getters and setters unchanged.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class RequestType {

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
     * Same shape as Reasons.DataBean but a separate class, so one cannot be passed where the other
     * is expected.
     */
    public static class DataBean {

        /**
         * Value is held as a String even for numeric codes.
         */
        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getValue() {
            return Value;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }

    }

    /**
     * Carries both ErrorDetail and Message, unlike the message-only ResponseBean in RequestTypes.
     */
    public static class ResponseBean {

        private String ErrorDetail;
        private String Message;

        public String getErrorDetail() {
            return ErrorDetail;
        }

        public void setErrorDetail(String ErrorDetail) {
            this.ErrorDetail = ErrorDetail;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String Message) {
            this.Message = Message;
        }
    }
}
