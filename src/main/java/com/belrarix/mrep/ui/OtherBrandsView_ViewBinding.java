/*
 * Binds an OtherBrandsView to its layout. The constructor finds each required view by ID and casts
 * it into the matching field. It attaches click listeners to the clear icon, the doctor field and
 * the location field, each forwarding to onViewClicked. unbind nulls those fields, removes the
 * three listeners and drops the target, so a binding serves exactly one bind/unbind cycle.
 */
package com.belrarix.mrep.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OtherBrandsView_ViewBinding implements Unbinder {
    private OtherBrandsView target;

    /**
     * These are kept only so unbind can detach the click listeners; the target's own fields are
     * nulled first.
     */
    private View imageViewClearView;
    private View editTextDoctorView;
    private View editTextLocationView;

    public OtherBrandsView_ViewBinding(final OtherBrandsView target, View resource) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(resource, R.id.image_view_clear, "field 'imageViewClear' and method 'onViewClicked'");
        // castView checks the found view against ImageView. If the layout holds another type, it
        // throws with the field name in the message.
        target.imageViewClear = Utils.castView(view, R.id.image_view_clear, "field 'imageViewClear'", ImageView.class);
        imageViewClearView = view;
        // Each listener captures the final target parameter rather than reading this.target. That
        // is why unbind must remove the listeners as well as clear the field.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editTextBrand = Utils.findRequiredViewAsType(resource, R.id.edit_text_brand, "field 'editTextBrand'", EditText.class);
        target.textInputLayoutBrand = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_brand, "field 'textInputLayoutBrand'", TextInputLayout.class);
        view = Utils.findRequiredView(resource, R.id.edit_text_doctor, "field 'editTextDoctor' and method 'onViewClicked'");
        target.editTextDoctor = Utils.castView(view, R.id.edit_text_doctor, "field 'editTextDoctor'", EditText.class);
        editTextDoctorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textInputLayoutDoctor = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_doctor, "field 'textInputLayoutDoctor'", TextInputLayout.class);
        target.editTextPacks = Utils.findRequiredViewAsType(resource, R.id.edit_text_packs, "field 'editTextPacks'", EditText.class);
        target.textInputLayoutPacks = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_packs, "field 'textInputLayoutPacks'", TextInputLayout.class);
        // The location field is a third view routed to onViewClicked, which
        // ButterTestFragment_ViewBinding does not do.
        view = Utils.findRequiredView(resource, R.id.edit_text_location, "field 'editTextLocation' and method 'onViewClicked'");
        target.editTextLocation = Utils.castView(view, R.id.edit_text_location, "field 'editTextLocation'", EditText.class);
        editTextLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textInputLayoutLocation = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_location, "field 'textInputLayoutLocation'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        OtherBrandsView target = this.target;
        // Calling unbind twice throws, because target was set to null on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageViewClear = null;
        target.editTextBrand = null;
        target.textInputLayoutBrand = null;
        target.editTextDoctor = null;
        target.textInputLayoutDoctor = null;
        target.editTextPacks = null;
        target.textInputLayoutPacks = null;
        target.editTextLocation = null;
        target.textInputLayoutLocation = null;

        // These three views are non-null here because the constructor either assigned them or
        // threw.
        imageViewClearView.setOnClickListener(null);
        imageViewClearView = null;
        editTextDoctorView.setOnClickListener(null);
        editTextDoctorView = null;
        editTextLocationView.setOnClickListener(null);
        editTextLocationView = null;
    }
}
