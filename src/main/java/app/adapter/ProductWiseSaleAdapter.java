/*
 * Read-only RecyclerView adapter that shows product sale stages, one row each with product name, a
 * check-in time formatted by AppUtils.formatDate, and the stage. Rows have no click handling, and
 * there is no update method: the list passed to the constructor is the one read for every bind and
 * count.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.serialize.ProductWiseSaleModel;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public class ProductWiseSaleAdapter extends RecyclerView.Adapter<ProductWiseSaleAdapter.ProductWiseSaleViewHolder> {

    /**
     * Held by reference, so changes made to the caller's list show only after the adapter is
     * notified.
     */
    List<ProductWiseSaleModel.DataBean> sales;

    public ProductWiseSaleAdapter(List<ProductWiseSaleModel.DataBean> sales) {

        this.sales = sales;
    }

    @Override
    public void onBindViewHolder(@NonNull ProductWiseSaleViewHolder holder, int position) {

        ProductWiseSaleModel.DataBean model = sales.get(position);

        holder.productName.setText(model.getProductName());
        // The raw check-in time is formatted for display by AppUtils.formatDate.
        holder.dateText.setText(AppUtils.formatDate(model.getCheckInTime()));
        holder.stageText.setText(model.getStage());
    }

    @NonNull
    @Override
    public ProductWiseSaleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_product_wise_sale_stage, parent, false);
        return new ProductWiseSaleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is read directly.
        return sales.size();
    }

    class ProductWiseSaleViewHolder extends RecyclerView.ViewHolder {

        TextView productName, dateText, stageText;

        public ProductWiseSaleViewHolder(@NonNull View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.text_view_product_name);
            dateText = itemView.findViewById(R.id.text_view_date);
            stageText = itemView.findViewById(R.id.text_view_sale_stage);

            ViewUtils.applyPrimaryStyle(productName);
            ViewUtils.styleLabel(dateText);
            ViewUtils.styleLabel(stageText);
        }
    }
}
