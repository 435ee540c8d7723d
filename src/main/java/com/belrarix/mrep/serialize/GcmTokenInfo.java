/*
 * Holds a token with its company, device and employee identifiers; Gson's @SerializedName maps
 * each camel-case field to the key CompanyId, DeviceId, EmployeeId or Token.
 */
package com.belrarix.mrep.serialize;

import com.google.gson.annotations.SerializedName;

/**
 * There are setters but no getters, so the values are read out only through field access, as
 * Gson's reflection does.
 */
public class GcmTokenInfo {

	@SerializedName("CompanyId")
	private int companyId;
	@SerializedName("DeviceId")
	private String deviceId;
	@SerializedName("EmployeeId")
	private String employeeId;
	@SerializedName("Token")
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
