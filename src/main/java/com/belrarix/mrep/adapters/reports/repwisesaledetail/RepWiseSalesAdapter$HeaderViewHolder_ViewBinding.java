/*
 * Sets the single title field of a RepWiseSalesAdapter.HeaderViewHolder from its inflated layout,
 * and clears it on unbind. A second unbind throws because the holder reference is already gone.
 */
package com.belrarix.mrep.adapters.reports.repwisesaledetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class RepWiseSalesAdapter$HeaderViewHolder_ViewBinding
implements Unbinder {
    private RepWiseSalesAdapter.HeaderViewHolder target;

    public RepWiseSalesAdapter$HeaderViewHolder_ViewBinding(RepWiseSalesAdapter.HeaderViewHolder headerViewHolder, View view) {
        this.target = headerViewHolder;
        headerViewHolder.mTextViewHeader = Utils.findRequiredViewAsType(view, R.id.text_view_header, "field 'mTextViewHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        // A null target means unbind already ran on this instance.
        RepWiseSalesAdapter.HeaderViewHolder headerViewHolder = this.target;
        if (headerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headerViewHolder.mTextViewHeader = null;
    }
}
