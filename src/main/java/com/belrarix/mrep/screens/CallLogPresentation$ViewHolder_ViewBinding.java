/*
 * Connects the slide menu's ViewHolder fields to views inside an inflated menu layout, and later
 * clears them. The constructor takes the holder and the root view it was inflated from, and
 * resolves each required view by id and type. unbind drops the holder's references and can run
 * only once per binding object.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class CallLogPresentation$ViewHolder_ViewBinding implements Unbinder {
    private CallLogPresentation.ViewHolder target;

    /**
     * Each lookup throws if the id is missing under source or the view has another type, and the
     * message names the field from the description string. A layout change that drops one of these
     * ids therefore fails at bind time, not later as a null reference.
     */
    public CallLogPresentation$ViewHolder_ViewBinding(CallLogPresentation.ViewHolder target, View source) {
        this.target = target;

        target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.image_view_back, "field 'mImageViewBack'", ImageView.class);
        target.mImageViewPlayPause = Utils.findRequiredViewAsType(source, R.id.image_view_play_pause, "field 'mImageViewPlayPause'", ImageView.class);
        target.mImageViewForward = Utils.findRequiredViewAsType(source, R.id.image_view_forward, "field 'mImageViewForward'", ImageView.class);
        target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'mRatingBar'", RatingBar.class);
        target.mSpacerSlides = Utils.findRequiredViewAsType(source, R.id.spacer_slides, "field 'mSpacerSlides'", Spinner.class);
        target.mButtonFinish = Utils.findRequiredViewAsType(source, R.id.button_finish, "field 'mButtonFinish'", Button.class);
        target.mImageViewOtherContents = Utils.findRequiredViewAsType(source, R.id.image_view_other_contents, "field 'mImageViewOtherContents'", ImageView.class);
    }

    @Override
    public void unbind() {
        CallLogPresentation.ViewHolder target = this.target;
        // A second unbind on the same object throws, because the first call already set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the holder from keeping views alive after unbinding. Any later
        // use of these fields on the holder sees null.
        target.mImageViewBack = null;
        target.mImageViewPlayPause = null;
        target.mImageViewForward = null;
        target.mRatingBar = null;
        target.mSpacerSlides = null;
        target.mButtonFinish = null;
        target.mImageViewOtherContents = null;
    }
}
