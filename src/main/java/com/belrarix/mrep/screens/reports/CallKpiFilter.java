/*
 * Opens CallKpi with the filter Bundle copied into its Intent extras whenever the report filter is
 * applied.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.os.Bundle;

public class CallKpiFilter extends ReportFilterActivity {
    @Override
    protected void onFilterApplied(Bundle filter) {
        Intent i = new Intent(CallKpiFilter.this, CallKpi.class);
        i.putExtras(filter);
        startActivity(i);
    }
}
