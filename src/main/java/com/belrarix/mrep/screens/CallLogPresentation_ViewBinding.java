/*
 * Connects the presentation activity's slider, root, menu container, other-slides list, close
 * button and other-slides panel fields to views under a given root view, and clears them again on
 * unbind.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.daimajia.slider.library.SliderLayout;
import com.belrarix.mrep.R;

import butterknife.internal.Utils;

public class CallLogPresentation_ViewBinding implements Unbinder {
    private CallLogPresentation target;

    /**
     * Each lookup throws if the id is missing under source or the view has another type, naming
     * the field from the description string. A layout missing any of these ids therefore fails
     * while binding.
     */
    public CallLogPresentation_ViewBinding(CallLogPresentation target, View source) {
        this.target = target;

        target.mSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mSlider'", SliderLayout.class);
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", RelativeLayout.class);
        target.mLinearLayoutMenu = Utils.findRequiredViewAsType(source, R.id.linear_layout_menu, "field 'mLinearLayoutMenu'", LinearLayout.class);
        target.mRecyclerViewOtherSlides = Utils.findRequiredViewAsType(source, R.id.recycler_view_other_slides, "field 'mRecyclerViewOtherSlides'", RecyclerView.class);
        target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.image_view_close, "field 'mImageViewClose'", ImageView.class);
        target.mViewOtherSlidesView = Utils.findRequiredViewAsType(source, R.id.view_other_slides_view, "field 'mViewOtherSlidesView'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CallLogPresentation target = this.target;
        // Binding objects are single-use: a second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the activity's views be released; any later use of these fields
        // sees null.
        target.mSlider = null;
        target.mRoot = null;
        target.mLinearLayoutMenu = null;
        target.mRecyclerViewOtherSlides = null;
        target.mImageViewClose = null;
        target.mViewOtherSlidesView = null;
    }
}
