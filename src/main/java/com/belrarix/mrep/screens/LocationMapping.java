/*
 * Activity that only shows the activity_location_mapping layout, with a toolbar set up through
 * BaseActivity.setupToolbar.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;

import com.belrarix.mrep.R;

public class LocationMapping extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_mapping);

        // Setup the toolbar:
        setupToolbar(findViewById(R.id.toolbar), true);

    }
}
