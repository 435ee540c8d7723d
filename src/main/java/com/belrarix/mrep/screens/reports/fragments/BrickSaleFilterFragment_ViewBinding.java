/*
 * Looks up seventeen views in the fragment's inflated layout by resource id, stores each in a
 * field of BrickSaleFilterFragment, and clears those fields again on unbind. The constructor must
 * run against the fragment's root view after inflation. unbind must run once, when that view is
 * torn down, so the fragment stops referencing views it no longer shows. The views are
 * distributor, team and representative inputs, month and year inputs, a from/to date pair with a
 * ranged seek bar, an error text, a progress bar and a proceed button.
 */
package com.belrarix.mrep.screens.reports.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.SeekBarRangedView;

import butterknife.internal.Utils;

public final class BrickSaleFilterFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind and is null afterwards, which marks this binding as spent.
   */
  private BrickSaleFilterFragment target;

  /**
   * Each lookup throws IllegalStateException if the id is absent from source or the view has
   * another type, and the quoted string names the field in that message. For example, a layout
   * without R.id.range_bar fails here with a message naming 'mRangeBar', not later with a null
   * pointer.
   */
  public BrickSaleFilterFragment_ViewBinding(BrickSaleFilterFragment target, View source) {
    this.target = target;

    target.mEditTextDistributor = Utils.findRequiredViewAsType(source, R.id.edit_text_distributor, "field 'mEditTextDistributor'", EditText.class);
    // text_distributor is a separate TextView beside the distributor edit text and its layout, and
    // the layout must contain both.
    target.text_distributor = Utils.findRequiredViewAsType(source, R.id.text_distributor, "field 'text_distributor'", TextView.class);
    target.mTextInputLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_distributor, "field 'mTextInputLayoutDistributor'", TextInputLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mEditTextTeams = Utils.findRequiredViewAsType(source, R.id.edit_text_team, "field 'mEditTextTeams'", EditText.class);
    target.mTextInputLayoutTeam = Utils.findRequiredViewAsType(source, R.id.text_input_layout_team, "field 'mTextInputLayoutTeam'", TextInputLayout.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.edit_text_year, "field 'mEditTextYear'", EditText.class);
    target.mTextInputLayoutMonth = Utils.findRequiredViewAsType(source, R.id.text_input_layout_month, "field 'mTextInputLayoutMonth'", TextInputLayout.class);
    target.mTextInputLayoutYear = Utils.findRequiredViewAsType(source, R.id.text_input_layout_year, "field 'mTextInputLayoutYear'", TextInputLayout.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mTextViewFromDate = Utils.findRequiredViewAsType(source, R.id.text_view_from_date, "field 'mTextViewFromDate'", TextView.class);
    target.mTextViewToDate = Utils.findRequiredViewAsType(source, R.id.text_view_to_date, "field 'mTextViewToDate'", TextView.class);
    target.mRangeBar = Utils.findRequiredViewAsType(source, R.id.range_bar, "field 'mRangeBar'", SeekBarRangedView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field before clearing views makes a second unbind
    // fail fast instead of silently doing nothing.
    BrickSaleFilterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added there needs a matching
    // line here.
    target.mEditTextDistributor = null;
    target.text_distributor = null;
    target.mTextInputLayoutDistributor = null;
    target.mProgressBar = null;
    target.mEditTextTeams = null;
    target.mTextInputLayoutTeam = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
    target.mEditTextMonth = null;
    target.mEditTextYear = null;
    target.mTextInputLayoutMonth = null;
    target.mTextInputLayoutYear = null;
    target.mTextViewError = null;
    target.mTextViewFromDate = null;
    target.mTextViewToDate = null;
    target.mRangeBar = null;
  }
}
