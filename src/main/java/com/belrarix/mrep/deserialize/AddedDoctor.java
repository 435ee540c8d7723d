package com.belrarix.mrep.deserialize;

import java.util.List;

import yb.c_2;

/**
 * Doctor record filled through the annotated keys. It has getters only, and nothing in this class
 * assigns the fields. Coordinates are strings. Doctor and region ids are strings, while
 * qualification and specialty ids are ints.
 */
public class AddedDoctor {
    @c_2("Address")
    private String address;

    @c_2("DoctorId")
    private String doctorId;

    @c_2("DoctorName")
    private String doctorName;

    @c_2("DoctorTimings")
    private List<DoctorTiming> doctorTimings;

    @c_2("Latitude")
    private String latitude;

    @c_2("Longitude")
    private String longitude;

    @c_2("MobileNumber")
    private String mobileNumber;

    @c_2("QualificationId")
    private int qualificationId;

    @c_2("QualificationName")
    private String qualificationName;

    @c_2("RegionId")
    private String regionId;

    @c_2("RegionName")
    private String regionName;

    @c_2("SpecialtyId")
    private int specialtyId;

    /**
     * The key spells "Speciality" while the field and getter spell "specialty". Renaming the field
     * does not change the key.
     */
    @c_2("SpecialityName")
    private String specialtyName;

    public String getAddress() {
        return address;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public List<DoctorTiming> getDoctorTimings() {
        return doctorTimings;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getQualificationId() {
        return qualificationId;
    }

    public String getQualificationName() {
        return qualificationName;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

}
