/*
 * Describes a nested reply tree. Doctor wraps a Data list of HierarchyData plus a ResponseData
 * holding Message and TakenTime strings. Each HierarchyData carries a name, reference id,
 * qualification, specialty and a list of LocationsData, and each LocationsData has an address, a
 * name and an int LocationId. The outer class has no members of its own and only scopes these
 * nested static types. Lists are null when their key is absent.
 */
package com.belrarix.mrep.model;

import java.util.List;

public class TreeHierarchyApiModel {
    /**
     * Top-level container in which Data holds the records and Response holds the status text.
     */
    public static class Doctor {

        private List<HierarchyData> Data;
        private ResponseData Response;

        public List<HierarchyData> getData() {
            return Data;
        }

        public ResponseData getResponse() {
            return Response;
        }

        public void setData(List<HierarchyData> data) {
            Data = data;
        }

        public void setResponse(ResponseData response) {
            Response = response;
        }

        /**
         * Status block kept as two raw strings; TakenTime is not parsed into a number or duration.
         */
        public static class ResponseData {
            private String Message, TakenTime;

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

        public static class HierarchyData {

            private String DoctorName, DoctorReferenceId, Qualification, Specialty;
            /**
             * Each entry owns its own location list, which is null when the entry has no Locations
             * key, so code iterating it must check for null first.
             */
            private List<LocationsData> Locations;

            public String getDoctorName() {
                return DoctorName;
            }

            public String getDoctorReferenceId() {
                return DoctorReferenceId;
            }

            /**
             * Returns the list itself rather than a copy.
             */
            public List<LocationsData> getLocations() {
                return Locations;
            }

            public String getQualification() {
                return Qualification;
            }

            public String getSpecialty() {
                return Specialty;
            }

            public void setDoctorName(String doctorName) {
                DoctorName = doctorName;
            }

            public void setDoctorReferenceId(String doctorReferenceId) {
                DoctorReferenceId = doctorReferenceId;
            }

            public void setLocations(List<LocationsData> locations) {
                Locations = locations;
            }

            public void setQualification(String qualification) {
                Qualification = qualification;
            }

            public void setSpecialty(String specialty) {
                Specialty = specialty;
            }

            public static class LocationsData {
                private String LocationAddress, LocationName;
                /**
                 * An int, so a missing LocationId reads as 0.
                 */
                private int LocationId;

                public String getLocationAddress() {
                    return LocationAddress;
                }

                public int getLocationId() {
                    return LocationId;
                }

                public String getLocationName() {
                    return LocationName;
                }

                public void setLocationAddress(String locationAddress) {
                    LocationAddress = locationAddress;
                }

                public void setLocationId(int locationId) {
                    LocationId = locationId;
                }

                public void setLocationName(String locationName) {
                    LocationName = locationName;
                }
            }
        }
    }
}
