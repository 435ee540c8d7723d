/*
 * Holds a list of request-type options like RequestType, but each entry also carries a product
 * reference id. Its ResponseBean holds only a message.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class RequestTypes {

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
     * Adds ProductReferenceId to the Name/Value pair, linking an option to a product by a string
     * id.
     */
    public static class DataBean {

        private String Name;
        /**
         * Stored as a string and null until set, so entries with no product link read null.
         */
        private String ProductReferenceId;
        private String Value;

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getProductReferenceId() {
            return ProductReferenceId;
        }

        public void setProductReferenceId(String ProductReferenceId) {
            this.ProductReferenceId = ProductReferenceId;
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
