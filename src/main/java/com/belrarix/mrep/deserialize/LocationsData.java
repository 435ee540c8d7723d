/*
 * Holds a server reply parsed by Gson: the "ContentData" array becomes DoctorModel.LocationsBean
 * items and "Response" becomes a ServerResponse, with absent keys left null.
 */
package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.DoctorModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LocationsData {

    @SerializedName("ContentData")
    private List<DoctorModel.LocationsBean> locations;

    @SerializedName("Response")
    private ServerResponse response;

    public List<DoctorModel.LocationsBean> getLocations() {
        return locations;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
