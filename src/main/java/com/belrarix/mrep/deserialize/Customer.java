package com.belrarix.mrep.deserialize;

import java.io.Serializable;

import yb.c_2;

/**
 * Serializable so it can be put in an Intent or a Bundle. No serialVersionUID is declared, so one
 * is computed from the class shape. Any field change alters it and makes older serialized copies
 * unreadable.
 */
public class Customer implements Serializable {
    @c_2("Address")
    private String address;

    /**
     * The key is "Class", but the field is named className because class is a Java keyword.
     */
    @c_2("Class")
    private String className;

    @c_2("CustomerId")
    private int customerId;

    @c_2("CustomerName")
    private String customerName;

    @c_2("Latitude")
    private String latitude;

    @c_2("Longitude")
    private String longitude;

    @c_2("MobileNumber")
    private String mobileNumber;

    @c_2("Ranking")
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
