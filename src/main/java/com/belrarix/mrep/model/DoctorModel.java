/*
 * Holds one doctor record as Gson reads it from JSON, together with the doctor's practice
 * locations and an attached coverage object, and passes it between Android components as a
 * Parcelable. Fields are filled by Gson through the SerializedName keys, by the setters, by the
 * long constructor, or by the two copy methods that map suggest and edit payloads onto the same
 * fields. A record leaves a process through writeToParcel and is rebuilt by the Parcel constructor
 * through CREATOR, which must read values in exactly the order they were written. The nested
 * LocationsBean uses the same Parcelable pattern and sits inside the outer parcel as a typed list,
 * so the outer layout depends on its layout as well. The replaceDr helpers build display names
 * from string resources, and the have* methods answer coverage questions without failing when no
 * coverage is attached.
 */
package com.belrarix.mrep.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ResponseCoverageApi;
import com.belrarix.mrep.deserialize.Timing;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoctorModel implements Parcelable {
    /**
     * The SerializedName value is the exact JSON key Gson reads and writes, so the Java field name
     * can differ from it; renaming a key here changes which server field fills the value.
     */
    @SerializedName("GradeId")
    private int gradeId = 0;
    @SerializedName("DoctorReferenceId")
    private String doctorReferenceId;
    @SerializedName("DoctorName")
    private String doctorName;
    @SerializedName("Qualification")
    private String qualification;
    @SerializedName("Specialty")
    private String specialty;
    @SerializedName("PmdcNumber")
    private String pmdcNumber;
    @SerializedName("CnicNumber")
    private String cnicNumber;
    @SerializedName("Gender")
    private String gender;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Email")
    private String email;
    /**
     * Has no SerializedName, so under Gson's default naming its JSON key is the field name exactly
     * as written, including the capital S; renaming the field silently changes the key.
     */
    private int SpecialtyId;
    @SerializedName("Locations")
    private List<LocationsBean> locations;
    @SerializedName("Dob")
    private String dateOfBirth;
    @SerializedName("Dom")
    private String dateOfMarriage;
    @SerializedName("Grade")
    private String grade;
    @SerializedName("BaseTownId")
    private int baseTownId;
    @SerializedName("ImageUrl")
    private String ImageUrl;
    @SerializedName("Frequency")
    private int frequency;
    /**
     * Not written by writeToParcel, so a copy rebuilt from a Parcel always has this as null,
     * whatever the sender held.
     */
    private String LocationName;
    /**
     * mStatus and mLstatus are parcelled as plain ints; a record rebuilt from a Parcel keeps both
     * values.
     */
    private int mStatus;
    private int mLstatus;
    /**
     * May be null, and the have* methods treat null as "no coverage". It is parcelled with
     * writeParcelable, which also carries a null across.
     */
    private ResponseCoverageApi.CoverageData coverage;
    private String city;
    /**
     * Like LocationName, this flag is not parcelled, so it is always false on a copy rebuilt from
     * a Parcel.
     */
    private boolean isFiltered;

    public int getBaseTownId() {
        return baseTownId;
    }

    public void setBaseTownId(int baseTownId) {
        this.baseTownId = baseTownId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCnicNumber() {
        return cnicNumber;
    }

    public void setCnicNumber(String cnicNumber) {
        this.cnicNumber = cnicNumber;
    }

    public ResponseCoverageApi.CoverageData getCoverage() {
        return coverage;
    }

    public void setCoverage(ResponseCoverageApi.CoverageData coverage) {
        this.coverage = coverage;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getDateOfMarriage() {
        return dateOfMarriage;
    }

    public void setDateOfMarriage(String dateOfMarriage) {
        this.dateOfMarriage = dateOfMarriage;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorReferenceId() {
        return doctorReferenceId;
    }

    public void setDoctorReferenceId(String doctorReferenceId) {
        this.doctorReferenceId = doctorReferenceId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getFrequency() {
        return frequency;
    }

    public void setFrequency(int frequency) {
        this.frequency = frequency;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public int getGradeId() {
        return gradeId;
    }

    public void setGradeId(int gradeId) {
        this.gradeId = gradeId;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    public void setFiltered(boolean filtered) {
        isFiltered = filtered;
    }

    public String getLocationName() {
        return LocationName;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public List<LocationsBean> getLocations() {
        return locations;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes the caller makes to
     * that list show up in this model.
     */
    public void setLocations(List<LocationsBean> locations) {
        this.locations = locations;
    }

    public int getLstatus() {
        return mLstatus;
    }

    public void setLstatus(int lstatus) {
        mLstatus = lstatus;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public String getPmdcNumber() {
        return pmdcNumber;
    }

    public void setPmdcNumber(String pmdcNumber) {
        this.pmdcNumber = pmdcNumber;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public int getSpecialtyId() {
        return SpecialtyId;
    }

    public void setSpecialtyId(int specialtyId) {
        SpecialtyId = specialtyId;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }

    /**
     * The other have* checks call this first, so each of them returns false when coverage is null
     * instead of dereferencing it.
     */
    public boolean haveCoverage() {
        return coverage != null;
    }

    /**
     * The && short-circuits: with coverage null, getCovered is never called and the result is
     * false; otherwise the result is whatever the coverage object reports.
     */
    public boolean haveCovered() {
        return haveCoverage() && coverage.getCovered();
    }

    public boolean havePlanned() {
        return haveCoverage() && coverage.getPlanned();
    }

    public boolean haveUncovered() {
        return haveCoverage() && coverage.getUncovered();
    }

    public boolean haveUnplanned() {
        return haveCoverage() && coverage.getUnplanned();
    }

    /**
     * No-argument constructor used by the static copy method and available to Gson; every field
     * starts at its Java default except gradeId, which is set to 0 explicitly.
     */
    public DoctorModel() {
    }


    /**
     * Fills the profile fields only; locations, frequency, city, both status ints, coverage,
     * LocationName and isFiltered keep their defaults (null, 0 or false) until set separately.
     */
    public DoctorModel(String doctorReferenceId, String doctorName, String qualification, String specialty, String pmdcNumber, String cnicNumber, String gender, String mobileNumber, String email, int specialtyId, String dateOfBirth, String dateOfMarriage, int gradeId, String grade, int baseTownId, String imageUrl) {
        this.doctorReferenceId = doctorReferenceId;
        this.doctorName = doctorName;
        this.qualification = qualification;
        this.specialty = specialty;
        this.pmdcNumber = pmdcNumber;
        this.cnicNumber = cnicNumber;
        this.gender = gender;
        this.mobileNumber = mobileNumber;
        this.email = email;
        SpecialtyId = specialtyId;
        this.dateOfBirth = dateOfBirth;
        this.dateOfMarriage = dateOfMarriage;
        this.gradeId = gradeId;
        this.grade = grade;
        this.baseTownId = baseTownId;
        ImageUrl = imageUrl;
    }

    /**
     * Reads values in exactly the order writeToParcel writes them (strings, SpecialtyId,
     * locations, dates, then the int and string tail, then coverage); adding, removing or
     * reordering a field on one side without the other shifts every later read.
     */
    protected DoctorModel(Parcel in) {
        gradeId = 0;
        doctorReferenceId = in.readString();
        doctorName = in.readString();
        qualification = in.readString();
        specialty = in.readString();
        pmdcNumber = in.readString();
        cnicNumber = in.readString();
        gender = in.readString();
        mobileNumber = in.readString();
        email = in.readString();
        SpecialtyId = in.readInt();
        // Returns null when writeTypedList was given a null list, so locations can come back null
        // as well as empty.
        locations = in.createTypedArrayList(LocationsBean.CREATOR);
        dateOfBirth = in.readString();
        dateOfMarriage = in.readString();
        gradeId = in.readInt();
        baseTownId = in.readInt();
        frequency = in.readInt();
        // grade is read after the three ints here because writeToParcel writes it after frequency,
        // not next to gradeId.
        grade = in.readString();
        ImageUrl = in.readString();
        city = in.readString();
        mStatus = in.readInt();
        mLstatus = in.readInt();
        // Uses CoverageData's class loader so the nested Parcelable class can be found when the
        // parcel is read back; a null written on the other side yields null here.
        coverage = in.readParcelable(ResponseCoverageApi.CoverageData.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild DoctorModel instances and arrays from
     * a Parcel, so it must stay public, static and named CREATOR.
     */
    public static final Creator<DoctorModel> CREATOR = new Creator<DoctorModel>() {
        @Override
        public DoctorModel createFromParcel(Parcel in) {
            return new DoctorModel(in);
        }

        @Override
        public DoctorModel[] newArray(int size) {
            return new DoctorModel[size];
        }
    };

    /**
     * Prefixes the text only when it does not already start with the dr resource string,
     * formatting it through dr_dot_var; the startsWith check is case-sensitive, and a null text
     * throws.
     */
    public static String replaceDr(Context context, String text) {
        // Without this check a name that already carries the prefix would be wrapped a second
        // time.
        if (!text.startsWith(context.getString(R.string.dr)))
            return context.getString(R.string.dr_dot_var, text);
        return text;
    }

    /**
     * Produces a numbered line whose number starts at 1: position 0 gives "1. " followed by the
     * name, and position 4 gives "5. ".
     */
    public static String replaceDr(Context context, String text, int position) {
        // Only the text is upper-cased (with the default locale), so the check matches only where
        // the dr_dot resource string is itself all upper case; when it does not match, the text is
        // wrapped with dr_dot_var before numbering.
        if (!text.toUpperCase().contains(context.getString(R.string.dr_dot)))
            return (position + 1) + ". " + context.getString(R.string.dr_dot_var, text);

        // Text that already contains the marker is numbered but otherwise left unchanged.
        return (position + 1) + ". " + text;
    }

    /**
     * Builds a new model from an add/edit/suggest payload; the specialty name, locations, city,
     * status values and coverage are not taken from it and stay at their defaults.
     */
    public static DoctorModel copy(DoctorAddEditSuggestApiModel.Doctor data) {
        DoctorModel doctorModel = new DoctorModel();
        doctorModel.setDoctorReferenceId(data.getReferenceId());
        doctorModel.setDoctorName(data.getDoctorName());
        doctorModel.setCnicNumber(data.getCnicNumber());
        doctorModel.setDateOfBirth(data.getDateOfBirth());
        doctorModel.setDateOfMarriage(data.getDateOfMarriage());
        doctorModel.setEmail(data.getEmailAddress());
        // The numeric gender id is stored as its decimal string, so an id of 1 becomes "1" in
        // gender rather than a label.
        doctorModel.setGender(String.valueOf(data.getGenderId()));
        doctorModel.setMobileNumber(data.getMobileNumber());
        doctorModel.setPmdcNumber(data.getPmdcNumber());
        doctorModel.setQualification(data.getQualification());
        doctorModel.setSpecialtyId(data.getSpecialityId());
        doctorModel.setGrade(data.getGrade());
        doctorModel.setGradeId(data.getGradeId());
        doctorModel.setBaseTownId(data.getBaseTownId());
        doctorModel.setImageUrl(data.getImageUrl());
        doctorModel.setFrequency(data.getFrequency());
        return doctorModel;
    }

    /**
     * Overwrites this instance in place from pending edit data. Unlike the static copy it also
     * sets the specialty name. Locations, coverage, city, LocationName and the status values are
     * left as they were, so the record keeps those while its profile fields change.
     */
    public void copy(PendingEditSuggest.Doctor.SuggestData data) {
        setDoctorReferenceId(data.getReferenceId());
        setDoctorName(data.getDoctorName());
        setCnicNumber(data.getCnicNumber());
        setDateOfBirth(data.getDateOfBirth());
        setDateOfMarriage(data.getDateOfMarriage());
        setEmail(data.getEmailAddress());
        setGender(String.valueOf(data.getGenderId()));
        setMobileNumber(data.getMobileNumber());
        setPmdcNumber(data.getPmdcNumber());
        setQualification(data.getQualification());
        setSpecialtyId(data.getSpecialityId());
        setSpecialty(data.getSpecialtyName());
        setGrade(data.getGrade());
        setGradeId(data.getGradeId());
        setBaseTownId(data.getBaseTownId());
        setImageUrl(data.getImageUrl());
        setFrequency(data.getFrequency());
    }


    /**
     * One practice location of a doctor, filled by Gson and carried inside the outer parcel
     * through writeTypedList and CREATOR; unannotated fields take their JSON keys from the field
     * names under Gson's default naming.
     */
    public static class LocationsBean implements Parcelable {

        /**
         * LocationId, SuggestionId, SuggestId and practicePlaceId are separate ints, each
         * parcelled in its own slot.
         */
        private int LocationId;
        private String doctorReferenceId;
        private String LocationName;
        private String LocationAddress;
        private String BrickName;
        private String EditBy;
        private String EditDate;
        private String Area;
        private int Count;
        private int UCount;
        private double Latitude;
        private double Longitude;
        private String PhoneNumber;
        private String MobileNumber;
        @SerializedName("Radius")
        private int Radius;
        private String LocationType;
        /**
         * Parcelled as a typed list through Timing.CREATOR, so Timing must stay Parcelable for
         * this class to round-trip.
         */
        private List<Timing> Timings;
        /**
         * Each bean keeps its own mStatus, separate from the status ints on DoctorModel.
         */
        private int mStatus;
        private int EditById;
        @SerializedName("EditStatus")
        private String editStatus;
        /**
         * Opening and closing values for each weekday are kept as plain strings with no parsing
         * here; they are parcelled in pairs from Monday to Sunday.
         */
        private String MonOpening;
        private String MonClosing;
        private String TueOpening;
        private String TueClosing;
        private String WedOpening;
        private String WedClosing;
        private String ThuOpening;
        private String ThuClosing;
        private String FriOpening;
        private String FriClosing;
        private String SatOpening;
        private String SatClosing;
        private String SunOpening;
        private String SunClosing;
        private int SuggestId;
        private int SuggestionId;
        @SerializedName("BrickId")
        private int brickId;
        @SerializedName("BaseTownId")
        private int BaseTownId;
        private String ImageUrl;
        /**
         * onRadius, nearRadius and Radius are three separate ints, written in that order as
         * Radius, onRadius, nearRadius at the end of the parcel.
         */
        @SerializedName("OnRadius")
        private int onRadius;
        @SerializedName("NearRadius")
        private int nearRadius;
        private int patientCount;
        private int practicePlaceId;

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }

        public int getBaseTownId() {
            return BaseTownId;
        }

        public void setBaseTownId(int baseTownId) {
            BaseTownId = baseTownId;
        }

        public int getBrickId() {
            return brickId;
        }

        public void setBrickId(int brickId) {
            this.brickId = brickId;
        }

        public String getBrickName() {
            return BrickName;
        }

        public void setBrickName(String brickName) {
            BrickName = brickName;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int count) {
            Count = count;
        }

        public String getDoctorReferenceId() {
            return doctorReferenceId;
        }

        public void setDoctorReferenceId(String doctorReferenceId) {
            this.doctorReferenceId = doctorReferenceId;
        }

        public String getEditBy() {
            return EditBy;
        }

        public void setEditBy(String editBy) {
            EditBy = editBy;
        }

        public int getEditById() {
            return EditById;
        }

        public void setEditById(int editById) {
            EditById = editById;
        }

        public String getEditDate() {
            return EditDate;
        }

        public void setEditDate(String editDate) {
            EditDate = editDate;
        }

        public String getEditStatus() {
            return editStatus;
        }

        public void setEditStatus(String editStatus) {
            this.editStatus = editStatus;
        }

        public String getFriClosing() {
            return FriClosing;
        }

        public void setFriClosing(String friClosing) {
            FriClosing = friClosing;
        }

        public String getFriOpening() {
            return FriOpening;
        }

        public void setFriOpening(String friOpening) {
            FriOpening = friOpening;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
        }

        public double getLatitude() {
            return Latitude;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        public String getLocationAddress() {
            return LocationAddress;
        }

        public void setLocationAddress(String locationAddress) {
            LocationAddress = locationAddress;
        }

        public int getLocationId() {
            return LocationId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public String getLocationName() {
            return LocationName;
        }

        public void setLocationName(String locationName) {
            LocationName = locationName;
        }

        public String getLocationType() {
            return LocationType;
        }

        public void setLocationType(String locationType) {
            LocationType = locationType;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }

        public String getMobileNumber() {
            return MobileNumber;
        }

        public void setMobileNumber(String mobileNumber) {
            MobileNumber = mobileNumber;
        }

        public String getMonClosing() {
            return MonClosing;
        }

        public void setMonClosing(String monClosing) {
            MonClosing = monClosing;
        }

        public String getMonOpening() {
            return MonOpening;
        }

        public void setMonOpening(String monOpening) {
            MonOpening = monOpening;
        }

        public int getNearRadius() {
            return nearRadius;
        }

        public void setNearRadius(int nearRadius) {
            this.nearRadius = nearRadius;
        }

        public int getOnRadius() {
            return onRadius;
        }

        public void setOnRadius(int onRadius) {
            this.onRadius = onRadius;
        }

        public int getPatientCount() {
            return patientCount;
        }

        public void setPatientCount(int patientCount) {
            this.patientCount = patientCount;
        }

        public String getPhoneNumber() {
            return PhoneNumber;
        }

        public void setPhoneNumber(String phoneNumber) {
            PhoneNumber = phoneNumber;
        }

        public int getPracticePlaceId() {
            return practicePlaceId;
        }

        public void setPracticePlaceId(int practicePlaceId) {
            this.practicePlaceId = practicePlaceId;
        }

        public int getRadius() {
            return Radius;
        }

        public void setRadius(int radius) {
            Radius = radius;
        }

        public String getSatClosing() {
            return SatClosing;
        }

        public void setSatClosing(String satClosing) {
            SatClosing = satClosing;
        }

        public String getSatOpening() {
            return SatOpening;
        }

        public void setSatOpening(String satOpening) {
            SatOpening = satOpening;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }

        public int getSuggestId() {
            return SuggestId;
        }

        public void setSuggestId(int suggestId) {
            SuggestId = suggestId;
        }

        public int getSuggestionId() {
            return SuggestionId;
        }

        public void setSuggestionId(int suggestionId) {
            SuggestionId = suggestionId;
        }

        public String getSunClosing() {
            return SunClosing;
        }

        public void setSunClosing(String sunClosing) {
            SunClosing = sunClosing;
        }

        public String getSunOpening() {
            return SunOpening;
        }

        public void setSunOpening(String sunOpening) {
            SunOpening = sunOpening;
        }

        public String getThuClosing() {
            return ThuClosing;
        }

        public void setThuClosing(String thuClosing) {
            ThuClosing = thuClosing;
        }

        public String getThuOpening() {
            return ThuOpening;
        }

        public void setThuOpening(String thuOpening) {
            ThuOpening = thuOpening;
        }

        public List<Timing> getTimings() {
            return Timings;
        }

        public void setTimings(List<Timing> timings) {
            Timings = timings;
        }

        public String getTueClosing() {
            return TueClosing;
        }

        public void setTueClosing(String tueClosing) {
            TueClosing = tueClosing;
        }

        public String getTueOpening() {
            return TueOpening;
        }

        public void setTueOpening(String tueOpening) {
            TueOpening = tueOpening;
        }

        public int getUCount() {
            return UCount;
        }

        public void setUCount(int UCount) {
            this.UCount = UCount;
        }

        public String getWedClosing() {
            return WedClosing;
        }

        public void setWedClosing(String wedClosing) {
            WedClosing = wedClosing;
        }

        public String getWedOpening() {
            return WedOpening;
        }

        public void setWedOpening(String wedOpening) {
            WedOpening = wedOpening;
        }


        /**
         * Returns 0 because the bean writes no file descriptors into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field of the bean. The order differs from the declaration order and is the
         * contract the Parcel constructor follows, so any new field must be added at the same
         * position on both sides.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.doctorReferenceId);
            dest.writeInt(this.SuggestionId);
            dest.writeInt(this.LocationId);
            dest.writeInt(this.practicePlaceId);
            // Latitude and Longitude use writeDouble, so the constructor must read them with
            // readDouble at the same spot; an int or long read there would misalign every later
            // value.
            dest.writeDouble(this.Latitude);
            dest.writeDouble(this.Longitude);
            dest.writeString(this.LocationName);
            dest.writeString(this.LocationAddress);
            dest.writeString(this.BrickName);
            dest.writeString(this.LocationType);
            dest.writeString(this.EditBy);
            dest.writeString(this.EditDate);
            dest.writeString(this.Area);
            dest.writeString(this.PhoneNumber);
            dest.writeString(this.MobileNumber);
            dest.writeInt(this.patientCount);
            // A null Timings list is written as a null marker, and the reader then returns null
            // rather than an empty list.
            dest.writeTypedList(this.Timings);
            dest.writeInt(this.mStatus);
            dest.writeInt(this.EditById);
            dest.writeString(this.editStatus);
            dest.writeInt(this.SuggestId);
            dest.writeString(this.MonOpening);
            dest.writeString(this.MonClosing);
            dest.writeString(this.TueOpening);
            dest.writeString(this.TueClosing);
            dest.writeString(this.WedOpening);
            dest.writeString(this.WedClosing);
            dest.writeString(this.ThuOpening);
            dest.writeString(this.ThuClosing);
            dest.writeString(this.FriOpening);
            dest.writeString(this.FriClosing);
            dest.writeString(this.SatOpening);
            dest.writeString(this.SatClosing);
            dest.writeString(this.SunOpening);
            dest.writeString(this.SunClosing);
            dest.writeInt(this.brickId);
            dest.writeInt(this.Count);
            dest.writeInt(this.UCount);
            dest.writeInt(this.BaseTownId);
            dest.writeInt(this.Radius);
            dest.writeString(this.ImageUrl);
            dest.writeInt(this.onRadius);
            dest.writeInt(this.nearRadius);
        }

        public LocationsBean() {
        }

        /**
         * Mirrors writeToParcel value by value; any mismatch in order or type here garbles every
         * field read after it.
         */
        protected LocationsBean(Parcel in) {
            this.doctorReferenceId = in.readString();
            this.SuggestionId = in.readInt();
            this.LocationId = in.readInt();
            this.practicePlaceId = in.readInt();
            this.Latitude = in.readDouble();
            this.Longitude = in.readDouble();
            this.LocationName = in.readString();
            this.LocationAddress = in.readString();
            this.BrickName = in.readString();
            this.LocationType = in.readString();
            this.EditBy = in.readString();
            this.EditDate = in.readString();
            this.Area = in.readString();
            this.PhoneNumber = in.readString();
            this.MobileNumber = in.readString();
            this.patientCount = in.readInt();
            // Uses Timing.CREATOR to rebuild each element of the list that writeTypedList
            // produced.
            this.Timings = in.createTypedArrayList(Timing.CREATOR);
            this.mStatus = in.readInt();
            this.EditById = in.readInt();
            this.editStatus = in.readString();
            this.SuggestId = in.readInt();
            this.MonOpening = in.readString();
            this.MonClosing = in.readString();
            this.TueOpening = in.readString();
            this.TueClosing = in.readString();
            this.WedOpening = in.readString();
            this.WedClosing = in.readString();
            this.ThuOpening = in.readString();
            this.ThuClosing = in.readString();
            this.FriOpening = in.readString();
            this.FriClosing = in.readString();
            this.SatOpening = in.readString();
            this.SatClosing = in.readString();
            this.SunOpening = in.readString();
            this.SunClosing = in.readString();
            this.brickId = in.readInt();
            this.Count = in.readInt();
            this.UCount = in.readInt();
            this.BaseTownId = in.readInt();
            this.Radius = in.readInt();
            this.ImageUrl = in.readString();
            this.onRadius = in.readInt();
            this.nearRadius = in.readInt();
        }

        /**
         * Used by DoctorModel's Parcel constructor through createTypedArrayList to rebuild each
         * location, so it must stay public, static and named CREATOR.
         */
        public static final Creator<LocationsBean> CREATOR = new Creator<LocationsBean>() {
            public LocationsBean createFromParcel(Parcel source) {
                return new LocationsBean(source);
            }

            public LocationsBean[] newArray(int size) {
                return new LocationsBean[size];
            }
        };

    }

    /**
     * Plain holder for a location id, a reference id and a status; it is neither Parcelable nor
     * annotated for Gson.
     */
    public static class SugggestedLocations {
        private int mLocationId;
        private String mReferenceId;
        private int mStatus;

        public int getLocationId() {
            return mLocationId;
        }

        public void setLocationId(int locationId) {
            mLocationId = locationId;
        }

        public String getReferenceId() {
            return mReferenceId;
        }

        public void setReferenceId(String referenceId) {
            mReferenceId = referenceId;
        }

        public int getStatus() {
            return mStatus;
        }

        public void setStatus(int status) {
            mStatus = status;
        }
    }

    /**
     * Returns 0: the parcel holds no file descriptors, and the coverage object declares its own
     * contents when written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 22 of the 24 instance fields; LocationName and isFiltered are left out, so a receiver
     * always sees null and false for them. The order here is the one the Parcel constructor
     * follows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctorReferenceId);
        dest.writeString(this.doctorName);
        dest.writeString(this.qualification);
        dest.writeString(this.specialty);
        dest.writeString(this.pmdcNumber);
        dest.writeString(this.cnicNumber);
        dest.writeString(this.gender);
        dest.writeString(this.mobileNumber);
        dest.writeString(this.email);
        dest.writeInt(this.SpecialtyId);
        // Each location is written through LocationsBean.writeToParcel, so changes to that layout
        // also change this parcel's layout after SpecialtyId.
        dest.writeTypedList(this.locations);
        dest.writeString(this.dateOfBirth);
        dest.writeString(this.dateOfMarriage);
        dest.writeInt(this.gradeId);
        dest.writeInt(this.baseTownId);
        dest.writeInt(this.frequency);
        dest.writeString(this.grade);
        dest.writeString(this.ImageUrl);
        dest.writeString(this.city);
        dest.writeInt(this.mStatus);
        dest.writeInt(this.mLstatus);
        // Written last, so a parcel built this way always ends with the coverage object or its
        // null marker; the flags from the caller are passed on to the nested write.
        dest.writeParcelable(this.coverage, flags);
    }
}
