/*
 * Lists doctor-wise sales, one row per ReportData, with the chemist's name and address, the
 * quantity sold and the net amount. Each holder finds and styles its four views when it is
 * created. onBindViewHolder fills them in from the report at that position.
 */
package app.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.deserialize.DoctorWiseSaleReport.ReportData;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

public class DoctorWiseSaleReportAdapter extends RecyclerView.Adapter<DoctorWiseSaleReportAdapter.SaleViewHolder> {
    /**
     * Read by index in onBindViewHolder, and its size is the item count, so it must not be null.
     */
    private List<ReportData> reports;

    public DoctorWiseSaleReportAdapter(List<ReportData> schemes) {
        this.reports = schemes;
    }

    @Override
    public void onBindViewHolder(DoctorWiseSaleReportAdapter.SaleViewHolder holder, int position) {
        ReportData report = reports.get(position);
        holder.chemistView.setText(report.getChemistName());
        // The label is a fixed English string, and only the number inside <b> is bold.
        holder.quantityView.setText(Html.fromHtml("Quantity: " + "<b>" + report.getSoldItemQuantity() + "</b>"));
        // AppUtils.formatAmount formats the net amount before it goes into the bold part, after
        // the fixed "Value (PKR): " label.
        holder.valueView.setText(Html.fromHtml("Value (PKR): " + "<b>" + AppUtils.formatAmount(report.getSoldItemNetAmount()) + "</b>"));
        holder.addressView.setText(report.getChemistAddress());
    }

    @Override
    public DoctorWiseSaleReportAdapter.SaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_doctor_wise_sale, parent, false);
        return new SaleViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return reports.size();
    }

    public class SaleViewHolder extends RecyclerView.ViewHolder {
        private TextView chemistView;
        private TextView quantityView;
        private TextView valueView;
        private TextView addressView;

        /**
         * Each view is looked up with findViewById only once per holder, so binding a recycled row
         * does no lookups.
         */
        public SaleViewHolder(View itemView) {
            super(itemView);
            chemistView = (TextView) itemView.findViewById(R.id.text_view_chemist);
            quantityView = (TextView) itemView.findViewById(R.id.text_view_quantity);
            valueView = (TextView) itemView.findViewById(R.id.text_view_value);
            addressView = (TextView) itemView.findViewById(R.id.text_view_address);

            // The chemist name and address get the heading style, and quantity and value get the
            // primary style.
            ViewUtils.styleHeading(chemistView);
            ViewUtils.applyPrimaryStyle(quantityView);
            ViewUtils.applyPrimaryStyle(valueView);
            ViewUtils.styleHeading(addressView);
        }
    }

}
