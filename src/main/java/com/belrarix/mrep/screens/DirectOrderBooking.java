/*
 * Appends another copy of the direct order booking form to a vertical container each time the
 * floating button is tapped. Forms are only added here; nothing reads them back or removes them.
 */
package com.belrarix.mrep.screens;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belrarix.mrep.R;

public class DirectOrderBooking extends BaseActivity {

    private FloatingActionButton addButton;
    private LinearLayout container;

    private void addBookingForm(View view) {
        // With a null parent, the layout_ attributes on the form's root are ignored and the
        // container's default layout parameters apply when it is added.
        View bookingForm = getLayoutInflater().inflate(R.layout.layout_direct_order_booking, null);
        container.addView(bookingForm);
    }

    public void initViews() {
        addButton = (FloatingActionButton) findViewById(R.id.fab);
        container = (LinearLayout) findViewById(R.id.linear_layout);
        addButton.setOnClickListener(view -> addBookingForm(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_direct_order_booking);
        setupToolbar((Toolbar) findViewById(R.id.toolbar), true);
        initViews();
    }
}
