/*
 * Carries an edited or suggested doctor location as Gson parses it: name, address, area, phones,
 * coordinates, radii, territory ids, patient count, opening and closing times for each weekday,
 * and edit bookkeeping. Most fields have no annotation, so each takes its JSON key from its own
 * field name, and renaming one changes the key it reads. getDoctorLocation turns the parsed object
 * into a DoctorLocationsEntity. That entity holds the ids, references, patient count and the
 * week's times and leaves the other fields behind.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

import app.entity.DoctorLocationsEntity;

public class DoctorLocationModified {
    /**
     * Keyed by its own name, LocationId; it stays 0 when the key is absent, and getDoctorLocation
     * passes that 0 on.
     */
    private int LocationId;
    /**
     * Read from the key LocationTypeId but kept as a String, so a numeric id in the JSON arrives
     * as its text form.
     */
    @SerializedName("LocationTypeId")
    private String LocationType;
    private String LocationName;
    @SerializedName("Area")
    private String area;
    /**
     * The Address key lands here; the getLocationAddress and setLocationAddress accessors use it.
     */
    @SerializedName("Address")
    private String LocationAddress;
    /**
     * This field backs both the landline accessors and the phone-number accessors; MobileNumber is
     * kept apart from it.
     */
    private String LandLineNumber;
    private String MobileNumber;
    /**
     * Primitive doubles cannot be null, so missing coordinates read as 0.0 rather than as absent.
     */
    private double Longitude;
    private double Latitude;
    private String ImageUrl;
    private int Radius;
    private int BaseTownId;
    private int BrickId;
    private int PatientsCount;
    /**
     * Opening and closing times are raw strings for each weekday, with no parsing or checks. They
     * pass unchanged into getDoctorLocation.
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
    private String editStatus;
    /**
     * String-typed, unlike the int ids around it; it is the second argument given to the entity
     * constructor.
     */
    @SerializedName("DoctorReferenceId")
    private String doctorReferenceId;
    @SerializedName("PracticePlaceId")
    private int practicePlaceId;
    private int EditBy;
    private int EditById;
    /**
     * Keys OnRadius and NearRadius fill these ints, separate from the plain Radius field.
     */
    @SerializedName("OnRadius")
    private int onRadius;
    @SerializedName("NearRadius")
    private int nearRadius;

    /**
     * Builds a new DoctorLocationsEntity on every call from LocationId, doctorReferenceId,
     * PatientsCount, practicePlaceId and then the fourteen time strings from Monday opening to
     * Sunday closing. The arguments are positional and the times are all Strings, so a swap in
     * this list would still compile while storing, say, Tuesday's opening as Monday's closing.
     * Coordinates, radii, name, address, phones, image and edit fields are not carried into the
     * entity.
     */
    public DoctorLocationsEntity getDoctorLocation() {
        return new DoctorLocationsEntity(LocationId, doctorReferenceId, getPatientsCount(), practicePlaceId, getMonOpening(),
                getMonClosing(), getTueOpening(), getTueClosing(), getWedOpening(), getWedClosing(), getThuOpening(),
                getThuClosing(), getFriOpening(), getFriClosing(), getSatOpening(), getSatClosing(), getSunOpening(),
                getSunClosing());
    }

    public String getArea() {
        return area;
    }

    public int getBaseTownId() {
        return BaseTownId;
    }

    public int getBrickId() {
        return BrickId;
    }

    public String getDoctorReferenceId() {
        return doctorReferenceId;
    }

    public int getEditBy() {
        return EditBy;
    }

    public int getEditById() {
        return EditById;
    }

    public String getEditStatus() {
        return editStatus;
    }

    public String getFriClosing() {
        return FriClosing;
    }

    public String getFriOpening() {
        return FriOpening;
    }

    public String getImageUrl() {
        return ImageUrl;
    }

    public String getLandLineNumber() {
        return LandLineNumber;
    }

    public double getLatitude() {
        return Latitude;
    }

    public String getLocationAddress() {
        return LocationAddress;
    }

    public int getLocationId() {
        return LocationId;
    }

    public String getLocationName() {
        return LocationName;
    }

    public String getLocationType() {
        return LocationType;
    }

    public double getLongitude() {
        return Longitude;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getMonClosing() {
        return MonClosing;
    }

    public String getMonOpening() {
        return MonOpening;
    }

    public int getNearRadius() {
        return nearRadius;
    }

    public int getOnRadius() {
        return onRadius;
    }

    public int getPatientsCount() {
        return PatientsCount;
    }

    /**
     * Returns LandLineNumber, so this and getLandLineNumber always give the same value.
     */
    public String getPhoneNumber() {
        return LandLineNumber;
    }

    public int getPracticePlaceId() {
        return practicePlaceId;
    }

    public int getRadius() {
        return Radius;
    }

    public String getSatClosing() {
        return SatClosing;
    }

    public String getSatOpening() {
        return SatOpening;
    }

    public int getSuggestId() {
        return SuggestId;
    }

    public String getSunClosing() {
        return SunClosing;
    }

    public String getSunOpening() {
        return SunOpening;
    }

    public String getThuClosing() {
        return ThuClosing;
    }

    public String getThuOpening() {
        return ThuOpening;
    }

    public String getTueClosing() {
        return TueClosing;
    }

    public String getTueOpening() {
        return TueOpening;
    }

    public String getWedClosing() {
        return WedClosing;
    }

    public String getWedOpening() {
        return WedOpening;
    }
    public void setArea(String area) {
        this.area = area;
    }

    public void setBaseTownId(int baseTownId) {
        BaseTownId = baseTownId;
    }

    public void setBrickId(int brickId) {
        BrickId = brickId;
    }

    public void setDoctorReferenceId(String doctorReferenceId) {
        this.doctorReferenceId = doctorReferenceId;
    }

    public void setEditBy(int editBy) {
        EditBy = editBy;
    }

    public void setEditById(int editById) {
        EditById = editById;
    }

    public void setEditStatus(String editStatus) {
        this.editStatus = editStatus;
    }

    public void setFriClosing(String friClosing) {
        FriClosing = friClosing;
    }

    public void setFriOpening(String friOpening) {
        FriOpening = friOpening;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLandLineNumber(String landLineNumber) {
        LandLineNumber = landLineNumber;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLocationAddress(String locationAddress) {
        LocationAddress = locationAddress;
    }

    public void setLocationId(int locationId) {
        LocationId = locationId;
    }

    public void setLocationName(String locationName) {
        LocationName = locationName;
    }

    public void setLocationType(String locationType) {
        LocationType = locationType;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setMonClosing(String monClosing) {
        MonClosing = monClosing;
    }

    public void setMonOpening(String monOpening) {
        MonOpening = monOpening;
    }

    public void setNearRadius(int nearRadius) {
        this.nearRadius = nearRadius;
    }

    public void setOnRadius(int onRadius) {
        this.onRadius = onRadius;
    }

    public void setPatientsCount(int patientsCount) {
        PatientsCount = patientsCount;
    }

    /**
     * Writes LandLineNumber, replacing whatever setLandLineNumber stored, and the reverse also
     * holds.
     */
    public void setPhoneNumber(String landLineNumber) {
        LandLineNumber = landLineNumber;
    }

    public void setPracticePlaceId(int practicePlaceId) {
        this.practicePlaceId = practicePlaceId;
    }

    public void setRadius(int radius) {
        Radius = radius;
    }

    public void setSatClosing(String satClosing) {
        SatClosing = satClosing;
    }

    public void setSatOpening(String satOpening) {
        SatOpening = satOpening;
    }

    public void setSuggestId(int suggestId) {
        SuggestId = suggestId;
    }

    public void setSunClosing(String sunClosing) {
        SunClosing = sunClosing;
    }

    public void setSunOpening(String sunOpening) {
        SunOpening = sunOpening;
    }

    public void setThuClosing(String thuClosing) {
        ThuClosing = thuClosing;
    }

    public void setThuOpening(String thuOpening) {
        ThuOpening = thuOpening;
    }

    public void setTueClosing(String tueClosing) {
        TueClosing = tueClosing;
    }

    public void setTueOpening(String tueOpening) {
        TueOpening = tueOpening;
    }

    public void setWedClosing(String wedClosing) {
        WedClosing = wedClosing;
    }

    public void setWedOpening(String wedOpening) {
        WedOpening = wedOpening;
    }
}
