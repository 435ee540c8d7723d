/*
 * Holds a reply made of a list of TutorialData entries plus a Response object. Each entry has a
 * title, a serial number, thumbnail and video link strings, and a Description typed as Object.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

public class TutorialVideoApiModel {

    private List<TutorialData> Data;
    private Response Response;

    public List<TutorialData> getData() {
        return Data;
    }

    public Response getResponse() {
        return Response;
    }

    public void setData(List<TutorialData> data) {
        Data = data;
    }

    public static class TutorialData {
        /**
         * Typed as Object, so Gson fills it with whatever the JSON holds (a String, Double,
         * Boolean, List, map or null), and callers must check its type before use.
         */
        private Object Description;
        /**
         * An int, so it reads 0 when the key is absent.
         */
        private int Serial;
        private String ThumbnailLink, Title, VideoLink;

        public Object getDescription() {
            return Description;
        }

        public int getSerial() {
            return Serial;
        }

        public String getThumbnailLink() {
            return ThumbnailLink;
        }

        public String getTitle() {
            return Title;
        }

        public String getVideoLink() {
            return VideoLink;
        }

        public void setDescription(Object description) {
            Description = description;
        }

        public void setSerial(int serial) {
            Serial = serial;
        }

        public void setThumbnailLink(String thumbnailLink) {
            ThumbnailLink = thumbnailLink;
        }

        public void setTitle(String title) {
            Title = title;
        }

        public void setVideoLink(String videoLink) {
            VideoLink = videoLink;
        }
    }
}
