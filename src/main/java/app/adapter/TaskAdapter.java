/*
 * Shows tasks grouped under subheadings, using a sectioned adapter that asks where section breaks
 * fall. A subheading goes between two neighboring tasks whenever their flags differ, and the
 * heading text is the flag of the task at the section's position. Each task row shows who assigned
 * it and its valid-from and valid-up-to dates. Those dates arrive as ISO day strings and are
 * reformatted with a bold label. A tap on a row hands that task to the subclass through
 * onTaskClick.
 */
package app.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.Tasks;
import com.belrarix.mrep.util.ViewUtils;
import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import java.util.List;
import java.util.Locale;

public abstract class TaskAdapter extends SectionedRecyclerViewAdapter<TaskAdapter.SubHeaderViewHolder, TaskAdapter.TaskViewHolder> {

    Context context;
    List<Tasks.DataBean> tasks;

    /**
     * Both formatters are static and shared by every instance. Joda formatters are immutable, so
     * sharing them is allowed.
     */
    private static DateTimeFormatter displayFormatter = DateTimeFormat.forPattern("dd MMMM, yyyy").withLocale(Locale.ENGLISH);
    private static DateTimeFormatter isoFormatter = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.ENGLISH);

    public TaskAdapter(Context context, List<Tasks.DataBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    public abstract void onTaskClick(Tasks.DataBean task);

    @Override
    public void onBindItemViewHolder(final TaskViewHolder holder, int position) {
        Tasks.DataBean task = tasks.get(position);
        holder.assignedBy.setText(task.getTaggedByName());
        // The date must match yyyy-MM-dd, or parseDateTime throws. The label is bold because the
        // text goes through Html.fromHtml.
        holder.validFrom.setText(Html.fromHtml("<b>Valid From: </b>" + displayFormatter.print(isoFormatter.parseDateTime(task.getValidFrom()))));
        holder.validUpto.setText(Html.fromHtml("<b>Up To: </b>" + displayFormatter.print(isoFormatter.parseDateTime(task.getValidUpto()))));
        // The listener is replaced on each bind and captures the task bound at that moment.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTaskClick(task);
            }
        });
    }

    @Override
    public void onBindSubheaderViewHolder(SubHeaderViewHolder holder, int position) {
        Tasks.DataBean task = tasks.get(position);
        holder.heading.setText(task.getFlag());
        ViewUtils.applyPrimaryStyle(holder.heading);
    }

    @Override
    public TaskViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_task_view, parent, false);
        return new TaskViewHolder(v);
    }

    @Override
    public SubHeaderViewHolder onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_header_view, parent, false);
        return new SubHeaderViewHolder(v);
    }

    @Override
    public int getItemSize() {
        return tasks.size();
    }

    @Override
    public boolean onPlaceSubheaderBetweenItems(int position, int otherPosition) {
        // Only neighboring tasks are compared. If tasks with the same flag are separated by a task
        // with another flag, they end up under two separate subheadings, so the list must arrive
        // grouped by flag.
        return !tasks.get(position).getFlag().equals(tasks.get(otherPosition).getFlag());
    }

    class TaskViewHolder extends RecyclerView.ViewHolder {
        TextView assignedBy, validFrom, validUpto;

        TaskViewHolder(View v) {
            super(v);
            validFrom = v.findViewById(R.id.text_view_valid_from);
            validUpto = v.findViewById(R.id.text_view_valid_till);
            assignedBy = v.findViewById(R.id.text_view_assigned_by);

            ViewUtils.applyPrimaryStyle(assignedBy);
            ViewUtils.styleLabel(validFrom);
            ViewUtils.styleLabel(validUpto);
        }
    }

    class SubHeaderViewHolder extends RecyclerView.ViewHolder {
        TextView heading;

        SubHeaderViewHolder(View v) {
            super(v);
            heading = v.findViewById(R.id.text_view_heading);
        }
    }
}
