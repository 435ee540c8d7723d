/*
 * Connects a BaseManageLocation screen to the views of its inflated layout, and later disconnects
 * it. The constructor looks up each view by resource id under the given source view and stores it
 * in a field of the target. For sixteen of those views it also installs a debounced click listener
 * that forwards to the target's onViewClicked or onCityClicked. Lookups use ButterKnife's
 * required-view helpers, so a missing id or a view of the wrong class throws during construction
 * instead of leaving a null field. unbind may run once after construction: it nulls every field it
 * filled on the target, then detaches the sixteen listeners through views saved on this object.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements Unbinder so the owner can hold one handle and release every binding with a single
 * unbind call. The object is single-use, because unbind clears the target reference and a second
 * call throws.
 */
public class BaseManageLocation_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value marks that the bindings are already
   * gone, and unbind checks it to reject repeat calls.
   */
  private BaseManageLocation target;

  /**
   * Each of these View fields keeps the raw view that received a click listener in the
   * constructor. unbind nulls the target's own fields before it detaches listeners, so it reaches
   * the views through these fields instead. This one is the Monday start-time input.
   */
  private View startTimeMondayView;

  private View endTimeMondayView;

  private View startTimeTuesdayView;

  private View endTimeTuesdayView;

  private View startTimeWednesdayView;

  private View endTimeWednesdayView;

  private View startTimeThursdayView;

  private View endTimeThursdayView;

  private View startTimeFridayView;

  private View endTimeFridayView;

  private View startTimeSaturdayView;

  private View endTimeSaturdayView;

  private View startTimeSundayView;

  private View endTimeSundayView;

  /**
   * Keeps the addChemist view so unbind can detach its listener. It shares onViewClicked with the
   * fourteen day time inputs.
   */
  private View addChemistView;

  /**
   * Keeps the location-city input, the only view here wired to onCityClicked rather than
   * onViewClicked.
   */
  private View editTextLocationCityView;

  /**
   * Binds synchronously in one pass. source must contain every id below, because each lookup is
   * required. If any lookup throws, the fields already assigned on the target stay set and no
   * Unbinder exists to release them.
   */
  public BaseManageLocation_ViewBinding(BaseManageLocation target, View source) {
    this.target = target;

    // Scratch reference reused for each view that needs both a field and a click listener. This
    // way the same looked-up instance gets the cast, the saved field and the listener.
    View view;
    // findRequiredViewAsType finds the view by id under source and casts it to the given class.
    // The quoted description is used only in the exception message when the id is absent or the
    // class does not match, so it names the target field and makes a layout mismatch traceable.
    target.textPatientHead = Utils.findRequiredViewAsType(source, R.id.text_patient_head, "field 'textPatientHead'", TextView.class);
    target.mTextViewArea = Utils.findRequiredViewAsType(source, R.id.text_view_area, "field 'mTextViewArea'", TextView.class);
    target.mRadioClinic = Utils.findRequiredViewAsType(source, R.id.radio_clinic, "field 'mRadioClinic'", RadioButton.class);
    target.mRadioHospital = Utils.findRequiredViewAsType(source, R.id.radio_hospital, "field 'mRadioHospital'", RadioButton.class);
    target.mTextInputLayoutLocationName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_name, "field 'mTextInputLayoutLocationName'", TextInputLayout.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_address, "field 'mEditTextAddress'", EditText.class);
    target.mTextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.text_input_layout_address, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mEditTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile_number, "field 'mEditTextMobileNumber'", EditText.class);
    target.mTextInputLayoutMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_mobile_number, "field 'mTextInputLayoutMobileNumber'", TextInputLayout.class);
    target.mEditTextLandLineNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_land_line_number, "field 'mEditTextLandLineNumber'", EditText.class);
    target.mTextInputLayoutLandLineNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_land_line_number, "field 'mTextInputLayoutLandLineNumber'", TextInputLayout.class);
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'mButtonSave'", Button.class);
    target.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'mButtonDelete'", Button.class);
    target.mTextViewDoctorName = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", TextView.class);
    target.mTextViewSuggestedLocationType = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_type, "field 'mTextViewSuggestedLocationType'", TextView.class);
    target.mTextViewSuggestedLocationName = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_name, "field 'mTextViewSuggestedLocationName'", TextView.class);
    target.mTextViewSuggestedAddress = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_address, "field 'mTextViewSuggestedAddress'", TextView.class);
    target.mTextViewSuggestedMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_mobile_number, "field 'mTextViewSuggestedMobileNumber'", TextView.class);
    target.mTextViewSuggestedLandLineNumber = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_land_line_number, "field 'mTextViewSuggestedLandLineNumber'", TextView.class);
    // mImageViewGetLocation and, further down, mImageViewZoom are stored as ImageViews with no
    // listener attached by this binding.
    target.mImageViewGetLocation = Utils.findRequiredViewAsType(source, R.id.image_get_location, "field 'mImageViewGetLocation'", ImageView.class);
    // The field name location_card is used as it stands; the binding needs only a CardView under
    // this id.
    target.location_card = Utils.findRequiredViewAsType(source, R.id.location_card, "field 'location_card'", CardView.class);
    target.mTextViewLocationLabel = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'mTextViewLocationLabel'", TextView.class);
    target.progressBarLocationCity = Utils.findRequiredViewAsType(source, R.id.progress_bar_location_city, "field 'progressBarLocationCity'", ProgressBar.class);
    target.mTextViewSuggestedLocationLatLong = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_latlong, "field 'mTextViewSuggestedLocationLatLong'", TextView.class);
    target.mTextViewSuggestedLocationImageUrl = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_imageurl, "field 'mTextViewSuggestedLocationImageUrl'", TextView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    // Looked up without a class argument, so any View under this id is accepted and no cast check
    // is made. The same holds for mainLatLong and mainImageUrl further down.
    target.mCardViewRepresentative = Utils.findRequiredView(source, R.id.card_view_representative, "field 'mCardViewRepresentative'");
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mImageViewZoom = Utils.findRequiredViewAsType(source, R.id.image_view_zoom, "field 'mImageViewZoom'", ImageView.class);
    // The day blocks from here to Sunday repeat one shape: a CheckBox field, then start and end
    // time inputs that each get both a typed field and a click listener.
    target.mCheckboxMonday = Utils.findRequiredViewAsType(source, R.id.checkbox_monday, "field 'mCheckboxMonday'", CheckBox.class);
    // For a view that also carries a handler, the lookup is split into findRequiredView and
    // castView. The description names both the field and onViewClicked, so an error for a missing
    // view also points at the method.
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_monday, "field 'mEditTextStartTimeMonday' and method 'onViewClicked'");
    // castView checks that the found view is an EditText before it is stored. A layout using
    // another widget class under this id throws here rather than at first use.
    target.mEditTextStartTimeMonday = Utils.castView(view, R.id.edit_text_start_time_monday, "field 'mEditTextStartTimeMonday'", EditText.class);
    // The untyped reference is saved on this object so unbind can remove the listener without the
    // target's field, which unbind nulls first.
    startTimeMondayView = view;
    // DebouncingOnClickListener drops a click that arrives while the re-enable step posted by an
    // earlier click from any of its instances is still pending on the main thread. A fast double
    // tap on one time input therefore produces only one handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only for clicks that passed the debounce check, and it receives the view the
      // listener is attached to.
      @Override
      public void doClick(View clickedView) {
        // The listener captures the constructor's target parameter, not the field. It therefore
        // keeps calling the screen even after this.target is cleared, until unbind removes the
        // listener itself.
        target.onViewClicked(clickedView);
      }
    });
    // Monday's end-time input goes through the same split lookup and calls the same onViewClicked.
    // The clicked view passed along is the only argument that tells start from end and one day
    // from another.
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_monday, "field 'mEditTextEndTimeMonday' and method 'onViewClicked'");
    target.mEditTextEndTimeMonday = Utils.castView(view, R.id.edit_text_end_time_monday, "field 'mEditTextEndTimeMonday'", EditText.class);
    endTimeMondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Tuesday's checkbox is a plain typed lookup; no listener is installed on it here, as with
    // every day checkbox.
    target.mCheckboxTuesday = Utils.findRequiredViewAsType(source, R.id.checkbox_tuesday, "field 'mCheckboxTuesday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_tuesday, "field 'mEditTextStartTimeTuesday' and method 'onViewClicked'");
    target.mEditTextStartTimeTuesday = Utils.castView(view, R.id.edit_text_start_time_tuesday, "field 'mEditTextStartTimeTuesday'", EditText.class);
    startTimeTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_tuesday, "field 'mEditTextEndTimeTuesday' and method 'onViewClicked'");
    target.mEditTextEndTimeTuesday = Utils.castView(view, R.id.edit_text_end_time_tuesday, "field 'mEditTextEndTimeTuesday'", EditText.class);
    endTimeTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Wednesday repeats the Monday and Tuesday shape. Each time input needs its own saved view
    // field, or unbind could not detach its listener.
    target.mCheckboxWednesday = Utils.findRequiredViewAsType(source, R.id.checkbox_wednesday, "field 'mCheckboxWednesday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_wednesday, "field 'mEditTextStartTimeWednesday' and method 'onViewClicked'");
    target.mEditTextStartTimeWednesday = Utils.castView(view, R.id.edit_text_start_time_wednesday, "field 'mEditTextStartTimeWednesday'", EditText.class);
    startTimeWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_wednesday, "field 'mEditTextEndTimeWednesday' and method 'onViewClicked'");
    target.mEditTextEndTimeWednesday = Utils.castView(view, R.id.edit_text_end_time_wednesday, "field 'mEditTextEndTimeWednesday'", EditText.class);
    endTimeWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCheckboxThursday = Utils.findRequiredViewAsType(source, R.id.checkbox_thursday, "field 'mCheckboxThursday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_thursday, "field 'mEditTextStartTimeThursday' and method 'onViewClicked'");
    target.mEditTextStartTimeThursday = Utils.castView(view, R.id.edit_text_start_time_thursday, "field 'mEditTextStartTimeThursday'", EditText.class);
    startTimeThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_thursday, "field 'mEditTextEndTimeThursday' and method 'onViewClicked'");
    target.mEditTextEndTimeThursday = Utils.castView(view, R.id.edit_text_end_time_thursday, "field 'mEditTextEndTimeThursday'", EditText.class);
    endTimeThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Friday's checkbox and inputs follow the same order: checkbox first, then start, then end.
    target.mCheckboxFriday = Utils.findRequiredViewAsType(source, R.id.checkbox_friday, "field 'mCheckboxFriday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_friday, "field 'mEditTextStartTimeFriday' and method 'onViewClicked'");
    target.mEditTextStartTimeFriday = Utils.castView(view, R.id.edit_text_start_time_friday, "field 'mEditTextStartTimeFriday'", EditText.class);
    startTimeFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_friday, "field 'mEditTextEndTimeFriday' and method 'onViewClicked'");
    target.mEditTextEndTimeFriday = Utils.castView(view, R.id.edit_text_end_time_friday, "field 'mEditTextEndTimeFriday'", EditText.class);
    endTimeFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.mCheckboxSaturday = Utils.findRequiredViewAsType(source, R.id.checkbox_saturday, "field 'mCheckboxSaturday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_saturday, "field 'mEditTextStartTimeSaturday' and method 'onViewClicked'");
    target.mEditTextStartTimeSaturday = Utils.castView(view, R.id.edit_text_start_time_saturday, "field 'mEditTextStartTimeSaturday'", EditText.class);
    startTimeSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_saturday, "field 'mEditTextEndTimeSaturday' and method 'onViewClicked'");
    target.mEditTextEndTimeSaturday = Utils.castView(view, R.id.edit_text_end_time_saturday, "field 'mEditTextEndTimeSaturday'", EditText.class);
    endTimeSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Sunday closes the fourteen time inputs. With addChemist below, fifteen views in total send
    // their clicks to onViewClicked.
    target.mCheckboxSunday = Utils.findRequiredViewAsType(source, R.id.checkbox_sunday, "field 'mCheckboxSunday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_sunday, "field 'mEditTextStartTimeSunday' and method 'onViewClicked'");
    target.mEditTextStartTimeSunday = Utils.castView(view, R.id.edit_text_start_time_sunday, "field 'mEditTextStartTimeSunday'", EditText.class);
    startTimeSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_sunday, "field 'mEditTextEndTimeSunday' and method 'onViewClicked'");
    target.mEditTextEndTimeSunday = Utils.castView(view, R.id.edit_text_end_time_sunday, "field 'mEditTextEndTimeSunday'", EditText.class);
    // Last of the fourteen saved day views. unbind detaches them in the same Monday-to-Sunday,
    // start-then-end order used here.
    endTimeSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Patients count input, layout and suggestion label are plain lookups. Most later fields come
    // in groups per item, named as a suggested-value TextView, accept and reject TextViews, and a
    // LinearLayout container.
    target.mEditTextPatientsCount = Utils.findRequiredViewAsType(source, R.id.edit_text_patients_count, "field 'mEditTextPatientsCount'", EditText.class);
    target.mTextInputLayoutPatientsCount = Utils.findRequiredViewAsType(source, R.id.text_input_layout_patients_count, "field 'mTextInputLayoutPatientsCount'", TextInputLayout.class);
    target.mTextViewSuggestedPatientsCount = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_patients_count, "field 'mTextViewSuggestedPatientsCount'", TextView.class);
    target.mTextInputLayoutTypes = Utils.findRequiredViewAsType(source, R.id.text_input_layout_types, "field 'mTextInputLayoutTypes'", TextInputLayout.class);
    target.editTextTypes = Utils.findRequiredViewAsType(source, R.id.edit_text_types, "field 'editTextTypes'", EditText.class);
    // The RadioGroup is only stored; no check-change listener is attached by this binding.
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    // The seven suggested-day labels mix full and short day names, such as textViewSuggestedMonday
    // next to textViewSuggestedThu. Each assignment must match its field name in the target
    // exactly.
    target.textViewSuggestedMonday = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_monday, "field 'textViewSuggestedMonday'", TextView.class);
    target.textViewSuggestedTuesday = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_tuesday, "field 'textViewSuggestedTuesday'", TextView.class);
    target.textViewSuggestedWednesday = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_wednesday, "field 'textViewSuggestedWednesday'", TextView.class);
    target.textViewSuggestedThu = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_thu, "field 'textViewSuggestedThu'", TextView.class);
    target.textViewSuggestedFri = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_fri, "field 'textViewSuggestedFri'", TextView.class);
    target.textViewSuggestedSat = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_sat, "field 'textViewSuggestedSat'", TextView.class);
    target.textViewSuggestedSun = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_sun, "field 'textViewSuggestedSun'", TextView.class);
    // Accept and reject controls are cast to TextView, not Button. Any TextView subclass under
    // these ids passes, and a Button in the layout still passes because Button extends TextView.
    target.buttonSuggestedLocationTypeAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_type_accept, "field 'buttonSuggestedLocationTypeAccept'", TextView.class);
    target.buttonSuggestedLocationTypeReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_type_reject, "field 'buttonSuggestedLocationTypeReject'", TextView.class);
    target.mainLocationType = Utils.findRequiredViewAsType(source, R.id.main_location_type, "field 'mainLocationType'", LinearLayout.class);
    target.buttonSuggestedLocationNameAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_name_accept, "field 'buttonSuggestedLocationNameAccept'", TextView.class);
    target.buttonSuggestedLocationNameReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_name_reject, "field 'buttonSuggestedLocationNameReject'", TextView.class);
    target.mainLocationName = Utils.findRequiredViewAsType(source, R.id.main_location_name, "field 'mainLocationName'", LinearLayout.class);
    target.buttonSuggestedAddressAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_address_accept, "field 'buttonSuggestedAddressAccept'", TextView.class);
    target.buttonSuggestedAddressReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_address_reject, "field 'buttonSuggestedAddressReject'", TextView.class);
    target.mainAddress = Utils.findRequiredViewAsType(source, R.id.main_address, "field 'mainAddress'", LinearLayout.class);
    target.buttonSuggestedMobileNumberAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_mobile_number_accept, "field 'buttonSuggestedMobileNumberAccept'", TextView.class);
    target.buttonSuggestedMobileNumberReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_mobile_number_reject, "field 'buttonSuggestedMobileNumberReject'", TextView.class);
    target.mainMobileNumber = Utils.findRequiredViewAsType(source, R.id.main_mobile_number, "field 'mainMobileNumber'", LinearLayout.class);
    target.buttonSuggestedLandLineNumberAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_line_number_accept, "field 'buttonSuggestedLandLineNumberAccept'", TextView.class);
    target.buttonSuggestedLandLineNumberReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_line_number_reject, "field 'buttonSuggestedLandLineNumberReject'", TextView.class);
    target.mainLandLineNumber = Utils.findRequiredViewAsType(source, R.id.main_land_line_number, "field 'mainLandLineNumber'", LinearLayout.class);
    // Names such as buttonSuggestedLandPatientsCountAccept and buttonSuggestedPatientsMondayReject
    // are kept exactly as the target declares them. The assignment is by field name, so renaming a
    // field in the target means changing it here and in unbind.
    target.buttonSuggestedLandPatientsCountAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_patients_count_accept, "field 'buttonSuggestedLandPatientsCountAccept'", TextView.class);
    target.buttonSuggestedPatientsCountReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_patients_count_reject, "field 'buttonSuggestedPatientsCountReject'", TextView.class);
    target.mainPatientsCount = Utils.findRequiredViewAsType(source, R.id.main_patients_count, "field 'mainPatientsCount'", LinearLayout.class);
    target.buttonSuggestedLandMondayAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_monday_accept, "field 'buttonSuggestedLandMondayAccept'", TextView.class);
    target.buttonSuggestedPatientsMondayReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_patients_monday_reject, "field 'buttonSuggestedPatientsMondayReject'", TextView.class);
    target.mainMonday = Utils.findRequiredViewAsType(source, R.id.main_monday, "field 'mainMonday'", LinearLayout.class);
    target.buttonSuggestedLandTuesdayAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_tuesday_accept, "field 'buttonSuggestedLandTuesdayAccept'", TextView.class);
    target.buttonSuggestedPatientsTuesdayReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_patients_tuesday_reject, "field 'buttonSuggestedPatientsTuesdayReject'", TextView.class);
    target.mainTuesday = Utils.findRequiredViewAsType(source, R.id.main_tuesday, "field 'mainTuesday'", LinearLayout.class);
    target.buttonSuggestedWednesdayAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_wednesday_accept, "field 'buttonSuggestedWednesdayAccept'", TextView.class);
    target.buttonSuggestedWednesdayReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_wednesday_reject, "field 'buttonSuggestedWednesdayReject'", TextView.class);
    // buttonUpdateCity is bound to the text_view_update_city id and sits among the Wednesday
    // bindings. Its position has no effect, because each lookup is independent of the others.
    target.buttonUpdateCity = Utils.findRequiredViewAsType(source, R.id.text_view_update_city, "field 'buttonUpdateCity'", TextView.class);
    target.mainWednesday = Utils.findRequiredViewAsType(source, R.id.main_wednesday, "field 'mainWednesday'", LinearLayout.class);
    target.buttonSuggestedThuAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_thu_accept, "field 'buttonSuggestedThuAccept'", TextView.class);
    target.buttonSuggestedThuReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_thu_reject, "field 'buttonSuggestedThuReject'", TextView.class);
    target.mainThu = Utils.findRequiredViewAsType(source, R.id.main_thu, "field 'mainThu'", LinearLayout.class);
    target.buttonSuggestedFriAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_fri_accept, "field 'buttonSuggestedFriAccept'", TextView.class);
    target.buttonSuggestedFriReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_fri_reject, "field 'buttonSuggestedFriReject'", TextView.class);
    target.mainFri = Utils.findRequiredViewAsType(source, R.id.main_fri, "field 'mainFri'", LinearLayout.class);
    target.buttonSuggestedSatAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_sat_accept, "field 'buttonSuggestedSatAccept'", TextView.class);
    target.buttonSuggestedSatReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_sat_reject, "field 'buttonSuggestedSatReject'", TextView.class);
    target.mainSat = Utils.findRequiredViewAsType(source, R.id.main_sat, "field 'mainSat'", LinearLayout.class);
    target.buttonSuggestedSunAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_sun_accept, "field 'buttonSuggestedSunAccept'", TextView.class);
    target.buttonSuggestedSunReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_sun_reject, "field 'buttonSuggestedSunReject'", TextView.class);
    target.mainSun = Utils.findRequiredViewAsType(source, R.id.main_sun, "field 'mainSun'", LinearLayout.class);
    // root is typed only as ViewGroup, so the top container under content_add_edit_location may be
    // any ViewGroup subclass.
    target.root = Utils.findRequiredViewAsType(source, R.id.content_add_edit_location, "field 'root'", ViewGroup.class);
    // mainLatLong and mainImageUrl skip the type check like mCardViewRepresentative, so changing
    // their widget class in the layout never breaks binding here.
    target.mainLatLong = Utils.findRequiredView(source, R.id.main_location_latlong, "field 'mainLatLong'");
    target.buttonSuggestedLatLongAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_latlong_accept, "field 'buttonSuggestedLatLongAccept'", TextView.class);
    target.buttonSuggestedLatLongReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_latlong_reject, "field 'buttonSuggestedLatLongReject'", TextView.class);
    target.mainImageUrl = Utils.findRequiredView(source, R.id.main_location_imageurl, "field 'mainImageUrl'");
    target.buttonSuggestedImageUrlAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_imageurl_accept, "field 'buttonSuggestedImageUrlAccept'", TextView.class);
    target.buttonSuggestedImageUrlReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_imageurl_reject, "field 'buttonSuggestedImageUrlReject'", TextView.class);
    // The location name input is an AutoCompleteTextView found under edit_text_auto_location_name,
    // while its TextInputLayout was bound near the top. A plain EditText under this id fails the
    // cast.
    target.mEditTextLocationName = Utils.findRequiredViewAsType(source, R.id.edit_text_auto_location_name, "field 'mEditTextLocationName'", AutoCompleteTextView.class);
    target.linearLayoutArea = Utils.findRequiredViewAsType(source, R.id.linear_layout_area, "field 'linearLayoutArea'", LinearLayout.class);
    // District, city and brick each pair an AutoCompleteTextView with its TextInputLayout. Both
    // halves are required, so removing either from the layout throws.
    target.mAutoCompleteDistrict = Utils.findRequiredViewAsType(source, R.id.auto_complete_district, "field 'mAutoCompleteDistrict'", AutoCompleteTextView.class);
    target.textInputLayoutDistrict = Utils.findRequiredViewAsType(source, R.id.text_input_layout_district, "field 'textInputLayoutDistrict'", TextInputLayout.class);
    target.mAutoCompleteCity = Utils.findRequiredViewAsType(source, R.id.auto_complete_city, "field 'mAutoCompleteCity'", AutoCompleteTextView.class);
    target.textInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_city, "field 'textInputLayoutCity'", TextInputLayout.class);
    target.mAutoCompleteBrick = Utils.findRequiredViewAsType(source, R.id.auto_complete_brick, "field 'mAutoCompleteBrick'", AutoCompleteTextView.class);
    target.textInputLayoutBrick = Utils.findRequiredViewAsType(source, R.id.text_input_layout_brick, "field 'textInputLayoutBrick'", TextInputLayout.class);
    target.textViewSuggestedBrick = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_brick, "field 'textViewSuggestedBrick'", TextView.class);
    target.cardBrickMapping = Utils.findRequiredViewAsType(source, R.id.card_brick_mapping, "field 'cardBrickMapping'", CardView.class);
    target.textViewLocationId = Utils.findRequiredViewAsType(source, R.id.text_view_location_id, "field 'textViewLocationId'", TextView.class);
    target.mainActions = Utils.findRequiredViewAsType(source, R.id.main_actions, "field 'mainActions'", CardView.class);
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.cardPicture = Utils.findRequiredViewAsType(source, R.id.card_picture, "field 'cardPicture'", CardView.class);
    target.doctorProgressBar = Utils.findRequiredViewAsType(source, R.id.doctor_progress_bar, "field 'doctorProgressBar'", ProgressBar.class);
    target.textViewPracticePlaceId = Utils.findRequiredViewAsType(source, R.id.text_view_practice_place_id, "field 'textViewPracticePlaceId'", TextView.class);
    // addChemist uses the split lookup like the time inputs and routes to onViewClicked, but it is
    // cast to TextView, not EditText.
    view = Utils.findRequiredView(source, R.id.addChemist, "field 'addChemist' and method 'onViewClicked'");
    target.addChemist = Utils.castView(view, R.id.addChemist, "field 'addChemist'", TextView.class);
    addChemistView = view;
    // Shares the debounce state with the time-input listeners, so a tap here immediately after a
    // time-input tap, before the pending re-enable runs, is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.cardViewChemist = Utils.findRequiredViewAsType(source, R.id.card_view_chemist, "field 'cardViewChemist'", CardView.class);
    // The location-city input carries onCityClicked in its description, so an error for a missing
    // view names that method instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_text_location_city, "field 'editTextLocationCity' and method 'onCityClicked'");
    target.editTextLocationCity = Utils.castView(view, R.id.edit_text_location_city, "field 'editTextLocationCity'", EditText.class);
    editTextLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The only call to onCityClicked in this binding; the city input never reaches
        // onViewClicked through it.
        target.onCityClicked(clickedView);
      }
    });
    // The remaining city and brick fields are plain lookups. A missing id here still throws after
    // all sixteen listeners are already attached to views of the target's layout.
    target.textInputLayoutLocationCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_city, "field 'textInputLayoutLocationCity'", TextInputLayout.class);
    target.textViewSuggestedLocationCity = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_city, "field 'textViewSuggestedLocationCity'", TextView.class);
    target.buttonSuggestedLocationCityAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_city_accept, "field 'buttonSuggestedLocationCityAccept'", TextView.class);
    target.buttonSuggestedLocationCityReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_city_reject, "field 'buttonSuggestedLocationCityReject'", TextView.class);
    target.mainLocationCity = Utils.findRequiredViewAsType(source, R.id.main_location_city, "field 'mainLocationCity'", LinearLayout.class);
    target.textViewSuggestedLocationBrick = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_brick, "field 'textViewSuggestedLocationBrick'", TextView.class);
    target.buttonSuggestedLocationBrickAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_brick_accept, "field 'buttonSuggestedLocationBrickAccept'", TextView.class);
    target.buttonSuggestedLocationBrickReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_brick_reject, "field 'buttonSuggestedLocationBrickReject'", TextView.class);
    // The last field assigned. unbind nulls the same set of target fields, so a field added to the
    // constructor needs a matching null assignment there.
    target.mainLocationBrick = Utils.findRequiredViewAsType(source, R.id.main_location_brick, "field 'mainLocationBrick'", LinearLayout.class);
  }

  /**
   * Releases the screen, fields first and then listeners. Call it once, when the target's views
   * are being discarded. Afterwards the target's view fields are null and clicks on the old views
   * do nothing.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the field can be cleared at once while the rest of the
    // method still reaches the screen.
    BaseManageLocation target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException
    // instead of writing through a null reference below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing here drops this object's own hold on the screen. The listeners still hold it
    // through their captured parameter until they are removed below.
    this.target = null;

    // Every field assigned in the constructor is nulled in the same order. Code on the target that
    // reads these fields after unbind sees null.
    target.textPatientHead = null;
    target.mTextViewArea = null;
    target.mRadioClinic = null;
    target.mRadioHospital = null;
    target.mTextInputLayoutLocationName = null;
    target.mEditTextAddress = null;
    target.mTextInputLayoutAddress = null;
    target.mEditTextMobileNumber = null;
    target.mTextInputLayoutMobileNumber = null;
    target.mEditTextLandLineNumber = null;
    target.mTextInputLayoutLandLineNumber = null;
    target.mButtonSave = null;
    target.mButtonDelete = null;
    target.mTextViewDoctorName = null;
    target.mTextViewSuggestedLocationType = null;
    target.mTextViewSuggestedLocationName = null;
    target.mTextViewSuggestedAddress = null;
    target.mTextViewSuggestedMobileNumber = null;
    target.mTextViewSuggestedLandLineNumber = null;
    target.mImageViewGetLocation = null;
    target.location_card = null;
    target.mTextViewLocationLabel = null;
    target.progressBarLocationCity = null;
    target.mTextViewSuggestedLocationLatLong = null;
    target.mTextViewSuggestedLocationImageUrl = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mCardViewRepresentative = null;
    target.mTextViewError = null;
    target.mImageViewZoom = null;
    target.mCheckboxMonday = null;
    target.mEditTextStartTimeMonday = null;
    target.mEditTextEndTimeMonday = null;
    target.mCheckboxTuesday = null;
    target.mEditTextStartTimeTuesday = null;
    target.mEditTextEndTimeTuesday = null;
    target.mCheckboxWednesday = null;
    target.mEditTextStartTimeWednesday = null;
    target.mEditTextEndTimeWednesday = null;
    target.mCheckboxThursday = null;
    target.mEditTextStartTimeThursday = null;
    target.mEditTextEndTimeThursday = null;
    target.mCheckboxFriday = null;
    target.mEditTextStartTimeFriday = null;
    target.mEditTextEndTimeFriday = null;
    target.mCheckboxSaturday = null;
    target.mEditTextStartTimeSaturday = null;
    target.mEditTextEndTimeSaturday = null;
    target.mCheckboxSunday = null;
    target.mEditTextStartTimeSunday = null;
    target.mEditTextEndTimeSunday = null;
    target.mEditTextPatientsCount = null;
    target.mTextInputLayoutPatientsCount = null;
    target.mTextViewSuggestedPatientsCount = null;
    target.mTextInputLayoutTypes = null;
    target.editTextTypes = null;
    target.typeGroup = null;
    target.textViewSuggestedMonday = null;
    target.textViewSuggestedTuesday = null;
    target.textViewSuggestedWednesday = null;
    target.textViewSuggestedThu = null;
    target.textViewSuggestedFri = null;
    target.textViewSuggestedSat = null;
    target.textViewSuggestedSun = null;
    target.buttonSuggestedLocationTypeAccept = null;
    target.buttonSuggestedLocationTypeReject = null;
    target.mainLocationType = null;
    target.buttonSuggestedLocationNameAccept = null;
    target.buttonSuggestedLocationNameReject = null;
    target.mainLocationName = null;
    target.buttonSuggestedAddressAccept = null;
    target.buttonSuggestedAddressReject = null;
    target.mainAddress = null;
    target.buttonSuggestedMobileNumberAccept = null;
    target.buttonSuggestedMobileNumberReject = null;
    target.mainMobileNumber = null;
    target.buttonSuggestedLandLineNumberAccept = null;
    target.buttonSuggestedLandLineNumberReject = null;
    target.mainLandLineNumber = null;
    target.buttonSuggestedLandPatientsCountAccept = null;
    target.buttonSuggestedPatientsCountReject = null;
    target.mainPatientsCount = null;
    target.buttonSuggestedLandMondayAccept = null;
    target.buttonSuggestedPatientsMondayReject = null;
    target.mainMonday = null;
    target.buttonSuggestedLandTuesdayAccept = null;
    target.buttonSuggestedPatientsTuesdayReject = null;
    target.mainTuesday = null;
    target.buttonSuggestedWednesdayAccept = null;
    target.buttonSuggestedWednesdayReject = null;
    // buttonUpdateCity is cleared at the same point in the sequence where it was bound, among the
    // Wednesday fields.
    target.buttonUpdateCity = null;
    target.mainWednesday = null;
    target.buttonSuggestedThuAccept = null;
    target.buttonSuggestedThuReject = null;
    target.mainThu = null;
    target.buttonSuggestedFriAccept = null;
    target.buttonSuggestedFriReject = null;
    target.mainFri = null;
    target.buttonSuggestedSatAccept = null;
    target.buttonSuggestedSatReject = null;
    target.mainSat = null;
    target.buttonSuggestedSunAccept = null;
    target.buttonSuggestedSunReject = null;
    target.mainSun = null;
    target.root = null;
    target.mainLatLong = null;
    target.buttonSuggestedLatLongAccept = null;
    target.buttonSuggestedLatLongReject = null;
    target.mainImageUrl = null;
    target.buttonSuggestedImageUrlAccept = null;
    target.buttonSuggestedImageUrlReject = null;
    target.mEditTextLocationName = null;
    target.linearLayoutArea = null;
    target.mAutoCompleteDistrict = null;
    target.textInputLayoutDistrict = null;
    target.mAutoCompleteCity = null;
    target.textInputLayoutCity = null;
    target.mAutoCompleteBrick = null;
    target.textInputLayoutBrick = null;
    target.textViewSuggestedBrick = null;
    target.cardBrickMapping = null;
    target.textViewLocationId = null;
    target.mainActions = null;
    target.picture = null;
    target.cardPicture = null;
    target.doctorProgressBar = null;
    target.textViewPracticePlaceId = null;
    target.addChemist = null;
    target.cardViewChemist = null;
    // editTextLocationCity is nulled here, but its view stays reachable through
    // editTextLocationCityView. That is why its listener can still be removed after this point.
    target.editTextLocationCity = null;
    target.textInputLayoutLocationCity = null;
    target.textViewSuggestedLocationCity = null;
    target.buttonSuggestedLocationCityAccept = null;
    target.buttonSuggestedLocationCityReject = null;
    target.mainLocationCity = null;
    target.textViewSuggestedLocationBrick = null;
    target.buttonSuggestedLocationBrickAccept = null;
    target.buttonSuggestedLocationBrickReject = null;
    // Last target field cleared. From here on only this object's saved views still reference the
    // old layout.
    target.mainLocationBrick = null;

    // Each saved view gets a null listener before its reference is dropped. This breaks the path
    // from the view to the anonymous listener and so to the captured target.
    startTimeMondayView.setOnClickListener(null);
    // Nulling the saved reference means this binding object, if still held, no longer keeps the
    // view alive.
    startTimeMondayView = null;
    endTimeMondayView.setOnClickListener(null);
    endTimeMondayView = null;
    startTimeTuesdayView.setOnClickListener(null);
    startTimeTuesdayView = null;
    endTimeTuesdayView.setOnClickListener(null);
    endTimeTuesdayView = null;
    startTimeWednesdayView.setOnClickListener(null);
    startTimeWednesdayView = null;
    endTimeWednesdayView.setOnClickListener(null);
    endTimeWednesdayView = null;
    startTimeThursdayView.setOnClickListener(null);
    startTimeThursdayView = null;
    endTimeThursdayView.setOnClickListener(null);
    endTimeThursdayView = null;
    startTimeFridayView.setOnClickListener(null);
    startTimeFridayView = null;
    endTimeFridayView.setOnClickListener(null);
    endTimeFridayView = null;
    startTimeSaturdayView.setOnClickListener(null);
    startTimeSaturdayView = null;
    endTimeSaturdayView.setOnClickListener(null);
    endTimeSaturdayView = null;
    startTimeSundayView.setOnClickListener(null);
    startTimeSundayView = null;
    endTimeSundayView.setOnClickListener(null);
    endTimeSundayView = null;
    // addChemist's listener is removed the same way as the fourteen time-input listeners.
    addChemistView.setOnClickListener(null);
    addChemistView = null;
    // The city listener is detached last. All sixteen saved views are dereferenced without null
    // checks; each is set whenever the constructor completed, which is the only way an instance
    // exists.
    editTextLocationCityView.setOnClickListener(null);
    editTextLocationCityView = null;
  }
}
