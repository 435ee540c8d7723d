/*
 * Shows a distributor stock report as a RecyclerView list that mixes brand headers with stock
 * rows. Each StockRow reports an integer type. That type picks the layout inflated in
 * onCreateViewHolder and the cast done in onBindViewHolder, so a row's getType and its class must
 * agree. Header rows get a HeaderViewHolder. Both kinds of stock row share ContentViewHolder and
 * bindStockData and differ only in the layout used. setItems replaces the list and redraws every
 * row, while setHighlightText only stores the term used on the next bind.
 */
package com.belrarix.mrep.adapters.reports.distributorstock;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.ReportsApiModel;
import com.belrarix.mrep.util.EmphasisTextView;

import java.text.MessageFormat;
import java.util.List;

import stockrows.BrandHeaderRow;
import stockrows.LastStockItemRow;
import stockrows.StockItemRow;
import stockrows.StockRow;

public class DistributorStockAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private List<StockRow> items;
  /**
   * Search term passed to each product view on bind; changing it does not redraw rows already on
   * screen.
   */
  private String highlightText = "";

  public DistributorStockAdapter(List<StockRow> items) {
    this.items = items;
  }

  @Override
  public int getItemViewType(int position) {
    // The row's own type code is the view type, so it must be 0, 1 or 2, or onCreateViewHolder
    // throws.
    return items.get(position).getType();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
    // 0 = header, 1 = stock item, 2 = last stock item
    switch (viewType) {
      case 0:
        return new HeaderViewHolder(
            layoutInflater.inflate(R.layout.card_distributor_stock_item_header, parent, false));
      case 1:
        return new ContentViewHolder(
            layoutInflater.inflate(R.layout.card_distributor_stock_item_content, parent, false));
      // The last stock row uses a separate footer layout but the same holder, so that layout must
      // carry all four ids that ContentViewHolder binds.
      case 2:
        return new ContentViewHolder(
            layoutInflater.inflate(R.layout.card_distributor_stock_item_footer, parent, false));
      default:
        throw new IllegalStateException("unsupported item type");
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    int type = getItemViewType(position);

    switch (type) {
      case 0: {
        BrandHeaderRow item = (BrandHeaderRow) items.get(position);
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.mTextViewHeader.setText(item.getHeader());
        break;
      }
      case 1: {
        // The cast relies on every type 1 row being a StockItemRow; a mismatch throws
        // ClassCastException here.
        StockItemRow item = (StockItemRow) items.get(position);
        bindStockData(holder, item.getStockData());
        break;
      }
      case 2: {
        LastStockItemRow item = (LastStockItemRow) items.get(position);
        bindStockData(holder, item.getStockData());
        break;
      }
      default:
        throw new IllegalStateException("unsupported item type");
    }
  }

  /**
   * Value and units are placed into format string resources, and the product is shown as reference
   * then " - " then name, e.g. reference A1 and name Syrup give "A1 - Syrup". The highlight is
   * applied after the text is set, so it works on the new product text.
   */
  private void bindStockData(RecyclerView.ViewHolder holder,
                             ReportsApiModel.DistributorStock.Report.ReportData.StockData item) {
    ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
    contentViewHolder.mTextViewStockValue.setText(holder.itemView.getContext().getString(R.string.value_var, String.valueOf(item.getStockValue())));
    contentViewHolder.mTextViewStockUnits.setText(holder.itemView.getContext().getString(R.string.units_var, item.getStockUnits()));
    contentViewHolder.mTextViewProduct
        .setText(
            MessageFormat.format("{0} - {1}", item.getProductReferenceId(),
                item.getProductName()));
    contentViewHolder.mTextViewProduct.setTextToHighlight(highlightText);

    // Status color by units: below 1 (0 or negative) is red, 1 to 999 is the first parsed color,
    // and 1000 or more is the second, so 500 units gets the middle case.
    if (item.getStockUnits() < 1) {
      contentViewHolder.mViewStatus.setBackgroundColor(Color.RED);
    } else if (item.getStockUnits() < 1000) {
      contentViewHolder.mViewStatus.setBackgroundColor(Color.parseColor("#f7de64"));
    } else {
      contentViewHolder.mViewStatus.setBackgroundColor(Color.parseColor("#4d9c18"));
    }
  }

  /**
   * Stores the caller's list reference, not a copy, and redraws every row.
   */
  public void setItems(List<StockRow> items) {
    this.items = items;
    notifyDataSetChanged();
  }

  /**
   * Does not notify, so the new term reaches only rows bound after this call.
   */
  public void setHighlightText(String highlightText) {
    this.highlightText = highlightText;
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /*
   *
   *
   *  View holder
   *
   *
   * */
  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_header)
    TextView mTextViewHeader;

    /**
     * ButterKnife.bind fills the annotated field from itemView; only the enclosing adapter can
     * call this private constructor.
     */
    private HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class ContentViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.text_view_value)
    TextView mTextViewStockValue;
    @BindView(R.id.text_view_units)
    TextView mTextViewStockUnits;
    @BindView(R.id.text_view_product)
    EmphasisTextView mTextViewProduct;
    @BindView(R.id.view_status)
    View mViewStatus;

    /**
     * Binds the value, units, product and status views; the footer layout is built with this same
     * holder as well.
     */
    private ContentViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
