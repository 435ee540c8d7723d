package filter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.belrarix.mrep.model.SingleItem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Filter chips of one kind (zone, city, brick, ...) in DoctorsList's filter drawer. Each chip is a
 * checkbox; ticking or unticking it reports the item, the adapter's type and the new state to the
 * listener. Ticks are remembered by title, so they survive setItems with a longer or shorter list.
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ChipHolder> {

    public interface Listener {
        void onFilterSelected(SingleItem item, int type, boolean clicked);
    }

    private final List<SingleItem> items = new ArrayList<>();
    private final Set<String> checkedTitles = new HashSet<>();
    private final int type;
    private final Listener listener;
    private final Context context;

    public FilterAdapter(List<SingleItem> items, int type, Listener listener, Context context) {
        this.type = type;
        this.listener = listener;
        this.context = context;
        setItems(items);
    }

    /**
     * A null list empties the chips.
     */
    public void setItems(List<SingleItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public ChipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckBox chip = new CheckBox(context);
        // A finger's height; the list's layout manager (a flexbox one) gives the chip its own layout params.
        chip.setMinHeight((int) (48 * context.getResources().getDisplayMetrics().density));
        return new ChipHolder(chip);
    }

    @Override
    public void onBindViewHolder(ChipHolder holder, int position) {
        SingleItem item = items.get(position);
        holder.chip.setOnCheckedChangeListener(null);
        holder.chip.setText(item.getTitle());
        holder.chip.setChecked(checkedTitles.contains(item.getTitle()));
        holder.chip.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                checkedTitles.add(item.getTitle());
            } else {
                checkedTitles.remove(item.getTitle());
            }
            listener.onFilterSelected(item, type, checked);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ChipHolder extends RecyclerView.ViewHolder {
        final CheckBox chip;

        ChipHolder(CheckBox chip) {
            super(chip);
            this.chip = chip;
        }
    }

    /**
     * Ticks or unticks the chip of the given item (matched by title), as PlannedDoctors does when it
     * brings the frequency chips back in line with the applied selection.
     */
    public void setItemChecked(SingleItem item, boolean checked) {
        if (checked) {
            checkedTitles.add(item.getTitle());
        } else {
            checkedTitles.remove(item.getTitle());
        }
        notifyDataSetChanged();
    }
}
