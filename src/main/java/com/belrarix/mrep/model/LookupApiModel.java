/*
 * Holds a lookup result made of a list of name/value entries plus response details with a message
 * and a taken-time string, all read and written through plain getters and setters. Only the entry
 * type is Parcelable, so single entries or lists of them can pass through Android parcels on their
 * own, while the outer model and its response part cannot.
 */
package com.belrarix.mrep.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class LookupApiModel {

    public List<LookupData> getData() {
        return Data;
    }

    public ResponseInformation getResponse() {
        return Response;
    }

    public void setData(List<LookupData> data) {
        Data = data;
    }

    public void setResponse(ResponseInformation response) {
        Response = response;
    }

    private List<LookupData> Data;

    /**
     * Parcelable name/value pair whose parcel layout is Value first, then Name.
     */
    public static class LookupData implements Parcelable{
        private String Name;
        private String Value;

        /**
         * Reads the fields in the same order writeToParcel writes them; swapping either side would
         * put each name into the value and each value into the name.
         */
        protected LookupData(Parcel in) {
            Value = in.readString();
            Name = in.readString();
        }

        public LookupData() {
        }

        public String getName() {
            return Name;
        }

        public String getValue() {
            return Value;
        }

        public void setName(String name) {
            Name = name;
        }

        public void setValue(String value) {
            Value = value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(Value);
            parcel.writeString(Name);

        }
        /**
         * Android looks up this public static field by name to rebuild entries from a parcel,
         * including entries inside lists.
         */
        public static final Creator<LookupData> CREATOR = new Creator<LookupData>() {
            @Override
            public LookupData createFromParcel(Parcel in) {
                return new LookupData(in);
            }

            @Override
            public LookupData[] newArray(int size) {
                return new LookupData[size];
            }
        };

    }

    public static class ResponseInformation{
        private String TakenTime;
        private String Message;

        public String getMessage() {
            return Message;
        }

        public String getTakenTime() {
            return TakenTime;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public void setTakenTime(String takenTime) {
            TakenTime = takenTime;
        }
    }

    private ResponseInformation Response;






}
