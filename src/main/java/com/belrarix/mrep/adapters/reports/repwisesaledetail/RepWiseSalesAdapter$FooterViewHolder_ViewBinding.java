/*
 * Fills the view fields of a RepWiseSalesAdapter.FooterViewHolder from the inflated totals-row
 * layout when constructed, and nulls them on unbind. The adapter reads these fields to write
 * totals and to switch the header visibility and background colour. As with the other holders,
 * unbind works once per instance and throws if called again.
 */
package com.belrarix.mrep.adapters.reports.repwisesaledetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class RepWiseSalesAdapter$FooterViewHolder_ViewBinding
implements Unbinder {
    private RepWiseSalesAdapter.FooterViewHolder target;

    /**
     * Ids such as text_view_target also appear in the content layout, but each lookup searches
     * only under this footer's own root view. mRoot is resolved as a LinearLayout because the
     * adapter changes its background colour.
     */
    public RepWiseSalesAdapter$FooterViewHolder_ViewBinding(RepWiseSalesAdapter.FooterViewHolder footerViewHolder, View view) {
        this.target = footerViewHolder;
        footerViewHolder.mCardViewFooter = Utils.findRequiredViewAsType(view, R.id.card_view_footer, "field 'mCardViewFooter'", CardView.class);
        footerViewHolder.mRoot = Utils.findRequiredViewAsType(view, R.id.linear_layout_root, "field 'mRoot'", LinearLayout.class);
        footerViewHolder.mTextViewTotalHeader = Utils.findRequiredViewAsType(view, R.id.text_view_total_header, "field 'mTextViewTotalHeader'", TextView.class);
        footerViewHolder.mTextViewTarget = Utils.findRequiredViewAsType(view, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
        footerViewHolder.mTextViewSale = Utils.findRequiredViewAsType(view, R.id.text_view_sale, "field 'mTextViewSale'", TextView.class);
        footerViewHolder.mTextViewAchievement = Utils.findRequiredViewAsType(view, R.id.text_view_achievement, "field 'mTextViewAchievement'", TextView.class);
        footerViewHolder.mTextViewGolm = Utils.findRequiredViewAsType(view, R.id.text_view_golm, "field 'mTextViewGolm'", TextView.class);
        footerViewHolder.mTextViewGoly = Utils.findRequiredViewAsType(view, R.id.text_view_goly, "field 'mTextViewGoly'", TextView.class);
    }

    @Override
    public void unbind() {
        // Reads target into a local first, because this.target is cleared before the fields are
        // released.
        RepWiseSalesAdapter.FooterViewHolder footerViewHolder = this.target;
        if (footerViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        footerViewHolder.mCardViewFooter = null;
        footerViewHolder.mRoot = null;
        footerViewHolder.mTextViewTotalHeader = null;
        footerViewHolder.mTextViewTarget = null;
        footerViewHolder.mTextViewSale = null;
        footerViewHolder.mTextViewAchievement = null;
        footerViewHolder.mTextViewGolm = null;
        footerViewHolder.mTextViewGoly = null;
    }
}
