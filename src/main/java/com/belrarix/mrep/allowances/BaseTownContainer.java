package com.belrarix.mrep.allowances;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ResponseExpenseGrades;
import com.belrarix.mrep.util.App;

import org.joda.time.DateTime;

/**
 * Base of the expense rows of CreateExpenseFragment (a date's towns, a fixed allowance, a night
 * stay, an other expense): one expense id, its grade, the day type (0 normal, 1 weekend, 2 no
 * face-to-face), units and amount. Units a row holds are entered in AllowanceSession, so rows of
 * the same expense share the grade's limit; release() gives them back.
 */
public abstract class BaseTownContainer {

    private int expenseId;
    private final int maxAllowed;
    private ResponseExpenseGrades.Grade grade;
    private final int dayType;
    private int expenseType;
    private int units;
    /**
     * Units this row has entered in AllowanceSession.
     */
    private int held;
    private double amount;
    /**
     * The date the row belongs to (null for rows without one).
     */
    protected DateTime position;

    public BaseTownContainer(int expenseId, int maxAllowed, ResponseExpenseGrades.Grade grade, int dayType,
                             DateTime date) {
        this.expenseId = expenseId;
        this.maxAllowed = maxAllowed;
        this.grade = grade;
        this.dayType = dayType;
        this.expenseType = dayType;
        this.units = maxAllowed;
        this.position = date;
    }

    /**
     * Name of a grade's allowance, with the weekend (1) or no face-to-face (2) suffix.
     */
    public static String titleFromGrade(ResponseExpenseGrades.Grade grade, int type) {
        return titleFromName(grade != null ? grade.getName() : "", type);
    }

    public static String titleFromName(String name, int type) {
        if (type == 2) {
            return name + App.getAppContext().getString(R.string.bracket_noftf);
        } else if (type == 1) {
            return name + App.getAppContext().getString(R.string.bracket_weekend);
        }
        return name;
    }

    /**
     * Price of one unit: a fixed grade's value per unit; a variable grade is claimed as an amount,
     * so one unit is 1. No grade, no price.
     */
    public static double getRate(int expenseType, ResponseExpenseGrades.Grade grade) {
        if (grade == null) {
            return 0;
        }
        return grade.isFixedType() ? grade.getAllowanceValuePerUnit() : 1;
    }

    public ResponseExpenseGrades.Grade getGrade() {
        return grade;
    }

    public void setGrade(ResponseExpenseGrades.Grade grade) {
        this.grade = grade;
    }

    public int getExpenseValue() {
        return expenseId;
    }

    /**
     * Units held under the old id move to the new one.
     */
    public void setExpenseId(int expenseId) {
        AllowanceSession.hold(this.expenseId, -held);
        this.expenseId = expenseId;
        AllowanceSession.hold(expenseId, held);
    }

    public int getExpenseType() {
        return expenseType;
    }

    public void setExpenseType(int expenseType) {
        this.expenseType = expenseType;
    }

    public int getDayType() {
        return dayType;
    }

    public int getUnits() {
        return units;
    }

    /**
     * Enters the change in AllowanceSession, then recomputes the amount.
     */
    public void setUnits(int units) {
        AllowanceSession.hold(expenseId, units - held);
        held = units;
        this.units = units;
        updateAmount();
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getUnitPrice() {
        return getRate(expenseType, grade);
    }

    /**
     * The grade's remaining maximum, or the maximum given at construction when there is no grade.
     */
    public double getMaxUnits() {
        return grade != null ? grade.getMaxAllowed() : maxAllowed;
    }

    /**
     * What this row may still claim: the maximum less the units other rows of the same expense hold.
     */
    public double getRemainingUnits() {
        return getMaxUnits() - (AllowanceSession.held(expenseId) - held);
    }

    /**
     * True when the row has errors.
     */
    public boolean validate() {
        return false;
    }

    /**
     * Runs after units change: amount = units x unit price.
     */
    protected void updateAmount() {
        setAmount(getUnits() * getUnitPrice());
    }

    /**
     * The row is going away: its units leave AllowanceSession.
     */
    public void release() {
        AllowanceSession.hold(expenseId, -held);
        held = 0;
    }
}
