/*
 * Wraps a response whose Data key holds one DoctorLocationModified, with its status in the
 * Response type that the dashboard model nests.
 */
package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.DashboardApiModel;

import com.google.gson.annotations.SerializedName;

public class DoctorLocationMOdifiedApi {
    @SerializedName("Data")
    private DoctorLocationModified data;
    private DashboardApiModel.DashboardTargets.Response Response;

    public DoctorLocationModified getData() {
        return data;
    }

    public DashboardApiModel.DashboardTargets.Response getResponse() {
        return Response;
    }

    public void setData(DoctorLocationModified data) {
        this.data = data;
    }

    public void setResponse(DashboardApiModel.DashboardTargets.Response response) {
        Response = response;
    }
}
