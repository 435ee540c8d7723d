/*
 * Plain data holders for a location response: the outer object pairs a list of LocationData
 * entries with one ResponseData carrying a message and a time string, and exposes both through
 * getters and setters. Nothing here validates or converts values, so coordinates stay as given and
 * the time stays a raw string.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class AddressLocationApiModel {

    public static class LocationData {

        private String Address;
        private double Latitude;
        private int LocationId;
        private double Longitude;

        /**
         * Leaves every field at its default: null address, zero latitude and longitude, and id
         * zero.
         */
        public LocationData(){}
        /**
         * Sets the id and coordinates only; Address stays null until setAddress is called.
         */
        public LocationData(int locationId, double latitude, double longitude) {
            this.LocationId = locationId;
            this.Latitude = latitude;
            this.Longitude = longitude;
        }

        public String getAddress() {
            return Address;
        }

        public double getLatitude() {
            return Latitude;
        }

        public int getLocationId() {
            return LocationId;
        }

        public double getLongitude() {
            return Longitude;
        }

        public void setAddress(String address) {
            Address = address;
        }

        public void setLatitude(double latitude) {
            Latitude = latitude;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public void setLongitude(double longitude) {
            Longitude = longitude;
        }
    }

    private List<LocationData> Data;
    private ResponseData Response;

    public List<LocationData> getData() {
        return Data;
    }

    public ResponseData getResponse() {
        return Response;
    }

    public void setData(List<LocationData> data) {
        Data = data;
    }

    public void setResponse(ResponseData response) {
        Response = response;
    }

    /**
     * Same shape as AuthenticationApiModel.ResponseData, but the two are separate types and cannot
     * be passed for one another.
     */
    public static class ResponseData {
        private String Message;
        private String TakenTime;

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
}
