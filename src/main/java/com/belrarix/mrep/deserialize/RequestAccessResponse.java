package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

/**
 * Without setters, all three fields stay null unless filled from outside this class.
 */
public class RequestAccessResponse {

    @SerializedName("Error")
    private String error;

    @SerializedName("Message")
    private String message;

    @SerializedName("SupportNumber")
    private String supportNumber;

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getSupportNumber() {
        return supportNumber;
    }
}
