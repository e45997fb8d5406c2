/*
 * Supplies a ViewPager with one page per fragment in a list given at construction, titled from a
 * parallel list, with a null fragment list giving no pages.
 */
package com.talrarel.pro.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class SearchPagerAdapter extends FragmentPagerAdapter {
    ArrayList<Fragment> frags;
    List<String> titles;

    public SearchPagerAdapter(FragmentManager fm, ArrayList<Fragment> frags, List<String> titles) {
        super(fm);
        this.frags = frags;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return this.frags == null ? 0 : this.frags.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.frags == null ? null : this.frags.get(position);
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to tag and find each page's fragment, so deriving it
        // from the fragment's hash ties it to the fragment instance rather than to its position.
        return (long) getItem(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by page position, so a non-null titles list must be at least as
        // long as the fragment list.
        return this.titles == null ? "" : this.titles.get(position);
    }

    // Pages are kept alive; nothing is destroyed.
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }
}
