/*
 * Reuses the shared report filter screen; applying a filter opens a frame titled with the pending
 * suggestions string that hosts the suggestions fragment, passing the filter bundle along.
 */
package com.belrarix.mrep.screens.reports;

import android.os.Bundle;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.fragments.DLSuggestionsFragment;
import com.belrarix.mrep.util.ActivityLauncher;

public class DLSuggestionFilter extends ReportFilterActivity {

    public static String NEW_SUGGESTION_TYPE = "newsuggestion";

    @Override
    protected void onFilterApplied(Bundle filterBundle) {
        ActivityLauncher.openFrameWithBundle(this, getString(R.string.pending_suggestions),
                DLSuggestionsFragment.Companion.getTag(), filterBundle);
    }
}
