package com.belrarix.mrep.allowances;

import android.util.SparseIntArray;

/**
 * Units held per expense id by the expense rows (BaseTownContainer) of the current expense form.
 * CreateExpenseFragment resets it when it is destroyed.
 */
public final class AllowanceSession {

    private static final SparseIntArray HELD = new SparseIntArray();

    private AllowanceSession() {
    }

    static synchronized void hold(int expenseId, int units) {
        HELD.put(expenseId, HELD.get(expenseId) + units);
    }

    static synchronized int held(int expenseId) {
        return HELD.get(expenseId);
    }

    public static synchronized void reset() {
        HELD.clear();
    }
}
