/*
 * Holds three string resource ids as int constants, set once in the static initializer.
 */
package com.belrarix.materialcalendarview;

public final class StringResIds {
    public static final int firstStringId;
    public static final int secondStringId;
    public static final int thirdStringId;

    static {
        firstStringId = 2131886326;
        secondStringId = 2131887220;
        thirdStringId = 2131887398;
    }
}
