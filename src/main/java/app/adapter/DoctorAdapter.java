/*
 * Backs a filterable dropdown of doctors whose rows come from a database search, not from a list
 * passed in. The Filter queries the doctor DAO in performFiltering, which Android runs off the UI
 * thread. publishResults then runs on the UI thread: it stores the results, remembers the search
 * text for highlighting, optionally reports that nothing was found, and refreshes the list.
 * getView numbers each row and highlights the search text in the name and reference id. Empty
 * input clears the list rather than showing every doctor.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.ArrayList;
import java.util.List;

public class DoctorAdapter extends BaseAdapter implements Filterable {

    private LayoutInflater inflater;
    private Context context;
    /**
     * Starts empty, so the dropdown has no rows until a filter result is published.
     */
    private List<DoctorModel> doctors = new ArrayList<>();
    /**
     * The last published search text, which getView highlights in every row.
     */
    private String searchText = "";
    /**
     * Only the two-argument constructor sets this; the one-argument constructor leaves it false.
     */
    private boolean showEmptyMessage;

    public DoctorAdapter(Context context) {

        inflater = LayoutInflater.from(context);
        this.context = context;
    }
    public DoctorAdapter(Context context, boolean showEmptyMessage) {

        inflater = LayoutInflater.from(context);
        this.showEmptyMessage = showEmptyMessage;
        this.context = context;
    }

    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input produces an empty result without touching the database.
            if (TextUtils.isEmpty(constraint)) {
                List<DoctorModel> doctorList = new ArrayList<>();
                results.values = doctorList;
                results.count = doctorList.size();
            } else {
                List<DoctorModel> tempList = new ArrayList<>();
                List<DoctorModel> list =
                        AppDb.getInstance().compactDoctorsDao().searchDoctors(constraint.toString());

                // Both branches hand back a list, so results.values is never null here.
                if (list.size() > 0) {
                    tempList = list;
                }

                results.values = tempList;
                results.count = tempList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // A null constraint keeps the previous search text for highlighting.
            if (constraint != null) {
                searchText = constraint.toString();
            }

            // Clearing the text also yields a count of 0, so the message shows then too when this
            // flag is on.
            if (showEmptyMessage && results.count == 0)
                AppUtils.showMessage(context, context.getString(R.string.no_record_found));

            // The cast holds because performFiltering only ever stores a List of DoctorModel.
            doctors = (List<DoctorModel>) results.values;
            notifyDataSetChanged();
        }

        @Override
        public String convertResultToString(Object resultValue) {
            // The Filter uses this to turn a chosen result into text, here the bare doctor name
            // without numbering or title.
            return ((DoctorModel)resultValue).getDoctorName();
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DoctorViewHolder holder;

        // A row view is inflated once, and its holder is stored in the view's tag so later reuse
        // skips the findViewById lookups.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_doctor, parent,false);
            holder = new DoctorViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DoctorViewHolder) convertView.getTag();
        }

        DoctorModel doctor = doctors.get(position);
        // Rows are numbered from position + 1, so the first row starts with "1. ". The title check
        // upper-cases the name before searching for the title string, so it only matches when that
        // string is itself upper case.
        holder.referenceId.setText("");
        // Prefix the doctor title only when the name does not already contain it
        holder.doctorName.setText(!doctor.getDoctorName().toUpperCase().contains(inflater.getContext().getString(R.string.dr_dot)) ? (position + 1) + ". " + inflater.getContext().getString(R.string.dr_dot_space) + doctor.getDoctorName() : (position + 1) + ". " +doctor.getDoctorName());
        // Marks occurrences of the current search text inside the numbered name.
        holder.doctorName.setTextToHighlight(searchText);
        holder.qualification.setText(doctor.getQualification());
        holder.specialty.setText(doctor.getSpecialty());
        holder.referenceId.setText(doctor.getDoctorReferenceId());
        holder.referenceId.setTextToHighlight(searchText);

        // Visibility is set in both branches because a reused view may still be hidden from an
        // earlier doctor with no city.
        if (TextUtils.isEmpty(doctor.getCity())) {
            holder.city.setVisibility(View.GONE);
        } else {
            holder.city.setVisibility(View.VISIBLE);
            holder.city.setText(doctor.getCity());
        }


        return convertView;
    }

    public static class DoctorViewHolder {
        public TextView qualification, specialty, city;
        public EmphasisTextView doctorName, referenceId;
        public View statusView;

        public DoctorViewHolder(View view) {
            this.doctorName = view.findViewById(R.id.text_view_doctor);
            this.qualification = view.findViewById(R.id.text_view_qualification);
            this.specialty = view.findViewById(R.id.text_view_specialty);
            this.referenceId = view.findViewById(R.id.text_view_edit_info);
            city = view.findViewById(R.id.text_view_address);
            statusView = view.findViewById(R.id.view_status);
            // The status view in this layout is always hidden for doctors.
            statusView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getCount() {
        // Guards against a null list and then reports zero rows.
        return null == doctors ? 0 : doctors.size();
    }

    @Override
    public DoctorModel getItem(int i) {
        return doctors.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports the same id of 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

}
