/*
 * Mutable holder for a message task: the message text, who it is assigned to, the doctor, area and
 * tag it relates to, a from/till range, a recurrence setting, and a date and time. All of these
 * are plain strings with no parsing or checking. Unlike the other task models it does not
 * implement Parcelable, so passing it between Android components needs some form other than a
 * parcel.
 */
package com.belrarix.mrep.model;

public class ModelMessageTask {
    /**
     * date and time have package access, so other classes in this package can set them directly as
     * well as through the setters.
     */
    String date;
    String time;
    private String assignTo;
    private String doctor;
    private String area;
    private String taggedWith;
    private String messageTask;
    private String fromDate;
    private String tillDate;
    private String reOccurrence;

    public String getArea() {
        return area;
    }

    public String getAssignTo() {
        return assignTo;
    }

    public String getDate() {
        return date;
    }

    public String getDoctor() {
        return doctor;
    }

    public String getFromDate() {
        return fromDate;
    }

    public String getMessageTask() {
        return messageTask;
    }

    public String getReOccurrence() {
        return reOccurrence;
    }

    public String getTaggedWith() {
        return taggedWith;
    }

    public String getTillDate() {
        return tillDate;
    }

    public String getTime() {
        return time;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAssignTo(String assignTo) {
        this.assignTo = assignTo;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDoctor(String doctor) {
        this.doctor = doctor;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setMessageTask(String messageTask) {
        this.messageTask = messageTask;
    }

    public void setReOccurrence(String reOccurrence) {
        this.reOccurrence = reOccurrence;
    }

    public void setTaggedWith(String taggedWith) {
        this.taggedWith = taggedWith;
    }

    public void setTillDate(String tillDate) {
        this.tillDate = tillDate;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
