/*
 * Pairs a brick id with a coverage value for Gson. The SerializedName annotations map these fields
 * to the keys BrickId and Coverage.
 */
package com.belrarix.mrep.serialize;

import com.google.gson.annotations.SerializedName;

public class AssignedAreas {
    @SerializedName("BrickId")
    private int brickId;

    @SerializedName("Coverage")
    private int coverage;


    /**
     * Both values must be supplied at construction, since the class declares no empty constructor.
     */
    public AssignedAreas(int brickId, int coverage) {
        this.brickId = brickId;
        this.coverage = coverage;
    }

    public int getBrickId() {
        return brickId;
    }

    public int getCoverage() {
        return coverage;
    }

    public void setBrickId(int brickId) {
        this.brickId = brickId;
    }

    public void setCoverage(int coverage) {
        this.coverage = coverage;
    }
}
