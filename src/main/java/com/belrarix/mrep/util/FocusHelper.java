package com.belrarix.mrep.util;

import android.view.View;

/**
 * Moves focus to the first field a form check rejected; a scrolling parent brings it into view.
 */
public class FocusHelper {
    public static void requestFocus(View view) {
        if (view != null) {
            view.requestFocus();
        }
    }
}
