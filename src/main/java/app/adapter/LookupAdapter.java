package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.Area;
import com.belrarix.mrep.util.ViewUtils;

import java.util.List;

/**
 * A clickable list of areas, where a tap passes the tapped Area to the subclass's onAreaSelected.
 */
public abstract class LookupAdapter extends RecyclerView.Adapter<LookupAdapter.LookupViewHolder> {
    private List<Area> areas;
    private RecyclerView recyclerView;

    protected abstract void onAreaSelected(Area area);

    protected LookupAdapter(List<Area> areas, RecyclerView recyclerView) {
        this.areas = areas;
        this.recyclerView = recyclerView;
    }

    public class LookupViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText;
        private TextView idText;

        public LookupViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.text_view_title);
            idText = itemView.findViewById(R.id.text_view_id);

            ViewUtils.styleHeading(titleText);
            ViewUtils.styleLabel(idText);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public LookupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        final View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_lookup, parent, false);

        // The listener is attached once per created view. It looks up the position through
        // recyclerView.getChildAdapterPosition at click time instead of capturing one during bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = recyclerView.getChildAdapterPosition(itemView);
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                onAreaSelected(areas.get(position));
            }
        });

        return new LookupViewHolder(itemView);
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(LookupViewHolder holder, final int position) {
        final Area area = areas.get(position);
        holder.titleText.setText(area.getRegionName());
        // String.valueOf stops a numeric id from being treated by setText as a string resource id.
        holder.idText.setText(String.valueOf(area.getRegionId()));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return areas.size();
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void setAreas(List<Area> areas) {
        this.areas = areas;
        notifyDataSetChanged();
    }
}
