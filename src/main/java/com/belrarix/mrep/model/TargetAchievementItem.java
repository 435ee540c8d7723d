/*
 * Holds one row of four strings (productName, qty, target and ach) with plain accessors; numbers
 * are kept as text, so any arithmetic needs parsing and handling of null or non-numeric values.
 */
package com.belrarix.mrep.model;

public class TargetAchievementItem {
    String productName, qty, target, ach;

    public String getAch() {
        return ach;
    }

    public String getProductName() {
        return productName;
    }

    public String getQty() {
        return qty;
    }

    public String getTarget() {
        return target;
    }

    public void setAch(String ach) {
        this.ach = ach;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
