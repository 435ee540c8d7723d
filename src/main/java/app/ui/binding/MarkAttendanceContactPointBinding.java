/*
 * Collects typed references to every required view of the
 * activity_mark_attendance_with_mark_contact_point screen, whose root is a CoordinatorLayout. Both
 * inflate overloads create the tree and hand the root to bind. bind resolves each child by ID in a
 * fixed sequence and stops at the first one missing. If all are found, bind passes them to the
 * private constructor, which stores them in final fields. The binding holds references only: text,
 * visibility and listeners for these views are set by its callers through the public fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import co.ceryle.segmentedbutton.SegmentedButton;
import co.ceryle.segmentedbutton.SegmentedButtonGroup;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.belrarix.mrep.R;

public final class MarkAttendanceContactPointBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView absentTime;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button absentConfirmButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView cpTime;

  @NonNull
  public final TextView currentDistance;

  /**
   * The segmented group and the left and right buttons below are each found by their own ID in the
   * whole tree. The binding does not record that the buttons belong to this group, and it does not
   * track which segment is selected.
   */
  @NonNull
  public final SegmentedButtonGroup dynamicDrawableGroup;

  @NonNull
  public final EditText editTextContactPoint;

  @NonNull
  public final EditText editTextLeaves;

  @NonNull
  public final EditText editTextReason;

  @NonNull
  public final ConstraintLayout isAllowedLayout;

  @NonNull
  public final SegmentedButton leftButton;

  /**
   * Not found by ID. bind stores the root view itself here, so this field and getRoot return the
   * same CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout mainAbsent;

  @NonNull
  public final LinearLayout mainAttendance;

  @NonNull
  public final LinearLayout mainTimeAbsent;

  @NonNull
  public final LinearLayout mainTimeCp;

  /**
   * Only the FrameLayout container is typed here. Anything later placed inside it needs its own
   * lookup, since bind runs once and does not see views added afterwards.
   */
  @NonNull
  public final FrameLayout map;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SegmentedButton rightButton;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextClock textClockTime;

  /**
   * Each TextInputLayout and its EditText are found separately by their own IDs. bind does not
   * check that editTextContactPoint actually sits inside textInputLayoutContactPoint, or the same
   * for the leaves and reason pairs.
   */
  @NonNull
  public final TextInputLayout textInputLayoutContactPoint;

  @NonNull
  public final TextInputLayout textInputLayoutLeaves;

  @NonNull
  public final TextInputLayout textInputLayoutReason;

  @NonNull
  public final TextView textViewDate;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView versionAllow;

  /**
   * Private, so instances come only from bind, after every view has been found. Many neighbouring
   * parameters share a type (TextView, EditText, LinearLayout, TextInputLayout), so a swapped
   * argument in the call at the end of bind would still compile. Keep that call and this list in
   * the same order when adding or removing a view.
   */
  private MarkAttendanceContactPointBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView absentTime, @NonNull AppBarLayout appBarLayout,
      @NonNull Button absentConfirmButton, @NonNull Button confirmButton,
      @NonNull TextView cpTime, @NonNull TextView currentDistance,
      @NonNull SegmentedButtonGroup dynamicDrawableGroup,
      @NonNull EditText editTextContactPoint, @NonNull EditText editTextLeaves,
      @NonNull EditText editTextReason, @NonNull ConstraintLayout isAllowedLayout,
      @NonNull SegmentedButton leftButton, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout mainAbsent, @NonNull LinearLayout mainAttendance,
      @NonNull LinearLayout mainTimeAbsent, @NonNull LinearLayout mainTimeCp,
      @NonNull FrameLayout map, @NonNull RecyclerView recyclerView,
      @NonNull SegmentedButton rightButton, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextClock textClockTime, @NonNull TextInputLayout textInputLayoutContactPoint,
      @NonNull TextInputLayout textInputLayoutLeaves,
      @NonNull TextInputLayout textInputLayoutReason, @NonNull TextView textViewDate,
      @NonNull TextView textViewMessage, @NonNull Toolbar toolbar, @NonNull TextView versionAllow) {
    this.rootView = rootView;
    this.absentTime = absentTime;
    this.appBarLayout = appBarLayout;
    this.absentConfirmButton = absentConfirmButton;
    this.confirmButton = confirmButton;
    this.cpTime = cpTime;
    this.currentDistance = currentDistance;
    this.dynamicDrawableGroup = dynamicDrawableGroup;
    this.editTextContactPoint = editTextContactPoint;
    this.editTextLeaves = editTextLeaves;
    this.editTextReason = editTextReason;
    this.isAllowedLayout = isAllowedLayout;
    this.leftButton = leftButton;
    this.coordinatorLayout = coordinatorLayout;
    this.mainAbsent = mainAbsent;
    this.mainAttendance = mainAttendance;
    this.mainTimeAbsent = mainTimeAbsent;
    this.mainTimeCp = mainTimeCp;
    this.map = map;
    this.recyclerView = recyclerView;
    this.rightButton = rightButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textClockTime = textClockTime;
    this.textInputLayoutContactPoint = textInputLayoutContactPoint;
    this.textInputLayoutLeaves = textInputLayoutLeaves;
    this.textInputLayoutReason = textInputLayoutReason;
    this.textViewDate = textViewDate;
    this.textViewMessage = textViewMessage;
    this.toolbar = toolbar;
    this.versionAllow = versionAllow;
  }

  /**
   * The root is kept as CoordinatorLayout because bind cast it. Callers can pass it to
   * setContentView or add it to another container.
   */
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkAttendanceContactPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the inflated root gets no layout params from a container. The
    // caller must place the root itself, for example by passing getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkAttendanceContactPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When it is true, parent must be non-null,
    // or the addView call below throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_mark_attendance_with_mark_contact_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkAttendanceContactPointBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the view that was absent. The error
    // path below reads it.
    int id;
    missingId: {
      id = R.id.absent_time;
      // findChildViewById searches the views below rootView. Each result is null-checked at once,
      // so a missing absent_time ends the block before appBarLayout or any later ID is tried.
      TextView absentTime = ViewBindings.findChildViewById(rootView, id);
      if (absentTime == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.button_absent_confirm;
      Button absentConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (absentConfirmButton == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.cp_time;
      TextView cpTime = ViewBindings.findChildViewById(rootView, id);
      if (cpTime == null) {
        break missingId;
      }

      id = R.id.current_distance;
      TextView currentDistance = ViewBindings.findChildViewById(rootView, id);
      if (currentDistance == null) {
        break missingId;
      }

      id = R.id.dynamic_drawable_group;
      SegmentedButtonGroup dynamicDrawableGroup = ViewBindings.findChildViewById(rootView, id);
      if (dynamicDrawableGroup == null) {
        break missingId;
      }

      id = R.id.edit_text_contact_point;
      EditText editTextContactPoint = ViewBindings.findChildViewById(rootView, id);
      if (editTextContactPoint == null) {
        break missingId;
      }

      id = R.id.edit_text_leaves;
      EditText editTextLeaves = ViewBindings.findChildViewById(rootView, id);
      if (editTextLeaves == null) {
        break missingId;
      }

      id = R.id.edit_text_reason;
      EditText editTextReason = ViewBindings.findChildViewById(rootView, id);
      if (editTextReason == null) {
        break missingId;
      }

      id = R.id.is_allowed_layout;
      ConstraintLayout isAllowedLayout = ViewBindings.findChildViewById(rootView, id);
      if (isAllowedLayout == null) {
        break missingId;
      }

      id = R.id.left_button;
      SegmentedButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      // Unlike its neighbours, this step sets no id and has no null check. If the root is not a
      // CoordinatorLayout, ClassCastException is thrown here, partway through the lookups, instead
      // of the missing-view exception.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.mainAbsent;
      LinearLayout mainAbsent = ViewBindings.findChildViewById(rootView, id);
      if (mainAbsent == null) {
        break missingId;
      }

      id = R.id.mainAttendance;
      LinearLayout mainAttendance = ViewBindings.findChildViewById(rootView, id);
      if (mainAttendance == null) {
        break missingId;
      }

      id = R.id.main_time_absent;
      LinearLayout mainTimeAbsent = ViewBindings.findChildViewById(rootView, id);
      if (mainTimeAbsent == null) {
        break missingId;
      }

      id = R.id.main_time_cp;
      LinearLayout mainTimeCp = ViewBindings.findChildViewById(rootView, id);
      if (mainTimeCp == null) {
        break missingId;
      }

      id = R.id.map;
      // The FrameLayout type is checked only through this assignment. A view with the map ID of an
      // unrelated type would fail here with ClassCastException, not through the null-check path.
      FrameLayout map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_button;
      SegmentedButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.text_clock_time;
      TextClock textClockTime = ViewBindings.findChildViewById(rootView, id);
      if (textClockTime == null) {
        break missingId;
      }

      id = R.id.text_input_layout_contact_point;
      // The TextInputLayout lookups come after their EditText lookups, so with both missing, the
      // error names the EditText ID first.
      TextInputLayout textInputLayoutContactPoint = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutContactPoint == null) {
        break missingId;
      }

      id = R.id.text_input_layout_leaves;
      TextInputLayout textInputLayoutLeaves = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLeaves == null) {
        break missingId;
      }

      id = R.id.text_input_layout_reason;
      TextInputLayout textInputLayoutReason = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutReason == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      TextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.version_allow;
      // This is the last check. Reaching the constructor call means every looked-up view was
      // present.
      TextView versionAllow = ViewBindings.findChildViewById(rootView, id);
      if (versionAllow == null) {
        break missingId;
      }

      // rootView is cast again here and coordinatorLayout is the same object, so the private
      // rootView field and the public coordinatorLayout field refer to one view.
      return new MarkAttendanceContactPointBinding((CoordinatorLayout) rootView, absentTime,
          appBarLayout, absentConfirmButton, confirmButton, cpTime, currentDistance,
          dynamicDrawableGroup, editTextContactPoint, editTextLeaves, editTextReason,
          isAllowedLayout, leftButton, coordinatorLayout, mainAbsent, mainAttendance,
          mainTimeAbsent, mainTimeCp, map, recyclerView, rightButton, swipeRefreshLayout,
          textClockTime, textInputLayoutContactPoint, textInputLayoutLeaves,
          textInputLayoutReason, textViewDate, textViewMessage, toolbar, versionAllow);
    }
    // getResourceName converts the stored numeric ID into its full resource name. If toolbar were
    // missing, for example, the message would end in id/toolbar, and the exception type is
    // NullPointerException, not an inflation error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
