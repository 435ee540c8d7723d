/*
 * Parcelable single-selection question with its list of options, parcelled as the question string
 * and then the option list, and read back in that same order. It has the same fields and parcel
 * layout as ModelMultipleSelection.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModelSingleSelection implements Parcelable {
    String question;
    /**
     * The default empty list is replaced by the two-argument constructor, setList or the parcel
     * constructor, so it may end up null.
     */
    List<String> list = new ArrayList<>();

    public ModelSingleSelection(String question, List<String> list) {
        this.question = question;
        this.list = list;
    }

    protected ModelSingleSelection(Parcel in) {
        question = in.readString();
        // createStringArrayList returns null when a null list was written, so getList can return
        // null after unparcelling.
        list = in.createStringArrayList();
    }

    public static final Creator<ModelSingleSelection> CREATOR = new Creator<ModelSingleSelection>() {
        @Override
        public ModelSingleSelection createFromParcel(Parcel in) {
            return new ModelSingleSelection(in);
        }

        @Override
        public ModelSingleSelection[] newArray(int size) {
            return new ModelSingleSelection[size];
        }
    };

    public ModelSingleSelection() {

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
        parcel.writeStringList(list);
    }
}
