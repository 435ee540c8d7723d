/*
 * Lists deviation entries in a sectioned RecyclerView and groups them by status, placing a
 * subheader wherever two neighbouring entries differ in status. Only adjacent entries are
 * compared, so the list should arrive ordered by status; otherwise a status that appears in two
 * separate runs gets two subheaders. Each item shows doctor, location, a compliance figure and
 * actual against planned visits, plus a status bar coloured from the compliance value. Both bind
 * methods use the position they receive as a direct index into deviations.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.Deviation;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

import com.zhukic.sectionedrecyclerview.SectionedRecyclerViewAdapter;

public class DeviationAdapter extends SectionedRecyclerViewAdapter<DeviationAdapter.HeaderViewHolder2, DeviationAdapter.DeviationViewHolder> {

    /**
     * Shared by item binding, subheader binding and the subheader placement check.
     */
    List<Deviation.DataBean> deviations;
    /**
     * Used to read the red colour resource for the status bar.
     */
    Context context;

    public DeviationAdapter(Context context, List<Deviation.DataBean> deviations) {

        this.deviations = deviations;
        this.context = context;
    }

    @Override
    public void onBindItemViewHolder(DeviationViewHolder holder, int position) {

        Deviation.DataBean deviation = deviations.get(position);

        // Stays 0 when compliance is null or not a whole number, for example "85.5" or "", so such
        // rows show 0 and a red bar.
        int commplianceInt = 0;

        String compliance = deviation.getCompliance();

        try {
            commplianceInt = Integer.valueOf(compliance);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.doctorName.setText(deviation.getDoctorName());
        holder.locationText.setText(deviation.getLocationName());
        // The formatted resource string is parsed as HTML, so markup inside the resource is
        // rendered rather than shown as text.
        holder.complianceText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.compliance_bold_var, commplianceInt)));
        holder.plannedVisits.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.visits_bold_var, deviation.getActualVisits(), deviation.getPlannedVisits())));

        // Below 50 is red, 90 and above is green, and 50 to 89 is yellow; for example 75 gives
        // yellow and 90 gives green.
        if (commplianceInt < 50)
            holder.statusView.setBackgroundColor(context.getResources().getColor(R.color.colorDeepRed));
        else if (commplianceInt > 89)
            holder.statusView.setBackgroundColor(Color.parseColor("#4d9c18"));
        else
            holder.statusView.setBackgroundColor(Color.parseColor("#f7de64"));
    }

    @Override
    public void onBindSubheaderViewHolder(HeaderViewHolder2 holder, int position) {

        // The heading uses the status of the entry at the given position, which is the first entry
        // of its section.
        holder.headingText.setText(deviations.get(position).getStatus());
        ViewUtils.applyPrimaryStyle(holder.headingText);
    }

    @Override
    public DeviationViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_deviation_visits, parent, false);
        return new DeviationViewHolder(view);
    }

    @Override
    public HeaderViewHolder2 onCreateSubheaderViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_sub_header_view, parent, false);
        return new HeaderViewHolder2(view);
    }

    @Override
    public int getItemSize() {
        // Counts entries only; the library adds the subheaders on top of this count.
        return deviations.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever entries are inserted or removed.
        return position;
    }

    @Override
    public boolean onPlaceSubheaderBetweenItems(int currentPosition, int nextPosition) {

        // Returns true where the status changes; statuses A, A, B give one subheader between
        // indexes 1 and 2. The current entry's status has to be non-null because equals is called
        // on it.
        return !deviations.get(currentPosition).getStatus().equals(deviations.get(nextPosition).getStatus());
    }

    public class DeviationViewHolder extends RecyclerView.ViewHolder {

        private TextView doctorName, locationText, complianceText, plannedVisits, actualVisits;
        private View statusView;

        public DeviationViewHolder(View itemView) {
            super(itemView);

            doctorName = itemView.findViewById(R.id.text_view_doctor_name);
            locationText = itemView.findViewById(R.id.text_view_location);
            complianceText = itemView.findViewById(R.id.text_view_compliance);
            plannedVisits = itemView.findViewById(R.id.text_view_planned_visits);
            actualVisits = itemView.findViewById(R.id.text_view_actual_visits);
            statusView = itemView.findViewById(R.id.view_status);


            ViewUtils.applyPrimaryStyle(doctorName);
            ViewUtils.applyPrimaryStyle(locationText);
            ViewUtils.styleLabel(complianceText);
            ViewUtils.styleLabel(plannedVisits);
            ViewUtils.styleLabel(actualVisits);
        }
    }

    public class HeaderViewHolder2 extends RecyclerView.ViewHolder {

        TextView headingText;

        public HeaderViewHolder2(View view) {
            super(view);

            headingText = view.findViewById(R.id.text_view_heading);
        }
    }
}
