/*
 * Shows each doctor as a numbered card with a status color, grade and frequency line, optional
 * address and coverage labels, and highlights the current search text. The adapter keeps its own
 * copy of the doctor list. The constructor and updateList refill that copy, and
 * notifyDataSetChanged redraws the rows. statusOf maps the two status fields of a doctor to one
 * DoctorStatus, and onBindViewHolder uses it to pick the card's color and label. A tap on a row
 * looks up that row's adapter position and passes the doctor to the subclass through
 * onDoctorClick.
 */
package app.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.util.App;
import com.belrarix.mrep.util.EmphasisTextView;
import com.belrarix.mrep.util.SpanUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The {@link RecyclerView.Adapter} for showing doctors list.
 */
public abstract class DoctorListAdapter extends RecyclerView.Adapter<DoctorListAdapter.DoctorViewHolder> {
    private String searchText = "";
    private List<DoctorModel> doctors = new ArrayList<>();
    private RecyclerView recyclerView;

    /**
     * Defines the possible statuses of {@link DoctorModel}.
     */
    public enum DoctorStatus {
        /**
         * statusOf returns EDIT when a doctor is not yet started or has an unknown mix of values,
         * PENDING when at least one side is 0 or the two differ, and CLOSED only when both are 1.
         */
        EDIT, PENDING, CLOSED
    }

    /**
     *
     * @param doctor The {@link DoctorModel} to check status for.
     * @param status The status to check.
     *
     * @return Returns true when given {@link DoctorModel} has the same status as passed status, false otherwise.
     */
    public static boolean matchesStatus(DoctorModel doctor, DoctorStatus status){
        // Gives the same result as statusOf(doctor) == status. For example, status 1 with lstatus
        // 0 falls to the fourth branch, so it matches only PENDING, and status -1 with lstatus 0
        // reaches the final else and matches only EDIT.
        if (doctor.getStatus() == -1 && doctor.getLstatus() == -1)
            return status == DoctorStatus.EDIT;
        else if (doctor.getStatus() == 0 && doctor.getLstatus() == 0)
            return status == DoctorStatus.PENDING;
        else if (doctor.getStatus() == 1 && doctor.getLstatus() == 1)
            return status == DoctorStatus.CLOSED;
        else if ((doctor.getStatus() == 1 && doctor.getLstatus() == 0) || (doctor.getStatus() == 0 && doctor.getLstatus() == 1))
            return status == DoctorStatus.PENDING;
        else
            return status == DoctorStatus.EDIT;
    }

    /**
     *
     * @param doctor The {@link DoctorModel} to check status for.
     * @return Returns the {@link DoctorStatus} of given {@link DoctorModel}.
     */
    public static DoctorStatus statusOf(DoctorModel doctor) {
        // Branches are checked in order, and any pair of values not listed, such as 2 and 2 or -1
        // and 1, reaches the final else and yields EDIT. The method therefore never returns null.
        if (doctor.getStatus() == -1 && doctor.getLstatus() == -1)
            return DoctorStatus.EDIT;
        else if (doctor.getStatus() == 0 && doctor.getLstatus() == 0)
            return DoctorStatus.PENDING;
        else if (doctor.getStatus() == 1 && doctor.getLstatus() == 1)
            return DoctorStatus.CLOSED;
        else if ((doctor.getStatus() == 1 && doctor.getLstatus() == 0) || (doctor.getStatus() == 0 && doctor.getLstatus() == 1))
            return DoctorStatus.PENDING;
        else
            return DoctorStatus.EDIT;
    }

    /**
     *
     * @param doctors The {@link List} of {@link DoctorModel}'s to display in {@link RecyclerView}.
     * @param recyclerView The {@link RecyclerView} on which {@code this} is attached.
     */
    protected DoctorListAdapter(List<DoctorModel> doctors, RecyclerView recyclerView) {
        this.doctors.clear();
        // Copies the caller's items into the adapter's own list, so later changes to the passed
        // list do not change the rows until updateList is called.
        this.doctors.addAll(doctors);
        this.recyclerView = recyclerView;
    }

    /**
     * The callback which is called when a {@link DoctorModel} in {@link RecyclerView} is tapped.
     *
     * @param doctor The {@link DoctorModel} entry for which tap is tapped.
     */
    protected abstract void onDoctorClick(DoctorModel doctor);

    @Override
    public DoctorViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_doctor, parent, false);
        // The listener is set once for each inflated view. It is not set again for each bind, so
        // onItemClick must work out which doctor was tapped from the view's current position.
        view.setOnClickListener(child -> onItemClick(view, child));
        return new DoctorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorViewHolder holder, final int position) {
        final DoctorModel doctor = doctors.get(position);

        holder.referenceId.setText("");

        // The number is the 1-based position, so position 0 shows "1. ". If the upper-cased name
        // already contains the dr_dot string, the name is used as it is. Otherwise it is formatted
        // through dr_dot_var.
        holder.doctorName.setText((doctor.getDoctorName().toUpperCase().contains(holder.itemView.getContext().getString(R.string.dr_dot)) ? ((position + 1) + ". " + doctor.getDoctorName()) : ((position + 1) + ". " + holder.itemView.getContext().getString(R.string.dr_dot_var, doctor.getDoctorName()))));
        holder.doctorName.setTextToHighlight(searchText);

        holder.qualification.setText(doctor.getQualification());
        holder.specialty.setText(doctor.getSpecialty());
        holder.referenceId.setText(doctor.getDoctorReferenceId());
        holder.referenceId.setTextToHighlight(searchText);
        // statusOf always returns one of the three values, so exactly one branch below runs on
        // each bind. That overwrites whatever colors and label a recycled view carried from its
        // last row.
        holder.statusCard.setVisibility(View.VISIBLE);

        if (statusOf(doctor) == DoctorStatus.EDIT) {
            // The side stripe, the card text and the card outline all take the same color.
            holder.statusView.setBackgroundColor(Color.parseColor("#d2bb4c"));
            holder.statusCardText.setText(holder.itemView.getContext().getString(R.string.edit));
            holder.statusCardText.setTextColor(Color.parseColor("#d2bb4c"));
            holder.statusCardOutline.setBackgroundColor(Color.parseColor("#d2bb4c"));
        } else if (statusOf(doctor) == DoctorStatus.PENDING) {
            holder.statusView.setBackgroundColor(Color.parseColor("#ff0900"));
            holder.statusCardText.setText(holder.itemView.getContext().getString(R.string.pending));
            holder.statusCardText.setTextColor(Color.parseColor("#ff0900"));
            holder.statusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
        } else if (statusOf(doctor) == DoctorStatus.CLOSED) {
            holder.statusView.setBackgroundColor(Color.parseColor("#4d9c18"));
            holder.statusCardText.setText(holder.itemView.getContext().getString(R.string.closed));
            holder.statusCardText.setTextColor(Color.parseColor("#4d9c18"));
            holder.statusCardOutline.setBackgroundColor(Color.parseColor("#4d9c18"));
        }

        holder.gradeFrequency.setVisibility(View.VISIBLE);
        // A null or empty grade shows as "N/A", and the frequency is passed to the format string
        // unchanged.
        String grade = String.format(holder.itemView.getContext().getString(R.string.grade_frequency), (doctor.getGrade() != null && !doctor.getGrade().isEmpty() ? doctor.getGrade() : "N/A"), doctor.getFrequency());
        holder.gradeFrequency.setText(grade);

        // Visibility is set in both branches because views are recycled. Without the else, a row
        // with no location could keep the address of an earlier row.
        if (doctor.getLocationName() != null && !doctor.getLocationName().isEmpty()) {
            holder.address.setVisibility(View.VISIBLE);
            holder.address.setText(doctor.getLocationName());
        } else {
            holder.address.setVisibility(View.GONE);
        }

        if(doctor.haveCoverage()) {
            holder.coverageStatus.setVisibility(View.VISIBLE);
            // Joins up to four labels in a fixed order: covered, uncovered, planned, unplanned.
            // Each label is added only when its flag is set, and an unset flag adds an empty
            // string. The boolean passed to buildStatusText is true for covered and planned and
            // false for the other two.
            holder.coverageStatus.setText(TextUtils.concat(doctor.haveCovered() ? SpanUtils.buildStatusText(App.getAppContext(), holder.coverageStatus.getContext().getString(R.string.covered), true) : "", doctor.haveUncovered() ? SpanUtils.buildStatusText(App.getAppContext(), holder.coverageStatus.getContext().getString(R.string.uncovered), false) : "", doctor.havePlanned() ? SpanUtils.buildStatusText(App.getAppContext(), holder.coverageStatus.getContext().getString(R.string.planned), true) : "", doctor.haveUnplanned() ? SpanUtils.buildStatusText(App.getAppContext(), holder.coverageStatus.getContext().getString(R.string.unplanned), false) : ""));
        } else {
            // The text is cleared as well as hidden so that a recycled view does not keep the
            // labels of its previous row.
            holder.coverageStatus.setText("");
            holder.coverageStatus.setVisibility(View.GONE);
        }
    }

    /**
     * The callback which is called by {@code this} itself when a {@link DoctorModel} in {@link RecyclerView} is tapped.
     */
    private void onItemClick(View parent, View child) {
        // The position is read when the tap happens rather than captured at bind time, so a row
        // keeps pointing at the right doctor after it is rebound. A tap before the layout knows
        // the position is dropped.
        final int position = recyclerView.getChildAdapterPosition(parent);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        final DoctorModel doctor = doctors.get(position);
        onDoctorClick(doctor);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    /**
     * Updates the doctors list of {@code this} with new list.
     *
     * @param list The new list to set.
     */
    public void updateList(List<DoctorModel> list, String searchText) {
        // A non-empty list replaces the rows and the search text together. A null or empty list
        // only clears the rows and keeps the old search text for the next non-empty update.
        if (list != null && list.size() > 0) {
            this.searchText = searchText;
            doctors.clear();
            doctors.addAll(list);
            notifyDataSetChanged();
        } else {
            doctors.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only looks up the views of the item layout. Click handling is attached in
     * onCreateViewHolder, and all content is set in onBindViewHolder.
     */
    public static class DoctorViewHolder extends RecyclerView.ViewHolder {
        private EmphasisTextView doctorName;
        private TextView qualification, specialty, gradeFrequency, address, coverageStatus;
        private EmphasisTextView referenceId;
        private View statusView;
        private LinearLayout statusCard, statusCardOutline;
        private TextView statusCardText;

        DoctorViewHolder(View itemView) {
            super(itemView);
            doctorName = itemView.findViewById(R.id.text_view_doctor);
            qualification = itemView.findViewById(R.id.text_view_qualification);
            specialty = itemView.findViewById(R.id.text_view_specialty);
            referenceId = itemView.findViewById(R.id.text_view_edit_info);
            statusView = itemView.findViewById(R.id.view_status);
            coverageStatus = itemView.findViewById(R.id.courage_status);
            gradeFrequency = itemView.findViewById(R.id.text_view_gradefrequency);
            address = itemView.findViewById(R.id.text_view_address);
            statusCard = itemView.findViewById(R.id.linear_layout_status_card);
            statusCardOutline = itemView.findViewById(R.id.linear_layout_status_card_outline);
            statusCardText = itemView.findViewById(R.id.text_view_status_card_text);
        }
    }

}
