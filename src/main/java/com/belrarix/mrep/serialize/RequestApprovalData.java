/*
 * Collects the details of an approval request: role, name, mobile number, email, national id,
 * company, device and group ids, each stored by its setter and returned unchanged by its getter.
 * The class implements Serializable, so it can go through Java object serialization.
 */
package com.belrarix.mrep.serialize;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * Java serialization fails if Groups holds a List implementation that is not serializable.
 */
public class RequestApprovalData implements Serializable {

    public void setRoleId(int roleId) {
        RoleId = roleId;
    }

    public int getRoleId()
    {
        return RoleId;
    }

    /**
     * RoleId is a primitive int and reads 0 when never set.
     */
    @SerializedName("RoleId")
    private int RoleId;
    public void setFullName(String fullName) {
        FullName = fullName;
    }

    @SerializedName("FullName")
    private String FullName;



    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    @SerializedName("MobileNumber")
    private String MobileNumber;


    public String getFullName()
    {
        return FullName;
    }
    public String getMobileNumber()
    {
        return MobileNumber;
    }
    public String getEmailAddress()
    {
        return EmailAddress;
    }
    public String getCompanyId()
    {
        return CompanyId;
    }
    public String getDeviceId()
    {
        return DeviceId;
    }
    /**
     * Returns the stored list itself, not a copy.
     */
    public List<Integer> getGroups()
    {
        return Groups;
    }

    public void setCnic(String cnic) {
        Cnic = cnic;
    }

    @SerializedName("Cnic")
    private String Cnic;

    public String getCnic()
    {
        return Cnic;
    }





    public void setCompanyId(String companyId) {
        CompanyId = companyId;
    }

    /**
     * CompanyId is a String here but an int in RequestAccessData. Values moved between the two
     * must be converted.
     */
    @SerializedName("CompanyId")
    private String CompanyId;


    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }



    @SerializedName("DeviceId")
         private String DeviceId;


    public void setEmailAddress(String emailAddress) {
        EmailAddress = emailAddress;
    }

    @SerializedName("EmailAddress")
    private String EmailAddress;







    /**
     * An explicit no-argument constructor. All fields start null, or 0 for RoleId.
     */
    public RequestApprovalData()
    {

    }


    public void setGroups(List<Integer> groups) {
        Groups = groups;
    }

    @SerializedName("Groups")
    private List<Integer> Groups;




}
