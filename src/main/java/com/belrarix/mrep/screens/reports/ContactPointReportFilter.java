/*
 * Reuses the shared report filter screen and, once a filter is applied, opens the contact point
 * report with that filter bundle.
 */
package com.belrarix.mrep.screens.reports;

import android.os.Bundle;

import com.belrarix.mrep.util.ActivityLauncher;

public class ContactPointReportFilter extends ReportFilterActivity {
    @Override
    protected void onFilterApplied(Bundle filterBundle) {
        ActivityLauncher.openContactPointReport(this, filterBundle);
    }
}
