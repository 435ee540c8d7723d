/*
 * Plain holder for a group: an int GroupId and a name, tied to a company whose id is kept as a
 * String rather than a number. The setters assign without any checks.
 */
package com.belrarix.mrep.model;

public class Group {
    private String CompanyId;
    private int GroupId;
    private String GroupName;

    public String getCompanyId() {
        return CompanyId;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getGroupName() {
        return GroupName;
    }

    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setGroupName(String groupName) {
        GroupName = groupName;
    }
}
