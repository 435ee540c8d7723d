/*
 * Connects a BaseManageDoctor screen to the views in its layout using ButterKnife helpers. The
 * constructor looks up each required view by resource id, stores it in a field of the target, and
 * attaches debouncing click listeners that forward to the target's onViewAcceptClicked,
 * onViewRejectClicked or onViewClicked handlers. Views that get a listener are also kept in this
 * class's private fields, because unbind needs them to detach listeners after it has nulled the
 * target's fields. The source view must already contain every id below when the constructor runs,
 * and unbind may run only once; a second call throws. Each accept button shares one handler with
 * the other accept buttons, and each reject button with the other reject buttons, so the clicked
 * View is all that tells them apart.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BaseManageDoctor_ViewBinding implements Unbinder {
  /**
   * Screen whose fields are filled in. unbind sets this to null, and that null is how a second
   * unbind call is detected.
   */
  private BaseManageDoctor target;

  /**
   * Each private View field from here on keeps a view that received a click listener, so unbind
   * can remove that listener later. None of them is visible to the target, and all are nulled by
   * unbind.
   */
  private View locationNameAcceptView;

  private View locationNameRejectView;

  private View pmdcAcceptView;

  private View pmdcRejectView;

  private View qualificationAcceptView;

  private View qualificationRejectView;

  private View specialtyAcceptView;

  private View specialtyRejectView;

  private View mobileNumberAcceptView;

  private View mobileNumberRejectView;

  private View emailAcceptView;

  private View emailRejectView;

  private View cnicAcceptView;

  private View cnicRejectView;

  /**
   * dobField, domField, gradeField, docCityField and docFrequencyField hold edit texts that react
   * to a tap by calling onViewClicked(v), not the accept or reject handlers.
   */
  private View dobField;

  private View dobAcceptView;

  private View dobRejectView;

  private View domField;

  private View domAcceptView;

  private View domRejectView;

  private View genderAcceptView;

  private View genderRejectView;

  /**
   * Unlike the other listener views, the picture's listener calls the no-argument onViewClicked
   * overload, so the clicked view is not passed on.
   */
  private View pictureView;

  private View gradeField;

  private View docCityField;

  private View docCityAcceptView;

  private View docCityRejectView;

  private View docFrequencyField;

  /**
   * The grade accept and reject views, and the edit and save grade views below, are looked up only
   * to attach listeners. No target field refers to them, so these private fields are the only
   * references this class keeps.
   */
  private View docGradeAcceptView;

  private View docGradeRejectView;

  private View editGradeView;

  private View saveGradeView;

  /**
   * Binds every view eagerly. A missing id or a view of the wrong type makes the ButterKnife
   * lookup throw an IllegalStateException that quotes the description string, and any bindings
   * made before that point stay set on the target. Example: if the layout lacked R.id.main_email,
   * mEditTextEmail and both email buttons would already be assigned when the exception escaped,
   * but mainEmail would not.
   */
  public BaseManageDoctor_ViewBinding(BaseManageDoctor target, View source) {
    // The anonymous listeners below capture the target parameter, not this field. Clearing this
    // field in unbind therefore does not stop them; only detaching the listeners does.
    this.target = target;

    // Reused for every view that needs both a field and a listener. It is first looked up untyped,
    // then cast for the target's field, then kept in a private field and given a listener.
    View view;
    // Views with no click handling are fetched with findRequiredViewAsType, which does the lookup
    // and the type check in one call and throws on a mismatch.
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
    // The description names both the field and the handler, so a failed lookup reports the whole
    // binding that could not be made.
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_location_name_accept, "field 'buttonSuggestedLocationNameAccept' and method 'onViewAcceptClicked'");
    // castView reuses the view already found instead of searching again. It only checks that the
    // view is a TextView and throws if it is not.
    target.buttonSuggestedLocationNameAccept = Utils.castView(view, R.id.button_suggested_doc_location_name_accept, "field 'buttonSuggestedLocationNameAccept'", TextView.class);
    locationNameAcceptView = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has processed
    // the previous one, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every accept listener forwards here, so the target must branch on v's id. A tap on
        // button_suggested_pmdc_accept and a tap on button_suggested_email_accept differ only in
        // v.
        target.onViewAcceptClicked(v);
      }
    });
    // The reject side mirrors the accept side: each reject listener forwards to the one shared
    // onViewRejectClicked, again with the clicked view as the only distinguishing input.
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_location_name_reject, "field 'buttonSuggestedLocationNameReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedLocationNameReject = Utils.castView(view, R.id.button_suggested_doc_location_name_reject, "field 'buttonSuggestedLocationNameReject'", TextView.class);
    locationNameRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // Container for the location-name suggestion row. Lookups search source independently, so
    // binding it after its buttons changes nothing except which fields are already set if a later
    // lookup throws.
    target.mainLocationName = Utils.findRequiredViewAsType(source, R.id.main_doc_location_name, "field 'mainLocationName'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_pmdc_accept, "field 'buttonSuggestedPmdcAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedPmdcAccept = Utils.castView(view, R.id.button_suggested_pmdc_accept, "field 'buttonSuggestedPmdcAccept'", TextView.class);
    pmdcAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_pmdc_reject, "field 'buttonSuggestedPmdcReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedPmdcReject = Utils.castView(view, R.id.button_suggested_pmdc_reject, "field 'buttonSuggestedPmdcReject'", TextView.class);
    pmdcRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // Same pattern as the location-name group: a container is bound after its accept and reject
    // pair. This one is for the PMDC suggestion row.
    target.mainLocationPmdc = Utils.findRequiredViewAsType(source, R.id.main_location_pmdc, "field 'mainLocationPmdc'", LinearLayout.class);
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
    // Container for the qualification row; its two buttons above route to the shared accept and
    // reject handlers.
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
    // Container for the specialty row, bound only as a field with no listener.
    target.mainLocationSpecialty = Utils.findRequiredViewAsType(source, R.id.main_location_specialty, "field 'mainLocationSpecialty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_mobile_number_accept, "field 'buttonSuggestedMobileNumberAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedMobileNumberAccept = Utils.castView(view, R.id.button_suggested_doc_mobile_number_accept, "field 'buttonSuggestedMobileNumberAccept'", TextView.class);
    mobileNumberAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_mobile_number_reject, "field 'buttonSuggestedMobileNumberReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedMobileNumberReject = Utils.castView(view, R.id.button_suggested_doc_mobile_number_reject, "field 'buttonSuggestedMobileNumberReject'", TextView.class);
    mobileNumberRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // Container for the mobile number row. The mobile buttons use the button_suggested_doc_ ids
    // while their fields drop the Doc prefix, so searching by one name will not find the other.
    target.mainMobileNumber = Utils.findRequiredViewAsType(source, R.id.main_doc_mobile_number, "field 'mainMobileNumber'", LinearLayout.class);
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
    // Container for the email row. mEditTextEmail and mTextInputLayoutEmail, bound at the top of
    // the constructor, belong to the same topic.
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
    // Container for the CNIC row. The matching input layout, textInputLayoutCnicNumber, is bound
    // much later in the constructor.
    target.mainCnic = Utils.findRequiredViewAsType(source, R.id.main_cnic, "field 'mainCnic'", LinearLayout.class);
    // Tapping the date-of-birth edit text goes to onViewClicked(v) rather than to an accept
    // handler. The target must recognise edit_text_dob among the several ids that share that
    // handler.
    view = Utils.findRequiredView(source, R.id.edit_text_dob, "field 'editTextDob' and method 'onViewClicked'");
    target.editTextDob = Utils.castView(view, R.id.edit_text_dob, "field 'editTextDob'", EditText.class);
    dobField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The city progress bar is bound in the middle of the date-of-birth group. Its position here
    // only affects which fields are set if a lookup throws.
    target.progressBarDocCity = Utils.findRequiredViewAsType(source, R.id.progress_bar_doc_city, "field 'progressBarDocCity'", ProgressBar.class);
    target.textInputLayoutDob = Utils.findRequiredViewAsType(source, R.id.text_input_layout_dob, "field 'textInputLayoutDob'", TextInputLayout.class);
    target.textViewSuggestedTextDob = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_dob, "field 'textViewSuggestedTextDob'", TextView.class);
    // The date-of-birth accept and reject buttons follow the same shared-handler routing as the
    // earlier groups.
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
    // The DOM edit text is wired like the date-of-birth one: the target field is cast to EditText,
    // and taps go to onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.edit_text_dom, "field 'editTextDom' and method 'onViewClicked'");
    target.editTextDom = Utils.castView(view, R.id.edit_text_dom, "field 'editTextDom'", EditText.class);
    domField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // buttonUpdateFrequecy is bound only as a TextView field. No listener is attached here, so
    // clicks on it reach the target only through code that is not part of this binding.
    target.buttonUpdateFrequecy = Utils.findRequiredViewAsType(source, R.id.text_view_update_frequency, "field 'buttonUpdateFrequecy'", TextView.class);
    target.textInputLayoutDom = Utils.findRequiredViewAsType(source, R.id.text_input_layout_dom, "field 'textInputLayoutDom'", TextInputLayout.class);
    target.textViewSuggestedTextDom = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_dom, "field 'textViewSuggestedTextDom'", TextView.class);
    // DOM accept and reject follow the shared routing. Their ids end in dom_accept and dom_reject,
    // which is what a handler branching on v.getId() would match.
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
    target.mainDom = Utils.findRequiredViewAsType(source, R.id.main_dom, "field 'mainDom'", LinearLayout.class);
    // The gender pair has suggestion text and a container but no edit text or input layout bound
    // in this class.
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
    // gradesWiseProducts is found by R.id.grades. Renaming the layout id means changing this
    // lookup even though the field name does not mention it.
    target.gradesWiseProducts = Utils.findRequiredViewAsType(source, R.id.grades, "field 'gradesWiseProducts'", TextView.class);
    target.mainGender = Utils.findRequiredViewAsType(source, R.id.main_gender, "field 'mainGender'", LinearLayout.class);
    // root is typed as a plain ViewGroup for the content_manage_doctor layout, so only ViewGroup
    // methods are available on it without a further cast.
    target.root = Utils.findRequiredViewAsType(source, R.id.content_manage_doctor, "field 'root'", ViewGroup.class);
    target.mTextInputLayoutName = Utils.findRequiredViewAsType(source, R.id.text_input_layout_name, "field 'mTextInputLayoutName'", TextInputLayout.class);
    // The representative edit text and its input layout are plain fields with no listener.
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_doc_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doc_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    // The picture is cast to ImageView for the target's field, and pictureView keeps the same view
    // so unbind can detach its click.
    view = Utils.findRequiredView(source, R.id.doc_picture, "field 'picture' and method 'onViewClicked'");
    target.picture = Utils.castView(view, R.id.doc_picture, "field 'picture'", ImageView.class);
    pictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This is the only listener that calls the overload taking no view; every other listener
        // passes v.
        target.onViewClicked();
      }
    });
    // The grade edit text, like the date-of-birth and DOM edit texts, sends taps to
    // onViewClicked(v).
    view = Utils.findRequiredView(source, R.id.edit_text_grade, "field 'editTextGrade' and method 'onViewClicked'");
    target.editTextGrade = Utils.castView(view, R.id.edit_text_grade, "field 'editTextGrade'", EditText.class);
    gradeField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutGrade = Utils.findRequiredViewAsType(source, R.id.text_input_layout_grade, "field 'textInputLayoutGrade'", TextInputLayout.class);
    // The city edit text sends taps to onViewClicked(v). progressBarDocCity, bound earlier, is the
    // other city view this class provides.
    view = Utils.findRequiredView(source, R.id.edit_text_doc_city, "field 'editTextDocCity' and method 'onViewClicked'");
    target.editTextDocCity = Utils.castView(view, R.id.edit_text_doc_city, "field 'editTextDocCity'", EditText.class);
    docCityField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutDocCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doc_city, "field 'textInputLayoutDocCity'", TextInputLayout.class);
    target.textViewSuggestedTextCity = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_city, "field 'textViewSuggestedTextCity'", TextView.class);
    // City accept and reject use the same shared handlers as the other suggestion rows.
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_city_accept, "field 'buttonSuggestedDocCityAccept' and method 'onViewAcceptClicked'");
    target.buttonSuggestedDocCityAccept = Utils.castView(view, R.id.button_suggested_doc_city_accept, "field 'buttonSuggestedDocCityAccept'", TextView.class);
    docCityAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_city_reject, "field 'buttonSuggestedDocCityReject' and method 'onViewRejectClicked'");
    target.buttonSuggestedDocCityReject = Utils.castView(view, R.id.button_suggested_doc_city_reject, "field 'buttonSuggestedDocCityReject'", TextView.class);
    docCityRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    target.mainDocCity = Utils.findRequiredViewAsType(source, R.id.main_doc_city, "field 'mainDocCity'", LinearLayout.class);
    // The frequency edit text gets a tap listener, which is why docFrequencyField exists.
    view = Utils.findRequiredView(source, R.id.edit_text_doc_frequency, "field 'editTextDocFrequency' and method 'onViewClicked'");
    target.editTextDocFrequency = Utils.castView(view, R.id.edit_text_doc_frequency, "field 'editTextDocFrequency'", EditText.class);
    docFrequencyField = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.textInputLayoutDocFrequency = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doc_frequency, "field 'textInputLayoutDocFrequency'", TextInputLayout.class);
    target.textViewSuggestedTextFrequency = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_frequency, "field 'textViewSuggestedTextFrequency'", TextView.class);
    // The frequency accept and reject buttons get fields but no listeners. Unlike the other pairs,
    // they do not reach onViewAcceptClicked or onViewRejectClicked through this binding.
    target.buttonSuggestedDocFrequencyAccept = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_frequency_accept, "field 'buttonSuggestedDocFrequencyAccept'", TextView.class);
    target.buttonSuggestedDocFrequencyReject = Utils.findRequiredViewAsType(source, R.id.button_suggested_doc_frequency_reject, "field 'buttonSuggestedDocFrequencyReject'", TextView.class);
    target.mainDocFrequency = Utils.findRequiredViewAsType(source, R.id.main_doc_frequency, "field 'mainDocFrequency'", LinearLayout.class);
    target.textInputLayoutCnicNumber = Utils.findRequiredViewAsType(source, R.id.text_input_layout_cnic_number, "field 'textInputLayoutCnicNumber'", TextInputLayout.class);
    // doctorId is a TextView bound here; nothing in this class writes text to it.
    target.doctorId = Utils.findRequiredViewAsType(source, R.id.doctor_id, "field 'doctorId'", TextView.class);
    // The floating action button is typed with the Material FloatingActionButton class, so the
    // layout view with id fab must be of that type or the lookup throws.
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    target.textViewSuggestedTextGrade = Utils.findRequiredViewAsType(source, R.id.text_view_suggested_text_grade, "field 'textViewSuggestedTextGrade'", TextView.class);
    target.mainDocGrade = Utils.findRequiredViewAsType(source, R.id.main_doc_grade, "field 'mainDocGrade'", LinearLayout.class);
    // textViewPictureTitle is found by the generic id R.id.textView. Another view with that id
    // elsewhere in the same hierarchy could be the one returned.
    target.textViewPictureTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textViewPictureTitle'", TextView.class);
    // mainEditDocGrade is a container separate from mainDocGrade; the edit and save grade views
    // bound below have no typed fields.
    target.mainEditDocGrade = Utils.findRequiredViewAsType(source, R.id.main_edit_doc_grade, "field 'mainEditDocGrade'", LinearLayout.class);
    // No cast and no target field here: the description names only the method, so the view reaches
    // the target only as the v argument of the handler.
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_grade_accept, "method 'onViewAcceptClicked'");
    docGradeAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewAcceptClicked(v);
      }
    });
    // The grade reject view is also method-only, so the reject handler receives it with no
    // matching field on the target.
    view = Utils.findRequiredView(source, R.id.button_suggested_doc_grade_reject, "method 'onViewRejectClicked'");
    docGradeRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewRejectClicked(v);
      }
    });
    // edit_grade and save_grade both route to onViewClicked(v), alongside the tap-driven edit
    // texts. That handler must tell these two ids apart from the others, for example saving only
    // when v is save_grade.
    view = Utils.findRequiredView(source, R.id.edit_grade, "method 'onViewClicked'");
    editGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_grade, "method 'onViewClicked'");
    saveGradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Releases the screen's views so they are not held after teardown. It must run at most once per
   * binding.
   */
  @Override
  public void unbind() {
    BaseManageDoctor target = this.target;
    // The check runs before any field is touched. A second call therefore throws here rather than
    // hitting a NullPointerException on the listener fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the method runs, so the guard above still trips on a later call
    // even if clearing stops partway.
    this.target = null;

    // Every target field assigned in the constructor is nulled, including those without listeners.
    // Target code that reads one of these fields after unbind gets null.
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
    target.buttonSuggestedLocationNameAccept = null;
    target.buttonSuggestedLocationNameReject = null;
    target.mainLocationName = null;
    target.buttonSuggestedPmdcAccept = null;
    target.buttonSuggestedPmdcReject = null;
    target.mainLocationPmdc = null;
    target.buttonSuggestedQualificationAccept = null;
    target.buttonSuggestedQualificationReject = null;
    target.mainLocationQualification = null;
    target.buttonSuggestedSpecialtyAccept = null;
    target.buttonSuggestedSpecialtyReject = null;
    target.mainLocationSpecialty = null;
    target.buttonSuggestedMobileNumberAccept = null;
    target.buttonSuggestedMobileNumberReject = null;
    target.mainMobileNumber = null;
    target.buttonSuggestedEmailAccept = null;
    target.buttonSuggestedEmailReject = null;
    target.mainEmail = null;
    target.buttonSuggestedCnicAccept = null;
    target.buttonSuggestedCnicReject = null;
    target.mainCnic = null;
    target.editTextDob = null;
    target.progressBarDocCity = null;
    target.textInputLayoutDob = null;
    target.textViewSuggestedTextDob = null;
    target.buttonSuggestedDobAccept = null;
    target.buttonSuggestedDobReject = null;
    target.mainDob = null;
    target.editTextDom = null;
    target.buttonUpdateFrequecy = null;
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
    target.mTextInputLayoutName = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.picture = null;
    target.editTextGrade = null;
    target.textInputLayoutGrade = null;
    target.editTextDocCity = null;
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
    target.textInputLayoutCnicNumber = null;
    target.doctorId = null;
    target.fab = null;
    target.textViewSuggestedTextGrade = null;
    target.mainDocGrade = null;
    target.textViewPictureTitle = null;
    target.mainEditDocGrade = null;

    // Each listener is removed before its reference is dropped. Each listener captured the target,
    // so a view that outlived the screen would otherwise keep the screen reachable.
    locationNameAcceptView.setOnClickListener(null);
    locationNameAcceptView = null;
    locationNameRejectView.setOnClickListener(null);
    locationNameRejectView = null;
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
    mobileNumberAcceptView.setOnClickListener(null);
    mobileNumberAcceptView = null;
    mobileNumberRejectView.setOnClickListener(null);
    mobileNumberRejectView = null;
    emailAcceptView.setOnClickListener(null);
    emailAcceptView = null;
    emailRejectView.setOnClickListener(null);
    emailRejectView = null;
    cnicAcceptView.setOnClickListener(null);
    cnicAcceptView = null;
    cnicRejectView.setOnClickListener(null);
    cnicRejectView = null;
    // The tap-driven edit texts are released in the same way as the accept and reject buttons;
    // only having a listener decides whether a view appears in this list.
    dobField.setOnClickListener(null);
    dobField = null;
    dobAcceptView.setOnClickListener(null);
    dobAcceptView = null;
    dobRejectView.setOnClickListener(null);
    dobRejectView = null;
    domField.setOnClickListener(null);
    domField = null;
    domAcceptView.setOnClickListener(null);
    domAcceptView = null;
    domRejectView.setOnClickListener(null);
    domRejectView = null;
    genderAcceptView.setOnClickListener(null);
    genderAcceptView = null;
    genderRejectView.setOnClickListener(null);
    genderRejectView = null;
    // The picture's listener holds the target just as the others do, even though it calls the
    // no-argument overload.
    pictureView.setOnClickListener(null);
    pictureView = null;
    gradeField.setOnClickListener(null);
    gradeField = null;
    docCityField.setOnClickListener(null);
    docCityField = null;
    docCityAcceptView.setOnClickListener(null);
    docCityAcceptView = null;
    docCityRejectView.setOnClickListener(null);
    docCityRejectView = null;
    docFrequencyField.setOnClickListener(null);
    docFrequencyField = null;
    // These four views have no target field, so removing the listener here is the only cleanup
    // they get.
    docGradeAcceptView.setOnClickListener(null);
    docGradeAcceptView = null;
    docGradeRejectView.setOnClickListener(null);
    docGradeRejectView = null;
    editGradeView.setOnClickListener(null);
    editGradeView = null;
    saveGradeView.setOnClickListener(null);
    saveGradeView = null;
  }
}
