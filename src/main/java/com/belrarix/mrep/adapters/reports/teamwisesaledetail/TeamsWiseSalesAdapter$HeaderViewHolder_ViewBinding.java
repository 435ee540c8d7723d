/*
 * Binds the single title TextView of a HeaderViewHolder by its id and nulls it again on unbind.
 * unbind throws IllegalStateException if the bindings were already cleared.
 */
package com.belrarix.mrep.adapters.reports.teamwisesaledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class TeamsWiseSalesAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private TeamsWiseSalesAdapter.HeaderViewHolder target;

    public TeamsWiseSalesAdapter$HeaderViewHolder_ViewBinding(TeamsWiseSalesAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        target.mTextViewHeader = Utils.findRequiredViewAsType(source, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamsWiseSalesAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewHeader = null;
    }
}
