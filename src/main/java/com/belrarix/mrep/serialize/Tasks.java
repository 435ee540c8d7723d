package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

/**
 * Reply of task/summary: the tasks assigned to an employee, each with its group flag, who tagged it
 * and its validity.
 */
public class Tasks {

    private Response Response;
    private List<DataBean> Data;

    public Response getResponse() {
        return Response;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {

        private int Id;
        private String Flag;
        private String TaggedByName;
        private String ValidFrom;
        private String ValidUpto;

        public DataBean() {
        }

        public int getId() {
            return Id;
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.Id);
            dest.writeString(this.Flag);
            dest.writeString(this.TaggedByName);
            dest.writeString(this.ValidFrom);
            dest.writeString(this.ValidUpto);
        }

        protected DataBean(Parcel in) {
            this.Id = in.readInt();
            this.Flag = in.readString();
            this.TaggedByName = in.readString();
            this.ValidFrom = in.readString();
            this.ValidUpto = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
