/*
 * Binds a TownView to its layout by ID. The constructor fills fifteen fields: the origin and
 * destination town inputs, the mileage views, the stay container, the totals, the remarks and the
 * paid switch. It also routes clicks on four views to onViewClicked. unbind nulls every field,
 * removes those four listeners and clears the target, so it can succeed only once.
 */
package com.belrarix.mrep.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TownView_ViewBinding implements Unbinder {
    private TownView target;

    /**
     * There is one field per click-bound view, so unbind can still reach the listener owners after
     * target has been cleared.
     */
    private View removeView;
    private View editTextDestTownView;
    private View editTextOriginTownView;
    private View textViewSuggestedAddNightStayView;

    public TownView_ViewBinding(final TownView target, View resource) {
        this.target = target;

        View view;
        // findRequiredView throws on a missing ID, so a layout lacking any of these views stops
        // the binding from being built at all rather than leaving null fields.
        view = Utils.findRequiredView(resource, R.id.remove, "field 'remove' and method 'onViewClicked'");
        target.remove = Utils.castView(view, R.id.remove, "field 'remove'", ImageView.class);
        removeView = view;
        // DebouncingOnClickListener filters rapid repeated taps, so onViewClicked is not called
        // for each one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The destination and origin fields are EditTexts yet still route taps to onViewClicked,
        // which must tell them apart by view ID.
        view = Utils.findRequiredView(resource, R.id.edit_text_dest_town, "field 'editTextDestTown' and method 'onViewClicked'");
        target.editTextDestTown = Utils.castView(view, R.id.edit_text_dest_town, "field 'editTextDestTown'", EditText.class);
        editTextDestTownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textInputLayoutDestTown = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_dest_town, "field 'textInputLayoutDestTown'", TextInputLayout.class);
        view = Utils.findRequiredView(resource, R.id.edit_text_origin_town, "field 'editTextOriginTown' and method 'onViewClicked'");
        target.editTextOriginTown = Utils.castView(view, R.id.edit_text_origin_town, "field 'editTextOriginTown'", EditText.class);
        editTextOriginTownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textInputLayoutOriginTown = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_origin_town, "field 'textInputLayoutOriginTown'", TextInputLayout.class);
        target.editTextMiles = Utils.findRequiredViewAsType(resource, R.id.edit_text_miles, "field 'editTextMiles'", EditText.class);
        target.textAutoMileage = Utils.findRequiredViewAsType(resource, R.id.text_auto_mileage, "field 'textAutoMileage'", TextView.class);
        target.textInputLayoutMiles = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_miles, "field 'textInputLayoutMiles'", TextInputLayout.class);
        // The suggested night-stay text is cast to TextView; a different widget type under this ID
        // makes castView throw with the field name.
        view = Utils.findRequiredView(resource, R.id.text_view_suggested_add_night_stay, "field 'textViewSuggestedAddNightStay' and method 'onViewClicked'");
        target.textViewSuggestedAddNightStay = Utils.castView(view, R.id.text_view_suggested_add_night_stay, "field 'textViewSuggestedAddNightStay'", TextView.class);
        textViewSuggestedAddNightStayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.containerStay = Utils.findRequiredViewAsType(resource, R.id.container_stay, "field 'containerStay'", LinearLayout.class);
        target.totalAmount = Utils.findRequiredViewAsType(resource, R.id.total_amount, "field 'totalAmount'", TextView.class);
        target.totalAmountHardArea = Utils.findRequiredViewAsType(resource, R.id.total_amount_hard_area, "field 'totalAmountHardArea'", TextView.class);
        // lineView is kept as a plain View, so findRequiredView is used without a cast.
        target.lineView = Utils.findRequiredView(resource, R.id.line_view, "field 'lineView'");
        target.remarks = Utils.findRequiredViewAsType(resource, R.id.remarks, "field 'remarks'", TextView.class);
        // The field switchPaid is bound to the ID paid, so the field and ID names differ here; the
        // description string uses the field name.
        target.switchPaid = Utils.findRequiredViewAsType(resource, R.id.paid, "field 'switchPaid'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the method null this.target first and still clear the view fields
        // through it.
        TownView target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.remove = null;
        target.editTextDestTown = null;
        target.textInputLayoutDestTown = null;
        target.editTextOriginTown = null;
        target.textInputLayoutOriginTown = null;
        target.editTextMiles = null;
        target.textAutoMileage = null;
        target.textInputLayoutMiles = null;
        target.textViewSuggestedAddNightStay = null;
        target.containerStay = null;
        target.totalAmount = null;
        target.totalAmountHardArea = null;
        target.lineView = null;
        target.remarks = null;
        target.switchPaid = null;

        // Each listener holds the TownView through the captured constructor parameter, so removing
        // it keeps these views from referencing the TownView after unbind.
        removeView.setOnClickListener(null);
        removeView = null;
        editTextDestTownView.setOnClickListener(null);
        editTextDestTownView = null;
        editTextOriginTownView.setOnClickListener(null);
        editTextOriginTownView = null;
        textViewSuggestedAddNightStayView.setOnClickListener(null);
        textViewSuggestedAddNightStayView = null;
    }
}
