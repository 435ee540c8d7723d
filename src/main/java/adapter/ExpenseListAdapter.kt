package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.adapter.EmptyViewAdapter
import app.ui.binding.DoctorActivityCardBinding
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.FFExpenseListResponse
import com.belrarix.mrep.util.AppUtils
import com.belrarix.mrep.util.DateUtils

/**
 * Field-force payments on the doctor activity card: type, amount, date, the other party and
 * whether it was received. The listener gets 0 for a tap on the card and 1 for the delete icon.
 */
class ExpenseListAdapter : EmptyViewAdapter<ExpenseListAdapter.ViewHolder>() {

    val items: MutableList<ExpenseRow> = ArrayList()
    private var listener: ((FFExpenseListResponse.DataItem?, Int) -> Unit)? = null

    fun setOnItemClickListener(listener: (FFExpenseListResponse.DataItem?, Int) -> Unit) {
        this.listener = listener
    }

    /** Replaces or extends the rows; the caller notifies the list. */
    fun setItems(rows: List<ExpenseRow>, clearPrev: Boolean) {
        if (clearPrev) items.clear()
        items.addAll(rows)
    }

    class ViewHolder(val binding: DoctorActivityCardBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DoctorActivityCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position].item
        val context = holder.itemView.context
        holder.binding.textViewTitle.text = item.paymentType
        holder.binding.textViewName.text = context.getString(R.string.rs_var, AppUtils.formatAmount(item.amount ?: 0.0))
        holder.binding.textViewFromDate.text = DateUtils.formatDisplayDate(item.paymentDate)
        holder.binding.textViewToDate.text = listOfNotNull(item.senderCode, item.senderName).joinToString(" - ")
        holder.binding.textViewDesign.text = item.senderDesignation
        holder.binding.textViewDescription.visibility = if (item.senderNotes.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.textViewDescription.text = item.senderNotes
        holder.binding.textViewTerritoryCode.visibility = View.GONE
        holder.binding.textViewClaimableAmount.visibility = View.GONE
        val received = item.isReceived == true
        holder.binding.textViewStatusCardText.text = context.getString(if (received) R.string.accepted else R.string.pending)
        holder.binding.textViewStatusCardText.setTextColor(
            ContextCompat.getColor(context, if (received) R.color.color_doctor_closed else R.color.color_pending)
        )
        holder.binding.textViewStatusCardText.setBackgroundResource(
            if (received) R.drawable.bg_white_green_corner else R.drawable.bg_white_red_corner
        )
        // A received payment can no longer be deleted.
        holder.binding.deleteIcon.visibility = if (received) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { listener?.invoke(item, 0) }
        holder.binding.deleteIcon.setOnClickListener { listener?.invoke(item, 1) }
    }

    override fun getItemCount(): Int {
        updateEmptyState(items.size)
        return items.size
    }
}
