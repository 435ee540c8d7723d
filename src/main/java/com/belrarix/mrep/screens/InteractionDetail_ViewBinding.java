/*
 * Binds thirteen views from a layout into fields of an InteractionDetail and clears them again.
 * The constructor looks up each view under the given root by id and expected type and stores it on
 * the target. unbind then sets every one of those fields to null and drops its own reference to
 * the target, so each binding can be unbound only once.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class InteractionDetail_ViewBinding implements Unbinder {
    /**
     * Held from construction until unbind; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private InteractionDetail target;

    /**
     * Each field is looked up by id and type under source. The quoted string names the field for
     * Utils to use in its messages.
     */
    public InteractionDetail_ViewBinding(InteractionDetail target, View source) {
        this.target = target;

        // Utils.findRequiredViewAsType throws when the id is not found under source or the view
        // has another type, so a layout lacking any of these ids cannot be bound at all.
        target.mLinearLayoutSampling = Utils.findRequiredViewAsType(
                source, R.id.linear_layout_sampling, "field 'mLinearLayoutSampling'", LinearLayout.class);
        target.mLinearLayoutFeedback = Utils.findRequiredViewAsType(
                source, R.id.linear_layout_feedback, "field 'mLinearLayoutFeedback'", LinearLayout.class);
        target.mLinearLayoutAccompaniedBy = Utils.findRequiredViewAsType(source, R.id.linear_layout_accompanied_by, "field 'mLinearLayoutAccompaniedBy'", LinearLayout.class);
        target.mLinearLayoutFocusedProduct = Utils.findRequiredViewAsType(source, R.id.linear_layout_focused_product, "field 'mLinearLayoutFocusedProduct'", LinearLayout.class);
        target.mLinearLayoutFocusedProductParent = Utils.findRequiredViewAsType(source, R.id.linear_layout_focused_product_parent, "field 'mLinearLayoutFocusedProductParent'", LinearLayout.class);
        target.mEditTextReason = Utils.findRequiredViewAsType(source, R.id.edit_text_reason, "field 'mEditTextReason'", EditText.class);
        target.mTextInputLayoutReason = Utils.findRequiredViewAsType(source, R.id.text_input_layout_reason, "field 'mTextInputLayoutReason'", TextInputLayout.class);
        target.mLinearLayoutReason = Utils.findRequiredViewAsType(source, R.id.linear_layout_reason, "field 'mLinearLayoutReason'", LinearLayout.class);
        target.mButtonAddObligation = Utils.findRequiredViewAsType(source, R.id.button_add_obligation, "field 'mButtonAddObligation'", Button.class);
        // The last four lookups expect CardView rather than LinearLayout; a view with one of these
        // ids but of another type makes the binding fail.
        target.mainAccompanied = Utils.findRequiredViewAsType(source, R.id.main_accompanied, "field 'mainAccompanied'", CardView.class);
        target.mainSampling = Utils.findRequiredViewAsType(source, R.id.main_sampling, "field 'mainSampling'", CardView.class);
        target.mainReason = Utils.findRequiredViewAsType(source, R.id.main_reason, "field 'mainReason'", CardView.class);
        target.mainFeedback = Utils.findRequiredViewAsType(source, R.id.main_feedback, "field 'mainFeedback'", CardView.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared, so the nulling below still
        // reaches the object after this.target is gone.
        InteractionDetail target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any use of these fields on the InteractionDetail sees null, while the
        // views themselves are no longer held by it.
        target.mLinearLayoutSampling = null;
        target.mLinearLayoutFeedback = null;
        target.mLinearLayoutAccompaniedBy = null;
        target.mLinearLayoutFocusedProduct = null;
        target.mLinearLayoutFocusedProductParent = null;
        target.mEditTextReason = null;
        target.mTextInputLayoutReason = null;
        target.mLinearLayoutReason = null;
        target.mButtonAddObligation = null;
        target.mainAccompanied = null;
        target.mainSampling = null;
        target.mainReason = null;
        target.mainFeedback = null;
    }
}
