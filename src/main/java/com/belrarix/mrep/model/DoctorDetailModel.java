/*
 * Wraps a single doctor reply, pairing the DoctorModel under the key Data with the shared Response
 * status.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.deserialize.Response;

public class DoctorDetailModel {

    private DoctorModel Data;
    private Response Response;

    /**
     * Reads the field named Data; setDoctor writes that same field.
     */
    public DoctorModel getDoctor() {
        return Data;
    }

    public com.belrarix.mrep.deserialize.Response getResponse() {
        return Response;
    }

    public void setDoctor(DoctorModel doctor) {
        this.Data = doctor;
    }

    public void setResponse(com.belrarix.mrep.deserialize.Response response) {
        this.Response = response;
    }

}
