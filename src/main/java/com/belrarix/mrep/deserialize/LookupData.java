package com.belrarix.mrep.deserialize;

import java.util.List;

import yb.c_2;

/**
 * Without setters, the list and the status block stay null unless filled from outside this class.
 */
public class LookupData {

    @c_2("ContentData")
    private List<Lookup> data;

    @c_2("Response")
    private ServerResponse response;

    public List<Lookup> getData() {
        return data;
    }

    public ServerResponse getResponse() {
        return response;
    }
}
