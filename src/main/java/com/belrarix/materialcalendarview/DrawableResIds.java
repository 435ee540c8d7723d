/*
 * Holds two drawable resource ids as int constants, set once in the static initializer.
 */
package com.belrarix.materialcalendarview;

public final class DrawableResIds {
    public static final int firstDrawableId;
    public static final int secondDrawableId;

    static {
        firstDrawableId = 2131231211;
        secondDrawableId = 2131231212;
    }
}
