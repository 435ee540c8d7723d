/*
 * Shows a mileage report as a RecyclerView list whose rows are header, per-destination entry or
 * total rows. Each ReportRow's getType value picks both the layout in onCreateViewHolder and the
 * cast in onBindViewHolder, so a row's type number must match its class. Entry and total rows
 * share ContentViewHolder and bindContent and differ only in layout, while header rows show just a
 * label. The destination text is emphasized with the string set through setTextToHighlight.
 */
package com.belrarix.mrep.adapters.reports.mileage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.List;

import app.mileage.report.HeaderRow;
import app.mileage.report.MileageEntryRow;
import app.mileage.report.MileageTotalRow;
import app.mileage.report.ReportRow;

public class MileageSheetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference, not copied; must be non-null because getItemCount and getItemViewType
     * read it directly.
     */
    private List<ReportRow> items;
    private String textToHighlight = "";

    public MileageSheetAdapter(List<ReportRow> items) {
        this.items = items;
    }

    /**
     * Replaces the list and has RecyclerView rebind every row through notifyDataSetChanged.
     */
    public void setItems(List<ReportRow> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    // View types: 0 = header, 1 = entry, 2 = footer (total)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The type comes from the row itself, so a row reporting type 1 that is not a
        // MileageEntryRow fails below with a ClassCastException.
        switch (getItemViewType(position)) {
            case 0: {
                HeaderRow headerRow = (HeaderRow) items.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) viewHolder;
                headerViewHolder.mTextViewHeader.setText(headerRow.getLabel());
                break;
            }
            case 1: {
                MileageEntryRow mileageEntryRow = (MileageEntryRow) items.get(position);
                bindContent(viewHolder, mileageEntryRow.getMileageData(), mileageEntryRow.getLabel());
                break;
            }
            // Total rows reuse the entry binding; only the footer layout chosen in
            // onCreateViewHolder makes them look different.
            case 2: {
                MileageTotalRow mileageTotalRow = (MileageTotalRow) items.get(position);
                bindContent(viewHolder, mileageTotalRow.getMileageData(), mileageTotalRow.getLabel());
                break;
            }
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    /**
     * Writes the destination, a localized distance line built from the row label, and the
     * formatted kilometre amount; the caller must pass a holder created for type 1 or 2, or the
     * cast fails.
     */
    private void bindContent(RecyclerView.ViewHolder viewHolder, ReportsApiModel.TravellingMileage.ReportData.MileageData mileageData, String label) {
        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        contentViewHolder.mTextViewDestination.setText(mileageData.getDestination());
        // Set on every bind so that a recycled row picks up the current highlight text.
        contentViewHolder.mTextViewDestination.setTextToHighlight(textToHighlight);
        // The label fills the placeholder of the distance_from_var string resource.
        contentViewHolder.mTextViewDistanceFrom.setText(viewHolder.itemView.getContext().getString(R.string.distance_from_var, label));
        contentViewHolder.mTextViewKm.setText(AppUtils.formatAmount(mileageData.getDistanceInKm()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0: {
                View view = inflater.inflate(R.layout.card_millage_sheet_header, parent, false);
                return new HeaderViewHolder(view);
            }
            case 1: {
                View view = inflater.inflate(R.layout.card_millage_sheet_content, parent, false);
                return new ContentViewHolder(view);
            }
            case 2: {
                // The footer layout is bound through ContentViewHolder too, so it must contain the
                // destination, distance and km ids.
                View view = inflater.inflate(R.layout.card_millage_sheet_footer, parent, false);
                return new ContentViewHolder(view);
            }
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    /**
     * Does not refresh the list; only rows bound after this call show the new highlight unless the
     * caller also triggers a rebind.
     */
    public void setTextToHighlight(String textToHighlight) {
        this.textToHighlight = textToHighlight;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the row, so the numbers 0, 1 and 2 are shared with both switches in this
        // class; any other value makes them throw IllegalStateException.
        return items.get(position).getType();
    }

    /**
     * Static holder whose single field ButterKnife fills when it is constructed.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;

        private HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_destination)
        EmphasisTextView mTextViewDestination;
        @BindView(R.id.text_view_distance_from)
        TextView mTextViewDistanceFrom;
        @BindView(R.id.text_view_km)
        TextView mTextViewKm;

        ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
