/*
 * Adapts ViewPager.OnPageChangeListener to the Callback interface, forwarding each of the three
 * page events with its arguments unchanged.
 */
package com.talrarel.pro.ui.widget;

import androidx.viewpager.widget.ViewPager;

/**
 * Passes a pager's page changes on to a Callback.
 */
public class PageSwitchListener implements ViewPager.OnPageChangeListener {
    /**
     * Called without a null check, so the callback given to the constructor must not be null.
     */
    private final Callback callback;

    public PageSwitchListener(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }

    @Override
    public void onPageSelected(int position) {
        callback.onPageSelected(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        callback.onPageScrollStateChanged(state);
    }

    public interface Callback {
        void onPageSelected(int position);

        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageScrollStateChanged(int state);
    }
}
