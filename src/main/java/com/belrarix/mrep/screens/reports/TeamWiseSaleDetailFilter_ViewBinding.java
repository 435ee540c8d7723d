/*
 * Binds the views of a TeamWiseSaleDetailFilter screen to its fields and later releases them. The
 * constructor looks up each view by resource id in the source view, casts it to the expected
 * widget type and stores it in the matching field of the target. A view that is missing or of the
 * wrong type fails the lookup, and the field name in each description string identifies which
 * binding failed. unbind nulls every field it set and drops the target, so a second call throws
 * instead of silently doing nothing.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class TeamWiseSaleDetailFilter_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled. unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private TeamWiseSaleDetailFilter target;

  /**
   * Fills 23 fields, one lookup each. The source must already contain the inflated layout with
   * every id below, because each lookup is required rather than optional.
   */
  public TeamWiseSaleDetailFilter_ViewBinding(TeamWiseSaleDetailFilter target, View source) {
    this.target = target;

    target.mRadioButtonMtd = Utils.findRequiredViewAsType(source, R.id.radio_button_mtd, "field 'mRadioButtonMtd'", RadioButton.class);
    target.mRadioButtonYtd = Utils.findRequiredViewAsType(source, R.id.radio_button_ytd, "field 'mRadioButtonYtd'", RadioButton.class);
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mEditTextMonth = Utils.findRequiredViewAsType(source, R.id.edit_text_month, "field 'mEditTextMonth'", EditText.class);
    target.mEditTextYear = Utils.findRequiredViewAsType(source, R.id.edit_text_year, "field 'mEditTextYear'", EditText.class);
    target.mTextViewErrorMonth = Utils.findRequiredViewAsType(source, R.id.text_view_error_month, "field 'mTextViewErrorMonth'", TextView.class);
    // The resource id and the field name differ here (team_representative versus Teams), so
    // renaming either side must keep this pairing.
    target.mEditTextTeams = Utils.findRequiredViewAsType(source, R.id.edit_text_team_representative, "field 'mEditTextTeams'", EditText.class);
    target.mTextInputLayoutTeam = Utils.findRequiredViewAsType(source, R.id.text_input_layout_team, "field 'mTextInputLayoutTeam'", TextInputLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mRadioButtonUnits = Utils.findRequiredViewAsType(source, R.id.radio_button_units, "field 'mRadioButtonUnits'", RadioButton.class);
    target.mRadioButtonValue = Utils.findRequiredViewAsType(source, R.id.radio_button_value, "field 'mRadioButtonValue'", RadioButton.class);
    target.mTextViewErrorUnitsValue = Utils.findRequiredViewAsType(source, R.id.text_view_error_units_value, "field 'mTextViewErrorUnitsValue'", TextView.class);
    target.mCardUnitValueSection = Utils.findRequiredViewAsType(source, R.id.card_unit_value_section, "field 'mCardUnitValueSection'", CardView.class);
    // These three card fields use ids that do not follow their field names (trade_type,
    // time_criteria_layout, card_view_representative). Each must match the layout as written.
    target.mCardTradeType = Utils.findRequiredViewAsType(source, R.id.trade_type, "field 'mCardTradeType'", CardView.class);
    target.mCardTradeTimeCriteria = Utils.findRequiredViewAsType(source, R.id.time_criteria_layout, "field 'mCardTradeTimeCriteria'", CardView.class);
    target.mCardTraderepResentative = Utils.findRequiredViewAsType(source, R.id.card_view_representative, "field 'mCardTraderepResentative'", CardView.class);
    target.mRadioButtonAll = Utils.findRequiredViewAsType(source, R.id.radio_button_all, "field 'mRadioButtonAll'", RadioButton.class);
    target.mRadioButtonTrade = Utils.findRequiredViewAsType(source, R.id.radio_button_trade, "field 'mRadioButtonTrade'", RadioButton.class);
    target.mRadioButtonInstitute = Utils.findRequiredViewAsType(source, R.id.radio_button_inst, "field 'mRadioButtonInstitute'", RadioButton.class);
    // The root content container is looked up by the id main and typed as a LinearLayout, so the
    // layout's root element must be of that type.
    target.mContentViewGroup = Utils.findRequiredViewAsType(source, R.id.main, "field 'mContentViewGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so that the fields below can still be cleared after the instance reference
    // is nulled.
    TeamWiseSaleDetailFilter target = this.target;
    // Guards against double release: after the first unbind the reference is null and every later
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 23 fields the constructor set, so the screen no longer holds its views once
    // unbound.
    target.mRadioButtonMtd = null;
    target.mRadioButtonYtd = null;
    target.mTextViewError = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mButtonProceed = null;
    target.mEditTextMonth = null;
    target.mEditTextYear = null;
    target.mTextViewErrorMonth = null;
    target.mEditTextTeams = null;
    target.mTextInputLayoutTeam = null;
    target.mProgressBar = null;
    target.mRadioButtonUnits = null;
    target.mRadioButtonValue = null;
    target.mTextViewErrorUnitsValue = null;
    target.mCardUnitValueSection = null;
    target.mCardTradeType = null;
    target.mCardTradeTimeCriteria = null;
    target.mCardTraderepResentative = null;
    target.mRadioButtonAll = null;
    target.mRadioButtonTrade = null;
    target.mRadioButtonInstitute = null;
    target.mContentViewGroup = null;
  }
}
