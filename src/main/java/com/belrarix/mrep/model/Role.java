package com.belrarix.mrep.model;

import yb.c_2;

/**
 * Read-only: there are getters but no setters, so values only arrive from outside.
 */
public class Role {
	@c_2("RoleId")
	private int roleId;
	@c_2("RoleName")
	private String roleName;
	@c_2("CompanyId")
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
