/*
 * Looks up the ten views of a product row by id in the inflated layout and stores each one in a
 * field of the product holder. Unbind later nulls every one of those fields. The constructor must
 * run before the holder's fields are read. Unbind may run only once, and afterwards all of the
 * holder's view fields are null.
 */
package com.belrarix.mrep.adapters.samples;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.EmphasisTextView;

import butterknife.internal.Utils;

public final class ProductViewHolder_ViewBinding implements Unbinder {
  private ProductViewHolder target;

  public ProductViewHolder_ViewBinding(ProductViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if its id is missing from the source view or the found view is
    // not of the named class. A layout missing any of these ten ids therefore cannot be bound, and
    // the quoted field name appears in that error.
    target.mCardViewContents = Utils.findRequiredViewAsType(source, R.id.card_view_contents, "field 'mCardViewContents'", CardView.class);
    target.mTextViewTarget = Utils.findRequiredViewAsType(source, R.id.text_view_target, "field 'mTextViewTarget'", TextView.class);
    target.mTextViewSale = Utils.findRequiredViewAsType(source, R.id.text_view_sale, "field 'mTextViewSale'", TextView.class);
    target.mTextViewAchievement = Utils.findRequiredViewAsType(source, R.id.text_view_achievement, "field 'mTextViewAchievement'", TextView.class);
    target.mTextViewGolm = Utils.findRequiredViewAsType(source, R.id.text_view_golm, "field 'mTextViewGolm'", TextView.class);
    // The employee field is looked up as the project's EmphasisTextView rather than a plain
    // TextView, so the view with this id in the layout must be of that class.
    target.mTextViewEmployee = Utils.findRequiredViewAsType(source, R.id.text_view_employee, "field 'mTextViewEmployee'", EmphasisTextView.class);
    target.mTextViewTargetHeader = Utils.findRequiredViewAsType(source, R.id.text_view_target_header, "field 'mTextViewTargetHeader'", TextView.class);
    target.mTextViewSaleHeader = Utils.findRequiredViewAsType(source, R.id.text_view_sale_header, "field 'mTextViewSaleHeader'", TextView.class);
    target.mTextViewAchievementHeader = Utils.findRequiredViewAsType(source, R.id.text_view_achievement_header, "field 'mTextViewAchievementHeader'", TextView.class);
    target.mTextViewGolmHeader = Utils.findRequiredViewAsType(source, R.id.text_view_golm_header, "field 'mTextViewGolmHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductViewHolder target = this.target;
    // this.target is cleared before the fields, so a repeated call stops at the check above
    // instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardViewContents = null;
    target.mTextViewTarget = null;
    target.mTextViewSale = null;
    target.mTextViewAchievement = null;
    target.mTextViewGolm = null;
    target.mTextViewEmployee = null;
    target.mTextViewTargetHeader = null;
    target.mTextViewSaleHeader = null;
    target.mTextViewAchievementHeader = null;
    target.mTextViewGolmHeader = null;
  }
}
