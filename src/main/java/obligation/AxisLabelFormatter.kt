package obligation

import com.github.mikephil.charting.formatter.ValueFormatter

/** Labels x value i with labels[i] (the chart's points sit at their index); blank outside the list. */
class AxisLabelFormatter(private val labels: List<String>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = labels.getOrNull(value.toInt()) ?: ""
}
