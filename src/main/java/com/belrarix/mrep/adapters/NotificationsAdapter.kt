/*
 * Backs a RecyclerView of notifications that can be narrowed by status, shows a loading footer,
 * and drops an item when its row is swiped open. Two lists are kept: allNotifications holds every
 * loaded item, while notifications is what the rows show and is replaced as a whole by
 * NotificationFilter's result. The loading footer is a single sentinel object that is appended
 * only to notifications and recognised by identity. addNotifications, clearNotifications and
 * removeLoader change the lists without telling the RecyclerView, so callers must notify it
 * themselves; addLoader, swipe removal and filter publishing do notify.
 */
package com.belrarix.mrep.adapters

import app.adapter.EmptyViewAdapter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.daimajia.swipe.SwipeLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.model.Notification
import com.belrarix.mrep.model.NotifyStatusData
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.EmphasisTextView

class NotificationsAdapter : EmptyViewAdapter<RecyclerView.ViewHolder>(), Filterable {
    private var listener: OnItemClickListener? = null
    private var showLoader = false
    /**
     * Sentinel row, compared with === so that a Notification which merely looks equal never counts
     * as the loader.
     */
    private val loaderItem = Notification()
    private val statusFilters: MutableList<String> = ArrayList()
    /**
     * Visible rows; publishResults swaps this reference for a new list, so code outside the
     * adapter should not keep a reference to it.
     */
    private var notifications: MutableList<Notification> = ArrayList()
    /**
     * Unfiltered source for filtering; the loader sentinel is never added here, so a filter pass
     * leaves the footer out.
     */
    val allNotifications: MutableList<Notification> = ArrayList()
    private val swipeListener: SwipeLayout.SwipeListener = object : SwipeLayout.SwipeListener {
        override fun onOpen(layout: SwipeLayout) {
            try {
                // The row index comes from the tag written in onBindViewHolder; a missing or
                // non-numeric tag throws and is only logged.
                val position = layout.tag.toString().toInt()
                AppUtils.log("swipe position:$position")
                removeNotification(notifications[position])
            } catch (e: Exception) {
                AppUtils.logException(e)
            }
        }

        override fun onStartOpen(layout: SwipeLayout) {
        }

        override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
        }

        override fun onStartClose(layout: SwipeLayout) {
        }

        override fun onClose(layout: SwipeLayout) {
        }

        override fun onHandRelease(layout: SwipeLayout, xvel: Float, yvel: Float) {
        }
    }
    /**
     * fromStart empties both lists first. getItemViewType treats the loader as a loader only at
     * the last index, so removeLoader should run before a new page is appended.
     */
    fun addNotifications(notifications: List<Notification>, fromStart: Boolean) {
        if (fromStart) {
            clearNotifications()
        }
        this.notifications.addAll(notifications)
        allNotifications.addAll(notifications)
    }

    fun addLoader() {
        showLoader = true
        notifications.add(loaderItem)
        notifyItemInserted(notifications.size - 1)
    }


    fun clearNotifications() {
        notifications.clear()
        allNotifications.clear()
    }

    /**
     * Clears the flag and removes the sentinel wherever it sits; if no loader is present, nothing
     * is removed.
     */
    fun removeLoader() {
        showLoader = false
        val position = notifications.indexOf(loaderItem)
        if (notifications.size != 0 && position >= 0) {
            notifications.removeAt(position)
        }

    }

    /**
     * Starts an asynchronous re-filter; the empty constraint has no effect because filtering reads
     * only statusFilters, and with no filters left every row disappears.
     */
    fun removeStatusFilter(statusFilter: String?) {
        statusFilters.remove(statusFilter)
        getFilter().filter("")
    }

    override fun getItemCount(): Int {
        // Passes the visible count, loader row included, to updateEmptyState on every call.
        updateEmptyState(notifications.size)
        return notifications.size
    }

    override fun getItemViewType(position: Int): Int {
        // All three checks are needed: after a filter pass showLoader can still be true while the
        // last row is real data.
        return if (showLoader && position == notifications.size - 1 && notifications[position] === loaderItem) {
            VIEW_TYPE_LOADER
        } else VIEW_TYPE_DATA
    }

    override fun onBindViewHolder(holder1: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) != VIEW_TYPE_LOADER) {
            try {
                val holder = holder1 as ViewHolder
                holder.textViewTitle.text = notifications[position].title

                // Rows without a title hide the mainName block; otherwise textViewEditDesc repeats
                // the title.
                if (TextUtils.isEmpty(notifications[position].title)) {
                    holder.mainName.visibility = View.GONE
                } else {
                    holder.mainName.visibility = View.VISIBLE
                    holder.textViewEditDesc.text = notifications[position].title
                }

                holder.textViewDetails.text = notifications[position].body
                // If formatting throws, the date view keeps whatever text the recycled view
                // already had.
                try {
                    holder.textViewDate.text = notifications[position].getCustomDateTime()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Both swipe directions are switched off at bind time, and the tag stores this
                // row's index for swipeListener.onOpen.
                holder.mSwipeLayout.setLeftSwipeEnabled(false)
                holder.mSwipeLayout.setRightSwipeEnabled(false)
                holder.mSwipeLayout.tag = position
                setStatusBackground(holder.viewStatus, notifications[position].statusData)
                holder.viewStatus.visibility = View.GONE
                bindClickListener(holder, position)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun removeNotification(notification: Notification) {
        // Removal always happens when AppSettings.isCompany8() is false; when it is true, only
        // statusId 4 or 5 qualifies, so for example statusId 3 stays. After removal,
        // updateNotificationStatus is called with the id and 8, 8.
        if (!AppSettings.isCompany8() || notification.statusId == 4 || notification.statusId == 5) {
            notifications.remove(notification)
            notifyDataSetChanged()
            Notification.updateNotificationStatus(notification.id, 8, 8)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == VIEW_TYPE_LOADER) {
            LoaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_loader_footer, parent, false)
            )
        } else ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_item_notification, parent, false)
        )
    }

    /**
     * The index is captured at bind time and checked against the bounds on click, because the list
     * can shrink or be replaced before the row is bound again.
     */
    private fun bindClickListener(holder: ViewHolder, position: Int) {
        holder.main.setOnClickListener { v ->
            if (position >= 0 && position < notifications.size && listener != null) {
                listener?.onItemClick(position, notifications[position])
            }
        }
    }

    private fun setStatusBackground(view: View?, statusData: NotifyStatusData) {
        // statusData.color is used as a resource id, as produced by getStatusData.
        view!!.setBackgroundResource(statusData.color)
    }

    /**
     * Adding filters does not re-run filtering; getFilter().filter must be called to apply them.
     */
    fun addStatusFilters(status: List<String>) {
        statusFilters.addAll(status)
    }

    fun addStatusFilter(status: String?) {
        status?.let { statusFilters.add(it) }
    }

    fun setListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @BindView(R.id.main)
        lateinit var main: View

        @BindView(R.id.view_status)
        lateinit var viewStatus: View

        @BindView(R.id.text_view_title)
        lateinit var textViewTitle: EmphasisTextView

        @BindView(R.id.text_view_status_card_text)
        lateinit var textViewDate: TextView

        @BindView(R.id.text_view_edit_desc)
        lateinit var textViewEditDesc: EmphasisTextView

        @BindView(R.id.text_view_date)
        lateinit var textViewDate1: TextView

        @BindView(R.id.text_view_details)
        lateinit var textViewDetails: TextView

        @BindView(R.id.text_view_address)
        lateinit var textViewAddress: TextView

        @BindView(R.id.main_name)
        lateinit var mainName: LinearLayout

        @BindView(R.id.swipe_layout)
        lateinit var mSwipeLayout: SwipeLayout

        /**
         * Binds every annotated field from itemView, so each id must exist in
         * layout_item_notification.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }

    internal class LoaderViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!)
    /**
     * performFiltering runs on a worker thread and reads allNotifications and statusFilters
     * directly; publishResults runs on the main thread, swaps in the new list and refreshes every
     * row.
     */
    inner class NotificationFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            // Keeps the items whose statusData.status exactly matches any active filter; for
            // example, filters {A} over statuses A, B, A leave two items.
            val filteredList = allNotifications.filter { statusFilters.contains(it.statusData.status) }
            val filterResults = FilterResults()
            filterResults.count = filteredList.size
            filterResults.values = filteredList
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // A null result becomes an empty list, so notifications is never null.
            notifications = if (results?.values != null) results?.values as MutableList<Notification> else ArrayList()
            notifyDataSetChanged()
        }
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: Notification?)
    }

    companion object {
        private const val VIEW_TYPE_LOADER = 1
        private const val VIEW_TYPE_DATA = 0

        // Suggestion and approval notifications need an action, all others only need to be read.
        @JvmStatic
        fun getStatusData(requestFor: Int, status: String): NotifyStatusData {
            // Action statuses turn green for requestFor 5, other statuses for requestFor 4. For
            // example, (5, "DOCTOR_SUGGESTED") gives colorGreen/"D"/"action", (4,
            // "DOCTOR_SUGGESTED") gives bsp_red/"P"/"action", and (4, any other status) gives
            // colorGreen/"D"/"read".
            return when (status) {
                "LOCATION_DELETE_SUGGESTED", "PRACTICE_PLACE_SUGGESTED", "LOCATION_AND_DOCTOR_SUGGESTED", "OBLIGATION_APPROVED", "NEW_DOCTOR_SUGGESTED", "NEW_PRACTICE_PLACE_SUGGESTED", "DOCTOR_DELETE_SUGGESTED", "FIELD_FORCE_PAYMENT", "DOCTOR_SUGGESTED" -> if (requestFor == 5) {
                    NotifyStatusData(R.color.colorGreen, "D", "action")
                } else {
                    NotifyStatusData(R.color.bsp_red, "P", "action")
                }
                else -> if (requestFor == 4) {
                    NotifyStatusData(R.color.colorGreen, "D", "read")
                } else {
                    NotifyStatusData(R.color.bsp_red, "P", "read")
                }
            }
        }
    }

    override fun getFilter(): Filter {
        // A new Filter is created on each call; it holds no state of its own and works on the
        // adapter's shared lists.
        return NotificationFilter()
    }
}
