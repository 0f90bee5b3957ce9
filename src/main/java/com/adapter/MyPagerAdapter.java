/*
 * Serves one fragment page per SelectItem for a ViewPager and keeps each page's tab title in its
 * own list. That list lets a title be changed later without touching the SelectItem.
 */
package com.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.model.SelectItem;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per SelectItem, titled for the TabLayout; setPageTitle changes a tab's title.
 */
public class MyPagerAdapter extends FragmentPagerAdapter {
    private List<SelectItem> items;
    /**
     * Titles are copied once in the constructor, so setPageTitle changes only this list and not
     * the SelectItem.
     */
    private List<String> titles = new ArrayList<>();

    public MyPagerAdapter(FragmentManager fm, List<SelectItem> items) {
        super(fm);
        this.items = items;
        for (SelectItem item : items) {
            titles.add(item.getTitle());
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the page's fragment is not already held by the
        // FragmentManager.
        return items.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    public void setPageTitle(int position, String title) {
        titles.set(position, title);
        // Notifying lets observers of the adapter read getPageTitle again and show the new text.
        notifyDataSetChanged();
    }
}
