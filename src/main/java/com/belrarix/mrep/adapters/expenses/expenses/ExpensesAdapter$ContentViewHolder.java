package com.belrarix.mrep.adapters.expenses.expenses;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Content row holder; it declares no views and passes null as its item view.
 */
public class ExpensesAdapter$ContentViewHolder extends RecyclerView.ViewHolder {
    protected ExpensesAdapter$ContentViewHolder() {
        super(null);
    }
}
