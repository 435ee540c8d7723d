/*
 * Gson model of an approval reply that holds a message, a status string and a support number, each
 * read only through getters.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class ApprovalResponse {
    @SerializedName("ResponseMessage")
    private String responseMessage;

    @SerializedName("Status")
    private String status;

    @SerializedName("SupportNumber")
    private String supportNumber;

    public String getResponseMessage() {
        return responseMessage;
    }

    public String getStatus() {
        return status;
    }

    public String getSupportNumber() {
        return supportNumber;
    }
}
