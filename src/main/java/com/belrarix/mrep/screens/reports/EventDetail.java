/*
 * Shows the full detail of one logged call event, read either from the local database or from the
 * server. onCreate reads the intent extras and calls loadEvent, which checks that there is an id
 * or key and then hands off to fetchEvent. fetchEvent picks the source: a background database load
 * by key, a server request by key, or a server request by numeric id. Server JSON goes through
 * parseDetailResponse and local rows through onLocalReportLoaded, and both end in bindReport,
 * which fills and shows the cards. Every retry action re-enters fetchEvent, so the source is
 * chosen again and network availability is checked again on each attempt.
 */
package com.belrarix.mrep.screens.reports;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.screens.BaseActivity;
import com.belrarix.mrep.serialize.CallLog;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.OptionLists;

import app.resources.MapDisplay;




import bolts.Task;

import network.ApiRequest;
import network.NetworkAccess;
import network.ServerUrls;

import java.text.MessageFormat;
import java.util.List;

import com.google.gson.Gson;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Activity whose views are bound by ButterKnife in onCreate. Every method that touches a bound
 * field must run after that bind and on the UI thread.
 */
public class EventDetail extends BaseActivity {

    @BindView(R.id.header_doctor_info)
    TextView headerDoctorInfo;
    @BindView(R.id.card_view_accompanied_by)
    CardView mCardViewAccompaniedBy;
    @BindView(R.id.card_view_gifts)
    CardView mCardViewGifts;
    @BindView(R.id.card_view_focused_item)
    CardView mCardViewFocusedItem;
    @BindView(R.id.card_view_sample_product)
    CardView mCardViewSampleProduct;

    @BindView(R.id.text_view_event_type)
    TextView mTextViewEventType;
    @BindView(R.id.text_view_happened_at)
    TextView mTextViewHappenedAt;
    @BindView(R.id.text_view_done_by)
    TextView mTextViewDoneBy;
    @BindView(R.id.text_view_duration)
    TextView mTextViewDuration;
    @BindView(R.id.text_view_doctor_name)
    TextView mTextViewDoctorName;
    @BindView(R.id.text_view_doctor_location)
    TextView mTextViewDoctorLocation;
    @BindView(R.id.text_view_products_title)
    TextView textViewProductsTitle;
    @BindView(R.id.text_view_other_brads)
    TextView textViewOtherBrads;
    @BindView(R.id.text_view_teams)
    TextView textViewTeams;
    @BindView(R.id.card_view_teams)
    CardView cardViewTeams;
    @BindView(R.id.card_view_brands)
    CardView cardViewBrands;

    @BindView(R.id.text_view_products)
    TextView mTextViewProducts;
    @BindView(R.id.text_view_accompanied_by)
    TextView mTextViewAccompaniedBy;
    @BindView(R.id.text_view_gifts)
    TextView mTextViewGifts;
    @BindView(R.id.text_view_sampling_products)
    TextView mTextViewSamplingProducts;

    @BindView(R.id.image_view_full_map)
    ImageView mImageViewFullMap;
    @BindView(R.id.root)
    LinearLayout mRoot;
    @BindView(R.id.linear_layout_status_card)
    LinearLayout mLinearLayoutStatusCard;
    @BindView(R.id.linear_layout_status_card_outline)
    LinearLayout mLinearLayoutStatusCardOutline;
    @BindView(R.id.text_view_status_card_text)
    TextView mTextViewStatusCardText;

    @BindView(R.id.text_view_sampling_title)
    TextView textViewSamplingTitle;
    @BindView(R.id.linear_layout_eda_detail)
    LinearLayout mLinearLayoutEdaDetail;
    @BindView(R.id.text_view_other_data)
    TextView mTextViewOtherData;

    @BindView(R.id.card_view_event_detail)
    CardView mCardViewEventDetail;
    @BindView(R.id.card_view_doctor_information)
    CardView mCardViewDoctorInformation;
    @BindView(R.id.card_view_other_data)
    CardView mCardViewOtherData;
    @BindView(R.id.card_view_eda_detail)
    CardView mCardViewEdaDetail;
    @BindView(R.id.mapContainer)
    ConstraintLayout mapContainer;
    @BindView(R.id.main_time)
    LinearLayout mainTime;
    @BindView(R.id.start_time)
    TextView startTime;
    @BindView(R.id.end_time)
    TextView endTime;
    @BindView(R.id.main_date)
    LinearLayout mainDate;
    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.main_city)
    LinearLayout mainCity;
    @BindView(R.id.start_city)
    TextView startCity;
    @BindView(R.id.end_city)
    TextView endCity;



    /**
     * Taken from the "isLocal" extra, which defaults to false. When true, fetchEvent reads the
     * database and skips the network entirely.
     */
    private boolean isLocal;
    /**
     * First set from the Latitude and Longitude extras, then replaced by the report's own
     * coordinates in bindReport before the map or distance uses them. Both must be above zero for
     * a distance to be computed.
     */
    private double latitude, longitude;

    /**
     * Holds the most recently bound report and is assigned at the start of bindReport.
     */
    private ReportsApiModel.EventDetail.ReportData reportData;

    /**
     * Cached by bindReport. An empty personName hides the whole person information card.
     */
    private String personName, locationName, eventType;

    /**
     * The server id from the "EventId" extra, or -1 when that extra is absent. It is used only
     * when eventKey is empty.
     */
    private int eventId;
    /**
     * Used both as the local database lookup key and as the server key. When it is non-empty,
     * fetchEvent prefers it over eventId.
     */
    private String eventKey;
    /**
     * Fills every section from one report. Most cards are only ever switched to VISIBLE here, so a
     * section without data keeps the visibility set in the layout. The person card, the focused
     * items card, the map and the status card are the ones this method can also hide.
     */
    private void bindReport(ReportsApiModel.EventDetail.ReportData detail) {
        ReportsApiModel.EventDetail.ReportData data = reportData = detail;
        eventType = data.getEventType();
        personName = getPersonName(data);
        locationName = data.getLocationName();
        latitude = detail.getLatitude();
        longitude = detail.getLongitude();
        mCardViewEventDetail.setVisibility(View.VISIBLE);
        // Shows the event type and meeting type joined as "{0} - {1}".
        mTextViewEventType.setText(MessageFormat.format("{0} - {1}", eventType, detail.getMeetingType()));
        // The check-in time must match yyyy-MM-dd HH:mm:ss. Any other form makes DateTime.parse
        // throw, and for server data that lands in the catch of parseDetailResponse. It is
        // rendered with the full weekday and month name and a 12-hour clock with an AM/PM marker.
        mTextViewHappenedAt.setText(Html.fromHtml(
                getString(R.string.happend_at_var, DateTime.parse(detail.getCheckInTime(), DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"))
                .toString("EEEE, MMMM dd yyyy, hh:mmaa"))));
        mTextViewDoneBy.setText(getString(R.string.donr_by_var, detail.getLoggedByName()));
        mTextViewDuration.setText(detail.getTimeDuration());
        // The map image and status card are hidden first, and the designation rules below may show
        // the status card again.
        mImageViewFullMap.setVisibility(View.GONE);
        mLinearLayoutStatusCard.setVisibility(View.GONE);
        // This label is appended later to chemist product and brand lines, except when isCompany19
        // is true or the label is empty.
        String freqq = OptionLists.getFrequencyLabel(detail.getSalesTrend());
        // Only meeting types other than these two get a place or time row, chosen in this
        // priority: start city, then start time, then start date. bindDate still returns without
        // showing anything when the start date is empty.
        if (!TextUtils.equals(detail.getMeetingType(), "FACE TO FACE CALL") && !TextUtils.equals(detail.getMeetingType(), "INSTITUTIONAL CALL")) {
            if (!TextUtils.isEmpty(detail.getStartCity())) {
                bindCity(detail);
            } else {
                if (!TextUtils.isEmpty(detail.getStartTime())) {
                    bindTime(detail);
                } else {
                    bindDate(detail);
                }
            }
        }


        // The status card is considered only above designation level 1. showStatusBar collects the
        // company-specific rules that allow it.
        if (AppUtils.getLoginData().getDesignationLevel() > 1) {
            boolean showStatusBar = false;

            if (AppSettings.isCompany6Or27()) {
                // For isCompany6Or27, only level 6 or a level above 7 qualifies, so level 7 is
                // excluded.
                if ((AppUtils.getLoginData().getDesignationLevel() == 6) || AppUtils.getLoginData().getDesignationLevel() > 7) {
                    showStatusBar = true;
                }
            }

            if (AppSettings.isCompany26()) {
                // These company checks read the level from AppSettings.getCurrentUser(), while the
                // outer test reads it from AppUtils.getLoginData().
                if (AppSettings.getCurrentUser().getDesignationLevel() >= 2) {
                    showStatusBar = true;
                }
            }

            if (AppSettings.isCompany28()) {
                if (AppSettings.getCurrentUser().getDesignationLevel() >= 2) {
                    showStatusBar = true;
                }
            }
            if (AppSettings.isCompany19()) {
                if (AppSettings.getCurrentUser().getDesignationLevel() >= 2) {
                    showStatusBar = true;
                }
            }

            if (AppSettings.isCompany40()) {
                if (AppSettings.getCurrentUser().getDesignationLevel() >= 2) {
                    showStatusBar = true;
                }
            }

            if (AppSettings.isCompany10()) {
                if (AppSettings.getCurrentUser().getDesignationLevel() >= 2) {
                    showStatusBar = true;
                }
            }

            // The card shows when any listed company flag or showStatusBar is true. It also shows
            // for any company other than 6/27 at a level above 3. For example, level 2 in an
            // unlisted company stays hidden, while level 4 shows it.
            if (AppSettings.isCompany25()
                    || AppSettings.isCompany1()
                    || AppSettings.isCompany3Or9Or50()
                    || AppSettings.isCompany8()
                    || AppSettings.isCompany4()
                    || AppSettings.isSpecialCompany()
                    || showStatusBar
                    || AppSettings.isCompany14()
                    || (!AppSettings.isCompany6Or27() && AppUtils.getLoginData().getDesignationLevel() > 3)
                    ) {
                mLinearLayoutStatusCard.setVisibility(View.VISIBLE);
                // Both check-in coordinates must be above zero. Zero or negative values fall
                // through to the off_cap branch, which also hides the map.
                if (detail.getCheckInLatitude() > 0 && detail.getCheckInLongitude() > 0) {
                    mapContainer.setVisibility(View.VISIBLE);
                    // The map labels the check-in point as call location. The other point is
                    // labelled chemist location when the meeting type id is a chemist call,
                    // otherwise doctor location.
                    new MapDisplay(this, R.id.image_view_map, getString(R.string.call_location).toUpperCase(), (EventType.isChemistCall(detail.getMeetingTypeId())?getString(R.string.chemist_location).toUpperCase():getString(R.string.doctor_location).toUpperCase()), detail, latitude, longitude);
                    if (latitude > 0 && longitude > 0) {
                        // Computes the distance in meters ('m') between the report location and
                        // the check-in. The int cast truncates it, so 250.9 m is compared as 250
                        // against the on and near radius.
                        double meters = AppUtils.calculateDistance(latitude, longitude, detail.getCheckInLatitude(), detail.getCheckInLongitude(), 'm');
                        // This is the AppSettings in the sync package, a different class from the
                        // imported util AppSettings.
                        String capMessage = sync.AppSettings.Companion.getInstance().getCapMessage(this, (int) meters, detail.getOnRadius(), detail.getNearRadius());

                        mTextViewStatusCardText.setText(capMessage);
                        // The color is chosen by comparing the returned text with the four cap
                        // strings. off and undefined share one color. A message that matches none
                        // of them keeps the previous text and outline colors.
                        if (TextUtils.equals(capMessage, getString(R.string.on_cap))) {
                            mTextViewStatusCardText.setTextColor(Color.parseColor("#4d9c18"));
                            mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#4d9c18"));
                        }
                        if (TextUtils.equals(capMessage, getString(R.string.near_cap))) {
                            mTextViewStatusCardText.setTextColor(Color.parseColor("#d2bb4c"));
                            mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#d2bb4c"));
                        }

                        if (TextUtils.equals(capMessage, getString(R.string.off_cap))) {
                            mTextViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                            mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                        }

                        if (TextUtils.equals(capMessage, getString(R.string.undefined_cap))) {
                            mTextViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                            mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                        }
                    } else {
                        // The check-in exists but the report coordinates do not, so no distance
                        // can be measured and the card reads undefined_cap.
                        mTextViewStatusCardText.setText(R.string.undefined_cap);
                        mTextViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                        mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                    }
                } else {
                    // With no valid check-in the card reads off_cap and both the map container and
                    // the full map image are hidden.
                    mTextViewStatusCardText.setText(R.string.off_cap);
                    mTextViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                    mLinearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                    mapContainer.setVisibility(View.GONE);
                    mImageViewFullMap.setVisibility(View.GONE);
                }
            }

        }


        // The card and its header depend on which name getPersonName chose, so a chemist call with
        // an empty chemist name hides the card even if a doctor name exists.
        if (!TextUtils.isEmpty(personName)) {
            mCardViewDoctorInformation.setVisibility(View.VISIBLE);
            headerDoctorInfo.setText(getHeaderTitle(detail));
            if (!TextUtils.isEmpty(personName)) {
                mTextViewDoctorName.setText(personName);
            }
            // The location line hides when empty. Chemist and institutional meeting types use the
            // place label and all others use the clinic label.
            mTextViewDoctorLocation.setVisibility(TextUtils.isEmpty(locationName) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(locationName)) {
                mTextViewDoctorLocation.setText(getString(
                        (isChemistType(detail.getMeetingType()) || isInstitutionalType(detail.getMeetingType()) ? R.string.place_var : R.string.clinic_var),
                        locationName));
            }
        } else {
            mCardViewDoctorInformation.setVisibility(View.GONE);
        }

        // Builds numbered lines like "1)  ref - name", each ending in a newline. trim() removes
        // the last trailing newline.
        if (detail.getAccompaniedBy() != null && detail.getAccompaniedBy().size() > 0) {
            mCardViewAccompaniedBy.setVisibility(View.VISIBLE);
            StringBuilder items = new StringBuilder();
            int index = 1;
            for (ReportsApiModel.EventDetail.ReportData.AccompaniedByData accompaniedItem : detail.getAccompaniedBy()) {
                items.append(index).append(")  ").append(accompaniedItem.getReferenceId()).append(" - ").append(accompaniedItem.getName()).append
                        ("\n");
                index++;
            }
            mTextViewAccompaniedBy.setText(items.toString().trim());
        }

        if (detail.getGiftAndGiveaways() != null && detail.getGiftAndGiveaways().size() > 0) {
            mCardViewGifts.setVisibility(View.VISIBLE);
            StringBuilder items = new StringBuilder();
            int index = 1;
            // Gift lines take the form "2)  name - Qty: 3".
            for (ReportsApiModel.EventDetail.ReportData.GiftAndGiveawaysData gift : detail.getGiftAndGiveaways()) {
                items.append(index).append(")  ").append(gift.getGiftName())
                     .append(" - Qty: ").append(gift.getGivenUnits()).append("\n");
                index++;
            }
            mTextViewGifts.setText(items.toString().trim());
        }

        if (detail.getFocusedContents() != null && detail.getFocusedContents().size() > 0) {
            mCardViewFocusedItem.setVisibility(View.VISIBLE);
            // The title uses the meeting type string, while the extra columns below use the
            // meeting type id. Both must agree for a chemist call to look consistent.
            textViewProductsTitle.setText(getString((isChemistType(detail.getMeetingType())) ? R.string.product_availability_non_colon : R.string
                    .focused_products));
            StringBuilder items = new StringBuilder();
            int index = 1;
            for (ReportsApiModel.EventDetail.ReportData.FocusedContentsData contentsData : detail.getFocusedContents()) {
                // If the single entry has an empty reference id, the card is hidden and the loop
                // stops, leaving empty text. With two or more entries, empty ids are still listed.
                if (detail.getFocusedContents().size() == 1) {
                    if (TextUtils.isEmpty(contentsData.getProductReferenceId())) {
                        mCardViewFocusedItem.setVisibility(View.GONE);
                        break;
                    }
                }
                items.append(index++).append(")  ").append(contentsData.getProductReferenceId())
                        .append(" - ").append(contentsData.getProductName());
                // Chemist calls add availability (yes/no) and quantity, e.g. "1)  ref - name -
                // Availability: yes - Qty: 5".
                if (EventType.isChemistCall(detail.getMeetingTypeId())) {
                    items.append(" - ")
                            .append("Availability: ").append(getString(contentsData.isAvailability() ? R.string.yes : R.string.no))
                            .append(" - ").append("Qty: ").append(contentsData.getQuantity());
                }

                if (EventType.isChemistCall(detail.getMeetingTypeId())) {
                    if (!AppSettings.isCompany19()) {
                        if (!TextUtils.isEmpty(freqq)) {
                            items.append(" / " ).append(freqq);
                        }
                    }
                }
                items.append("\n");
            }
            mTextViewProducts.setText(items.toString().trim());
        }
        // Only null is skipped here. bindTeams itself ignores an empty list.
        if (detail.getTeams() != null) {

            bindTeams(detail.getTeams());
        }

        // Quantities are clamped at zero, so a stored -2 is shown as "Qty: 0".
        if (detail.getSamplingItems() != null && detail.getSamplingItems().size() > 0) {
            mCardViewSampleProduct.setVisibility(View.VISIBLE);
            textViewSamplingTitle.setText(R.string.sampling_products);
            StringBuilder items = new StringBuilder();
            int index = 1;
            for (ReportsApiModel.EventDetail.ReportData.SamplingData samplingItem : detail.getSamplingItems()) {
                items.append(index++).append(")  ").append(samplingItem.getSampleProductReferenceId()).append
                        (" - ").append(samplingItem.getSampleProductName()).append(" - Qty:").append(" ")
                .append(Math.max(samplingItem.getSampleProductQuantity(), 0)).append("\n");
            }
            mTextViewSamplingProducts.setText(items.toString().trim());
        }

        if (detail.getOpenBrands() != null && detail.getOpenBrands().size() > 0) {
            cardViewBrands.setVisibility(View.VISIBLE);
            StringBuilder items = new StringBuilder();
            int index = 1;
            // Each brand line holds the translated brand label, the brand, and the pack count. For
            // chemist calls the frequency label is appended after a slash.
            for (CallLog.BrandsItem item : detail.getOpenBrands()) {
                items
                        .append(index++).append(")  ")
                        .append(getString(R.string.brand)).append(" ")
                        .append(item.getBrand())
                        .append(" - ")
                        .append(getString(R.string.number_packs)).append(": ").append(item.getNoPacks());

                if (EventType.isChemistCall(detail.getMeetingTypeId())) {
                    if (!AppSettings.isCompany19()) {
                        if (!TextUtils.isEmpty(freqq)) {
                            items.append(" / " ).append(freqq);
                        }
                    }
                }

                items.append("\n");
            }
            textViewOtherBrads.setText(items.toString().trim());
        }

        if (detail.getPresentedEdas() != null && detail.getPresentedEdas().size() > 0) {
            mCardViewEdaDetail.setVisibility(View.VISIBLE);
            // Existing rows are cleared first so binding again does not duplicate them. Rows are
            // inflated without a parent, so layout parameters declared on the row's root are not
            // applied.
            mLinearLayoutEdaDetail.removeAllViews();
            for (ReportsApiModel.EventDetail.ReportData.PresentedEdasData edaDetail : detail.getPresentedEdas()) {
                View view = LayoutInflater.from(this).inflate(R.layout.layout_item_eda, null, false);
                TextView presentationName = view.findViewById(R.id.text_view_presentation_name),
                        brandNameStage = view.findViewById(R.id.text_view_brand_stage),
                        slides = view.findViewById(R.id.text_view_slides),
                        timePerSlide = view.findViewById(R.id.text_view_time_per_slide),
                        totalEdaTime = view.findViewById(R.id.text_view_total_eda_time);
                presentationName.setText(edaDetail.getPresentationName());
                brandNameStage.setText(MessageFormat.format("{0} - {1}", edaDetail.getBrandName(), edaDetail.getStage()));
                // Shows viewed slides over total slides, e.g. 4 of 10 as "4/10".
                slides.setText(MessageFormat.format("{0}/{1}", edaDetail.getViewedSlides(), edaDetail.getTotalSlides()));
                timePerSlide.setText(edaDetail.getTimePerSlide());
                totalEdaTime.setText(edaDetail.getTotalEdaTime());
                mLinearLayoutEdaDetail.addView(view);
            }
        }

        // The card shows when any of the six text fields is non-empty. Each present field becomes
        // a labelled block followed by a blank line, in the order comments, booker, competitor,
        // work with, notes, not-met reason. The final trim() drops the last blank line.
        if (!TextUtils.isEmpty(detail.getComments()) || !TextUtils.isEmpty(detail.getCompetitor())
                || !TextUtils.isEmpty(detail.getNotes()) || !TextUtils.isEmpty(detail.getNotMetReason())
                || !TextUtils.isEmpty(detail.getBookerName()) || !TextUtils.isEmpty(detail.getWithMe())) {
            StringBuilder otherDetail = new StringBuilder();
            mCardViewOtherData.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(detail.getComments())) {
                otherDetail.append(getString(R.string.comments)).append(": ").append(detail.getComments()).append("\n\n");
            }
            if (!TextUtils.isEmpty(detail.getBookerName())) {
                otherDetail.append(getString(R.string.booker_name)).append(": ").append(detail.getBookerName()).append("\n\n");
            }
            if (!TextUtils.isEmpty(detail.getCompetitor())) {
                otherDetail.append(getString(R.string.competitors)).append(": ").append(detail.getCompetitor()).append("\n\n");
            }
            if (!TextUtils.isEmpty(detail.getWithMe())) {
                String employeeNameWith = detail.getWithMe();
                otherDetail.append(getString(R.string.work_with)).append(": ").append(employeeNameWith).append("\n\n");
            }
            if (!TextUtils.isEmpty(detail.getNotes())) {
                String note = detail.getNotes();
                otherDetail.append(getString(R.string.notes)).append(": ").append(note).append("\n\n");
            }
            if (!TextUtils.isEmpty(detail.getNotMetReason())) {
                otherDetail.append(getString(R.string.not_met_reason)).append(detail.getNotMetReason()).append("\n\n");
            }
            mTextViewOtherData.setText(otherDetail.toString().trim());
        }

    }

    /**
     * Picks the name by meeting type id. A chemist call gives the chemist name, a contact point
     * call gives the contact point name, and every other id falls back to the doctor name.
     */
    private String getPersonName(ReportsApiModel.EventDetail.ReportData detail) {
        if (EventType.isChemistCall(detail.getMeetingTypeId())) {
            return detail.getChemistName();
        } else if (EventType.isCPCall(detail.getMeetingTypeId())) {
            return detail.getContactPointName();
        }
        return detail.getDoctorName();
    }

    /**
     * Contact point is tested by id first, so it wins over the string checks. Chemist is decided
     * by the meeting type string, institutional takes the rest of that branch, and everything else
     * gets the doctor header.
     */
    private String getHeaderTitle(ReportsApiModel.EventDetail.ReportData detail) {
        if (isChemistType(detail.getMeetingType()) || isInstitutionalType(detail.getMeetingType()) || EventType.isCPCall(detail.getMeetingTypeId())) {
            if(EventType.isCPCall(detail.getMeetingTypeId()))
                return getString(R.string.contact_point_s_information);
            return getString(isChemistType(detail.getMeetingType()) ? R.string.chemist_s_information : R.string.institutional_s_information);
        }
        return getString(R.string.doctor_s_information);
    }

    /**
     * Logs the raw JSON, parses it with Gson and binds only when the response message is exactly
     * "OK". Otherwise a toast appears and nothing is bound.
     */
    private void parseDetailResponse(String response) {
        try {
            AppUtils.log("Event Detail JSON: " + response);
            ReportsApiModel.EventDetail detail = new Gson().fromJson(response, ReportsApiModel.EventDetail.class);
            if (!TextUtils.equals(detail.getResponse().getMessage(), "OK")) {
                Toast.makeText(this, getString(R.string.event_detail_not_available), Toast.LENGTH_LONG).show();
                return;
            }
            bindReport(detail.getData());
        } catch (Exception e) {
            AppUtils.logException(e);
            Snackbar.make(mRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryLoad).show();
        }
    }

    /**
     * Needs either a positive id or a non-empty key. With neither, a toast appears and nothing is
     * fetched.
     */
    private void loadEvent() {
        if (eventId <= 0 && TextUtils.isEmpty(eventKey)) {
            Toast.makeText(this, getString(R.string.event_detail_not_available), Toast.LENGTH_LONG).show();
            return;
        }
        // The map container starts hidden and is shown again only when bindReport finds a valid
        // check-in.
        mapContainer.setVisibility(View.GONE);
        fetchEvent();
    }

    private void fetchEvent() {
        if (isLocal) {
            // The database read runs on a background thread and its continuation runs on the UI
            // thread, where views may be touched. This path uses only eventKey.
            Task.callInBackground(this::loadLocalReport).continueWith(this::onLocalReportLoaded, Task.UI_THREAD_EXECUTOR);
            return;
        }
        if (!AppUtils.isNetworkAvailable(this.getApplicationContext())) {
            // With no network, nothing is requested. The retry action calls fetchEvent again,
            // which checks the network once more.
            Snackbar.make(mRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryFetch).show();
            return;
        }
        if (!TextUtils.isEmpty(eventKey)) {
            fetchEventByKey();
        } else {
            fetchEventFromServer();
        }
    }

    /**
     * Requests the event by numeric id. The response goes to parseDetailResponse.
     */
    private void fetchEventFromServer() {
        new ApiRequest(this, true, getString(R.string.app_name), getString(R.string.loading)) {
            @Override
            protected void onResponse(String response, boolean isFresh) {
                parseDetailResponse(response);
            }

            @Override
            protected void onError(String error) {
                // When checkSessionMessage returns false, the error is dropped without a snackbar.
                // Otherwise a retry snackbar calls fetchEvent again.
                if (!NetworkAccess.checkSessionMessage(EventDetail.this, error)) {
                    return;
                }
                Snackbar.make(mRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryClick).show();
            }

            private void onRetryClick(View v) {
                EventDetail.this.fetchEvent();
            }
        }.execute(ServerUrls.getBaseUrl(this) + "reports/interaction/detail?callevent=" + eventId, "EventDetail");
    }

    /**
     * Requests the event by key, with the key appended to the query string exactly as stored. It
     * differs from fetchEventFromServer in the second constructor argument and the endpoint.
     */
    private void fetchEventByKey() {
        new ApiRequest(this, false, getString(R.string.app_name), getString(R.string.loading)) {

            @Override
            protected void onError(String error) {
                if (!NetworkAccess.checkSessionMessage(EventDetail.this, error)) {
                    return;
                }
                Snackbar.make(mRoot, getString(R.string.error_msg_internet), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryClick).show();
            }

            private void onRetryClick(View v) {
                EventDetail.this.fetchEvent();
            }

            @Override
            protected void onResponse(String data, boolean isFresh) {
                parseDetailResponse(data);
            }
        }.execute(ServerUrls.getBaseUrl(this) + "reports/detail/loggedevent?key=" + eventKey, "EventDetail");

    }


    /**
     * Shows the city row. The end city is set only when it is non-empty; otherwise that view keeps
     * its layout text.
     */
    private void bindCity(ReportsApiModel.EventDetail.ReportData detail) {
        mainCity.setVisibility(View.VISIBLE);
        startCity.setText(getString(R.string.start_city, detail.getStartCity()));
        if (!TextUtils.isEmpty(detail.getEndCity())) {
            endCity.setText(getString(R.string.end_city_var, detail.getEndCity()));
        }
    }

    /**
     * An empty start date leaves the date row hidden. The end date is optional, as with the city
     * row.
     */
    private void bindDate(ReportsApiModel.EventDetail.ReportData detail) {
        if (TextUtils.isEmpty(detail.getStartDate())) return;
        mainDate.setVisibility(View.VISIBLE);
        startDate.setText(getString(R.string.start_date, detail.getStartDate()));
        if (!TextUtils.isEmpty(detail.getEndDate())) {
            endDate.setText(getString(R.string.end_date_var, detail.getEndDate()));
        }
    }

    /**
     * An empty list leaves the teams card as the layout set it. Each team becomes a numbered "ref
     * - name" line.
     */
    private void bindTeams(List<CallLog.Team> teams) {
        if (teams.size() > 0) {
            cardViewTeams.setVisibility(View.VISIBLE);
            StringBuilder items = new StringBuilder();
            int index = 1;
            for (CallLog.Team team : teams) {
                items
                        .append(index++).append(")  ")
                        .append(team.getReferenceId())
                        .append(" - ")
                        .append(team.getName());
                items.append("\n");
            }
            textViewTeams.setText(items.toString().trim());
        }
    }


    private void bindTime(ReportsApiModel.EventDetail.ReportData detail) {
        // The face-to-face case is already filtered out by bindReport, so this branch handles
        // calls reaching bindTime from any other caller.
        if (!TextUtils.equals(detail.getMeetingType(), "FACE TO FACE CALL")) {
            mainTime.setVisibility(View.VISIBLE);
            // Contact point uses the plan time label and never shows an end time. Other types show
            // an end time only when one is present.
            startTime.setText(getString(TextUtils.equals(detail.getMeetingType(), "CONTACT POINT")?R.string.plan_time_var:R.string.start_time,
                    DateUtils.formatTime(DateUtils.parseTime(detail.getStartTime()))));
            if (!TextUtils.equals(detail.getMeetingType(), "CONTACT POINT")) {
                if (!TextUtils.isEmpty(detail.getEndTime())) {
                    endTime.setText(getString(R.string.end_time, DateUtils.formatTime(DateUtils.parseTime(detail.getEndTime()))));
                }
            }
        } else {
            mainTime.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must finish before
        // loadEvent, which reads mapContainer and the other bound views.
        setContentView(R.layout.activity_event_detail);
        ButterKnife.bind(this);
        setupToolbar(findViewById(R.id.toolbar), true);
        Intent intent = getIntent();
        // Default values: -1 for the id, null for the key, false for isLocal, and 0 for both
        // coordinates.
        eventId = intent.getIntExtra("EventId", -1);
        eventKey = intent.getStringExtra("EventKey");
        isLocal = intent.getBooleanExtra("isLocal",false);
        latitude = intent.getDoubleExtra("Latitude",0);
        longitude = intent.getDoubleExtra("Longitude",0);
        loadEvent();
    }

    /**
     * Exact, case-sensitive comparison. TextUtils.equals treats null as unequal to the literal, so
     * a null type is not a chemist type.
     */
    private boolean isChemistType(String meetingType) {
        return TextUtils.equals("CHEMIST CALL", meetingType);
    }

    /**
     * Same exact comparison as isChemistType, for the institutional meeting type.
     */
    private boolean isInstitutionalType(String meetingType) {
        return TextUtils.equals("INSTITUTIONAL CALL", meetingType);
    }

    /**
     * Snackbar retry handler used after a parse failure or a failed local load. It reruns the
     * whole source selection in fetchEvent.
     */
    private void onRetryLoad(View v) {
        fetchEvent();
    }

    /**
     * Runs on a Bolts background thread. Its result, including null when no row is found, reaches
     * onLocalReportLoaded.
     */
    private ReportsApiModel.EventDetail.ReportData loadLocalReport() throws Exception {
        return AppDb.getInstance().callLogDao().loadReportData(eventKey);
    }

    /**
     * The task result is cast to the report type and bound. A failed load or a missing report
     * shows a message with a retry instead. The null return only satisfies the Void signature.
     */
    private Void onLocalReportLoaded(Task task) throws Exception {
        // Runs on the UI thread. Only a faulted task has an error to log, while a null result
        // simply shows the not-available message.
        if (task.isFaulted() || task.getResult() == null) {
            if (task.isFaulted()) {
                AppUtils.logException(task.getError());
            }
            Snackbar.make(mRoot, getString(R.string.event_detail_not_available), Snackbar.LENGTH_LONG).setAction(getString(R.string.retry), this::onRetryLoad).show();
            return null;
        }
        bindReport((ReportsApiModel.EventDetail.ReportData) task.getResult());
        return null;
    }

    /**
     * Retry handler for the no-network snackbar in fetchEvent.
     */
    private void onRetryFetch(View view) {
        fetchEvent();
    }


}
