/*
 * Product id and name pair filled by Gson; ProductId is kept as a String.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class ProductLookup {

    @SerializedName("ProductId")
    private String productId;

    @SerializedName("ProductName")
    private String productName;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
