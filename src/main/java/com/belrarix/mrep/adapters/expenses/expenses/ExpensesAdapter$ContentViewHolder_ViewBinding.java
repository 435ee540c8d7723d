/*
 * Builds the ButterKnife binding for a content row: it looks up the required card view in the row
 * through ButterKnife's helper, which names field mViewCard in its error when that id is absent.
 * unbind throws IllegalStateException.
 */
package com.belrarix.mrep.adapters.expenses.expenses;

import android.view.View;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ExpensesAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    public ExpensesAdapter$ContentViewHolder_ViewBinding(ExpensesAdapter$ContentViewHolder holder, View view) {
        View view2 = Utils.findRequiredView(view, R.id.linear_layout_card, "field 'mViewCard'");
        throw null;
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
