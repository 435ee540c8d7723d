/*
 * Shows a RecyclerView list of location rows split by header rows, and each item's getViewType
 * decides its row kind. onCreateViewHolder picks the layout and holder class from that kind.
 * onBindViewHolder then casts the item at the same position to LocationItem or HeaderItem and
 * fills the matching holder, so an item's class and its view type must agree. updateData replaces
 * both the list and the highlight string and redraws everything through refresh. getItemCount also
 * reports the size to EmptyViewAdapter's empty state each time it is called.
 */
package com.belrarix.mrep.adapters.doctorlocationslist.locations;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.DoctorModel;
import com.belrarix.mrep.screens.fragments.HospitalDetailsFragment;
import com.belrarix.mrep.util.ActivityLauncher;
import com.belrarix.mrep.util.AppSettings;
import com.belrarix.mrep.util.AppUtils;
import com.belrarix.mrep.util.EmphasisTextView;

import app.adapter.EmptyViewAdapter;



import java.util.List;

import listitems.HeaderItem;
import listitems.LocationItem;
import listitems.LocationListItem;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class LocationsAdapter extends EmptyViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Rows in display order, where list index equals adapter position. This must not be null,
     * because getItemCount calls size on it.
     */
    private List<LocationListItem> items;
    /**
     * Search text to emphasize inside each location name. It is passed unchanged to the
     * EmphasisTextView.
     */
    private String highlightText;

    public LocationsAdapter(List<LocationListItem> items, String highlightText) {
        this.items = items;
        this.highlightText = highlightText;
    }

    /**
     * Swaps the data into this adapter instead of building a new one. The list passed in is stored
     * as given.
     */
    public void updateData(List<LocationListItem> items, String highlightText) {
        this.items = items;
        this.highlightText = highlightText;
        refresh();
    }

    @Override
    public int getItemCount() {
        // The empty view is updated every time the count is read, not only when updateData runs.
        updateEmptyState(items.size());
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every view type except 0, including the footer type 2, is bound as a location row, so
        // footer items must also be LocationItem instances.
        if (getItemViewType(position) != 0) {
            LocationItem listItem = (LocationItem) items.get(position);
            final DoctorModel.LocationsBean location = listItem.getLocation();
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.textViewAddress.setVisibility(View.VISIBLE);

            // Status 1 shows the closed label, 0 the pending label, and any other value the edit
            // label. Each branch puts one color string on the label text, the card outline and the
            // status strip, and each branch makes the card visible.
            if (location.getStatus() == 1) {
                viewHolder.textViewStatusCardText.setText(holder.itemView.getContext().getString(R.string.closed));
                viewHolder.textViewStatusCardText.setTextColor(Color.parseColor("#4d9c18"));
                viewHolder.linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#4d9c18"));
                viewHolder.linearLayoutStatusCard.setVisibility(View.VISIBLE);
                viewHolder.viewStatus.setBackgroundColor(Color.parseColor("#4d9c18"));
            } else if (location.getStatus() == 0) {
                viewHolder.textViewStatusCardText.setText(holder.itemView.getContext().getString(R.string.pending));
                viewHolder.textViewStatusCardText.setTextColor(Color.parseColor("#ff0900"));
                viewHolder.linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#ff0900"));
                viewHolder.linearLayoutStatusCard.setVisibility(View.VISIBLE);
                viewHolder.viewStatus.setBackgroundColor(Color.parseColor("#ff0900"));
            } else {
                viewHolder.textViewStatusCardText.setText(holder.itemView.getContext().getString(R.string.edit));
                viewHolder.textViewStatusCardText.setTextColor(Color.parseColor("#d2bb4c"));
                viewHolder.linearLayoutStatusCardOutline.setBackgroundColor(Color.parseColor("#d2bb4c"));
                viewHolder.linearLayoutStatusCard.setVisibility(View.VISIBLE);
                viewHolder.viewStatus.setBackgroundColor(Color.parseColor("#d2bb4c"));
            }

            // The edit line needs both a date and an editor. If either is null or empty, the line
            // is hidden. Otherwise the date is read with the pattern yyyy-MM-dd HH:mm:ss and shown
            // as dd/MM/yy HH:mm, which drops the seconds and the century.
            if (TextUtils.isEmpty(location.getEditDate()) || TextUtils.isEmpty(location.getEditBy())) {
                viewHolder.textViewEditInfo.setVisibility(View.GONE);
            } else {
                viewHolder.textViewEditInfo.setVisibility(View.VISIBLE);
                // A date in any other pattern makes parse throw. The exception is only logged, so
                // the line stays visible and keeps whatever text the view held before.
                try {
                    viewHolder.textViewEditInfo.setText(holder.itemView.getContext().
                            getString(R.string.last_edit_by, location.getEditBy(),
                                    DateTime.parse(location.getEditDate(),
                                            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).toString("dd/MM/yy HH:mm")));
                } catch (Exception e) {
                    AppUtils.logException(e);
                }
            }
            // With an empty name, the name text on this row is cleared.
            if (!TextUtils.isEmpty(location.getLocationName())) {
                viewHolder.textViewDoctor.setText(location.getLocationName());
                viewHolder.textViewDoctor.setTextToHighlight(highlightText);
            } else {
                viewHolder.textViewDoctor.setText("");
            }
            // The practice id and the count go through String.valueOf before being put into their
            // format strings. textViewCount's context is used only to reach the string resources.
            viewHolder.textViewId.setText(viewHolder.textViewCount.getContext()
                    .getString(R.string.practice_id_var, String.valueOf(location.getPracticePlaceId())));
            // The address goes into the view named for specialty, and the area goes into the view
            // named for address.
            viewHolder.textViewSpecialty.setText(location.getLocationAddress());
            viewHolder.textViewCount.setText(viewHolder.textViewCount.getContext()
                    .getString(R.string.doctor_s_count, String.valueOf(location.getCount())));
            viewHolder.textViewAddress.setText(location.getArea());
            // Each bind replaces the listener, so a click opens the location the row currently
            // shows.
            holder.itemView.setOnClickListener(view -> openLocationDetails(location, view));

            // Only the marker text inside the area is highlighted. Rows with no area or without
            // the marker keep the plain text set just above.
            if (location.getArea() != null && location.getArea().contains("[NOT ASSIGNED]")) {
                AppUtils.highlightText(viewHolder.textViewAddress, "[NOT ASSIGNED]", Color.RED);
            }
        } else {
            final HeaderItem listItem = (HeaderItem) items.get(position);
            HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            viewHolder.mTextViewHeader.setText(listItem.getHeaderText());
            // The header text size changes only under these two company settings. In every other
            // case the layout's own size stays.
            if (AppSettings.isCompany42() || AppSettings.isCompany35()) {
                viewHolder.mTextViewHeader.setTextSize(16f);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view type 0 is the header, 2 the footer, anything else a location row
        if (viewType != 0) {
            // Footer rows also use ViewHolder, so the footer layout must contain every id that
            // ViewHolder binds.
            if (viewType == 2) {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_doctor_locations_footer, parent, false));
            } else {
                return new ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_item_doctor_locations, parent, false));
            }
        } else {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.card_team_wise_sale_item_header, parent, false));
        }
    }

    /**
     * Static, so the click lambda captures only the location and the view, not the adapter.
     */
    private static void openLocationDetails(DoctorModel.LocationsBean location, View view) {
        ActivityLauncher.openFrameWithLocation(view.getContext(),
                location.getLocationName(),
                HospitalDetailsFragment.TAG,
                location);
    }

    @Override
    public int getItemViewType(int position) {
        // Each item sets its own row kind: 0 for a header, 2 for a footer, and any other value for
        // a location row.
        return items.get(position).getViewType();
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;

        /**
         * Private, so only this adapter creates header holders. bind fills mTextViewHeader before
         * the holder is used.
         */
        private HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.linear_layout_status_card)
        LinearLayout linearLayoutStatusCard;
        @BindView(R.id.linear_layout_status_card_outline)
        LinearLayout linearLayoutStatusCardOutline;
        @BindView(R.id.text_view_status_card_text)
        TextView textViewStatusCardText;
        @BindView(R.id.text_view_edit_info)
        EmphasisTextView textViewEditInfo;
        @BindView(R.id.text_view_doctor)
        EmphasisTextView textViewDoctor;
        @BindView(R.id.text_view_qualification)
        TextView textViewQualification;
        @BindView(R.id.text_view_specialty)
        TextView textViewSpecialty;
        @BindView(R.id.text_view_address)
        TextView textViewAddress;
        @BindView(R.id.text_view_count)
        TextView textViewCount;
        @BindView(R.id.text_view_practice_id)
        TextView textViewId;
        @BindView(R.id.view_status)
        View viewStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // This runs after bind, so the field is already set. Qualification stays hidden on
            // every row because onBindViewHolder never shows it again.
            textViewQualification.setVisibility(View.GONE);
        }

    }

    /**
     * Redraws every row after updateData replaced the list and the highlight.
     */
    public void refresh() {
        // notifyDataSetChanged rebinds the visible rows and reads the count again, which also
        // updates the empty state through getItemCount.
        notifyDataSetChanged();
    }
}
