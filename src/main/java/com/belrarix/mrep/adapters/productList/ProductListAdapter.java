package com.belrarix.mrep.adapters.productList;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.productList.ResponseProductList;
import com.belrarix.mrep.util.EmphasisTextView;

import listitems.ProductItem;
import listitems.LastProductItem;
import listitems.BrandHeaderItem;
import listitems.ProductListItem;

import java.util.List;

/**
 * Shows a flat list of header, content and footer rows. The row kind comes from each item's
 * getViewType(): 1 is header, 2 is content and 3 is footer.
 */
public class ProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<ProductListItem> items;
    /**
     * Starts as an empty string rather than null. The value is passed as-is to every highlighted
     * field on bind.
     */
    private String highlightText = "";


    /**
     * The list is kept by reference, so later changes made to it by the caller need a notify call
     * before they show.
     */
    public ProductListAdapter(List<ProductListItem> items) {
        this.items = items;
    }


    /**
     * Swaps in the new list and asks for a full rebind of every row.
     */
    public void setItems(List<ProductListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // These cases must match the values returned by ListItem.getViewType(). Any other value
        // throws.
        switch (viewType) {
            // header
            case 1:
                view = inflater.inflate(R.layout.product_item_header, parent, false);
                return new HeaderViewHolder(view);
            // content
            case 2:
                view = inflater.inflate(R.layout.product_item_content, parent, false);
                return new ContentViewHolder(view);
            // footer
            case 3:
                // Footer rows use their own layout but reuse ContentViewHolder, so
                // product_item_footer must contain every id that holder binds.
                view = inflater.inflate(R.layout.product_item_footer, parent, false);
                return new ContentViewHolder(view);
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the item at this position, so each cast below matches the
        // holder that was created for that type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            // header
            case 1:
                BrandHeaderItem headerItem = (BrandHeaderItem) items.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // A null or empty header hides the view, so a recycled row cannot keep old text.
                // For example, "null - null" is shown as "N/A -N/A".
                if (headerItem.getText() != null && !headerItem.getText().isEmpty()) {
                    headerViewHolder.mTextViewHeader.setVisibility(View.VISIBLE);
                    headerViewHolder.mTextViewHeader.setText(headerItem.getText().replace("null - null", "N/A -N/A"));
                } else {
                    headerViewHolder.mTextViewHeader.setVisibility(View.GONE);
                }
                break;

            // content
            case 2:
                ProductItem contentItem = (ProductItem) items.get(position);
                ResponseProductList.ProductsItem product = contentItem.getProduct();
                // refresh() runs on every bind, including repeated binds of the same row.
                contentItem.refresh();

                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                // Each field is shown or hidden explicitly on every bind. A recycled holder would
                // otherwise keep the previous row's text in fields the current product lacks.
                if (product.getProductName() == null || product.getProductName().isEmpty()){
                    contentViewHolder.item_1.setVisibility(View.GONE);
                } else {
                    contentViewHolder.item_1.setVisibility(View.VISIBLE);
                    contentViewHolder.item_1.setText(product.getProductName());
                    contentViewHolder.item_1.setTextToHighlight(highlightText);
                }

                if (product.getProductReferenceId() == null || product.getProductReferenceId().isEmpty()){
                    contentViewHolder.item_2_head.setVisibility(View.GONE);
                } else {
                    contentViewHolder.item_2_head.setVisibility(View.VISIBLE);
                    contentViewHolder.item_2_head.setText(product.getProductReferenceId());
                    contentViewHolder.item_2_head.setTextToHighlight(highlightText);
                }
                if (product.getProductPrice() == null || product.getProductPrice().isEmpty()){
                    contentViewHolder.item_2.setVisibility(View.GONE);
                } else {
                    contentViewHolder.item_2.setVisibility(View.VISIBLE);
                    contentViewHolder.item_2.setText(product.getProductPrice());
                    contentViewHolder.item_2.setTextToHighlight(highlightText);
                }
                if (product.getTeamName() == null || product.getTeamName().isEmpty()){
                    contentViewHolder.team.setVisibility(View.GONE);
                } else {
                    contentViewHolder.team.setVisibility(View.VISIBLE);
                    contentViewHolder.team.setText(product.getTeamName());
                    contentViewHolder.team.setTextToHighlight(highlightText);
                }
                // Description fields are set without highlighting.
                if (product.getDescription() == null || product.getDescription().isEmpty()){
                    contentViewHolder.item_3.setVisibility(View.GONE);
                } else {
                    contentViewHolder.item_3.setVisibility(View.VISIBLE);
                    contentViewHolder.item_3.setText(product.getDescription());
                }
                if (product.getDescription2() == null || product.getDescription2().isEmpty()){
                    contentViewHolder.item_4.setVisibility(View.GONE);
                } else {
                    contentViewHolder.item_4.setVisibility(View.VISIBLE);
                    contentViewHolder.item_4.setText(product.getDescription2());
                }

                break;

            // footer
            case 3:
                // Footer rows follow the same field and visibility rules as content rows.
                LastProductItem footerItem = (LastProductItem) items.get(position);
                ResponseProductList.ProductsItem item2 = footerItem.getProduct();
                footerItem.refresh();

                ContentViewHolder contentViewHolder2 = (ContentViewHolder) holder;
                if (item2.getProductName() == null || item2.getProductName().isEmpty()){
                    contentViewHolder2.item_1.setVisibility(View.GONE);
                } else {
                    contentViewHolder2.item_1.setVisibility(View.VISIBLE);
                    contentViewHolder2.item_1.setText(item2.getProductName());
                    contentViewHolder2.item_1.setTextToHighlight(highlightText);
                }

                if (item2.getProductReferenceId() == null || item2.getProductReferenceId().isEmpty()){
                    contentViewHolder2.item_2_head.setVisibility(View.GONE);
                } else {
                    contentViewHolder2.item_2_head.setVisibility(View.VISIBLE);
                    contentViewHolder2.item_2_head.setText(item2.getProductReferenceId());
                    contentViewHolder2.item_2_head.setTextToHighlight(highlightText);
                }
                if (item2.getProductPrice() == null || item2.getProductPrice().isEmpty()){
                    contentViewHolder2.item_2.setVisibility(View.GONE);
                } else {
                    contentViewHolder2.item_2.setVisibility(View.VISIBLE);
                    contentViewHolder2.item_2.setText(item2.getProductPrice());
                    contentViewHolder2.item_2.setTextToHighlight(highlightText);
                }
                if (item2.getTeamName() == null || item2.getTeamName().isEmpty()){
                    contentViewHolder2.team.setVisibility(View.GONE);
                } else {
                    contentViewHolder2.team.setVisibility(View.VISIBLE);
                    contentViewHolder2.team.setText(item2.getTeamName());
                    contentViewHolder2.team.setTextToHighlight(highlightText);
                }
                if (item2.getDescription() == null || item2.getDescription().isEmpty()){
                    contentViewHolder2.item_3.setVisibility(View.GONE);
                } else {
                    contentViewHolder2.item_3.setVisibility(View.VISIBLE);
                    contentViewHolder2.item_3.setText(item2.getDescription());
                }
                if (item2.getDescription2() == null || item2.getDescription2().isEmpty()){
                    contentViewHolder2.item_4.setVisibility(View.GONE);
                } else {
                    contentViewHolder2.item_4.setVisibility(View.VISIBLE);
                    contentViewHolder2.item_4.setText(item2.getDescription2());
                }

                break;

            default:
                throw new IllegalStateException("unsupported item type");

        }

    }

    /**
     * This does not notify the adapter. The new text reaches only rows bound after this call, so a
     * rebind must follow for visible rows to update.
     */
    public void setHighlightText(String highlightText) {
        this.highlightText = highlightText;
    }

    @Override
    public int getItemCount() {
        // items must be non-null; a null list throws here.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_header)
        EmphasisTextView mTextViewHeader;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Holder for both content and footer rows. item_4 is a plain TextView, so it takes no
     * highlight.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_1)
        EmphasisTextView item_1;
        @BindView(R.id.item_2_head)
        EmphasisTextView item_2_head;
        @BindView(R.id.item_2)
        EmphasisTextView item_2;
        @BindView(R.id.item_team)
        EmphasisTextView team;
        @BindView(R.id.item_3)
        EmphasisTextView item_3;
        @BindView(R.id.item_4)
        TextView item_4;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
