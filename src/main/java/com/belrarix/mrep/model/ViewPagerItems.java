package com.belrarix.mrep.model;

import androidx.fragment.app.Fragment;

/** One tab of a pager: its title and the fragment it shows. */
public class ViewPagerItems {
    private final String title;
    private final Fragment fragment;

    public ViewPagerItems(String title, Fragment fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
