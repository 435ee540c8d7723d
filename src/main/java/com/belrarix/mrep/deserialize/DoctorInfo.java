/*
 * Read-only holder for a doctor's address, name, qualification and specialty as Gson parses them.
 * With no setters, values come only from deserialization, and specialty is read from the key
 * spelled Speciality.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class DoctorInfo {

    @SerializedName("Address")
    private String address;

    @SerializedName("DoctorName")
    private String doctorName;

    @SerializedName("Qualification")
    private String qualification;

    @SerializedName("Speciality")
    private String specialty;

    public String getAddress() {
        return address;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getQualification() {
        return qualification;
    }

    public String getSpecialty() {
        return specialty;
    }
}
