/*
 * Gson target for a doctors response: the Data array becomes a list of DoctorModel and the
 * Response object a ServerResponse, both read-only here.
 */
package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.DoctorModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoctorsData {
    @SerializedName("Data")
    private List<DoctorModel> doctors;
    @SerializedName("Response")
    private ServerResponse response;

    public List<DoctorModel> getDoctors() {
        return doctors;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
