/*
 * Builds one product row of an obligation form: it inflates a layout, finds its fields and sets
 * hints, visibility and enabled state from the mode and the company settings. A new row lets the
 * user pick a product from a shared item list. It fills current sales from matching sale records
 * and updates value labels and growth as units are typed. A history row is filled from a stored
 * product and locked. Picking a product removes it from the item list, and re-picking or deleting
 * adds the previous one back. validate() flags the first empty required field, buildCareProduct()
 * turns the fields into a model, and subclasses get remove and sale-detail events through the two
 * abstract callbacks.
 */
package app.obligation.views

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import dialogs.ListPickerDialog
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse
import com.belrarix.mrep.deserialize.ProductSaleItem
import com.belrarix.mrep.model.SingleItem
import com.belrarix.mrep.screens.fragments.ObligationListFragment
import com.belrarix.mrep.serialize.CareProduct
import com.belrarix.mrep.util.AppSettings
import com.belrarix.mrep.util.AppUtils

/**
 * @desc ObligationProductView handles UI and logic for each product
 */
abstract class ObligationProductView : View.OnClickListener {

    /**
     * Used to inflate the row layout and to open the product picker dialog.
     */
    private var context: Context
    /**
     * Compared against ObligationListFragment's TYPE_OTHER (committed mode), TYPE_BONUS and
     * TYPE_DISCOUNT; a null mode matches none of them, so layout defaults apply.
     */
    private var mode: Int? = null
    /**
     * Inflated without a parent and handed out through getRootView() and onRemove().
     */
    private var rootView: View? = null
    /**
     * Its visibility also decides whether validate() requires committed units.
     */
    private var committedView: View? = null
    private var productInput: EditText? = null
    private var productLayout: TextInputLayout? = null
    private var deleteButton: ImageView? = null
    private var currentSalesInput: EditText? = null
    private var currentSalesLayout: TextInputLayout? = null
    private var growthInput: EditText? = null
    private var growthLayout: TextInputLayout? = null
    private var committedInput: EditText? = null
    private var committedLayout: TextInputLayout? = null
    private var committedGrowthInput: EditText? = null
    private var committedGrowthLayout: TextInputLayout? = null
    private var discountInput: EditText? = null
    private var discountLayout: TextInputLayout? = null
    private var orderInput: EditText? = null
    private var orderLayout: TextInputLayout? = null
    /**
     * Both value labels show units times the selected product's price; bindProduct uses the stored
     * price instead.
     */
    private var committedValueView: TextView? = null
    private var currentValueView: TextView? = null
    private var currentSaleView: TextView? = null

    /**
     * Shared with the picker dialog and changed by removeSelectedItem/restoreSelectedItem; it
     * stays null in the read-only constructor, so those calls do nothing there.
     */
    private var items: MutableList<SingleItem>? = null
    /**
     * Sale records whose productId matches the picked product are summed to fill current sales.
     */
    private var productSaleItems: List<ProductSaleItem>? = null
    /**
     * Its value is matched against productId, and its tag is parsed as the unit price for labels
     * and buildCareProduct().
     */
    private var selectedItem: SingleItem? = null
    /**
     * Rebuilt on each pick from the summed units and the formatted total value.
     */
    private var computedItem: SingleItem? = null

    /**
     * Using this constructor generates a new form
     * alowing user to fill all the feilds
     */
    constructor(context: Context,
                items: MutableList<SingleItem>?, mode: Int, salesItems: List<ProductSaleItem>?) {
        this.items = items
        this.context = context
        this.mode = mode
        this.productSaleItems = salesItems

        // Fields must be set before this call, because initViews reads mode to choose visibility
        // and whether to attach listeners.
        initViews()
    }

    /**
     * With this constructor Form will be generated and automatically filled with obligation data
     * in read-only mode
     */
    constructor(context: Context, item: ObligationHistoryListResponse.ProductsItem, mode: Int) {
        this.context = context
        this.mode = mode
        // Order matters: views must exist before they are disabled and filled. selectedItem stays
        // null here, so the watchers' tag guard skips recalculation while bindProduct sets the
        // text.
        initViews()
        disableInputs()
        bindProduct(item)
    }

    private fun updateGrowth() {
        // Empty fields count as 0.0. Committed sales go first and current sales second into
        // AppUtils.calculateGrowth, and its text becomes the growth field.
        val currentSales = if (currentSalesInput?.text!!.isEmpty()) 0.0
        else currentSalesInput?.text.toString().toDouble()
        val committedSales = if (committedInput?.text!!.isEmpty()) 0.0
        else committedInput?.text.toString().toDouble()

        growthInput?.setText(AppUtils.calculateGrowth(committedSales, currentSales))
    }

    /**
     * Locks a history row; hiding the delete button means it can never reach onRemove.
     */
    private fun disableInputs() {
        currentSalesInput?.isEnabled = false
        productInput?.isEnabled = false
        growthInput?.isEnabled = false
        committedInput?.isEnabled = false
        orderInput?.isEnabled = false
        discountInput?.isEnabled = false
        deleteButton?.visibility = View.GONE
    }

    private fun attachListeners() {
        // Committed mode hides the value labels, so no watchers are attached there and growth is
        // typed by hand.
        if (isCommittedMode()) return

        currentSalesInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Before a product is picked there is no price, so labels and growth stay as they
                // are. Example: tag "12.5" and typed "4" give formatAmount(50.0).
                selectedItem?.tag?.also {
                    // Cleared text counts as 0 units, so the label drops to a zero value instead
                    // of keeping the old amount.
                    val value = if (s?.isNotEmpty() == true) s.toString().toInt() else 0
                    currentValueView?.text = "Current Value: ${AppUtils.formatAmount(value * selectedItem?.tag.toString().toDouble())}"

                    updateGrowth()
                }
            }
        })

        committedInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                selectedItem?.tag?.also {
                    // Same rule as the current-sales watcher, applied to committed units and the
                    // committed value label.
                    val value = if (s?.isNotEmpty() == true) s.toString().toInt() else 0
                    committedValueView?.text = "Committed Value: ${AppUtils.formatAmount(value * selectedItem?.tag.toString().toDouble())}"

                    updateGrowth()
                }
            }
        })
    }

    private fun updateFieldVisibility() {
        // Growth is read-only by default because the watchers compute it; only committed mode
        // enables it for typing.
        growthInput?.isEnabled = false

        if (isCommittedMode()) {
            // Hints in committed mode depend on isMonthlyMode; growthLayout is relabelled only in
            // the monthly case.
            if (isMonthlyMode()) {
                currentSalesLayout?.hint = currentSalesLayout?.context?.getString(R.string.three_month_sale)
                growthLayout?.hint = growthLayout?.context?.getString(R.string.unit_per_month)
            } else {
                currentSalesLayout?.hint = currentSalesLayout?.context?.getString(R.string.salesinformation_month)
            }
            committedView?.visibility = View.GONE
            committedValueView?.visibility = View.GONE
            currentValueView?.visibility = View.GONE
            growthInput?.isEnabled = true
            discountLayout?.visibility = View.GONE
        } else if (mode != null && mode == ObligationListFragment.TYPE_BONUS) {
            committedView?.visibility = View.VISIBLE
            committedValueView?.visibility = View.VISIBLE
            orderLayout?.visibility = View.VISIBLE
            discountLayout?.hint = rootView?.context?.getString(R.string.free_units_per_month)
        }
    }

    /**
     * Inflates and intilizes all feild views
     */
    private fun initViews() {
        //Inflate view
        inflateView()

        productInput = rootView?.findViewById(R.id.edit_text_product)
        productInput?.setOnClickListener(this)
        productLayout = rootView?.findViewById(R.id.text_input_product)
        deleteButton = rootView?.findViewById(R.id.btn_delete)
        deleteButton?.setOnClickListener(this)
        currentSalesInput = rootView?.findViewById(R.id.edit_text_current_sales)
        // For isCompany17 current sales cannot be typed; it is filled only when a product is
        // picked.
        if (AppSettings.isCompany17()) {
            currentSalesInput?.isEnabled = false
        }
        currentSalesLayout = rootView?.findViewById(R.id.text_input_layout_current_sales)
        growthInput = rootView?.findViewById(R.id.edit_text_growth)
        growthLayout = rootView?.findViewById(R.id.text_input_layout_growth)
        currentValueView = rootView?.findViewById(R.id.current_value)
        currentSaleView = rootView?.findViewById(R.id.view_current_sale)

        // The sale-detail link appears only outside committed mode; clicking it reaches
        // onViewSaleDetail only after a product is picked.
        if (!isCommittedMode() && AppSettings.isCompany17()) {
            currentSaleView?.visibility = View.VISIBLE
            currentSaleView?.text = AppUtils.underline(context.getString(R.string.view_sale_detail))
            currentSaleView?.setOnClickListener(this)
        }

        committedView = rootView?.findViewById(R.id.comittedView)
        committedInput = rootView?.findViewById(R.id.edit_text_committed)
        committedLayout = rootView?.findViewById(R.id.text_input_layout_committed)
        committedGrowthInput = rootView?.findViewById(R.id.edit_text_committed_growth)
        committedGrowthLayout = rootView?.findViewById(R.id.text_input_layout_committed_growth)
        committedValueView = rootView?.findViewById(R.id.committed_value)

        discountInput = rootView?.findViewById(R.id.edit_text_discounted)
        discountLayout = rootView?.findViewById(R.id.text_input_layout_discount)
        orderInput = rootView?.findViewById(R.id.edit_text_order)
        orderLayout = rootView?.findViewById(R.id.text_input_layout_order)

        // Visibility runs before the listeners, and both need every view looked up above.
        updateFieldVisibility()
        attachListeners()
    }

    /**
     * Shows dropdown form of products to pick a single product
     */
    private fun showProductPicker(editText: EditText) {
        val itemPickerDialog = ListPickerDialog(context)
        // The previous product goes back into the list before the new one is removed. Picking the
        // same product again adds it and then removes it, so the list ends up unchanged.
        itemPickerDialog.setOnItemSelectedListener { dialogInterface, item ->
            //Restore previously selected item
            restoreSelectedItem()
            // Store selected item values
            selectedItem = item
            // Remove currently selected item
            removeSelectedItem()
            //Assign selected item to text
            editText.setText(item.title)

            // Several sale records can match one product. Example: records of 3 and 5 units worth
            // 10.0 and 20.0 give totalUnits 8 and totalValue 30.0; null units or values count as
            // zero.
            val combinedItems = productSaleItems?.filter {
                selectedItem!!.value == it.productId
            }

            combinedItems?.also { cItems ->
                var totalUnits = 0
                cItems.forEach {
                    totalUnits += it.itemUnits ?: 0
                }

                var totalValue = 0.0
                cItems.forEach {
                    totalValue += it.itemValue ?: 0.0
                }
                computedItem = SingleItem(totalUnits, AppUtils.formatAmount(totalValue))

                // Setting this text also fires the current-sales watcher, which refreshes the
                // value label and growth for the new price.
                currentSalesInput?.setText(computedItem?.value.toString())

            } ?: currentSalesInput?.text?.clear()

            // Committed units are cleared so the previous product's count is not carried over to
            // the new one.
            committedInput?.text?.clear()
        }
        // The dialog receives the item list as it stands, without the products already picked.
        itemPickerDialog.show(items, "CHOOSE PRODUCT", false)
    }

    /**
     * @desc Assign product feild values from ObligationHistoryListResponse.ProductsItem
     */
    private fun bindProduct(item: ObligationHistoryListResponse.ProductsItem) {
        productInput?.setText(item.productName)

        // Committed mode shows the average monthly sale. Other modes show units and compute each
        // label from the stored price, or 0.0 if units or price is missing. Example: 6 units at
        // 2.5 give formatAmount(15.0).
        if (isCommittedMode()) {
            currentSalesInput?.setText(item.averageMonthlySale.toString())
        } else {
            currentSalesInput?.setText(item.currentSaleUnits?.toString() ?: "")
            currentValueView?.let {
                it.text = "Current Value: ${AppUtils.formatAmount(
                        if (item.currentSaleUnits != null && item.productPrice != null)
                            item.currentSaleUnits!! * item.productPrice!!
                        else 0.0)}"
            }
            committedInput?.setText(item.committedSaleUnits?.toString() ?: "")
            committedValueView?.let {
                it.text = "Committed Value: ${AppUtils.formatAmount(
                        if (item.committedSaleUnits != null && item.productPrice != null)
                            item.committedSaleUnits!! * item.productPrice!!
                        else 0.0)}"
            }
        }
        growthInput?.setText(item.expectedGrowth.toString())
        // Overwrites the text set above with the double form, e.g. 7 becomes "7.0"; this also runs
        // in committed mode, where the committed section is hidden.
        item.committedSaleUnits?.also {
            committedInput?.setText(it.toDouble().toString())
        }
        // The discount field holds free goods in bonus mode and a percentage in discount mode;
        // order is filled only in bonus mode.
        if (mode != null && mode == ObligationListFragment.TYPE_BONUS) {
            orderInput?.setText(item.orderQuantity.toString())
            discountInput?.setText(item.freeGoods.toString())
        } else if (mode != null && mode == ObligationListFragment.TYPE_DISCOUNT) {
            discountInput?.setText(item.discountPercentage.toString())
        }
    }

    fun getSelectedItem() = selectedItem

    /**
     * The caller gets the row's view here; the row never attaches it itself.
     */
    fun getRootView() = rootView

    /**
     * @return Model built from the entered field values
     */
    fun buildCareProduct(): CareProduct {
        return if (isCommittedMode()) {
            CareProduct(
                    currentSalesInput?.text?.toString()?.toDoubleOrNull(),
                    growthInput?.text?.toString()?.toDoubleOrNull(),
                    selectedItem?.value,
                    selectedItem?.tag.toString().toDouble())
        } else if (mode != null && mode == ObligationListFragment.TYPE_BONUS) {
            CareProduct(0.0,
                    growthInput?.text?.toString()?.toDoubleOrNull(),
                    selectedItem?.value,
                    selectedItem?.tag.toString().toDouble(),
                    currentSalesInput?.text?.toString()?.toDoubleOrNull(),
                    committedInput?.text?.toString()?.toDoubleOrNull(),
                    0.0,
                    orderInput?.text?.toString()?.toDoubleOrNull(),
                    discountInput?.text?.toString()?.toDoubleOrNull())
        } else {
            CareProduct(0.0,
                    growthInput?.text?.toString()?.toDoubleOrNull(),
                    selectedItem?.value,
                    selectedItem?.tag.toString().toDouble(),
                    currentSalesInput?.text?.toString()?.toDoubleOrNull(),
                    committedInput?.text?.toString()?.toDoubleOrNull(),
                    discountInput?.text?.toString()?.toDoubleOrNull(),
                    0.0,
                    0.0)
        }
    }

    /**
     * Validates all feilds
     * @return true when a feild is invalid
     */
    fun validate(): Boolean {
        // Checks run in a fixed order and stop at the first failure, so at most one new error
        // shows. Fields checked earlier have their errors cleared, while later fields keep their
        // old errors until the next call.
        if (TextUtils.isEmpty(productInput?.text.toString())) {
            productLayout?.error = "Please a product"
            return true
        } else {
            productLayout?.error = null
        }
        if (TextUtils.isEmpty(currentSalesInput?.text.toString())) {
            currentSalesLayout?.error = "Please enter sales information"

            return true
        } else {
            currentSalesLayout?.error = null
        }
        // Growth is required only while enabled, which updateFieldVisibility does just in
        // committed mode.
        if (growthInput!!.isEnabled) {
            if (TextUtils.isEmpty(growthInput?.text.toString())) {
                growthLayout?.error = "Please enter sale growth"
                return true
            }
        }
        growthLayout?.error = null

        // Committed, discount and order fields are required only while their containers are
        // visible, which follows from the mode as set in updateFieldVisibility.
        if (committedView?.visibility == View.VISIBLE && TextUtils.isEmpty(committedInput?.text.toString())) {
            committedLayout?.error = discountLayout?.context?.getString(R.string.error_msg_fields)
            return true
        } else {
            committedLayout?.error = null
        }
        if (discountLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(discountInput?.text.toString())) {
            discountLayout?.error = discountLayout?.context?.getString(R.string.error_msg_fields)
            return true
        } else {
            discountLayout?.error = null
        }
        if (orderLayout?.visibility == View.VISIBLE && TextUtils.isEmpty(orderInput?.text.toString())) {
            orderLayout?.error = orderLayout?.context?.getString(R.string.error_msg_fields)
            return true
        } else {
            orderLayout?.error = null
        }
        return false
    }

    /**
     * Restore selected item to original list
     */
    private fun restoreSelectedItem() {
        // Adds the current product back to the end of the list so other pickers can offer it
        // again.
        selectedItem?.also {
            items?.add(it)
        }
    }

    /**
     * Removed selected item from original list
     */
    private fun removeSelectedItem() {
        selectedItem?.also {
            items?.remove(it)
        }
    }

    /**
     * @return is committed mode
     */
    private fun isCommittedMode(): Boolean {
        // Committed mode means TYPE_OTHER; it controls hints, hidden sections, listeners and the
        // shape of buildCareProduct().
        return mode != null && mode == ObligationListFragment.TYPE_OTHER
    }

    /**
     * True for either isCompany17 or isCompany25 and used only to choose the committed-mode hints.
     */
    private fun isMonthlyMode(): Boolean {
        return AppSettings.isCompany17() || AppSettings.isCompany25()
    }

    /**
     * Inflates view
     */
    private fun inflateView() {
        // With a null parent the layout's root parameters are not applied until the caller
        // attaches the view.
        rootView = LayoutInflater.from(context).inflate(
                R.layout.layout_obligation_product,
                null)
    }

    override fun onClick(v: View) {
        // Clicks are dispatched by view id; the product field, delete button and sale link all use
        // this listener.
        when (v.id) {
            R.id.edit_text_product -> {
                productInput?.also { showProductPicker(it) }
            }
            R.id.btn_delete -> {
                // The product goes back into the list before the subclass is told, so it can be
                // picked again at once.
                restoreSelectedItem()
                onRemove(this, rootView)
            }
            R.id.view_current_sale -> {
                selectedItem?.also { onViewSaleDetail(it, v) }
            }
        }
    }

    /**
     * Gets this row and its root view after the row's product is back in the list.
     */
    abstract fun onRemove(product: ObligationProductView, rootView: View?)
    /**
     * anchor is the clicked sale-detail link, and item is the product picked at that moment.
     */
    abstract fun onViewSaleDetail(item: SingleItem, anchor: View)
}
