/*
 * Connects each view field of EmployeeWiseExpenseAdapter.ViewHolder to its view in a row layout,
 * and later releases those references. The constructor looks up every id in the source view and
 * stores the result in the matching holder field. unbind then clears the same fields.
 * ButterKnife.bind finds this class by adding "_ViewBinding" to the holder's class name, so the
 * class name must keep that exact form.
 */
package com.belrarix.mrep.adapters.expenses.employeeExpenses;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

/**
 * Holds one holder and lets ButterKnife release its views through the Unbinder interface.
 */
public class EmployeeWiseExpenseAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private EmployeeWiseExpenseAdapter.ViewHolder target;

  /**
   * findRequiredViewAsType throws when an id is missing from source or its view is not of the
   * given class, so every id below must exist in the inflated layout with that type. The quoted
   * text only names the field in that error message.
   */
  public EmployeeWiseExpenseAdapter$ViewHolder_ViewBinding(EmployeeWiseExpenseAdapter.ViewHolder target,
      View source)
  {
    this.target = target;

    target.empName = Utils.findRequiredViewAsType(source, R.id.txt_empName, "field 'empName'", TextView.class);
    target.team = Utils.findRequiredViewAsType(source, R.id.txt_team, "field 'team'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", CheckBox.class);
    // The field name and the id differ here (headingCalls is bound to R.id.head), so this pairing
    // must match the @BindView annotation on the holder.
    target.headingCalls = Utils.findRequiredViewAsType(source, R.id.head, "field 'headingCalls'", TextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", ConstraintLayout.class);
    target.managerApproavedExpense = Utils.findRequiredViewAsType(source, R.id.text_manager_approaved_expense_value, "field 'managerApproavedExpense'", TextView.class);
    target.managerPendingExpense = Utils.findRequiredViewAsType(source, R.id.text_manager_pending_expense_value, "field 'managerPendingExpense'", TextView.class);
    target.managerRejectedExpense = Utils.findRequiredViewAsType(source, R.id.text_manager_rejected_expense_value, "field 'managerRejectedExpense'", TextView.class);
    target.headExpenseManager = Utils.findRequiredViewAsType(source, R.id.head_expense_manager, "field 'headExpenseManager'", TextView.class);
    // The second-line section is looked up as a ConstraintLayout; changing its type in the layout
    // breaks this lookup.
    target.smLayout = Utils.findRequiredViewAsType(source, R.id.expense_sm, "field 'smLayout'", ConstraintLayout.class);
    target.smApproavedExpense = Utils.findRequiredViewAsType(source, R.id.text_sm_approaved_expense_value, "field 'smApproavedExpense'", TextView.class);
    target.smPendingExpense = Utils.findRequiredViewAsType(source, R.id.text_sm_pending_expense_value, "field 'smPendingExpense'", TextView.class);
    target.smRejectedExpense = Utils.findRequiredViewAsType(source, R.id.text_sm_rejected_expense_value, "field 'smRejectedExpense'", TextView.class);
    target.headExpenseSM = Utils.findRequiredViewAsType(source, R.id.head_expense_sm, "field 'headExpenseSM'", TextView.class);
    target.totalPlannedCalls = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_value, "field 'totalPlannedCalls'", TextView.class);
    target.totalPlannedDoneCals = Utils.findRequiredViewAsType(source, R.id.text_view_total_planned_calls_done_value, "field 'totalPlannedDoneCals'", TextView.class);
    target.unPlannedDone = Utils.findRequiredViewAsType(source, R.id.text_view_total_unplanned_calls_value, "field 'unPlannedDone'", TextView.class);
    target.totalCallsDone = Utils.findRequiredViewAsType(source, R.id.text_view_total_calls_done_value, "field 'totalCallsDone'", TextView.class);
    target.notHappendeCalls = Utils.findRequiredViewAsType(source, R.id.text_view_not_happened_calls, "field 'notHappendeCalls'", TextView.class);
    target.onPlaceCalls = Utils.findRequiredViewAsType(source, R.id.text_view_on_place_calls, "field 'onPlaceCalls'", TextView.class);
    target.offPlaceCalls = Utils.findRequiredViewAsType(source, R.id.text_view_off_place_calls, "field 'offPlaceCalls'", TextView.class);
  }

  @Override
  public void unbind()
  {
    // The field is copied to a local first so it can be cleared before the views are released; a
    // second unbind call hits the null check and throws.
    EmployeeWiseExpenseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to views, so the holder no longer keeps
    // the row's view tree reachable.
    target.empName = null;
    target.team = null;
    target.delete = null;
    target.headingCalls = null;
    target.mainLayout = null;
    target.managerApproavedExpense = null;
    target.managerPendingExpense = null;
    target.managerRejectedExpense = null;
    target.headExpenseManager = null;
    target.smLayout = null;
    target.smApproavedExpense = null;
    target.smPendingExpense = null;
    target.smRejectedExpense = null;
    target.headExpenseSM = null;
    target.totalPlannedCalls = null;
    target.totalPlannedDoneCals = null;
    target.unPlannedDone = null;
    target.totalCallsDone = null;
    target.notHappendeCalls = null;
    target.onPlaceCalls = null;
    target.offPlaceCalls = null;
  }
}
