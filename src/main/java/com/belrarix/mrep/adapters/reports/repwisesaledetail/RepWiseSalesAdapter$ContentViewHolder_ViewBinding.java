/*
 * Connects each view field of a RepWiseSalesAdapter.ContentViewHolder to its view in the inflated
 * content-row layout, and clears those fields again on unbind. The constructor looks up every view
 * by resource id under the given root and checks its class. This means the holder's fields are all
 * set before the adapter's onBindViewHolder reads them. unbind is a one-time step: it drops the
 * holder reference before clearing the fields, so a second call finds nothing and throws.
 */
package com.belrarix.mrep.adapters.reports.repwisesaledetail;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

public class RepWiseSalesAdapter$ContentViewHolder_ViewBinding
implements Unbinder {
    /**
     * Holder whose fields were filled in; unbind resets it to null, which is how a repeated unbind
     * is detected.
     */
    private RepWiseSalesAdapter.ContentViewHolder target;

    /**
     * Resolves twelve views under view by id; findRequiredViewAsType fails if an id is absent from
     * the layout or the view is not of the requested class, and the quoted field name identifies
     * which field failed.
     */
    public RepWiseSalesAdapter$ContentViewHolder_ViewBinding(RepWiseSalesAdapter.ContentViewHolder contentViewHolder, View view) {
        this.target = contentViewHolder;
        contentViewHolder.mCardViewContents = Utils.findRequiredViewAsType(view, R.id.card_view_contents, "field 'mCardViewContents'", CardView.class);
        contentViewHolder.mTextViewTarget = Utils.findRequiredViewAsType(view, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
        contentViewHolder.mTextViewSale = Utils.findRequiredViewAsType(view, R.id.text_view_sale, "field 'mTextViewSale'", TextView.class);
        contentViewHolder.mTextViewAchievement = Utils.findRequiredViewAsType(view, R.id.text_view_achievement, "field 'mTextViewAchievement'", TextView.class);
        contentViewHolder.mTextViewGolm = Utils.findRequiredViewAsType(view, R.id.text_view_golm, "field 'mTextViewGolm'", TextView.class);
        contentViewHolder.mTextViewGoly = Utils.findRequiredViewAsType(view, R.id.text_view_goly, "field 'mTextViewGoly'", TextView.class);
        // Typed as EmphasisTextView rather than TextView because the adapter calls
        // setHighlightText on this field.
        contentViewHolder.mTextViewEmployee = Utils.findRequiredViewAsType(view, R.id.text_view_employee, "field 'mTextViewEmployee'", EmphasisTextView.class);
        contentViewHolder.mTextViewTargetHeader = Utils.findRequiredViewAsType(view, R.id.text_view_target_header, "field 'mTextViewTargetHeader'", TextView.class);
        contentViewHolder.mTextViewSaleHeader = Utils.findRequiredViewAsType(view, R.id.text_view_sale_header, "field 'mTextViewSaleHeader'", TextView.class);
        contentViewHolder.mTextViewAchievementHeader = Utils.findRequiredViewAsType(view, R.id.text_view_achievement_header, "field 'mTextViewAchievementHeader'", TextView.class);
        contentViewHolder.mTextViewGolmHeader = Utils.findRequiredViewAsType(view, R.id.text_view_golm_header, "field 'mTextViewGolmHeader'", TextView.class);
        contentViewHolder.mTextViewGolyHeader = Utils.findRequiredViewAsType(view, R.id.text_view_goly_header, "field 'mTextViewGolyHeader'", TextView.class);
    }

    @Override
    public void unbind() {
        // The holder is copied to a local so its fields can still be nulled after this.target is
        // cleared; nulling them lets the holder stop referencing the old views.
        RepWiseSalesAdapter.ContentViewHolder contentViewHolder = this.target;
        if (contentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        contentViewHolder.mCardViewContents = null;
        contentViewHolder.mTextViewTarget = null;
        contentViewHolder.mTextViewSale = null;
        contentViewHolder.mTextViewAchievement = null;
        contentViewHolder.mTextViewGolm = null;
        contentViewHolder.mTextViewGoly = null;
        contentViewHolder.mTextViewEmployee = null;
        contentViewHolder.mTextViewTargetHeader = null;
        contentViewHolder.mTextViewSaleHeader = null;
        contentViewHolder.mTextViewAchievementHeader = null;
        contentViewHolder.mTextViewGolmHeader = null;
        contentViewHolder.mTextViewGolyHeader = null;
    }
}
