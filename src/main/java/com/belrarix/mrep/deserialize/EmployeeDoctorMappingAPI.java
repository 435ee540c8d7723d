/*
 * Pairs of location and employee ids, optionally with a territory code, wrapped together with a
 * Response object. Gson matches the keys Data, Response, LocationId, EmployeeId and TerritoryCode
 * to the field names exactly. Data entries can also be built in code through the two- or
 * three-argument constructors.
 */
package com.belrarix.mrep.deserialize;

import java.util.List;

public class EmployeeDoctorMappingAPI {
    private List<Data> Data;
    private Response Response;

    public EmployeeDoctorMappingAPI() {
    }

    public List<Data> getData() {
        return Data;
    }

    public Response getResponse() {
        return Response;
    }

    public void setData(List<Data> data) {
        Data = data;
    }

    public void setResponse(Response response) {
        Response = response;
    }

    public static class Data {
        private int LocationId;

        public Data() {
        }

        /**
         * Leaves TerritoryCode null; the three-argument form sets it as well.
         */
        public Data(int locationId, int employeeId) {
            LocationId = locationId;
            EmployeeId = employeeId;
        }

        public Data(int locationId, int employeeId, String territoryCode) {
            LocationId = locationId;
            EmployeeId = employeeId;
            TerritoryCode = territoryCode;
        }

        /**
         * Fields declared after the constructors still start at 0 or null before any constructor
         * body runs, so this placement does not change their values.
         */
        private int EmployeeId;

        private String TerritoryCode;

        public int getEmployeeId() {
            return EmployeeId;
        }

        public int getLocationId() {
            return LocationId;
        }

        public String getTerritoryCode() {
            return TerritoryCode;
        }

        public void setEmployeeId(int employeeId) {
            EmployeeId = employeeId;
        }

        public void setLocationId(int locationId) {
            LocationId = locationId;
        }

        public void setTerritoryCode(String territoryCode) {
            TerritoryCode = territoryCode;
        }
    }
}
