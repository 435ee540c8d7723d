/*
 * Gson model of one place in an area tree, with names and ids for brick, macro brick, city and
 * district plus a visibility value. Every field has a setter, so code can also build or change
 * entries after parsing. Absent keys leave names null and ids 0.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class AreaHierarchy {

    @SerializedName("BrickName")
    private String brick;
    @SerializedName("BrickId")
    private int brickId;
    @SerializedName("CityName")
    private String city;
    /**
     * Without a SerializedName, Gson's default naming maps this field under its own name,
     * cityBrickFlag. It stays 0 unless the JSON carries that exact key or the setter is called.
     */
    private int cityBrickFlag;
    @SerializedName("CityId")
    private int cityId;
    @SerializedName("DistrictName")
    private String district;
    @SerializedName("DistrictId")
    private int districtId;
    @SerializedName("MacroBrickName")
    private String macroBrick;
    @SerializedName("MacroBrickId")
    private int macroBrickId;
    /**
     * Visible arrives as an int rather than a boolean.
     */
    @SerializedName("Visible")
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
