/*
 * Feeds a fixed list of fragments, with a parallel array of titles, to a ViewPager. destroyItem is
 * overridden as empty, so pages that leave the offscreen range are not detached.
 */
package com.talrarel.pro.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public class FragmentTabsAdapter extends FragmentPagerAdapter {
    /**
     * 界面数据
     */
    ArrayList<Fragment> fragments;
    /**
     * 界面标题
     */
    String[] titles;

    /**
     * 构造函数
     *
     * @param fm Fragment 管理器
     */
    public FragmentTabsAdapter(FragmentManager fm, ArrayList<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }


    @Override
    public int getCount() {
        // A null fragment list gives a count of 0, so getItem is never asked for a page.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments == null ? null : fragments.get(position);
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by the same position as fragments, so it needs at least as many
        // entries.
        return titles == null ? "" : titles[position];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // 不销毁页面，保留已创建的 Fragment
    }
}
