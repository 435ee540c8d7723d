package obligation

import com.github.mikephil.charting.data.LineData

/** The units-per-date line of the products and chemists ticked in the sale detail; null when none. */
class ItemChartHolder {
    var lineData: LineData? = null
}
