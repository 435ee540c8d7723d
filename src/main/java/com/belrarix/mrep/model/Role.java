/*
 * A read-only role record whose private fields are filled by Gson from the keys RoleId, RoleName
 * and CompanyId. It has no setters.
 */
package com.belrarix.mrep.model;

import com.google.gson.annotations.SerializedName;

public class Role {
	@SerializedName("RoleId")
	private int roleId;
	@SerializedName("RoleName")
	private String roleName;
	@SerializedName("CompanyId")
	private String companyId;

	public String getCompanyId() {
		return companyId;
	}

	public int getRoleId() {
		return roleId;
	}

	public String getRoleName() {
		return roleName;
	}
}
