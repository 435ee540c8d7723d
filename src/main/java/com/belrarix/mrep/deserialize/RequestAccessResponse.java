package com.belrarix.mrep.deserialize;

import yb.c_2;

/**
 * Without setters, all three fields stay null unless filled from outside this class.
 */
public class RequestAccessResponse {

    @c_2("Error")
    private String error;

    @c_2("Message")
    private String message;

    @c_2("SupportNumber")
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
