/*
 * Shows the products picked for an order, each with name, quantity, code, unit price, company and
 * a remove button. Binding writes every label on each call so recycled rows carry nothing over,
 * and it marks short products in red. When a remove button is tapped, the bound product goes to
 * onRemoveProduct, which a subclass implements.
 */
package app.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.ProductCompanyWise;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public abstract class ProductSelectionAdapter extends RecyclerView.Adapter<ProductSelectionAdapter.ProductViewHolder2> {
    private List<ProductCompanyWise> products;

    public ProductSelectionAdapter(List<ProductCompanyWise> products) {
        this.products = products;
    }

    /**
     * All five labels are styled once when the holder is created, so binding only sets text and
     * colour.
     */
    public class ProductViewHolder2 extends RecyclerView.ViewHolder {
        private TextView productNameText, quantityText, productCodeText, unitPriceText, companyText;
        private ImageView removeButton;

        public ProductViewHolder2(View itemView) {
            super(itemView);

            productNameText = itemView.findViewById(R.id.text_view_product_name);
            quantityText = itemView.findViewById(R.id.text_view_quantity);
            productCodeText = itemView.findViewById(R.id.text_view_product_code);
            unitPriceText = itemView.findViewById(R.id.text_view_unit_price);
            companyText = itemView.findViewById(R.id.text_view_company);
            removeButton = itemView.findViewById(R.id.image_view_remove_item);

            ViewUtils.styleLabel(productNameText);
            ViewUtils.styleLabel(companyText);

            ViewUtils.styleLabel(unitPriceText);
            ViewUtils.styleLabel(quantityText);
            ViewUtils.styleLabel(productCodeText);
        }
    }

    /**
     * Only replaces the list reference that binding and getItemCount read from.
     */
    public void setProducts(List<ProductCompanyWise> products) {
        this.products = products;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public ProductViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_product_selection_order, parent, false);

        return new ProductViewHolder2(v);
    }

    /**
     * Receives the exact product object whose remove button was tapped; the subclass decides how
     * the list changes.
     */
    protected abstract void onRemoveProduct(ProductCompanyWise selectedProduct);

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ProductViewHolder2 holder, final int position) {
        final ProductCompanyWise product = products.get(position);
        holder.productNameText.setText(product.getProductName());

        // A quantity of zero or below shows nothing. The empty text is still set so a recycled row
        // does not keep the previous product's quantity.
        if(product.getQuantity() > 0) {
            holder.quantityText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string._qty_dot)
                    + " <b>" + product.getQuantity() + "</b>"));
        }
        else {
            holder.quantityText.setText("");
        }

        // Both colours are set explicitly, so a row reused after a short product turns back to
        // black.
        holder.productNameText.setTextColor(product.isShort() ? Color.RED : Color.BLACK);

        holder.productCodeText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.code) + ": <b>" + product.getProductId() + "</b>"));
        // The unit price is printed as returned, without AppUtils.formatAmount, unlike order values
        // elsewhere.
        holder.unitPriceText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.unit_price) + ": <b>" + product.getUnitPrice()
                + "</b>"));
        holder.companyText.setText(product.getCompanyName());

        // The listener captures the product object rather than the position, so the callback
        // receives the item that was bound to this row.
        holder.removeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRemoveProduct(product);
            }
        });
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return products.size();
    }
}
