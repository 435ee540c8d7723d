/*
 * Reply status block used by LocationsData and LookupData, holding a "Message" string and an
 * "ErrorDetail" string that are null when absent.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class ServerResponse {

    @SerializedName("ErrorDetail")
    private String errorDetail;

    @SerializedName("Message")
    private String message;

    public String getErrorDetail() {
        return errorDetail;
    }

    public String getMessage() {
        return message;
    }

    public void setErrorDetail(String errorDetail) {
        this.errorDetail = errorDetail;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
