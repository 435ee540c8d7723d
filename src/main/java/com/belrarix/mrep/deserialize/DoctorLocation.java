/*
 * Holds one practice location of a doctor: its address, type, name, phone, area, edit stamp and a
 * list of Timing entries. Gson fills it from keyed JSON, and it travels between Android components
 * as a Parcelable. The Parcel constructor reads the ten scalar fields in the order writeToParcel
 * writes them, then rebuilds the Timing list through Timing.CREATOR. Timing must therefore be
 * Parcelable itself and keep its own read and write in step.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoctorLocation implements Parcelable {

    @SerializedName("LocationId")
    private int locationId;

    @SerializedName("DoctorId")
    private int doctorId;

    @SerializedName("Address")
    private String address;

    @SerializedName("LocationType")
    private String locationType;

    @SerializedName("LocationName")
    private String locationName;

    @SerializedName("PhoneNumber")
    private String phoneNumber;

    @SerializedName("Area")
    private String area;

    /**
     * Read from the LastEditBy key; the savedBy accessors reach it.
     */
    @SerializedName("LastEditBy")
    private String savedBy;

    @SerializedName("EditDate")
    private String editDate;

    @SerializedName("DeviceId")
    private String deviceId;

    /**
     * Gson builds this list from the Timings array; when the key is absent the field stays null,
     * and getTimings then returns null rather than an empty list.
     */
    @SerializedName("Timings")
    private List<Timing> timings;


    /**
     * The Parcel constructor removes the implicit default one, so this keeps a no-argument way to
     * create an empty location with ints at 0 and everything else null.
     */
    public DoctorLocation() {
    }

    /**
     * Reads ints first (locationId, doctorId), then eight strings, then the list, mirroring
     * writeToParcel field for field; a new field needs a matching read and write at the same
     * position.
     */
    protected DoctorLocation(Parcel in) {
        locationId = in.readInt();
        doctorId = in.readInt();
        address = in.readString();
        locationType = in.readString();
        locationName = in.readString();
        phoneNumber = in.readString();
        area = in.readString();
        savedBy = in.readString();
        editDate = in.readString();
        deviceId = in.readString();
        // createTypedArrayList gives null when a null list was written, so a location parcelled
        // without timings comes back with timings null, not empty.
        timings = in.createTypedArrayList(Timing.CREATOR);
    }

    /**
     * Android looks this up by the exact public static name CREATOR when unparcelling a
     * DoctorLocation.
     */
    public static final Creator<DoctorLocation> CREATOR = new Creator<DoctorLocation>() {
        @Override
        public DoctorLocation createFromParcel(Parcel in) {
            return new DoctorLocation(in);
        }

        @Override
        public DoctorLocation[] newArray(int size) {
            return new DoctorLocation[size];
        }
    };

    public String getAddress() {
        return address;
    }

    public String getArea() {
        return area;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getEditDate() {
        return editDate;
    }

    public int getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getLocationType() {
        return locationType;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSavedBy() {
        return savedBy;
    }

    /**
     * Returns the held list itself, so changes made through it show in this object.
     */
    public List<Timing> getTimings() {
        return timings;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public void setLocationId(int locationId) {
        this.locationId = locationId;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSavedBy(String savedBy) {
        this.savedBy = savedBy;
    }

    /**
     * Stores the given reference without copying; later changes to the caller's list are seen
     * here.
     */
    public void setTimings(List<Timing> timings) {
        this.timings = timings;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(locationId);
        dest.writeInt(doctorId);
        dest.writeString(address);
        dest.writeString(locationType);
        dest.writeString(locationName);
        dest.writeString(phoneNumber);
        dest.writeString(area);
        dest.writeString(savedBy);
        dest.writeString(editDate);
        dest.writeString(deviceId);
        // Written last, after all scalars, so the read side must also take it last.
        dest.writeTypedList(timings);
    }
}
