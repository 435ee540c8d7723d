package com.belrarix.mrep.adapters;

import androidx.recyclerview.widget.RecyclerView;

import app.adapter.EmptyViewAdapter;

public class TeamMemberAllAdapter extends EmptyViewAdapter<TeamMemberAllAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder() {
            super(null);
        }
    }
}
