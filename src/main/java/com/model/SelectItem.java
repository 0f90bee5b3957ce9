/*
 * Immutable pairing of a Fragment with its title, both fixed at construction and not checked for
 * null here.
 */
package com.model;

import android.support.v4.app.Fragment;

/**
 * One home page: its fragment and tab title.
 */
public class SelectItem {
    private final Fragment fragment;
    private final String title;

    public SelectItem(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }
}
