/*
 * Shows a visit deviation report as one flat RecyclerView list with four row kinds. The integer
 * from each ListItem's getType picks the layout and holder in onCreateViewHolder. The same integer
 * picks the ListItem subclass to cast to in onBindViewHolder, so both switches and the item
 * classes must agree. Content and detail rows both go through bindContent, which fills the doctor
 * texts and colours the status view through applyStatusColor. The highlight text is adapter state,
 * read each time a content row is bound.
 */
package com.belrarix.mrep.adapters.reports.visitdeviation;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.List;

import app.visit.items.EmployeeCallsDetailItem;
import app.visit.items.EmployeeCallsItem;
import app.visit.items.ListItem;
import app.visit.items.PairItem;
import app.visit.items.TextItem;

public class VisitDeviationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list itself, not a copy. Changes made to it elsewhere show up in
     * getItemCount without any notify.
     */
    private List<ListItem> items;
    /**
     * Search text passed to both EmphasisTextViews of every content row when it is bound.
     */
    private String highlightText;

    // Constructor to initialize items list
    public VisitDeviationAdapter(List<ListItem> items) {

        this.highlightText = "";
        this.items = items;
    }

    // Colours the status view from visits, frequency, plan and compliance
    private void applyStatusColor(View view, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData call){

        // Also matches when frequency and actual visits are both 0.
        if (call.getActualVisits() == call.getFrequency() || call.getCompliance() >= 100) {
            view.setBackgroundColor(Color.parseColor("#4d9c18"));
        } else if (
            call.getFrequency() > 0 &&
                call.getActualVisits() == 0 &&
                call.getPlannedVisits() == 0) {

            view.setBackgroundColor(Color.parseColor("#FF253383"));
        } else if (call.getPlannedVisits() == call.getActualVisits() ||
            (call.getCompliance() > 0 && call.getCompliance() < 100)) {

            view.setBackgroundColor(Color.parseColor("#f7de64"));
        } else if (call.getFrequency() > 0 && call.getCompliance() == 0) {
            view.setBackgroundColor(Color.parseColor("#ff0900"));
        } else {
            // For example, frequency 0, actual 1, planned 2 and compliance 0 matches no earlier
            // test. Setting a background here also clears a colour left over from a recycled
            // holder.
            view.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Writes every content field on each bind, so nothing from a recycled holder's earlier row
     * remains.
     */
    private void bindContent(ContentViewHolder holder, ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData call){

        Context context = holder.itemView.getContext();

        // Setting the appropriate texts for content
        holder.mTextViewDoctorName.setText(call.getDoctorName());
        // Uses the highlightText value current at bind time. Rows already on screen keep their old
        // highlight until they are rebound.
        holder.mTextViewDoctorName.setTextToHighlight(highlightText);

        holder.mTextViewDoctorCode.setText(call.getDoctorReferenceId());
        holder.mTextViewDoctorCode.setTextToHighlight(highlightText);

        holder.mTextViewLocation.setText(call.getLocationName());
        // The formatted string resource is parsed as HTML, so markup inside it, such as bold, is
        // rendered.
        holder.mTextViewCompliance.setText(Html.fromHtml(context.getString(R.string.compliance_bold_var, call.getCompliance())));
        holder.mTextViewVisits.setText(Html.fromHtml(context.getString(R.string.visits_bold_var, call.getActualVisits(), call.getPlannedVisits())));
        holder.mTextViewFrequency.setText(context.getString(R.string.frequency_var, String.valueOf(call.getFrequency())));
        // A null grade or speciality is shown as "N/A".
        holder.mTextViewGrade.setText(context.getString(R.string.class_var,
            String.valueOf(call.getGrade() == null? "N/A" : call.getGrade())));
        holder.mTextViewSpeciality.setText(context.getString(R.string.specialty_var,
            String.valueOf(call.getSpeciality() == null?"N/A": call.getSpeciality())));

        applyStatusColor(holder.mViewStatus, call);
    }
    // return total item from List
    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row kinds are 0 for top header, 1 for header, 2 for content and 3 for detail or
        // footer.
        return items.get(position).getType();
    }

    // Update your items list here
    public void setItems(List<ListItem> items) {

        this.items = items;
        // Rebinds every visible row, which also picks up any change made through setHighlightText.
        notifyDataSetChanged();
    }

    /**
     * Sends no notify, so the new text appears only when rows are next bound, for example after
     * setItems.
     */
    public void setHighlightText(String text){
        highlightText = text;
    }

    // Method for binding elements
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);

        ReportsApiModel.VisitDeviation.ReportData.EmployeeCallsData call;

        switch (type) {
            case 1:
                // The casts assume that each item's type matches its class. A mismatch throws
                // ClassCastException here.
                TextItem textItem = (TextItem) items.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.mTextViewHeader.setText(textItem.getText());
                break;

            case 0:
                PairItem pairItem = (PairItem) items.get(position);
                TopHeaderViewHolder topHolder = (TopHeaderViewHolder) holder;
                // The pair's first value fills the rep_var resource, and the second value fills
                // id_var.
                topHolder.mTextViewTopHeaderText.setText(holder.itemView.getContext()
                        .getString(R.string.rep_var,pairItem.getFirst()));
                topHolder.mTextViewTopHeaderCode.setText(holder.itemView.getContext()
                        .getString(R.string.id_var,pairItem.getSecond()));
                break;

            case 2:
                call = ((EmployeeCallsItem) items.get(position)).getEmployeeCalls();
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                bindContent(contentViewHolder, call);
                break;

            case 3:
                // Same binding as type 2. The holder differs only in having been inflated from the
                // footer layout.
                call = ((EmployeeCallsDetailItem) items.get(position)).getEmployeeCalls();
                ContentViewHolder footerViewHolder = (ContentViewHolder) holder;
                bindContent(footerViewHolder, call);
                applyStatusColor(footerViewHolder.mViewStatus, call);
                break;

            // Any type code other than 0 to 3 throws, both here and in onCreateViewHolder.
            default: throw new IllegalStateException("unsupported item type");
        }
    }

    // Method for initializing the view holder
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        @NonNull ViewGroup viewGroup, int viewType) {

        View itemView;

        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        switch (viewType) {
            case 1:
                itemView = layoutInflater.inflate(R.layout.card_visit_deviation_header, viewGroup, false);
                return new HeaderViewHolder(itemView);

            case 0:
                itemView = layoutInflater.inflate(R.layout.card_visit_deviation_top_header, viewGroup, false);
                return new TopHeaderViewHolder(itemView);

            case 2:
                itemView = layoutInflater.inflate(R.layout.card_visit_deviation_content, viewGroup, false);
                return new ContentViewHolder(itemView);

            case 3:
                // Reuses ContentViewHolder, so the footer layout must have every id that
                // ContentViewHolder binds.
                itemView = layoutInflater.inflate(R.layout.card_visit_deviation_footer, viewGroup, false);
                return new ContentViewHolder(itemView);

            default: throw new IllegalStateException("unsupported item type");
        }
    }

    public static class TopHeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_top_header_text)
        TextView mTextViewTopHeaderText;

        @BindView(R.id.text_view_top_header_code)
        TextView mTextViewTopHeaderCode;

        TopHeaderViewHolder(View itemView) {

            super(itemView);
            // Fills the @BindView fields by id. Their values stay the same for as long as the
            // holder is recycled.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_status)
        View mViewStatus;

        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;

        HeaderViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_status)
        View mViewStatus;

        @BindView(R.id.text_view_doctor_name)
        EmphasisTextView mTextViewDoctorName;

        @BindView(R.id.text_view_doctor_code)
        EmphasisTextView mTextViewDoctorCode;

        @BindView(R.id.text_view_location)
        TextView mTextViewLocation;

        @BindView(R.id.text_view_compliance)
        TextView mTextViewCompliance;

        @BindView(R.id.text_view_visits)
        TextView mTextViewVisits;

        @BindView(R.id.text_view_frequency)
        TextView mTextViewFrequency;

        @BindView(R.id.text_view_grade)
        TextView mTextViewGrade;

        @BindView(R.id.text_view_speciality)
        TextView mTextViewSpeciality;

        ContentViewHolder(View itemView) {

            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
