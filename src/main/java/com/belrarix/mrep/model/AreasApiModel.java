/*
 * Models a shared-area result as a nested tree: SharedArea holds a list of distributors (Data),
 * each distributor holds MajorBricksData entries, and each of those holds DistributorBricksData
 * rows with team, employee, territory and an AreaPercentage. A caller walks it from getData down
 * through getMajorBricks and getDistributorBricks. The status object is the Response type from the
 * deserialize package, not a nested ResponseData as in the sibling models.
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

public class AreasApiModel {


    public static class SharedArea {

        /**
         * The field shares its name with the nested Data class; inside List<Data> the name
         * resolves to the class, so this is a list of distributor entries.
         */
        private List<Data> Data;

        public static class Data {
            private String DistributorId;
            private String DistributorName;
            private List<MajorBricksData> MajorBricks;

            public String getDistributorId() {
                return DistributorId;
            }

            public String getDistributorName() {
                return DistributorName;
            }

            public List<MajorBricksData> getMajorBricks() {
                return MajorBricks;
            }

            public void setDistributorId(String distributorId) {
                DistributorId = distributorId;
            }

            public void setDistributorName(String distributorName) {
                DistributorName = distributorName;
            }

            public void setMajorBricks(List<MajorBricksData> majorBricks) {
                MajorBricks = majorBricks;
            }

            public static class MajorBricksData {

                private List<DistributorBricksData> DistributorBricks;
                private String MajorBrickId;
                private String MajorBrickName;

                public List<DistributorBricksData> getDistributorBricks() {
                    return DistributorBricks;
                }

                public String getMajorBrickId() {
                    return MajorBrickId;
                }

                public String getMajorBrickName() {
                    return MajorBrickName;
                }

                public void setDistributorBricks(List<DistributorBricksData> distributorBricks) {
                    DistributorBricks = distributorBricks;
                }

                public void setMajorBrickId(String majorBrickId) {
                    MajorBrickId = majorBrickId;
                }

                public void setMajorBrickName(String majorBrickName) {
                    MajorBrickName = majorBrickName;
                }

                /**
                 * Has getters only, so nothing in this class writes its fields; they keep 0 and
                 * null unless filled from outside it.
                 */
                public static class DistributorBricksData {

                    /**
                     * A double here, while AreaPercentage.percentage is an int, so a plain cast
                     * between them truncates toward zero, e.g. 33.7 becomes 33.
                     */
                    private double AreaPercentage;
                    private String DistributorBrickId;
                    private String DistributorBrickName;
                    private String EmployeeName;
                    private int TeamId;
                    private String TeamName;
                    private String TerritoryCode;

                    public double getAreaPercentage() {
                        return AreaPercentage;
                    }

                    public String getDistributorBrickId() {
                        return DistributorBrickId;
                    }

                    public String getDistributorBrickName() {
                        return DistributorBrickName;
                    }

                    public String getEmployeeName() {
                        return EmployeeName;
                    }

                    public int getTeamId() {
                        return TeamId;
                    }

                    public String getTeamName() {
                        return TeamName;
                    }

                    public String getTerritoryCode() {
                        return TerritoryCode;
                    }
                }
            }
        }

        /**
         * Readable through getResponse but has no setter, unlike Data.
         */
        private Response Response;

        public List<Data> getData() {
            return Data;
        }

        public Response getResponse() {
            return Response;
        }

        public void setData(List<Data> data) {
            Data = data;
        }
    }

}
