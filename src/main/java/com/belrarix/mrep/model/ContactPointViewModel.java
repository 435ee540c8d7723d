/*
 * Holds a contact point's id and name with its city id and name, plus a radius. The radius and
 * contact point id are kept as strings while the city id is an int, so any numeric use of the
 * radius needs parsing by the caller.
 */
package com.belrarix.mrep.model;

public class ContactPointViewModel {

    private int mCityId;
    private String mCityName, mContactPointId, mContactPointName, radius;

    public int getCityId() {
        return mCityId;
    }

    public String getCityName() {
        return mCityName;
    }

    public String getContactPointId() {
        return mContactPointId;
    }

    public String getContactPointName() {
        return mContactPointName;
    }

    public String getRadius() {
        return radius;
    }

    public void setCityId(int mCityId) {
        this.mCityId = mCityId;
    }

    public void setCityName(String mCityName) {
        this.mCityName = mCityName;
    }

    public void setContactPointId(String mContactPointId) {
        this.mContactPointId = mContactPointId;
    }

    public void setContactPointName(String mContactPointName) {
        this.mContactPointName = mContactPointName;
    }

    public void setRadius(String radius) {
        this.radius = radius;
    }
}
