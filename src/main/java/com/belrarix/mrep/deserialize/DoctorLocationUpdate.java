/*
 * Holds one doctor practice location that is being edited or suggested, in a shape Gson maps to
 * and from JSON, with several fields renamed through @SerializedName. Either copyValues overload
 * fills it, one from a DoctorModel.LocationsBean and one from a SuggestData, and setters then
 * adjust single values. It can pass between Android components as a Parcelable, where
 * writeToParcel and the Parcel constructor must list fields in the same order with matching types.
 * getDoctorLocation projects its id, reference, patient count, practice place and weekly hours
 * into a DoctorLocationsEntity, and clone gives a shallow copy whose list fields stay shared with
 * the original.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.model.DoctorAddEditSuggestApiModel;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.SuggestData;

import java.util.List;

import app.entity.DoctorLocationsEntity;

import com.google.gson.annotations.SerializedName;

/**
 * Implements Cloneable so that clone below can call Object.clone without that call throwing
 * CloneNotSupportedException.
 */
public class DoctorLocationUpdate implements Cloneable, Parcelable {
    @SerializedName("DoctorReferenceId")
    private String ReferenceId;
    private int LocationId;
    private double Latitude;
    private double Longitude;
    private String LocationName;
    @SerializedName("Address")
    private String LocationAddress;
    @SerializedName("Type")
    private String LocationType;
    /**
     * The JSON key PhoneNumber2 lands in PhoneNumber and PhoneNumber1 lands in MobileNumber, so
     * the numeric suffixes do not follow the field order; copyValues(SuggestData) fills
     * PhoneNumber from the land line number.
     */
    @SerializedName("PhoneNumber2")
    private String PhoneNumber;
    @SerializedName("PhoneNumber1")
    private String MobileNumber;
    private int PatientsCount;
    private int UserId;
    private int EditById;
    private int SuggestId;
    private int LocationSuggestId;
    private String DeviceId;
    private String editStatus;
    private int DesignationLevel;

    /**
     * Opening and closing times are plain strings, one pair per weekday. Both copyValues
     * overloads, the parcel and getDoctorLocation pass them through unchanged, and nothing here
     * parses or checks their format.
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
    private int practicePlaceId;
    private String area;
    private int BrickId;
    private int Radius;
    private int BaseTownId;
    private int NewPracticePlaceId;
    private String ImageBase64;
    private String ImageUrl;
    /**
     * Serialized as TaggingWith. This list and TaggingWithTCodes are set only through their
     * setters or by Gson, and neither is written to the Parcel.
     */
    @SerializedName("TaggingWith")
    private List<Integer> taggingWith;
    /**
     * IsRejected, IsLatLongRejected and LocationSuggestId are not in writeToParcel either, so an
     * instance rebuilt from a Parcel has them at false, false and 0.
     */
    private boolean IsRejected;
    private List<DoctorAddEditSuggestApiModel.tagWithTCodes> TaggingWithTCodes;
    private boolean IsLatLongRejected;
    private int OnRadius;
    private int NearRadius;

    /**
     * Needed alongside the protected Parcel constructor so that callers and Gson can create an
     * empty instance; numbers start at 0, booleans at false and references at null.
     */
    public DoctorLocationUpdate() {
    }

    /**
     * Overwrites location, contact, weekly hours, place, suggestion, edit, area, brick, image,
     * town, radius and reference fields from an existing location record. Fields it does not touch
     * keep whatever value they had before the call: UserId, DeviceId, DesignationLevel,
     * ImageBase64, NewPracticePlaceId, LocationSuggestId, both tagging lists and both rejection
     * flags. oldData is dereferenced without a check, so passing null throws NullPointerException.
     */
    public void copyValues(DoctorModel.LocationsBean oldData) {
        setLocationId(oldData.getLocationId());
        setLatitude(oldData.getLatitude());
        setLongitude(oldData.getLongitude());
        setLocationName(oldData.getLocationName());
        setLocationAddress(oldData.getLocationAddress());
        setLocationType(oldData.getLocationType());
        setMobileNumber(oldData.getMobileNumber());
        setPhoneNumber(oldData.getPhoneNumber());
        setPatientsCount(oldData.getPatientCount());
        setMonOpening(oldData.getMonOpening());
        setMonClosing(oldData.getMonClosing());
        setTueOpening(oldData.getTueOpening());
        setTueClosing(oldData.getTueClosing());
        setWedOpening(oldData.getWedOpening());
        setWedClosing(oldData.getWedClosing());
        setThuOpening(oldData.getThuOpening());
        setThuClosing(oldData.getThuClosing());
        setFriOpening(oldData.getFriOpening());
        setFriClosing(oldData.getFriClosing());
        setSatOpening(oldData.getSatOpening());
        setSatClosing(oldData.getSatClosing());
        setSunOpening(oldData.getSunOpening());
        setSunClosing(oldData.getSunClosing());
        setPracticePlaceId(oldData.getPracticePlaceId());
        setSuggestId(oldData.getSuggestId());
        setEditById(oldData.getEditById());
        setEditStatus(oldData.getEditStatus());
        setArea(oldData.getArea());
        setBrickId(oldData.getBrickId());
        setImageUrl(oldData.getImageUrl());
        setBaseTownId(oldData.getBaseTownId());
        setRadius(oldData.getRadius());
        setOnRadius(oldData.getOnRadius());
        setNearRadius(oldData.getNearRadius());
        // The bean's doctor reference becomes ReferenceId, which Gson then writes out under the
        // DoctorReferenceId key.
        setReferenceId(oldData.getDoctorReferenceId());
    }

    /**
     * Builds a new DoctorLocationsEntity from LocationId, ReferenceId, PatientsCount,
     * practicePlaceId and the fourteen weekday time strings, passed by position from Monday
     * opening to Sunday closing. Coordinates, name, address, phones and radii are not part of it.
     * Because the arguments are positional, reordering them here or in the entity's constructor
     * would silently swap values of the same type.
     */
    public DoctorLocationsEntity getDoctorLocation() {
        return new DoctorLocationsEntity(
                LocationId,
                ReferenceId,
                getPatientsCount(), practicePlaceId,
                getMonOpening(),
                getMonClosing(),
                getTueOpening(),
                getTueClosing(),
                getWedOpening(),
                getWedClosing(),
                getThuOpening(),
                getThuClosing(),
                getFriOpening(),
                getFriClosing(),
                getSatOpening(),
                getSatClosing(),
                getSunOpening(),
                getSunClosing()

        );
    }

    /**
     * Flattens the scalar and string fields into dest in a fixed order. The Parcel constructor
     * reads them back by position, not by name, so any field added, removed or reordered here must
     * change there in the same way, or every later value is read from the wrong slot. flags is not
     * consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null: Parcel.writeString records null and readString returns it, so null
        // fields survive the round trip.
        dest.writeString(this.ReferenceId);
        dest.writeInt(this.LocationId);
        dest.writeDouble(this.Latitude);
        dest.writeDouble(this.Longitude);
        dest.writeString(this.LocationName);
        dest.writeString(this.LocationAddress);
        dest.writeString(this.LocationType);
        dest.writeString(this.PhoneNumber);
        dest.writeString(this.MobileNumber);
        dest.writeInt(this.PatientsCount);
        dest.writeInt(this.UserId);
        dest.writeInt(this.EditById);
        dest.writeInt(this.SuggestId);
        dest.writeString(this.DeviceId);
        dest.writeString(this.editStatus);
        dest.writeInt(this.DesignationLevel);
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
        dest.writeInt(this.practicePlaceId);
        dest.writeString(this.area);
        dest.writeInt(this.BrickId);
        dest.writeInt(this.BaseTownId);
        dest.writeInt(this.Radius);
        dest.writeInt(this.NewPracticePlaceId);
        dest.writeString(this.ImageBase64);
        dest.writeString(this.ImageUrl);
        dest.writeInt(this.OnRadius);
        dest.writeInt(this.NearRadius);

    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel, reading each value with the
     * type and at the position it was written. Fields that are not in the parcel keep their
     * defaults.
     */
    protected DoctorLocationUpdate(Parcel in) {
        this.ReferenceId = in.readString();
        this.LocationId = in.readInt();
        this.Latitude = in.readDouble();
        this.Longitude = in.readDouble();
        this.LocationName = in.readString();
        this.LocationAddress = in.readString();
        this.LocationType = in.readString();
        this.PhoneNumber = in.readString();
        this.MobileNumber = in.readString();
        this.PatientsCount = in.readInt();
        this.UserId = in.readInt();
        this.EditById = in.readInt();
        this.SuggestId = in.readInt();
        this.DeviceId = in.readString();
        this.editStatus = in.readString();
        this.DesignationLevel = in.readInt();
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
        this.practicePlaceId = in.readInt();
        this.area = in.readString();
        this.BrickId = in.readInt();
        // Same order as writeToParcel
        this.BaseTownId = in.readInt();
        this.Radius = in.readInt();
        this.NewPracticePlaceId = in.readInt();
        this.ImageBase64 = in.readString();
        this.ImageUrl = in.readString();
        this.OnRadius = in.readInt();
        this.NearRadius = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel. createFromParcel delegates to the
     * protected constructor, and newArray returns an array of nulls of the requested size.
     */
    public static final Creator<DoctorLocationUpdate> CREATOR = new Creator<DoctorLocationUpdate>() {
        @Override
        public DoctorLocationUpdate createFromParcel(Parcel source) {
            return new DoctorLocationUpdate(source);
        }

        @Override
        public DoctorLocationUpdate[] newArray(int size) {
            return new DoctorLocationUpdate[size];
        }
    };

    /**
     * Returns a field-by-field copy made by Object.clone. Strings are immutable, but the two List
     * fields point at the same lists in both objects, so changing a list through the copy also
     * changes the original. The checked exception is still declared, so callers must handle it.
     */
    @Override
    public DoctorLocationUpdate clone() throws CloneNotSupportedException {
        return (DoctorLocationUpdate) super.clone();
    }

    /**
     * Fills this instance from a suggestion record, mapping getAddress to LocationAddress,
     * getLandLineNumber to PhoneNumber and getSuggestionId to SuggestId. Unlike the LocationsBean
     * overload it does not set EditStatus. It leaves UserId, DeviceId, DesignationLevel,
     * ImageBase64, NewPracticePlaceId, LocationSuggestId, both tagging lists and both rejection
     * flags as they were.
     */
    public void copyValues(SuggestData oldData) {
        setLocationId(oldData.getLocationId());
        setLatitude(oldData.getLatitude());
        setLongitude(oldData.getLongitude());
        setLocationName(oldData.getLocationName());
        setLocationAddress(oldData.getAddress());
        setLocationType(oldData.getLocationType());
        setMobileNumber(oldData.getMobileNumber());
        setPhoneNumber(oldData.getLandLineNumber());
        setPatientsCount(oldData.getPatientsCount());
        setSuggestId(oldData.getSuggestionId());
        setMonOpening(oldData.getMonOpening());
        setMonClosing(oldData.getMonClosing());
        setTueOpening(oldData.getTueOpening());
        setTueClosing(oldData.getTueClosing());
        setWedOpening(oldData.getWedOpening());
        setWedClosing(oldData.getWedClosing());
        setThuOpening(oldData.getThuOpening());
        setThuClosing(oldData.getThuClosing());
        setFriOpening(oldData.getFriOpening());
        setFriClosing(oldData.getFriClosing());
        setSatOpening(oldData.getSatOpening());
        setSatClosing(oldData.getSatClosing());
        setSunOpening(oldData.getSunOpening());
        setSunClosing(oldData.getSunClosing());
        setPracticePlaceId(oldData.getPracticePlaceId());
        setSuggestId(oldData.getSuggestionId());
        setReferenceId(oldData.getDoctorReferenceId());
        setBaseTownId(oldData.getBaseTownId());
        setRadius(oldData.getRadius());
        setOnRadius(oldData.getOnRadius());
        setNearRadius(oldData.getNearRadius());
        setBrickId(oldData.getBrickId());
        setImageUrl(oldData.getImageUrl());
        // Here EditById arrives as a string and is parsed to an int. If it is null, empty or not a
        // whole number, e.g. "12a", parseInt throws, the stack trace is printed and EditById keeps
        // its earlier value; the copies after the catch still run.
        try {
            setEditById(Integer.parseInt(oldData.getEditById()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        setArea(oldData.getArea());
        setBaseTownId(oldData.getBaseTownId());
    }

    /**
     * Returning 0 declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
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

    public String getDeviceId() {
        return DeviceId;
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

    public String getImageBase64() {
        return ImageBase64;
    }

    public String getImageUrl() {
        return ImageUrl;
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

    /**
     * LocationSuggestId is assigned only through setLocationSuggestId or by Gson; neither
     * copyValues overload nor the Parcel path sets it.
     */
    public int getLocationSuggestId() {
        return LocationSuggestId;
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
        return NearRadius;
    }

    public int getNewPracticePlaceId() {
        return NewPracticePlaceId;
    }

    public int getOnRadius() {
        return OnRadius;
    }

    public int getPatientsCount() {
        return PatientsCount;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public int getPracticePlaceId() {
        return practicePlaceId;
    }

    public int getRadius() {
        return Radius;
    }

    public String getReferenceId() {
        return ReferenceId;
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

    public List<Integer> getTaggingWith() {
        return taggingWith;
    }

    public List<DoctorAddEditSuggestApiModel.tagWithTCodes> getTaggingWithTCodes() {
        return TaggingWithTCodes;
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

    public int getUserId() {
        return UserId;
    }

    public String getWedClosing() {
        return WedClosing;
    }

    public String getWedOpening() {
        return WedOpening;
    }

    /**
     * isLatLongRejected and isRejected report only values set by their setters or by Gson under
     * the keys IsLatLongRejected and IsRejected.
     */
    public boolean isLatLongRejected() {
        return IsLatLongRejected;
    }

    public boolean isRejected() {
        return IsRejected;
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

    public void setDesignationLevel(int designationLevel) {
        DesignationLevel = designationLevel;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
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

    /**
     * The image string is stored, parcelled and serialized exactly as given; nothing here encodes,
     * decodes or checks it.
     */
    public void setImageBase64(String imageBase64) {
        ImageBase64 = imageBase64;
    }

    public void setImageUrl(String imageUrl) {
        ImageUrl = imageUrl;
    }

    public void setLatLongRejected(boolean latLongRejected) {
        IsLatLongRejected = latLongRejected;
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

    public void setLocationSuggestId(int locationSuggestId) {
        LocationSuggestId = locationSuggestId;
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
        NearRadius = nearRadius;
    }

    public void setNewPracticePlaceId(int newPracticePlaceId) {
        NewPracticePlaceId = newPracticePlaceId;
    }

    public void setOnRadius(int onRadius) {
        OnRadius = onRadius;
    }

    public void setPatientsCount(int patientsCount) {
        PatientsCount = patientsCount;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setPracticePlaceId(int practicePlaceId) {
        this.practicePlaceId = practicePlaceId;
    }

    public void setRadius(int radius) {
        Radius = radius;
    }

    public void setReferenceId(String referenceId) {
        ReferenceId = referenceId;
    }

    public void setRejected(boolean rejected) {
        IsRejected = rejected;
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

    public void setTaggingWith(List<Integer> taggingWith) {
        this.taggingWith = taggingWith;
    }

    public void setTaggingWithTCodes(List<DoctorAddEditSuggestApiModel.tagWithTCodes> taggingWithTCodes) {
        TaggingWithTCodes = taggingWithTCodes;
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

    public void setUserId(int userId) {
        UserId = userId;
    }

    public void setWedClosing(String wedClosing) {
        WedClosing = wedClosing;
    }

    public void setWedOpening(String wedOpening) {
        WedOpening = wedOpening;
    }
}
