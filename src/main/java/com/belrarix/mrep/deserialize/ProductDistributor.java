/*
 * Describes one product and the distributors attached to it, filled by Gson from "ProductId",
 * "ProductName", "ProductReferenceId" and a "Distributors" array.
 */
package com.belrarix.mrep.deserialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductDistributor {

    /**
     * This is null, not an empty list, when the key is absent, so loops over it need a null check.
     */
    @SerializedName("Distributors")
    private List<Distributor> distributors;

    /**
     * Read as an int here, while ProductLookup reads the same key as a String; it is 0 when
     * missing.
     */
    @SerializedName("ProductId")
    private int productId;

    @SerializedName("ProductName")
    private String productName;

    @SerializedName("ProductReferenceId")
    private String productReferenceId;

    public List<Distributor> getDistributors() {
        return distributors;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductReferenceId() {
        return productReferenceId;
    }

    public void setDistributors(List<Distributor> distributors) {
        this.distributors = distributors;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductReferenceId(String productReferenceId) {
        this.productReferenceId = productReferenceId;
    }
}
