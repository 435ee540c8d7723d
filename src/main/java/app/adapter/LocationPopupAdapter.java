/*
 * Backs a filterable dropdown of the practice locations for one doctor. The Filter runs a search
 * against the practice place store, scoped by the doctor id given at construction and the typed
 * text. publishResults swaps in the found locations and refreshes the list. Each row shows the
 * place id and name plus the address. Empty input gives an empty list instead of all of the
 * doctor's locations.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.belrarix.mrep.R;
import com.belrarix.mrep.database.AppDb;
import com.belrarix.mrep.model.DoctorModel;

import java.util.ArrayList;
import java.util.List;

public class LocationPopupAdapter extends BaseAdapter implements Filterable {

    /**
     * Starts empty and is replaced on each publish, never changed in place.
     */
    private List<DoctorModel.LocationsBean> locations;
    /**
     * Fixed at construction, so every search covers this doctor's locations only.
     */
    private String doctorId;
    private LayoutInflater inflater;

    public LocationPopupAdapter(Context context, String doctorId) {
        this.doctorId = doctorId;
        this.locations = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    private Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // Null or empty input returns no locations without querying the store.
            if (TextUtils.isEmpty(constraint)) {
                results.values = new ArrayList<>();
                results.count = 0;
            } else {
                List<DoctorModel.LocationsBean> tempList = new ArrayList<>();
                List<DoctorModel.LocationsBean> list =
                        AppDb.getInstance().practicePlaceStore().searchLocations(doctorId,
                                constraint.toString());

                // An empty store result is swapped for a fresh empty list, so results.values is
                // always a list.
                if (list.size() > 0) {
                    tempList = list;
                }
                results.values = tempList;
                results.count = tempList.size();
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering only ever stores lists of LocationsBean.
            locations = (List<DoctorModel.LocationsBean>) results.values;
            notifyDataSetChanged();
        }

        @Override
        public String convertResultToString(Object resultValue) {
            // Picking a suggestion yields only the location name, not the "id - name" text shown
            // in the row.
            return ((DoctorModel.LocationsBean)resultValue).getLocationName();
        }
    };

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LocationViewHolder holder;

        if(convertView == null) {
            convertView = inflater.inflate(R.layout.layout_item_location_popup, parent,false);
            holder = new LocationViewHolder();
            holder.popupText = convertView.findViewById(R.id.text_view_popup);
            holder.locationText = convertView.findViewById(R.id.text_view_location);
            convertView.setTag(holder);
        } else {
            holder = (LocationViewHolder) convertView.getTag();
        }

        // A place with id 12 named Central Clinic shows as "12 - Central Clinic".
        holder.popupText.setText(getItem(position).getPracticePlaceId() + " - " + getItem(position).getLocationName());
        holder.locationText.setText(getItem(position).getLocationAddress());
        return convertView;
    }

    public static class LocationViewHolder {

        TextView popupText, locationText;
    }

    @Override
    public int getCount() {
        return null == locations ? 0 : locations.size();
    }

    @Override
    public DoctorModel.LocationsBean getItem(int i) {
        return locations.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Row ids are practice place ids, so they follow the location rather than its position.
        return locations.get(i).getPracticePlaceId();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
