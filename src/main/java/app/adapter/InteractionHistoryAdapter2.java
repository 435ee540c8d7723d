/*
 * Lists past interactions with their check-in time, event type and product name, and lets the user
 * open a row or, for obligation rows, an obligation detail screen. Check-in times arrive as
 * strings, are parsed with one formatter and printed with a longer, readable one. A tap on a row
 * resolves its current adapter position and passes that interaction to the subclass through
 * onInteractionClick. A tap on the obligation text first passes a check in
 * AppUtils.validateBeforeOpen and then starts ObligationDetail with the interaction's call event
 * id.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.screens.ObligationDetail;
import com.belrarix.mrep.serialize.InteractionHistory;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Locale;

/**
 * The {@link RecyclerView.Adapter} to show the interaction history.
 */
public abstract class InteractionHistoryAdapter2 extends RecyclerView.Adapter<InteractionHistoryAdapter2.InteractionViewHolder> {
    private List<InteractionHistory.DataBean> interactions;
    private Context context;
    /**
     * Input check-in times use a 24-hour clock with dashes in the date. Joda's parseDateTime
     * throws IllegalArgumentException for a string that does not match this pattern.
     */
    private DateTimeFormatter parseFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withLocale(Locale.ENGLISH);
    /**
     * Output shows the full weekday and month names on a 12-hour clock with an AM/PM marker, in
     * English whatever the device locale is.
     */
    private DateTimeFormatter displayFormatter = DateTimeFormat.forPattern("EEEE, dd MMMM, yyyy    hh:mm aa").withLocale(Locale.ENGLISH);
    /**
     * A constructor.
     */
    public InteractionHistoryAdapter2(Context context, List<InteractionHistory.DataBean> interactions) {
        this.context = context;
        this.interactions = interactions;
    }

    /**
     * The callback which is called when a Interaction in {@link RecyclerView} is tapped.
     */
    public abstract void onInteractionClick(InteractionHistory.DataBean interaction);

    @Override
    public InteractionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_interaction_history, parent, false);
        return new InteractionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InteractionViewHolder holder, int position) {

        final InteractionHistory.DataBean interaction = interactions.get(position);
        holder.dateTime.setText(displayFormatter.print(parseFormatter.parseDateTime(interaction.getCheckInTime())));
        holder.eventType.setText(interaction.getEventType());
        holder.focusType.setText(interaction.getProductName());
        if (interaction.isObligation())
            holder.obligationDetail.setVisibility(View.VISIBLE);
        else
            holder.obligationDetail.setVisibility(View.GONE);


        // The span is rebuilt on every bind, even when the text is hidden. This replaces the one
        // left by the view's previous row, so the captured interaction is always the row being
        // shown.
        AppUtils.setClickableText(holder.obligationDetail, holder.obligationDetail.getText().toString(), new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                // If validation fails, the detail screen is not opened.
                if (!AppUtils.validateBeforeOpen(context, holder.itemView, true))
                    return;
                context.startActivity(new Intent(context, ObligationDetail.class)
                        .putExtra("eventId", interaction.getCallEventId()));
            }
        });
    }


    @Override
    public int getItemCount() {
        return interactions.size();
    }

    /**
     * An inner, non-static class, so the row listener can read the adapter's list and call
     * onInteractionClick.
     */
    public class InteractionViewHolder extends RecyclerView.ViewHolder {
        TextView dateTime, eventType, focusType, obligationDetail;

        public InteractionViewHolder(View itemView) {
            super(itemView);

            dateTime = itemView.findViewById(R.id.text_view_date_time);
            eventType = itemView.findViewById(R.id.text_view_event_type);
            focusType = itemView.findViewById(R.id.text_view_focus_type);
            obligationDetail = itemView.findViewById(R.id.text_view_obligation_detail);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time. A tap before the layout knows the position
                    // is ignored.
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    onInteractionClick(interactions.get(position));
                }
            });

            ViewUtils.styleLabel(dateTime);
            ViewUtils.styleLabel(eventType);
            ViewUtils.styleLabel(focusType);
            ViewUtils.styleLabel(obligationDetail);
        }
    }
}
