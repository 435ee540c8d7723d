package com.belrarix.mrep.downloadmanager;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One file for MyAppDownloadService: where to fetch it, the local path to write it to, and the
 * presentation it belongs to.
 */
public class DownloadLink implements Parcelable {
    private final String url;
    private final String filePath;
    private final String presentationCode;

    public DownloadLink(String url, String filePath, String presentationCode) {
        this.url = url;
        this.filePath = filePath;
        this.presentationCode = presentationCode;
    }

    protected DownloadLink(Parcel in) {
        url = in.readString();
        filePath = in.readString();
        presentationCode = in.readString();
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getPresentationCode() {
        return presentationCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(filePath);
        dest.writeString(presentationCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadLink> CREATOR = new Creator<DownloadLink>() {
        @Override
        public DownloadLink createFromParcel(Parcel in) {
            return new DownloadLink(in);
        }

        @Override
        public DownloadLink[] newArray(int size) {
            return new DownloadLink[size];
        }
    };
}
