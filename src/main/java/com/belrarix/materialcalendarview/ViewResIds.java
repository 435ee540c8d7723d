/*
 * Holds one view resource id as an int constant set in the static initializer.
 */
package com.belrarix.materialcalendarview;

public final class ViewResIds {
    public static final int viewId;

    static {
        viewId = 2131363103;
    }
}
