/*
 * Binds one BaseManageDoctorLocation object to the views of an inflated layout with ButterKnife.
 * The constructor looks up each id under the given root view, casts it to the field's type and
 * assigns it straight into the target's fields. For some of those views it also attaches click
 * listeners that forward to one of the target's handler methods. Views that get a listener are
 * also kept in this object's private fields, because unbind needs the same instances again to
 * detach those listeners. The required order is one construction, then at most one unbind: unbind
 * clears the target's fields, then the listeners, and a second call throws.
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
 * Implements ButterKnife's Unbinder, so whoever creates this binding must keep the instance and
 * call unbind once the views are torn down. Apart from the constructor, unbind is the only public
 * method, and the class keeps no state beyond the target and the views that got a listener.
 */
public class BaseManageDoctorLocation_ViewBinding implements Unbinder {
  /**
   * The object being bound. The constructor sets it once and unbind sets it to null. That null
   * also marks the binding as unbound: unbind checks it before doing anything else.
   */
  private BaseManageDoctorLocation target;

  /**
   * This and every other private View field below holds the same instance that was assigned into
   * the target, but only for views that got a click listener. Each exists so unbind can call
   * setOnClickListener(null) on it; nothing else in this class reads them after the constructor
   * stores them.
   */
  private View pmdcAcceptView;

  private View pmdcRejectView;

  private View qualificationAcceptView;

  private View qualificationRejectView;

  private View specialtyAcceptView;

  private View specialtyRejectView;

  /**
   * Email and CNIC buttons follow the same accept and reject routing as PMDC, qualification and
   * specialty. All five pairs end up in the same two target handlers.
   */
  private View emailAcceptView;

  private View emailRejectView;

  private View cnicAcceptView;

  private View cnicRejectView;

  /**
   * Date inputs like this one get a listener that calls onViewClicked(v), not the accept or reject
   * handlers. A tap on the input and a tap on the accept button in the same row therefore reach
   * different target methods.
   */
  private View dobEditText;

  private View dobAcceptView;

  private View dobRejectView;

  private View domEditText;

  private View domAcceptView;

  private View domRejectView;

  /**
   * Gender is the last doctor-level accept and reject pair that gets a listener before the
   * picture, grade and weekday time inputs.
   */
  private View genderAcceptView;

  private View genderRejectView;

  /**
   * Stored for the picture image view. Its listener calls the target's no-argument onViewClicked
   * overload, unlike docPictureView further down, whose listener passes the clicked view.
   */
  private View pictureView;

  private View gradeEditText;

  /**
   * Fourteen start and end time inputs follow, two per weekday from Monday to Sunday, and every
   * one forwards to onLocationViewClicked. That single handler only receives the clicked view, so
   * telling day and start or end apart has to come from that view.
   */
  private View mondayStartTimeEditText;

  private View mondayEndTimeEditText;

  private View tuesdayStartTimeEditText;

  private View tuesdayEndTimeEditText;

  private View wednesdayStartTimeEditText;

  private View wednesdayEndTimeEditText;

  private View thursdayStartTimeEditText;

  private View thursdayEndTimeEditText;

  private View fridayStartTimeEditText;

  private View fridayEndTimeEditText;

  private View saturdayStartTimeEditText;

  private View saturdayEndTimeEditText;

  private View sundayStartTimeEditText;

  private View sundayEndTimeEditText;

  /**
   * The types input routes to onViewClicked(v), the same handler as the date, grade and city
   * inputs.
   */
  private View typesEditText;

  /**
   * Location-level accept and reject buttons are stored alongside the doctor-level ones. Both
   * groups call the same onViewAcceptClicked and onViewRejectClicked methods.
   */
  private View locationNameAcceptView;

  private View locationNameRejectView;

  private View mobileNumberAcceptView;

  private View mobileNumberRejectView;

  /**
   * Only the accept button of the location city row is stored. Its reject button is bound as a
   * field in the constructor with no listener attached, so it has no entry among these fields.
   */
  private View locationCityEditText;

  private View locationCityAcceptView;

  /**
   * The doctor city and frequency inputs each get an onViewClicked(v) listener. The accept and
   * reject buttons in those rows get none, so only the inputs are stored.
   */
  private View docCityEditText;

  private View docFrequencyEditText;

  /**
   * Last of the stored views. It matches the final listener attached in the constructor and the
   * final pair of lines in unbind.
   */
  private View docPictureView;

  /**
   * Runs every lookup eagerly against source, which must already hold the complete layout. All
   * lookups are required, so one missing id, or a view whose class can't be cast to the field
   * type, makes the constructor throw IllegalStateException. In that case the target keeps only
   * the fields assigned before the failure. The listeners capture the target parameter, not
   * this.target.
   */
  public BaseManageDoctorLocation_ViewBinding(BaseManageDoctorLocation target, View source) {
    this.target = target;

    // Reused scratch reference for each view that needs both a typed field and a listener. It
    // holds the untyped result of findRequiredView, so that one instance can be cast for the
    // field, saved for unbind and given its listener.
    View view;
    // findRequiredViewAsType looks the id up under source and casts the result to the given class
    // in one step. The quoted string is used only for the exception message, which names the
    // target field when the id is absent or the view has an incompatible class.
    target.textPatientHead = Utils.findRequiredViewAsType(source, R.id.text_patient_head, "field 'textPatientHead'", TextView.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'mEditTextEmail'", EditText.class);
    target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.text_input_layout_email, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
    target.mTextInputLayoutPmdcNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_pmdc_number, "field 'mTextInputLayoutPmdcNumber'", TextInputLayout.class);
    target.mTextViewSuggestedTextName = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_name, "field 'mTextViewSuggestedTextName'", TextView.class);
    target.mTextViewSuggestedTextPmdc = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_pmdc, "field 'mTextViewSuggestedTextPmdc'", TextView.class);
    target.mTextViewSuggestedTextQualification = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_qualification, "field 'mTextViewSuggestedTextQualification'", TextView.class);
    target.mTextViewSuggestedTextSpecialty = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_specialty, "field 'mTextViewSuggestedTextSpecialty'", TextView.class);
    target.mTextViewSuggestedTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_mobile_number, "field 'mTextViewSuggestedTextMobileNumber'", TextView.class);
    target.mTextViewSuggestedTextEmail = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_email, "field 'mTextViewSuggestedTextEmail'", TextView.class);
    target.mTextViewSuggestedTextCnic = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_cnic, "field 'mTextViewSuggestedTextCnic'", TextView.class);
    target.mTextViewSuggestedTextGender = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_gender, "field 'mTextViewSuggestedTextGender'", TextView.class);
    // This accept and reject pair is typed as TextView and gets no listener from this class. The
    // same is true for every later pair bound with findRequiredViewAsType instead of the
    // findRequiredView and castView sequence.
    target.buttonSuggestedDocLocationNameAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_location_name_accept, "field 'buttonSuggestedDocLocationNameAccept'", TextView.class);
    target.buttonSuggestedDocLocationNameReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_location_name_reject, "field 'buttonSuggestedDocLocationNameReject'", TextView.class);
    // Bound as LinearLayout, so a layout that declared main_doc_location_name with another
    // container class, for example a FrameLayout, would fail the cast and stop the whole binding.
    // The other main rows below carry the same constraint.
    target.mainDocLocationName = Utils.findRequiredViewAsType(source, R.id.main_doc_location_name, "field 'mainDocLocationName'", LinearLayout.class);
    // The description names both the field and the handler because this view serves both. If the
    // id is missing, the exception message says which field and which method expected it.
    view = Utils.findRequiredView(source, R.id.button_suggested_pmdc_accept, "field 'buttonSuggestedPmdcAccept' and method 'onViewAcceptClicked'");
    // castView converts the untyped view to the field's declared type. A Button in the layout
    // passes this TextView cast because Button extends TextView, while an ImageView with this id
    // would make castView throw IllegalStateException.
    target.buttonSuggestedPmdcAccept = Utils.castView(view, R.id.button_suggested_pmdc_accept, "field 'buttonSuggestedPmdcAccept'", TextView.class);
    // Saved before the listener is attached, so unbind can later detach the listener from exactly
    // this instance.
    pmdcAcceptView = view;
    // In ButterKnife, DebouncingOnClickListener runs doClick only while a flag shared by all such
    // listeners is enabled. It clears the flag on each click and restores it with a post to the
    // view. Two taps landing before that post runs yield one handler call, even when they hit two
    // different buttons bound here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The anonymous listener captures the constructor's target parameter. The view therefore
        // holds a path to the target through this listener until unbind replaces the listener with
        // null. Passing v on is what lets one onViewAcceptClicked serve every accept button.
        target.onViewAcceptClicked(v);
      }
    });
    // Same sequence as the accept button above, but routed to onViewRejectClicked. Every reject
    // button that gets a listener in this class goes to that one method.
    view = Utils.findRequiredView(source, R.id.button_suggested_pmdc_reject, "field 'buttonSuggestedPmdcReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedPmdcReject = Utils.castView(view, R.id.button_suggested_pmdc_reject, "field 'buttonSuggestedPmdcReject'", TextView.class);
    pmdcRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Each reject listener hands over only the clicked view. Any per-field decision in the
        // target must therefore come from v, such as its id, not from which listener object fired.
        target.onViewRejectClicked(v);
      }
    });
    // Each lookup reads only source, so these assignments don't depend on each other. Their order
    // matches the order unbind clears them, which makes the two blocks easy to compare.
    target.mainLocationPmdc = Utils.findRequiredViewAsType(source, R.id.main_location_pmdc, "field 'mainLocationPmdc'", LinearLayout.class);
    // Qualification, specialty, email, CNIC, dob, dom, gender, location name, mobile number and
    // location city accept buttons all repeat this find, cast, store and listen sequence. Each one
    // also has a matching pair of lines near the end of unbind.
    view = Utils.findRequiredView(source, R.id.button_suggested_qualification_accept, "field 'buttonSuggestedQualificationAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedQualificationAccept = Utils.castView(view, R.id.button_suggested_qualification_accept, "field 'buttonSuggestedQualificationAccept'", TextView.class);
    qualificationAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_qualification_reject, "field 'buttonSuggestedQualificationReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedQualificationReject = Utils.castView(view, R.id.button_suggested_qualification_reject, "field 'buttonSuggestedQualificationReject'", TextView.class);
    qualificationRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // The qualification row container, typed LinearLayout like the other main rows.
    target.mainLocationQualification = Utils.findRequiredViewAsType(source, R.id.main_location_qualification, "field 'mainLocationQualification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_specialty_accept, "field 'buttonSuggestedSpecialtyAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedSpecialtyAccept = Utils.castView(view, R.id.button_suggested_specialty_accept, "field 'buttonSuggestedSpecialtyAccept'", TextView.class);
    specialtyAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_specialty_reject, "field 'buttonSuggestedSpecialtyReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedSpecialtyReject = Utils.castView(view, R.id.button_suggested_specialty_reject, "field 'buttonSuggestedSpecialtyReject'", TextView.class);
    specialtyRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // The specialty row container is bound before the doctor mobile number pair, which is wired
    // differently from the rows around it.
    target.mainLocationSpecialty = Utils.findRequiredViewAsType(source, R.id.main_location_specialty, "field 'mainLocationSpecialty'", LinearLayout.class);
    // The doctor mobile number pair is typed TextView with no listener. The location mobile number
    // pair bound further down does get listeners, through mobileNumberAcceptView and
    // mobileNumberRejectView.
    target.buttonSuggestedDocMobileNumberAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_mobile_number_accept, "field 'buttonSuggestedDocMobileNumberAccept'", TextView.class);
    target.buttonSuggestedDocMobileNumberReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_mobile_number_reject, "field 'buttonSuggestedDocMobileNumberReject'", TextView.class);
    target.mainDocMobileNumber = Utils.findRequiredViewAsType(source, R.id.main_doc_mobile_number, "field 'mainDocMobileNumber'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_email_accept, "field 'buttonSuggestedEmailAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedEmailAccept = Utils.castView(view, R.id.button_suggested_email_accept, "field 'buttonSuggestedEmailAccept'", TextView.class);
    emailAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_email_reject, "field 'buttonSuggestedEmailReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedEmailReject = Utils.castView(view, R.id.button_suggested_email_reject, "field 'buttonSuggestedEmailReject'", TextView.class);
    emailRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // The email row container is bound only after both email buttons have their listeners.
    target.mainEmail = Utils.findRequiredViewAsType(source, R.id.main_email, "field 'mainEmail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_cnic_accept, "field 'buttonSuggestedCnicAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedCnicAccept = Utils.castView(view, R.id.button_suggested_cnic_accept, "field 'buttonSuggestedCnicAccept'", TextView.class);
    cnicAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_cnic_reject, "field 'buttonSuggestedCnicReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedCnicReject = Utils.castView(view, R.id.button_suggested_cnic_reject, "field 'buttonSuggestedCnicReject'", TextView.class);
    cnicRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // The CNIC row container. The CNIC input layout itself is bound much later, as
    // textInputLayoutCnicNumber.
    target.mainCnic = Utils.findRequiredViewAsType(source, R.id.main_cnic, "field 'mainCnic'", LinearLayout.class);
    // The dob input is found with findRequiredView because it needs a listener, then cast to
    // EditText. Its taps go to onViewClicked(v), separate from the accept and reject handlers of
    // the same row.
    view = Utils.findRequiredView(source, R.id.edit_text_dob, "field 'editTextDob' and method 'onViewClicked'");
    target.editTextDob = Utils.castView(view, R.id.edit_text_dob, "field 'editTextDob'", EditText.class);
    dobEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout and suggested-text view of the dob row are plain typed lookups with no listener.
    target.textInputLayoutDob = Utils.findRequiredViewAsType(source, R.id.text_input_layout_dob, "field 'textInputLayoutDob'", TextInputLayout.class);
    target.textViewSuggestedTextDob = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_dob, "field 'textViewSuggestedTextDob'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_dob_accept, "field 'buttonSuggestedDobAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedDobAccept = Utils.castView(view, R.id.button_suggested_dob_accept, "field 'buttonSuggestedDobAccept'", TextView.class);
    dobAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_dob_reject, "field 'buttonSuggestedDobReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedDobReject = Utils.castView(view, R.id.button_suggested_dob_reject, "field 'buttonSuggestedDobReject'", TextView.class);
    dobRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    target.mainDob = Utils.findRequiredViewAsType(source, R.id.main_dob, "field 'mainDob'", LinearLayout.class);
    // Same sequence as the dob input, applied to the dom input, and also routed to
    // onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.edit_text_dom, "field 'editTextDom' and method 'onViewClicked'");
    target.editTextDom = Utils.castView(view, R.id.edit_text_dom, "field 'editTextDom'", EditText.class);
    domEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutDom = Utils.findRequiredViewAsType(source, R.id.text_input_layout_dom, "field 'textInputLayoutDom'", TextInputLayout.class);
    target.textViewSuggestedTextDom = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_dom, "field 'textViewSuggestedTextDom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_dom_accept, "field 'buttonSuggestedDomAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedDomAccept = Utils.castView(view, R.id.button_suggested_dom_accept, "field 'buttonSuggestedDomAccept'", TextView.class);
    domAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_dom_reject, "field 'buttonSuggestedDomReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedDomReject = Utils.castView(view, R.id.button_suggested_dom_reject, "field 'buttonSuggestedDomReject'", TextView.class);
    domRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // The dom row container is bound between the dom buttons and the gender buttons.
    target.mainDom = Utils.findRequiredViewAsType(source, R.id.main_dom, "field 'mainDom'", LinearLayout.class);
    // The gender pair is the last doctor-level accept and reject pair that gets listeners before
    // the picture and grade views.
    view = Utils.findRequiredView(source, R.id.button_suggested_gender_accept, "field 'buttonSuggestedGenderAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedGenderAccept = Utils.castView(view, R.id.button_suggested_gender_accept, "field 'buttonSuggestedGenderAccept'", TextView.class);
    genderAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_gender_reject, "field 'buttonSuggestedGenderReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedGenderReject = Utils.castView(view, R.id.button_suggested_gender_reject, "field 'buttonSuggestedGenderReject'", TextView.class);
    genderRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // The field name and the id differ here: gradesWiseProducts is filled from R.id.grades.
    target.gradesWiseProducts = Utils.findRequiredViewAsType(source, R.id.grades, "field 'gradesWiseProducts'", TextView.class);
    // The gender row container is bound after the grades view, not directly after the gender
    // buttons.
    target.mainGender = Utils.findRequiredViewAsType(source, R.id.main_gender, "field 'mainGender'", LinearLayout.class);
    // root is typed as ViewGroup and comes from R.id.content_manage_doctor.
    target.root = Utils.findRequiredViewAsType(source, R.id.content_manage_doctor, "field 'root'", ViewGroup.class);
    // buttonSave and buttonDelete come from button_save and button_delete. mButtonSave and
    // mButtonDelete further down come from button_doc_save and button_doc_delete, so the target
    // holds two separate save and delete pairs. None of the four gets a listener here.
    target.buttonSave = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'buttonSave'", Button.class);
    target.buttonDelete = Utils.findRequiredViewAsType(source, R.id.button_delete, "field 'buttonDelete'", Button.class);
    target.mTextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_name, "field 'mTextInputLayoutName'", TextInputLayout.class);
    // picture is the only bound view whose listener doesn't pass the clicked view on.
    view = Utils.findRequiredView(source, R.id.picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.picture, "field 'picture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the target's no-argument onViewClicked, a different overload from the
        // onViewClicked(v) used by the inputs. A change to one overload doesn't affect taps routed
        // to the other.
        target.onViewClicked();
      }
    });
    // The grade input follows the same find, cast, store and listen sequence as the date inputs,
    // with onViewClicked(v) as its handler.
    view = Utils.findRequiredView(source, R.id.edit_text_grade, "field 'editTextGrade' and method 'onViewClicked'");
    target.editTextGrade = Utils.castView(view, R.id.edit_text_grade, "field 'editTextGrade'", EditText.class);
    gradeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutGrade = Utils.findRequiredViewAsType(source, R.id.text_input_layout_grade, "field 'textInputLayoutGrade'", TextInputLayout.class);
    target.mTextViewArea = Utils.findRequiredViewAsType(source, R.id.text_view_area, "field 'mTextViewArea'", TextView.class);
    // The two radio buttons and typeGroup, the RadioGroup bound later, are separate fields. This
    // class sets no checked-change listener on any of them.
    target.mRadioClinic = Utils.findRequiredViewAsType(source, R.id.radio_clinic, "field 'mRadioClinic'", RadioButton.class);
    target.mRadioHospital = Utils.findRequiredViewAsType(source, R.id.radio_hospital, "field 'mRadioHospital'", RadioButton.class);
    target.mTextInputLayoutLocationName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_name, "field 'mTextInputLayoutLocationName'", TextInputLayout.class);
    target.mEditTextAddress = Utils.findRequiredViewAsType(source, R.id.edit_text_address, "field 'mEditTextAddress'", EditText.class);
    target.mTextInputLayoutAddress = Utils.findRequiredViewAsType(source, R.id.text_input_layout_address, "field 'mTextInputLayoutAddress'", TextInputLayout.class);
    target.mEditTextMobileNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_mobile_number, "field 'mEditTextMobileNumber'", EditText.class);
    target.mTextInputLayoutMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_mobile_number, "field 'mTextInputLayoutMobileNumber'", TextInputLayout.class);
    target.mEditTextLandLineNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_land_line_number, "field 'mEditTextLandLineNumber'", EditText.class);
    target.mTextInputLayoutLandLineNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_land_line_number, "field 'mTextInputLayoutLandLineNumber'", TextInputLayout.class);
    // Comes from button_doc_save, not button_save. Swapping the two ids in the layout would swap
    // which target field each button reaches.
    target.mButtonSave = Utils.findRequiredViewAsType(source, R.id.button_doc_save, "field 'mButtonSave'", Button.class);
    target.mButtonDelete = Utils.findRequiredViewAsType(source, R.id.button_doc_delete, "field 'mButtonDelete'", Button.class);
    target.mTextViewDoctorName = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", TextView.class);
    target.mTextViewSuggestedLocationType = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_type, "field 'mTextViewSuggestedLocationType'", TextView.class);
    target.mTextViewSuggestedLocationName = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_name, "field 'mTextViewSuggestedLocationName'", TextView.class);
    target.mTextViewSuggestedAddress = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_address, "field 'mTextViewSuggestedAddress'", TextView.class);
    target.mTextViewSuggestedMobileNumber = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_mobile_number, "field 'mTextViewSuggestedMobileNumber'", TextView.class);
    target.mTextViewSuggestedLandLineNumber = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_land_line_number, "field 'mTextViewSuggestedLandLineNumber'", TextView.class);
    // The get-location image and the lat-long text views are plain typed lookups with no listener
    // from this class.
    target.mImageViewGetLocation = Utils.findRequiredViewAsType(source, R.id.image_get_location, "field 'mImageViewGetLocation'", ImageView.class);
    target.mTextViewLocationLabel = Utils.findRequiredViewAsType(source, R.id.text_view_location, "field 'mTextViewLocationLabel'", TextView.class);
    target.mTextViewSuggestedLocationLatLong = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_latlong, "field 'mTextViewSuggestedLocationLatLong'", TextView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    // Uses findRequiredView without a class, so mCardViewRepresentative receives an uncast View
    // and any view class with this id is accepted.
    target.mCardViewRepresentative = Utils.findRequiredView(source, R.id.card_view_representative, "field 'mCardViewRepresentative'");
    target.mTextViewError = Utils.findRequiredViewAsType(source, R.id.text_view_error, "field 'mTextViewError'", TextView.class);
    target.mImageViewZoom = Utils.findRequiredViewAsType(source, R.id.image_view_zoom, "field 'mImageViewZoom'", ImageView.class);
    // Each weekday has a checkbox with no listener, followed by a start and an end time input that
    // do have one. This class doesn't observe the checkbox state.
    target.mCheckboxMonday = Utils.findRequiredViewAsType(source, R.id.checkbox_monday, "field 'mCheckboxMonday'", CheckBox.class);
    // Start time input for Monday. Like all fourteen time inputs, it is stored for unbind and
    // forwards to onLocationViewClicked.
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_monday, "field 'mEditTextStartTimeMonday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeMonday = Utils.castView(view, R.id.edit_text_start_time_monday, "field 'mEditTextStartTimeMonday'", EditText.class);
    mondayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    // End time input for Monday. The remaining weekdays repeat this checkbox, start input, end
    // input sequence through Sunday.
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_monday, "field 'mEditTextEndTimeMonday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeMonday = Utils.castView(view, R.id.edit_text_end_time_monday, "field 'mEditTextEndTimeMonday'", EditText.class);
    mondayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    target.mCheckboxTuesday = Utils.findRequiredViewAsType(source, R.id.checkbox_tuesday, "field 'mCheckboxTuesday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_tuesday, "field 'mEditTextStartTimeTuesday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeTuesday = Utils.castView(view, R.id.edit_text_start_time_tuesday, "field 'mEditTextStartTimeTuesday'", EditText.class);
    tuesdayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_tuesday, "field 'mEditTextEndTimeTuesday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeTuesday = Utils.castView(view, R.id.edit_text_end_time_tuesday, "field 'mEditTextEndTimeTuesday'", EditText.class);
    tuesdayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    target.mCheckboxWednesday = Utils.findRequiredViewAsType(source, R.id.checkbox_wednesday, "field 'mCheckboxWednesday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_wednesday, "field 'mEditTextStartTimeWednesday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeWednesday = Utils.castView(view, R.id.edit_text_start_time_wednesday, "field 'mEditTextStartTimeWednesday'", EditText.class);
    wednesdayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_wednesday, "field 'mEditTextEndTimeWednesday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeWednesday = Utils.castView(view, R.id.edit_text_end_time_wednesday, "field 'mEditTextEndTimeWednesday'", EditText.class);
    wednesdayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    target.mCheckboxThursday = Utils.findRequiredViewAsType(source, R.id.checkbox_thursday, "field 'mCheckboxThursday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_thursday, "field 'mEditTextStartTimeThursday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeThursday = Utils.castView(view, R.id.edit_text_start_time_thursday, "field 'mEditTextStartTimeThursday'", EditText.class);
    thursdayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_thursday, "field 'mEditTextEndTimeThursday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeThursday = Utils.castView(view, R.id.edit_text_end_time_thursday, "field 'mEditTextEndTimeThursday'", EditText.class);
    thursdayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    target.mCheckboxFriday = Utils.findRequiredViewAsType(source, R.id.checkbox_friday, "field 'mCheckboxFriday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_friday, "field 'mEditTextStartTimeFriday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeFriday = Utils.castView(view, R.id.edit_text_start_time_friday, "field 'mEditTextStartTimeFriday'", EditText.class);
    fridayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_friday, "field 'mEditTextEndTimeFriday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeFriday = Utils.castView(view, R.id.edit_text_end_time_friday, "field 'mEditTextEndTimeFriday'", EditText.class);
    fridayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    target.mCheckboxSaturday = Utils.findRequiredViewAsType(source, R.id.checkbox_saturday, "field 'mCheckboxSaturday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_saturday, "field 'mEditTextStartTimeSaturday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeSaturday = Utils.castView(view, R.id.edit_text_start_time_saturday, "field 'mEditTextStartTimeSaturday'", EditText.class);
    saturdayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_saturday, "field 'mEditTextEndTimeSaturday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeSaturday = Utils.castView(view, R.id.edit_text_end_time_saturday, "field 'mEditTextEndTimeSaturday'", EditText.class);
    saturdayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    target.mCheckboxSunday = Utils.findRequiredViewAsType(source, R.id.checkbox_sunday, "field 'mCheckboxSunday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_sunday, "field 'mEditTextStartTimeSunday' and method 'onLocationViewClicked'");
    target.mEditTextStartTimeSunday = Utils.castView(view, R.id.edit_text_start_time_sunday, "field 'mEditTextStartTimeSunday'", EditText.class);
    sundayStartTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_sunday, "field 'mEditTextEndTimeSunday' and method 'onLocationViewClicked'");
    target.mEditTextEndTimeSunday = Utils.castView(view, R.id.edit_text_end_time_sunday, "field 'mEditTextEndTimeSunday'", EditText.class);
    sundayEndTimeEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocationViewClicked(v);
      }
    });
    // The patients count input, its layout and its suggested text are bound with no listener.
    target.mEditTextPatientsCount = Utils.findRequiredViewAsType(source, R.id.edit_text_patients_count, "field 'mEditTextPatientsCount'", EditText.class);
    target.mTextInputLayoutPatientsCount = Utils.findRequiredViewAsType(source, R.id.text_input_layout_patients_count, "field 'mTextInputLayoutPatientsCount'", TextInputLayout.class);
    target.mTextViewSuggestedPatientsCount = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_patients_count, "field 'mTextViewSuggestedPatientsCount'", TextView.class);
    target.mTextInputLayoutTypes = Utils.findRequiredViewAsType(source, R.id.text_input_layout_types, "field 'mTextInputLayoutTypes'", TextInputLayout.class);
    // Found after its TextInputLayout on the preceding line. It gets an onViewClicked(v) listener
    // like the other tappable inputs.
    view = Utils.findRequiredView(source, R.id.edit_text_types, "field 'editTextTypes' and method 'onViewClicked'");
    target.editTextTypes = Utils.castView(view, R.id.edit_text_types, "field 'editTextTypes'", EditText.class);
    typesEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // typeGroup is a RadioGroup. Its check state can be read through this field, but no listener
    // is set on it here.
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.type_group, "field 'typeGroup'", RadioGroup.class);
    // The suggested-day text views use full names in their ids and fields for Monday to Wednesday,
    // and short ones (thu, fri, sat, sun) for the rest. Search for both forms when tracing a day.
    target.textViewSuggestedMonday = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_monday, "field 'textViewSuggestedMonday'", TextView.class);
    target.textViewSuggestedTuesday = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_tuesday, "field 'textViewSuggestedTuesday'", TextView.class);
    target.textViewSuggestedWednesday = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_wednesday, "field 'textViewSuggestedWednesday'", TextView.class);
    target.textViewSuggestedThu = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_thu, "field 'textViewSuggestedThu'", TextView.class);
    target.textViewSuggestedFri = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_fri, "field 'textViewSuggestedFri'", TextView.class);
    target.textViewSuggestedSat = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_sat, "field 'textViewSuggestedSat'", TextView.class);
    target.textViewSuggestedSun = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_sun, "field 'textViewSuggestedSun'", TextView.class);
    // The location type accept and reject buttons are TextView fields with no listener from this
    // class.
    target.buttonSuggestedLocationTypeAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_type_accept, "field 'buttonSuggestedLocationTypeAccept'", TextView.class);
    target.buttonSuggestedLocationTypeReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_type_reject, "field 'buttonSuggestedLocationTypeReject'", TextView.class);
    target.mainLocationType = Utils.findRequiredViewAsType(source, R.id.main_location_type, "field 'mainLocationType'", LinearLayout.class);
    // Location name accept and reject are the first location-level pair with listeners. They use
    // the same onViewAcceptClicked and onViewRejectClicked as the doctor-level buttons.
    view = Utils.findRequiredView(source, R.id.button_suggested_location_name_accept, "field 'buttonSuggestedLocationNameAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedLocationNameAccept = Utils.castView(view, R.id.button_suggested_location_name_accept, "field 'buttonSuggestedLocationNameAccept'", TextView.class);
    locationNameAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_location_name_reject, "field 'buttonSuggestedLocationNameReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedLocationNameReject = Utils.castView(view, R.id.button_suggested_location_name_reject, "field 'buttonSuggestedLocationNameReject'", TextView.class);
    locationNameRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    target.mainLocationName = Utils.findRequiredViewAsType(source, R.id.main_location_name, "field 'mainLocationName'", LinearLayout.class);
    // The address pair has no listener, unlike the location name pair just above and the mobile
    // number pair just below.
    target.buttonSuggestedAddressAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_address_accept, "field 'buttonSuggestedAddressAccept'", TextView.class);
    target.buttonSuggestedAddressReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_address_reject, "field 'buttonSuggestedAddressReject'", TextView.class);
    target.mainAddress = Utils.findRequiredViewAsType(source, R.id.main_address, "field 'mainAddress'", LinearLayout.class);
    // The location mobile number pair gets listeners, while the doctor mobile number pair bound
    // earlier does not.
    view = Utils.findRequiredView(source, R.id.button_suggested_mobile_number_accept, "field 'buttonSuggestedMobileNumberAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedMobileNumberAccept = Utils.castView(view, R.id.button_suggested_mobile_number_accept, "field 'buttonSuggestedMobileNumberAccept'", TextView.class);
    mobileNumberAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_mobile_number_reject, "field 'buttonSuggestedMobileNumberReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedMobileNumberReject = Utils.castView(view, R.id.button_suggested_mobile_number_reject, "field 'buttonSuggestedMobileNumberReject'", TextView.class);
    mobileNumberRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    target.mainMobileNumber = Utils.findRequiredViewAsType(source, R.id.main_mobile_number, "field 'mainMobileNumber'", LinearLayout.class);
    // The land line pair is plain TextView with no listener.
    target.buttonSuggestedLandLineNumberAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_line_number_accept, "field 'buttonSuggestedLandLineNumberAccept'", TextView.class);
    target.buttonSuggestedLandLineNumberReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_line_number_reject, "field 'buttonSuggestedLandLineNumberReject'", TextView.class);
    target.mainLandLineNumber = Utils.findRequiredViewAsType(source, R.id.main_land_line_number, "field 'mainLandLineNumber'", LinearLayout.class);
    // The patients count accept field has Land in its name while its reject partner does not. Both
    // field names match their ids exactly, so renaming either side means changing the layout id
    // too.
    target.buttonSuggestedLandPatientsCountAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_patients_count_accept, "field 'buttonSuggestedLandPatientsCountAccept'", TextView.class);
    target.buttonSuggestedPatientsCountReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_patients_count_reject, "field 'buttonSuggestedPatientsCountReject'", TextView.class);
    target.mainPatientsCount = Utils.findRequiredViewAsType(source, R.id.main_patients_count, "field 'mainPatientsCount'", LinearLayout.class);
    // The Monday and Tuesday rows use Land and Patients in their accept and reject names, while
    // Wednesday to Sunday use plain day names. None of these fourteen day buttons gets a listener
    // here.
    target.buttonSuggestedLandMondayAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_monday_accept, "field 'buttonSuggestedLandMondayAccept'", TextView.class);
    target.buttonSuggestedPatientsMondayReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_patients_monday_reject, "field 'buttonSuggestedPatientsMondayReject'", TextView.class);
    target.mainMonday = Utils.findRequiredViewAsType(source, R.id.main_monday, "field 'mainMonday'", LinearLayout.class);
    target.buttonSuggestedLandTuesdayAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_land_tuesday_accept, "field 'buttonSuggestedLandTuesdayAccept'", TextView.class);
    target.buttonSuggestedPatientsTuesdayReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_patients_tuesday_reject, "field 'buttonSuggestedPatientsTuesdayReject'", TextView.class);
    target.mainTuesday = Utils.findRequiredViewAsType(source, R.id.main_tuesday, "field 'mainTuesday'", LinearLayout.class);
    target.buttonSuggestedWednesdayAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_wednesday_accept, "field 'buttonSuggestedWednesdayAccept'", TextView.class);
    target.buttonSuggestedWednesdayReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_wednesday_reject, "field 'buttonSuggestedWednesdayReject'", TextView.class);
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
    // Found without a class, so mainLatLong is an uncast View while most other main rows are cast
    // to LinearLayout. Its accept and reject buttons below are TextView with no listener.
    target.mainLatLong = Utils.findRequiredView(source, R.id.main_location_latlong, "field 'mainLatLong'");
    target.buttonSuggestedLatLongAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_latlong_accept, "field 'buttonSuggestedLatLongAccept'", TextView.class);
    target.buttonSuggestedLatLongReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_latlong_reject, "field 'buttonSuggestedLatLongReject'", TextView.class);
    // Bound from edit_text_auto_location_name as AutoCompleteTextView. That class extends
    // EditText, so the target can use the field both as text input and for dropdown suggestions.
    target.mEditTextLocationName = Utils.findRequiredViewAsType(source, R.id.edit_text_auto_location_name, "field 'mEditTextLocationName'", AutoCompleteTextView.class);
    target.linearLayoutArea = Utils.findRequiredViewAsType(source, R.id.linear_layout_area, "field 'linearLayoutArea'", LinearLayout.class);
    // District, city and brick are each an AutoCompleteTextView paired with a TextInputLayout. No
    // listener or adapter is set on any of them here.
    target.mAutoCompleteDistrict = Utils.findRequiredViewAsType(source, R.id.auto_complete_district, "field 'mAutoCompleteDistrict'", AutoCompleteTextView.class);
    target.textInputLayoutDistrict = Utils.findRequiredViewAsType(source, R.id.text_input_layout_district, "field 'textInputLayoutDistrict'", TextInputLayout.class);
    target.mAutoCompleteCity = Utils.findRequiredViewAsType(source, R.id.auto_complete_city, "field 'mAutoCompleteCity'", AutoCompleteTextView.class);
    target.textInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_city, "field 'textInputLayoutCity'", TextInputLayout.class);
    target.mAutoCompleteBrick = Utils.findRequiredViewAsType(source, R.id.auto_complete_brick, "field 'mAutoCompleteBrick'", AutoCompleteTextView.class);
    target.textInputLayoutBrick = Utils.findRequiredViewAsType(source, R.id.text_input_layout_brick, "field 'textInputLayoutBrick'", TextInputLayout.class);
    target.textViewSuggestedBrick = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_brick, "field 'textViewSuggestedBrick'", TextView.class);
    // Cast to the androidx CardView, so card_brick_mapping must be that class or a subclass in the
    // layout. A plain FrameLayout with this id would fail the cast.
    target.cardBrickMapping = Utils.findRequiredViewAsType(source, R.id.card_brick_mapping, "field 'cardBrickMapping'", CardView.class);
    target.textViewLocationId = Utils.findRequiredViewAsType(source, R.id.text_view_location_id, "field 'textViewLocationId'", TextView.class);
    // mainActionsLocation reads main_actions, while mainActions reads mainDocActions. The field
    // without Location is the one bound to the doctor actions id. Both are uncast Views.
    target.mainActionsLocation = Utils.findRequiredView(source, R.id.main_actions, "field 'mainActionsLocation'");
    target.mainActions = Utils.findRequiredView(source, R.id.mainDocActions, "field 'mainActions'");
    // The doctor progress bar and the two id text views that follow are plain typed lookups.
    target.doctorProgressBar = Utils.findRequiredViewAsType(source, R.id.doctor_progress_bar, "field 'doctorProgressBar'", ProgressBar.class);
    target.textViewPracticePlaceId = Utils.findRequiredViewAsType(source, R.id.text_view_practice_place_id, "field 'textViewPracticePlaceId'", TextView.class);
    target.textInputLayoutCnicNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_cnic_number, "field 'textInputLayoutCnicNumber'", TextInputLayout.class);
    // The location city input is another onViewClicked(v) input. Its row has a dedicated progress
    // bar, progressBarLocationCity, bound further down.
    view = Utils.findRequiredView(source, R.id.edit_text_location_city, "field 'editTextLocationCity' and method 'onViewClicked'");
    target.editTextLocationCity = Utils.castView(view, R.id.edit_text_location_city, "field 'editTextLocationCity'", EditText.class);
    locationCityEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutLocationCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_city, "field 'textInputLayoutLocationCity'", TextInputLayout.class);
    target.textViewSuggestedLocationCity = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_location_city, "field 'textViewSuggestedLocationCity'", TextView.class);
    // Of the location city pair, only this accept button gets a listener and a stored field.
    view = Utils.findRequiredView(source, R.id.button_suggested_location_city_accept, "field 'buttonSuggestedLocationCityAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedLocationCityAccept = Utils.castView(view, R.id.button_suggested_location_city_accept, "field 'buttonSuggestedLocationCityAccept'", TextView.class);
    locationCityAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    // Bound as a TextView with no listener, so this class doesn't react to taps on it. unbind
    // still nulls the target field but has no listener to clear for it.
    target.buttonSuggestedLocationCityReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_location_city_reject, "field 'buttonSuggestedLocationCityReject'", TextView.class);
    target.mainLocationCity = Utils.findRequiredViewAsType(source, R.id.main_location_city, "field 'mainLocationCity'", LinearLayout.class);
    // The doctor city input gets an onViewClicked(v) listener. The accept and reject buttons of
    // its row, bound below, get none.
    view = Utils.findRequiredView(source, R.id.edit_text_doc_city, "field 'editTextDocCity' and method 'onViewClicked'");
    target.editTextDocCity = Utils.castView(view, R.id.edit_text_doc_city, "field 'editTextDocCity'", EditText.class);
    docCityEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Two progress bars, one for the doctor city row and one for the location city row. Both are
    // bound here together, after the doctor city input.
    target.progressBarDocCity = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_city, "field 'progressBarDocCity'", ProgressBar.class);
    target.progressBarLocationCity = Utils.findRequiredViewAsType(source, R.id.progress_bar_location_city, "field 'progressBarLocationCity'", ProgressBar.class);
    target.textInputLayoutDocCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doc_city, "field 'textInputLayoutDocCity'", TextInputLayout.class);
    target.textViewSuggestedTextCity = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_city, "field 'textViewSuggestedTextCity'", TextView.class);
    target.buttonSuggestedDocCityAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_city_accept, "field 'buttonSuggestedDocCityAccept'", TextView.class);
    target.buttonSuggestedDocCityReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_city_reject, "field 'buttonSuggestedDocCityReject'", TextView.class);
    target.mainDocCity = Utils.findRequiredViewAsType(source, R.id.main_doc_city, "field 'mainDocCity'", LinearLayout.class);
    // The frequency input follows the same pattern as the doctor city input: a listener on the
    // input, none on its accept and reject buttons.
    view = Utils.findRequiredView(source, R.id.edit_text_doc_frequency, "field 'editTextDocFrequency' and method 'onViewClicked'");
    target.editTextDocFrequency = Utils.castView(view, R.id.edit_text_doc_frequency, "field 'editTextDocFrequency'", EditText.class);
    docFrequencyEditText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutDocFrequency = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doc_frequency, "field 'textInputLayoutDocFrequency'", TextInputLayout.class);
    target.textViewSuggestedTextFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_frequency, "field 'textViewSuggestedTextFrequency'", TextView.class);
    target.buttonSuggestedDocFrequencyAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_frequency_accept, "field 'buttonSuggestedDocFrequencyAccept'", TextView.class);
    target.buttonSuggestedDocFrequencyReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_frequency_reject, "field 'buttonSuggestedDocFrequencyReject'", TextView.class);
    target.mainDocFrequency = Utils.findRequiredViewAsType(source, R.id.main_doc_frequency, "field 'mainDocFrequency'", LinearLayout.class);
    // pictureDoc's listener passes v to onViewClicked, unlike the picture view bound earlier,
    // which calls the no-argument overload.
    view = Utils.findRequiredView(source, R.id.doc_picture, "field 'pictureDoc' and method 'onViewClicked'");
    target.pictureDoc = Utils.castView(view, R.id.doc_picture, "field 'pictureDoc'", ImageView.class);
    docPictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // doctorId is a TextView lookup; its content isn't touched here.
    target.doctorId = Utils.findRequiredViewAsType(source, R.id.doctor_id, "field 'doctorId'", TextView.class);
    // textViewPictureTitle is filled from the generic id R.id.textView.
    target.textViewPictureTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textViewPictureTitle'", TextView.class);
    // The PMDC search layout and its search and clear buttons are plain typed lookups. The two
    // buttons are typed TextView and get no listener from this class.
    target.layoutSearchPMDC = Utils.findRequiredViewAsType(source, R.id.layout_search_pmdc, "field 'layoutSearchPMDC'", LinearLayout.class);
    target.btnSearchPMDC = Utils.findRequiredViewAsType(source, R.id.button_search_pmdc, "field 'btnSearchPMDC'", TextView.class);
    target.btnClearPMDC = Utils.findRequiredViewAsType(source, R.id.button_search_pmdc_clear, "field 'btnClearPMDC'", TextView.class);
  }

  /**
   * Releases everything the constructor set up. Call it once, after the views are no longer shown.
   * It doesn't catch a failure from any of the setOnClickListener calls.
   */
  @Override
  public void unbind() {
    // Copies the field into a local so the lines below can still reach the target after
    // this.target is cleared.
    BaseManageDoctorLocation target = this.target;
    // Guards against a second call. After the first unbind, this.target is null, so calling again
    // throws IllegalStateException before any view is touched. The stored view fields are null by
    // then too.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding counts as unbound as soon as this line has run, even if a
    // later step fails.
    this.target = null;

    // Sets each target field that the constructor assigned back to null, so the target no longer
    // holds the view tree and the views can be collected while the target lives on. Any target
    // code that reads these fields after unbind will see null.
    target.textPatientHead = null;
    target.mEditTextEmail = null;
    target.mTextInputLayoutEmail = null;
    target.mTextInputLayoutPmdcNumber = null;
    target.mTextViewSuggestedTextName = null;
    target.mTextViewSuggestedTextPmdc = null;
    target.mTextViewSuggestedTextQualification = null;
    target.mTextViewSuggestedTextSpecialty = null;
    target.mTextViewSuggestedTextMobileNumber = null;
    target.mTextViewSuggestedTextEmail = null;
    target.mTextViewSuggestedTextCnic = null;
    target.mTextViewSuggestedTextGender = null;
    target.buttonSuggestedDocLocationNameAccept = null;
    target.buttonSuggestedDocLocationNameReject = null;
    target.mainDocLocationName = null;
    target.buttonSuggestedPmdcAccept = null;
    target.buttonSuggestedPmdcReject = null;
    target.mainLocationPmdc = null;
    target.buttonSuggestedQualificationAccept = null;
    target.buttonSuggestedQualificationReject = null;
    target.mainLocationQualification = null;
    target.buttonSuggestedSpecialtyAccept = null;
    target.buttonSuggestedSpecialtyReject = null;
    target.mainLocationSpecialty = null;
    target.buttonSuggestedDocMobileNumberAccept = null;
    target.buttonSuggestedDocMobileNumberReject = null;
    target.mainDocMobileNumber = null;
    target.buttonSuggestedEmailAccept = null;
    target.buttonSuggestedEmailReject = null;
    target.mainEmail = null;
    target.buttonSuggestedCnicAccept = null;
    target.buttonSuggestedCnicReject = null;
    target.mainCnic = null;
    target.editTextDob = null;
    target.textInputLayoutDob = null;
    target.textViewSuggestedTextDob = null;
    target.buttonSuggestedDobAccept = null;
    target.buttonSuggestedDobReject = null;
    target.mainDob = null;
    target.editTextDom = null;
    target.textInputLayoutDom = null;
    target.textViewSuggestedTextDom = null;
    target.buttonSuggestedDomAccept = null;
    target.buttonSuggestedDomReject = null;
    target.mainDom = null;
    target.buttonSuggestedGenderAccept = null;
    target.buttonSuggestedGenderReject = null;
    target.gradesWiseProducts = null;
    target.mainGender = null;
    target.root = null;
    target.buttonSave = null;
    target.buttonDelete = null;
    target.mTextInputLayoutName = null;
    target.picture = null;
    target.editTextGrade = null;
    target.textInputLayoutGrade = null;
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
    target.mTextViewLocationLabel = null;
    target.mTextViewSuggestedLocationLatLong = null;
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
    target.mainLatLong = null;
    target.buttonSuggestedLatLongAccept = null;
    target.buttonSuggestedLatLongReject = null;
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
    target.mainActionsLocation = null;
    target.mainActions = null;
    target.doctorProgressBar = null;
    target.textViewPracticePlaceId = null;
    target.textInputLayoutCnicNumber = null;
    target.editTextLocationCity = null;
    target.textInputLayoutLocationCity = null;
    target.textViewSuggestedLocationCity = null;
    target.buttonSuggestedLocationCityAccept = null;
    target.buttonSuggestedLocationCityReject = null;
    target.mainLocationCity = null;
    target.editTextDocCity = null;
    target.progressBarDocCity = null;
    target.progressBarLocationCity = null;
    target.textInputLayoutDocCity = null;
    target.textViewSuggestedTextCity = null;
    target.buttonSuggestedDocCityAccept = null;
    target.buttonSuggestedDocCityReject = null;
    target.mainDocCity = null;
    target.editTextDocFrequency = null;
    target.textInputLayoutDocFrequency = null;
    target.textViewSuggestedTextFrequency = null;
    target.buttonSuggestedDocFrequencyAccept = null;
    target.buttonSuggestedDocFrequencyReject = null;
    target.mainDocFrequency = null;
    target.pictureDoc = null;
    target.doctorId = null;
    target.textViewPictureTitle = null;
    target.layoutSearchPMDC = null;
    target.btnSearchPMDC = null;
    target.btnClearPMDC = null;

    // Detaches each stored listener and drops the stored view. The listeners hold the target
    // through the captured constructor parameter. Without this step the views would keep reaching
    // the target, and a late tap could still call its handlers after unbind.
    pmdcAcceptView.setOnClickListener(null);
    pmdcAcceptView = null;
    pmdcRejectView.setOnClickListener(null);
    pmdcRejectView = null;
    qualificationAcceptView.setOnClickListener(null);
    qualificationAcceptView = null;
    qualificationRejectView.setOnClickListener(null);
    qualificationRejectView = null;
    specialtyAcceptView.setOnClickListener(null);
    specialtyAcceptView = null;
    specialtyRejectView.setOnClickListener(null);
    specialtyRejectView = null;
    emailAcceptView.setOnClickListener(null);
    emailAcceptView = null;
    emailRejectView.setOnClickListener(null);
    emailRejectView = null;
    cnicAcceptView.setOnClickListener(null);
    cnicAcceptView = null;
    cnicRejectView.setOnClickListener(null);
    cnicRejectView = null;
    // The dob and dom inputs are cleared between the accept and reject buttons of their rows, in
    // the same order the constructor attached them.
    dobEditText.setOnClickListener(null);
    dobEditText = null;
    dobAcceptView.setOnClickListener(null);
    dobAcceptView = null;
    dobRejectView.setOnClickListener(null);
    dobRejectView = null;
    domEditText.setOnClickListener(null);
    domEditText = null;
    domAcceptView.setOnClickListener(null);
    domAcceptView = null;
    domRejectView.setOnClickListener(null);
    domRejectView = null;
    genderAcceptView.setOnClickListener(null);
    genderAcceptView = null;
    genderRejectView.setOnClickListener(null);
    genderRejectView = null;
    // The picture view, whose listener was the only one calling the no-argument onViewClicked.
    pictureView.setOnClickListener(null);
    pictureView = null;
    gradeEditText.setOnClickListener(null);
    gradeEditText = null;
    // The fourteen weekday time inputs are cleared in the same Monday to Sunday, start then end,
    // order used in the constructor.
    mondayStartTimeEditText.setOnClickListener(null);
    mondayStartTimeEditText = null;
    mondayEndTimeEditText.setOnClickListener(null);
    mondayEndTimeEditText = null;
    tuesdayStartTimeEditText.setOnClickListener(null);
    tuesdayStartTimeEditText = null;
    tuesdayEndTimeEditText.setOnClickListener(null);
    tuesdayEndTimeEditText = null;
    wednesdayStartTimeEditText.setOnClickListener(null);
    wednesdayStartTimeEditText = null;
    wednesdayEndTimeEditText.setOnClickListener(null);
    wednesdayEndTimeEditText = null;
    thursdayStartTimeEditText.setOnClickListener(null);
    thursdayStartTimeEditText = null;
    thursdayEndTimeEditText.setOnClickListener(null);
    thursdayEndTimeEditText = null;
    fridayStartTimeEditText.setOnClickListener(null);
    fridayStartTimeEditText = null;
    fridayEndTimeEditText.setOnClickListener(null);
    fridayEndTimeEditText = null;
    saturdayStartTimeEditText.setOnClickListener(null);
    saturdayStartTimeEditText = null;
    saturdayEndTimeEditText.setOnClickListener(null);
    saturdayEndTimeEditText = null;
    sundayStartTimeEditText.setOnClickListener(null);
    sundayStartTimeEditText = null;
    sundayEndTimeEditText.setOnClickListener(null);
    sundayEndTimeEditText = null;
    // The types input's onViewClicked(v) listener is removed here.
    typesEditText.setOnClickListener(null);
    typesEditText = null;
    locationNameAcceptView.setOnClickListener(null);
    locationNameAcceptView = null;
    locationNameRejectView.setOnClickListener(null);
    locationNameRejectView = null;
    mobileNumberAcceptView.setOnClickListener(null);
    mobileNumberAcceptView = null;
    mobileNumberRejectView.setOnClickListener(null);
    mobileNumberRejectView = null;
    // The location city input and its accept button, the only one of that row's two buttons that
    // had a listener.
    locationCityEditText.setOnClickListener(null);
    locationCityEditText = null;
    locationCityAcceptView.setOnClickListener(null);
    locationCityAcceptView = null;
    docCityEditText.setOnClickListener(null);
    docCityEditText = null;
    docFrequencyEditText.setOnClickListener(null);
    docFrequencyEditText = null;
    // Last pair. The 44 stored-view fields match the 44 setOnClickListener calls in the
    // constructor one-to-one. A listener added there needs a new field and a matching pair of
    // lines here, or the view keeps its listener, and through it the target, after unbind.
    docPictureView.setOnClickListener(null);
    docPictureView = null;
  }
}
