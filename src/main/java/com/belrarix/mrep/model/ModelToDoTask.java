/*
 * To-do task holding a list of item strings plus assignment details such as tag, from/till dates,
 * assignee, doctor, area, recurrence, date and time, all as strings. writeToParcel writes the list
 * and then six strings, and the protected constructor reads them back in exactly that order. Area,
 * date and time are not in the parcel, so they stay in memory only.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ModelToDoTask implements Parcelable {
    /**
     * Has no initial value, so it stays null until setList or the parcel constructor assigns it.
     */
    List<String> list ;
    private String taggedWith;
    private String fromDate;
    private String tillDate;
    private String assignTo;
    private String doctor;
    private String Area;
    private String reOccurrence;
    /**
     * date and time have package access, so classes in this package can set them without the
     * setters.
     */
    String date;

    String time;

    public ModelToDoTask() {
    }

    /**
     * The order here defines the parcel layout: list, taggedWith, fromDate, tillDate, assignTo,
     * doctor, reOccurrence. Adding a field means adding the matching read at the same position in
     * the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(list);
        dest.writeString(taggedWith);
        dest.writeString(fromDate);
        dest.writeString(tillDate);
        dest.writeString(assignTo);
        dest.writeString(doctor);
        dest.writeString(reOccurrence);
    }

    protected ModelToDoTask(Parcel in) {
        // A list written as null comes back null from createStringArrayList, not as an empty list.
        list = in.createStringArrayList();
        taggedWith = in.readString();
        fromDate = in.readString();
        tillDate = in.readString();
        assignTo = in.readString();
        doctor = in.readString();
        reOccurrence = in.readString();
    }

    public static final Creator<ModelToDoTask> CREATOR = new Creator<ModelToDoTask>() {
        @Override
        public ModelToDoTask createFromParcel(Parcel in) {
            return new ModelToDoTask(in);
        }

        @Override
        public ModelToDoTask[] newArray(int size) {
            return new ModelToDoTask[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getArea() {
        return Area;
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

    public List<String> getList() {
        return list;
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
        Area = area;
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

    public void setList(List<String> list) {
        this.list = list;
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
