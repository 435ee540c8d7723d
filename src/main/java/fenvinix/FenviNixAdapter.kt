package fenvinix

import android.view.LayoutInflater
import android.view.ViewGroup

import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.doctorlocationslist.doctors.grades.FenviNixViewHolder

import app.adapter.BaseViewHolder
import app.adapter.ItemListAdapter
import app.adapter.ListItem
import app.adapter.OnItemClickListener

/**
 * Displays a heterogeneous list: header, normal rows, footer.
 */
class FenviNixAdapter(onClickItem: OnItemClickListener) : ItemListAdapter(onClickItem) {
  /**
   * viewType comes from the row's getViewType: 0 header, 2 footer, anything else a normal row.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ListItem> {
    val layout = when (viewType) {
      0 -> R.layout.layout_item_doctor_grade_header
      2 -> R.layout.layout_item_doctor_grade_footer
      else -> R.layout.layout_item_doctor_grade
    }
    // attachToRoot is false because RecyclerView attaches the row itself; all three layouts share
    // one holder.
    val view = LayoutInflater.from(parent.context).inflate(layout, parent, false)
    return FenviNixViewHolder(view)
  }
}
