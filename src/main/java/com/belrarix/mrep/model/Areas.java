/*
 * Flat holder for one brick with its city and district, each level stored as an int id plus a name
 * string. Nothing here links the ids to one another, so a caller that needs the brick, city and
 * district hierarchy must keep the six values consistent itself.
 */
package com.belrarix.mrep.model;

public class Areas {

    private int BrickId;
    private String BrickName;
    private int CityId;
    private String CityName;
    private int DistrictId;
    private String DistrictName;

    public int getBrickId() {
        return BrickId;
    }

    public String getBrickName() {
        return BrickName;
    }

    public int getCityId() {
        return CityId;
    }

    public String getCityName() {
        return CityName;
    }

    public int getDistrictId() {
        return DistrictId;
    }

    public String getDistrictName() {
        return DistrictName;
    }

    public void setBrickId(int brickId) {
        BrickId = brickId;
    }

    public void setBrickName(String brickName) {
        BrickName = brickName;
    }

    public void setCityId(int cityId) {
        CityId = cityId;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public void setDistrictId(int districtId) {
        DistrictId = districtId;
    }

    public void setDistrictName(String districtName) {
        DistrictName = districtName;
    }
}
