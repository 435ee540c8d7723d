/*
 * Holds a date and result string with three boolean flags for limit, outskirt and night. The
 * booleans start false, so a fresh instance reports isLimitNotExceeded as false until
 * setLimitNotExceeded(true) is called.
 */
package com.belrarix.mrep.model;

public class LogExpenseOutSkirtModel {
    private String date, result;
    private boolean limitNotExceeded, outSkirt, isNightAdded;

    public String getDate() {
        return date;
    }

    public String getResult() {
        return result;
    }

    public boolean isLimitNotExceeded() {
        return limitNotExceeded;
    }

    public boolean isNightAdded() {
        return isNightAdded;
    }

    public boolean isOutSkirt() {
        return outSkirt;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setLimitNotExceeded(boolean limitNotExceeded) {
        this.limitNotExceeded = limitNotExceeded;
    }

    /**
     * The field is named isNightAdded, but the accessors follow the boolean bean pattern as
     * isNightAdded() and setNightAdded.
     */
    public void setNightAdded(boolean nightAdded) {
        isNightAdded = nightAdded;
    }

    public void setOutSkirt(boolean outSkirt) {
        this.outSkirt = outSkirt;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
