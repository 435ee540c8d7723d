/*
 * Carries one area's id, name, integer percentage, a selection flag and a list of other members'
 * allocations, and implements Parcelable so it can be written to and rebuilt from a Parcel.
 * writeToParcel and the private Parcel constructor must handle fields in the same order, and
 * CREATOR relies on that constructor to rebuild instances.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.serialize.EmployeeAreas;

import java.util.List;

public class AreaPercentage implements Parcelable {

    private String areaId, areaName;
    private int percentage;
    private boolean isSelected;
    private List<EmployeeAreas.OtherMemberAllocation> mOtherMemberAllocationList;

    @Override
    public int describeContents() {
        // Returns 0 because none of the fields holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Order is flag byte, id, name, percentage, then list; the Parcel constructor reads in
        // exactly this order, so adding or moving a field means changing both places.
        parcel.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        parcel.writeString(this.areaId);
        parcel.writeString(this.areaName);
        parcel.writeInt(this.percentage);
        // A null list is written as a marker that createTypedArrayList turns back into null rather
        // than an empty list.
        parcel.writeTypedList(this.mOtherMemberAllocationList);
    }

    public AreaPercentage() {
    }

    private AreaPercentage(Parcel in) {
        // Any non-zero byte reads as true, matching the 1 or 0 written for the flag.
        this.isSelected = in.readByte() != 0;
        this.areaId = in.readString();
        this.areaName = in.readString();
        this.percentage = in.readInt();
        this.mOtherMemberAllocationList = in.createTypedArrayList(EmployeeAreas.OtherMemberAllocation.CREATOR);
    }

    public static final Parcelable.Creator<AreaPercentage> CREATOR = new Parcelable.Creator<AreaPercentage>() {
        @Override
        public AreaPercentage createFromParcel(Parcel source) {
            return new AreaPercentage(source);
        }

        @Override
        public AreaPercentage[] newArray(int size) {
            return new AreaPercentage[size];
        }
    };

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getPercentage() {
        return percentage;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setOtherMemberAllocationList(List<EmployeeAreas.OtherMemberAllocation> otherMemberAllocationList) {
        mOtherMemberAllocationList = otherMemberAllocationList;
    }

    public void setPercentage(int percentage) {
        this.percentage = percentage;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
