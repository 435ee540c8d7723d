/*
 * Parcelable numeric-scale question made of the question text, labels for the lowest and highest
 * levels kept as strings, and an int scale. writeToParcel emits the three strings and then the
 * int, and the parcel constructor reads them in the same order. Both sides must keep that order if
 * a field is added.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ModelNumericScale implements Parcelable {
    private String question;
    private String minLevel;
    private String maxLevel;
    /**
     * No bounds are enforced: any int, including zero or a negative value, is stored and parcelled
     * as given.
     */
    int scale;

    /**
     * The read order must match writeToParcel exactly because parcel values carry no field names;
     * for example, reading scale before the strings would take part of the question data as the
     * int.
     */
    protected ModelNumericScale(Parcel in) {
        question = in.readString();
        minLevel = in.readString();
        maxLevel = in.readString();
        scale = in.readInt();
    }

    public static final Creator<ModelNumericScale> CREATOR = new Creator<ModelNumericScale>() {
        @Override
        public ModelNumericScale createFromParcel(Parcel in) {
            return new ModelNumericScale(in);
        }

        @Override
        public ModelNumericScale[] newArray(int size) {
            return new ModelNumericScale[size];
        }
    };

    public ModelNumericScale() {

    }

    public ModelNumericScale(String question, String minLevel, String maxLevel, int scale) {
        this.question = question;
        this.minLevel = minLevel;
        this.maxLevel = maxLevel;
        this.scale = scale;
    }

    public String getMaxLevel() {
        return maxLevel;
    }

    public String getMinLevel() {
        return minLevel;
    }

    public String getQuestion() {
        return question;
    }

    public int getScale() {
        return scale;
    }

    public void setMaxLevel(String maxLevel) {
        this.maxLevel = maxLevel;
    }

    public void setMinLevel(String minLevel) {
        this.minLevel = minLevel;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setScale(int scale) {
        this.scale = scale;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(question);
        parcel.writeString(minLevel);
        parcel.writeString(maxLevel);
        parcel.writeInt(scale);
    }
}
