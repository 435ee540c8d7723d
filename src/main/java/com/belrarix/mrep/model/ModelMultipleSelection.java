/*
 * Parcelable question with its list of answer options; writeToParcel stores the question and then
 * the options, and the parcel constructor reads them back in that same order.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModelMultipleSelection implements Parcelable {
    String question;
    /**
     * Starts as an empty list, but the two-argument constructor, setList and the parcel
     * constructor all replace it, so it can become null.
     */
    List<String> list = new ArrayList<>();

    public ModelMultipleSelection(String question, List<String> list) {
        this.question = question;
        this.list = list;
    }

    protected ModelMultipleSelection(Parcel in) {
        question = in.readString();
        list = in.createStringArrayList();
    }

    public static final Creator<ModelMultipleSelection> CREATOR = new Creator<ModelMultipleSelection>() {
        @Override
        public ModelMultipleSelection createFromParcel(Parcel in) {
            return new ModelMultipleSelection(in);
        }

        @Override
        public ModelMultipleSelection[] newArray(int size) {
            return new ModelMultipleSelection[size];
        }
    };

    public ModelMultipleSelection() {

    }

    public List<String> getList() {
        return list;
    }

    public String getQuestion() {
        return question;
    }

    public void setList(List<String> list) {
        this.list = list;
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
        // A null list is written as a null marker, and createStringArrayList then returns null
        // rather than an empty list.
        parcel.writeStringList(list);
    }
}
