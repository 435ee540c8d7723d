package com.belrarix.mrep.serialize;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A content's stages as the server sends them. Contents keeps the files of one stage as
 * DataBean.FilesBean entries and parcels them with it.
 */
public class Stages {

    public static class DataBean {

        public static class FilesBean implements Parcelable {

            public FilesBean() {
            }

            protected FilesBean(Parcel in) {
            }

            public static final Creator<FilesBean> CREATOR = new Creator<FilesBean>() {
                @Override
                public FilesBean createFromParcel(Parcel in) {
                    return new FilesBean(in);
                }

                @Override
                public FilesBean[] newArray(int size) {
                    return new FilesBean[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
            }
        }
    }
}
