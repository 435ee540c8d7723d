/*
 * Gson target for one doctor entry in a lookup response, holding the id, name, qualification,
 * specialty and a list of LocationLookup entries, each read from the key in its @SerializedName.
 * Getters return the stored references as they are, so the list is null when the key is absent.
 */
package com.belrarix.mrep.deserialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoctorLookup {
    @SerializedName("DoctorId")
    private int doctorId;
    @SerializedName("DoctorName")
    private String doctorName;
    /**
     * Filled from the Locations array; the element type LocationLookup decides which nested keys
     * are read.
     */
    @SerializedName("Locations")
    private List<LocationLookup> locations;
    @SerializedName("Qualification")
    private String qualification;
    @SerializedName("Specialty")
    private String specialty;

    public int getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public List<LocationLookup> getLocations() {
        return locations;
    }

    public String getQualification() {
        return qualification;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setLocations(List<LocationLookup> locations) {
        this.locations = locations;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }
}
