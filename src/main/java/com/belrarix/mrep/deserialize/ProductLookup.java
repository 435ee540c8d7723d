package com.belrarix.mrep.deserialize;

import yb.c_2;

public class ProductLookup {

    /**
     * Held as a String, unlike the int productId in ProductDistributor.
     */
    @c_2("ProductId")
    private String productId;

    @c_2("ProductName")
    private String productName;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
