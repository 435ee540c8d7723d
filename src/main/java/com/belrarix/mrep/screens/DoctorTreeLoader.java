/*
 * Concrete DoctorLoader for DoctorLocationHierarchy. onLoaded receives the built root on the UI
 * thread and either shows a not-available toast or replaces the content container with a new
 * full-size DoctorTreeView, stopping the spinner in both cases.
 */
package com.belrarix.mrep.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.belrarix.mrep.R;

import me.texy.treeview.TreeNode;

import app.tree.view.ViewHolderFactory;

class DoctorTreeLoader extends DoctorLocationHierarchy.DoctorLoader {

    private final DoctorLocationHierarchy hierarchy;

    @Override
    protected void onLoaded(TreeNode rootNode) {
        if (rootNode == null) {
            Toast.makeText(this.hierarchy, hierarchy.getString(R.string.doctors_list_not_available), Toast.LENGTH_LONG).show();
            hierarchy.mSwipeRefreshLayout.setRefreshing(false);
            return;
        }

        hierarchy.mContentViewGroup.removeAllViews();
        hierarchy.treeView = new DoctorTreeView(this, rootNode, hierarchy, new ViewHolderFactory());
        View view = hierarchy.treeView.getView();
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        hierarchy.mContentViewGroup.addView(view);

        hierarchy.mSwipeRefreshLayout.setRefreshing(false);
    }

    DoctorTreeLoader(DoctorLocationHierarchy hierarchy) {
        // DoctorLoader is an inner class of DoctorLocationHierarchy, so its constructor needs an
        // enclosing instance, which this qualified super call supplies.
        hierarchy.super();
        this.hierarchy = hierarchy;
    }
}
