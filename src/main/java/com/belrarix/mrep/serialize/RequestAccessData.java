package com.belrarix.mrep.serialize;

import yb.c_2;

/**
 * Every field here has a setter and none has a getter. The int ids read 0 until set, so an unset
 * id cannot be told apart from a real 0.
 */
public class RequestAccessData {

    public void setDeviceDetail(String deviceDetail) {
        DeviceDetail = deviceDetail;
    }

    @c_2("DeviceDetail")
     private String DeviceDetail;


    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    @c_2("DeviceId")
   private String DeviceId;

    public void setEmployeeId(int employeeId) {
        EmployeeId = employeeId;
    }

    @c_2("EmployeeId")
   private int EmployeeId;

    public void setDesignationId(int designationId) {
        DesignationId = designationId;
    }

    @c_2("DesignationId")
   private int DesignationId;
    public void setPassword(String password) {
        Password = password;
    }


    @c_2("Password")
   private String Password;
    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }
    @c_2("CompanyId")

    private int CompanyId;



    public void setTeamId(int teamId) {
        TeamId = teamId;
    }
    @c_2("TeamId")

    private int TeamId;

    public void setCompanyRegionId(int companyRegionId) {
        CompanyRegionId = companyRegionId;
    }


    @c_2("CompanyRegionId")
   private int CompanyRegionId;






}
