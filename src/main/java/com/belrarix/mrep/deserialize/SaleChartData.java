/*
 * Gson model of a sale chart reply. The "LastMonthSale" items reuse Obligation's nested
 * LastMonthSaleBean type, and "Response" holds only a message.
 */
package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.serialize.Obligation;

import java.util.List;

public class SaleChartData {

    /**
     * There are no annotations, so the keys must be exactly "Response" and "LastMonthSale"; a
     * missing list stays null.
     */
    private ResponseBean Response;
    private List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> LastMonthSale;

    public ResponseBean getResponse() {
        return Response;
    }

    public List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> getLastMonthSale() {
        return LastMonthSale;
    }

    public void setResponse(ResponseBean Response) {
        this.Response = Response;
    }

    public void setLastMonthSale(List<Obligation.DataBean.ProductsBean.LastMonthSaleBean> LastMonthSale) {
        this.LastMonthSale = LastMonthSale;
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
}
