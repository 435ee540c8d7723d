package com.belrarix.mrep.screens;

import android.content.Context;

import dj.b_2;

import me.texy.treeview.TreeView;

/**
 * Tree view that holds its loader and overrides l with an empty body, so the base class's l never
 * runs.
 */
class DoctorTreeView extends TreeView {

    private final DoctorTreeLoader loader;

    public DoctorTreeView(DoctorTreeLoader loader, b_2 root, Context context, fj.b_2 factory) {
        super(root, context, factory);
        this.loader = loader;
    }

    // Intentionally does nothing.
    @Override
    protected void l(b_2 node) {
    }
}
