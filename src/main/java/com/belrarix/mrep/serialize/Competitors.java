/*
 * Holds a competitor list response: a Response part with an error detail and a message, and a Data
 * list of company and product name pairs. No field has @SerializedName, so under Gson each field's
 * Java name, such as "ErrorDetail", is its JSON key.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class Competitors {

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

        /**
         * Both strings start as null, and nothing in this class gives them defaults.
         */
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

    public static class DataBean {

        private String CompanyName;
        private String ProductName;

        public String getCompanyName() {
            return CompanyName;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }
    }
}
