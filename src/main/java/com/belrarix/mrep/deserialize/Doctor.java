/*
 * Carries one doctor record between the server's JSON and Android components. Gson fills the
 * fields from the keys named in the @SerializedName annotations. The Parcelable half writes the
 * same sixteen fields to a Parcel and reads them back through CREATOR. The setters let callers
 * change a record before it is parcelled or sent on. The Parcel constructor and writeToParcel must
 * stay in lockstep, because a Parcel holds only values in sequence and no field names.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Doctor implements Parcelable {
    @SerializedName("DoctorId")
    private int doctorId;

    @SerializedName("DoctorName")
    private String doctorName;

    @SerializedName("PmdcNumber")
    private String pmdcNumber;

    @SerializedName("Qualification")
    private String qualification;

    @SerializedName("SpecialtyId")
    private int specialtyId;

    @SerializedName("Specialty")
    private String specialty;

    @SerializedName("Classification")
    private String classification;

    /**
     * Filled from the JSON key MobileNumber1, so the Java name and the key differ; renaming the
     * field is safe, but changing the annotation string is not.
     */
    @SerializedName("MobileNumber1")
    private String mobileNumber;

    @SerializedName("CnicNumber")
    private String cnicNumber;

    @SerializedName("Gender")
    private String gender;

    /**
     * The JSON key is Frequency; getFrequency and setFrequency reach this field despite its
     * capitalised name.
     */
    @SerializedName("Frequency")
    private int Frequency;

    /**
     * Filled from the LastEditBy key, though named savedBy; getSavedBy and setSavedBy reach the
     * same value.
     */
    @SerializedName("LastEditBy")
    private String savedBy;

    @SerializedName("EditDate")
    private String editDate;

    @SerializedName("DeviceId")
    private String deviceId;

    @SerializedName("LocationsCount")
    private int locationsCount;

    @SerializedName("CompletedLocations")
    private int completedLocations;

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor, so this empty
     * one keeps a no-argument way to create a record. It leaves ints at 0 and strings at null
     * until Gson or the setters fill them.
     */
    public Doctor() {
    }

    /**
     * Values come back in exactly the order writeToParcel put them: the first int is doctorId, the
     * next three strings are name, number and qualification, then specialtyId, and so on. Adding a
     * field means adding a read here and a write at the same position there; otherwise every later
     * value shifts into the wrong field.
     */
    protected Doctor(Parcel in) {
        doctorId = in.readInt();
        doctorName = in.readString();
        pmdcNumber = in.readString();
        qualification = in.readString();
        specialtyId = in.readInt();
        specialty = in.readString();
        classification = in.readString();
        mobileNumber = in.readString();
        cnicNumber = in.readString();
        gender = in.readString();
        Frequency = in.readInt();
        savedBy = in.readString();
        editDate = in.readString();
        deviceId = in.readString();
        locationsCount = in.readInt();
        completedLocations = in.readInt();
    }

    /**
     * Android finds this object by the exact public static field name CREATOR when it unparcels a
     * Doctor, so the name and modifiers must stay as they are.
     */
    public static final Creator<Doctor> CREATOR = new Creator<Doctor>() {
        @Override
        public Doctor createFromParcel(Parcel in) {
            return new Doctor(in);
        }

        @Override
        public Doctor[] newArray(int size) {
            // The array holds only nulls; the Parcel machinery fills its slots afterwards.
            return new Doctor[size];
        }
    };

    public String getClassification() {
        return classification;
    }

    public String getCnicNumber() {
        return cnicNumber;
    }

    public int getCompletedLocations() {
        return completedLocations;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public String getEditDate() {
        return editDate;
    }

    public int getFrequency() {
        return Frequency;
    }

    public String getGender() {
        return gender;
    }

    public int getLocationsCount() {
        return locationsCount;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public String getPmdcNumber() {
        return pmdcNumber;
    }

    public String getQualification() {
        return qualification;
    }

    public String getSavedBy() {
        return savedBy;
    }

    public String getSpecialty() {
        return specialty;
    }

    public int getSpecialtyId() {
        return specialtyId;
    }

    public void setClassification(String classification) {
        this.classification = classification;
    }

    public void setCnicNumber(String cnicNumber) {
        this.cnicNumber = cnicNumber;
    }

    public void setCompletedLocations(int completedLocations) {
        this.completedLocations = completedLocations;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public void setEditDate(String editDate) {
        this.editDate = editDate;
    }

    public void setFrequency(int frequency) {
        Frequency = frequency;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLocationsCount(int locationsCount) {
        this.locationsCount = locationsCount;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setPmdcNumber(String pmdcNumber) {
        this.pmdcNumber = pmdcNumber;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setSavedBy(String savedBy) {
        this.savedBy = savedBy;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public void setSpecialtyId(int specialtyId) {
        this.specialtyId = specialtyId;
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are among the parcelled contents; only ints and
        // strings are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The flags argument i is not used. Null strings are written and read back as null, while
        // ints always come back as plain numbers.
        parcel.writeInt(doctorId);
        parcel.writeString(doctorName);
        parcel.writeString(pmdcNumber);
        parcel.writeString(qualification);
        parcel.writeInt(specialtyId);
        parcel.writeString(specialty);
        parcel.writeString(classification);
        parcel.writeString(mobileNumber);
        parcel.writeString(cnicNumber);
        parcel.writeString(gender);
        parcel.writeInt(Frequency);
        parcel.writeString(savedBy);
        parcel.writeString(editDate);
        parcel.writeString(deviceId);
        parcel.writeInt(locationsCount);
        parcel.writeInt(completedLocations);
    }
}
