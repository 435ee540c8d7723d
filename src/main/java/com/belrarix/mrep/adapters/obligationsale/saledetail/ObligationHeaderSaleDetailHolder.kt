/*
 * Shows the obligation summary at the top of the sale detail list. The item must be an
 * ObligationHeaderItem. Four optional lines (business objective, created by, remarks, request
 * notes) are hidden when their value is null or empty. All text fields are filled on each bind,
 * visible or not.
 */
package com.belrarix.mrep.adapters.obligationsale.saledetail

import android.view.View
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.belrarix.mrep.R
import com.belrarix.mrep.util.DateUtils

import obligation.ObligationHeaderItem
import obligation.SaleDetailItem

import app.adapter.BaseViewHolder

/**
 * Each bind sets visibility on every optional line, so a recycled holder never keeps a line hidden
 * or shown from an earlier obligation.
 */
class ObligationHeaderSaleDetailHolder(containerView: View) :
    BaseViewHolder<SaleDetailItem>(containerView) {

    @BindView(R.id.text_view_created_by)
    lateinit var textViewCreatedBy: TextView

    @BindView(R.id.text_view_expected_date)
    lateinit var textViewExpectedDate: TextView

    @BindView(R.id.text_view_location)
    lateinit var textViewLocation: TextView

    @BindView(R.id.text_view_obligation_type)
    lateinit var textViewObligationType: TextView

    @BindView(R.id.text_view_remarks)
    lateinit var textViewRemarks: TextView

    @BindView(R.id.text_view_request_notes)
    lateinit var textViewRequestNotes: TextView

    @BindView(R.id.text_view_title)
    lateinit var textViewTitle: TextView

    @BindView(R.id.text_view_value)
    lateinit var textViewValue: TextView

    @BindView(R.id.text_view_business_objective)
    lateinit var textViewBusinessObjective: TextView

    init {
        ButterKnife.bind(this, containerView)
    }

    override fun bind(item: SaleDetailItem) {
        // Any other SaleDetailItem type throws ClassCastException here.
        val obligation = (item as ObligationHeaderItem).obligation

        // For example, a null or empty remarks value hides the remarks line, while a value like
        // "ok" shows it.
        textViewBusinessObjective.visibility = if (obligation.businessObjective.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewCreatedBy.visibility = if (obligation.createdByName.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewRemarks.visibility = if (obligation.remarks.isNullOrEmpty()) View.GONE else View.VISIBLE
        textViewRequestNotes.visibility = if (obligation.requestNotes.isNullOrEmpty()) View.GONE else View.VISIBLE

        // A null id or name shows as the text "null" in the joined title.
        textViewTitle.text = obligation.doctorReferenceId + " - " + obligation.doctorName
        textViewLocation.text = obligation.practicePlaceName
        textViewCreatedBy.text =
            itemView.context.getString(R.string.created_by_var, obligation.createdByName)
        textViewObligationType.text = obligation.obligationType
        // The expected date string is parsed first and then formatted for display, and the result
        // is put into the expected_date_var string.
        textViewExpectedDate.text = itemView.context.getString(
            R.string.expected_date_var, DateUtils.formatDisplayDate(
                DateUtils.parseDate(obligation.expectedDate)
            )
        )
        textViewValue.text = itemView.context.getString(
            R.string.value_var,
            obligation.obligationValue.toString()
        )
        // The text is still filled when the line is hidden; the hidden line just does not show it.
        textViewBusinessObjective.text =
            itemView.context.getString(R.string.business_objective_1_s, obligation.businessObjective)
        textViewRequestNotes.text =
            itemView.context.getString(R.string.request_notes_var, obligation.requestNotes)
        textViewRemarks.text =
            itemView.context.getString(R.string.remarks_var, obligation.remarks)
    }
}
