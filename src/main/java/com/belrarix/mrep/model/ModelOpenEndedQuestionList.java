/*
 * Parcelable wrapper around a single open-ended question string. writeToParcel writes only that
 * string and the parcel constructor reads it back, so a null question survives the round trip as
 * null.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelOpenEndedQuestionList implements Parcelable {
    private String question;

    protected ModelOpenEndedQuestionList(Parcel in) {
        question = in.readString();
    }

    /**
     * Android finds this public static field by name when rebuilding the object, including when it
     * sits inside a list read with readList.
     */
    public static final Creator<ModelOpenEndedQuestionList> CREATOR = new Creator<ModelOpenEndedQuestionList  >() {
        @Override
        public ModelOpenEndedQuestionList createFromParcel(Parcel in) {
            return new ModelOpenEndedQuestionList(in);
        }

        @Override
        public ModelOpenEndedQuestionList[] newArray(int size) {
            return new ModelOpenEndedQuestionList[size];
        }
    };

    public ModelOpenEndedQuestionList(String question) {
        this.question = question;
    }

    public ModelOpenEndedQuestionList() {

    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(question);
    }
}
