package com.belrarix.mrep.serialize;

import yb.c_2;

/**
 * Has setters only, no getters. employeeId is a String here, while companyId is an int.
 */
public class GcmTokenInfo {

	@c_2("CompanyId")
	private int companyId;
	@c_2("DeviceId")
	private String deviceId;
	@c_2("EmployeeId")
	private String employeeId;
	@c_2("Token")
	private String token;


	public void setCompanyId(int companyId) {
		this.companyId = companyId;
	}

	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public void setEmployeeId(String employeeId) {
		this.employeeId = employeeId;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
