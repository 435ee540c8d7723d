/*
 * Connects a ButterTestFragment to its inflated layout. The constructor looks up each view by ID
 * and assigns it to the matching fragment field. It also sets click listeners on the clear icon
 * and the doctor field that call onViewClicked. unbind reverses this by nulling the fragment's
 * fields and removing those two listeners, and it can succeed only once per binding.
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

public class ButterTestFragment_ViewBinding implements Unbinder {
    private ButterTestFragment target;

    /**
     * The two clickable views are kept here so unbind can remove their listeners after the
     * fragment's own fields are nulled.
     */
    private View imageViewClearView;
    private View editTextDoctorView;

    public ButterTestFragment_ViewBinding(final ButterTestFragment target, View resource) {
        this.target = target;

        View view;
        // findRequiredView throws if the ID is missing from resource; the description string names
        // the field and method for that error message.
        view = Utils.findRequiredView(resource, R.id.image_view_clear, "field 'imageViewClear' and method 'onViewClicked'");
        target.imageViewClear = Utils.castView(view, R.id.image_view_clear, "field 'imageViewClear'", ImageView.class);
        imageViewClearView = view;
        // DebouncingOnClickListener keeps rapid repeated taps from each calling onViewClicked.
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
        target.editTextLocation = Utils.findRequiredViewAsType(resource, R.id.edit_text_location, "field 'editTextLocation'", EditText.class);
        target.textInputLayoutLocation = Utils.findRequiredViewAsType(resource, R.id.text_input_layout_location, "field 'textInputLayoutLocation'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        ButterTestFragment target = this.target;
        // target is nulled below, so a second unbind call fails here instead of clearing the
        // fields twice.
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

        // Removing the listeners drops the anonymous classes' captured reference to the fragment,
        // so these views no longer keep it reachable.
        imageViewClearView.setOnClickListener(null);
        imageViewClearView = null;
        editTextDoctorView.setOnClickListener(null);
        editTextDoctorView = null;
    }
}
