package com.belrarix.mrep.allowances;

import com.belrarix.mrep.deserialize.ResponseExpenseGrades;

/**
 * Units and amount claimed under one expense (its grade), summed over an expense's dates and rows;
 * the lines of DisplayAllowancesDialog.
 */
public class ExpenseAmount {

    private final ResponseExpenseGrades.Grade details;
    private final int id;
    private int units;
    private double amount;
    private int typeCode;
    private boolean additional;

    public ExpenseAmount(ResponseExpenseGrades.Grade details, int expenseId) {
        this.details = details;
        this.id = expenseId;
    }

    public int getId() {
        return id;
    }

    public ResponseExpenseGrades.Grade getDetails() {
        return details;
    }

    public int getUnits() {
        return units;
    }

    public void setUnits(int units) {
        this.units = units;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    /**
     * 0 normal day, 1 weekend, 2 no face-to-face.
     */
    public int getTypeCode() {
        return typeCode;
    }

    public void setExpenseType(int typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * The additional (extra) allowance is claimed as a whole: it has no unit price.
     */
    public void setAdditional(boolean additional) {
        this.additional = additional;
    }

    public boolean isNotApplicable() {
        return additional;
    }
}
