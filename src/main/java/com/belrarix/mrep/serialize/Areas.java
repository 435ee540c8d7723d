/*
 * Holds a response message and a list of name/value string pairs. Both fields can be read and
 * replaced with no checking.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Areas {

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

    /**
     * Wraps only a Message string; no status code or timing is carried.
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
     * Each entry pairs a Name with a Value, both kept as strings. Nothing enforces that either is
     * unique within the list.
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
