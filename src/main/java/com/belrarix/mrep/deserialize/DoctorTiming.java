package com.belrarix.mrep.deserialize;

import yb.c_2;

/**
 * Has no setters. doctorId and the open and close times stay as unparsed strings.
 */
public class DoctorTiming {
    @c_2("CloseTime")
    private String closeTime;
    @c_2("DoctorId")
    private String doctorId;
    @c_2("OpenTime")
    private String openTime;
    @c_2("WeekDay")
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
