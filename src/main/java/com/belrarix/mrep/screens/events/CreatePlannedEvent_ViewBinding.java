/*
 * Binds the views of the event-planning screen's layout into fields of a CreatePlannedEvent, wires
 * click handling on twelve of them, and later undoes both. The constructor looks up each id under
 * the given root view and casts it to the field's type. For the twelve clickable views it also
 * attaches a debouncing listener that forwards to target.onEditViewsClicked, and keeps the view in
 * a private click field. unbind reverses this: it clears the target reference, nulls every bound
 * field on the target, then detaches the twelve listeners through those click fields. It is meant
 * to run once per binding.
 */
package com.belrarix.mrep.screens.events;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.TokenAutoComplete;

/**
 * Implements ButterKnife's Unbinder, so the owner holds this object and calls unbind when its
 * views are torn down; the constructor's work is only released through that call.
 */
public class CreatePlannedEvent_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker, so a second unbind fails fast instead of nulling fields twice.
   */
  private CreatePlannedEvent target;

  /**
   * These fields keep their own reference to each view that got a click listener. unbind nulls the
   * target's fields before it detaches listeners, so it can only reach these views through here.
   */
  private View clickTimeFrom;
  private View clickTimeTo;
  private View clickDateTo;

  private View clickContactPoint;

  private View clickHospital;
  private View clickLocationOpd;
  private View clickLocationOpdNumber;

  /**
   * The click fields are set in the constructor in the same order their listeners are attached,
   * and unbind clears them in matching pairs; a new clickable view needs a field here, a listener
   * there and a removal in unbind.
   */
  private View clickEventDuration;
  private View clickDistributor;
  private View clickChemist;
  private View clickCampType;
  private View clickCoachingType;

  /**
   * The source must be the root that contains every id below. Each lookup throws when its id is
   * missing or has the wrong type, so a bad layout aborts binding partway, with earlier target
   * fields already set and no Unbinder returned.
   */
  public CreatePlannedEvent_ViewBinding(CreatePlannedEvent target, View source) {
    this.target = target;

    // A scratch variable reused for every view that needs both a field and a listener; it is
    // overwritten at each such view, so nothing reads it across groups.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted string only
    // serves to name the field in the exception message when the view is absent or of another
    // class.
    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.text_view_date, "field 'mTextViewDate'", TextView.class);
    target.mTeamDetail = Utils.findRequiredViewAsType(source, R.id.team_detail, "field 'mTeamDetail'", LinearLayout.class);
    target.mEditTextEventType = Utils.findRequiredViewAsType(source, R.id.edit_text_event_type, "field 'mEditTextEventType'", EditText.class);
    target.mTextInputLayoutEventType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_event_type, "field 'mTextInputLayoutEventType'", TextInputLayout.class);
    target.mEditTextRepresentative = Utils.findRequiredViewAsType(source, R.id.edit_text_representative, "field 'mEditTextRepresentative'", EditText.class);
    target.mTextInputLayoutRepresentative = Utils.findRequiredViewAsType(source, R.id.text_input_layout_representative, "field 'mTextInputLayoutRepresentative'", TextInputLayout.class);
    target.mCardViewTimeCriteria = Utils.findRequiredViewAsType(source, R.id.card_view_time_criteria, "field 'mCardViewTimeCriteria'", CardView.class);
    target.mCardViewNotes = Utils.findRequiredViewAsType(source, R.id.notes, "field 'mCardViewNotes'", CardView.class);
    target.mEditTextTimings = Utils.findRequiredViewAsType(source, R.id.edit_text_timings, "field 'mEditTextTimings'", EditText.class);
    target.mTextInputLayoutTimings = Utils.findRequiredViewAsType(source, R.id.text_input_layout_timings, "field 'mTextInputLayoutTimings'", TextInputLayout.class);
    target.mEditTextDoctor = Utils.findRequiredViewAsType(source, R.id.edit_text_doctor, "field 'mEditTextDoctor'", EditText.class);
    target.mTextInputLayoutDoctor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_doctor, "field 'mTextInputLayoutDoctor'", TextInputLayout.class);
    target.mCardViewDoctor = Utils.findRequiredViewAsType(source, R.id.card_view_doctor, "field 'mCardViewDoctor'", CardView.class);
    target.mEditTextReason = Utils.findRequiredViewAsType(source, R.id.edit_text_reason, "field 'mEditTextReason'", EditText.class);
    target.mTextInputLayoutReason = Utils.findRequiredViewAsType(source, R.id.text_input_layout_reason, "field 'mTextInputLayoutReason'", TextInputLayout.class);
    target.mCardViewReason = Utils.findRequiredViewAsType(source, R.id.card_view_reason, "field 'mCardViewReason'", CardView.class);
    target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.edit_text_city, "field 'mEditTextCity'", EditText.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_city, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mCardViewCity = Utils.findRequiredViewAsType(source, R.id.card_view_city, "field 'mCardViewCity'", CardView.class);
    target.mEditTextNotes = Utils.findRequiredViewAsType(source, R.id.edit_text_notes, "field 'mEditTextNotes'", EditText.class);
    target.mTextInputLayoutNotes = Utils.findRequiredViewAsType(source, R.id.text_input_layout_notes, "field 'mTextInputLayoutNotes'", TextInputLayout.class);
    target.mCardViewRepresentative = Utils.findRequiredViewAsType(source, R.id.card_view_representative, "field 'mCardViewRepresentative'", CardView.class);
    target.mButtonProceed = Utils.findRequiredViewAsType(source, R.id.button_proceed, "field 'mButtonProceed'", Button.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
    // Clickable views are fetched in two steps, findRequiredView then castView, because the uncast
    // view is also needed for the listener. The description names both the field and the method so
    // that a missing id reports both uses.
    view = Utils.findRequiredView(source, R.id.edit_text_time_From, "field 'editTextTimeFrom' and method 'onEditViewsClicked'");
    target.editTextTimeFrom = Utils.castView(view, R.id.edit_text_time_From, "field 'editTextTimeFrom'", EditText.class);
    // Saved before the listener is attached so that unbind can later call setOnClickListener(null)
    // on exactly this view.
    clickTimeFrom = view;
    // The anonymous listener captures the constructor's target parameter, not this.target, so it
    // would keep calling the screen after unbind nulled the field; removing the listener in unbind
    // is what stops those calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // All twelve listeners forward to the same method with the clicked view, so
        // onEditViewsClicked must tell the sources apart by the view itself, for example its id.
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutFromTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_from_time, "field 'textInputLayoutFromTime'", TextInputLayout.class);
    // Same pattern as the from-time field: the same id names both the lookup and the cast, and the
    // view goes into clickTimeTo for unbind.
    view = Utils.findRequiredView(source, R.id.edit_text_time_to, "field 'editTextTimeTo' and method 'onEditViewsClicked'");
    target.editTextTimeTo = Utils.castView(view, R.id.edit_text_time_to, "field 'editTextTimeTo'", EditText.class);
    clickTimeTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutToTime = Utils.findRequiredViewAsType(source, R.id.text_input_layout_to_time, "field 'textInputLayoutToTime'", TextInputLayout.class);
    target.linearLayoutTime = Utils.findRequiredViewAsType(source, R.id.linear_layout_time, "field 'linearLayoutTime'", LinearLayout.class);
    target.textInputLayoutFromDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_from_date, "field 'textInputLayoutFromDate'", TextInputLayout.class);
    // Only the to-date field gets a listener here. The from-date field bound a few lines below is
    // looked up without one, so clicks on it never reach onEditViewsClicked.
    view = Utils.findRequiredView(source, R.id.edit_text_date_to, "field 'editTextDateTo' and method 'onEditViewsClicked'");
    target.editTextDateTo = Utils.castView(view, R.id.edit_text_date_to, "field 'editTextDateTo'", EditText.class);
    clickDateTo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    // Bound from the id edit_text_time_date; the field name and the id differ, so the pairing
    // lives only in this call.
    target.editTextFromDate = Utils.findRequiredViewAsType(source, R.id.edit_text_time_date, "field 'editTextFromDate'", EditText.class);

    target.textInputLayoutToDate = Utils.findRequiredViewAsType(source, R.id.text_input_layout_to_date, "field 'textInputLayoutToDate'", TextInputLayout.class);
    // Bound with findRequiredView and no type argument, so any View subclass in the layout
    // satisfies it; the field just has to accept a plain View.
    target.mainDateLayout = Utils.findRequiredView(source, R.id.card_view_date_criteria, "field 'mainDateLayout'");

    target.editTextEndCity = Utils.findRequiredViewAsType(source, R.id.edit_text_end_city, "field 'editTextEndCity'", EditText.class);
    target.textInputLayoutEndCity = Utils.findRequiredViewAsType(source, R.id.text_input_layout_end_city, "field 'textInputLayoutEndCity'", TextInputLayout.class);
    // The contact-point field is clickable and reports through the same shared handler as the time
    // and date fields.
    view = Utils.findRequiredView(source, R.id.edit_text_contact_point, "field 'mEditTextContactPoint' and method 'onEditViewsClicked'");
    target.mEditTextContactPoint = Utils.castView(view, R.id.edit_text_contact_point, "field 'mEditTextContactPoint'", EditText.class);
    clickContactPoint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.mTextInputLayoutContactPoint = Utils.findRequiredViewAsType(source, R.id.text_input_layout_contact_point, "field 'mTextInputLayoutContactPoint'", TextInputLayout.class);
    target.mCardViewCpNames = Utils.findRequiredViewAsType(source, R.id.card_view_cp_names, "field 'mCardViewCpNames'", CardView.class);
    target.mEditTextLocation = Utils.findRequiredViewAsType(source, R.id.edit_text_location, "field 'mEditTextLocation'", EditText.class);
    // Like mainDateLayout, bound as a plain View without a cast.
    target.mainLocation = Utils.findRequiredView(source, R.id.main_location, "field 'mainLocation'");
    target.mTextInputLayoutLocation = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location, "field 'mTextInputLayoutLocation'", TextInputLayout.class);
    target.textViewCityHint = Utils.findRequiredViewAsType(source, R.id.text_view_city_hint, "field 'textViewCityHint'", TextView.class);
    // The hospital view is cast to the project's TokenAutoComplete rather than EditText, so the
    // layout must declare that class at this id or castView throws.
    view = Utils.findRequiredView(source, R.id.edit_text_hospital, "field 'editTextHospital' and method 'onEditViewsClicked'");
    target.editTextHospital = Utils.castView(view, R.id.edit_text_hospital, "field 'editTextHospital'", TokenAutoComplete.class);
    clickHospital = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutHospital = Utils.findRequiredViewAsType(source, R.id.text_input_layout_hospital, "field 'textInputLayoutHospital'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_text_location_opd, "field 'editTextLocationOpd' and method 'onEditViewsClicked'");
    target.editTextLocationOpd = Utils.castView(view, R.id.edit_text_location_opd, "field 'editTextLocationOpd'", EditText.class);
    // Kept for unbind like the other click fields.
    clickLocationOpd= view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutLocationOpd = Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_opd, "field 'textInputLayoutLocationOpd'", TextInputLayout.class);
    // Both location views, edit_text_location_opd and edit_text_location_opd_number, are
    // clickable, and each has its own click field so both listeners can be removed.
    view = Utils.findRequiredView(source, R.id.edit_text_location_opd_number, "field 'editTextLocationOpdNumber' and method 'onEditViewsClicked'");
    target.editTextLocationOpdNumber = Utils.castView(view, R.id.edit_text_location_opd_number, "field 'editTextLocationOpdNumber'", EditText.class);
    clickLocationOpdNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutLocationOpdNumber= Utils.findRequiredViewAsType(source, R.id.text_input_layout_location_opd_number, "field 'textInputLayoutLocationOpdNumber'", TextInputLayout.class);

    // Cast to LinearLayout, unlike the CardView containers around it; the layout element at
    // main_location_opd must match that class.
    target.mainLocationOpd= Utils.findRequiredViewAsType(source, R.id.main_location_opd, "field 'mainLocationOpd'", LinearLayout.class);
    target.cardViewHospitals= Utils.findRequiredViewAsType(source, R.id.card_view_hospitals, "field 'cardViewHospitals'", CardView.class);

    // A progress bar, bound like any other view; nothing here changes its visibility.
    target.progressBarLocations = Utils.findRequiredViewAsType(source, R.id.progress_bar_locations, "field 'progressBarLocations'", ProgressBar.class);
    // The event-duration field joins the shared click handler as well.
    view = Utils.findRequiredView(source, R.id.edit_text_event_duration, "field 'editTextEventDuration' and method 'onEditViewsClicked'");
    target.editTextEventDuration = Utils.castView(view, R.id.edit_text_event_duration, "field 'editTextEventDuration'", EditText.class);
    clickEventDuration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutEventDuration = Utils.findRequiredViewAsType(source, R.id.text_input_layout_event_duration, "field 'textInputLayoutEventDuration'", TextInputLayout.class);



    // Two plain TextViews with no listeners; unbind nulls them with the rest.
    target.mTitleSelectDoctor = Utils.findRequiredViewAsType(source, R.id.title_select_doctor, "field 'mTitleSelectDoctor'", TextView.class);
    target.textViewInputNotes = Utils.findRequiredViewAsType(source, R.id.text_view_input_notes, "field 'textViewInputNotes'", TextView.class);

    // The distributor and chemist fields each get a text field, a layout and a card; only the text
    // field gets a listener.
    view = Utils.findRequiredView(source, R.id.edit_text_distributor, "field 'editTextDistributor' and method 'onEditViewsClicked'");
    target.editTextDistributor = Utils.castView(view, R.id.edit_text_distributor, "field 'editTextDistributor'", EditText.class);
    clickDistributor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });

    target.textInputLayoutDistributor = Utils.findRequiredViewAsType(source, R.id.text_input_layout_distributor, "field 'textInputLayoutDistributor'", TextInputLayout.class);
    target.cardViewDistributor = Utils.findRequiredViewAsType(source, R.id.card_view_distributor, "field 'cardViewDistributor'", CardView.class);
    view = Utils.findRequiredView(source, R.id.edit_text_chemist, "field 'editTextChemist' and method 'onEditViewsClicked'");
    target.editTextChemist = Utils.castView(view, R.id.edit_text_chemist, "field 'editTextChemist'", EditText.class);
    clickChemist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });

    target.textInputLayoutChemist = Utils.findRequiredViewAsType(source, R.id.text_input_layout_chemist, "field 'textInputLayoutChemist'", TextInputLayout.class);
    target.cardViewChemist = Utils.findRequiredViewAsType(source, R.id.card_view_chemist, "field 'cardViewChemist'", CardView.class);
    // The camp-type text field is clickable; its card is bound from the id mainCampType, which
    // breaks the card_view_ naming the other cards use.
    view = Utils.findRequiredView(source, R.id.edit_text_camp_type, "field 'editTextCampType' and method 'onEditViewsClicked'");
    target.editTextCampType = Utils.castView(view, R.id.edit_text_camp_type, "field 'editTextCampType'", EditText.class);
    clickCampType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });


    target.textInputLayoutCampType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_camp_type, "field 'textInputLayoutCampType'", TextInputLayout.class);
    target.cardViewCampType = Utils.findRequiredViewAsType(source, R.id.mainCampType, "field 'cardViewCampType'", CardView.class);
    // The team views are bound without any listener, so a tap on the team field reaches
    // onEditViewsClicked only if code elsewhere attaches a handler.
    target.editTextTeam = Utils.findRequiredViewAsType(source, R.id.edit_text_team, "field 'editTextTeam'", EditText.class);
    target.textInputLayoutTeam = Utils.findRequiredViewAsType(source, R.id.text_input_layout_team, "field 'textInputLayoutTeam'", TextInputLayout.class);
    target.cardViewTeam = Utils.findRequiredViewAsType(source, R.id.card_view_team, "field 'cardViewTeam'", CardView.class);
    target.cardViewCoaching = Utils.findRequiredViewAsType(source, R.id.card_view_coaching_types, "field 'cardViewCoaching'", CardView.class);
    // The last clickable view. It brings the count of listeners to twelve, matching the twelve
    // click fields and the twelve removals in unbind.
    view = Utils.findRequiredView(source, R.id.edit_text_coaching_types, "field 'editTextCoachingType' and method 'onEditViewsClicked'");
    target.editTextCoachingType = Utils.castView(view, R.id.edit_text_coaching_types, "field 'editTextCoachingType'", EditText.class);
    clickCoachingType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onEditViewsClicked(view);
      }
    });
    target.textInputLayoutCoachingType = Utils.findRequiredViewAsType(source, R.id.text_input_layout_coaching_types, "field 'textInputLayoutCoachingType'", TextInputLayout.class);


  }

  /**
   * Must run at most once per binding. After it returns, the target's bound fields are null, so
   * any code in the screen that touches them afterwards gets a NullPointerException.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first so the field can be cleared before the bound fields are
    // nulled; the local keeps the target reachable for the rest of the method.
    CreatePlannedEvent target = this.target;
    // A repeated call finds the field already null and throws here, before touching any field or
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each reference from the target to a view, so a target that outlives its layout does
    // not keep the view tree alive. The list mirrors every assignment in the constructor.
    target.mTextViewDate = null;
    target.mTeamDetail = null;
    target.mEditTextEventType = null;
    target.mTextInputLayoutEventType = null;
    target.mEditTextRepresentative = null;
    target.mTextInputLayoutRepresentative = null;
    target.mCardViewTimeCriteria = null;

    target.mCardViewNotes = null;
    target.mEditTextTimings = null;
    target.mTextInputLayoutTimings = null;
    target.mEditTextDoctor = null;
    target.mTextInputLayoutDoctor = null;
    target.mCardViewDoctor = null;
    target.mEditTextReason = null;
    target.mTextInputLayoutReason = null;
    target.mCardViewReason = null;
    target.mEditTextCity = null;
    target.mTextInputLayoutCity = null;
    target.mCardViewCity = null;
    target.mEditTextNotes = null;
    target.mTextInputLayoutNotes = null;
    target.mCardViewRepresentative = null;
    target.mButtonProceed = null;
    target.mRoot = null;
    target.editTextTimeFrom = null;
    target.textInputLayoutFromTime = null;
    target.editTextTimeTo = null;
    target.textInputLayoutToTime = null;
    target.linearLayoutTime = null;
    target.textInputLayoutFromDate = null;
    target.editTextDateTo = null;
    target.editTextFromDate = null;
    target.textInputLayoutToDate = null;

    target.mainDateLayout = null;
    target.editTextEndCity = null;
    target.textInputLayoutEndCity = null;
    target.mEditTextContactPoint = null;
    target.mTextInputLayoutContactPoint = null;
    target.mCardViewCpNames = null;
    target.mEditTextLocation = null;
    target.mainLocation = null;
    target.mTextInputLayoutLocation = null;
    target.textViewCityHint = null;
    target.editTextHospital = null;
    target.textInputLayoutHospital = null;
    target.editTextLocationOpd = null;
    target.textInputLayoutLocationOpd = null;
    target.editTextLocationOpdNumber = null;
    target.textInputLayoutLocationOpdNumber = null;
    target.mainLocationOpd = null;
    target.cardViewHospitals = null;

    target.progressBarLocations = null;
    target.editTextEventDuration = null;
    target.textInputLayoutEventDuration = null;

    // Fields bound without listeners need only this nulling; nothing else was attached to them.
    target.mTitleSelectDoctor = null;
    target.textViewInputNotes = null;

    target.editTextDistributor = null;
    target.textInputLayoutDistributor = null;
    target.cardViewDistributor = null;

    target.editTextChemist = null;
    target.textInputLayoutChemist = null;
    target.cardViewChemist = null;


    target.editTextCampType = null;
    target.textInputLayoutCampType = null;
    target.cardViewCampType = null;

    target.editTextTeam = null;
    target.textInputLayoutTeam = null;
    target.cardViewTeam = null;
    target.cardViewCoaching = null;

    target.editTextCoachingType = null;
    target.textInputLayoutCoachingType = null;


    // Listeners are removed last, through the click fields, because the matching target fields
    // were nulled above. Passing null detaches the forwarding listener that still captures the
    // target.
    clickTimeFrom.setOnClickListener(null);
    clickTimeFrom = null;
    clickTimeTo.setOnClickListener(null);
    clickTimeTo = null;
    clickDateTo.setOnClickListener(null);
    clickDateTo = null;
    clickContactPoint.setOnClickListener(null);
    clickContactPoint = null;
    clickHospital.setOnClickListener(null);
    clickHospital = null;
    clickLocationOpd.setOnClickListener(null);
    clickLocationOpd = null;
    clickLocationOpdNumber.setOnClickListener(null);
    clickLocationOpdNumber = null;
    clickEventDuration.setOnClickListener(null);
    clickEventDuration = null;
    clickDistributor.setOnClickListener(null);
    clickDistributor = null;

    clickChemist.setOnClickListener(null);
    clickChemist = null;

    clickCampType.setOnClickListener(null);
    clickCampType = null;
    // This pair mirrors the last listener attached in the constructor; each of the twelve click
    // fields is detached and then cleared, leaving this object with no references to views.
    clickCoachingType.setOnClickListener(null);
    clickCoachingType = null;
  }
}
