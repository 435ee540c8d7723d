/*
 * Shows sample consumption entries as cards in a RecyclerView. It uses the same card layout as the
 * gift adapter, but every entry is shown as outgoing stock. onBindViewHolder writes the
 * representative, date, units and an optional doctor plus location line. The list and the
 * highlight text are replaced through setItems and setHighlightText.
 */
package com.belrarix.mrep.adapters.reports;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.EmphasisTextView;

import java.text.MessageFormat;
import java.util.List;

public class SampleConsumptionAdapter extends RecyclerView.Adapter<SampleConsumptionAdapter.ViewHolder> {

    private List<ReportsApiModel.SampleConsumption.ReportData.InventoryData> items;
    private Context context;
    private String highlightText = "";

    public SampleConsumptionAdapter(Context context, List<ReportsApiModel.SampleConsumption.ReportData.InventoryData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public SampleConsumptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the gift card layout. Its status view is neither bound nor coloured by this
        // adapter.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gift_consumption, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SampleConsumptionAdapter.ViewHolder holder, int position) {

        ReportsApiModel.SampleConsumption.ReportData.InventoryData item = this.items.get(position);

        holder.mTextViewRepresentative.setText(MessageFormat.format(holder.itemView.getContext().getString(R.string.rep)
                + ": {0} - {1}", item.getEmployeeReferenceId(), item.getEmployeeName()));
        holder.mTextViewRepresentative.setTextToHighlight(this.highlightText);

        holder.mTextViewDate.setText(item.getDate());
        // Units always use the outgoing string; no inventory type is checked here. A quantity of 5
        // is passed as the string "5".
        holder.mTextViewUnits.setText(holder.itemView.getContext().getString(R.string.inventory_out_var, String.valueOf(item.getQuantity())));

        // Recycled holders need the doctor line reset, which the else branch does when there is no
        // doctor name.
        if (!TextUtils.isEmpty(item.getDoctorName())) {

            String doctorNameText = DoctorModel.replaceDr(holder.itemView.getContext(), item.getDoctorName());

            if (TextUtils.isEmpty(item.getLocationName())) {
                holder.mTextViewDoctor.setText(doctorNameText);
            } else {

                // Text sizes are read in pixels from dimension resources, for the doctor size and
                // the location size.
                int textSize1 = context.getResources().getDimensionPixelSize(R.dimen.text_size_1);
                int textSize2 = context.getResources().getDimensionPixelSize(R.dimen.text_size_2);

                // The location gets an "@" prefix, for example "Ward 3" becomes "@Ward 3".
                String locationNameText = MessageFormat.format("@{0}", item.getLocationName());

                SpannableString span1 = new SpannableString(doctorNameText);
                span1.setSpan(new AbsoluteSizeSpan(textSize1), 0, doctorNameText.length(), 0);
                span1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF505050")), 0, doctorNameText.length(), 0);

                SpannableString span2 = new SpannableString(locationNameText);
                span2.setSpan(new AbsoluteSizeSpan(textSize2), 0, locationNameText.length(), 0);
                span2.setSpan(new ForegroundColorSpan(Color.parseColor("#afafaf")), 0, locationNameText.length(), 0);

                // Joins the two styled parts with one unstyled space, keeping each part's spans.
                CharSequence finalText = TextUtils.concat(span1, " ", span2);
                holder.mTextViewDoctor.setText(finalText);
            }

        } else {
            holder.mTextViewDoctor.setText("");
        }
    }

    /**
     * Resets the whole list and calls notifyDataSetChanged, so every row is rebound.
     */
    public void setItems(List<ReportsApiModel.SampleConsumption.ReportData.InventoryData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Only stores the text; rows pick it up on their next bind.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    @Override
    public int getItemCount() {
        // A null list would throw here.
        return items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_units)
        TextView mTextViewUnits;

        @BindView(R.id.text_view_date)
        TextView mTextViewDate;

        @BindView(R.id.text_view_doctor)
        TextView mTextViewDoctor;

        @BindView(R.id.text_view_representative)
        EmphasisTextView mTextViewRepresentative;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
