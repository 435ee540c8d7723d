/*
 * Defines lookup category codes and a name/value pair that Gson fills from the "Name" and "Value"
 * keys. getCommonCategories joins a fixed set of those codes into one comma-separated string.
 */
package com.belrarix.mrep.deserialize;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class Lookup {
    public static final int CAT_OTHER_ACTIVITIES_INT = 209;
    public static final String CAT_PRODUCT_GRADES_TYPE = "27";
    public static final String CAT_ROI_DURATION_TYPE = "31";
    public static final String CAT_ROI_PAYMENT_MODE = "30";
    public static final String CAT_ROI_TYPE = "29";
    public static final String CAT_OPD_TYPE = "25";
    public static final String CAT_DOCTOR_GRADES = "55";
    public static final String CAT_DOCTOR_FREQUENCY = "56";
    /**
     * Each _INT constant is paired with a String built from it by String.valueOf, so changing the
     * int keeps both forms in step.
     */
    public static final int CAT_TIME_MORNING_INT = 57;
    public static final String CAT_TIME_MORNING = String.valueOf(CAT_TIME_MORNING_INT);
    public static final int CAT_TIME_EVENING_INT = 58;
    public static final String CAT_TIME_EVENING = String.valueOf(CAT_TIME_EVENING_INT);
    public static final int CAT_TIME_FULL_INT = 59;
    public static final String CAT_TIME_FULL = String.valueOf(CAT_TIME_FULL_INT);
    /**
     * CAT_DOCTOR_FREQUENCY_GRADE and DA_TYPE share the value "60", so the two cannot be told apart
     * by code alone.
     */
    public static final String CAT_DOCTOR_FREQUENCY_GRADE = "60";
    public static final String DA_TYPE = "60";
    public static final String FF_PAYMENT_TYPE = "61";
    public static final String LOG_PATIENT_STATUS = "62";
    public static final String CAMP_TYPE = "63";
    public static final String QUESTIONS_TYPE = "64";
    public static final String CAT_COACHING_TYPES = "93";

    public static final String CAT_OTHER_ACTIVITIES = String.valueOf(CAT_OTHER_ACTIVITIES_INT);

    @SerializedName("Name")
    private String name;

    @SerializedName("Value")
    private String value;

    /**
     * Builds a new list on each call and joins it with TextUtils.join, which adds no trailing
     * comma. The order of the adds fixes the output, which is
     * "25,27,29,30,31,55,56,57,58,59,60,61,62,63,93,209". DA_TYPE and QUESTIONS_TYPE are not
     * added, though "60" still appears through CAT_DOCTOR_FREQUENCY_GRADE.
     */
    public static String getCommonCategories() {
        List<String> commonCategories = new ArrayList<>();
        commonCategories.add(CAT_OPD_TYPE);
        commonCategories.add(CAT_PRODUCT_GRADES_TYPE);
        commonCategories.add(CAT_ROI_TYPE);
        commonCategories.add(CAT_ROI_PAYMENT_MODE);
        commonCategories.add(CAT_ROI_DURATION_TYPE);
        commonCategories.add(CAT_DOCTOR_GRADES);
        commonCategories.add(CAT_DOCTOR_FREQUENCY);
        commonCategories.add(CAT_TIME_MORNING);
        commonCategories.add(CAT_TIME_EVENING);
        commonCategories.add(CAT_TIME_FULL);
        commonCategories.add(CAT_DOCTOR_FREQUENCY_GRADE);
        commonCategories.add(FF_PAYMENT_TYPE);
        commonCategories.add(LOG_PATIENT_STATUS);
        commonCategories.add(CAMP_TYPE);
        commonCategories.add(CAT_COACHING_TYPES);
        commonCategories.add(CAT_OTHER_ACTIVITIES);

        return TextUtils.join(",", commonCategories);
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
