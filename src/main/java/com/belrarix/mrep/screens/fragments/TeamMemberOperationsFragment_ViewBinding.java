/*
 * Binds TeamMemberOperationsFragment's annotated fields to views in its inflated layout and sends
 * clicks from five views to its onViewClicked. The constructor looks up each required view by id,
 * and Utils fails if a view is missing or has the wrong type. It keeps each clickable view so that
 * unbind can later detach its listener. unbind nulls the fragment's fields and may run only once
 * per binding.
 */
package com.belrarix.mrep.screens.fragments;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TeamMemberOperationsFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private TeamMemberOperationsFragment target;

  /**
   * Each clickable view is kept so unbind can remove its listener. The area, sale_report, planner
   * and doctor_list views have no matching field in the fragment.
   */
  private View viewDoctorList2;

  private View viewArea;

  private View viewSaleReport;

  private View viewPlanner;

  private View viewDoctorList;

  public TeamMemberOperationsFragment_ViewBinding(final TeamMemberOperationsFragment target,
      View source) {
    this.target = target;

    View view;
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", FrameLayout.class);
    target.cardList = Utils.findRequiredView(source, R.id.card_list, "field 'cardList'");
    target.mTextViewEmployeeReferenceId = Utils.findRequiredViewAsType(source, R.id.text_view_employee_reference_id, "field 'mTextViewEmployeeReferenceId'", TextView.class);
    target.mTextViewEmployeeDesignation = Utils.findRequiredViewAsType(source, R.id.text_view_employee_designation, "field 'mTextViewEmployeeDesignation'", TextView.class);
    target.mTextViewTeamName = Utils.findRequiredViewAsType(source, R.id.text_view_team_name, "field 'mTextViewTeamName'", TextView.class);
    target.mTextViewTerritoryCode = Utils.findRequiredViewAsType(source, R.id.text_view_territory_code, "field 'mTextViewTerritoryCode'", TextView.class);
    // doctor_list2 is both a bound field and a click target, so the view is found once, cast for
    // the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.doctor_list2, "field 'doctorList2' and method 'onViewClicked'");
    target.doctorList2 = Utils.castView(view, R.id.doctor_list2, "field 'doctorList2'", ImageView.class);
    viewDoctorList2 = view;
    // DebouncingOnClickListener drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLocateLayout = Utils.findRequiredViewAsType(source, R.id.locatelayout, "field 'mLocateLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.area, "method 'onViewClicked'");
    viewArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sale_report, "method 'onViewClicked'");
    viewSaleReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.planner, "method 'onViewClicked'");
    viewPlanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.doctor_list, "method 'onViewClicked'");
    viewDoctorList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamMemberOperationsFragment target = this.target;
    // A second call finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profilePicture = null;
    target.userName = null;
    target.list = null;
    target.cardList = null;
    target.mTextViewEmployeeReferenceId = null;
    target.mTextViewEmployeeDesignation = null;
    target.mTextViewTeamName = null;
    target.mTextViewTerritoryCode = null;
    target.doctorList2 = null;
    target.mLocateLayout = null;

    // Removing the listeners stops the anonymous listeners, which hold the fragment, from being
    // reached through the old views.
    viewDoctorList2.setOnClickListener(null);
    viewDoctorList2 = null;
    viewArea.setOnClickListener(null);
    viewArea = null;
    viewSaleReport.setOnClickListener(null);
    viewSaleReport = null;
    viewPlanner.setOnClickListener(null);
    viewPlanner = null;
    viewDoctorList.setOnClickListener(null);
    viewDoctorList = null;
  }
}
