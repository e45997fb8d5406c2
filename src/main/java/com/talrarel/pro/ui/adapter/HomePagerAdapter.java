/*
 * Hands a FragmentPagerAdapter the fragments it was given, with page count and order taken
 * straight from the list. The list is kept as passed, so the caller's changes to it alter what
 * getCount and getItem return.
 */
package com.talrarel.pro.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The home screen's pages, one fragment a page in list order.
 */
public class HomePagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages;

    public HomePagerAdapter(FragmentManager fm, List<Fragment> pages) {
        super(fm);
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }
}
