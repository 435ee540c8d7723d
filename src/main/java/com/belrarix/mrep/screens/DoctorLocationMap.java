/*
 * Shows a map for the position and title passed in the intent by building a MapDisplay on
 * R.id.map; missing coordinates default to 0.0 and a missing title is null.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.belrarix.mrep.R;

import app.resources.MapDisplay;

public class DoctorLocationMap extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_doctor_locaiton_map);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);

        double latitude, longitude;
        String title;

        latitude = getIntent().getDoubleExtra("Latitude", 0.00);
        longitude = getIntent().getDoubleExtra("Longitude", 0.00);
        title = getIntent().getStringExtra("Title");

        new MapDisplay(this, R.id.map, title, latitude, longitude);

    }
}
