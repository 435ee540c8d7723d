/*
 * Region assignment read by Gson and passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the four fields in the same order: cnic,
 * regionId, regionName, regionPercentage. A new field must go into both at the same position, or
 * the later fields read back wrong.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AssignedRegion implements Parcelable{
    /**
     * Android uses CREATOR to rebuild instances from a Parcel and to allocate arrays of them.
     */
    public static final Parcelable.Creator<AssignedRegion> CREATOR = new Parcelable.Creator<AssignedRegion>() {
        @Override
        public AssignedRegion createFromParcel(Parcel source) {
            return new AssignedRegion(source);
        }

        @Override
        public AssignedRegion[] newArray(int size) {
            return new AssignedRegion[size];
        }
    };
    @SerializedName("Cnic")
    private String cnic;
    @SerializedName("RegionId")
    private int regionId;
    @SerializedName("RegionName")
    private String regionName;
    @SerializedName("RegionPercentage")
    private int regionPercentage;

    public String getCnic() {
        return cnic;
    }

    public int getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public int getRegionPercentage() {
        return regionPercentage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cnic);
        dest.writeInt(this.regionId);
        dest.writeString(this.regionName);
        dest.writeInt(this.regionPercentage);
    }

    /**
     * No-arg constructor for Gson and for callers that need an empty region.
     */
    public AssignedRegion() {
    }

    protected AssignedRegion(Parcel in) {
        this.cnic = in.readString();
        this.regionId = in.readInt();
        this.regionName = in.readString();
        this.regionPercentage = in.readInt();
    }
}
