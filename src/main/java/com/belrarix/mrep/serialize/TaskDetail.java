package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

/**
 * One task's items: each with its title, its question type (a QuestionType name for questionnaires)
 * and its detail lines (choices, scale or to-do entries), and what the task was tagged with.
 */
public class TaskDetail {

    private Response Response;
    private List<DataBean> Data;

    public Response getResponse() {
        return Response;
    }

    public List<DataBean> getData() {
        return Data;
    }

    public static class DataBean implements Parcelable {

        private String Title;
        private String Type;
        private List<String> DetailItems;
        private TagInformationBean TagInformation;

        public DataBean() {
        }

        public String getTitle() {
            return Title;
        }

        public String getType() {
            return Type;
        }

        public List<String> getDetailItems() {
            return DetailItems;
        }

        public TagInformationBean getTagInformation() {
            return TagInformation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.Title);
            dest.writeString(this.Type);
            dest.writeStringList(this.DetailItems);
            dest.writeParcelable(this.TagInformation, flags);
        }

        protected DataBean(Parcel in) {
            this.Title = in.readString();
            this.Type = in.readString();
            this.DetailItems = in.createStringArrayList();
            this.TagInformation = in.readParcelable(TagInformationBean.class.getClassLoader());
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

    public static class TagInformationBean implements Parcelable {

        private String TagInformation;

        public String getTagInformation() {
            return TagInformation;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.TagInformation);
        }

        protected TagInformationBean(Parcel in) {
            this.TagInformation = in.readString();
        }

        public static final Creator<TagInformationBean> CREATOR = new Creator<TagInformationBean>() {
            @Override
            public TagInformationBean createFromParcel(Parcel source) {
                return new TagInformationBean(source);
            }

            @Override
            public TagInformationBean[] newArray(int size) {
                return new TagInformationBean[size];
            }
        };
    }
}
