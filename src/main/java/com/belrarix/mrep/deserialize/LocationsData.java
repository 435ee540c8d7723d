package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.DoctorModel;

import java.util.List;

import yb.c_2;

/**
 * Without setters, both fields stay null unless filled from outside this class.
 */
public class LocationsData {

    @c_2("ContentData")
    private List<DoctorModel.LocationsBean> locations;

    @c_2("Response")
    private ServerResponse response;

    public List<DoctorModel.LocationsBean> getLocations() {
        return locations;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
