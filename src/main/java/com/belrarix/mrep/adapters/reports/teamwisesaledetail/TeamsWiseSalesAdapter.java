/*
 * Shows a sales report as one scrolling list built from a flat list of ReportItem rows, where each
 * item reports its own view type. onCreateViewHolder inflates the layout for that type, and
 * onBindViewHolder casts the item to the matching subclass and writes formatted amounts into the
 * holder's views. Team header, content and footer rows are clickable: each click reads the strings
 * the row currently shows and passes them, with the adapter's reportKey, to
 * ActivityLauncher.openTeamSaleItemDetail. setItems replaces the list and refreshes every row;
 * setEmployeeLabel changes only what later binds highlight.
 */
package com.belrarix.mrep.adapters.reports.teamwisesaledetail;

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
import com.belrarix.mrep.screens.fragments.SaleReportDetailFragment;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import java.text.MessageFormat;
import java.util.Collections;
import java.util.List;

import reportitems.ContentItem;
import reportitems.FooterItem;
import reportitems.HeaderItem;
import reportitems.ReportItem;
import reportitems.TeamHeaderItem;

/**
 * Holders are typed as the base RecyclerView.ViewHolder, so both create and bind dispatch on the
 * int view type and cast to the concrete holder.
 */
public class TeamsWiseSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor and setItems keep the caller's list itself rather than a copy, so positions
     * index directly into it.
     */
    private List<ReportItem> items = Collections.emptyList();
    /**
     * Passed to each clickable holder when it is created. No method here changes it, so it stays
     * the same for every holder this adapter makes.
     */
    private String reportKey;
    /**
     * Highlight text for the employee line of content rows. It is read at bind time, so a new
     * value shows only on rows bound after the change.
     */
    private String employeeLabel = "";

    public TeamsWiseSalesAdapter(List<ReportItem> items, String reportKey) {
        this.items = items;
        this.reportKey = reportKey;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // inflate(..., parent, false) takes the parent's layout params without attaching the view,
        // because RecyclerView attaches the holder's view itself.
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        // View types: 0 header, 1 content, 2 footer, 3 progress, 4 team header
        switch (viewType) {
            case 0:
                return new HeaderViewHolder(from.inflate(R.layout.card_team_wise_sale_item_header, parent, false));
            case 1:
                // Content, footer and team header holders receive reportKey so their click
                // handlers can pass it on.
                return new ContentViewHolder(from.inflate(R.layout.card_team_wise_sale_item_content, parent, false), reportKey);
            case 2:
                return new FooterViewHolder(from.inflate(R.layout.card_team_wise_sale_item_footer, parent, false), reportKey);
            case 3:
                // The progress row has no fields to bind and no click handling.
                return new ProgressViewHolder(from.inflate(R.layout.layout_progress, parent,
                        false));
            case 4:
                return new TeamHeaderViewHolder(from.inflate(R.layout.card_team_wise_sale_item_top_header,
                        parent, false), reportKey);
            default:
                // Any value that a ReportItem's getViewType returns outside 0 to 4 ends here.
                throw new IllegalStateException("unsupported item type");
        }


    }

    /**
     * Swaps the whole list and redraws every row, with no diffing.
     */
    public void setItems(List<ReportItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The casts below depend on each item's getViewType matching its subclass. For example, an
        // item that reports 1 must be a ContentItem, or the cast throws ClassCastException.
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case 0:
                HeaderItem headerItem = (HeaderItem) items.get(position);
                ((HeaderViewHolder) holder).mTextViewHeader.setText(headerItem.getTitle());
                break;
            case 1:
                ContentItem contentItem = (ContentItem) items.get(position);
                ReportsApiModel.RepWiseSaleDetails.ReportData.SalesInformation salesInformation =
                        contentItem.getSalesInformation();
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.mTextViewTarget.setText(AppUtils.formatAmount(salesInformation.getTargetValue()));
                contentViewHolder.mTextViewSale.setText(AppUtils.formatAmount(salesInformation.getSaleValue()));
                // Achievement goes through AppUtils.formatAmount before "%" is appended. GOLM and
                // GOLY are passed to MessageFormat unchanged, so if they are numbers MessageFormat
                // applies its own locale grouping (1234.5 becomes "1,234.5").
                contentViewHolder.mTextViewAchievement.setText(MessageFormat.format("{0}%", AppUtils.formatAmount(salesInformation.getTargetAchievement())));
                contentViewHolder.mTextViewGolm.setText(MessageFormat.format("{0}%", salesInformation.getGolm()));
                contentViewHolder.mTextViewGoly.setText(MessageFormat.format("{0}%", salesInformation.getGoly()));
                // The employee text comes from the rep_var string resource filled with the
                // employee name, and employeeLabel is passed as the part to highlight.
                contentViewHolder.mTextViewEmployee.setHighlightText(contentViewHolder.itemView.getContext().getString(R.string.rep_var, salesInformation.getEmployeeName()), employeeLabel);
                // Both branches set all five headers because holders are recycled. A holder last
                // bound with headers shown would otherwise keep them on a row that should hide
                // them.
                if (contentItem.showHeaders()) {
                    contentViewHolder.mTextViewTargetHeader.setVisibility(View.VISIBLE);
                    contentViewHolder.mTextViewSaleHeader.setVisibility(View.VISIBLE);
                    contentViewHolder.mTextViewAchievementHeader.setVisibility(View.VISIBLE);
                    contentViewHolder.mTextViewGolmHeader.setVisibility(View.VISIBLE);
                    contentViewHolder.mTextViewGolyHeader.setVisibility(View.VISIBLE);
                } else {
                    contentViewHolder.mTextViewTargetHeader.setVisibility(View.GONE);
                    contentViewHolder.mTextViewSaleHeader.setVisibility(View.GONE);
                    contentViewHolder.mTextViewAchievementHeader.setVisibility(View.GONE);
                    contentViewHolder.mTextViewGolmHeader.setVisibility(View.GONE);
                    contentViewHolder.mTextViewGolyHeader.setVisibility(View.GONE);
                }
                break;
            case 2:
                FooterItem footerItem = (FooterItem) items.get(position);
                ReportsApiModel.RepWiseSaleDetails.ReportData.Total total = footerItem.getTotal();
                FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
                // The tag is stored on the target view so FooterViewHolder.onClick can pass it as
                // the row label; the footer shows no name text of its own.
                footerViewHolder.mTextViewTarget.setTag(footerItem.getTag());
                footerViewHolder.mTextViewTarget.setText(AppUtils.formatAmount(total.getTargetValue()));
                footerViewHolder.mTextViewSale.setText(AppUtils.formatAmount(total.getSaleValue()));
                footerViewHolder.mTextViewAchievement.setText(MessageFormat.format("{0}%", AppUtils.formatAmount(total.getTargetAchievement())));
                footerViewHolder.mTextViewGolm.setText(MessageFormat.format("{0}%", total.getGolm()));
                footerViewHolder.mTextViewGoly.setText(MessageFormat.format("{0}%", total.getGoly()));

                // Both the header visibility and the background are set for either value of
                // isHideTotalHeader, so a recycled footer never keeps the previous row's look. A
                // hidden total header pairs with a white background, a shown one with the
                // gradient.
                footerViewHolder.mTextViewTotalHeader.setVisibility(total.isHideTotalHeader() ? View.GONE : View.VISIBLE);
                if (total.isHideTotalHeader()) {
                    footerViewHolder.mTextViewTotalHeader.setVisibility(View.GONE);
                    footerViewHolder.mRoot.setBackgroundColor(Color.WHITE);
                } else {
                    footerViewHolder.mTextViewTotalHeader.setVisibility(View.VISIBLE);
                    footerViewHolder.mRoot.setBackgroundResource(R.drawable.gredient_white_to_aqua);
                }
                break;
            // Progress rows show fixed layout content only.
            case 3:
                break;
            case 4:
                // Team totals come from getTotals, which is called again for each value.
                TeamHeaderItem teamHeaderItem = (TeamHeaderItem) items.get(position);
                TeamHeaderViewHolder teamHeaderViewHolder = (TeamHeaderViewHolder) holder;
                teamHeaderViewHolder.teamName.setText(teamHeaderItem.getTeamName());
                // Team totals are formatted the same way as content rows: target, sale and
                // achievement through formatAmount, GOLM and GOLY raw.
                teamHeaderViewHolder.textViewTarget.setText(AppUtils.formatAmount(teamHeaderItem.getTotals().getTargetValue()));
                teamHeaderViewHolder.textViewSale.setText(AppUtils.formatAmount(teamHeaderItem.getTotals().getSaleValue()));
                teamHeaderViewHolder.textViewAchievement.setText(
                        MessageFormat.format("{0}%",
                                AppUtils.formatAmount(teamHeaderItem.getTotals().
                                        getTargetAchievement())));
                teamHeaderViewHolder.textViewGolm.setText(
                        MessageFormat
                                .format("{0}%",
                                        teamHeaderItem.getTotals().getGolm()));
                teamHeaderViewHolder.textViewGoly.setText(
                        MessageFormat
                                .format("{0}%",
                                        teamHeaderItem.getTotals().getGoly()));
                break;
            default:
                throw new IllegalStateException("unsupported item type");
        }

    }

    /**
     * Does not call notifyDataSetChanged, so rows already on screen keep their old highlight until
     * they are rebound.
     */
    public void setEmployeeLabel(String employeeLabel) {
        this.employeeLabel = employeeLabel;
    }

    @Override
    public int getItemCount() {
        // The count follows the stored list, so after the list is changed outside setItems, a
        // notify call is needed before the view matches it.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is taken from the item at that position, so onCreateViewHolder and
        // onBindViewHolder always see the same code for a position.
        return items.get(position).getViewType();
    }


    /**
     * Section title row: it has no click listener and no reportKey.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;

        private HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Top row of a team. A click opens the detail screen for the team's totals, using the team
     * name as the label.
     */
    public static class TeamHeaderViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private String reportKey;
        @BindView(R.id.team_name)
        TextView teamName;
        @BindView(R.id.text_view_target)
        TextView textViewTarget;
        @BindView(R.id.text_view_sale)
        TextView textViewSale;
        @BindView(R.id.text_view_achievement)
        TextView textViewAchievement;
        @BindView(R.id.text_view_golm)
        TextView textViewGolm;
        @BindView(R.id.text_view_goly)
        TextView textViewGoly;

        TeamHeaderViewHolder(View itemView, String reportKey) {
            super(itemView);
            this.reportKey = reportKey;
            // The listener is on the whole row, not on a single text view.
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void onClick(View v) {
            // The values passed are the displayed strings, so they are already formatted and
            // include the "%" suffix. The trailing code is TYPE_TEAM here, TYPE_ITEM for content and
            // TYPE_TOTAL for footer. These codes are not the view type codes; content passes TYPE_ITEM
            // (3) while its view type is 1.
            ActivityLauncher.openTeamSaleItemDetail(itemView.getContext(),
                    textViewTarget.getText().toString(), textViewSale.getText().toString(),
                    textViewAchievement.getText().toString(), textViewGolm.getText().toString(),
                    textViewGoly.getText().toString(), teamName.getText().toString(), reportKey,
                    SaleReportDetailFragment.TYPE_TEAM);
        }
    }

    /**
     * One employee row. A click opens the detail screen for that employee's figures.
     */
    public static class ContentViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        private String reportKey;

        @BindView(R.id.card_view_contents)
        CardView mCardViewContents;
        @BindView(R.id.text_view_target)
        TextView mTextViewTarget;
        @BindView(R.id.text_view_sale)
        TextView mTextViewSale;
        @BindView(R.id.text_view_achievement)
        TextView mTextViewAchievement;
        @BindView(R.id.text_view_golm)
        TextView mTextViewGolm;
        @BindView(R.id.text_view_goly)
        TextView mTextViewGoly;
        @BindView(R.id.text_view_employee)
        EmphasisTextView mTextViewEmployee;
        @BindView(R.id.text_view_target_header)
        TextView mTextViewTargetHeader;
        @BindView(R.id.text_view_sale_header)
        TextView mTextViewSaleHeader;
        @BindView(R.id.text_view_achievement_header)
        TextView mTextViewAchievementHeader;
        @BindView(R.id.text_view_golm_header)
        TextView mTextViewGolmHeader;
        @BindView(R.id.text_view_goly_header)
        TextView mTextViewGolyHeader;

        @Override
        public void onClick(View view) {
            // The label argument is the full employee text as shown, built from the rep_var
            // resource, not the raw employee name.
            ActivityLauncher.openTeamSaleItemDetail(itemView.getContext(),
                    mTextViewTarget.getText().toString(), mTextViewSale.getText().toString(),
                    mTextViewAchievement.getText().toString(), mTextViewGolm.getText().toString(),
                    mTextViewGoly.getText().toString(), mTextViewEmployee.getText().toString(),
                    reportKey, SaleReportDetailFragment.TYPE_ITEM);
        }

        private ContentViewHolder(@NonNull View itemView, String reportKey) {
            super(itemView);
            itemView.setOnClickListener(this);
            this.reportKey = reportKey;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Totals row. A click opens the detail screen for the totals, labelled with the tag stored at
     * bind time.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        @BindView(R.id.card_view_footer)
        CardView mCardViewFooter;
        @BindView(R.id.text_view_target)
        TextView mTextViewTarget;
        @BindView(R.id.text_view_sale)
        TextView mTextViewSale;
        @BindView(R.id.text_view_achievement)
        TextView mTextViewAchievement;
        @BindView(R.id.text_view_golm)
        TextView mTextViewGolm;
        @BindView(R.id.text_view_goly)
        TextView mTextViewGoly;
        @BindView(R.id.text_view_total_header)
        TextView mTextViewTotalHeader;
        @BindView(R.id.linear_layout_root)
        LinearLayout mRoot;

        private String reportKey;

        @Override
        public void onClick(View view) {
            // The label is read back from mTextViewTarget's tag, set in onBindViewHolder, and cast
            // to String.
            ActivityLauncher.openTeamSaleItemDetail(itemView.getContext(),
                    mTextViewTarget.getText().toString(), mTextViewSale.getText().toString(),
                    mTextViewAchievement.getText().toString(), mTextViewGolm.getText().toString(),
                    mTextViewGoly.getText().toString(), (String) mTextViewTarget.getTag(), reportKey,
                    SaleReportDetailFragment.TYPE_TOTAL);
        }

        private FooterViewHolder(@NonNull View itemView, String reportKey) {
            super(itemView);
            this.reportKey = reportKey;
            itemView.setOnClickListener(this);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Plain holder for the progress layout; onBindViewHolder does nothing for it.
     */
    public static class ProgressViewHolder extends RecyclerView.ViewHolder {
        private ProgressViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Returns the same list object the adapter draws from, not a copy.
     */
    public List<ReportItem> getItems() {
        return items;
    }
}
