package com.belrarix.mrep.deserialize;

import yb.c_2;

/**
 * Both ids are strings, set by the only constructor and changeable through the setters. There is
 * no no-arg constructor.
 */
public class Distributor {

    @c_2("DistributorProductId")
    private String distributorProductId;

    @c_2("DistributorReferenceId")
    private String distributorReferenceId;

    public Distributor(String distributorProductId, String distributorReferenceId) {
        this.distributorProductId = distributorProductId;
        this.distributorReferenceId = distributorReferenceId;
    }

    public String getDistributorProductId() {
        return distributorProductId;
    }

    public String getDistributorReferenceId() {
        return distributorReferenceId;
    }

    public void setDistributorProductId(String distributorProductId) {
        this.distributorProductId = distributorProductId;
    }

    public void setDistributorReferenceId(String distributorReferenceId) {
        this.distributorReferenceId = distributorReferenceId;
    }
}
