/*
 * Gson model for a request carrying a base town id, a practice place id and a user id, sent under
 * the JSON keys BaseTownId, PracticePlaceId and UserId. The fields are boxed Integers, so any that
 * are not set stay null, and Gson by default leaves null fields out of its output. @Expose only
 * has an effect when Gson is built to exclude fields that lack it.
 */
package com.belrarix.mrep.serialize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateBaseTownId {



    @SerializedName("BaseTownId")
    @Expose
    private Integer baseTownId;
    @SerializedName("PracticePlaceId")
    @Expose
    private Integer practicePlaceId;
    @SerializedName("UserId")
    @Expose
    private Integer userId;

    /**
     * 
     * @return
     *     The baseTownId
     */
    public Integer getBaseTownId() {
        return baseTownId;
    }

    /**
     * 
     * @param baseTownId
     *     The BaseTownId
     */
    public void setBaseTownId(Integer baseTownId) {
        this.baseTownId = baseTownId;
    }

    /**
     * 
     * @return
     *     The practicePlaceId
     */
    public Integer getPracticePlaceId() {
        return practicePlaceId;
    }

    /**
     * 
     * @param practicePlaceId
     *     The PracticePlaceId
     */
    public void setPracticePlaceId(Integer practicePlaceId) {
        this.practicePlaceId = practicePlaceId;
    }

    /**
     * 
     * @return
     *     The userId
     */
    public Integer getUserId() {
        return userId;
    }

    /**
     * 
     * @param userId
     *     The UserId
     */
    public void setUserId(Integer userId) {
        this.userId = userId;
    }

}
