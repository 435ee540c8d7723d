// Stand-in for MPAndroidChart v3 (not on Maven Central): turns an axis value into its label.
// Callers override getFormattedValue.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
