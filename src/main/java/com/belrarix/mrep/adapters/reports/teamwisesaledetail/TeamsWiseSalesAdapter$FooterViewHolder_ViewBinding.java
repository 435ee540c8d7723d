/*
 * Fills a FooterViewHolder's view fields from its inflated row and clears them on unbind. Every
 * lookup in the constructor is required, so a footer layout that lacks one of these ids, or uses
 * another view class for it, fails when the holder is built. unbind may be called only once;
 * target going null records that it has run.
 */
package com.belrarix.mrep.adapters.reports.teamwisesaledetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

public class TeamsWiseSalesAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private TeamsWiseSalesAdapter.FooterViewHolder target;

    public TeamsWiseSalesAdapter$FooterViewHolder_ViewBinding(TeamsWiseSalesAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.mCardViewFooter = Utils.findRequiredViewAsType(source, R.id.card_view_footer, "field 'mCardViewFooter'", CardView.class);
        // mRoot is the LinearLayout whose background onBindViewHolder switches between plain white
        // and the gradient drawable.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.linear_layout_root, "field 'mRoot'", LinearLayout.class);
        target.mTextViewTotalHeader = Utils.findRequiredViewAsType(source, R.id.text_view_total_header, "field 'mTextViewTotalHeader'", TextView.class);
        // Besides showing the target amount, this view carries the footer item's tag, which
        // onClick reads back.
        target.mTextViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
        target.mTextViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'mTextViewSale'", TextView.class);
        target.mTextViewAchievement = Utils.findRequiredViewAsType(source, R.id.text_view_achievement, "field 'mTextViewAchievement'", TextView.class);
        target.mTextViewGolm = Utils.findRequiredViewAsType(source, R.id.text_view_golm, "field 'mTextViewGolm'", TextView.class);
        target.mTextViewGoly = Utils.findRequiredViewAsType(source, R.id.text_view_goly, "field 'mTextViewGoly'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamsWiseSalesAdapter.FooterViewHolder target = this.target;
        // A second unbind on the same instance throws instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardViewFooter = null;
        target.mRoot = null;
        target.mTextViewTotalHeader = null;
        target.mTextViewTarget = null;
        target.mTextViewSale = null;
        target.mTextViewAchievement = null;
        target.mTextViewGolm = null;
        target.mTextViewGoly = null;
    }
}
