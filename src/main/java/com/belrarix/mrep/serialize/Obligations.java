/*
 * Holds a response message and a list of name/value string pairs, with getters and setters only.
 * Data is null until set, and getData returns the stored list itself.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Obligations {

    private ResponseBean Response;
    private List<DataBean> Data;

    public List<DataBean> getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public void setData(List<DataBean> Data) {
        this.Data = Data;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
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

    /**
     * Both Name and Value are strings, so a caller that needs a numeric value must parse it.
     */
    public static class DataBean {
        private String Name;
        private String Value;

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public void setValue(String Value) {
            this.Value = Value;
        }
    }
}
