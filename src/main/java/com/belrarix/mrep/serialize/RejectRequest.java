/*
 * Collects the fields for a reject action: who deletes, the suggestion id, a reason and a location
 * name. Only deleteBy and suggestId can be read back.
 */
package com.belrarix.mrep.serialize;

public class RejectRequest {


    public String getDeleteBy() {
        return deleteBy;
    }

    public void setDeleteBy(String deleteBy) {
        this.deleteBy = deleteBy;
    }

    private String deleteBy;

    public int getSuggestId() {
        return suggestId;
    }

    public void setSuggestId(int suggestId) {
        this.suggestId = suggestId;
    }

    /**
     * A primitive int, so an unset id stays 0.
     */
    private int suggestId;
    /**
     * Reason and locationName have setters but no getters in this class.
     */
    private String Reason;

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    private String  locationName;
}
