/*
 * Holds three style resource ids as int constants, set once in the static initializer.
 */
package com.belrarix.materialcalendarview;

public final class StyleResIds {
    public static final int firstStyleId;
    public static final int secondStyleId;
    public static final int thirdStyleId;

    static {
        firstStyleId = 2131952037;
        secondStyleId = 2131952038;
        thirdStyleId = 2131952039;
    }
}
