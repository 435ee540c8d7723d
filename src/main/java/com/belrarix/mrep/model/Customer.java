/*
 * Flat customer record with identity, contact, license, ranking and region fields, each read and
 * written through its own accessor. Coordinates are strings here, unlike the doubles in
 * AddressLocationApiModel.LocationData, so a caller must parse them before numeric use and handle
 * null or non-numeric text.
 */
package com.belrarix.mrep.model;

public class Customer {

    private String Address;
    private String Category;
    /**
     * Class is a legal field name because only the lowercase class is a keyword.
     */
    private String Class;
    private int CustomerId;
    private String CustomerName;
    private int GroupId;
    private String Latitude;
    /**
     * The 9 and 11 values are separate fields, each expiry string kept beside its number; nothing
     * here links or checks the pairs.
     */
    private String LicenseExpiry11;
    private String LicenseExpiry9;
    private String LicenseNumber11;
    private String LicenseNumber9;
    private String Longitude;
    private String MobileNumber;
    private String PhoneNumber;
    /**
     * An int that defaults to 0 when never set; no range is enforced.
     */
    private int Ranking;
    /**
     * An int here but a String in Area, so joining customers to areas by region needs a
     * conversion.
     */
    private int RegionId;
    private String RegionName;

    public String getAddress() {
        return Address;
    }

    public String getCategory() {
        return Category;
    }

    public int getCustomerId() {
        return CustomerId;
    }

    public String getCustomerName() {
        return CustomerName;
    }

    public int getGroupId() {
        return GroupId;
    }

    public String getLatitude() {
        return Latitude;
    }

    public String getLicenseExpiry11() {
        return LicenseExpiry11;
    }

    public String getLicenseExpiry9() {
        return LicenseExpiry9;
    }

    public String getLicenseNumber11() {
        return LicenseNumber11;
    }

    public String getLicenseNumber9() {
        return LicenseNumber9;
    }

    public String getLongitude() {
        return Longitude;
    }

    public String getMobileNumber() {
        return MobileNumber;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public int getRanking() {
        return Ranking;
    }

    public int getRegionId() {
        return RegionId;
    }

    public String getRegionName() {
        return RegionName;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public void setClass(String aClass) {
        Class = aClass;
    }

    public void setCustomerId(int customerId) {
        CustomerId = customerId;
    }

    public void setCustomerName(String customerName) {
        CustomerName = customerName;
    }

    public void setGroupId(int groupId) {
        GroupId = groupId;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public void setLicenseExpiry11(String licenseExpiry11) {
        LicenseExpiry11 = licenseExpiry11;
    }

    public void setLicenseExpiry9(String licenseExpiry9) {
        LicenseExpiry9 = licenseExpiry9;
    }

    public void setLicenseNumber11(String licenseNumber11) {
        LicenseNumber11 = licenseNumber11;
    }

    public void setLicenseNumber9(String licenseNumber9) {
        LicenseNumber9 = licenseNumber9;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public void setMobileNumber(String mobileNumber) {
        MobileNumber = mobileNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setRanking(int ranking) {
        Ranking = ranking;
    }

    public void setRegionId(int regionId) {
        RegionId = regionId;
    }

    public void setRegionName(String regionName) {
        RegionName = regionName;
    }
}
