package com.belrarix.mrep.screens;

import android.content.Context;

import me.texy.treeview.TreeNode;

import me.texy.treeview.TreeView;

/**
 * Tree view that holds its loader and overrides onNodeSelectionChanged with an empty body, so the base
 * class's hook never runs.
 */
class DoctorTreeView extends TreeView {

    private final DoctorTreeLoader loader;

    public DoctorTreeView(DoctorTreeLoader loader, TreeNode root, Context context, me.texy.treeview.base.BaseNodeViewFactory factory) {
        super(root, context, factory);
        this.loader = loader;
    }

    // Intentionally does nothing.
    @Override
    protected void onNodeSelectionChanged(TreeNode node) {
    }
}
