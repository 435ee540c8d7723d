/*
 * Lists per-brand slide viewing figures, one card per SlideDetail: brand name, today's slide
 * count, the viewed slide count and the average per day. It reuses the EDA detail card layout and
 * the same holder field names, so slide numbers land in views named for EDA. Styles are applied
 * once in the holder's constructor, and onBindViewHolder only writes the brand name and the three
 * values, leaving label text to the layout.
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

public class SlideDetailAdapter extends RecyclerView.Adapter<SlideDetailAdapter.ViewHolder> {
    /**
     * Held by reference from the constructor, with no setter or change notification here; must be
     * non-null for getItemCount.
     */
    private List<ReportsApiModel.CallsKpi.ReportData.SlideDetail> items;

    public SlideDetailAdapter(List<ReportsApiModel.CallsKpi.ReportData.SlideDetail> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Shares the EDA card layout, so renaming or removing an id there affects both this
        // adapter and EdaDetailAdapter.
        View view = inflater.inflate(R.layout.card_eda_detail_view_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position stays below getItemCount, so the lookup stays in range while the list is
        // unchanged.
        ReportsApiModel.CallsKpi.ReportData.SlideDetail slideDetail = items.get(position);
        holder.mTextViewBrandName.setText(slideDetail.getBrandName());
        // Today's slide count goes into the "today eda" view, and getViewedSlides goes into the
        // Mtd view. Only the per-day average goes through AppUtils.formatAmount.
        holder.mTextViewTodayEdaValue.setText(String.valueOf(slideDetail.getTodaySlideViewed()));
        holder.mTextViewMtdEdaValue.setText(String.valueOf(slideDetail.getViewedSlides()));
        holder.mTextViewDailyAverageEdaValue.setText(AppUtils.formatAmount(slideDetail.getAverageViewedSlidesPerDay()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class whose fields match the EDA card ids one to one.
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
            // Styling runs once per holder, and recycled holders keep it across binds.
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
