package com.belrarix.mrep.adapters.expenses.expenses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Content row holder; it declares no views and passes on the item view it is given.
 */
public class ExpensesAdapter$ContentViewHolder extends RecyclerView.ViewHolder {
    protected ExpensesAdapter$ContentViewHolder(View itemView) {
        super(itemView);
    }
}
