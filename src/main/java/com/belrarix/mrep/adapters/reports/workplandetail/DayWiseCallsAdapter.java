/*
 * Shows a day-wise report of calls as a RecyclerView list of header, event and footer rows. Each
 * ListItem reports its own view type, which picks the layout in onCreateViewHolder and the cast in
 * onBindViewHolder. Event and footer rows share ContentViewHolder and the bindContent routine that
 * fills a card from EventsData; header rows show counts, or collapse when hideHeaders is set. A
 * tap on a card goes through onCardClicked to the abstract onEventSelected, so a subclass decides
 * what choosing a call does. setItems swaps the list and refreshes all rows.
 */
package com.belrarix.mrep.adapters.reports.workplandetail;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.model.ReportsApiModel.DayWiseCalls.ReportData.EventsData;
import com.belrarix.mrep.util.EmphasisTextView;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import report.rows.CallSummaryItem;
import report.rows.EventItem;
import report.rows.HeaderItem;
import report.rows.ListItem;

/**
 * Subclasses supply onEventSelected. The context gives strings and dimensions, while items is read
 * by position on every count, type and bind call.
 */
public abstract class DayWiseCallsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ListItem> items;
    /**
     * When true, header rows keep their list positions but every view inside them is hidden.
     */
    private boolean hideHeaders;

    protected DayWiseCallsAdapter(Context context, List<ListItem> items, final boolean hideHeaders) {
        this.context = context;
        this.items = items;
        this.hideHeaders = hideHeaders;
    }

    /**
     * Because holders are recycled, every optional line is set visible in one branch and GONE in
     * the other. Dropping either branch would let a reused card keep the text or visibility of an
     * earlier event.
     */
    private void bindContent(RecyclerView.ViewHolder holder, final EventsData eventsData) {
        final ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
        contentViewHolder.mTextViewEventType.setText(MessageFormat.format("{0} - {1}", eventsData.getEventType(), eventsData.getMeetingType()));
        final String repString;
        // Only the exact status "HAPPENED" gets the call_by prefix; any other status, including
        // null (TextUtils.equals accepts null), gets rep_dot.
        if (TextUtils.equals(eventsData.getStatus(), "HAPPENED"))
            repString = context.getString(R.string.call_by);
        else
            repString = context.getString(R.string.rep_dot);
        contentViewHolder.mTextViewEmployee.setText(MessageFormat.format("{0} {1}", repString, eventsData.getEmployeeName()));
        contentViewHolder.mTextViewEmployee.setTextToHighlight(eventsData.getSearchTag());
        // A switch on a String throws NullPointerException for null, so status must be set here.
        // Any status other than the two listed shows the pending colour.
        switch (eventsData.getStatus()) {
            case "HAPPENED":
                contentViewHolder.mViewStatus.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_work_happend));
                break;
            case "NOT HAPPENED":
                contentViewHolder.mViewStatus.setBackgroundColor(Color.RED);
                break;
            default:
                contentViewHolder.mViewStatus.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_work_pending));
                break;
        }
        // A card with a doctor shows the doctor name, optionally followed by a location. A card
        // without one shows the contact point name, or an empty string if that is also empty.
        if (!TextUtils.isEmpty(eventsData.getDoctorName())) {
            final String dr = holder.itemView.getContext().getString(R.string.dr);
            final String doctorName1;
            // A name that contains the dr text somewhere but does not start with it goes through
            // the dr_dot_var format. Names that start with it, or lack it entirely, are shown
            // unchanged.
            if (eventsData.getDoctorName().contains(dr)) {
                if (!eventsData.getDoctorName().startsWith(holder.itemView.getContext().getString(R.string.dr)))
                    doctorName1 = holder.itemView.getContext().getString(R.string.dr_dot_var, eventsData.getDoctorName());
                else
                    doctorName1 = eventsData.getDoctorName();
            } else {
                doctorName1 = eventsData.getDoctorName();
            }
            if (TextUtils.isEmpty(eventsData.getLocationName()))
                contentViewHolder.mTextViewDoctor.setText(doctorName1);
            else {
                // Two dimension resources give pixel sizes: the name is drawn at text_size_1 and
                // the "@location" suffix at text_size_2, each with its own colour span.
                final int goodSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_1);
                final int smallSize = context.getResources().getDimensionPixelSize(R.dimen.text_size_2);
                final String location = MessageFormat.format("@{0}", eventsData.getLocationName());

                SpannableString content = new SpannableString(doctorName1);
                // Every span runs from 0 to the full length of its string, so size and colour
                // apply to all of it.
                content.setSpan(new AbsoluteSizeSpan(goodSize), 0, doctorName1.length(), 0);
                content.setSpan(new ForegroundColorSpan(Color.parseColor("#FF505050")), 0, doctorName1.length(), 0);

                SpannableString contentLoc = new SpannableString(location);
                contentLoc.setSpan(new AbsoluteSizeSpan(smallSize), 0, location.length(), 0);
                contentLoc.setSpan(new ForegroundColorSpan(Color.parseColor("#afafaf")), 0, location.length(), 0);

                // Example: name "X" and location "Y" give "X @Y", where the two spanned parts keep
                // their separate size and colour.
                final CharSequence finalContent = TextUtils.concat(content, " ", contentLoc);
                contentViewHolder.mTextViewDoctor.setText(finalContent);
            }
        } else {
            final String address = TextUtils.isEmpty(eventsData.getContactPointName()) ? "" : eventsData.getContactPointName();
            contentViewHolder.mTextViewDoctor.setText(address);
        }
        // Null town names become empty strings, so the check below treats null and "" alike.
        String travelTownName = eventsData.getTravelTownName() == null ? "" : eventsData.getTravelTownName();
        String employeeTownName = eventsData.getEmployeeTownName() == null ? "" : eventsData.getEmployeeTownName();

        // The travelling town line appears only when both the travel town and the employee's town
        // are non-empty; a travel town alone stays hidden.
        if (!TextUtils.isEmpty(travelTownName) && !TextUtils.isEmpty(employeeTownName)) {
            contentViewHolder.mTextViewAddress.setText(" Travelling Town:" + eventsData.getTravelTownName());
            contentViewHolder.mTextViewAddress.setVisibility(View.VISIBLE);
        } else {
            contentViewHolder.mTextViewAddress.setVisibility(View.GONE);
        }

        // A null visit type is turned into "" here, so it is hidden just like an empty one.
        if (!TextUtils.isEmpty(eventsData.getVisitType() != null ? eventsData.getVisitType() : "")) {
            contentViewHolder.mTextViewVisitType.setText("Visit Type: " + eventsData.getVisitType());
            contentViewHolder.mTextViewVisitType.setVisibility(View.VISIBLE);
        } else {
            contentViewHolder.mTextViewVisitType.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(eventsData.getDesignation())) {
            contentViewHolder.mTextViewDesignation.setVisibility(View.VISIBLE);
            contentViewHolder.mTextViewDesignation.setText(holder.itemView.getContext().getString(R.string.design_user, eventsData.getDesignation()));
        } else {
            contentViewHolder.mTextViewDesignation.setVisibility(View.GONE);
        }

        // Null or empty accompanied-by data hides the line.
        if (eventsData.getAccompaniedByData() != null && eventsData.getAccompaniedByData().size() > 0) {
            contentViewHolder.mTextViewAccompaniedBy.setVisibility(View.VISIBLE);
            List<String> acc = new ArrayList<>();
            for (final ReportsApiModel.DayWiseCalls.ReportData.AccompaniedBy ac : eventsData.getAccompaniedByData()) {
                acc.add(ac.getEmployeeName());
            }
            // Names are joined with "], [", so employees A and B give "A], [B", which is then
            // inserted into accompanied_by_var.
            final String accompaniedBy = TextUtils.join("], [", acc);
            contentViewHolder.mTextViewAccompaniedBy.setText(context.getString(R.string.accompanied_by_var, accompaniedBy));
            contentViewHolder.mTextViewAccompaniedBy.setTextToHighlight(eventsData.getSearchTag());
        } else {
            contentViewHolder.mTextViewAccompaniedBy.setVisibility(View.GONE);
        }
        // The listener is replaced on every bind, so a recycled card reports the event it
        // currently shows, not one it showed before.
        contentViewHolder.mViewCard.setOnClickListener(v -> onCardClicked(eventsData, v));
    }

    /**
     * Replaces the list reference that every later call reads by position, then redraws all rows;
     * no per-item change events are sent.
     */
    public void setItems(List<ListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type comes from the item at this position, so the cast to HeaderItem, EventItem or
        // CallSummaryItem matches the holder that onCreateViewHolder built for the same type.
        int type = getItemViewType(position);
        switch (type) {
            case 0: // header
                final HeaderItem headerItem = (HeaderItem) items.get(position);
                final HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // Hiding header views, rather than leaving header items out, keeps adapter
                // positions equal to indexes in items.
                if (hideHeaders) {
                    headerViewHolder.mLayOut.setVisibility(View.GONE);
                    headerViewHolder.mTextViewHeader.setVisibility(View.GONE);
                    headerViewHolder.mTextViewTotalPlannedCalls.setVisibility(View.GONE);
                    headerViewHolder.mTextViewPlannedCallsDone.setVisibility(View.GONE);
                    headerViewHolder.mTextViewUnplannedCallsDone.setVisibility(View.GONE);
                    headerViewHolder.mTextViewNotHappenedCalls.setVisibility(View.GONE);
                    headerViewHolder.mTextViewTotalCallsDone.setVisibility(View.GONE);
                } else {
                    headerViewHolder.mTextViewHeader.setText(headerItem.getLabel());
                    // Counts are ints turned into text with String.valueOf; passing an int
                    // straight to setText would be read as a string resource id instead.
                    headerViewHolder.mTextViewTotalPlannedCalls.setText(String.valueOf(headerItem.getCallCount()));
                    headerViewHolder.mTextViewPlannedCallsDone.setText(String.valueOf(headerItem.getPlanCount()));
                    headerViewHolder.mTextViewUnplannedCallsDone.setText(String.valueOf(headerItem.getVisitCount()));
                    headerViewHolder.mTextViewNotHappenedCalls.setText(String.valueOf(headerItem.getMeetingCount()));
                    headerViewHolder.mTextViewTotalCallsDone.setText(String.valueOf(headerItem.getDoctorCount()));
                }
                break;
            case 1: // event
                final EventItem eventItem = (EventItem) items.get(position);
                bindContent(holder, eventItem.getEventsData());
                break;
            // Footer rows are bound exactly like events, from the EventsData of the
            // CallSummaryItem.
            case 2: // footer
                CallSummaryItem callSummaryItem = (CallSummaryItem) items.get(position);
                bindContent(holder, callSummaryItem.getEventsData());
                break;
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final View view;
        // Type 0 gives a header holder. Types 1 and 2 both give ContentViewHolder but inflate
        // different layouts, so the footer layout must carry every id ContentViewHolder binds. Any
        // other type falls through and throws.
        switch (viewType) {
            case 0: // header
                // attachToRoot is false so the RecyclerView adds the view itself, while the parent
                // still supplies its layout params.
                view = inflater.inflate(R.layout.card_day_wise_calls_item_header, parent, false);
                return new HeaderViewHolder(view);
            case 1: // event
                view = inflater.inflate(R.layout.card_day_wise_calls_item_content, parent, false);
                return new ContentViewHolder(view);
            case 2: // footer
                view = inflater.inflate(R.layout.card_day_wise_calls_item_footer, parent, false);
                return new ContentViewHolder(view);
        }
        throw new IllegalStateException("unsupported item type");
    }

    /**
     * The clicked view is not used; only the event is passed on to the subclass.
     */
    private void onCardClicked(EventsData eventsData, View v) {
        onEventSelected(eventsData);
    }

    protected abstract void onEventSelected(EventsData eventsData);


    @Override
    public int getItemCount() {
        // items must not be null, since count, type and bind all read it directly.
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Values must be 0, 1 or 2; any other makes onCreateViewHolder and onBindViewHolder throw.
        return items.get(position).getViewType();
    }

    /**
     * Holds the counts row of a header card; ButterKnife.bind in the constructor fills every
     * field.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;
        @BindView(R.id.text_view_total_planned_calls)
        TextView mTextViewTotalPlannedCalls;
        @BindView(R.id.text_view_planned_calls_done)
        TextView mTextViewPlannedCallsDone;
        @BindView(R.id.text_view_unplanned_calls_done)
        TextView mTextViewUnplannedCallsDone;
        @BindView(R.id.text_view_not_happened_calls)
        TextView mTextViewNotHappenedCalls;
        @BindView(R.id.text_view_total_calls_done)
        TextView mTextViewTotalCallsDone;
        /**
         * The whole layout is hidden together with the text views when hideHeaders is set.
         */
        @BindView(R.id.layout)
        LinearLayout mLayOut;


        private HeaderViewHolder(View itemView) {
            super(itemView);
            // Binding right after super sets every field before the adapter can use the holder; a
            // missing id throws here.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Shared by event and footer rows; the EmphasisTextView fields are the lines that bindContent
     * may hide or highlight.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.linear_layout_card)
        View mViewCard;

        @BindView(R.id.text_view_event_type)
        TextView mTextViewEventType;
        @BindView(R.id.text_view_doctor)
        TextView mTextViewDoctor;
        @BindView(R.id.text_view_employee)
        EmphasisTextView mTextViewEmployee;
        @BindView(R.id.view_status)
        View mViewStatus;
        @BindView(R.id.text_view_accompanied_by)
        EmphasisTextView mTextViewAccompaniedBy;

        @BindView(R.id.text_view_towns)
        EmphasisTextView mTextViewAddress;
        @BindView(R.id.text_view_visitType)
        EmphasisTextView mTextViewVisitType;

        @BindView(R.id.text_view_employee_designation)
        EmphasisTextView mTextViewDesignation;

        /**
         * Private, so holders are created only through this adapter's onCreateViewHolder.
         */
        private ContentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
