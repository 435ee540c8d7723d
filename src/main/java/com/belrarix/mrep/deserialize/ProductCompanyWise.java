package com.belrarix.mrep.deserialize;

/**
 * One orderable product with its company, as the product list for order booking returns it. The
 * quantity is not part of the reply; the order screen sets it when a line is entered.
 */
public class ProductCompanyWise {

    private String ProductId;
    private String ProductName;
    private String CompanyName;
    private boolean IsShort;
    private boolean IsOtc;
    private double UnitPrice;
    private int Quantity;

    public String getProductId() {
        return ProductId;
    }

    public String getProductName() {
        return ProductName;
    }

    public String getCompanyName() {
        return CompanyName;
    }

    public boolean isShort() {
        return IsShort;
    }

    public boolean isOtc() {
        return IsOtc;
    }

    public double getUnitPrice() {
        return UnitPrice;
    }

    public int getQuantity() {
        return Quantity;
    }

    public void setQuantity(int quantity) {
        Quantity = quantity;
    }
}
