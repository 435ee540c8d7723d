/*
 * Holds a list of name/value pairs with a message-only ResponseBean. Each DataBean is a single
 * Name plus a string Value.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Reasons {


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
     * Value is a String even when it holds a number, so comparing against numeric ids needs a
     * parse or string match.
     */
    public static class DataBean {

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
     * Has no ErrorDetail, so only a message can be held for this response.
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
}
