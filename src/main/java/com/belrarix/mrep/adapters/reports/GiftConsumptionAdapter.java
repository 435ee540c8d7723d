/*
 * Shows gift inventory movements as cards in a RecyclerView, one card per InventoryData entry.
 * Each card shows the representative (highlightable), the date, a unit count, a coloured status
 * strip and, for outgoing stock, an optional doctor and location line. onCreateViewHolder inflates
 * the card and onBindViewHolder fills it from the list. Callers swap the list with setItems and
 * change the highlight with setHighlightText; the highlight is only applied when a row is next
 * bound.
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

public class GiftConsumptionAdapter extends RecyclerView.Adapter<GiftConsumptionAdapter.ViewHolder> {

    /**
     * Must be non-null, because getItemCount and onBindViewHolder read it without a check.
     */
    private List<ReportsApiModel.GiftConsumption.ReportData.InventoryData> items;
    private Context context;
    /**
     * Starts empty and is passed to every bound representative view.
     */
    private String highlightText = "";

    public GiftConsumptionAdapter(Context context, List<ReportsApiModel.GiftConsumption.ReportData.InventoryData> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public GiftConsumptionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_gift_consumption, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GiftConsumptionAdapter.ViewHolder holder, int position) {

        ReportsApiModel.GiftConsumption.ReportData.InventoryData item = this.items.get(position);

        // The localized label is joined to a MessageFormat pattern, so reference "R12" and name
        // "Sara" give "<label>: R12 - Sara". An apostrophe in the label would be read as a
        // MessageFormat quote.
        holder.mTextViewRepresentative.setText(MessageFormat.format(holder.itemView.getContext().getString(R.string.rep)
                + ": {0} - {1}", item.getEmployeeReferenceId(), item.getEmployeeName()));
        holder.mTextViewRepresentative.setTextToHighlight(this.highlightText);

        holder.mTextViewDate.setText(item.getDate());

        // TextUtils.equals is null-safe and exact: null, "in" or any other value takes the
        // outgoing branch.
        if (TextUtils.equals(item.getInventoryType(), "IN")) {
            // Holders are recycled, so the doctor text is cleared here or a previous row's doctor
            // would show.
            holder.mTextViewDoctor.setText("");
            holder.mViewStatus.setBackgroundColor(Color.parseColor("#4d9c18"));
            holder.mTextViewUnits.setText(context.getString(R.string.inventory_in_var, String.valueOf(item.getQuantity())));

        } else {
            holder.mTextViewUnits.setText(context.getString(R.string.inventory_out_var, String.valueOf(item.getQuantity())));
            holder.mViewStatus.setBackgroundColor(Color.parseColor("#ff0900"));

            // A null or empty doctor name leaves the doctor line blank, even if a location exists.
            if (!TextUtils.isEmpty(item.getDoctorName())) {

                String doctorNameText = DoctorModel.replaceDr(context, item.getDoctorName());

                // With no location, the doctor text is set plain and no size or colour spans are
                // added.
                if (TextUtils.isEmpty(item.getLocationName())) {
                    holder.mTextViewDoctor.setText(doctorNameText);
                } else {

                    int textSize1 = context.getResources().getDimensionPixelSize(R.dimen.text_size_1);
                    int textSize2 = context.getResources().getDimensionPixelSize(R.dimen.text_size_2);

                    // Prefixes the location with "@", so "Clinic A" becomes "@Clinic A".
                    String locationNameText = MessageFormat.format("@{0}", item.getLocationName());

                    SpannableString span1 = new SpannableString(doctorNameText);
                    // Each span covers the whole string with flags 0, so the doctor part and the
                    // location part get their own size and colour.
                    span1.setSpan(new AbsoluteSizeSpan(textSize1), 0, doctorNameText.length(), 0);
                    span1.setSpan(new ForegroundColorSpan(Color.parseColor("#FF505050")), 0, doctorNameText.length(), 0);

                    SpannableString span2 = new SpannableString(locationNameText);
                    span2.setSpan(new AbsoluteSizeSpan(textSize2), 0, locationNameText.length(), 0);
                    span2.setSpan(new ForegroundColorSpan(Color.parseColor("#afafaf")), 0, locationNameText.length(), 0);

                    // TextUtils.concat keeps the spans of both parts, and the single space between
                    // them has no style.
                    CharSequence finalText = TextUtils.concat(span1, " ", span2);
                    holder.mTextViewDoctor.setText(finalText);
                }

            } else {
                holder.mTextViewDoctor.setText("");
            }
        }
    }

    /**
     * Replaces the whole list and redraws every row; no diffing is done.
     */
    public void setItems(List<ReportsApiModel.GiftConsumption.ReportData.InventoryData> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not notify the adapter, so visible rows keep the old highlight until they are rebound.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_status)
        View mViewStatus;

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
            // Fills the @BindView fields through the matching ViewBinding class; it fails if a
            // required view is missing.
            ButterKnife.bind(this, view);
        }
    }
}
