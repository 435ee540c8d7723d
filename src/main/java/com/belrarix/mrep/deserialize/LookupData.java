/*
 * Gson target that pairs a "ContentData" array of Lookup entries with a "Response" ServerResponse;
 * either one is null when its key is absent.
 */
package com.belrarix.mrep.deserialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LookupData {

    @SerializedName("ContentData")
    private List<Lookup> data;

    @SerializedName("Response")
    private ServerResponse response;

    public List<Lookup> getData() {
        return data;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
