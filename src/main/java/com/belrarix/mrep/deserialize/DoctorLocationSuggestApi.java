/*
 * Wraps a response whose Data key holds a list of SuggestData entries, with its status in the same
 * nested Response type that the dashboard models use.
 */
package com.belrarix.mrep.deserialize;

import com.belrarix.mrep.model.DashboardApiModel;
import com.belrarix.mrep.model.SuggestData;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoctorLocationSuggestApi {
    @SerializedName("Data")
    private List<SuggestData> data;
    private DashboardApiModel.DashboardTargets.Response Response;

    public List<SuggestData> getData() {
        return data;
    }

    public DashboardApiModel.DashboardTargets.Response getResponse() {
        return Response;
    }

    public void setData(List<SuggestData> data) {
        this.data = data;
    }

    public void setResponse(DashboardApiModel.DashboardTargets.Response response) {
        Response = response;
    }
}
