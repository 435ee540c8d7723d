/*
 * Report filter screen where choosing a representative is optional. It hands the applied filter
 * bundle, together with itself, to SolTransReportsFragment.applyFilters.
 */
package com.belrarix.mrep.screens.reports

import android.os.Bundle

import com.belrarix.mrep.screens.fragments.SolTransReportsFragment

class SolTransFilter : ReportFilterActivity() {

    override val isRepresentativeRequired: Boolean
        get() = false

    override fun onFilterApplied(mBundle: Bundle) {
        SolTransReportsFragment.applyFilters(this, mBundle)
    }
}
