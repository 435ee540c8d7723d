/*
 * Describes one doctor: id, name, qualification, specialty, address, mobile number, region,
 * coordinates, company, designation level, role, group ids and weekly timings. Gson maps it to
 * JSON through @SerializedName keys, and it passes between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must list every field in the same order with the same read
 * and write type, or later fields take the wrong values. The specialty and qualification names
 * have no @SerializedName, so Gson keys them as "specialtyName" and "qualificationName".
 */
package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.model.DayTiming;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Doctor implements Parcelable {

    /**
     * Android looks up this static CREATOR field to rebuild Doctor objects, including those inside
     * typed lists. newArray returns an array whose slots are all null.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            return new Doctor[size];
        }
    };
    @SerializedName("Timings")
    private ArrayList<DayTiming> timings;
    @SerializedName("Address")
    private String address;
    /**
     * The JSON key "AddedBy" is read into and written from the field cnic. The key, not the field
     * name, is what appears in the JSON.
     */
    @SerializedName("AddedBy")
    private String cnic;
    /**
     * doctorId, companyId and regionId are strings, while qualificationId, specialtyId,
     * designationLevel and roleId are ints. The parcel code writes and reads each one with the
     * matching string or int call.
     */
    @SerializedName("CompanyId")
    private String companyId;
    @SerializedName("DesignationLevel")
    private int designationLevel;
    @SerializedName("DoctorId")
    private String doctorId;
    @SerializedName("DoctorName")
    private String doctorName;
    @SerializedName("Groups")
    private List<Integer> groups;
    private String specialtyName;
    /**
     * Coordinates are kept as text; nothing here parses or checks them.
     */
    @SerializedName("Latitude")
    private String latitude;
    @SerializedName("Longitude")
    private String longitude;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("QualificationId")
    private int qualificationId;
    private String qualificationName;
    @SerializedName("RegionId")
    private String regionId;
    @SerializedName("RoleId")
    private int roleId;
    @SerializedName("SpecialtyId")
    private int specialtyId;

    /**
     * Empty constructor for building a doctor field by field through the setters. Gson can also
     * use it to create instances.
     */
    public Doctor() {

    }

    /**
     * Reads in the exact order writeToParcel writes: the ids and name first, then the
     * qualification and specialty ids, the contact and location fields, the company and role data,
     * the groups, the timings, and last the two names.
     */
    protected Doctor(Parcel in) {
        doctorId = in.readString();
        doctorName = in.readString();
        qualificationId = in.readInt();
        specialtyId = in.readInt();
        address = in.readString();
        mobileNumber = in.readString();
        regionId = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        cnic = in.readString();
        companyId = in.readString();
        designationLevel = in.readInt();
        roleId = in.readInt();
        // groups is made non-null before readList fills it, so a null list written by writeList
        // comes back as an empty list. timings is read with createTypedArrayList and comes back as
        // null instead.
        groups = new ArrayList<>();
        in.readList(groups, Integer.class.getClassLoader());
        timings = in.createTypedArrayList(DayTiming.CREATOR);
        specialtyName = in.readString();
        qualificationName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(doctorId);
        dest.writeString(doctorName);
        dest.writeInt(qualificationId);
        dest.writeInt(specialtyId);
        dest.writeString(address);
        dest.writeString(mobileNumber);
        dest.writeString(regionId);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(cnic);
        dest.writeString(companyId);
        dest.writeInt(designationLevel);
        dest.writeInt(roleId);
        dest.writeList(groups);
        dest.writeTypedList(timings);
        dest.writeString(specialtyName);
        dest.writeString(qualificationName);
    }

    public String getAddress() {
        return address;
    }

    public String getCnic() {
        return cnic;
    }

    public String getCompanyId() {
        return companyId;
    }

    public int getDesignationLevel() {
        return designationLevel;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public List<Integer> getGroups() {
        return groups;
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

    public int getRoleId() {
        return roleId;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public String getSpecialtyName() {
        return specialtyName;
    }

    public ArrayList<DayTiming> getTimings() {
        return timings;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCnic(String cnic) {
        this.cnic = cnic;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setDesignationLevel(int designationLevel) {
        this.designationLevel = designationLevel;
    }

    public void setDoctorId(String doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setQualificationId(int qualificationId) {
        this.qualificationId = qualificationId;
    }

    public void setQualificationName(String qualificationName) {
        this.qualificationName = qualificationName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    public void setSpecialtyName(String specialtyName) {
        this.specialtyName = specialtyName;
    }

    public void setTimings(ArrayList<DayTiming> timings) {
        this.timings = timings;
    }
}
