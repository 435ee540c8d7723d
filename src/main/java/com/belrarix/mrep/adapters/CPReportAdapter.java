/*
 * Lists contact point report rows in a RecyclerView, one card per ReportData. onCreateViewHolder
 * inflates the card, and ButterKnife binds its views into ContentViewHolder. onBindViewHolder
 * fills them with the point name, territory code and the formatted execution and plan times. It
 * also shows a location icon that opens a map when both coordinates are positive. getItemCount
 * passes the row count to updateEmptyState as well as returning it.
 */
package com.belrarix.mrep.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import dialogs.ListPickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.DateUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.List;

import app.adapter.EmptyViewAdapter;

public class CPReportAdapter extends EmptyViewAdapter<CPReportAdapter.ContentViewHolder> {
    private List<ReportsApiModel.ContactPointReport.ReportData> reports;

    public CPReportAdapter(List<ReportsApiModel.ContactPointReport.ReportData> reports){
        this.reports = reports;
    }


    private static void openLocation(ContentViewHolder holder, ReportsApiModel.ContactPointReport.ReportData content, View view){
        ListPickerDialog listPickerDialog = new ListPickerDialog(holder.itemView.getContext());
        // Coordinates are used only when both are above zero; otherwise the click does nothing.
        if(content.getLatitude() > 0 && content.getLongitude() > 0){
            listPickerDialog.showMap(content.getLatitude(), content.getLongitude(), holder.itemView.getContext()
                    .getString(R.string.call_location).toUpperCase());
        }
    }

    @Override
    public void onBindViewHolder(ContentViewHolder holder, int position) {
        ReportsApiModel.ContactPointReport.ReportData report = reports.get(position);
        holder.mTextViewDoctor.setText(report.getContactPointName());
        holder.happendTime.setText(report.getTerritoryCode());
        // Both times are parsed inside one try. If either parse fails, the remaining setText calls
        // are skipped and those views stay empty.
        holder.mTextViewEmployee.setText("");
        // The views are cleared before parsing because holders are reused, and a failed parse
        // would otherwise leave the previous row's text in place.
        holder.planTime.setText("");
        try {
            String executionTime = DateUtils.formatDateTime(DateUtils.parseDateTimeSpaced(report.getExecutionTime()));
            holder.mTextViewEmployee.setText(holder.mTextViewDoctor.getContext().getString(
                    R.string.call_done_by_at, report.getEmployeeName(), executionTime
            ));
            holder.planTime.setText(DateUtils.formatTime(DateUtils.parseDateTimeSpaced(report.getPlanTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The icon uses the same both-above-zero test as openLocation, so it is hidden whenever a
        // click would do nothing.
        holder.imageGetLocation.setVisibility(report.getLatitude() > 0 && report.getLongitude() > 0 ? View.VISIBLE : View.GONE);

        // A new listener is set on each bind, so a recycled holder opens the map for its current
        // report.
        holder.imageGetLocation.setOnClickListener(view -> openLocation(holder,report,view));

    }

    @Override
    public ContentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.card_contact_point_item_content,
                viewGroup, false);

        return new ContentViewHolder(view);
    }



    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_doctor)
        TextView mTextViewDoctor;

        @BindView(R.id.text_view_employee)
        EmphasisTextView mTextViewEmployee;

        @BindView(R.id.image_get_location)
        ImageView imageGetLocation;

        @BindView(R.id.plan_time)
        TextView planTime;

        @BindView(R.id.happend_time)
        TextView happendTime;


        private ContentViewHolder(View v) {
            super(v);
            // ButterKnife.bind fills the @BindView fields through the generated binding class for
            // this holder.
            ButterKnife.bind(this, v);
        }
    }

    @Override
    public int getItemCount() {
        int count = reports.size();
        // updateEmptyState receives the count on every call, including zero for an empty list.
        updateEmptyState(count);
        return count;
    }
}
