package obligation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import app.adapter.BaseViewHolder
import app.adapter.EmptyViewAdapter
import com.belrarix.mrep.R
import com.belrarix.mrep.adapters.obligationsale.saledetail.ObligationChemistSaleHolder
import com.belrarix.mrep.adapters.obligationsale.saledetail.ObligationHeaderSaleDetailHolder
import com.belrarix.mrep.adapters.obligationsale.saledetail.ObligationProductSaleHolder
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse

/**
 * An obligation's sale detail: the obligation, then its products and chemists with a tick each.
 * products and chemists hold the ticked ones by reference id (the caller puts every row in first);
 * a tick change updates them and tells the ChartChangeListener.
 */
class ObligationAdapter : EmptyViewAdapter<BaseViewHolder<SaleDetailItem>>() {

    interface ChartChangeListener {
        fun onChangedChartData()
    }

    val products = HashMap<String, ObligationHistoryListResponse.ProductsItem>()
    val chemists = HashMap<String, ObligationHistoryListResponse.ChemistsItem>()

    private val items = ArrayList<SaleDetailItem>()
    private var chartChangeListener: ChartChangeListener? = null
    private var startYear = 0

    fun setChartChangeListener(listener: ChartChangeListener?) {
        chartChangeListener = listener
    }

    fun setStartYear(year: Int) {
        startYear = year
    }

    /** Shows these rows; the caller refreshes the view. */
    fun submitList(list: List<SaleDetailItem>) {
        items.clear()
        items.addAll(list)
    }

    override fun getItemCount(): Int {
        updateEmptyState(items.size)
        return items.size
    }

    override fun getItemViewType(position: Int): Int = items[position].viewType

    override fun onBindViewHolder(holder: BaseViewHolder<SaleDetailItem>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SaleDetailItem> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_OBLIGATION -> ObligationHeaderSaleDetailHolder(inflater.inflate(R.layout.card_obligation_sale_detail_header, parent, false))
            TYPE_PRODUCT, TYPE_PRODUCT_LAST -> ObligationProductSaleHolder(inflater.inflate(R.layout.card_obligation_sale_detail_product, parent, false), products)
                .apply { setCheckedChangeListener(productListener) }
            TYPE_CHEMIST, TYPE_CHEMIST_LAST -> ObligationChemistSaleHolder(inflater.inflate(R.layout.card_obligation_sale_detail_chemist, parent, false), chemists)
                .apply { setCheckedChangeListener(chemistListener) }
            else -> TitleHolder(inflater.inflate(R.layout.card_common_header, parent, false))
        }
    }

    // The holders tag the checkbox with the row's position before setting its state.
    private val productListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        val item = items.getOrNull(button.tag as? Int ?: -1) ?: return@OnCheckedChangeListener
        val product = if (item is ProductItem) item.product else (item as ProductItemLast).product
        val id = product.productReferenceId ?: return@OnCheckedChangeListener
        if (isChecked == products.containsKey(id)) return@OnCheckedChangeListener
        if (isChecked) products[id] = product else products.remove(id)
        chartChangeListener?.onChangedChartData()
    }

    private val chemistListener = CompoundButton.OnCheckedChangeListener { button, isChecked ->
        val item = items.getOrNull(button.tag as? Int ?: -1) ?: return@OnCheckedChangeListener
        val chemist = if (item is ChemistItem) item.chemist else (item as ChemistItemLast).chemist
        val id = chemist.chemistReferenceId ?: return@OnCheckedChangeListener
        if (isChecked == chemists.containsKey(id)) return@OnCheckedChangeListener
        if (isChecked) chemists[id] = chemist else chemists.remove(id)
        chartChangeListener?.onChangedChartData()
    }

    /** "Products" / "Chemists" heading. */
    private class TitleHolder(itemView: View) : BaseViewHolder<SaleDetailItem>(itemView) {
        private val title: TextView = itemView.findViewById(R.id.text_view_header)

        override fun bind(item: SaleDetailItem) {
            title.setText(if (item is ProductHeader) R.string.products else R.string.chemists)
        }
    }

    companion object {
        const val TYPE_OBLIGATION = 0
        const val TYPE_PRODUCT_HEADER = 1
        const val TYPE_PRODUCT = 2
        const val TYPE_PRODUCT_LAST = 3
        const val TYPE_CHEMIST_HEADER = 4
        const val TYPE_CHEMIST = 5
        const val TYPE_CHEMIST_LAST = 6
    }
}
