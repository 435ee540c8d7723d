/*
 * Builds the ButterKnife binding for a header row: it fetches the required top header text view
 * from the row as a TextView, and ButterKnife's helper names field mTextViewTopHeaderText in its
 * error when that id is absent or of another type. unbind throws IllegalStateException saying the
 * bindings are already cleared.
 */
package com.belrarix.mrep.adapters.expenses.expenses;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class ExpensesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    public ExpensesAdapter$HeaderViewHolder_ViewBinding(ExpensesAdapter$HeaderViewHolder holder, View view) {
        TextView textView = Utils.findRequiredViewAsType(view, R.id.text_view_top_header_text, "field 'mTextViewTopHeaderText'", TextView.class);
        throw null;
    }

    @Override
    // butterknife.Unbinder
    public void unbind() {
        throw new IllegalStateException("Bindings already cleared.");
    }
}
