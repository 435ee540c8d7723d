package com.belrarix.mrep.deserialize;

import yb.c_2;

/**
 * One row of the brick, city, district and macro brick hierarchy. Each level carries a name and an
 * int id.
 */
public class AreaHierarchy {

    @c_2("BrickName")
    private String brick;
    @c_2("BrickId")
    private int brickId;
    @c_2("CityName")
    private String city;
    /**
     * The only field here without a key annotation.
     */
    private int cityBrickFlag;
    @c_2("CityId")
    private int cityId;
    @c_2("DistrictName")
    private String district;
    @c_2("DistrictId")
    private int districtId;
    @c_2("MacroBrickName")
    private String macroBrick;
    @c_2("MacroBrickId")
    private int macroBrickId;
    /**
     * Stored as an int, not a boolean.
     */
    @c_2("Visible")
    private int visible;

    public String getBrick() {
        return brick;
    }

    public int getBrickId() {
        return brickId;
    }

    public String getCity() {
        return city;
    }

    public int getCityBrickFlag() {
        return cityBrickFlag;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDistrict() {
        return district;
    }

    public int getDistrictId() {
        return districtId;
    }

    public String getMacroBrick() {
        return macroBrick;
    }

    public int getMacroBrickId() {
        return macroBrickId;
    }

    public int getVisible() {
        return visible;
    }

    public void setBrick(String brick) {
        this.brick = brick;
    }

    public void setBrickId(int brickId) {
        this.brickId = brickId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityBrickFlag(int cityBrickFlag) {
        this.cityBrickFlag = cityBrickFlag;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }

    public void setMacroBrick(String macroBrick) {
        this.macroBrick = macroBrick;
    }

    public void setMacroBrickId(int macroBrickId) {
        this.macroBrickId = macroBrickId;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }
}
