/*
 * Holds one employee's reference id together with the list of areas assigned to that employee,
 * each carrying a whole-number percentage. It offers plain getters and setters with no checks.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

public class AllocatedAreas {

    private String EmployeeReferenceId;
    private List<AssignedAreasBean> AssignedAreas;

    public List<AssignedAreasBean> getAssignedAreas() {
        return AssignedAreas;
    }

    public String getEmployeeReferenceId() {
        return EmployeeReferenceId;
    }

    public void setAssignedAreas(List<AssignedAreasBean> assignedAreas) {
        AssignedAreas = assignedAreas;
    }

    public void setEmployeeReferenceId(String employeeReferenceId) {
        EmployeeReferenceId = employeeReferenceId;
    }

    /**
     * Each assignment is an area id kept as a string plus an integer percentage. Nothing here
     * checks its range, or that one employee's percentages add up to any total.
     */
    public static class AssignedAreasBean {

        private String AreaId;
        private int Percentage;

        public String getAreaId() {
            return AreaId;
        }

        public int getPercentage() {
            return Percentage;
        }

        public void setAreaId(String areaId) {
            AreaId = areaId;
        }

        public void setPercentage(int percentage) {
            Percentage = percentage;
        }
    }
}
