package com.belrarix.mrep.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EmptyViewAdapter;

public class TeamMemberAllAdapter extends EmptyViewAdapter<TeamMemberAllAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder() {
            super(null);
        }
    }

    /**
     * The adapter is handed no rows anywhere (TeamMemberOperationsFragment only declares the
     * field), so the list stays empty and the empty view shows.
     */
    @Override
    public int getItemCount() {
        updateEmptyState(0);
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        return new ViewHolder();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }
}
