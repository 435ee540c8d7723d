/*
 * Binds DistributorStockFilter's views to its fields and routes clicks on the date field to
 * onViewClicked. The constructor looks up each view by id, throwing if one is missing or of the
 * wrong type, and keeps the date view so unbind can remove its listener. unbind nulls every bound
 * field and may run only once.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public class DistributorStockFilter_ViewBinding implements Unbinder {
    private DistributorStockFilter target;

    /**
     * Held only so unbind can detach the click listener set on it; the target's editTextDate field
     * is nulled separately.
     */
    private View dateClickView;

    public DistributorStockFilter_ViewBinding(DistributorStockFilter target, View source) {
        this.target = target;

        target.mEditTextDistributor = Utils.findRequiredViewAsType(source, R.id.edit_text_distributor, "field 'mEditTextDistributor'", EditText.class);
        target.mTextInputLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_distributor, "field 'mTextInputLayoutDistributor'", TextInputLayout.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
        target.mEditTextTeams = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextTeams'", EditText.class);
        target.mTextInputLayoutTeam = Utils.findRequiredViewAsType(source, R.id.text_input_layout_team, "field 'mTextInputLayoutTeam'", TextInputLayout.class);
        target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
        // The date view is fetched once and then cast, because the same view serves as both a
        // field and a click source; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.edit_text_date, "field 'editTextDate' and method 'onViewClicked'");
        target.editTextDate = Utils.castView(view, R.id.edit_text_date, "field 'editTextDate'", EditText.class);
        dateClickView = view;
        // DebouncingOnClickListener ignores taps that follow too quickly, so a burst of taps calls
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mTextInputLayoutDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_date, "field 'mTextInputLayoutDate'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        DistributorStockFilter target = this.target;
        // A second call throws because the first already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditTextDistributor = null;
        target.mTextInputLayoutDistributor = null;
        target.mProgressBar = null;
        target.mEditTextTeams = null;
        target.mTextInputLayoutTeam = null;
        target.mButtonProceed = null;
        target.editTextDate = null;
        target.mTextInputLayoutDate = null;

        // Removing the listener drops the anonymous class, which holds its own reference to the
        // activity through the captured target.
        dateClickView.setOnClickListener(null);
        dateClickView = null;
    }
}
