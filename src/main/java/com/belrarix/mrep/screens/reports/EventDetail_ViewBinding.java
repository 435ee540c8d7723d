/*
 * Connects the EventDetail screen's view fields to the views of a layout and later releases them.
 * The constructor looks up each view by its resource id under the given root view and assigns it,
 * cast to the expected class, to the matching field of the target. unbind then clears the same
 * fields and drops the target. The constructor must run before the target reads any of these
 * fields, and unbind works once per instance because a second call throws. Every field set in the
 * constructor is nulled in unbind, so the two lists must change together when a view is added or
 * removed.
 */
package com.belrarix.mrep.screens.reports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belrarix.mrep.R;

/**
 * Implements ButterKnife's Unbinder, so the owner can release every bound view through this one
 * handle.
 */
public class EventDetail_ViewBinding implements Unbinder {
    /**
     * The object whose fields are filled. It is set in the constructor and nulled by unbind, and a
     * null value marks that unbinding has already happened.
     */
    private EventDetail target;

    /**
     * Takes the object to fill and the root view to search. Each lookup is independent of the
     * others, so their order does not matter, but every id must exist somewhere under source.
     */
    public EventDetail_ViewBinding(EventDetail target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing under source
        // or the view is not of the given class. The quoted field name is used only in that error
        // message, so it should name the field being assigned.
        target.mRoot = Utils.findRequiredViewAsType(source, R.id.root, "field 'mRoot'", LinearLayout.class);
        target.mCardViewEventDetail = Utils.findRequiredViewAsType(source, R.id.card_view_event_detail, "field 'mCardViewEventDetail'", CardView.class);
        target.mTextViewEventType = Utils.findRequiredViewAsType(source, R.id.text_view_event_type, "field 'mTextViewEventType'", TextView.class);
        target.mTextViewHappenedAt = Utils.findRequiredViewAsType(source, R.id.text_view_happened_at, "field 'mTextViewHappenedAt'", TextView.class);
        target.mTextViewDoneBy = Utils.findRequiredViewAsType(source, R.id.text_view_done_by, "field 'mTextViewDoneBy'", TextView.class);
        target.mTextViewDuration = Utils.findRequiredViewAsType(source, R.id.text_view_duration, "field 'mTextViewDuration'", TextView.class);
        target.mCardViewDoctorInformation = Utils.findRequiredViewAsType(source, R.id.card_view_doctor_information, "field 'mCardViewDoctorInformation'", CardView.class);
        target.mTextViewDoctorName = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_name, "field 'mTextViewDoctorName'", TextView.class);
        target.mTextViewDoctorLocation = Utils.findRequiredViewAsType(source, R.id.text_view_doctor_location, "field 'mTextViewDoctorLocation'", TextView.class);
        target.mCardViewAccompaniedBy = Utils.findRequiredViewAsType(source, R.id.card_view_accompanied_by, "field 'mCardViewAccompaniedBy'", CardView.class);
        target.mTextViewAccompaniedBy = Utils.findRequiredViewAsType(source, R.id.text_view_accompanied_by, "field 'mTextViewAccompaniedBy'", TextView.class);
        target.mCardViewFocusedItem = Utils.findRequiredViewAsType(source, R.id.card_view_focused_item, "field 'mCardViewFocusedItem'", CardView.class);
        target.mTextViewProducts = Utils.findRequiredViewAsType(source, R.id.text_view_products, "field 'mTextViewProducts'", TextView.class);
        target.mCardViewSampleProduct = Utils.findRequiredViewAsType(source, R.id.card_view_sample_product, "field 'mCardViewSampleProduct'", CardView.class);
        target.mTextViewSamplingProducts = Utils.findRequiredViewAsType(source, R.id.text_view_sampling_products, "field 'mTextViewSamplingProducts'", TextView.class);
        target.mCardViewGifts = Utils.findRequiredViewAsType(source, R.id.card_view_gifts, "field 'mCardViewGifts'", CardView.class);
        target.mTextViewGifts = Utils.findRequiredViewAsType(source, R.id.text_view_gifts, "field 'mTextViewGifts'", TextView.class);
        target.mCardViewEdaDetail = Utils.findRequiredViewAsType(source, R.id.card_view_eda_detail, "field 'mCardViewEdaDetail'", CardView.class);
        target.mLinearLayoutEdaDetail = Utils.findRequiredViewAsType(source, R.id.linear_layout_eda_detail, "field 'mLinearLayoutEdaDetail'", LinearLayout.class);
        target.mCardViewOtherData = Utils.findRequiredViewAsType(source, R.id.card_view_other_data, "field 'mCardViewOtherData'", CardView.class);
        target.mTextViewOtherData = Utils.findRequiredViewAsType(source, R.id.text_view_other_data, "field 'mTextViewOtherData'", TextView.class);
        // Not every binding is a TextView or CardView: this one is an ImageView and mapContainer
        // below is a ConstraintLayout. Changing a view's type in the layout means changing the
        // class passed here and the field's declared type together.
        target.mImageViewFullMap = Utils.findRequiredViewAsType(source, R.id.image_view_full_map, "field 'mImageViewFullMap'", ImageView.class);
        target.mTextViewStatusCardText = Utils.findRequiredViewAsType(source, R.id.text_view_status_card_text, "field 'mTextViewStatusCardText'", TextView.class);
        target.mLinearLayoutStatusCardOutline = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card_outline, "field 'mLinearLayoutStatusCardOutline'", LinearLayout.class);
        target.mLinearLayoutStatusCard = Utils.findRequiredViewAsType(source, R.id.linear_layout_status_card, "field 'mLinearLayoutStatusCard'", LinearLayout.class);
        // From here on the fields have no m prefix. They are bound the same way, and each quoted
        // string must match its field name exactly as spelled, including textViewOtherBrads.
        target.headerDoctorInfo = Utils.findRequiredViewAsType(source, R.id.header_doctor_info, "field 'headerDoctorInfo'", TextView.class);
        target.startTime = Utils.findRequiredViewAsType(source, R.id.start_time, "field 'startTime'", TextView.class);
        target.endTime = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'endTime'", TextView.class);
        target.mainTime = Utils.findRequiredViewAsType(source, R.id.main_time, "field 'mainTime'", LinearLayout.class);
        target.startDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'startDate'", TextView.class);
        target.endDate = Utils.findRequiredViewAsType(source, R.id.end_date, "field 'endDate'", TextView.class);
        target.mainDate = Utils.findRequiredViewAsType(source, R.id.main_date, "field 'mainDate'", LinearLayout.class);
        target.startCity = Utils.findRequiredViewAsType(source, R.id.start_city, "field 'startCity'", TextView.class);
        target.endCity = Utils.findRequiredViewAsType(source, R.id.end_city, "field 'endCity'", TextView.class);
        target.mainCity = Utils.findRequiredViewAsType(source, R.id.main_city, "field 'mainCity'", LinearLayout.class);
        target.mapContainer = Utils.findRequiredViewAsType(source, R.id.mapContainer, "field 'mapContainer'", ConstraintLayout.class);
        target.textViewSamplingTitle = Utils.findRequiredViewAsType(source, R.id.text_view_sampling_title, "field 'textViewSamplingTitle'", TextView.class);
        target.textViewOtherBrads = Utils.findRequiredViewAsType(source, R.id.text_view_other_brads, "field 'textViewOtherBrads'", TextView.class);
        target.cardViewBrands = Utils.findRequiredViewAsType(source, R.id.card_view_brands, "field 'cardViewBrands'", CardView.class);
        target.textViewTeams = Utils.findRequiredViewAsType(source, R.id.text_view_teams, "field 'textViewTeams'", TextView.class);
        target.cardViewTeams = Utils.findRequiredViewAsType(source, R.id.card_view_teams, "field 'cardViewTeams'", CardView.class);
        target.textViewProductsTitle = Utils.findRequiredViewAsType(source, R.id.text_view_products_title, "field 'textViewProductsTitle'", TextView.class);
    }

    /**
     * Releases the view references so the target no longer holds on to the view tree.
     */
    @Override
    public void unbind() {
        // Copies the field to a local so the target can still be reached after this.target is
        // cleared two steps later.
        EventDetail target = this.target;
        // A null target means unbind already ran, so a repeated call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so this binding stops referring to the target and
        // any further unbind call is rejected by the check above.
        this.target = null;

        // Each field assigned in the constructor is reset here. A field bound there but not
        // cleared here would keep its view reachable after unbinding.
        target.mRoot = null;
        target.mCardViewEventDetail = null;
        target.mTextViewEventType = null;
        target.mTextViewHappenedAt = null;
        target.mTextViewDoneBy = null;
        target.mTextViewDuration = null;
        target.mCardViewDoctorInformation = null;
        target.mTextViewDoctorName = null;
        target.mTextViewDoctorLocation = null;
        target.mCardViewAccompaniedBy = null;
        target.mTextViewAccompaniedBy = null;
        target.mCardViewFocusedItem = null;
        target.mTextViewProducts = null;
        target.mCardViewSampleProduct = null;
        target.mTextViewSamplingProducts = null;
        target.mCardViewGifts = null;
        target.mTextViewGifts = null;
        target.mCardViewEdaDetail = null;
        target.mLinearLayoutEdaDetail = null;
        target.mCardViewOtherData = null;
        target.mTextViewOtherData = null;
        target.mImageViewFullMap = null;
        target.mTextViewStatusCardText = null;
        target.mLinearLayoutStatusCardOutline = null;
        target.mLinearLayoutStatusCard = null;
        target.headerDoctorInfo = null;
        target.startTime = null;
        target.endTime = null;
        target.mainTime = null;
        target.startDate = null;
        target.endDate = null;
        target.mainDate = null;
        target.startCity = null;
        target.endCity = null;
        target.mainCity = null;
        target.mapContainer = null;
        target.textViewSamplingTitle = null;
        target.textViewOtherBrads = null;
        target.cardViewBrands = null;
        target.textViewTeams = null;
        target.cardViewTeams = null;
        target.textViewProductsTitle = null;
    }
}
