/*
 * Lists per-brand EDA viewing figures, one card per EdaDetail: brand name, today's count, the
 * month-to-date count and the average per day. Every row uses the same layout, and the holder
 * applies the text styles once when it is created, so onBindViewHolder only writes the brand name
 * and the three values. The label views keep whatever text the layout gives them.
 */
package com.belrarix.mrep.adapters.reports.presentations;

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
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public class EdaDetailAdapter extends RecyclerView.Adapter<EdaDetailAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor, with no setter or change notification here; must be
     * non-null for getItemCount.
     */
    private List<ReportsApiModel.CallsKpi.ReportData.EdaDetail> items;

    public EdaDetailAdapter(List<ReportsApiModel.CallsKpi.ReportData.EdaDetail> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // One layout for every position, so getItemViewType keeps its default.
        View view = inflater.inflate(R.layout.card_eda_detail_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position stays below getItemCount, so the lookup stays in range as long as the list
        // is not changed behind the adapter.
        ReportsApiModel.CallsKpi.ReportData.EdaDetail edaDetail = items.get(position);
        holder.mTextViewBrandName.setText(edaDetail.getBrandName());
        // Counts are shown raw with String.valueOf. Only the per-day average goes through
        // AppUtils.formatAmount.
        holder.mTextViewTodayEdaValue.setText(String.valueOf(edaDetail.getTodayEdaViewed()));
        holder.mTextViewMtdEdaValue.setText(String.valueOf(edaDetail.getViewedEda()));
        holder.mTextViewDailyAverageEdaValue.setText(AppUtils.formatAmount(edaDetail.getAverageViewedEdaPerDay()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_brand_name)
        TextView mTextViewBrandName;
        @BindView(R.id.text_view_today_eda_label)
        TextView mTextViewTodayEdaLabel;
        @BindView(R.id.text_view_today_eda_value)
        TextView mTextViewTodayEdaValue;
        @BindView(R.id.text_view_mtd_eda_label)
        TextView mTextViewMtdEdaLabel;
        @BindView(R.id.text_view_mtd_eda_value)
        TextView mTextViewMtdEdaValue;
        @BindView(R.id.text_view_daily_average_eda_label)
        TextView mTextViewDailyAverageEdaLabel;
        @BindView(R.id.text_view_daily_average_eda_value)
        TextView mTextViewDailyAverageEdaValue;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Styling runs once per holder rather than on each bind, and a recycled holder keeps
            // the look it was given when created.
            ViewUtils.applyPrimaryStyle(mTextViewBrandName);
            ViewUtils.styleLabel(mTextViewTodayEdaLabel);
            ViewUtils.styleLabel(mTextViewMtdEdaLabel);
            ViewUtils.styleLabel(mTextViewDailyAverageEdaLabel);
            ViewUtils.applyPrimaryStyle(mTextViewTodayEdaValue);
            ViewUtils.applyPrimaryStyle(mTextViewMtdEdaValue);
            ViewUtils.applyPrimaryStyle(mTextViewDailyAverageEdaValue);
        }
    }
}
