/*
 * Shows a sale comparison report as a RecyclerView list that mixes one header layout with area-row
 * layouts. getItemViewType reads each row's getRowType, onCreateViewHolder inflates the layout for
 * that type, and onBindViewHolder casts both the holder and the row to the classes for that type
 * before filling in text. Types 0 and 1 must mean the same thing in all three methods. Any other
 * type makes onCreateViewHolder throw.
 */
package com.belrarix.mrep.adapters.reports.salecomparison;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

import reportrows.AreaRow;
import reportrows.SaleComparisonHeader;
import reportrows.ReportRow;

public class SaleComparisonReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order. A row of type 0 must be a SaleComparisonHeader and a row of type 1
     * must be an AreaRow, or the casts in onBindViewHolder throw ClassCastException.
     */
    private List<ReportRow> items;

    /**
     * Holder for one area row. Its views are styled once at creation, so later binds only change
     * text. The name and the three values get the primary style and the three labels get the label
     * style.
     */
    public class ViewHolderItem extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_area_name)
        TextView mTextViewAreaName;
        @BindView(R.id.text_view_previous_sale_label)
        TextView mTextViewPreviousSaleLabel;
        @BindView(R.id.text_view_previous_sale_value)
        TextView mTextViewPreviousSaleValue;
        @BindView(R.id.text_view_current_sale_label)
        TextView mTextViewCurrentSaleLabel;
        @BindView(R.id.text_view_current_sale_value)
        TextView mTextViewCurrentSaleValue;
        @BindView(R.id.text_view_difference_label)
        TextView mTextViewDifferenceLabel;
        @BindView(R.id.text_view_difference_value)
        TextView mTextViewDifferenceValue;

        public ViewHolderItem(View itemView) {
            super(itemView);

            // Must run before the styling calls below, because this is what fills the fields.
            // Without it the fields are null.
            ButterKnife.bind(this, itemView);

            ViewUtils.applyPrimaryStyle(mTextViewAreaName);
            ViewUtils.styleLabel(mTextViewCurrentSaleLabel);
            ViewUtils.applyPrimaryStyle(mTextViewCurrentSaleValue);
            ViewUtils.styleLabel(mTextViewPreviousSaleLabel);
            ViewUtils.applyPrimaryStyle(mTextViewPreviousSaleValue);
            ViewUtils.styleLabel(mTextViewDifferenceLabel);
            ViewUtils.applyPrimaryStyle(mTextViewDifferenceValue);
        }
    }

    /**
     * Holder for the header row: the product name, a heading for each period, and from/to date
     * lines for the current and previous periods.
     */
    public class ViewHolderHeader extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_product_name)
        TextView mTextViewProductName;
        @BindView(R.id.text_view_current_period)
        TextView mTextViewCurrentPeriod;
        @BindView(R.id.text_view_from_date_current)
        TextView mTextViewFromDateCurrent;
        @BindView(R.id.text_view_to_date_current)
        TextView mTextViewToDateCurrent;
        @BindView(R.id.text_view_previous_period)
        TextView mTextViewPreviousPeriod;
        @BindView(R.id.text_view_from_date_previous)
        TextView mTextViewFromDatePrevious;
        @BindView(R.id.text_view_to_date_previous)
        TextView mTextViewToDatePrevious;

        public ViewHolderHeader(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            ViewUtils.applyPrimaryStyle(mTextViewProductName);
            ViewUtils.styleHeading(mTextViewCurrentPeriod);
            ViewUtils.styleHeading(mTextViewPreviousPeriod);
            ViewUtils.styleLabel(mTextViewFromDateCurrent);
            ViewUtils.styleLabel(mTextViewToDateCurrent);
            ViewUtils.styleLabel(mTextViewFromDatePrevious);
            ViewUtils.styleLabel(mTextViewToDatePrevious);
        }
    }

    /**
     * The list is stored as passed. getItemCount, getItemViewType and onBindViewHolder all read it
     * again on every call.
     */
    public SaleComparisonReportAdapter(List<ReportRow> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The type comes from the row itself, so it matches the one onCreateViewHolder received
        // for this holder, and that keeps the casts below consistent.
        int type = getItemViewType(position);

        // view type 0 is the header row, 1 is an area row
        switch (type) {

            case 0:

                ViewHolderHeader holderHeader = (ViewHolderHeader) holder;
                SaleComparisonHeader header = (SaleComparisonHeader) items.get(position);

                holderHeader.mTextViewProductName.setText(header.getProductName());

                // The text is the localized label from resources, a colon, then the date in
                // pattern "MMM dd, yyyy" (abbreviated month, two-digit day, four-digit year).
                // Html.fromHtml turns this into styled text with the date in bold. The next three
                // lines repeat this for the other bounds.
                holderHeader.mTextViewFromDateCurrent.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.from) + ": <b>"
                        + header.getFromDateCurrent().toString("MMM dd, yyyy")));
                holderHeader.mTextViewToDateCurrent.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.to) + ": <b>"
                        + header.getToDateCurrent().toString("MMM dd, yyyy")));
                holderHeader.mTextViewFromDatePrevious.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.from) + ": <b>"
                        + header.getFromDatePrevious().toString("MMM dd, yyyy")));
                holderHeader.mTextViewToDatePrevious.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.to) + ": <b>"
                        + header.getToDatePrevious().toString("MMM dd, yyyy")));

                break;

            case 1:

                ViewHolderItem holderItem = (ViewHolderItem) holder;
                AreaRow item = (AreaRow) items.get(position);

                holderItem.mTextViewAreaName.setText(item.getAreaName());
                // String.valueOf prints the number in its default Java form, with no grouping or
                // currency symbol.
                holderItem.mTextViewPreviousSaleValue.setText(String.valueOf(item.getPreviousSale()));
                holderItem.mTextViewCurrentSaleValue.setText(String.valueOf(item.getCurrentSale()));

                // The difference is concatenated as-is, followed by a percent sign. A difference
                // of 12.5 shows as 12.5%.
                holderItem.mTextViewDifferenceValue.setText(item.getDifference() + "%");

                break;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // The inflater comes from the parent's context, so the inflated views use that context.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case 0:

                // attachToRoot is false because RecyclerView attaches the view itself. The parent
                // is passed only so the layout's params are resolved against it.
                view = inflater.inflate(R.layout.layout_item_sale_comparison_header, parent, false);

                return new ViewHolderHeader(view);

            case 1:

                view = inflater.inflate(R.layout.card_sale_comaprison_report, parent, false);

                return new ViewHolderItem(view);

            default:
                // Any row type other than 0 or 1 ends here, so a new row type needs a case in this
                // method and in onBindViewHolder.
                throw new IllegalStateException("unsupported item type");
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Delegates to the row, so the type is fixed by the data and not by position. A header
        // does not have to be first.
        return items.get(position).getRowType();
    }
}
