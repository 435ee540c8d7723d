/*
 * Shows work-plan entries in a sectioned RecyclerView, with a subheader wherever two neighbouring
 * entries differ in event type, so plans should arrive ordered by event type. Each row shows who
 * the entry is for, where it takes place, the meeting type, a status coloured by whether the plan
 * happened, and timing. Timing is filled by WorkPlanAdapter2.bindLocationAndTiming from time lists
 * loaded once in the constructor. A disabled overlay covers some rows. Taps go to the subclass
 * through onPlanSelected.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.EventType;
import com.belrarix.mrep.serialize.WorkPlan;
import com.belrarix.mrep.util.AppSettings;

import java.util.ArrayList;
import java.util.List;

import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

public abstract class WorkPlanAdapter extends SectionedRecyclerViewAdapter<WorkPlanAdapter.HeaderViewHolder2, WorkPlanAdapter.WorkPlanViewHolder> {

    /**
     * Indexed directly by the positions given to item and subheader binding.
     */
    private List<WorkPlan> plans;
    private List<EventType.DataBean> morningTimes = new ArrayList<>();
    private List<EventType.DataBean> eveningTimes = new ArrayList<>();
    private List<EventType.DataBean> fullDayTimes = new ArrayList<>();
    private Context context;

    /**
     * The morning, evening and full-day time lists are filled by loadTimeOptions once here and
     * reused by every bindLocationAndTiming call.
     */
    protected WorkPlanAdapter(List<WorkPlan> plans, Context context) {
        super();
        this.plans = plans;
        this.context = context;
        WorkPlanAdapter2.loadTimeOptions(morningTimes, eveningTimes, fullDayTimes);
    }

    @Override
    public void onBindItemViewHolder(WorkPlanViewHolder holder, int position) {

        WorkPlan plan = plans.get(position);
        // Timing views and the happened-at text are filled by the shared helper from the preloaded
        // time lists.
        WorkPlanAdapter2.bindLocationAndTiming(holder.fromTime, holder.toTime, holder.timingLayout, holder.happenedAt, plan, morningTimes, eveningTimes, fullDayTimes);

        // The first text prefers the doctor as "referenceId-name", then the practice place name,
        // and uses the chemist only when both of those are empty; a plan with no doctor or
        // practice place but chemist 7 "Apex" shows "7-Apex". With none of the three, the view is
        // hidden.
        if (!TextUtils.isEmpty(plan.getDoctorName())) {
            holder.doctorText.setVisibility(View.VISIBLE);
            holder.doctorText.setText(plan.getDoctorReferenceId() + "-" + DoctorModel.replaceDr(holder.itemView.getContext(), plan.getDoctorName()));
        } else if (TextUtils.isEmpty(plan.getDoctorName()) && TextUtils.isEmpty(plan.getPracticePlaceName())) {
            if (!TextUtils.isEmpty(plan.getChemistName())) {
                holder.doctorText.setVisibility(View.VISIBLE);
                holder.doctorText.setText(plan.getChemistId() + "-" + plan.getChemistName());
            } else
                holder.doctorText.setVisibility(View.GONE);
        } else {
            holder.doctorText.setVisibility(View.VISIBLE);
            holder.doctorText.setText(plan.getPracticePlaceName());
        }

        // Hidden only when all four names are empty. Otherwise the text uses the location name
        // first, then the distributor name, and falls back to "OPD name - OPD number" when neither
        // is set.
        if (TextUtils.isEmpty(plan.getLocationName()) && TextUtils.isEmpty(plan.getContactPointName())
                && TextUtils.isEmpty(plan.getOpdName()) && TextUtils.isEmpty(plan.getDistributorName())) {

            holder.locationText.setVisibility(View.GONE);

        } else {

            holder.locationText.setVisibility(View.VISIBLE);

            holder.locationText.setText(!TextUtils.isEmpty(plan.getLocationName()) ? plan.getLocationName() : !TextUtils.isEmpty(plan.getDistributorName()) ? plan.getDistributorName() : plan.getOpdName() + " - " + plan.getOpdNumber());
        }

        holder.eventType.setText(plan.getMeetingType());

        holder.statusText.setText(plan.getStatus());
        // Happened plans use the primary colour and the others the deep red resource.
        holder.statusText.setTextColor(plan.isHappend() ? context.getResources().getColor(R.color.colorPrimary) : context.getResources().getColor(R.color.colorDeepRed));

        // The lambda captures the plan bound this time, and rebinding the holder replaces the
        // listener, so a tap always reports the plan the row currently shows.
        holder.itemView.setOnClickListener(v -> onPlanClicked(plan, v));

        // Coaching events of these settings are not shown as disabled
        if (plan.isEnable())
            holder.disabledOverlay.setVisibility(View.GONE);
        else if (!EventType.isCoachingEvent(plan.getMeetingTypeId()) || !(AppSettings.isCompany33() || AppSettings.isCompany40() || AppSettings.isCompany6Or27() || AppSettings.isCompany43()))
            holder.disabledOverlay.setVisibility(View.VISIBLE);
        else
            holder.disabledOverlay.setVisibility(View.GONE);
    }

    @Override
    public WorkPlanViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_call_log, parent, false);
        return new WorkPlanViewHolder(view);
    }

    @Override
    public HeaderViewHolder2 onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_header_view, parent, false);
        return new HeaderViewHolder2(view);
    }

    private void onPlanClicked(WorkPlan plan, View v) {
        onPlanSelected(plan);
    }

    @Override
    public int getItemSize() {

        return plans.size();
    }

    @Override
    public boolean onPlaceSubheaderBetweenItems(int currentPosition, int nextPosition) {

        // Returns true where the event type changes between neighbours; the current entry's event
        // type has to be non-null because equals is called on it.
        return !plans.get(currentPosition).getEventType().equals(plans.get(nextPosition).getEventType());
    }

    @Override
    public void onBindSubheaderViewHolder(HeaderViewHolder2 holder, int position) {

        // The heading uses the event type of the entry at the given position, the first entry of
        // its section.
        holder.headingText.setText(plans.get(position).getEventType());
    }

    public abstract void onPlanSelected(WorkPlan plan);

    static class WorkPlanViewHolder extends RecyclerView.ViewHolder {

        private TextView doctorText, locationText, statusText, eventType, fromTime, toTime, happenedAt;
        private View timingLayout;
        /**
         * Shown over a row to mark it disabled and hidden otherwise, both set on every bind.
         */
        private TextView disabledOverlay;

        WorkPlanViewHolder(View view) {
            super(view);

            timingLayout = view.findViewById(R.id.linear_layout_timing);
            doctorText = view.findViewById(R.id.text_view_doctor);
            fromTime = view.findViewById(R.id.text_view_from_time);
            toTime = view.findViewById(R.id.text_view_to_time);
            locationText = view.findViewById(R.id.text_view_location);
            eventType = view.findViewById(R.id.text_view_event_type);
            statusText = view.findViewById(R.id.text_view_status);
            happenedAt = view.findViewById(R.id.team_happened_at);
            disabledOverlay = view.findViewById(R.id.view_disable);
        }
    }

    static class HeaderViewHolder2 extends RecyclerView.ViewHolder {

        TextView headingText;

        HeaderViewHolder2(View view) {
            super(view);
            headingText = view.findViewById(R.id.text_view_heading);
        }
    }
}
