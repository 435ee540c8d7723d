package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves a gap of spacingPx (default 8dp) below every row of a list. */
class SpacingItemDecoration(private val spacingPx: Int = -1) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = if (spacingPx >= 0) spacingPx else (8 * view.resources.displayMetrics.density).toInt()
    }
}
