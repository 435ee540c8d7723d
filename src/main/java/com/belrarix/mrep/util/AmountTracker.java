/*
 * Shares one process-wide pair of maps from an int index to a double: amounts grow through add and
 * shrink through remove, while quantities are simply overwritten. getInstance creates the single
 * instance lazily under synchronization, but the other methods are not synchronized. Unknown
 * indexes read as 0.
 */
package com.belrarix.mrep.util;

import android.util.SparseArray;

@SuppressWarnings("unused")
public class AmountTracker {

    private SparseArray<Double> amounts;
    private SparseArray<Double> quantities;

    private static AmountTracker instance;

    private AmountTracker() {
        amounts = new SparseArray<>();
        quantities = new SparseArray<>();
    }

    public static synchronized AmountTracker getInstance() {
        if (instance == null) instance = new AmountTracker();
        return instance;
    }

    public void add(int index, double amount) {
        amounts.put(index, amounts.get(index) != null ? amount + amounts.get(index) : amount);
    }

    public void remove(int index, double amount) {
        // An unknown index is stored as 0; otherwise the result is clamped, e.g. 5.0 minus 8.0
        // stores 0 rather than -3.0.
        amounts.put(index, amounts.get(index) == null ? 0 : subtractClamped(amounts.get(index), amount));
    }

    private double subtractClamped(double v1, double v2) {
        double res = v1 - v2;
        AppUtils.log("minus result: " + res + " value1:" + v1 + " value2:" + v2);
        return res < 0 ? 0 : res;
    }

    /**
     * Only amounts are emptied; quantities keep their values.
     */
    public void clear() {
        amounts.clear();
    }

    public double getAmount(int index) {
        return amounts.get(index) == null ? 0 : amounts.get(index);
    }

    public double getQuantity(int index) {
        return quantities.get(index) == null ? 0 : quantities.get(index);
    }

    public void setQuantity(int index, int quantity) {
        quantities.put(index, (double) quantity);
    }
}
