/*
 * Shows one row per AreaPercentage with a checkbox, a percentage label and a progress bar, and
 * lets the user toggle each area's selection in place. A checkbox click writes the new state into
 * that same AreaPercentage object and then rebinds the row. The rebind shows or hides the
 * percentage section to match the new state.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.AreaPercentage;

import java.text.MessageFormat;
import java.util.List;

public class AreaSelectionAdapter extends RecyclerView.Adapter<AreaSelectionAdapter.AreaSelectionViewHolder> {
    /**
     * The constructor stores the caller's list reference, so selection changes made by clicks land
     * in the caller's objects, and getItemCount follows that list's size.
     */
    private List<AreaPercentage> areaPercentages;

    // Provide a suitable constructor (depends on the kind of dataset)
    public AreaSelectionAdapter(List<AreaPercentage> areaPercentages) {
        this.areaPercentages = areaPercentages;
    }

    public class AreaSelectionViewHolder extends RecyclerView.ViewHolder {
        private CheckBox selectionCheckBox;
        private TextView percentageLabel;
        private View seekBarLayout;
        private ProgressBar areaShareBar;

        public AreaSelectionViewHolder(View itemView) {
            super(itemView);

            selectionCheckBox = itemView.findViewById(R.id.check_box_selection);
            percentageLabel = itemView.findViewById(R.id.text_view_seek_bar_label);
            seekBarLayout = itemView.findViewById(R.id.linear_layout_seek_bar);
            areaShareBar = itemView.findViewById(R.id.progress_bar_area_share);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public AreaSelectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_area_selection, parent, false);

        return new AreaSelectionViewHolder(v);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(AreaSelectionViewHolder holder, final int position) {
        final AreaPercentage areaPercentage = areaPercentages.get(position);

        holder.selectionCheckBox.setChecked(areaPercentage.isSelected());
        holder.selectionCheckBox.setText(areaPercentage.getAreaName());
        // The checkbox has already toggled when this runs, so its checked state is copied into the
        // model. The rebind that follows recomputes the percentage section's visibility from the
        // new state.
        holder.selectionCheckBox.setOnClickListener(v -> {
            areaPercentage.setSelected(holder.selectionCheckBox.isChecked());
            notifyItemChanged(position);
        });

        // MessageFormat appends the percent sign after the formatted number, so a percentage of 40
        // shows as 40%.
        holder.percentageLabel.setText(MessageFormat.format("{0}%", areaPercentage.getPercentage()));
        holder.seekBarLayout.setVisibility(areaPercentage.isSelected() ? View.VISIBLE : View.GONE);

        holder.areaShareBar.setProgress(areaPercentage.getPercentage());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return areaPercentages.size();
    }
}
