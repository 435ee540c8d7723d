/*
 * Read-only Gson model of a doctor record: each field is filled from the JSON key named in its
 * SerializedName, and only getters are exposed. Keys missing from the JSON leave Strings and the
 * list null and ints 0. The ids are mixed: doctor and region ids are strings, while qualification
 * and specialty ids are ints. Coordinates also arrive as strings.
 */
package com.belrarix.mrep.deserialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AddedDoctor {
    @SerializedName("Address")
    private String address;

    @SerializedName("DoctorId")
    private String doctorId;

    @SerializedName("DoctorName")
    private String doctorName;

    /**
     * Gson builds each element of the list as a DoctorTiming.
     */
    @SerializedName("DoctorTimings")
    private List<DoctorTiming> doctorTimings;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("QualificationId")
    private int qualificationId;

    @SerializedName("QualificationName")
    private String qualificationName;

    @SerializedName("RegionId")
    private String regionId;

    @SerializedName("RegionName")
    private String regionName;

    @SerializedName("SpecialtyId")
    private int specialtyId;

    /**
     * The JSON key is spelled SpecialityName while the field says specialty; the annotation has to
     * keep the key's spelling.
     */
    @SerializedName("SpecialityName")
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
