/*
 * Holds one open-ended question string and supports both Java serialization and Android
 * parcelling. The parcel form is just the question string, which the protected constructor reads
 * back.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Serializable needs no extra code here because the only field is a String. When Parcel.writeValue
 * receives this object, it takes the Parcelable path before the Serializable one.
 */
public class ModelOpenEndedQuestionText implements Serializable, Parcelable {
    String question;

    protected ModelOpenEndedQuestionText(Parcel in) {
        question = in.readString();
    }

    public static final Creator<ModelOpenEndedQuestionText> CREATOR = new Creator<ModelOpenEndedQuestionText>() {
        @Override
        public ModelOpenEndedQuestionText createFromParcel(Parcel in) {
            return new ModelOpenEndedQuestionText(in);
        }

        @Override
        public ModelOpenEndedQuestionText[] newArray(int size) {
            return new ModelOpenEndedQuestionText[size];
        }
    };

    public ModelOpenEndedQuestionText(String question) {
        this.question = question;
    }

    public ModelOpenEndedQuestionText() {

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
