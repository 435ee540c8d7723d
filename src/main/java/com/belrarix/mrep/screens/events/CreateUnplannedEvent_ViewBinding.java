/*
 * Binds the views of the unplanned-event form to fields of a CreateUnplannedEvent and wires four
 * of them to its click handler, following ButterKnife's Unbinder contract. The constructor looks
 * up each view by id inside the given source view, casts it to the field's type and assigns it
 * directly into the target, so those target fields cannot be private and the layout must contain
 * every id. The hospital, OPD location, OPD location number and camp type views also get debounced
 * click listeners that all call target.onViewClicked. Those four views are kept in fields so
 * unbind can detach their listeners. unbind nulls every reference and may run only once.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.TokenAutoComplete;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CreateUnplannedEvent_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; setting it to null is what marks the binding as cleared.
   */
  private CreateUnplannedEvent target;

  /**
   * This field and the next three keep the clickable views so unbind can still reach them and
   * remove their listeners after the target's own references are gone.
   */
  private View hospitalView;

  private View locationOpdView;

  private View locationOpdNumberView;

  private View campTypeView;

  /**
   * Each lookup below throws IllegalStateException when the id is missing or the view is not of
   * the requested type, and the description string names the field in that message. A layout
   * change that drops or retypes one of these views therefore fails here, at bind time, instead of
   * later with a null field.
   */
  public CreateUnplannedEvent_ViewBinding(final CreateUnplannedEvent target, View source) {
    this.target = target;

    // Reused for each clickable view, which is needed twice: once uncast for the listener and the
    // stored field, and once cast for the target's field.
    View view;
    target.mEditTextReason = Utils.findRequiredViewAsType(source, R.id.edit_text_reason, "field 'mEditTextReason'", EditText.class);
    target.mTextInputLayoutReason = Utils.findRequiredViewAsType(source, R.id.text_input_layout_reason, "field 'mTextInputLayoutReason'", TextInputLayout.class);
    target.mEditTextEventTime = Utils.findRequiredViewAsType(source, R.id.edit_text_event_time, "field 'mEditTextEventTime'", EditText.class);
    target.mTextInputLayoutEventTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_event_time, "field 'mTextInputLayoutEventTime'", TextInputLayout.class);
    target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.edit_text_city, "field 'mEditTextCity'", EditText.class);
    target.mCardViewRepresentative = Utils.findRequiredViewAsType(source, R.id.card_view_representative, "field 'mCardViewRepresentative'", LinearLayout.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_city, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.editTextFromDate = Utils.findRequiredViewAsType(source, R.id.edit_text_time_date, "field 'editTextFromDate'", EditText.class);
    target.textInputLayoutFromDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_from_date, "field 'textInputLayoutFromDate'", TextInputLayout.class);
    target.editTextDateTo = Utils.findRequiredViewAsType(source, R.id.edit_text_date_to, "field 'editTextDateTo'", EditText.class);
    target.textInputLayoutToDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_to_date, "field 'textInputLayoutToDate'", TextInputLayout.class);
    target.mainDateLayout = Utils.findRequiredViewAsType(source, R.id.linear_layout_date, "field 'mainDateLayout'", LinearLayout.class);
    target.textInputLayoutFromTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_from_time, "field 'textInputLayoutFromTime'", TextInputLayout.class);
    target.textInputLayoutToTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_to_time, "field 'textInputLayoutToTime'", TextInputLayout.class);
    target.editTextEndCity = Utils.findRequiredViewAsType(source, R.id.edit_text_end_city, "field 'editTextEndCity'", EditText.class);
    target.textInputLayoutEndCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_end_city, "field 'textInputLayoutEndCity'", TextInputLayout.class);
    target.editTextContactPoint = Utils.findRequiredViewAsType(source, R.id.edit_text_contact_point, "field 'editTextContactPoint'", EditText.class);
    target.textInputLayoutContactPoint = Utils.findRequiredViewAsType(source, R.id.text_input_layout_contact_point, "field 'textInputLayoutContactPoint'", TextInputLayout.class);
    // Fetched as a plain View first so the same object can be cast into the field, stored for
    // unbind and given a listener; the description mentions both uses for the error message.
    view = Utils.findRequiredView(source, R.id.edit_text_hospital, "field 'editTextHospital' and method 'onViewClicked'");
    target.editTextHospital = Utils.castView(view, R.id.edit_text_hospital, "field 'editTextHospital'", TokenAutoComplete.class);
    hospitalView = view;
    // The debouncing listener ignores a click that arrives before the previous one has been reset,
    // so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four clickable views call this one method, so it has to tell them apart by the view
        // it receives.
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutHospital = Utils.findRequiredViewAsType(source, R.id.text_input_layout_hospital, "field 'textInputLayoutHospital'", TextInputLayout.class);
    target.progressBarLocations = Utils.findRequiredViewAsType(source, R.id.progress_bar_locations, "field 'progressBarLocations'", ProgressBar.class);
    // Same find, cast, store and listen pattern as the hospital view, here cast to a plain
    // EditText.
    view = Utils.findRequiredView(source, R.id.edit_text_location_opd, "field 'editTextLocationOpd' and method 'onViewClicked'");
    target.editTextLocationOpd = Utils.castView(view, R.id.edit_text_location_opd, "field 'editTextLocationOpd'", EditText.class);
    locationOpdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutLocationOpd = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_opd, "field 'textInputLayoutLocationOpd'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_location_opd_number, "field 'editTextLocationOpdNumber' and method 'onViewClicked'");
    target.editTextLocationOpdNumber = Utils.castView(view, R.id.edit_text_location_opd_number, "field 'editTextLocationOpdNumber'", EditText.class);
    locationOpdNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutLocationOpdNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_opd_number, "field 'textInputLayoutLocationOpdNumber'", TextInputLayout.class);
    target.mainHospital = Utils.findRequiredViewAsType(source, R.id.main_hospital, "field 'mainHospital'", LinearLayout.class);
    target.editTextEventDuration = Utils.findRequiredViewAsType(source, R.id.edit_text_event_duration, "field 'editTextEventDuration'", EditText.class);
    target.textInputLayoutEventDuration = Utils.findRequiredViewAsType(source, R.id.text_input_layout_event_duration, "field 'textInputLayoutEventDuration'", TextInputLayout.class);
    target.textInputLayoutNotes = Utils.findRequiredViewAsType(source, R.id.text_input_layout_notes, "field 'textInputLayoutNotes'", TextInputLayout.class);
    target.editTextDistributor = Utils.findRequiredViewAsType(source, R.id.edit_text_distributor, "field 'editTextDistributor'", EditText.class);
    target.mTextInputLayoutDsitributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_dsitributor, "field 'mTextInputLayoutDsitributor'", TextInputLayout.class);
    target.editTextChmeist = Utils.findRequiredViewAsType(source, R.id.edit_text_chemist, "field 'editTextChmeist'", EditText.class);
    target.textInputLayoutChemist = Utils.findRequiredViewAsType(source, R.id.text_input_layout_chemist, "field 'textInputLayoutChemist'", TextInputLayout.class);
    // Last of the four clickable views; its listener is removed in unbind together with the
    // others.
    view = Utils.findRequiredView(source, R.id.edit_text_camp_type, "field 'editTextCampType' and method 'onViewClicked'");
    target.editTextCampType = Utils.castView(view, R.id.edit_text_camp_type, "field 'editTextCampType'", EditText.class);
    campTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutCampType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_camp_type, "field 'textInputLayoutCampType'", TextInputLayout.class);
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.cardViewTeam = Utils.findRequiredView(source, R.id.card_view_team, "field 'cardViewTeam'");
    target.editTextTeam = Utils.findRequiredViewAsType(source, R.id.edit_text_team, "field 'editTextTeam'", EditText.class);
    target.textInputLayoutTeam = Utils.findRequiredViewAsType(source, R.id.text_input_layout_team, "field 'textInputLayoutTeam'", TextInputLayout.class);
    target.editTextCoachingType = Utils.findRequiredViewAsType(source, R.id.edit_text_coaching_types, "field 'editTextCoachingType'", EditText.class);
    target.textInputLayoutCoachingType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_coaching_types, "field 'textInputLayoutCoachingType'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the field be cleared first while the target's members are still
    // reachable below.
    CreateUnplannedEvent target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the target object lives
    // on.
    target.mEditTextReason = null;
    target.mTextInputLayoutReason = null;
    target.mEditTextEventTime = null;
    target.mTextInputLayoutEventTime = null;
    target.mEditTextCity = null;
    target.mCardViewRepresentative = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mTextInputLayoutCity = null;
    target.editTextFromDate = null;
    target.textInputLayoutFromDate = null;
    target.editTextDateTo = null;
    target.textInputLayoutToDate = null;
    target.mainDateLayout = null;
    target.textInputLayoutFromTime = null;
    target.textInputLayoutToTime = null;
    target.editTextEndCity = null;
    target.textInputLayoutEndCity = null;
    target.editTextContactPoint = null;
    target.textInputLayoutContactPoint = null;
    target.editTextHospital = null;
    target.textInputLayoutHospital = null;
    target.progressBarLocations = null;
    target.editTextLocationOpd = null;
    target.textInputLayoutLocationOpd = null;
    target.editTextLocationOpdNumber = null;
    target.textInputLayoutLocationOpdNumber = null;
    target.mainHospital = null;
    target.editTextEventDuration = null;
    target.textInputLayoutEventDuration = null;
    target.textInputLayoutNotes = null;
    target.editTextDistributor = null;
    target.mTextInputLayoutDsitributor = null;
    target.editTextChmeist = null;
    target.textInputLayoutChemist = null;
    target.editTextCampType = null;
    target.textInputLayoutCampType = null;
    target.cardViewTeam = null;
    target.editTextTeam = null;
    target.textInputLayoutTeam = null;
    target.editTextCoachingType = null;
    target.textInputLayoutCoachingType = null;

    // The anonymous listeners hold the target, so they are detached here. These four fields cannot
    // be null at this point, because the constructor either sets all of them or throws.
    hospitalView.setOnClickListener(null);
    hospitalView = null;
    locationOpdView.setOnClickListener(null);
    locationOpdView = null;
    locationOpdNumberView.setOnClickListener(null);
    locationOpdNumberView = null;
    campTypeView.setOnClickListener(null);
    campTypeView = null;
  }
}
