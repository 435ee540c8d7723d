/*
 * Pair of distributor product and reference ids, both strings, serialized under
 * DistributorProductId and DistributorReferenceId. The constructor fills both, and the setters can
 * replace either one later.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class Distributor {

    @SerializedName("DistributorProductId")
    private String distributorProductId;

    @SerializedName("DistributorReferenceId")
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
