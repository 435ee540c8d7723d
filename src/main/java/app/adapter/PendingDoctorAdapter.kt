/*
 * Shows a list of offline download items, each with a name, degree, a formatted creation date, a
 * red "pending" status card and a delete button, and leaves the reaction to a row tap to
 * subclasses. setItems replaces the whole list and the search term that is highlighted in names,
 * and getItemCount reports the size to the empty-state logic each time it is asked. Row taps and
 * delete taps go to companion functions that take the adapter explicitly. A row tap finds its
 * position at click time, while a delete asks for confirmation in a snackbar before removing the
 * item.
 */
package app.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView
import com.belrarix.mrep.R
import com.belrarix.mrep.database.AppDb
import com.belrarix.mrep.model.OfflineDLItem
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils
import com.belrarix.mrep.util.EmphasisTextView

/**
 * mRecyclerView turns a tapped row view back into a position, and root anchors the confirmation
 * snackbar.
 */
abstract class PendingDoctorAdapter protected constructor(
    private val mRecyclerView: RecyclerView,
    private val root: CoordinatorLayout
) : EmptyViewAdapter<PendingDoctorAdapter.PendingDoctorHolder>() {

    /**
     * Backing list, changed in place by setItems and by a confirmed delete.
     */
    private val items = ArrayList<OfflineDLItem>()
    /**
     * Stays empty until the first setItems call, so nothing is highlighted before then.
     */
    private var searchTag = ""

    // Falls back to an empty string when the date cannot be parsed or formatted
    private fun String.formatCreated(): String =
        try {
            DateUtils.formatDisplayDate(DateUtils.parseDateTimeSpaced(this))
        } catch (e: Exception) {
            ""
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PendingDoctorHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.layout_item_pending_doctor, parent, false)
        // The row listener is set once per created view, so it looks up the position when clicked
        // rather than keeping the one from bind time.
        view.setOnClickListener { onItemClick(this, view) }
        return PendingDoctorHolder(view)
    }

    class PendingDoctorHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val nameView: EmphasisTextView = itemView.findViewById(R.id.text_view_doctor)
        val qualificationView: TextView = itemView.findViewById(R.id.text_view_qualification)
        val deleteButton: ImageView = itemView.findViewById(R.id.delete)
        private val addressView: TextView = itemView.findViewById(R.id.text_view_address)
        val specialtyView: TextView = itemView.findViewById(R.id.text_view_specialty)
        private val editInfoView: EmphasisTextView = itemView.findViewById(R.id.text_view_edit_info)
        val statusView: View = itemView.findViewById(R.id.view_status)
        private val courageStatusView: TextView = itemView.findViewById(R.id.courage_status)
        val statusCard: LinearLayout = itemView.findViewById(R.id.linear_layout_status_card)
        val statusCardOutline: LinearLayout = itemView.findViewById(R.id.linear_layout_status_card_outline)
        val statusCardText: TextView = itemView.findViewById(R.id.text_view_status_card_text)

        /**
         * Address and status text are hidden here and never shown again by binding.
         */
        init {
            addressView.visibility = View.GONE
            courageStatusView.visibility = View.GONE
        }
    }

    override fun onBindViewHolder(holder: PendingDoctorHolder, position: Int) {
        // Positional destructuring through OfflineDLItem's componentN functions skips the first
        // component and takes the next three in declaration order.
        val (_, name, degree, created) = items[position]
        holder.nameView.text = name
        holder.nameView.setTextToHighlight(searchTag)
        holder.specialtyView.text = degree
        // A null date leaves the text empty, and an unparseable one shows "".
        holder.qualificationView.text = created?.formatCreated()
        // Recycled holders are reset on every bind, so the status card and its three red parts are
        // set each time.
        holder.statusCard.visibility = View.VISIBLE
        holder.statusView.setBackgroundColor(Color.parseColor("#ff0900"))
        holder.statusCardText.text = holder.itemView.context.getString(R.string.pending)
        holder.statusCardText.setTextColor(Color.parseColor("#ff0900"))
        holder.statusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"))
        // The position is captured at bind time and passed unchanged to the delete path.
        holder.deleteButton.setOnClickListener { onDeleteClick(this, position, it) }
    }

    /**
     * The !! throws on a null list, so callers must pass a list, which may be empty.
     */
    fun setItems(items: List<OfflineDLItem>?, searchTag: String) {
        this.searchTag = searchTag
        this.items.clear()
        this.items.addAll(items!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val size = items.size
        // Each count query also refreshes the empty view with the same size.
        updateEmptyState(size)
        return size
    }

    /**
     * Returns null for NO_POSITION or an index at or past the end instead of throwing.
     */
    fun getItem(position: Int) =
        if (position == RecyclerView.NO_POSITION || position >= items.size)
            null
        else items[position]

    protected abstract fun onItemSelected(item: OfflineDLItem)

    companion object {

        private fun onDeleteClick(
            adapter: PendingDoctorAdapter,
            position: Int,
            view: View
        ) {
            // Nothing is removed unless the user taps the snackbar's yes action.
            AppUtils.showActionSnackbar(
                adapter.root,
                view.context.getString(R.string.ask_remove),
                view.context.getString(R.string.yes)
            ) { onDeleteConfirmed(adapter, position, it) }
        }

        private fun onItemClick(
            adapter: PendingDoctorAdapter,
            view: View
        ) {
            val position = adapter.mRecyclerView.getChildAdapterPosition(view)
            // NO_POSITION means the view has no current adapter position, and the tap is ignored.
            if (position == RecyclerView.NO_POSITION) return
            adapter.onItemSelected(
                adapter.items[position]
            )
        }

        private fun onDeleteConfirmed(
            adapter: PendingDoctorAdapter,
            position: Int,
            view: View
        ) {
            // removeAt throws if the captured position is no longer in range, and Id!! throws if
            // the item has no Id.
            val offlineDownload = adapter.items.removeAt(position)
            AppDb.getInstance().offlineDownloadDao.getDownloadStatus(offlineDownload.Id!!)
            // A full refresh rebinds the remaining rows so their delete listeners capture the
            // shifted positions.
            adapter.notifyDataSetChanged()
        }
    }
}
