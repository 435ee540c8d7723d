/*
 * Holds a reply that maps doctors to clinics: a Response part with a message and a taken-time
 * string, and a Data list with one row per doctor and practice place. Each row carries the doctor
 * reference id, a location id, a practice place id, a patients count, and opening and closing
 * times for each of the seven weekdays as strings. The inner fields use @SerializedName keys.
 * Under Gson, the top-level Response and Data fields are keyed by their Java names.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DoctorClinicMappingApi {

    /**
     * Each field shares its name with its nested class, Response and Data. Java keeps type names
     * and variable names apart, so this compiles. The getter and setter spell the type out as
     * DoctorClinicMappingApi.Response.
     */
    private Response Response;
    private List<Data> Data;

    public DoctorClinicMappingApi.Response getResponse() {
        return Response;
    }

    public void setResponse(DoctorClinicMappingApi.Response Response) {
        this.Response = Response;
    }

    public List<Data> getData() {
        return Data;
    }

    public void setData(List<Data> Data) {
        this.Data = Data;
    }

    /**
     * TakenTime is stored as the text received; nothing here converts it to a number or a
     * duration.
     */
    public static class Response {
        @SerializedName("Message")
        private String message;
        @SerializedName("TakenTime")
        private String takenTime;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getTakenTime() {
            return takenTime;
        }

        public void setTakenTime(String takenTime) {
            this.takenTime = takenTime;
        }
    }

    /**
     * One row for a doctor at a clinic. The fourteen time fields form opening and closing pairs
     * for Monday through Sunday, keyed as MonOpening, MonClosing and so on. Their format is not
     * checked, and nothing here compares an opening time with its closing time.
     */
    public static class Data {

        /**
         * The doctor is referenced by a string id, while the location and practice place use int
         * ids. A missing int id stays 0.
         */
        @SerializedName("DoctorReferenceId")
        private String doctorReferenceId;
        @SerializedName("FriClosing")
        private String friClosing;
        @SerializedName("FriOpening")
        private String friOpening;
        @SerializedName("LocationId")
        private int locationId;
        @SerializedName("MonClosing")
        private String monClosing;
        @SerializedName("MonOpening")
        private String monOpening;
        /**
         * A plain int count that stays 0 when never set.
         */
        @SerializedName("PatientsCount")
        private int patientsCount;
        @SerializedName("PracticePlaceId")
        private int practicePlaceId;
        @SerializedName("SatClosing")
        private String satClosing;
        @SerializedName("SatOpening")
        private String satOpening;
        @SerializedName("SunClosing")
        private String sunClosing;
        @SerializedName("SunOpening")
        private String sunOpening;
        @SerializedName("ThuClosing")
        private String thuClosing;
        @SerializedName("ThuOpening")
        private String thuOpening;
        @SerializedName("TueClosing")
        private String tueClosing;
        @SerializedName("TueOpening")
        private String tueOpening;
        @SerializedName("WedClosing")
        private String wedClosing;
        @SerializedName("WedOpening")
        private String wedOpening;

        /**
         * Each accessor from here on is a direct get or set with no conversion, so a time read
         * back is exactly the string that was stored.
         */
        public String getDoctorReferenceId() {
            return doctorReferenceId;
        }

        public void setDoctorReferenceId(String doctorReferenceId) {
            this.doctorReferenceId = doctorReferenceId;
        }

        public String getFriClosing() {
            return friClosing;
        }

        public void setFriClosing(String friClosing) {
            this.friClosing = friClosing;
        }

        public String getFriOpening() {
            return friOpening;
        }

        public void setFriOpening(String friOpening) {
            this.friOpening = friOpening;
        }

        public int getLocationId() {
            return locationId;
        }

        public void setLocationId(int locationId) {
            this.locationId = locationId;
        }

        public String getMonClosing() {
            return monClosing;
        }

        public void setMonClosing(String monClosing) {
            this.monClosing = monClosing;
        }

        public String getMonOpening() {
            return monOpening;
        }

        public void setMonOpening(String monOpening) {
            this.monOpening = monOpening;
        }

        public int getPatientsCount() {
            return patientsCount;
        }

        public void setPatientsCount(int patientsCount) {
            this.patientsCount = patientsCount;
        }

        public int getPracticePlaceId() {
            return practicePlaceId;
        }

        public void setPracticePlaceId(int practicePlaceId) {
            this.practicePlaceId = practicePlaceId;
        }

        public String getSatClosing() {
            return satClosing;
        }

        public void setSatClosing(String satClosing) {
            this.satClosing = satClosing;
        }

        public String getSatOpening() {
            return satOpening;
        }

        public void setSatOpening(String satOpening) {
            this.satOpening = satOpening;
        }

        public String getSunClosing() {
            return sunClosing;
        }

        public void setSunClosing(String sunClosing) {
            this.sunClosing = sunClosing;
        }

        public String getSunOpening() {
            return sunOpening;
        }

        public void setSunOpening(String sunOpening) {
            this.sunOpening = sunOpening;
        }

        public String getThuClosing() {
            return thuClosing;
        }

        public void setThuClosing(String thuClosing) {
            this.thuClosing = thuClosing;
        }

        public String getThuOpening() {
            return thuOpening;
        }

        public void setThuOpening(String thuOpening) {
            this.thuOpening = thuOpening;
        }

        public String getTueClosing() {
            return tueClosing;
        }

        public void setTueClosing(String tueClosing) {
            this.tueClosing = tueClosing;
        }

        public String getTueOpening() {
            return tueOpening;
        }

        public void setTueOpening(String tueOpening) {
            this.tueOpening = tueOpening;
        }

        public String getWedClosing() {
            return wedClosing;
        }

        public void setWedClosing(String wedClosing) {
            this.wedClosing = wedClosing;
        }

        public String getWedOpening() {
            return wedOpening;
        }

        public void setWedOpening(String wedOpening) {
            this.wedOpening = wedOpening;
        }
    }
}
