/*
 * Holds one plan entry (brick, city, date, doctor, from and to times, notes, status, event type
 * and related ids) as a Serializable bean with plain getters and setters, so the whole object can
 * travel through Java serialization.
 */
package com.belrarix.mrep.model;

import java.io.Serializable;

/**
 * Every field is a String or an int, so default Java serialization covers the whole object without
 * extra code.
 */
public class WorkPlan implements Serializable {
    /**
     * The date and times are plain strings; no format is checked, and nothing checks that fromTime
     * comes before toTime.
     */
    private String brick, city, date, doctor, fromTime, notes, status, toTime;
    /**
     * All ints default to 0, so an unset id cannot be told apart from an id of 0.
     */
    private int eventType, doctorReferenceId, brickId, cityId;

    public String getBrick() {
        return brick;
    }

    public int getBrickId() {
        return brickId;
    }

    public String getCity() {
        return city;
    }

    public int getCityId() {
        return cityId;
    }

    public String getDate() {
        return date;
    }

    public String getDoctor() {
        return doctor;
    }

    public int getDoctorReferenceId() {
        return doctorReferenceId;
    }

    public int getEventType() {
        return eventType;
    }

    public String getFromTime() {
        return fromTime;
    }

    public String getNotes() {
        return notes;
    }

    public String getStatus() {
        return status;
    }

    public String getToTime() {
        return toTime;
    }

    public void setBrick(String brick) {
        this.brick = brick;
    }

    public void setBrickId(int brickId) {
        this.brickId = brickId;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setDoctorReferenceId(int doctorReferenceId) {
        this.doctorReferenceId = doctorReferenceId;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setFromTime(String fromTime) {
        this.fromTime = fromTime;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setToTime(String toTime) {
        this.toTime = toTime;
    }
}
