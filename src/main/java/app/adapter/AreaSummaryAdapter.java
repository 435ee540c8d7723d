package app.adapter;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.AreaPercentage;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

/**
 * Read-only rows showing each area's name and percentage; the list is held by reference, not
 * copied.
 */
public class AreaSummaryAdapter extends RecyclerView.Adapter<AreaSummaryAdapter.AreaSummaryViewHolder> {
    private List<AreaPercentage> areaPercentages;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AreaSummaryAdapter(List<AreaPercentage> areaPercentages) {
        this.areaPercentages = areaPercentages;
    }

    public class AreaSummaryViewHolder extends RecyclerView.ViewHolder {
        private TextView areaNameText;
        private TextView percentageText;

        public AreaSummaryViewHolder(View itemView) {
            super(itemView);
            areaNameText = itemView.findViewById(R.id.text_view_area_name);
            percentageText = itemView.findViewById(R.id.text_view_percentage);

            ViewUtils.styleHeading(areaNameText);
            ViewUtils.styleLabel(percentageText);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AreaSummaryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_area_selected, parent, false);

        return new AreaSummaryViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(AreaSummaryViewHolder holder, final int position) {
        final AreaPercentage areaPercentage = areaPercentages.get(position);

        holder.areaNameText.setText(areaPercentage.getAreaName());
        // The percentage is placed into the area_bold_var resource and the result is parsed as
        // HTML, so markup in that resource is rendered rather than shown as text.
        holder.percentageText.setText(Html.fromHtml(holder.itemView.getContext().getString(R.string.area_bold_var, areaPercentage.getPercentage())));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return areaPercentages.size();
    }
}
