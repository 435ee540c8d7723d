/*
 * Shows a list of obligation history entries in a RecyclerView and reports taps on a row to an
 * optional listener. The adapter hands each row's DataItem and the current listener to an
 * ObligationListHolder in onBindViewHolder. The holder keeps both, and its row click listener
 * passes the stored item back to the listener. Each call to getItemCount also passes the current
 * size to the empty-state logic of EmptyViewAdapter.
 */
package com.belrarix.mrep.adapters.obligationsale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import app.adapter.EmptyViewAdapter

import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse
import com.belrarix.mrep.util.DateUtils

/**
 * The data list is read directly by position, so its size and order decide the rows and which row
 * is the footer.
 */
class ObligationHistoryListAdaptor(
    private val data: List<ObligationHistoryListResponse.DataItem>,
    private var listener: OnItemClickListener? = null
) : EmptyViewAdapter<RecyclerView.ViewHolder>() {

    /**
     * Receives the DataItem of the row that was tapped.
     */
    interface OnItemClickListener {
        fun onItemClicked(item: ObligationHistoryListResponse.DataItem)
    }

    /**
     * Both layouts are wrapped in the same holder class, so the footer layout must contain all six
     * ids bound by ObligationListHolder, or ButterKnife fails while binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            ObligationListHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.card_obligation_sale_list_footer,
                    parent,
                    false
                )
            )
        } else {
            ObligationListHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.card_obligation_sale_list_content,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Holders copy the listener during bind, so a new listener reaches only rows bound after this
     * call.
     */
    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    /**
     * RecyclerView queries this often, so updateEmptyState runs on every query with the current
     * size, including 0 for an empty list.
     */
    override fun getItemCount(): Int {
        val count = data.size
        updateEmptyState(count)
        return count
    }

    // The last row uses the footer layout
    override fun getItemViewType(position: Int): Int {
        // With 3 items, position 2 returns 1 and positions 0 and 1 return 0; with an empty list
        // the last index is -1, which no position matches.
        return if (position == data.size - 1) 1 else 0
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ObligationListHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ObligationListHolder).bind(data[position], listener)
    }

    /**
     * A recycled holder is rebound many times, so it stores the latest item and listener instead
     * of fixing them at creation.
     */
    class ObligationListHolder(containerView: View) : RecyclerView.ViewHolder(containerView),
        View.OnClickListener {

        @BindView(R.id.text_view_created_by)
        lateinit var textViewCreatedBy: TextView

        @BindView(R.id.text_view_title)
        lateinit var textViewTitle: TextView

        @BindView(R.id.text_view_location)
        lateinit var textViewLocation: TextView

        @BindView(R.id.text_view_obligation_type)
        lateinit var textViewObligationType: TextView

        @BindView(R.id.text_view_expected_date)
        lateinit var textViewExpectedDate: TextView

        @BindView(R.id.text_view_value)
        lateinit var textViewValue: TextView

        private var listener: OnItemClickListener? = null

        private var item: ObligationHistoryListResponse.DataItem? = null

        /**
         * The whole row becomes clickable, with this holder handling the click.
         */
        init {
            ButterKnife.bind(this, containerView)
            containerView.setOnClickListener(this)
        }

        /**
         * Storing the item here lets onClick report the entry currently shown, not the one that
         * was shown when the holder was created.
         */
        fun bind(item: ObligationHistoryListResponse.DataItem, listener: OnItemClickListener?) {
            this.listener = listener
            val obligation = item.obligation

            this.item = item

            // If obligation is null, both parts become the text "null", giving "null - null".
            textViewTitle.text = obligation?.doctorReferenceId + " - " + obligation?.doctorName
            textViewLocation.text = obligation?.practicePlaceName
            textViewCreatedBy.text =
                itemView.context.getString(R.string.created_by_var, obligation?.createdByName)
            textViewObligationType.text = obligation?.obligationType
            // The expected date string is parsed first and then formatted for display, and the
            // result is put into the expected_date_var string.
            textViewExpectedDate.text = itemView.context.getString(
                R.string.expected_date_var, DateUtils.formatDisplayDate(
                    DateUtils.parseDate(obligation?.expectedDate)
                )
            )
            // Calling toString on a null value gives the text "null".
            textViewValue.text = itemView.context.getString(
                R.string.value_var,
                obligation?.obligationValue.toString()
            )
        }

        /**
         * Before the first bind, item is null and a click does nothing.
         */
        override fun onClick(view: View) {
            item?.let {
                listener?.onItemClicked(it)
            }
        }
    }
}
