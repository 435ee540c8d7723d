package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.DoctorModel;

import java.util.List;

import yb.c_2;

/**
 * Has no setters. Both getters return null until the fields are written.
 */
public class DoctorsData {
    @c_2("Data")
    private List<DoctorModel> doctors;
    @c_2("Response")
    private ServerResponse response;

    public List<DoctorModel> getDoctors() {
        return doctors;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
