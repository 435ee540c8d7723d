/*
 * Read-only Gson target for one weekday's hours of a doctor, taken from the keys WeekDay,
 * OpenTime, CloseTime and DoctorId; every value, DoctorId included, stays a string as received.
 */
package com.belrarix.mrep.deserialize;

import com.google.gson.annotations.SerializedName;

public class DoctorTiming {
    @SerializedName("CloseTime")
    private String closeTime;
    @SerializedName("DoctorId")
    private String doctorId;
    @SerializedName("OpenTime")
    private String openTime;
    @SerializedName("WeekDay")
    private String weekDay;

    public String getCloseTime() {
        return closeTime;
    }

    public String getDoctorId() {
        return doctorId;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getWeekDay() {
        return weekDay;
    }
}
