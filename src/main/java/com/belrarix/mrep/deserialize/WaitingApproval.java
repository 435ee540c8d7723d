/*
 * Model of a person's contact details, company, designation and team list, which Gson fills from
 * JSON keys and Android can pass through a Parcel. Several @SerializedName keys differ from the
 * field names, so renaming a field is safe but changing a key string breaks the mapping. Writing
 * and reading the Parcel follow one fixed field order, and the team list goes through
 * GroupLookup's own Parcelable support.
 */
package com.belrarix.mrep.deserialize;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WaitingApproval implements Parcelable {

    @SerializedName("CompanyId")
    private String companyId;
    @SerializedName("CompanyName")
    private String companyName;
    /**
     * The "Team" key feeds groups and the "Designation" keys feed roleId and roleName, so trace
     * server data by key, not by field name.
     */
    @SerializedName("Team")
    private List<GroupLookup> groups;
    /**
     * Primitive int, so a missing key leaves 0 rather than null.
     */
    @SerializedName("DesignationId")
    private int roleId;
    @SerializedName("DesignationName")
    private String roleName;
    @SerializedName("EmployeeName")
    private String fullName;
    @SerializedName("EmployeeId")
    private int employeeId;
    @SerializedName("MobileNumber")
    private String mobileNumber;
    @SerializedName("Email")
    private String emailAddress;

    public static final Creator<WaitingApproval> CREATOR = new Creator<WaitingApproval>() {
        @Override
        public WaitingApproval createFromParcel(Parcel in) {
            return new WaitingApproval(in);
        }

        @Override
        public WaitingApproval[] newArray(int size) {
            return new WaitingApproval[size];
        }
    };

    public WaitingApproval() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(companyId);
        dest.writeString(companyName);
        // writeTypedList writes the element count and then each GroupLookup; a null list is
        // written as -1 and read back as null.
        dest.writeTypedList(groups);
        dest.writeInt(roleId);
        dest.writeString(roleName);
        dest.writeString(fullName);
        dest.writeInt(employeeId);
        dest.writeString(mobileNumber);
        dest.writeString(emailAddress);
    }

    protected WaitingApproval(Parcel in) {
        companyId = in.readString();
        companyName = in.readString();
        // Must sit at the same position as writeTypedList above, and GroupLookup.CREATOR rebuilds
        // each element of the list.
        groups = in.createTypedArrayList(GroupLookup.CREATOR);
        roleId = in.readInt();
        roleName = in.readString();
        fullName = in.readString();
        employeeId = in.readInt();
        mobileNumber = in.readString();
        emailAddress = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public String getFullName() {
        return fullName;
    }

    public List<GroupLookup> getGroups() {
        return groups;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getRoleId() {
        return roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGroups(List<GroupLookup> groups) {
        this.groups = groups;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public void setRoleId(int roleId) {
        this.roleId = roleId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
