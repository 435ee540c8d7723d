/*
 * Lists a weekly schedule, one row per DayTiming showing the day name and its from and to times.
 * onCreateViewHolder inflates a row, and the holder looks up and styles its three views once.
 * onBindViewHolder then only sets the text for each position.
 */
package app.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DayTiming;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DayTimingAdapter extends RecyclerView.Adapter<DayTimingAdapter.DayTimingViewHolder> {
    /**
     * The adapter reads this list directly, and getItemCount uses its size, so the list must stay
     * non-null.
     */
    private List<DayTiming> timings;

    public DayTimingAdapter(List<DayTiming> timings) {
        this.timings = timings;
    }

    @Override
    public void onBindViewHolder(DayTimingAdapter.DayTimingViewHolder holder, int position) {
        // Times must arrive as 24-hour "HH:mm:ss", or DateTime.parse throws and binding fails. For
        // example, "14:30:00" is shown bold as "02:30 PM" after the localized "From: " label.
        DayTiming timing = timings.get(position);
        holder.dayView.setText(timing.getDayName());
        // Html.fromHtml turns the <b> tags into bold text, so only the time is bold, not the
        // label.
        holder.fromTimeView.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.from)
                + ": " + "<b>" + DateTime.parse(timing.getStartTime(), DateTimeFormat.forPattern("HH:mm:ss")).toString("hh:mm aa") + "</b>"));
        holder.toTimeView.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.to)
                + ": " + "<b>" + DateTime.parse(timing.getEndTime(), DateTimeFormat.forPattern("HH:mm:ss")).toString("hh:mm aa") + "</b>"));
    }

    @Override
    public DayTimingAdapter.DayTimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_doctor_preview_day, parent, false);
        return new DayTimingViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return timings.size();
    }

    public class DayTimingViewHolder extends RecyclerView.ViewHolder {
        private TextView dayView;
        private TextView fromTimeView;
        private TextView toTimeView;

        public DayTimingViewHolder(View itemView) {
            super(itemView);
            dayView = (TextView) itemView.findViewById(R.id.text_view_day);
            fromTimeView = (TextView) itemView.findViewById(R.id.text_view_from_time);
            toTimeView = (TextView) itemView.findViewById(R.id.text_view_to_time);
            // Styling is done here rather than in onBindViewHolder, so it happens once per holder
            // and not on every rebind.
            ViewUtils.styleHeading(dayView);
            ViewUtils.applyPrimaryStyle(fromTimeView);
            ViewUtils.applyPrimaryStyle(toTimeView);
        }
    }
}
