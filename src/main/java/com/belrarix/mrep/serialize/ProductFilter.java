/*
 * Carries a company id and a list of integer group ids as a filter, built whole through its
 * constructor.
 */
package com.belrarix.mrep.serialize;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ProductFilter {

    /**
     * Stores the list reference it is given. Later changes to that list show through getGroups.
     */
    public ProductFilter(String companyId, List<Integer> groups) {
        this.companyId = companyId;
        this.groups = groups;
    }

    /**
     * Gson reads and writes these under the capitalised keys, whatever the Java field names are.
     */
    @SerializedName("CompanyId")
    private String companyId;
    @SerializedName("Groups")
    private List<Integer> groups;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public List<Integer> getGroups() {
        return groups;
    }

    public void setGroups(List<Integer> groups) {
        this.groups = groups;
    }
}
