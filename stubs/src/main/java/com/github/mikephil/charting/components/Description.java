// Stand-in for MPAndroidChart v3 (not on Maven Central): the chart's description label. The
// project only switches it off, so the stand-in draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
