/*
 * Holds one suggestion record as a Gson-mapped bean: identity and audit strings, contact details,
 * opening and closing times for each weekday, numeric ids and radii, coordinates and a list of
 * tagged ids. No method does more than read or assign one field, and nothing here validates,
 * parses or links the values. Fields without an annotation are matched by Gson to JSON keys
 * spelled exactly like the field name, capital letter included, so renaming a field changes the
 * key it reads and writes.
 */
package com.belrarix.mrep.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SuggestData {

    /**
     * All of these are kept as raw strings, including the dates and the opening and closing times,
     * so any date or time handling happens wherever the values are used. A key absent from the
     * JSON leaves its field null.
     */
    private String Action, AddedBy, AddedDate, Address, Area, DeviceId, DoctorName, DoctorReferenceId,
            EditBy, EditById, EditDate, FriClosing, FriOpening, ImageUrl, LandLineNumber, LocationName, LocationType,
            MobileNumber, MonClosing, MonOpening, SatClosing, SatOpening, Status, SunClosing, SunOpening, ThuOpening,
            ThuClosing,TueClosing,TueOpening,WedClosing,WedOpening;

    /**
     * The annotation maps the JSON key BrickId onto this lower-case field, so the key stays
     * BrickId even though the field name differs.
     */
    @SerializedName("BrickId")
    private int brickId;
    /**
     * Plain ints default to 0 when their key is missing, so a 0 here cannot be told apart from an
     * absent value.
     */
    private int BaseTownId, LocalityId, LocationId, LocationTypeId, NearRadius, OnRadius,
            PatientsCount, Radius, SuggestId,SuggestionId;

    /**
     * Same pattern as brickId: the JSON key is PracticePlaceId, while the field name starts with a
     * lower-case letter.
     */
    @SerializedName("PracticePlaceId")
    private int practicePlaceId;
    /**
     * Stored as doubles that default to 0.0 when absent, which is itself a possible coordinate
     * value.
     */
    private double Latitude, Longitude;
    /**
     * Boxed Integer list that is null when the key is missing; a null element in the JSON array
     * becomes a null entry.
     */
    private List<Integer> TaggingWith;

    public String getAction() {
        return Action;
    }

    public String getAddedBy() {
        return AddedBy;
    }

    public String getAddedDate() {
        return AddedDate;
    }

    public String getAddress() {
        return Address;
    }

    public String getArea() {
        return Area;
    }

    public int getBaseTownId() {
        return BaseTownId;
    }

    /**
     * Returns the field filled from the BrickId key.
     */
    public int getBrickId() {
        return brickId;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public String getDoctorName() {
        return DoctorName;
    }

    public String getDoctorReferenceId() {
        return DoctorReferenceId;
    }

    public String getEditBy() {
        return EditBy;
    }

    public String getEditById() {
        return EditById;
    }

    public String getEditDate() {
        return EditDate;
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

    public int getLocalityId() {
        return LocalityId;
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

    public int getLocationTypeId() {
        return LocationTypeId;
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

    /**
     * NearRadius, OnRadius and Radius are three independent values; nothing here relates them or
     * orders them.
     */
    public int getNearRadius() {
        return NearRadius;
    }

    public int getOnRadius() {
        return OnRadius;
    }

    public int getPatientsCount() {
        return PatientsCount;
    }

    /**
     * Returns the field filled from the PracticePlaceId key.
     */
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

    public String getStatus() {
        return Status;
    }

    /**
     * SuggestId and SuggestionId are separate JSON keys with separate accessors; setting one never
     * changes the other.
     */
    public int getSuggestId() {
        return SuggestId;
    }

    public int getSuggestionId() {
        return SuggestionId;
    }

    public String getSunClosing() {
        return SunClosing;
    }

    public String getSunOpening() {
        return SunOpening;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it are seen by this object.
     */
    public List<Integer> getTaggingWith() {
        return TaggingWith;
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

    /**
     * These setters take a lower-case parameter and write the capitalised field, so the parameter
     * does not shadow the field and no this qualifier is needed.
     */
    public void setAction(String action) {
        Action = action;
    }

    public void setAddedBy(String addedBy) {
        AddedBy = addedBy;
    }

    public void setAddedDate(String addedDate) {
        AddedDate = addedDate;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setArea(String area) {
        Area = area;
    }

    public void setBaseTownId(int baseTownId) {
        BaseTownId = baseTownId;
    }

    /**
     * Here the parameter and the field share a name, so this is required; without it the parameter
     * would be assigned to itself and the field would stay unchanged.
     */
    public void setBrickId(int brickId) {
        this.brickId = brickId;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDoctorName(String doctorName) {
        DoctorName = doctorName;
    }

    public void setDoctorReferenceId(String doctorReferenceId) {
        DoctorReferenceId = doctorReferenceId;
    }

    public void setEditBy(String editBy) {
        EditBy = editBy;
    }

    public void setEditById(String editById) {
        EditById = editById;
    }

    public void setEditDate(String editDate) {
        EditDate = editDate;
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

    /**
     * Accepts any double; no range is enforced here.
     */
    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public void setLocalityId(int localityId) {
        LocalityId = localityId;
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

    public void setLocationTypeId(int locationTypeId) {
        LocationTypeId = locationTypeId;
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
        NearRadius = nearRadius;
    }

    public void setOnRadius(int onRadius) {
        OnRadius = onRadius;
    }

    public void setPatientsCount(int patientsCount) {
        PatientsCount = patientsCount;
    }

    /**
     * As in setBrickId, this is needed because the parameter and field names match.
     */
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

    public void setStatus(String status) {
        Status = status;
    }

    public void setSuggestId(int suggestId) {
        SuggestId = suggestId;
    }

    public void setSuggestionId(int suggestionId) {
        SuggestionId = suggestionId;
    }

    public void setSunClosing(String sunClosing) {
        SunClosing = sunClosing;
    }

    public void setSunOpening(String sunOpening) {
        SunOpening = sunOpening;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getTaggingWith.
     */
    public void setTaggingWith(List<Integer> taggingWith) {
        TaggingWith = taggingWith;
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
