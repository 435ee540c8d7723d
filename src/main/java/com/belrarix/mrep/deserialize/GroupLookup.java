/*
 * Group id and name, read by Gson from GroupId and GroupName and passed between Android components
 * as a Parcelable. writeToParcel writes the int and then the string, the Parcel constructor must
 * read them in that order, and CREATOR is how Android reaches that constructor. There are no
 * setters; values come from Gson or from a Parcel.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GroupLookup implements Parcelable {
    @SerializedName("GroupId")
    private int groupId;
    @SerializedName("GroupName")
    private String groupName;

    public GroupLookup() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeString(this.groupName);
    }

    protected GroupLookup(Parcel in) {
        this.groupId = in.readInt();
        this.groupName = in.readString();
    }

    public static final Creator<GroupLookup> CREATOR = new Creator<GroupLookup>() {
        @Override
        public GroupLookup createFromParcel(Parcel source) {
            return new GroupLookup(source);
        }

        @Override
        public GroupLookup[] newArray(int size) {
            return new GroupLookup[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public int getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
