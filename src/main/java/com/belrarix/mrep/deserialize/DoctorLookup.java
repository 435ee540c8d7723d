package com.belrarix.mrep.deserialize;

import java.util.List;

import yb.c_2;

/**
 * A doctor with its practice locations. getLocations returns the stored list itself, which is null
 * until set, and edits made through it change this object.
 */
public class DoctorLookup {
    @c_2("DoctorId")
    private int doctorId;
    @c_2("DoctorName")
    private String doctorName;
    @c_2("Locations")
    private List<LocationLookup> locations;
    @c_2("Qualification")
    private String qualification;
    @c_2("Specialty")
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
