/*
 * Connects a DoctorObligation screen to its layout in the ButterKnife manner. The constructor
 * looks up every required view under the source hierarchy and stores each one into the matching
 * field of the target. It also attaches a debouncing click listener to ten of those views, and
 * each listener forwards to target.onViewClicked. Those ten views are also kept in private fields
 * of this binder so that unbind can later detach their listeners. unbind reverses the work by
 * nulling every target field and clearing the listeners, and it may be called only once per
 * binder.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.williamww.silkysignature.UI.SilkySignaturePad;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Holds the target and the ten clickable views; the binder owns only the listeners it set, while
 * the rest of the screen reads the target's fields.
 */
public class DoctorObligation_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind; a null value here is how unbind
   * detects a second call.
   */
  private DoctorObligation target;

  /**
   * Kept only so unbind can remove the click listener; the other private view fields below serve
   * the same purpose for their views.
   */
  private View editTextDoctorView;

  private View editTextExpectDateView;

  private View editTextDistributorView;

  private View btnAddProductView;

  private View btnAddChemistView;

  private View editTextPaymentModeView;

  private View editTextRoiTypeView;

  private View editTextStartMonthView;

  private View editTextEndMonthView;

  private View btnAddCompanyView;

  /**
   * Must run after the layout holding all these ids is inflated under source. findRequiredView
   * throws if an id is missing and castView throws if the found view is not the named class, so a
   * layout change that drops or retypes any of these views fails here rather than later. The
   * description strings only feed those exception messages.
   */
  public DoctorObligation_ViewBinding(DoctorObligation target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable view is fetched once, cast into the target field,
    // saved into this binder and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.edit_text_doctor, "field 'editTextDoctor' and method 'onViewClicked'");
    target.editTextDoctor = Utils.castView(view, R.id.edit_text_doctor, "field 'editTextDoctor'", EditText.class);
    editTextDoctorView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled and
    // the main thread runs again, so a fast double tap reaches onViewClicked once. All ten
    // listeners call the same onViewClicked, which has to tell them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a listener use findRequiredViewAsType, which does the lookup and the type
    // check in one call and keeps no reference in this binder.
    target.textInputLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doctor, "field 'textInputLayoutDoctor'", TextInputLayout.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.edit_text_expect_date, "field 'editTextExpectDate' and method 'onViewClicked'");
    target.editTextExpectDate = Utils.castView(view, R.id.edit_text_expect_date, "field 'editTextExpectDate'", EditText.class);
    editTextExpectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputExpectDate = Utils.findRequiredViewAsType(source, R.id.text_input_expect_date, "field 'textInputExpectDate'", TextInputLayout.class);
    target.progressBarDistributor = Utils.findRequiredViewAsType(source, R.id.progress_bar_distributor, "field 'progressBarDistributor'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.edit_text_distributor, "field 'editTextDistributor' and method 'onViewClicked'");
    target.editTextDistributor = Utils.castView(view, R.id.edit_text_distributor, "field 'editTextDistributor'", EditText.class);
    editTextDistributorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_distributor, "field 'textInputLayoutDistributor'", TextInputLayout.class);
    target.containerChemist = Utils.findRequiredViewAsType(source, R.id.container_chemist, "field 'containerChemist'", LinearLayout.class);
    target.editTextNotes = Utils.findRequiredViewAsType(source, R.id.edit_text_notes, "field 'editTextNotes'", EditText.class);
    // The add-product, add-chemist and add-company buttons share the handler used by the text
    // fields; adding another clickable view means a new private field, a listener here and a
    // matching clear in unbind.
    view = Utils.findRequiredView(source, R.id.btn_add_product, "field 'btnAddProduct' and method 'onViewClicked'");
    target.btnAddProduct = Utils.castView(view, R.id.btn_add_product, "field 'btnAddProduct'", Button.class);
    btnAddProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_chemist, "field 'btnAddChemist' and method 'onViewClicked'");
    target.btnAddChemist = Utils.castView(view, R.id.btn_add_chemist, "field 'btnAddChemist'", Button.class);
    btnAddChemistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // btnDelete is bound without a listener from this binder, so unbind leaves its click handling
    // alone.
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
    target.mainObligation = Utils.findRequiredViewAsType(source, R.id.main_obligation, "field 'mainObligation'", CardView.class);
    target.containerCompany = Utils.findRequiredViewAsType(source, R.id.container_company, "field 'containerCompany'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_payment_mode, "field 'editTextPaymentMode' and method 'onViewClicked'");
    target.editTextPaymentMode = Utils.castView(view, R.id.edit_text_payment_mode, "field 'editTextPaymentMode'", EditText.class);
    editTextPaymentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputPaymentMode = Utils.findRequiredViewAsType(source, R.id.text_input_payment_mode, "field 'textInputPaymentMode'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_roi_type, "field 'editTextRoiType' and method 'onViewClicked'");
    target.editTextRoiType = Utils.castView(view, R.id.edit_text_roi_type, "field 'editTextRoiType'", EditText.class);
    editTextRoiTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputLayoutRoiType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_roi_type, "field 'textInputLayoutRoiType'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_start_month, "field 'editTextStartMonth' and method 'onViewClicked'");
    target.editTextStartMonth = Utils.castView(view, R.id.edit_text_start_month, "field 'editTextStartMonth'", EditText.class);
    editTextStartMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputStartMonth = Utils.findRequiredViewAsType(source, R.id.text_input_start_month, "field 'textInputStartMonth'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_end_month, "field 'editTextEndMonth' and method 'onViewClicked'");
    target.editTextEndMonth = Utils.castView(view, R.id.edit_text_end_month, "field 'editTextEndMonth'", EditText.class);
    editTextEndMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputEndMonth = Utils.findRequiredViewAsType(source, R.id.text_input_end_month, "field 'textInputEndMonth'", TextInputLayout.class);
    target.textViewExpectedDate = Utils.findRequiredViewAsType(source, R.id.text_view_expected_date, "field 'textViewExpectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_company, "field 'btnAddCompany' and method 'onViewClicked'");
    target.btnAddCompany = Utils.castView(view, R.id.btn_add_company, "field 'btnAddCompany'", Button.class);
    btnAddCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textInputLayoutObligationType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_obligation_type, "field 'textInputLayoutObligationType'", TextInputLayout.class);
    target.obligationMainDetails = Utils.findRequiredViewAsType(source, R.id.obligationMainDetails, "field 'obligationMainDetails'", CardView.class);
    target.textViewRoiType = Utils.findRequiredViewAsType(source, R.id.text_view_roi_type, "field 'textViewRoiType'", TextView.class);
    target.givingDrf = Utils.findRequiredViewAsType(source, R.id.giving_drf, "field 'givingDrf'", CheckBox.class);
    target.knowDr = Utils.findRequiredViewAsType(source, R.id.know_dr, "field 'knowDr'", CheckBox.class);
    target.questions = Utils.findRequiredViewAsType(source, R.id.questions, "field 'questions'", CardView.class);
    // These three lookups skip the cast, so only the presence of the view is checked, not its
    // class.
    target.mainChemists = Utils.findRequiredView(source, R.id.mainChemists, "field 'mainChemists'");
    target.mainCompititor = Utils.findRequiredView(source, R.id.main_compititor, "field 'mainCompititor'");
    target.picture = Utils.findRequiredViewAsType(source, R.id.picture, "field 'picture'", ImageView.class);
    target.cardPicture = Utils.findRequiredViewAsType(source, R.id.card_picture, "field 'cardPicture'", CardView.class);
    // The signature pad comes from the SilkySignaturePad library; a layout that uses another view
    // class under this id fails the cast here.
    target.mSignaturePad = Utils.findRequiredViewAsType(source, R.id.signature_pad, "field 'mSignaturePad'", SilkySignaturePad.class);
    target.cardSignaturePad = Utils.findRequiredViewAsType(source, R.id.card_signature, "field 'cardSignaturePad'", CardView.class);
    target.cardRemarks = Utils.findRequiredViewAsType(source, R.id.mainRemarkdCard, "field 'cardRemarks'", CardView.class);
    target.textInputRecRemarks = Utils.findRequiredViewAsType(source, R.id.text_input_receiving_notes, "field 'textInputRecRemarks'", TextInputLayout.class);
    target.editTextRecRemarks = Utils.findRequiredViewAsType(source, R.id.edit_text_receiving_notes, "field 'editTextRecRemarks'", EditText.class);
    target.btnClearSign = Utils.findRequiredView(source, R.id.btn_clear_sign, "field 'btnClearSign'");
    target.layoutInputCheckRef = Utils.findRequiredViewAsType(source, R.id.text_input_check_ref, "field 'layoutInputCheckRef'", TextInputLayout.class);
    target.repCard = Utils.findRequiredViewAsType(source, R.id.card_view_representative, "field 'repCard'", CardView.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.textInputROITypes = Utils.findRequiredViewAsType(source, R.id.text_input_layout_roi_status, "field 'textInputROITypes'", TextInputLayout.class);
    target.editTextROITypes = Utils.findRequiredViewAsType(source, R.id.edit_text_roi_types, "field 'editTextROITypes'", EditText.class);
    target.roiPercentAgeText = Utils.findRequiredViewAsType(source, R.id.roi_age, "field 'roiPercentAgeText'", TextView.class);
    target.roiPercentAgeValue = Utils.findRequiredViewAsType(source, R.id.roi_age_value, "field 'roiPercentAgeValue'", TextView.class);
    target.roiLayout = Utils.findRequiredViewAsType(source, R.id.roi_layout, "field 'roiLayout'", LinearLayout.class);
    target.docPic = Utils.findRequiredViewAsType(source, R.id.doc_pic, "field 'docPic'", CardView.class);
    target.docPicture = Utils.findRequiredViewAsType(source, R.id.doctor_picture, "field 'docPicture'", ImageView.class);
    target.quotePic = Utils.findRequiredViewAsType(source, R.id.quote_pic, "field 'quotePic'", CardView.class);
    target.quotePicture = Utils.findRequiredViewAsType(source, R.id.quote_picture, "field 'quotePicture'", ImageView.class);
  }

  /**
   * A second call throws IllegalStateException because target was already set to null. Because the
   * reference is nulled before the fields are touched, the binder counts as cleared even if a
   * later step fails.
   */
  @Override
  public void unbind() {
    DoctorObligation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every field reference lets the views be collected with their hierarchy even if the
    // target outlives it; code in the target that reads these fields after unbind sees null.
    target.editTextDoctor = null;
    target.textInputLayoutDoctor = null;
    target.mProgressBar = null;
    target.editTextExpectDate = null;
    target.textInputExpectDate = null;
    target.progressBarDistributor = null;
    target.editTextDistributor = null;
    target.textInputLayoutDistributor = null;
    target.containerChemist = null;
    target.editTextNotes = null;
    target.btnAddProduct = null;
    target.btnAddChemist = null;
    target.btnDelete = null;
    target.mainObligation = null;
    target.containerCompany = null;
    target.editTextPaymentMode = null;
    target.textInputPaymentMode = null;
    target.editTextRoiType = null;
    target.textInputLayoutRoiType = null;
    target.editTextStartMonth = null;
    target.textInputStartMonth = null;
    target.editTextEndMonth = null;
    target.textInputEndMonth = null;
    target.textViewExpectedDate = null;
    target.btnAddCompany = null;
    target.textInputLayoutObligationType = null;
    target.obligationMainDetails = null;
    target.textViewRoiType = null;
    target.givingDrf = null;
    target.knowDr = null;
    target.questions = null;
    target.mainChemists = null;
    target.mainCompititor = null;
    target.picture = null;
    target.cardPicture = null;
    target.mSignaturePad = null;
    target.cardSignaturePad = null;
    target.cardRemarks = null;
    target.textInputRecRemarks = null;
    target.editTextRecRemarks = null;
    target.btnClearSign = null;
    target.layoutInputCheckRef = null;
    target.repCard = null;
    target.mEditTextRepresentative = null;
    target.textInputROITypes = null;
    target.editTextROITypes = null;
    target.roiPercentAgeText = null;
    target.roiPercentAgeValue = null;
    target.roiLayout = null;
    target.docPic = null;
    target.docPicture = null;
    target.quotePic = null;
    target.quotePicture = null;

    // Removing the anonymous listeners, which hold the target, means a view kept alive elsewhere
    // no longer keeps the target reachable. These ten fields are all non-null here because the
    // constructor sets each of them.
    editTextDoctorView.setOnClickListener(null);
    editTextDoctorView = null;
    editTextExpectDateView.setOnClickListener(null);
    editTextExpectDateView = null;
    editTextDistributorView.setOnClickListener(null);
    editTextDistributorView = null;
    btnAddProductView.setOnClickListener(null);
    btnAddProductView = null;
    btnAddChemistView.setOnClickListener(null);
    btnAddChemistView = null;
    editTextPaymentModeView.setOnClickListener(null);
    editTextPaymentModeView = null;
    editTextRoiTypeView.setOnClickListener(null);
    editTextRoiTypeView = null;
    editTextStartMonthView.setOnClickListener(null);
    editTextStartMonthView = null;
    editTextEndMonthView.setOnClickListener(null);
    editTextEndMonthView = null;
    btnAddCompanyView.setOnClickListener(null);
    btnAddCompanyView = null;
  }
}
