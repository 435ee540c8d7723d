/*
 * Connects a ContentViewHolder to the views in its inflated row and later releases them. The
 * constructor looks up each view by resource id under the given source view and writes it into the
 * matching holder field. unbind clears those fields and may run only once per instance.
 * ButterKnife.bind in the holder's constructor finds this class by its name and constructs it, so
 * every field is filled before onBindViewHolder reads it.
 */
package com.belrarix.mrep.adapters.reports.teamwisesaledetail;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class TeamsWiseSalesAdapter$ContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this instance fills; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    private TeamsWiseSalesAdapter.ContentViewHolder target;

    public TeamsWiseSalesAdapter$ContentViewHolder_ViewBinding(TeamsWiseSalesAdapter.ContentViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws IllegalStateException, naming the
        // quoted field, when the id is missing under source or the view has another class. A
        // content layout that lacks any of these ids therefore fails when the holder is created,
        // not at first bind.
        target.mCardViewContents = Utils.findRequiredViewAsType(source, R.id.card_view_contents, "field 'mCardViewContents'", CardView.class);
        target.mTextViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
        target.mTextViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'mTextViewSale'", TextView.class);
        target.mTextViewAchievement = Utils.findRequiredViewAsType(source, R.id.text_view_achievement, "field 'mTextViewAchievement'", TextView.class);
        target.mTextViewGolm = Utils.findRequiredViewAsType(source, R.id.text_view_golm, "field 'mTextViewGolm'", TextView.class);
        target.mTextViewGoly = Utils.findRequiredViewAsType(source, R.id.text_view_goly, "field 'mTextViewGoly'", TextView.class);
        // The view with this id must be an EmphasisTextView, because onBindViewHolder calls its
        // setHighlightText.
        target.mTextViewEmployee = Utils.findRequiredViewAsType(source, R.id.text_view_employee, "field 'mTextViewEmployee'", EmphasisTextView.class);
        target.mTextViewTargetHeader = Utils.findRequiredViewAsType(source, R.id.text_view_target_header, "field 'mTextViewTargetHeader'", TextView.class);
        target.mTextViewSaleHeader = Utils.findRequiredViewAsType(source, R.id.text_view_sale_header, "field 'mTextViewSaleHeader'", TextView.class);
        target.mTextViewAchievementHeader = Utils.findRequiredViewAsType(source, R.id.text_view_achievement_header, "field 'mTextViewAchievementHeader'", TextView.class);
        target.mTextViewGolmHeader = Utils.findRequiredViewAsType(source, R.id.text_view_golm_header, "field 'mTextViewGolmHeader'", TextView.class);
        target.mTextViewGolyHeader = Utils.findRequiredViewAsType(source, R.id.text_view_goly_header, "field 'mTextViewGolyHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        TeamsWiseSalesAdapter.ContentViewHolder target = this.target;
        // Unbinding twice is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCardViewContents = null;
        target.mTextViewTarget = null;
        target.mTextViewSale = null;
        target.mTextViewAchievement = null;
        target.mTextViewGolm = null;
        target.mTextViewGoly = null;
        target.mTextViewEmployee = null;
        target.mTextViewTargetHeader = null;
        target.mTextViewSaleHeader = null;
        target.mTextViewAchievementHeader = null;
        target.mTextViewGolmHeader = null;
        target.mTextViewGolyHeader = null;
    }
}
