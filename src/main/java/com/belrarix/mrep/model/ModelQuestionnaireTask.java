/*
 * Questionnaire task that combines five lists of question models (open-ended text, open-ended
 * list, numeric scale, multiple selection and single selection) with assignment details such as
 * doctor, area, tag, from/till dates, recurrence, date and time, all held as strings. When the
 * task is parcelled, only the five lists travel: writeToParcel writes them with writeList in a
 * fixed order, and the protected constructor reads them back in that order into new ArrayLists.
 * The string fields are kept in memory only and are not part of the parcel.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ModelQuestionnaireTask implements Parcelable {
    private List<ModelOpenEndedQuestionText> questionTextList;
    private List<ModelOpenEndedQuestionList> questionListList;
    private List<ModelNumericScale> numericScaleList;
    private List<ModelMultipleSelection> multipleSelectionList;
    private List<ModelSingleSelection> singleSelectionList;
    private String doctor;
    String area;
    private String taggedWith;
    private String fromDate;
    private String tillDate;
    private String assignTo;
    private String reOccurrence;

    /**
     * date and time, like area, have package access, so classes in this package can reach them
     * without the setters.
     */
    String date;

    String time;

    public ModelQuestionnaireTask() {
    }

    /**
     * Each writeList call stores the list size and then every element together with its class
     * name, so each question model must be a type Parcel.writeValue supports; these are all
     * Parcelable. A null list is written as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(questionTextList);
        dest.writeList(questionListList);
        dest.writeList(numericScaleList);
        dest.writeList(multipleSelectionList);
        dest.writeList(singleSelectionList);
    }

    /**
     * Each line creates a fresh ArrayList, assigns it to the field and fills it in one step,
     * passing the element type's class loader so Parcel can find each element's CREATOR. The five
     * reads must keep the order writeToParcel uses, because swapping two lines would put objects
     * of one type into the list typed for another, since generics are not checked at runtime. A
     * list written as null comes back here as an empty list, because readList adds nothing to the
     * fresh ArrayList.
     */
    protected ModelQuestionnaireTask(Parcel in) {
        in.readList(questionTextList = new ArrayList<ModelOpenEndedQuestionText>(), ModelOpenEndedQuestionText.class.getClassLoader());
        in.readList(questionListList = new ArrayList<ModelOpenEndedQuestionList>(), ModelOpenEndedQuestionList.class.getClassLoader());
        in.readList(numericScaleList = new ArrayList<ModelNumericScale>(), ModelNumericScale.class.getClassLoader());
        in.readList(multipleSelectionList = new ArrayList<ModelMultipleSelection>(), ModelMultipleSelection.class.getClassLoader());
        in.readList(singleSelectionList = new ArrayList<ModelSingleSelection>(), ModelSingleSelection.class.getClassLoader());
    }

    public static final Creator<ModelQuestionnaireTask> CREATOR = new Creator<ModelQuestionnaireTask>() {
        @Override
        public ModelQuestionnaireTask createFromParcel(Parcel in) {
            return new ModelQuestionnaireTask(in);
        }

        @Override
        public ModelQuestionnaireTask[] newArray(int size) {
            return new ModelQuestionnaireTask[size];
        }
    };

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

    public List<ModelMultipleSelection> getMultipleSelectionList() {
        return multipleSelectionList;
    }

    public List<ModelNumericScale> getNumericScaleList() {
        return numericScaleList;
    }

    public List<ModelOpenEndedQuestionList> getQuestionListList() {
        return questionListList;
    }

    public List<ModelOpenEndedQuestionText> getQuestionTextList() {
        return questionTextList;
    }

    public String getReOccurrence() {
        return reOccurrence;
    }

    public List<ModelSingleSelection> getSingleSelectionList() {
        return singleSelectionList;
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

    public void setMultipleSelectionList(List<ModelMultipleSelection> multipleSelectionList) {
        this.multipleSelectionList = multipleSelectionList;
    }

    public void setNumericScaleList(List<ModelNumericScale> numericScaleList) {
        this.numericScaleList = numericScaleList;
    }

    public void setQuestionListList(List<ModelOpenEndedQuestionList> questionListList) {
        this.questionListList = questionListList;
    }

    public void setQuestionTextList(List<ModelOpenEndedQuestionText> questionTextList) {
        this.questionTextList = questionTextList;
    }

    public void setReOccurrence(String reOccurrence) {
        this.reOccurrence = reOccurrence;
    }

    public void setSingleSelectionList(List<ModelSingleSelection> singleSelectionList) {
        this.singleSelectionList = singleSelectionList;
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

    @Override
    public int describeContents() {
        return 0;
    }

}
