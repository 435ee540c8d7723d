/*
 * Builds one competitor-product row from an inflated layout. The row is either editable, or filled
 * from a history item and disabled with its delete button hidden. Delete taps go to the subclass's
 * onDelete with this row and its root view, and callers add getRootView() to a container
 * themselves. validate() checks that product, company and units are filled before buildProduct()
 * reads them back into a CompetitorProductsItem.
 */
package app.obligation.views

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.belrarix.mrep.R
import com.belrarix.mrep.deserialize.ObligationHistoryListResponse

abstract class CompetitorProductView : View.OnClickListener {


    private var productLayout: TextInputLayout? = null
    private var productInput: EditText? = null
    private var deleteButton: ImageView? = null
    private var rootView: View? = null
    private val appContext: Context
    private var companyLayout: TextInputLayout? = null
    private var companyInput: EditText? = null
    private var unitsLayout: TextInputLayout? = null
    private var unitsInput: EditText? = null


    constructor(context: Context) {
        this.appContext = context
        initViews()
    }

    constructor(
        context: Context,
        item: ObligationHistoryListResponse.CompetitorProductsItem
    ) {
        this.appContext = context
        // disableInputs and bindProduct act through fields that are null until initViews looks
        // them up, so they must follow it; before that, their safe calls would do nothing.
        initViews()
        disableInputs()
        bindProduct(item)
    }

    private fun disableInputs() {
        companyInput?.isEnabled = false
        productInput?.isEnabled = false
        unitsInput?.isEnabled = false
        deleteButton?.visibility = View.GONE
    }

    private fun initViews() {
        inflateView()
        productInput = rootView?.findViewById(R.id.edit_text_product)
        productLayout = rootView?.findViewById(R.id.text_input_product)
        deleteButton = rootView?.findViewById(R.id.btn_delete)
        deleteButton?.setOnClickListener(this)
        // The view ids say current sales, but this field holds the company name, as bindProduct
        // and buildProduct show.
        companyInput = rootView?.findViewById(R.id.edit_text_current_sales)
        companyLayout = rootView?.findViewById(R.id.text_input_layout_current_sales)
        unitsInput = rootView?.findViewById(R.id.edit_text_sold_unit)
        unitsLayout = rootView?.findViewById(R.id.text_input_layout_sold_unit)
    }

    private fun bindProduct(usedProduct: ObligationHistoryListResponse.CompetitorProductsItem) {
        productInput?.setText(usedProduct.productName)
        companyInput?.setText(usedProduct.companyName)
        unitsInput?.setText(usedProduct.units.toString())
    }

    fun buildProduct(): ObligationHistoryListResponse.CompetitorProductsItem {
        return ObligationHistoryListResponse.CompetitorProductsItem(
            productInput?.text.toString(),
            companyInput?.text.toString(),
            unitsInput?.text.toString().toInt()

        )
    }

    fun getRootView(): View? {
        return rootView
    }

    /**
     * Returns true at the first empty field and marks that field's layout with an error. Returns
     * false once all three fields are filled, clearing each earlier error as its check passes.
     */
    fun validate(): Boolean {
        // Unlike the other checks, this one throws a NullPointerException if productInput was not
        // found in the layout.
        if (productInput?.text?.isEmpty()!!) {
            productLayout?.error = "Please a product"
            return true
        }
        productLayout?.error = null

        if (TextUtils.isEmpty(companyInput?.text.toString())) {
            companyLayout?.error = "Please enter company name"
            return true
        }
        companyLayout?.error = null

        if (TextUtils.isEmpty(unitsInput?.text.toString())) {
            unitsLayout?.error = "Please enter sold units"
            return true
        }
        unitsLayout?.error = null


        return false
    }

    public override fun onClick(view: View) {
        when (view.id) {

            R.id.btn_delete -> {

                // There is no options list to restore here, so the row goes straight to the
                // subclass.
                onDelete(this, rootView)
            }
            else -> {
            }
        }


    }


    private fun inflateView() {
        rootView =
            LayoutInflater.from(appContext).inflate(R.layout.layout_obligation_competitor, null)

    }

    abstract fun onDelete(usedProductView: CompetitorProductView?, view: View?)


}
