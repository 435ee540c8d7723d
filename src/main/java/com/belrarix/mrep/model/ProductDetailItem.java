/*
 * Carries one product's detail values and flags as plain fields with getters and setters and no
 * logic connecting them. The boolean flags (IsOtc, IsShort, AskInventory, ShowToAll) default to
 * false and the ints to 0 when never set. Several flags have a companion validity string stored
 * separately, and nothing here checks that a flag and its validity agree.
 */
package com.belrarix.mrep.model;

public class ProductDetailItem {

    private String CompanyId;
    private boolean IsOtc;

    /**
     * Reads a field declared further down; Java allows members in any order.
     */
    public boolean isAskInventory() {
        return AskInventory;
    }

    public void setAskInventory(boolean askInventory) {
        AskInventory = askInventory;
    }

    /**
     * Kept as a raw string; no parsing or date check is done here.
     */
    public String getAskInventoryValidity() {
        return AskInventoryValidity;
    }

    public void setAskInventoryValidity(String askInventoryValidity) {
        AskInventoryValidity = askInventoryValidity;
    }

    private boolean AskInventory;
    private String AskInventoryValidity;
    /**
     * OtcFactor and OtcSerial default to 0 when not set.
     */
    private int OtcFactor;
    private int OtcSerial;
    private String OtcValidity;
    private String ProductId;
    private String ProductName;
    private boolean IsShort;
    private boolean ShowToAll;

    public String getShowToAllValidity() {
        return ShowToAllValidity;
    }

    public void setShowToAllValidity(String showToAllValidity) {
        ShowToAllValidity = showToAllValidity;
    }

    /**
     * Declared after its getter and setter, like AskInventory.
     */
    private String ShowToAllValidity;
    private int ShortItemSaleUnit;
    /**
     * Defaults to 0.0 when not set.
     */
    private double UnitPrice;

    public String getCompanyId() {
        return CompanyId;
    }

    /**
     * The getter is named isIsOtc because the field itself starts with "Is"; renaming either side
     * breaks callers that use this name.
     */
    public boolean isIsOtc() {
        return IsOtc;
    }

    public int getOtcFactor() {
        return OtcFactor;
    }

    public int getOtcSerial() {
        return OtcSerial;
    }

    public String getOtcValidity() {
        return OtcValidity;
    }

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    /**
     * Named isIsShort for the same reason as isIsOtc.
     */
    public boolean isIsShort() {
        return IsShort;
    }

    public boolean isShowToAll() {
        return ShowToAll;
    }

    public int getShortItemSaleUnit() {
        return ShortItemSaleUnit;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setCompanyId(String CompanyId) {
        this.CompanyId = CompanyId;
    }

    public void setIsOtc(boolean IsOtc) {
        this.IsOtc = IsOtc;
    }

    public void setOtcFactor(int OtcFactor) {
        this.OtcFactor = OtcFactor;
    }

    public void setOtcSerial(int OtcSerial) {
        this.OtcSerial = OtcSerial;
    }

    public void setOtcValidity(String OtcValidity) {
        this.OtcValidity = OtcValidity;
    }

    public void setProductId(String ProductId) {
        this.ProductId = ProductId;
    }

    public void setProductName(String ProductName) {
        this.ProductName = ProductName;
    }

    public void setIsShort(boolean IsShort) {
        this.IsShort = IsShort;
    }

    public void setShowToAll(boolean ShowToAll) {
        this.ShowToAll = ShowToAll;
    }

    public void setShortItemSaleUnit(int ShortItemSaleUnit) {
        this.ShortItemSaleUnit = ShortItemSaleUnit;
    }

    public void setUnitPrice(double UnitPrice) {
        this.UnitPrice = UnitPrice;
    }
}
