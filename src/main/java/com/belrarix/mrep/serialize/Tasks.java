package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The employee's task summary: one row per task with who tagged it, its validity and its flag, plus
 * a response message. A row is Parcelable so a response screen can receive it as an argument.
 */
public class Tasks {

    private List<DataBean> Data;
    private ResponseBean Response;

    public List<DataBean> getData() {
        return Data;
    }

    public ResponseBean getResponse() {
        return Response;
    }

    public static class ResponseBean {

        private String Message;

        public String getMessage() {
            return Message;
        }
    }

    /**
     * ValidFrom and ValidUpto are "yyyy-MM-dd" text. Flag groups the rows when the list is sorted.
     */
    public static class DataBean implements Parcelable {

        private String Flag;
        private String TaggedByName;
        private String ValidFrom;
        private String ValidUpto;

        public DataBean() {
        }

        protected DataBean(Parcel in) {
            Flag = in.readString();
            TaggedByName = in.readString();
            ValidFrom = in.readString();
            ValidUpto = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(Flag);
            dest.writeString(TaggedByName);
            dest.writeString(ValidFrom);
            dest.writeString(ValidUpto);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getFlag() {
            return Flag;
        }

        public String getTaggedByName() {
            return TaggedByName;
        }

        public String getValidFrom() {
            return ValidFrom;
        }

        public String getValidUpto() {
            return ValidUpto;
        }
    }
}
