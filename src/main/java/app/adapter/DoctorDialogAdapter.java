package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.util.EmphasisTextView;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

/**
 * The {@link RecyclerView.Adapter} to show doctors list in a dialog.
 */
public abstract class DoctorDialogAdapter extends RecyclerView.Adapter<DoctorDialogAdapter.DoctorDialogViewHolder> {
    private String searchText = "";
    /**
     * Holds the caller's list itself, not a copy, both here and in updateList. Changes the caller
     * makes show after the next notify.
     */
    private List<DoctorModel> doctors;
    private RecyclerView recyclerView;

    protected abstract void onDoctorSelected(DoctorModel doctor);

    /**
     * A constructor.
     *
     * @param doctors      The {@link List} of {@link DoctorModel}'s to show.
     * @param recyclerView The {@link RecyclerView} to set {@link DoctorDialogAdapter} on.
     */
    protected DoctorDialogAdapter(List<DoctorModel> doctors, RecyclerView recyclerView) {
        this.doctors = doctors;
        this.recyclerView = recyclerView;
    }

    @Override
    public DoctorDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate item layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_doctor_dialog, parent, false);
        if(doctors.size() != 0)
            view.setOnClickListener(child -> onItemClick(view, child));
        return new DoctorDialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DoctorDialogViewHolder holder, int position) {

        DoctorModel doctor = doctors.get(position);

        // The status strip is always hidden in the dialog, unlike in the main doctor list.
        holder.statusView.setVisibility(View.GONE);

        holder.referenceId.setText("");
        // The number and the doctor prefix come from DoctorModel.replaceDr, which receives the
        // 0-based position.
        holder.doctorName.setText(DoctorModel.replaceDr(holder.itemView.getContext(), doctor.getDoctorName(), position));
        holder.doctorName.setTextToHighlight(searchText);
        holder.qualification.setText(doctor.getQualification());
        holder.specialty.setText(doctor.getSpecialty());

        holder.referenceId.setText(doctor.getDoctorReferenceId());
        holder.referenceId.setTextToHighlight(searchText);

    }

    /**
     * The callback which is called by {@code this} itself when a {@link DoctorModel} in {@link RecyclerView} is tapped.
     */
    private void onItemClick(View parent, View child) {
        // The tapped view's current adapter position picks the doctor, so taps stay correct after
        // the view is rebound. A tap while that position is not yet known is ignored.
        final int position = recyclerView.getChildAdapterPosition(parent);
        if (position == RecyclerView.NO_POSITION)
            return;
        final DoctorModel doctor = doctors.get(position);
        onDoctorSelected(doctor);
    }

    @Override
    public int getItemCount() {
        return doctors.size();
    }

    class DoctorDialogViewHolder extends RecyclerView.ViewHolder {
        private EmphasisTextView doctorName;
        private TextView qualification, specialty, address;
        private EmphasisTextView referenceId;
        private View statusView;

        DoctorDialogViewHolder(View itemView) {
            super(itemView);
            doctorName = itemView.findViewById(R.id.text_view_doctor);
            qualification = itemView.findViewById(R.id.text_view_qualification);
            specialty = itemView.findViewById(R.id.text_view_specialty);
            address = itemView.findViewById(R.id.text_view_address);
            referenceId = itemView.findViewById(R.id.text_view_edit_info);
            statusView = itemView.findViewById(R.id.view_status);

            ViewUtils.applyPrimaryStyle(doctorName);
            ViewUtils.styleLabel(qualification);
            ViewUtils.styleLabel(specialty);
            ViewUtils.applyPrimaryStyle(address);
            ViewUtils.styleLabel(referenceId);

        }
    }

    /**
     * Updates the doctors list of {@code this} with new list, updates UI and search string.
     *
     * @param doctors The new list to set.
     */
    public void updateList(List<DoctorModel> doctors, String searchText) {
        // Always replaces the search text, even with an empty list. The full refresh rebinds every
        // row so the new highlight applies.
        this.searchText = searchText;
        this.doctors = doctors;
        notifyDataSetChanged();
    }
}
