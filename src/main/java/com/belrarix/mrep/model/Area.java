/*
 * Holds a region's id and name, both as strings; Customer keeps its RegionId as an int, so
 * matching the two needs a conversion.
 */
package com.belrarix.mrep.model;

public class Area {

    private String RegionId;
    private String RegionName;

    public String getRegionId() {
        return RegionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setRegionId(String regionId) {
        RegionId = regionId;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }
}
