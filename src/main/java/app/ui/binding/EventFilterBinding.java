/*
 * Resolves the views of a filter form whose root is a LinearLayout: a proceed button, seven
 * EditText fields, seven TextInputLayout fields, seven CardView containers, a SeekBarRangedView
 * and nine TextViews. Only bind is offered, so the caller inflates or includes the layout
 * elsewhere and passes its root in. bind looks up these thirty-two children by id in a fixed
 * order, stops at the first one absent and throws a NullPointerException naming it; otherwise
 * every field is non-null. The object holds view references only and keeps no other state.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;
import com.belrarix.mrep.util.SeekBarRangedView;

public final class EventFilterBinding {
  private final LinearLayout rootView;

  /**
   * Found by button_proceed; like every field below it, this is non-null once bind returns,
   * because bind throws instead of passing a null.
   */
  public final Button buttonProceed;

  /**
   * Each EditText is looked up on its own id, separately from any TextInputLayout around it, so
   * finding one does not excuse the other; both ids must be present.
   */
  public final EditText editTextEventType;

  public final EditText editTextFromDate;

  public final EditText editTextMonth;

  public final EditText editTextRepresentative;

  public final EditText editTextStatusType;

  public final EditText editTextToDate;

  public final EditText editTextYear;

  /**
   * These fields are typed as CardView, so each id must name a CardView or a subclass in the
   * layout; a different view type under that id fails at the assignment with a ClassCastException,
   * not with the missing-view message.
   */
  public final CardView mainEvents;

  public final CardView mainFromDate;

  public final CardView mainOnlyMonthView;

  public final CardView mainRep;

  public final CardView mainSliderView;

  public final CardView mainStatus;

  public final CardView mainToDate;

  /**
   * Held with its declared type SeekBarRangedView, so callers need no cast of their own; the
   * layout must use that class under range_bar.
   */
  public final SeekBarRangedView rangeBar;

  public final TextInputLayout textInputLayoutEventType;

  public final TextInputLayout textInputLayoutFromDate;

  public final TextInputLayout textInputLayoutMonth;

  public final TextInputLayout textInputLayoutRepresentative;

  public final TextInputLayout textInputLayoutStatusType;

  public final TextInputLayout textInputLayoutToDate;

  public final TextInputLayout textInputLayoutYear;

  /**
   * Bound like the other TextViews; being required, the view must be in the layout tree even when
   * it is not visible, since lookup by id does not depend on visibility.
   */
  public final TextView textViewError;

  public final TextView textViewEventType;

  public final TextView textViewFromDate;

  public final TextView textViewFromDateLabel;

  public final TextView textViewFromToLabel;

  public final TextView textViewMonthLabel;

  public final TextView textViewRepresentativeLabel;

  public final TextView textViewStatusType;

  public final TextView textViewToDate;

  /**
   * Private, so instances come only from bind, which ensures none of the arguments is null.
   */
  private EventFilterBinding(LinearLayout rootView, Button buttonProceed, EditText editTextEventType,
      EditText editTextFromDate, EditText editTextMonth, EditText editTextRepresentative,
      EditText editTextStatusType, EditText editTextToDate, EditText editTextYear,
      CardView mainEvents, CardView mainFromDate, CardView mainOnlyMonthView, CardView mainRep,
      CardView mainSliderView, CardView mainStatus, CardView mainToDate, SeekBarRangedView rangeBar,
      TextInputLayout textInputLayoutEventType, TextInputLayout textInputLayoutFromDate,
      TextInputLayout textInputLayoutMonth, TextInputLayout textInputLayoutRepresentative,
      TextInputLayout textInputLayoutStatusType, TextInputLayout textInputLayoutToDate,
      TextInputLayout textInputLayoutYear, TextView textViewError, TextView textViewEventType,
      TextView textViewFromDate, TextView textViewFromDateLabel, TextView textViewFromToLabel,
      TextView textViewMonthLabel, TextView textViewRepresentativeLabel,
      TextView textViewStatusType, TextView textViewToDate) {
    // Fields are assigned in parameter order; many parameters share a type, so swapping two
    // same-typed arguments in the call inside bind would compile and bind the wrong view.
    this.rootView = rootView;
    this.buttonProceed = buttonProceed;
    this.editTextEventType = editTextEventType;
    this.editTextFromDate = editTextFromDate;
    this.editTextMonth = editTextMonth;
    this.editTextRepresentative = editTextRepresentative;
    this.editTextStatusType = editTextStatusType;
    this.editTextToDate = editTextToDate;
    this.editTextYear = editTextYear;
    this.mainEvents = mainEvents;
    this.mainFromDate = mainFromDate;
    this.mainOnlyMonthView = mainOnlyMonthView;
    this.mainRep = mainRep;
    this.mainSliderView = mainSliderView;
    this.mainStatus = mainStatus;
    this.mainToDate = mainToDate;
    this.rangeBar = rangeBar;
    this.textInputLayoutEventType = textInputLayoutEventType;
    this.textInputLayoutFromDate = textInputLayoutFromDate;
    this.textInputLayoutMonth = textInputLayoutMonth;
    this.textInputLayoutRepresentative = textInputLayoutRepresentative;
    this.textInputLayoutStatusType = textInputLayoutStatusType;
    this.textInputLayoutToDate = textInputLayoutToDate;
    this.textInputLayoutYear = textInputLayoutYear;
    this.textViewError = textViewError;
    this.textViewEventType = textViewEventType;
    this.textViewFromDate = textViewFromDate;
    this.textViewFromDateLabel = textViewFromDateLabel;
    this.textViewFromToLabel = textViewFromToLabel;
    this.textViewMonthLabel = textViewMonthLabel;
    this.textViewRepresentativeLabel = textViewRepresentativeLabel;
    this.textViewStatusType = textViewStatusType;
    this.textViewToDate = textViewToDate;
  }

  /**
   * rootView must be a ViewGroup holding all thirty-two ids below it;
   * ViewBindings.findChildViewById searches only the root's descendants, so an id on the root
   * itself is not found.
   */
  public static EventFilterBinding bind(View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    missingId: {
      // The order of these checks sets which id is reported: with both edit_text_month and
      // range_bar absent, the month field's check comes first and its name is the one thrown.
      id = R.id.button_proceed;
      Button buttonProceed = ViewBindings.findChildViewById(rootView, id);
      if (buttonProceed == null) {
        break missingId;
      }

      id = R.id.edit_text_event_type;
      EditText editTextEventType = ViewBindings.findChildViewById(rootView, id);
      if (editTextEventType == null) {
        break missingId;
      }

      id = R.id.edit_text_from_date;
      EditText editTextFromDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextFromDate == null) {
        break missingId;
      }

      id = R.id.edit_text_month;
      EditText editTextMonth = ViewBindings.findChildViewById(rootView, id);
      if (editTextMonth == null) {
        break missingId;
      }

      id = R.id.edit_text_representative;
      EditText editTextRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (editTextRepresentative == null) {
        break missingId;
      }

      id = R.id.edit_text_status_type;
      EditText editTextStatusType = ViewBindings.findChildViewById(rootView, id);
      if (editTextStatusType == null) {
        break missingId;
      }

      id = R.id.edit_text_to_date;
      EditText editTextToDate = ViewBindings.findChildViewById(rootView, id);
      if (editTextToDate == null) {
        break missingId;
      }

      id = R.id.edit_text_year;
      EditText editTextYear = ViewBindings.findChildViewById(rootView, id);
      if (editTextYear == null) {
        break missingId;
      }

      id = R.id.main_events;
      CardView mainEvents = ViewBindings.findChildViewById(rootView, id);
      if (mainEvents == null) {
        break missingId;
      }

      // Ids here mix naming styles, mainFromDate next to main_only_month_view; each constant must
      // match the layout's id exactly, since a mismatch reads as a missing view.
      id = R.id.mainFromDate;
      CardView mainFromDate = ViewBindings.findChildViewById(rootView, id);
      if (mainFromDate == null) {
        break missingId;
      }

      id = R.id.main_only_month_view;
      CardView mainOnlyMonthView = ViewBindings.findChildViewById(rootView, id);
      if (mainOnlyMonthView == null) {
        break missingId;
      }

      id = R.id.mainRep;
      CardView mainRep = ViewBindings.findChildViewById(rootView, id);
      if (mainRep == null) {
        break missingId;
      }

      id = R.id.main_slider_view;
      CardView mainSliderView = ViewBindings.findChildViewById(rootView, id);
      if (mainSliderView == null) {
        break missingId;
      }

      id = R.id.main_status;
      CardView mainStatus = ViewBindings.findChildViewById(rootView, id);
      if (mainStatus == null) {
        break missingId;
      }

      id = R.id.mainToDate;
      CardView mainToDate = ViewBindings.findChildViewById(rootView, id);
      if (mainToDate == null) {
        break missingId;
      }

      // range_bar must resolve to a SeekBarRangedView; the generic lookup casts to the declared
      // type at this assignment.
      id = R.id.range_bar;
      SeekBarRangedView rangeBar = ViewBindings.findChildViewById(rootView, id);
      if (rangeBar == null) {
        break missingId;
      }

      id = R.id.text_input_layout_event_type;
      TextInputLayout textInputLayoutEventType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEventType == null) {
        break missingId;
      }

      id = R.id.text_input_layout_from_date;
      TextInputLayout textInputLayoutFromDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFromDate == null) {
        break missingId;
      }

      id = R.id.text_input_layout_month;
      TextInputLayout textInputLayoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutMonth == null) {
        break missingId;
      }

      id = R.id.text_input_layout_representative;
      TextInputLayout textInputLayoutRepresentative = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRepresentative == null) {
        break missingId;
      }

      id = R.id.text_input_layout_status_type;
      TextInputLayout textInputLayoutStatusType = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutStatusType == null) {
        break missingId;
      }

      id = R.id.text_input_layout_to_date;
      TextInputLayout textInputLayoutToDate = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutToDate == null) {
        break missingId;
      }

      id = R.id.text_input_layout_year;
      TextInputLayout textInputLayoutYear = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutYear == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      TextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_event_type;
      TextView textViewEventType = ViewBindings.findChildViewById(rootView, id);
      if (textViewEventType == null) {
        break missingId;
      }

      id = R.id.text_view_from_date;
      TextView textViewFromDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromDate == null) {
        break missingId;
      }

      id = R.id.text_view_from_date_label;
      TextView textViewFromDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromDateLabel == null) {
        break missingId;
      }

      id = R.id.text_view_from_to_label;
      TextView textViewFromToLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewFromToLabel == null) {
        break missingId;
      }

      id = R.id.text_view_month_label;
      TextView textViewMonthLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewMonthLabel == null) {
        break missingId;
      }

      id = R.id.text_view_representative_label;
      TextView textViewRepresentativeLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewRepresentativeLabel == null) {
        break missingId;
      }

      id = R.id.text_view_status_type;
      TextView textViewStatusType = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatusType == null) {
        break missingId;
      }

      id = R.id.text_view_to_date;
      TextView textViewToDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewToDate == null) {
        break missingId;
      }

      // Reached only when all thirty-two lookups succeeded; the root cast comes last, so a root
      // that is a view group but not a LinearLayout passes every lookup and then throws
      // ClassCastException.
      return new EventFilterBinding((LinearLayout) rootView, buttonProceed, editTextEventType,
          editTextFromDate, editTextMonth, editTextRepresentative, editTextStatusType,
          editTextToDate, editTextYear, mainEvents, mainFromDate, mainOnlyMonthView, mainRep,
          mainSliderView, mainStatus, mainToDate, rangeBar, textInputLayoutEventType,
          textInputLayoutFromDate, textInputLayoutMonth, textInputLayoutRepresentative,
          textInputLayoutStatusType, textInputLayoutToDate, textInputLayoutYear, textViewError,
          textViewEventType, textViewFromDate, textViewFromDateLabel, textViewFromToLabel,
          textViewMonthLabel, textViewRepresentativeLabel, textViewStatusType, textViewToDate);
    }
    // id holds the constant assigned just before the failed check, so the message names the first
    // absent view, for example one ending in id/text_view_error if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so bind declares no throws clause and callers see the failure at runtime; the
    // message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
