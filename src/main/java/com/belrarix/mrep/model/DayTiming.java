/*
 * Holds one weekday's opening and closing times as strings, read from JSON under the keys WeekDay,
 * OpenTime and CloseTime. It is passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor must handle the three strings in the same order, because a Parcel is
 * read back positionally.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DayTiming implements Parcelable {

    @SerializedName("WeekDay")
    private String dayName;

    @SerializedName("OpenTime")
    private String startTime;

    @SerializedName("CloseTime")
    private String endTime;

    /**
     * Reads dayName, startTime and endTime in the order writeToParcel writes them; swapping two
     * reads would silently exchange those values. Null strings come back as null.
     */
    protected DayTiming(Parcel in) {
        dayName = in.readString();
        startTime = in.readString();
        endTime = in.readString();
    }

    /**
     * Starts both times as empty strings rather than null. Gson does not call this constructor,
     * because the class has no no-argument constructor, so times missing from JSON stay null.
     */
    public DayTiming(String dayName){
        this.dayName = dayName;
        startTime = "";
        endTime = "";
    }

    public DayTiming(String dayName, String startTime, String endTime){
        this.dayName = dayName;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getDayName() {
        return dayName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setDayName(String dayName) {
        this.dayName = dayName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(dayName);
        dest.writeString(startTime);
        dest.writeString(endTime);
    }

    /**
     * Android looks up this public static CREATOR field by name when unparcelling, so it must keep
     * this name and type.
     */
    public static final Creator<DayTiming> CREATOR = new Creator<DayTiming>() {
        @Override
        public DayTiming createFromParcel(Parcel in) {
            return new DayTiming(in);
        }

        @Override
        public DayTiming[] newArray(int size) {
            return new DayTiming[size];
        }
    };
}
