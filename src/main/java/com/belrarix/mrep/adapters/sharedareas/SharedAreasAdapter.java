/*
 * Shows a flat list of tree items in a RecyclerView as shared-area rows of four kinds: a top
 * header, a section header, a content row and a footer row. Each item's getType() picks the row
 * kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the item to
 * the model class for that kind and fills the holder's views. Content and footer rows share one
 * holder and fill the same fields from a distributor brick's data. The search text set on the
 * adapter is passed to the EmphasisTextView fields when a row is bound, so setSearchText must come
 * before the rows are bound or refreshed.
 */
package com.belrarix.mrep.adapters.sharedareas;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belrarix.mrep.R;
import com.belrarix.mrep.model.AreasApiModel;
import com.belrarix.mrep.util.EmphasisTextView;

import java.util.List;

import app.tree.model.DistributorBricksItem;
import app.tree.model.DistributorItem2;
import app.tree.model.DoctorItem;
import app.tree.model.LocationItem;
import app.tree.model.TreeItem;

public class SharedAreasAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These values must equal what TreeItem.getType() returns for each item, since getItemViewType
     * passes that value straight through.
     */
    private static final int VIEW_TYPE_TOP_HEADER = 0;
    private static final int VIEW_TYPE_HEADER = 1;
    private static final int VIEW_TYPE_CONTENT = 2;
    private static final int VIEW_TYPE_CONTENT_FOOTER = 3;

    private List<TreeItem> items;
    /**
     * Starts empty so highlighting has a non-null string before setSearchText is called.
     */
    private String searchText = "";

    public SharedAreasAdapter(List<TreeItem> items) {
        this.items = items;
    }


    /**
     * Replaces the list reference and redraws every row, so the adapter shows the new list in
     * full.
     */
    public void setItems(List<TreeItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type outside 0 to 3 ends in the default branch and throws, so each item must report
        // one of the four constants.
        switch (viewType) {
            case VIEW_TYPE_TOP_HEADER:
                view = inflater.inflate(R.layout.card_shared_areas_top_header, parent, false);
                return new TopHeaderViewHolder(view);
            case VIEW_TYPE_HEADER:
                view = inflater.inflate(R.layout.card_shared_areas_header, parent, false);
                return new HeaderViewHolder(view);
            case VIEW_TYPE_CONTENT:
                view = inflater.inflate(R.layout.card_shared_areas_content, parent, false);
                return new ContentViewHolder(view);
            // The footer uses its own layout but the content holder, so that layout must contain
            // all six views the content holder binds.
            case VIEW_TYPE_CONTENT_FOOTER:
                view = inflater.inflate(R.layout.card_shared_areas_footer, parent, false);
                return new ContentViewHolder(view);
            default:
                throw new IllegalStateException("unsupported item type");

        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type decides the cast below: type 0 needs a DoctorItem, 1 a LocationItem, 2 a
        // DistributorItem2 and 3 a DistributorBricksItem, or the cast fails.
        int type = getItemViewType(position);
        switch (type) {
            case VIEW_TYPE_TOP_HEADER:
                DoctorItem doctorItem = (DoctorItem) items.get(position);
                TopHeaderViewHolder topHeaderViewHolder = (TopHeaderViewHolder) holder;
                topHeaderViewHolder.mTextViewTopHeaderText.setText(doctorItem.getPrimaryText());
                // The secondary text is placed into the distributor_code_var string resource
                // rather than shown raw.
                topHeaderViewHolder.mTextViewTopHeaderCode.setText(holder.itemView.getContext().getString(R.string.distributor_code_var, doctorItem.getSecondaryText()));
                break;
            case VIEW_TYPE_HEADER:
                LocationItem locationItem = (LocationItem) items.get(position);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                // A name containing the literal text "null - null" is shown with the placeholder
                // "N/A -N/A" in its place.
                headerViewHolder.mTextViewHeader.setText(locationItem.getName().replace("null - null","N/A -N/A"));
                break;
            case VIEW_TYPE_CONTENT:
                DistributorItem2 item2 = (DistributorItem2) items.get(position);
                AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData mapped = item2.getData();
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                contentViewHolder.mTextViewName.setText(mapped.getDistributorBrickName());
                // Highlighting is set after the text, so the current searchText is applied to the
                // name this row shows.
                contentViewHolder.mTextViewName.setTextToHighlight(searchText);
                // Rounds to two decimals by scaling: 33.456 becomes 3345.6, rounds to 3346, and
                // divides back to 33.46.
                contentViewHolder.mTextViewPercentage.setText(String.valueOf(Math.round(mapped.getAreaPercentage() * 100.0) / 100.0));
                // The bar takes the whole-number share, so 33.456 sets progress 33 while the label
                // shows 33.46.
                contentViewHolder.mProgressBarAreaShare.setProgress(Integer.parseInt(String.valueOf(Math.round(mapped.getAreaPercentage()))));
                // The employee name is shown through the rep_var string resource, so the highlight
                // matches against that formatted text.
                contentViewHolder.textViewEmployeeName.setText(holder.itemView.getContext().getString(R.string.rep_var, mapped.getEmployeeName()));
                contentViewHolder.textViewEmployeeName.setTextToHighlight(searchText);
                contentViewHolder.textViewTeamName.setText(mapped.getTeamName());
                contentViewHolder.textViewTerritoryCode.setText(mapped.getTerritoryCode());
                contentViewHolder.textViewTerritoryCode.setTextToHighlight(searchText);
                break;
            // Same steps as the content row, but the data comes from a DistributorBricksItem.
            case VIEW_TYPE_CONTENT_FOOTER:
                DistributorBricksItem distributorBricksItem = (DistributorBricksItem) items.get(position);
                AreasApiModel.SharedArea.Data.MajorBricksData.DistributorBricksData mappedFooter = distributorBricksItem.getData();
                ContentViewHolder footerViewHolder = (ContentViewHolder) holder;
                footerViewHolder.mTextViewName.setText(mappedFooter.getDistributorBrickName());
                footerViewHolder.mTextViewName.setTextToHighlight(searchText);
                footerViewHolder.mTextViewPercentage.setText(String.valueOf(Math.round(mappedFooter.getAreaPercentage() * 100.0) / 100.0));
                footerViewHolder.mProgressBarAreaShare.setProgress(Integer.parseInt(String.valueOf(Math.round(mappedFooter.getAreaPercentage()))));
                footerViewHolder.textViewEmployeeName.setText(holder.itemView.getContext().getString(R.string.rep_var, mappedFooter.getEmployeeName()));
                footerViewHolder.textViewEmployeeName.setTextToHighlight(searchText);
                footerViewHolder.textViewTeamName.setText(mappedFooter.getTeamName());
                footerViewHolder.textViewTerritoryCode.setText(mappedFooter.getTerritoryCode());
                footerViewHolder.textViewTerritoryCode.setTextToHighlight(searchText);
                break;
            default:
                throw new IllegalStateException("unsupported item type");
        }
    }

    /**
     * Only stores the text; rows already on screen keep their old highlight until they are bound
     * again.
     */
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    public int getItemCount() {
        // The count follows the current list, so changes to it outside setItems are not shown
        // until the adapter is notified.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    static class TopHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_top_header_text)
        TextView mTextViewTopHeaderText;

        @BindView(R.id.text_view_top_header_code)
        TextView mTextViewTopHeaderCode;

        TopHeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_header)
        TextView mTextViewHeader;

        HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * One holder serves both the content and footer row types.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text_view_name)
        EmphasisTextView mTextViewName;

        @BindView(R.id.text_view_percentage)
        TextView mTextViewPercentage;

        @BindView(R.id.progress_bar_area_share)
        ProgressBar mProgressBarAreaShare;

        @BindView(R.id.text_view_employee_name)
        EmphasisTextView textViewEmployeeName;

        @BindView(R.id.text_view_team_name)
        TextView textViewTeamName;

        @BindView(R.id.text_view_territory_code)
        EmphasisTextView textViewTerritoryCode;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
