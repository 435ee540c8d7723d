/*
 * Wires the clickable views of a location-management screen to three click handlers on the screen
 * object, and unwires them when the screen is done with them. The constructor first lets the base
 * binding attach its own views. It then looks up each view by resource id, keeps it in a field,
 * and installs a debouncing listener that forwards the clicked View to onViewClicked,
 * onAcceptViewClicked or onRejectViewClicked. The fields exist so that unbind can remove every
 * listener the constructor installed. Calls are expected in this order: one construction, then at
 * most one unbind, because a second unbind throws.
 */
package com.belrarix.mrep.screens;

import android.view.View;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Extends the base binding and passes it the same target and source. The superclass's bindings are
 * therefore set up before these and torn down after them.
 */
public class ManageLocation_ViewBinding extends BaseManageLocation_ViewBinding {
  /**
   * Non-null from construction until unbind, which uses it as the already-unbound flag. The
   * listeners never read this field; they capture the constructor parameter instead.
   */
  private ManageLocation target;

  /**
   * Each View field holds one bound view only so unbind can detach its click listener; nothing
   * else in this class reads them. A new clickable view needs a field, a lookup and listener in
   * the constructor, and a matching pair of lines in unbind, or its listener stays on the view
   * after unbind.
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
   * Shares a handler with the fourteen start and end time fields, so onViewClicked receives
   * fifteen different views. It must tell them apart from the View it is given.
   */
  private View addChemistView;

  /**
   * Start of seventeen accept buttons, one per suggested value: type, name, coordinates, brick,
   * address, both numbers, patient count, each weekday, city and image URL. All of them route to
   * onAcceptViewClicked.
   */
  private View locationTypeAcceptView;

  private View locationNameAcceptView;

  private View latLongAcceptView;

  private View locationBrickAcceptView;

  private View addressAcceptView;

  private View mobileNumberAcceptView;

  private View landLineNumberAcceptView;

  private View patientsCountAcceptView;

  private View mondayAcceptView;

  private View tuesdayAcceptView;

  private View wednesdayAcceptView;

  private View thursdayAcceptView;

  private View fridayAcceptView;

  private View saturdayAcceptView;

  private View sundayAcceptView;

  private View locationCityAcceptView;

  private View imageUrlAcceptView;

  /**
   * The seventeen reject buttons cover the same values as the accept buttons but are declared and
   * bound in a different order. All of them route to onRejectViewClicked.
   */
  private View locationTypeRejectView;

  private View locationNameRejectView;

  private View addressRejectView;

  private View mobileNumberRejectView;

  private View latLongRejectView;

  private View imageUrlRejectView;

  private View landLineNumberRejectView;

  private View patientsCountRejectView;

  private View mondayRejectView;

  private View tuesdayRejectView;

  private View wednesdayRejectView;

  private View thursdayRejectView;

  private View fridayRejectView;

  private View saturdayRejectView;

  private View sundayRejectView;

  private View locationCityRejectView;

  private View locationBrickRejectView;

  /**
   * Takes the screen that receives the clicks and the root view to search. Each lookup goes
   * through findRequiredView, which throws IllegalStateException when a view is absent. Its
   * message includes the id's resource name and the description string, so a layout lacking any of
   * these ids fails here rather than at the first click. Listeners attached before a failing
   * lookup stay on their views, since nothing here removes them.
   */
  public ManageLocation_ViewBinding(final ManageLocation target, View source) {
    // The superclass binds first, so if one of its own lookups throws, no listener from this class
    // has been attached yet.
    super(target, source);

    this.target = target;

    // One local is reused for every lookup. Each result is copied into its own field before the
    // listener is set, so unbind can reach that view later.
    View view;
    // The third argument is only text for the exception message when the id is missing. It names
    // the handler the view feeds, not the field.
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_monday, "method 'onViewClicked'");
    startTimeMondayView = view;
    // This listener lets one click through and then ignores further clicks until the main thread
    // runs the re-enable it posts. The guard is shared by all such listeners, so a click here also
    // swallows a near-simultaneous tap on any other bound view, including the accept and reject
    // buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Calls through the constructor's target parameter, not the field, so clearing the field
        // in unbind would not stop this call. Only removing the listener does.
        target.onViewClicked(clickedView);
      }
    });
    // The end-time field for the same day goes to the same handler as the start-time field. The
    // handler can tell them apart only by the View it is passed.
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_monday, "method 'onViewClicked'");
    endTimeMondayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_tuesday, "method 'onViewClicked'");
    startTimeTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_tuesday, "method 'onViewClicked'");
    endTimeTuesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_wednesday, "method 'onViewClicked'");
    startTimeWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_wednesday, "method 'onViewClicked'");
    endTimeWednesdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_thursday, "method 'onViewClicked'");
    startTimeThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_thursday, "method 'onViewClicked'");
    endTimeThursdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_friday, "method 'onViewClicked'");
    startTimeFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_friday, "method 'onViewClicked'");
    endTimeFridayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_saturday, "method 'onViewClicked'");
    startTimeSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_saturday, "method 'onViewClicked'");
    endTimeSaturdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_text_start_time_sunday, "method 'onViewClicked'");
    startTimeSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Last of the fourteen time fields. Each lookup is independent, so binding order only decides
    // which lookup fails first when several ids are absent.
    view = Utils.findRequiredView(source, R.id.edit_text_end_time_sunday, "method 'onViewClicked'");
    endTimeSundayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // addChemist is bound to the same general handler as the time fields, not to the accept or
    // reject handlers.
    view = Utils.findRequiredView(source, R.id.addChemist, "method 'onViewClicked'");
    addChemistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Each accept button gets its own listener instance, and all of them forward to
    // onAcceptViewClicked. Which suggestion was accepted is carried only by the clicked View
    // passed along.
    view = Utils.findRequiredView(source, R.id.button_suggested_location_type_accept, "method 'onAcceptViewClicked'");
    locationTypeAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // A rapid double tap on an accept button normally reaches the handler once. The second tap
        // arrives before the posted re-enable has run.
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_location_name_accept, "method 'onAcceptViewClicked'");
    locationNameAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_latlong_accept, "method 'onAcceptViewClicked'");
    latLongAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_location_brick_accept, "method 'onAcceptViewClicked'");
    locationBrickAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_address_accept, "method 'onAcceptViewClicked'");
    addressAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_mobile_number_accept, "method 'onAcceptViewClicked'");
    mobileNumberAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_land_line_number_accept, "method 'onAcceptViewClicked'");
    landLineNumberAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    // Field names and layout ids do not follow one scheme. When renaming, keep the R.id constant
    // in step with the layout and the field in step with its unbind lines, each on its own.
    view = Utils.findRequiredView(source, R.id.button_suggested_land_patients_count_accept, "method 'onAcceptViewClicked'");
    patientsCountAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_land_monday_accept, "method 'onAcceptViewClicked'");
    mondayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_land_tuesday_accept, "method 'onAcceptViewClicked'");
    tuesdayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_wednesday_accept, "method 'onAcceptViewClicked'");
    wednesdayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_thu_accept, "method 'onAcceptViewClicked'");
    thursdayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_fri_accept, "method 'onAcceptViewClicked'");
    fridayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_sat_accept, "method 'onAcceptViewClicked'");
    saturdayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_sun_accept, "method 'onAcceptViewClicked'");
    sundayAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_location_city_accept, "method 'onAcceptViewClicked'");
    locationCityAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_imageurl_accept, "method 'onAcceptViewClicked'");
    imageUrlAcceptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAcceptViewClicked(clickedView);
      }
    });
    // Reject buttons are bound in their own order, with address and mobile before coordinates and
    // image URL before land line. unbind clears them in this same order.
    view = Utils.findRequiredView(source, R.id.button_suggested_location_type_reject, "method 'onRejectViewClicked'");
    locationTypeRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Same capture of the constructor's target as the other listeners. onRejectViewClicked has
        // to use the View it receives to know which suggestion the tap was for.
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_location_name_reject, "method 'onRejectViewClicked'");
    locationNameRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_address_reject, "method 'onRejectViewClicked'");
    addressRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_mobile_number_reject, "method 'onRejectViewClicked'");
    mobileNumberRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_latlong_reject, "method 'onRejectViewClicked'");
    latLongRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_imageurl_reject, "method 'onRejectViewClicked'");
    imageUrlRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_land_line_number_reject, "method 'onRejectViewClicked'");
    landLineNumberRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_patients_count_reject, "method 'onRejectViewClicked'");
    patientsCountRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_patients_monday_reject, "method 'onRejectViewClicked'");
    mondayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_patients_tuesday_reject, "method 'onRejectViewClicked'");
    tuesdayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_wednesday_reject, "method 'onRejectViewClicked'");
    wednesdayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_thu_reject, "method 'onRejectViewClicked'");
    thursdayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_fri_reject, "method 'onRejectViewClicked'");
    fridayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_sat_reject, "method 'onRejectViewClicked'");
    saturdayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_sun_reject, "method 'onRejectViewClicked'");
    sundayRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_suggested_location_city_reject, "method 'onRejectViewClicked'");
    locationCityRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
    // Last lookup; if it throws, every other listener in this constructor is already attached.
    view = Utils.findRequiredView(source, R.id.button_suggested_location_brick_reject, "method 'onRejectViewClicked'");
    locationBrickRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onRejectViewClicked(clickedView);
      }
    });
  }

  /**
   * Tears down in reverse layering: this class's listeners first, then the superclass's through
   * super.unbind. Detaching the listeners is what stops clicks from reaching the screen, because
   * each listener holds the screen directly.
   */
  @Override
  public void unbind() {
    // After the first unbind the field is null, so a second call throws here. Without this check
    // it would call setOnClickListener on fields that are already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so the check above still trips on a later call even if a step
    // below throws partway through.
    this.target = null;

    // Each view loses its listener before its field is cleared. Reversing the two lines would
    // leave the listener attached with no field left to reach the view.
    startTimeMondayView.setOnClickListener(null);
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
    // The order here matches the constructor's binding order field for field. That makes it easy
    // to check that every bound view has its matching pair of lines.
    addChemistView.setOnClickListener(null);
    addChemistView = null;
    locationTypeAcceptView.setOnClickListener(null);
    locationTypeAcceptView = null;
    locationNameAcceptView.setOnClickListener(null);
    locationNameAcceptView = null;
    latLongAcceptView.setOnClickListener(null);
    latLongAcceptView = null;
    locationBrickAcceptView.setOnClickListener(null);
    locationBrickAcceptView = null;
    addressAcceptView.setOnClickListener(null);
    addressAcceptView = null;
    mobileNumberAcceptView.setOnClickListener(null);
    mobileNumberAcceptView = null;
    landLineNumberAcceptView.setOnClickListener(null);
    landLineNumberAcceptView = null;
    patientsCountAcceptView.setOnClickListener(null);
    patientsCountAcceptView = null;
    mondayAcceptView.setOnClickListener(null);
    mondayAcceptView = null;
    tuesdayAcceptView.setOnClickListener(null);
    tuesdayAcceptView = null;
    wednesdayAcceptView.setOnClickListener(null);
    wednesdayAcceptView = null;
    thursdayAcceptView.setOnClickListener(null);
    thursdayAcceptView = null;
    fridayAcceptView.setOnClickListener(null);
    fridayAcceptView = null;
    saturdayAcceptView.setOnClickListener(null);
    saturdayAcceptView = null;
    sundayAcceptView.setOnClickListener(null);
    sundayAcceptView = null;
    locationCityAcceptView.setOnClickListener(null);
    locationCityAcceptView = null;
    imageUrlAcceptView.setOnClickListener(null);
    imageUrlAcceptView = null;
    // Reject views are cleared in the same order the constructor bound them.
    locationTypeRejectView.setOnClickListener(null);
    locationTypeRejectView = null;
    locationNameRejectView.setOnClickListener(null);
    locationNameRejectView = null;
    addressRejectView.setOnClickListener(null);
    addressRejectView = null;
    mobileNumberRejectView.setOnClickListener(null);
    mobileNumberRejectView = null;
    latLongRejectView.setOnClickListener(null);
    latLongRejectView = null;
    imageUrlRejectView.setOnClickListener(null);
    imageUrlRejectView = null;
    landLineNumberRejectView.setOnClickListener(null);
    landLineNumberRejectView = null;
    patientsCountRejectView.setOnClickListener(null);
    patientsCountRejectView = null;
    mondayRejectView.setOnClickListener(null);
    mondayRejectView = null;
    tuesdayRejectView.setOnClickListener(null);
    tuesdayRejectView = null;
    wednesdayRejectView.setOnClickListener(null);
    wednesdayRejectView = null;
    thursdayRejectView.setOnClickListener(null);
    thursdayRejectView = null;
    fridayRejectView.setOnClickListener(null);
    fridayRejectView = null;
    saturdayRejectView.setOnClickListener(null);
    saturdayRejectView = null;
    sundayRejectView.setOnClickListener(null);
    sundayRejectView = null;
    locationCityRejectView.setOnClickListener(null);
    locationCityRejectView = null;
    // Last of this class's views. After this line, none of the forty-nine listeners set by the
    // constructor remain on their views.
    locationBrickRejectView.setOnClickListener(null);
    locationBrickRejectView = null;

    // Called last, after this class's views are released, so the base binding's teardown runs once
    // for each successful unbind of this class.
    super.unbind();
  }
}
