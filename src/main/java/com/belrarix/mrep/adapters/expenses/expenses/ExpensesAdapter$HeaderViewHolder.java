package com.belrarix.mrep.adapters.expenses.expenses;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row holder; it declares no views and passes null as its item view.
 */
public class ExpensesAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
    protected ExpensesAdapter$HeaderViewHolder() {
        super(null);
    }
}
