/*
 * Assigns the views of a LogCallEvent layout to the matching fields of a LogCallEvent instance,
 * and later detaches them again. The constructor looks up each view by resource id under the given
 * root and assigns it, failing at once if a required view is missing or has the wrong type. The
 * location card also gets a click handler that forwards to the target's onViewClicked. unbind may
 * run once after construction: it nulls every field the constructor set and removes that click
 * handler, so the views no longer reference the target.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LogCallEvent_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is the only sign that the
     * bindings were already released.
     */
    private LogCallEvent target;

    /**
     * Keeps the location card as a plain View so unbind can still remove its listener after
     * target.locationView has been nulled.
     */
    private View clickableView;

    /**
     * view is the root searched for every id, so it must contain all of them. Each required lookup
     * throws IllegalStateException naming the field when its id is absent, so an incomplete layout
     * fails here rather than with a later NullPointerException in LogCallEvent.
     */
    public LogCallEvent_ViewBinding(final LogCallEvent target, View view) {
        this.target = target;

        target.mButtonAddDetailingProducts = Utils.findRequiredViewAsType(view, R.id.button_add_detailing_products, "field 'mButtonAddDetailingProducts'", Button.class);
        target.mLinearLayoutDetailingProducts = Utils.findRequiredViewAsType(view, R.id.linear_layout_detailing_products, "field 'mLinearLayoutDetailingProducts'", LinearLayout.class);
        target.mLinearLayoutSamplingDetailing = Utils.findRequiredViewAsType(view, R.id.linear_layout_sampling_detailing, "field 'mLinearLayoutSamplingDetailing'", LinearLayout.class);
        // These five controls are stored as plain View, so findRequiredView checks only that the
        // id exists, not which widget type it is.
        target.mViewProductAddControl = Utils.findRequiredView(view, R.id.linear_layout_product_add_control, "field 'mViewProductAddControl'");
        target.mViewSampleAddControl = Utils.findRequiredView(view, R.id.linear_layout_sample_add_control, "field 'mViewSampleAddControl'");
        target.mViewGiftAddControl = Utils.findRequiredView(view, R.id.linear_layout_gift_add_control, "field 'mViewGiftAddControl'");
        target.mViewTeamAddControl = Utils.findRequiredView(view, R.id.linear_layout_team_add_control, "field 'mViewTeamAddControl'");
        target.mViewPatientAddControl = Utils.findRequiredView(view, R.id.linear_layout_patient_add_control, "field 'mViewPatientAddControl'");
        target.mEditTextReason = Utils.findRequiredViewAsType(view, R.id.edit_text_reason, "field 'mEditTextReason'", EditText.class);
        target.mTextInputLayoutReason = Utils.findRequiredViewAsType(view, R.id.text_input_layout_reason, "field 'mTextInputLayoutReason'", TextInputLayout.class);
        target.mLinearLayoutAccompaniedBy = Utils.findRequiredViewAsType(view, R.id.linear_layout_accompanied_by, "field 'mLinearLayoutAccompaniedBy'", LinearLayout.class);
        target.mBtnAddGift = Utils.findRequiredViewAsType(view, R.id.btn_add_gift, "field 'mBtnAddGift'", Button.class);
        target.mButtonAddTeam = Utils.findRequiredViewAsType(view, R.id.btn_add_team, "field 'mButtonAddTeam'", Button.class);
        target.mLinearLayoutGifts = Utils.findRequiredViewAsType(view, R.id.linear_layout_gifts, "field 'mLinearLayoutGifts'", LinearLayout.class);
        target.mLinearLayoutTeams = Utils.findRequiredViewAsType(view, R.id.linear_layout_teams, "field 'mLinearLayoutTeams'", LinearLayout.class);
        target.mContentStartCall = Utils.findRequiredViewAsType(view, R.id.content_start_call, "field 'mContentStartCall'", LinearLayout.class);
        target.mButtonEdaAll = Utils.findRequiredViewAsType(view, R.id.button_eda_all, "field 'mButtonEdaAll'", Button.class);
        target.mButtonPatient = Utils.findRequiredViewAsType(view, R.id.btn_add_patient, "field 'mButtonPatient'", Button.class);
        target.mTextViewDetailingHead = Utils.findRequiredViewAsType(view, R.id.text_view_detailing, "field 'mTextViewDetailingHead'", TextView.class);
        target.mTextViewlogCount = Utils.findRequiredViewAsType(view, R.id.log_count, "field 'mTextViewlogCount'", TextView.class);
        target.iconLocation = Utils.findRequiredViewAsType(view, R.id.icon_location, "field 'iconLocation'", ImageView.class);
        // The description names both the field and the click method, so an error for a missing
        // location_view reports every binding that depends on it.
        View locationView = Utils.findRequiredView(view, R.id.location_view, "field 'locationView' and method 'onViewClicked'");
        // castView reuses the view just found and only checks its type: any widget under this id
        // that is not a CardView throws here.
        target.locationView = Utils.castView(locationView, R.id.location_view, "field 'locationView'", CardView.class);
        clickableView = locationView;
        // The listener calls the final constructor parameter, not the field, so it reaches the
        // same target until unbind removes it. The debouncing base class drops rapid repeat taps.
        locationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        // The lookups run in order and the first failure throws, so fields after a missing id stay
        // unassigned while earlier ones, including the click listener, are already set.
        target.textViewGifts = Utils.findRequiredViewAsType(view, R.id.text_view_gifts, "field 'textViewGifts'", TextView.class);
        target.textaccompaniedBy = Utils.findRequiredViewAsType(view, R.id.text_view_accompanied_by, "field 'textaccompaniedBy'", TextView.class);
        target.cochingLayout = Utils.findRequiredViewAsType(view, R.id.layout_coching, "field 'cochingLayout'", LinearLayout.class);
        target.textRepName = Utils.findRequiredViewAsType(view, R.id.rep_Name, "field 'textRepName'", EditText.class);
        target.textTCode = Utils.findRequiredViewAsType(view, R.id.text_view_territory_code, "field 'textTCode'", TextView.class);
        target.textDesignation = Utils.findRequiredViewAsType(view, R.id.text_view_destination, "field 'textDesignation'", TextView.class);
        target.obtainScore = Utils.findRequiredViewAsType(view, R.id.obtained_score, "field 'obtainScore'", TextView.class);
        target.btnEnd_callCoachee = Utils.findRequiredViewAsType(view, R.id.btn_end_call_coachee, "field 'btnEnd_callCoachee'", Button.class);
        target.btnEndCall = Utils.findRequiredViewAsType(view, R.id.btn_end_call, "field 'btnEndCall'", Button.class);
        target.coaching_Feedback = Utils.findRequiredViewAsType(view, R.id.button_add_coaching_feedback, "field 'coaching_Feedback'", Button.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so this.target can be cleared before the individual fields are
        // written.
        LogCallEvent target = this.target;
        // A second call finds null and throws instead of silently nulling fields that are already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the field writes, so any later call sees the bindings as released even if
        // a step below fails.
        this.target = null;

        target.mButtonAddDetailingProducts = null;
        target.mLinearLayoutDetailingProducts = null;
        target.mLinearLayoutSamplingDetailing = null;
        target.mViewProductAddControl = null;
        target.mViewSampleAddControl = null;
        target.mViewGiftAddControl = null;
        target.mViewTeamAddControl = null;
        target.mViewPatientAddControl = null;
        target.mEditTextReason = null;
        target.mTextInputLayoutReason = null;
        target.mLinearLayoutAccompaniedBy = null;
        target.mBtnAddGift = null;
        target.mButtonAddTeam = null;
        target.mLinearLayoutGifts = null;
        target.mLinearLayoutTeams = null;
        target.mContentStartCall = null;
        target.mButtonEdaAll = null;
        target.mButtonPatient = null;
        target.mTextViewDetailingHead = null;
        target.mTextViewlogCount = null;
        target.iconLocation = null;
        target.locationView = null;
        target.textViewGifts = null;
        target.textaccompaniedBy = null;
        target.cochingLayout = null;
        target.textRepName = null;
        target.textTCode = null;
        target.textDesignation = null;
        target.obtainScore = null;
        target.btnEnd_callCoachee = null;
        target.btnEndCall = null;
        target.coaching_Feedback = null;

        // Without this, the location card would keep its listener, which holds the old target, and
        // taps would still call onViewClicked on it.
        clickableView.setOnClickListener(null);
        clickableView = null;
    }
}
