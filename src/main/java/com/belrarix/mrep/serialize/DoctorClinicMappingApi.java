package com.belrarix.mrep.serialize;

import java.util.List;

import yb.c_2;

/**
 * Response wrapper for a doctor's clinic mapping. It holds a message block plus one row per
 * practice place, with opening and closing times for each weekday.
 */
public class DoctorClinicMappingApi {

    private Response Response;
    private List<Data> Data;

    /**
     * The field and its nested type are both called Response. The qualified return type names the
     * nested class explicitly.
     */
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
     * Besides the message, TakenTime is kept as a string, and nothing here parses it.
     */
    public static class Response {
        @c_2("Message")
        private String message;
        @c_2("TakenTime")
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
     * One doctor at one practice place and location. Each row has a patient count and an opening
     * and closing pair for each day from Monday to Sunday.
     */
    public static class Data {

        @c_2("DoctorReferenceId")
        private String doctorReferenceId;
        /**
         * The times are plain strings, one opening and one closing per day. Nothing here parses
         * them or checks that opening comes before closing, and either value of a day may be null.
         */
        @c_2("FriClosing")
        private String friClosing;
        @c_2("FriOpening")
        private String friOpening;
        @c_2("LocationId")
        private int locationId;
        @c_2("MonClosing")
        private String monClosing;
        @c_2("MonOpening")
        private String monOpening;
        /**
         * PatientsCount is an int and starts at 0 until set, so a zero here may also mean the
         * value was never filled.
         */
        @c_2("PatientsCount")
        private int patientsCount;
        /**
         * PracticePlaceId and LocationId are separate ids, both kept as ints. DoctorReferenceId is
         * a string.
         */
        @c_2("PracticePlaceId")
        private int practicePlaceId;
        @c_2("SatClosing")
        private String satClosing;
        @c_2("SatOpening")
        private String satOpening;
        @c_2("SunClosing")
        private String sunClosing;
        @c_2("SunOpening")
        private String sunOpening;
        @c_2("ThuClosing")
        private String thuClosing;
        @c_2("ThuOpening")
        private String thuOpening;
        @c_2("TueClosing")
        private String tueClosing;
        @c_2("TueOpening")
        private String tueOpening;
        @c_2("WedClosing")
        private String wedClosing;
        @c_2("WedOpening")
        private String wedOpening;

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
