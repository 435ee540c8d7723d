package com.belrarix.mrep.ui.gdp

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.belrarix.mrep.R
import com.belrarix.mrep.util.AppUtils

class SegmentedItem(
    private val context: Context,
    private val progress: Long,
    private val total: Long,
    private val offset: Long,
    private val showPercent: Boolean = false
) {

    @BindView(R.id.progress_view)
    lateinit var progressView: ProgressBar

    @BindView(R.id.end_view)
    lateinit var endView: TextView

    private var percent = 0

    private val rootView = LayoutInflater.from(context).inflate(R.layout.item_gdp_progress, null)


    init {
        // Offset is subtracted from progress and total, so the segment shows only its own share of
        // its span. Unless progress exceeds offset by at least 1 the bar shows 0. Otherwise it shows
        // the truncated share, e.g. 45 of 120 gives 37.
        percent = if (progress - offset < 1) 0 else ((progress - offset).toDouble() / (total - offset).toDouble() * 100.0).toInt()
        // Zero width with weight 1 makes segments split a horizontal parent's width equally.
        rootView?.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        ButterKnife.bind(this, rootView!!)
        refresh()
    }

    private fun refresh() {
        progressView.progress = percent
        endView.text = if (!showPercent) AppUtils.formatAmount(total) else total.toString() + "%"
    }

    fun getRootView(): View {
        return rootView
    }
}
