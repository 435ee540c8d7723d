/*
 * Models the reply to a doctor-locations query: DoctorLocations pairs a list of Data entries with
 * a response block carrying a message and a taken-time string. Each Data entry describes one place
 * with its name, address, phone numbers, coordinates, type and radius settings. Gson fills the
 * fields from the keys in their @SerializedName annotations, or from the field name where none is
 * given. The two radius getters substitute fixed defaults, so callers get a usable int even when
 * the value is missing or null.
 */
package com.belrarix.mrep.model;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Holds no state and only namespaces the static nested reply types.
 */
public class DoctorApiModel {

    /**
     * Top-level reply object; data and response stay null when their keys are absent, with no
     * empty-list default.
     */
    public static class DoctorLocations {
        @SerializedName("Data")
        private List<Data> data;
        @SerializedName("Response")
        private response response;

        public List<Data> getData() {
            return data;
        }

        public response getResponse() {
            return response;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setResponse(DoctorApiModel.DoctorLocations.response response) {
            this.response = response;
        }

        /**
         * Status part of the reply; takenTime is kept as the raw string received and is not
         * parsed.
         */
        public static class response {
            @SerializedName("Message")
            private String message;
            @SerializedName("TakenTime")
            private String takenTime;

            public String getMessage() {
                return message;
            }

            public String getTakenTime() {
                return takenTime;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public void setTakenTime(String takenTime) {
                this.takenTime = takenTime;
            }
        }

        /**
         * One location entry in the reply, with each annotated field mapped to the capitalized key
         * named in its annotation.
         */
        public static class Data {
            @SerializedName("Address")
            private String address;
            @SerializedName("Area")
            private String area;
            /**
             * No annotation, so the key is the field name itself; the town id is held as text
             * here, while the add/edit Doctor model holds it as an int.
             */
            private String BaseTownId;
            @SerializedName("BrickId")
            private int brickId;
            @SerializedName("EditBy")
            private String editBy;
            @SerializedName("EditStatus")
            private String editStatus;
            private String ImageUrl;
            @SerializedName("Latitude")
            private double latitude;
            @SerializedName("Longitude")
            private double longitude;
            @SerializedName("Name")
            private String name;
            @SerializedName("PhoneNumber1")
            private String phoneNumber1;
            @SerializedName("PhoneNumber2")
            private String phoneNumber2;
            @SerializedName("PracticePlaceId")
            private int practicePlaceId;
            /**
             * Boxed so a JSON null can be told apart from a number; the initializer value of 200
             * remains when the key is missing and the object is built through its no-argument
             * constructor.
             */
            @SerializedName("OnRadius")
            private Integer onRadius = 200;
            /**
             * Same pattern with a default of 800.
             */
            @SerializedName("NearRadius")
            private Integer nearRadius = 800;

            /**
             * Plain int with no initializer, so it reads 0 when the key is absent, unlike the two
             * radius fields above.
             */
            @SerializedName("Radius")
            private int radius;
            @SerializedName("TypeId")
            private int typeId;

            public String getAddress() {
                return address;
            }

            public String getArea() {
                return area;
            }

            public String getBaseTownId() {
                return BaseTownId;
            }

            public int getBrickId() {
                return brickId;
            }

            public String getEditBy() {
                return editBy;
            }

            public String getEditStatus() {
                return editStatus;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public String getName() {
                return name;
            }

            /**
             * Guards the unboxing: a null left by JSON or by setNearRadius(null) yields 800, while
             * "NearRadius": 500 yields 500.
             */
            public int getNearRadius() {
                return nearRadius == null ? 800 : nearRadius;
            }

            /**
             * Same fallback with 200, so a null onRadius never throws on unboxing.
             */
            public int getOnRadius() {
                return onRadius == null ? 200 : onRadius;
            }

            public String getPhoneNumber1() {
                return phoneNumber1;
            }

            public String getPhoneNumber2() {
                return phoneNumber2;
            }

            public int getPracticePlaceId() {
                return practicePlaceId;
            }

            public int getRadius() {
                return radius;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public void setBaseTownId(String baseTownId) {
                BaseTownId = baseTownId;
            }

            public void setBrickId(int brickId) {
                this.brickId = brickId;
            }

            public void setEditBy(String editBy) {
                this.editBy = editBy;
            }

            public void setEditStatus(String editStatus) {
                this.editStatus = editStatus;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public void setLatitude(double latitude) {
                this.latitude = latitude;
            }

            public void setLongitude(double longitude) {
                this.longitude = longitude;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Accepts null; the getter then reports the 800 default instead of failing.
             */
            public void setNearRadius(Integer nearRadius) {
                this.nearRadius = nearRadius;
            }

            public void setOnRadius(Integer onRadius) {
                this.onRadius = onRadius;
            }

            public void setPhoneNumber1(String phoneNumber1) {
                this.phoneNumber1 = phoneNumber1;
            }

            public void setPhoneNumber2(String phoneNumber2) {
                this.phoneNumber2 = phoneNumber2;
            }

            public void setPracticePlaceId(int practicePlaceId) {
                this.practicePlaceId = practicePlaceId;
            }

            public void setRadius(int radius) {
                this.radius = radius;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }
        }
    }
}
