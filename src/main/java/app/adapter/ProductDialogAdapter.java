/*
 * Lists products in a RecyclerView for selection and hands a tapped product to the subclass
 * through onProductSelected. The row layout carries several text views, but only the product name
 * is filled: the status view is hidden and the edit-info text is cleared on each bind, while the
 * other views are styled and left as inflated. Taps are resolved to a position through the
 * RecyclerView when they happen, and updateProducts replaces the list and redraws it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.Products;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public abstract class ProductDialogAdapter extends RecyclerView.Adapter<ProductDialogAdapter.ProductViewHolder2> {

    private List<Products> products;
    private RecyclerView recyclerView;

    public ProductDialogAdapter(List<Products> products, RecyclerView recyclerView) {

        this.products = products;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductViewHolder2 holder, int position) {

        Products currentProduct = products.get(position);
        // Both are reset on every bind, so a recycled row never keeps a status or edit text.
        holder.statusView.setVisibility(View.GONE);
        holder.editInfo.setText("");
        holder.productName.setText(currentProduct.getProductName());
    }

    @NonNull
    @Override
    public ProductViewHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_item_product_dialog, parent, false);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position is looked up at tap time because views are rebound as the list
                // scrolls; NO_POSITION during removal or a pending layout causes the tap to be
                // ignored.
                int position = recyclerView.getChildAdapterPosition(view);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onProductSelected(products.get(position));
            }
        });
        return new ProductViewHolder2(view);
    }

    public void updateProducts(List<Products> products) {

        this.products = products;
        // The whole list is redrawn without per-item animation.
        notifyDataSetChanged();
    }

    protected abstract void onProductSelected(Products product);

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return products.size();
    }

    class ProductViewHolder2 extends RecyclerView.ViewHolder {

        private TextView productName, qualification, specialty, address, editInfo;
        private View statusView;

        ProductViewHolder2(View view) {
            super(view);
            productName = view.findViewById(R.id.text_view_doctor);
            qualification = view.findViewById(R.id.text_view_qualification);
            specialty = view.findViewById(R.id.text_view_specialty);
            address = view.findViewById(R.id.text_view_address);
            editInfo = view.findViewById(R.id.text_view_edit_info);
            statusView = view.findViewById(R.id.view_status);

            ViewUtils.applyPrimaryStyle(productName);
            ViewUtils.styleLabel(qualification);
            ViewUtils.styleLabel(specialty);
            ViewUtils.applyPrimaryStyle(address);
            ViewUtils.styleLabel(editInfo);
        }
    }
}
