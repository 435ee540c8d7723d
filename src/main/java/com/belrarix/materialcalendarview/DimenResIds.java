/*
 * Holds two dimension resource ids as int constants, set once in the static initializer.
 */
package com.belrarix.materialcalendarview;

public final class DimenResIds {
    public static final int firstDimenId;
    public static final int secondDimenId;

    static {
        firstDimenId = 2131166165;
        secondDimenId = 2131166467;
    }
}
