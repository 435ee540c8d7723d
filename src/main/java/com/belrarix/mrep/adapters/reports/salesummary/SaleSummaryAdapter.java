/*
 * Lists sale summary entries as cards, all of a single view type. onCreateViewHolder inflates a
 * card, the holder binds and styles its views once, and onBindViewHolder writes the product name
 * and sold units for each position it is given.
 */
package com.belrarix.mrep.adapters.reports.salesummary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public class SaleSummaryAdapter extends RecyclerView.Adapter<SaleSummaryAdapter.ViewHolder> {

    /**
     * Entries in display order, stored as passed. The item count is its size.
     */
    private List<ReportsApiModel.SaleSummary.Data> items;

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_product_name)
        TextView mTextViewProductName;
        @BindView(R.id.text_view_label)
        TextView mTextViewLabel;
        @BindView(R.id.text_view_sold_units)
        TextView mTextViewSoldUnits;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Styling happens at creation, so a recycled holder keeps its styles and binding only
            // replaces text.
            ViewUtils.applyPrimaryStyle(mTextViewProductName);
            ViewUtils.styleLabel(mTextViewLabel);
            ViewUtils.applyPrimaryStyle(mTextViewSoldUnits);
        }
    }

    public SaleSummaryAdapter(List<ReportsApiModel.SaleSummary.Data> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(SaleSummaryAdapter.ViewHolder holder, int position) {

        ReportsApiModel.SaleSummary.Data data = items.get(position);

        holder.mTextViewProductName.setText(data.getProductName());
        // String.valueOf gives the plain decimal text, so 42 sold units shows as "42".
        holder.mTextViewSoldUnits.setText(String.valueOf(data.getSoldUnits()));

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the card itself. The parent supplies the
        // layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_sale_summary_report, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
