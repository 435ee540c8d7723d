/*
 * Gson model of a customer record with read-only getters. It implements Serializable, so instances
 * can travel in a Bundle or Intent extra. No serialVersionUID is declared, so Java derives one
 * from the class shape, and changing the fields changes it.
 */
package com.belrarix.mrep.deserialize;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Customer implements Serializable {
    @SerializedName("Address")
    private String address;

    /**
     * The JSON key Class cannot be a Java field name, so it is mapped to className.
     */
    @SerializedName("Class")
    private String className;

    @SerializedName("CustomerId")
    private int customerId;

    @SerializedName("CustomerName")
    private String customerName;

    @SerializedName("Latitude")
    private String latitude;

    @SerializedName("Longitude")
    private String longitude;

    @SerializedName("MobileNumber")
    private String mobileNumber;

    @SerializedName("Ranking")
    private int ranking;

    public String getAddress() {
        return address;
    }

    public String getClassName() {
        return className;
    }

    public int getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public int getRanking() {
        return ranking;
    }

}
