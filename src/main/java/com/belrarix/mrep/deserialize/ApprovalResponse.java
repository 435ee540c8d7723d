package com.belrarix.mrep.deserialize;

import yb.c_2;

/**
 * Getters only. Status is a string, not a number, so it has to be compared as text.
 */
public class ApprovalResponse {
    @c_2("ResponseMessage")
    private String responseMessage;

    @c_2("Status")
    private String status;

    @c_2("SupportNumber")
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
