/*
 * Models an employee hierarchy response as a tree. DownHierarchy pairs a Response status with a
 * Data list of top-level HierarchyData nodes. Each node holds a Children list of the same type, so
 * the whole subtree below each employee arrives nested in one payload. Walking it means recursing
 * through getChildren() and treating a null or empty list as a leaf. Besides the server fields,
 * each node carries a selection flag that callers toggle with setSelected().
 */
package com.belrarix.mrep.model;

import com.belrarix.mrep.deserialize.Response;

import java.util.List;

/**
 * Serves only as an enclosing scope for DownHierarchy and has no fields of its own.
 */
public class EmployeeHierarchyApiModel {
    public static class DownHierarchy {

        private Response Response;
        /**
         * The roots of the tree; each entry may hold its own nested Children.
         */
        private List<HierarchyData> Data;

        public Response getResponse() {
            return Response;
        }

        public void setResponse(Response response) {
            this.Response = response;
        }

        public List<HierarchyData> getData() {
            return Data;
        }

        public void setData(List<HierarchyData> data) {
            this.Data = data;
        }

        /**
         * One employee node. Under Gson's default mapping the field names double as JSON keys, so
         * renaming a field stops that value from being filled.
         */
        public static class HierarchyData {

            private int EmployeeId;
            private String EmployeeReferenceId;
            private String EmployeeName;
            /**
             * DesignationId is a String while DesignationLevel and TreeNodeLevel are ints, so they
             * cannot be compared without a conversion.
             */
            private String DesignationId;
            private String Designation;
            private int TerritoryId;
            private String TerritoryCode;
            private int TeamId;
            private String TeamReferenceId;
            private String TeamName;
            private int DesignationLevel;
            private int TreeNodeLevel;
            /**
             * Has the same type as the node itself, which makes the structure recursive; it is
             * null or empty for a leaf, and a recursive walk assumes the data forms a tree.
             */
            private List<HierarchyData> Children;
            /**
             * Defaults to false. Its accessors are isSelected()/setSelected() rather than the
             * get/set naming used for the other fields.
             */
            private boolean isSelected;

            public int getEmployeeId() {
                return EmployeeId;
            }

            public void setEmployeeId(int EmployeeId) {
                this.EmployeeId = EmployeeId;
            }

            public String getEmployeeReferenceId() {
                return EmployeeReferenceId;
            }

            public void setEmployeeReferenceId(String EmployeeReferenceId) {
                this.EmployeeReferenceId = EmployeeReferenceId;
            }

            public String getEmployeeName() {
                return EmployeeName;
            }

            public void setEmployeeName(String EmployeeName) {
                this.EmployeeName = EmployeeName;
            }

            public String getDesignationId() {
                return DesignationId;
            }

            public void setDesignationId(String DesignationId) {
                this.DesignationId = DesignationId;
            }

            public String getDesignation() {
                return Designation;
            }

            public void setDesignation(String Designation) {
                this.Designation = Designation;
            }

            public int getTerritoryId() {
                return TerritoryId;
            }

            public void setTerritoryId(int TerritoryId) {
                this.TerritoryId = TerritoryId;
            }

            public String getTerritoryCode() {
                return TerritoryCode;
            }

            public void setTerritoryCode(String TerritoryCode) {
                this.TerritoryCode = TerritoryCode;
            }

            public int getTeamId() {
                return TeamId;
            }

            public void setTeamId(int TeamId) {
                this.TeamId = TeamId;
            }

            public String getTeamReferenceId() {
                return TeamReferenceId;
            }

            public void setTeamReferenceId(String TeamReferenceId) {
                this.TeamReferenceId = TeamReferenceId;
            }

            public String getTeamName() {
                return TeamName;
            }

            public void setTeamName(String TeamName) {
                this.TeamName = TeamName;
            }

            public int getDesignationLevel() {
                return DesignationLevel;
            }

            public void setDesignationLevel(int DesignationLevel) {
                this.DesignationLevel = DesignationLevel;
            }

            public int getTreeNodeLevel() {
                return TreeNodeLevel;
            }

            public void setTreeNodeLevel(int TreeNodeLevel) {
                this.TreeNodeLevel = TreeNodeLevel;
            }

            public List<HierarchyData> getChildren() {
                return Children;
            }

            public void setChildren(List<HierarchyData> Children) {
                this.Children = Children;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
