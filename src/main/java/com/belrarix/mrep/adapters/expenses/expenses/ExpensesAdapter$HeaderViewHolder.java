package com.belrarix.mrep.adapters.expenses.expenses;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Header row holder; it declares no views and passes on the item view it is given.
 */
public class ExpensesAdapter$HeaderViewHolder extends RecyclerView.ViewHolder {
    protected ExpensesAdapter$HeaderViewHolder(View itemView) {
        super(itemView);
    }
}
