package com.belrarix.mrep.deserialize;

import java.util.List;

import yb.c_2;

/**
 * Links one product to its distributors. productId is an int here but a String in ProductLookup,
 * so matching the two needs a conversion.
 */
public class ProductDistributor {

    @c_2("Distributors")
    private List<Distributor> distributors;

    @c_2("ProductId")
    private int productId;

    @c_2("ProductName")
    private String productName;

    @c_2("ProductReferenceId")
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

    /**
     * Stores the given list itself, not a copy, so later changes to that list show here.
     */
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
