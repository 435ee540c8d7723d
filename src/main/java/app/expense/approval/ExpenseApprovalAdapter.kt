/*
 * Shows a three-level expandable list of expense approvals: employee rows at level 0, their
 * date-wise expense entries at level 1, and the approval steps of each entry at level 2. It also
 * tracks which employee and date rows the user has checked. getItemViewType returns each item's
 * level, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it, restores
 * the checkbox from the two key maps and wires the click handlers. Checking an employee row also
 * checks its date rows, and each select or deselect posts an OnItemSelect event on the default
 * EventBus. Expanding and collapsing is handed to the MultiLevelRecyclerView passed in.
 */
package app.expense.approval

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.multilevelview.MultiLevelAdapter
import com.multilevelview.MultiLevelRecyclerView
import com.multilevelview.models.RecyclerViewItem
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ExpensesApprovalLevelWiseResponse
import com.belrarix.mrep.deserialize.ResponseExpenseSummary
import com.belrarix.mrep.events.OnItemSelect
import com.belrarix.mrep.screens.latestexpenses.CreateExpenseFragment
import com.belrarix.mrep.util.ActivityLauncher
import com.belrarix.mrep.util.App
import com.belrarix.mrep.util.DateUtils
import app.ui.binding.ExpPlanAppContentBinding
import app.ui.binding.ExpenseEventContentBinding
import app.ui.binding.WorkPlanContentBinding
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.ConcurrentHashMap
import org.joda.time.DateTime

class ExpenseApprovalAdapter(
    val data: ArrayList<RecyclerViewItem>?,
    private val recyclerView: MultiLevelRecyclerView
) : MultiLevelAdapter(data) {

    var selectedKey: String = "0"

    /**
     * Set to false by clearSelections and by updateExpandedState(true); the select paths pass
     * false, which leaves it unchanged.
     */
    var isExpanded: Boolean = false

    /**
     * Keys of checked level-0 employee rows, taken from DataItem.key. Only whether a key is
     * present matters; the stored value is always true.
     */
    private val selectedDataKeys: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Keys of checked level-1 date rows, taken from masterId. Callers reach this same map through
     * getDateSelections.
     */
    private val selectedDateKeys: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    /**
     * Returns the live map rather than a copy, so later ticks show through, and a caller that
     * edits it changes what onBindViewHolder draws.
     */
    fun getDateSelections(): ConcurrentHashMap<String, Boolean> {
        return selectedDateKeys
    }

    /**
     * Empties both maps without redrawing or posting an event; resetData adds both.
     */
    fun clearSelections() {
        try {
            isExpanded = false
            selectedDateKeys.clear()
            selectedDataKeys.clear()
        } catch (_: Exception) {

        }
    }

    /**
     * Redraws every row so the checkboxes lose their ticks, then posts OnItemSelect(false). A null
     * or empty list skips the redraw but still posts the event.
     */
    fun resetData() {
        clearSelections()
        if (!data.isNullOrEmpty()) {
            notifyItemRangeChanged(0, data?.size!!)
        }
        EventBus.getDefault().post(OnItemSelect(false))
    }

    /**
     * Only level-0 items in list are selected directly, and each cascades to its date children.
     * data must be non-null here, or data!! throws. Each select call posts its own event. For two
     * employees with three dates each, every employee gives 3 date posts, 1 from selectChildren
     * and 1 from selectDataItem, so 5 each. That is 10 in all, plus the final one, 11.
     */
    fun selectAll(list: List<RecyclerViewItem>) {
        for (item in list) {
            if (item.level == 0) {
                selectDataItem(item)
            }
        }
        notifyItemRangeChanged(0, data!!.size)
        EventBus.getDefault().post(OnItemSelect(true))
    }

    /**
     * Only date items lose their key; any other item still posts the event.
     * updateExpandedState(true) then sets isExpanded to false and redraws row 0.
     */
    private fun deselectDateItem(item: RecyclerViewItem) {
        if (item is ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem) {
            selectedDateKeys.remove(key = item.masterId)
        }
        EventBus.getDefault().post(OnItemSelect(false))
        updateExpandedState(true)
    }

    /**
     * Children that are not date items change nothing but still post an event each.
     */
    private fun deselectChildren(children: List<RecyclerViewItem>) {
        for (child in children) {
            deselectDateItem(child)
        }
        EventBus.getDefault().post(OnItemSelect(false))
    }

    /**
     * Unchecking an employee also unchecks all its date children, mirroring selectDataItem.
     */
    private fun deselectDataItem(item: RecyclerViewItem) {
        if (item is ExpensesApprovalLevelWiseResponse.DataItem) {
            selectedDataKeys.remove(key = item.key)
            if (item.hasChildren()) {
                deselectChildren(item.children)
            }
        }
        EventBus.getDefault().post(OnItemSelect(false))
        updateExpandedState(true)
    }

    private fun selectDateItem(item: RecyclerViewItem) {
        if (item is ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem) {
            // A date item's masterId must be non-null here, or the !! throws.
            selectedDateKeys[item.masterId!!] = true
        }
        EventBus.getDefault().post(OnItemSelect(true))
        updateExpandedState(false)
    }

    private fun selectChildren(children: List<RecyclerViewItem>) {
        for (child in children) {
            selectDateItem(child)
        }
        EventBus.getDefault().post(OnItemSelect(true))
    }

    /**
     * Only a true status acts: isExpanded becomes false and the first row is redrawn. With false
     * the method does nothing, so selecting never changes isExpanded.
     */
    private fun updateExpandedState(status: Boolean) {
        if (status) {
            isExpanded = !status
            notifyItemChanged(0)
        }

    }

    private fun selectDataItem(item: RecyclerViewItem) {
        if (item is ExpensesApprovalLevelWiseResponse.DataItem) {
            // The employee key must be non-null here, or the !! throws.
            selectedDataKeys[item.key!!] = true
            if (item.hasChildren()) {
                selectChildren(item.children)
            }
        }

        EventBus.getDefault().post(OnItemSelect(true))
        updateExpandedState(false)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Shadows the adapter's list with the item at this position; data!! assumes the list is
        // present.
        @Suppress("NAME_SHADOWING") val data = data!![position]

        // The level picks both the cast and the holder type. It must agree with getItemViewType
        // and onCreateViewHolder, or the casts throw ClassCastException.
        when (data.level) {
            0 /*Data*/ -> {
                (holder as DataItemViewHolder).also {
                    val item = data as ExpensesApprovalLevelWiseResponse.DataItem
                    it.bind(item)
                    // The tick is recomputed from the map on every bind, because a recycled holder
                    // still shows the previous row's state.
                    it.binding.checkBoxSelect.isChecked = selectedDataKeys[item.key] != null
                    // The listener is replaced on each bind and captures the position this row was
                    // bound at.
                    it.binding.checkBoxSelect.setOnClickListener { v ->
                        onDataItemCheckChanged(this, data, holder, position, v)
                    }
                    it.binding.downArrowImage.setOnClickListener { v ->
                        onDataExpandClick(holder, this, v)
                    }
                }
            }

            /**
             * DateWise
             */
            1 -> {
                (holder as DateWiseViewHolder).also {
                    it.bind(data as ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem)

                    // Same restore as the employee row, keyed by masterId instead of key.
                    it.binding.checkBoxSelect.isChecked = selectedDateKeys[data.masterId] != null
                    it.binding.checkBoxSelect.setOnClickListener { v ->
                        onDateItemCheckChanged(this, data, holder, position, v)
                    }
                    val list = data.approvalDetailJsonList
                    // The approval section is shown only when the entry has approval details; null
                    // and empty both hide it.
                    if (list.isNullOrEmpty()) {
                        it.binding.approveLayout.visibility = View.GONE
                    } else {
                        it.binding.approveLayout.visibility = View.VISIBLE
                    }

                    // Tapping the approval block expands or collapses this entry's approval-detail
                    // rows.
                    it.binding.dateApprovalLayout.setOnClickListener { v ->
                        onDateExpandClick(holder, this, v)
                    }
                }
            }

            2 -> {
                (holder as ApprovalDetailViewHolder).also {
                    it.bind(data as ExpensesApprovalLevelWiseResponse.ApprovalDetailJsonList)
                }
            }
        }
    }

    /**
     * Presence of the key decides the direction. The click has already flipped the checkbox, so
     * the handler sets it to the final state itself. It then updates the map and cascades to the
     * children. Rows from this one onward are redrawn so the children's checkboxes match.
     */
    private fun onDataItemCheckChanged(
        adapter: ExpenseApprovalAdapter,
        data: RecyclerViewItem,
        holder: RecyclerView.ViewHolder,
        position: Int,
        it: View
    ) {
        val item = data as ExpensesApprovalLevelWiseResponse.DataItem
        // Key present means the row is currently checked, so this click unchecks it.
        if (adapter.selectedDataKeys[item.key] != null) {
            (holder as DataItemViewHolder).binding.checkBoxSelect.isChecked = false
            adapter.selectedDataKeys.remove(key = item.key)
            adapter.deselectDataItem(data)
        } else {
            (holder as DataItemViewHolder).binding.checkBoxSelect.isChecked = true
            adapter.selectedDataKeys[item.key!!] = true
            adapter.selectDataItem(data)
        }
        // Reads the holder's current adapter position at click time instead of the position
        // captured at bind.
        adapter.notifyItemRangeChanged(holder.adapterPosition, adapter.itemCount)
    }

    /**
     * toggleItemsGroup opens or closes the children under the clicked row. The item's isExpanded
     * read afterwards picks the arrow angle: -180 when open, 0 when closed.
     */
    private fun onDataExpandClick(
        holder: RecyclerView.ViewHolder,
        adapter: ExpenseApprovalAdapter,
        it: View
    ) {
        val dataHolder = holder as DataItemViewHolder
        val clickedPosition = dataHolder.adapterPosition
        adapter.recyclerView.toggleItemsGroup(clickedPosition)
        val view = dataHolder.binding.downArrowImage
        view.animate().rotation(if (adapter.data!![clickedPosition].isExpanded) (-180).toFloat() else 0f)
            .start()
    }

    /**
     * Same toggle as the employee row, but it touches only this one date row and has no children
     * to cascade to.
     */
    private fun onDateItemCheckChanged(
        adapter: ExpenseApprovalAdapter,
        data: RecyclerViewItem,
        holder: RecyclerView.ViewHolder,
        position: Int,
        it: View
    ) {
        val item = data as ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem
        if (adapter.selectedDateKeys[item.masterId] != null) {
            (holder as DateWiseViewHolder).binding.checkBoxSelect.isChecked = false
            adapter.selectedDateKeys.remove(key = item.masterId)
            adapter.deselectDateItem(data)
        } else {
            (holder as DateWiseViewHolder).binding.checkBoxSelect.isChecked = true
            adapter.selectedDateKeys[item.masterId!!] = true
            adapter.selectDateItem(data)
        }
        // The redraw starts from the position captured at bind time.
        adapter.notifyItemRangeChanged(position, adapter.itemCount)
    }

    /**
     * Same expand logic as onDataExpandClick, applied to a date row and its approval-detail
     * children.
     */
    private fun onDateExpandClick(
        holder: RecyclerView.ViewHolder,
        adapter: ExpenseApprovalAdapter,
        it: View
    ) {
        val dataHolder = holder as DateWiseViewHolder
        val clickedPosition = dataHolder.adapterPosition
        adapter.recyclerView.toggleItemsGroup(clickedPosition)
        val view = dataHolder.binding.downArrowImage
        view.animate().rotation(if (adapter.data!![clickedPosition].isExpanded) (-180).toFloat() else 0f)
            .start()
    }

    /**
     * viewType is the item level: 1 gives a date row, 2 an approval step, and anything else, 0
     * included, an employee row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            1 -> DateWiseViewHolder(
                ExpenseEventContentBinding.inflate(inflater, parent, false)
            )

            2 -> ApprovalDetailViewHolder(
                ExpPlanAppContentBinding.inflate(inflater, parent, false)
            )

            else -> DataItemViewHolder(
                WorkPlanContentBinding.inflate(inflater, parent, false)
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A null list or a null item both give 0, the employee layout.
        return data?.get(position)?.level ?: 0
    }


    /**
     * Shows one approval step: approver name, designation, comments, date and a coloured status
     * badge.
     */
    class ApprovalDetailViewHolder(binding: ExpPlanAppContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private val binding: ExpPlanAppContentBinding

        init {
            this.binding = binding

        }

        @SuppressLint("SetTextI18n")
        fun bind(data: ExpensesApprovalLevelWiseResponse.ApprovalDetailJsonList?) {

            binding.textViewTitle.text = data?.employeeName
            binding.textViewDesignation.text = data?.designation
            binding.textViewId.text = data?.comments
            binding.textViewCompanyCode.text = data?.approvedDate

            // Only the approved-complete and pending constants have their own styling. Any other
            // status falls to the rejected text, colour and background.
            if (TextUtils.equals(
                    data?.status,
                    ResponseExpenseSummary.DataItem.Constant.STATUS_APPROVED_COMPLETE
                )
            ) {
                binding.textViewStatusCardText.text = itemView.context.getString(R.string.accepted)
                binding.textViewStatusCardText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.color_doctor_closed
                    )
                )
                binding.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_green_corner)

            } else if (TextUtils.equals(
                    data?.status,
                    ResponseExpenseSummary.DataItem.Constant.STATUS_PENDING_TEXT
                )
            ) {
                binding.textViewStatusCardText.text = itemView.context.getString(R.string.pending)
                binding.textViewStatusCardText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.color_pending
                    )
                )
                binding.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_red_corner)

            } else {
                binding.textViewStatusCardText.text = itemView.context.getString(R.string.rejected)
                binding.textViewStatusCardText.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, R.color.color_doctor_edit
                    )
                )
                binding.textViewStatusCardText.setBackgroundResource(R.drawable.bg_white_yellow_corner)

            }
        }
    }

    class DateWiseViewHolder(binding: ExpenseEventContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: ExpenseEventContentBinding

        init {
            this.binding = binding
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem?) {
            // Label and amount are joined by " : ". With an amount of 250.0 the text is the
            // total_amount string, then " : 250.0". A null item or amount prints "null".
            binding.textViewHeader.text =
                App.getAppContext().getString(R.string.total_amount) + " : " + item?.totalAmount
            binding.textViewType.text = item?.coverage
            binding.textViewTotalPlannedCallsValue.text = item?.totalPlannedCalls?.toString()
            binding.textViewTotalPlannedCallsDoneValue.text = item?.plannedHappenedCall?.toString()
            binding.textViewTotalUnplannedCallsValue.text = item?.unPlanedHappenedCall?.toString()
            binding.textViewTotalCallsDoneValue.text = item?.totalHappenedCall?.toString()
            binding.textViewNotHappenedCalls.text = item?.totalUnHappedCall?.toString()
            binding.textViewOnPlaceCalls.text = item?.onCall?.toString()
            binding.textViewOffPlaceCalls.text = item?.offCall?.toString()
            // Fills the location view with the entry's start and end dates through the shared
            // companion formatter.
            bindDateRange(binding.textViewLocation, item)

            // The last-approval block is shown only when lastApprovedBy is non-empty; a null item
            // counts as empty and hides it.
            if (!item?.lastApprovedBy.isNullOrEmpty()) {
                binding.dateApprovalLayout.visibility = View.VISIBLE
                binding.textViewCompanyCode.text = item?.lastApprovedBy
                binding.textViewDegsination.text = item?.lastApprovalDesignation
                binding.textViewDate.text = item?.lastApprovedDate
            } else {
                binding.dateApprovalLayout.visibility = View.GONE
            }
            // Tapping anywhere on the row opens the expense details screen for this entry.
            binding.mainLayout.setOnClickListener { v ->
                onDetailsClick(this, item, v)
            }
        }

        private fun onDetailsClick(
            holder: DateWiseViewHolder,
            item: ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem?,
            it: View?
        ) {
            // Opens CreateExpenseFragment, passing masterId converted to Int as the id, or 0 when
            // the item or masterId is missing.
            ActivityLauncher.openFrameWithStatusFlag(
                holder.itemView.context,
                "Expense Details",
                CreateExpenseFragment.TAG,
                item?.masterId?.toInt() ?: 0,
                "",
                true
            )
        }

    }

    class DataItemViewHolder(binding: WorkPlanContentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        val binding: WorkPlanContentBinding

        init {
            this.binding = binding
        }

        /**
         * Fills the employee summary row; every field is read through a safe call, so a null item
         * leaves the views with null text.
         */
        fun bind(item: ExpensesApprovalLevelWiseResponse.DataItem?) {
            binding.textViewHeader.text = item?.employeeName
            binding.textViewId.text =
                itemView.context.getString(R.string.id_var, item?.employeeReferenceId)
            binding.textViewCompanyCode.text = item?.territoryCode
            binding.textViewDegsination.text = item?.designation
            binding.textViewTotalPlannedCallsValue.text = item?.totalPlannedCalls?.toString()
            binding.textViewTotalPlannedCallsDoneValue.text = item?.plannedHappenedCall?.toString()
            binding.textViewTotalUnplannedCallsValue.text = item?.unPlanedHappenedCall?.toString()
            binding.textViewTotalCallsDoneValue.text = item?.totalHappenedCall?.toString()
            binding.textViewNotHappenedCalls.text = item?.totalUnHappedCall?.toString()
            binding.textViewOnPlaceCalls.text = item?.onCall?.toString()
            binding.textViewOffPlaceCalls.text = item?.offCall?.toString()
            // A null item or amount prints "Total Amount: null".
            binding.totalAmnt.text = "Total Amount: ${item?.totalAmount}"
        }
    }

    companion object {

        /**
         * Shows one formatted date when start and end parse to equal DateTimes, a formatted range
         * when they differ, and the raw strings joined by " to " otherwise.
         */
        fun bindDateRange(
            textView: TextView?,
            item: ExpensesApprovalLevelWiseResponse.DateWiseApprovalsItem?
        ) {
            // If parsing throws, the raw string is kept, so start and end end up either a DateTime
            // or text. The text case falls through to the fallback below.
            val start = try {
                DateUtils.parseDate(item?.startDate)
            } catch (e: Exception) {
                item?.startDate
            }
            val end = try {
                DateUtils.parseDate(item?.endDate)
            } catch (e: Exception) {
                item?.endDate
            }

            val displayText = when {
                start is DateTime && end is DateTime -> {
                    // Joda DateTime equality compares the instant and the chronology. Two parses
                    // of the same value are equal, so the single-date form is used.
                    if (start == end) DateUtils.formatSingleDate(start)
                    else DateUtils.formatDateRange(start, end)
                }

                else -> "${item?.startDate} to ${item?.endDate}" // fallback if parsing fails
            }

            // textView must be non-null, or the !! throws.
            textView!!.text = displayText
        }
    }
}
