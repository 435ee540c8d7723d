/*
 * Shows a searchable list of SingleItem rows in a RecyclerView, either as plain rows or as rows
 * with a radio button, chosen once by the constructor flag. The Filter leaves the full list
 * untouched and swaps in a matching subset as the displayed list, after which every visible row is
 * rebound. Binding fills each row's texts, hides empty descriptions, highlights the current search
 * text and attaches click listeners that record the selected item. Clicks on a row report the
 * choice through onItemSelected, which a subclass overrides.
 */
package com.belrarix.mrep.adapters.searchablelisting

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.LinearLayout
import android.widget.RadioButton

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrarix.mrep.R
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.util.EmphasisTextView

/**
 * The protected constructor means instances come from subclasses, which supply onItemSelected.
 */
open class SingleSelectionAdapter protected constructor(
    listItems: List<SingleItem>,
    private val useRadioButtons: Boolean
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), Filterable {
    /**
     * Source for every filter pass; it is never modified here, so an empty search always restores
     * all items.
     */
    private val allItems: List<SingleItem> = listItems
    /**
     * Rows actually shown; starts as a copy of all items and is replaced wholesale by each
     * published filter result.
     */
    private var displayedItems: ArrayList<SingleItem>? = ArrayList(listItems)
    var selectedItem: SingleItem? = null
        private set
    /**
     * Text highlighted in each row on bind; starts empty.
     */
    private var searchText: String = ""
    /**
     * Row tap in radio mode: the full refresh rebinds every row so the previously checked radio
     * button clears through the equality check in onBindViewHolder, then the choice is reported.
     */
    private fun onRadioItemClicked(item: SingleItem, viewHolder: RadioItemViewHolder, view: View) {
        selectedItem = item
        viewHolder.mRadioButton.isChecked = true
        notifyDataSetChanged()
        onItemSelected(selectedItem)
    }

    /**
     * A tap on the radio button itself updates the selection the same way but does not call
     * onItemSelected.
     */
    private fun onRadioButtonClicked(item: SingleItem, viewHolder: RadioItemViewHolder, view: View) {
        selectedItem = item
        viewHolder.mRadioButton.isChecked = true
        notifyDataSetChanged()
    }

    /**
     * Plain rows show no checked state, so no refresh is needed before reporting the choice.
     */
    private fun onPlainItemClicked(item: SingleItem, view: View) {
        selectedItem = item
        onItemSelected(item)
    }

    /**
     * The cast below relies on onCreateViewHolder using the same flag, so each branch meets the
     * holder type it expects.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = displayedItems!![position]
        if (useRadioButtons) {
            val mHolder = holder as RadioItemViewHolder
            mHolder.mTextViewTitle.text = item.title
            mHolder.mTextViewTitle.setTextToHighlight(searchText)
            mHolder.mTextViewDescription.visibility =
                if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
            mHolder.mLinearLayoutTwoDescriptions.visibility =
                if (TextUtils.isEmpty(item.description1) && TextUtils.isEmpty(item.description2)) View.GONE else View.VISIBLE
            mHolder.mTextViewDescription1.visibility =
                if (TextUtils.isEmpty(item.description1)) View.GONE else View.VISIBLE
            mHolder.mTextViewDescription2.visibility =
                if (TextUtils.isEmpty(item.description2)) View.GONE else View.VISIBLE
            if (item.description == null || item.description!!.isEmpty()) {
                mHolder.mTextViewDescription.visibility = View.GONE
            } else {
                mHolder.mTextViewDescription.visibility = View.VISIBLE
                mHolder.mTextViewDescription.text = item.description
            }
            mHolder.mTextViewDescription.setTextToHighlight(searchText)
            mHolder.mTextViewDescription1.text = item.description1
            mHolder.mTextViewDescription1.setTextToHighlight(searchText)
            mHolder.mTextViewDescription2.text = item.description2
            mHolder.mTextViewDescription2.setTextToHighlight(searchText)
            // Listeners are reassigned on every bind because holders are recycled; each lambda
            // captures this position's item.
            mHolder.mViewRoot.setOnClickListener { view -> onRadioItemClicked(item, mHolder, view) }
            mHolder.mRadioButton.setOnClickListener { view -> onRadioButtonClicked(item, mHolder, view) }
            // Uses SingleItem equality, so while selectedItem is null no row is checked.
            mHolder.mRadioButton.isChecked = item == selectedItem
        } else {
            val mHolder = holder as ItemViewHolder
            mHolder.mTextViewTitle!!.text = item.title
            mHolder.mTextViewTitle!!.setTextToHighlight(searchText)
            mHolder.mTextViewDescription!!.visibility =
                if (TextUtils.isEmpty(item.description)) View.GONE else View.VISIBLE
            mHolder.mLinearLayoutTwoDescriptions!!.visibility =
                if (TextUtils.isEmpty(item.description1) && TextUtils.isEmpty(item.description2)) View.GONE else View.VISIBLE
            mHolder.mTextViewDescription1!!.visibility =
                if (TextUtils.isEmpty(item.description1)) View.GONE else View.VISIBLE
            mHolder.mTextViewDescription2!!.visibility =
                if (TextUtils.isEmpty(item.description2)) View.GONE else View.VISIBLE
            mHolder.mTextViewDescription!!.text = item.description
            mHolder.mTextViewDescription!!.setTextToHighlight(searchText)
            mHolder.mTextViewDescription1!!.text = item.description1
            mHolder.mTextViewDescription1!!.setTextToHighlight(searchText)
            mHolder.mTextViewDescription2!!.text = item.description2
            mHolder.mTextViewDescription2!!.setTextToHighlight(searchText)
            mHolder.mViewRoot!!.setOnClickListener { view -> onPlainItemClicked(item, view) }
        }
    }

    /**
     * One view type only; the layout and holder depend solely on useRadioButtons.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (useRadioButtons) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_radio_single_item, parent, false)
            RadioItemViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_single_item, parent, false)
            ItemViewHolder(view)
        }
    }

    /**
     * The default body throws NullPointerException, so a subclass whose rows are clicked must
     * override it.
     */
    open fun onItemSelected(selectedItem: SingleItem?): Unit = throw NullPointerException()

    /**
     * Only stores the text; rows show the new highlight when next bound, for example after a
     * filter result triggers notifyDataSetChanged.
     */
    fun setSearchText(searchText: String) {
        this.searchText = searchText
    }

    /**
     * ButterKnife.bind in init fills these lateinit fields through the matching _ViewBinding
     * class, before any bind reads them.
     */
    inner class RadioItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.card_view)
        lateinit var mViewRoot: View

        @BindView(R.id.radio_single)
        lateinit var mRadioButton: RadioButton

        @BindView(R.id.text_view_title)
        lateinit var mTextViewTitle: EmphasisTextView

        @BindView(R.id.text_view_description)
        lateinit var mTextViewDescription: EmphasisTextView

        @BindView(R.id.text_view_description_1)
        lateinit var mTextViewDescription1: EmphasisTextView

        @BindView(R.id.text_view_description_2)
        lateinit var mTextViewDescription2: EmphasisTextView

        @BindView(R.id.linear_layout_two_descriptions)
        lateinit var mLinearLayoutTwoDescriptions: LinearLayout

        init {
            ButterKnife.bind(this, view)
        }
    }

    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.card_view)
        @JvmField
        var mViewRoot: View? = null

        @BindView(R.id.text_view_title)
        @JvmField
        var mTextViewTitle: EmphasisTextView? = null

        @BindView(R.id.text_view_description)
        @JvmField
        var mTextViewDescription: EmphasisTextView? = null

        @BindView(R.id.text_view_description_1)
        @JvmField
        var mTextViewDescription1: EmphasisTextView? = null

        @BindView(R.id.text_view_description_2)
        @JvmField
        var mTextViewDescription2: EmphasisTextView? = null

        @BindView(R.id.linear_layout_two_descriptions)
        @JvmField
        var mLinearLayoutTwoDescriptions: LinearLayout? = null

        init {
            ButterKnife.bind(this, view)
        }
    }

    override fun getItemCount(): Int {
        return if (displayedItems == null) 0 else displayedItems!!.size
    }

    override fun getFilter(): Filter {
        return ItemFilter()
    }

    inner class ItemFilter : Filter() {
        /**
         * Android runs this off the UI thread, so it only reads allItems and builds a new list.
         * Matching is a case-insensitive substring search over the title and the three
         * descriptions; for example the constraint "ab" keeps an item titled "Cabin".
         */
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            if (TextUtils.isEmpty(constraint)) {
                filterResults.count = allItems.size
                filterResults.values = ArrayList(allItems)
            } else {
                val results = ArrayList<SingleItem>()
                for (item in allItems) {
                    if ((item.title != null && item.title!!.contains(constraint, true)) ||
                        (item.description != null && item.description!!.contains(constraint, true)) ||
                        (item.description1 != null && item.description1!!.contains(constraint, true)) ||
                        (item.description2 != null && item.description2!!.contains(constraint, true)) ||
                        (item.description2 != null && item.description2!!.contains(constraint, true))
                    ) {
                        results.add(item)
                    }
                }
                filterResults.count = results.size
                filterResults.values = results
            }
            return filterResults
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            // Runs on the UI thread; replacing the list reference and then refreshing keeps
            // getItemCount and binding consistent.
            displayedItems = results.values as ArrayList<SingleItem>
            notifyDataSetChanged()
        }
    }
}
