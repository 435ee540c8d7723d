/*
 * Shows a rep-wise sales report as a RecyclerView list of mixed rows: a title header, one card per
 * sales record, a totals footer and a progress row. Each ReportRow supplies its own view type (0
 * header, 1 content, 2 footer, 3 progress). onCreateViewHolder inflates the layout and holder for
 * that type, and onBindViewHolder casts the row at the same position to the matching item class
 * and fills the holder. The row list and the search keyword are the shared state: setItems
 * replaces the list and refreshes the view, while setHighlight only stores the keyword, which
 * content rows pick up at their next bind.
 */
package com.belrarix.mrep.adapters.reports.repwisesaledetail;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

import reportitems.HeaderItem;
import reportitems.ReportRow;
import reportitems.SalesInfoRow;
import reportitems.TotalItem;

public class RepWiseSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Text emphasised inside the employee label; it starts empty and is applied only when a
     * content row is bound.
     */
    private String               keyword = "";
    /**
     * The constructor replaces this initial empty list. The list passed in is kept by reference,
     * so changes made to it outside setItems are not announced to RecyclerView.
     */
    private List<ReportRow>      items   = Collections.EMPTY_LIST;

    public RepWiseSalesAdapter(List<ReportRow> items) {
        this.items = items;
    }

    /**
     * notifyDataSetChanged makes RecyclerView rebind every visible row, with no per-item change
     * information.
     */
    public void setItems(List<ReportRow> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int viewType) {
        // view types: 0 header, 1 content, 2 footer, 3 progress
        switch (getItemViewType(viewType)) {
            case 0: {
                HeaderItem item = (HeaderItem) this.items.get(viewType);
                HeaderViewHolder viewHolder1 = (HeaderViewHolder) viewHolder;
                viewHolder1.mTextViewHeader.setText(item.getTitle());
                break;
            }
            case 1: {
                SalesInfoRow saleItem = (SalesInfoRow) this.items.get(viewType);
                ReportsApiModel.RepWiseSaleDetails.ReportData.SalesInformation item = saleItem.getSalesInformation();
                ContentViewHolder viewHolder1 = (ContentViewHolder) viewHolder;
                viewHolder1.mTextViewTarget.setText(AppUtils.formatAmount(item.getTargetValue()));
                viewHolder1.mTextViewSale.setText(AppUtils.formatAmount(item.getSaleValue()));
                // The text is whatever formatAmount returns for the achievement, followed by a
                // percent sign.
                viewHolder1.mTextViewAchievement.setText(MessageFormat.format("{0}%", AppUtils.formatAmount(item.getTargetAchievement())));
                // The two counts are shown raw through String.valueOf, unlike the money columns,
                // which go through formatAmount.
                viewHolder1.mTextViewGolm.setText(String.valueOf(item.getGolm()));
                viewHolder1.mTextViewGoly.setText(String.valueOf(item.getGoly()));
                // The label is the rep string resource, then ". ", then the employee name. The
                // current keyword is handed over so EmphasisTextView can mark it in that text.
                viewHolder1.mTextViewEmployee.setHighlightText(
                        MessageFormat.format(viewHolder1.itemView.getContext().getString(R.string.rep) + ". {0}", item.getEmployeeName()),
                        keyword);
                // Both branches must set visibility. Holders are recycled, so a holder reused from
                // a row that showed headers would otherwise keep them visible.
                if (saleItem.isShowHeaders()) {
                    viewHolder1.mTextViewTargetHeader.setVisibility(View.VISIBLE);
                    viewHolder1.mTextViewSaleHeader.setVisibility(View.VISIBLE);
                    viewHolder1.mTextViewAchievementHeader.setVisibility(View.VISIBLE);
                    viewHolder1.mTextViewGolmHeader.setVisibility(View.VISIBLE);
                    viewHolder1.mTextViewGolyHeader.setVisibility(View.VISIBLE);
                }
                else {
                    viewHolder1.mTextViewTargetHeader.setVisibility(View.GONE);
                    viewHolder1.mTextViewSaleHeader.setVisibility(View.GONE);
                    viewHolder1.mTextViewAchievementHeader.setVisibility(View.GONE);
                    viewHolder1.mTextViewGolmHeader.setVisibility(View.GONE);
                    viewHolder1.mTextViewGolyHeader.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                TotalItem item = (TotalItem) this.items.get(viewType);
                ReportsApiModel.RepWiseSaleDetails.ReportData.Total total = item.getTotal();
                FooterViewHolder viewHolder1 = (FooterViewHolder) viewHolder;
                viewHolder1.mTextViewTarget.setText(AppUtils.formatAmount(total.getTargetValue()));
                viewHolder1.mTextViewSale.setText(AppUtils.formatAmount(total.getSaleValue()));
                viewHolder1.mTextViewAchievement.setText(MessageFormat.format("{0}%", AppUtils.formatAmount(total.getTargetAchievement())));
                viewHolder1.mTextViewGolm.setText(String.valueOf(total.getGolm()));
                viewHolder1.mTextViewGoly.setText(String.valueOf(total.getGoly()));
                viewHolder1.mTextViewTotalHeader.setVisibility(total.isHideTotalHeader() ? View.GONE : View.VISIBLE);
                // A hidden total header also gives the row a white background; otherwise the
                // header shows on a fixed colour parsed from its hex string on every bind. Both
                // states are set explicitly so recycled footers are reset.
                if (total.isHideTotalHeader()) {
                    viewHolder1.mTextViewTotalHeader.setVisibility(View.GONE);
                    viewHolder1.mRoot.setBackgroundColor(Color.WHITE);
                }
                else {
                    viewHolder1.mTextViewTotalHeader.setVisibility(View.VISIBLE);
                    viewHolder1.mRoot.setBackgroundColor(Color.parseColor("#6ac1b6"));
                }
                break;
            }
            // The progress row shows only its inflated layout and has no data to bind.
            case 3: {
                break;
            }
            // Any type outside 0 to 3 ends binding with an exception, the same rule
            // onCreateViewHolder enforces.
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType comes from getItemViewType, so the holder class chosen here is the one
        // onBindViewHolder later casts to for the same row.
        switch (viewType) {
            case 0: {
                // Inflated with attachToRoot false, because RecyclerView itself adds the view to
                // the parent.
                View itemView = inflater.inflate(R.layout.card_rep_wise_sale_item_header, parent, false);
                return new HeaderViewHolder(itemView);
            }
            case 1: {
                View itemView = inflater.inflate(R.layout.card_rep_wise_sale_item_content, parent, false);
                return new ContentViewHolder(itemView);
            }
            case 2: {
                View itemView = inflater.inflate(R.layout.card_rep_wise_sale_item_footer, parent, false);
                return new FooterViewHolder(itemView);
            }
            case 3: {
                View itemView = inflater.inflate(R.layout.layout_progress, parent, false);
                return new ProgressViewHolder(itemView);
            }
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    /**
     * Only stores the text. Visible content rows keep their old emphasis until they are bound
     * again, for example after setItems.
     */
    public void setHighlight(String text) {
        this.keyword = text;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row decides its type; a value outside 0 to 3 makes onCreateViewHolder throw.
        return this.items.get(position).getViewType();
    }

    /**
     * Holds the title text of a header row. The constructor is private, so only this adapter
     * creates these holders.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;

        private HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView field from itemView through the matching
            // binding class.
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the figure columns, their optional column headers and the employee label of one sales
     * record.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_contents)
        CardView         mCardViewContents;
        @BindView(R.id.text_view_target)
        TextView         mTextViewTarget;
        @BindView(R.id.text_view_sale)
        TextView         mTextViewSale;
        @BindView(R.id.text_view_achievement)
        TextView         mTextViewAchievement;
        @BindView(R.id.text_view_golm)
        TextView         mTextViewGolm;
        @BindView(R.id.text_view_goly)
        TextView         mTextViewGoly;
        @BindView(R.id.text_view_employee)
        EmphasisTextView mTextViewEmployee;
        @BindView(R.id.text_view_target_header)
        TextView         mTextViewTargetHeader;
        @BindView(R.id.text_view_sale_header)
        TextView         mTextViewSaleHeader;
        @BindView(R.id.text_view_achievement_header)
        TextView         mTextViewAchievementHeader;
        @BindView(R.id.text_view_golm_header)
        TextView         mTextViewGolmHeader;
        @BindView(R.id.text_view_goly_header)
        TextView         mTextViewGolyHeader;

        private ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Holds the totals row, including the root layout whose background tracks the total-header
     * flag.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.card_view_footer)
        CardView     mCardViewFooter;
        @BindView(R.id.linear_layout_root)
        LinearLayout mRoot;
        @BindView(R.id.text_view_total_header)
        TextView     mTextViewTotalHeader;
        @BindView(R.id.text_view_target)
        TextView     mTextViewTarget;
        @BindView(R.id.text_view_sale)
        TextView     mTextViewSale;
        @BindView(R.id.text_view_achievement)
        TextView     mTextViewAchievement;
        @BindView(R.id.text_view_golm)
        TextView     mTextViewGolm;
        @BindView(R.id.text_view_goly)
        TextView     mTextViewGoly;

        private FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    /**
     * Has no fields and calls no bind, because the progress layout is never filled with data.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {

        private ProgressViewHolder(View itemView) {
            super(itemView);
        }

    }

}
