/*
 * A plain ViewPager whose one addition wraps a PageSwitchListener.Callback in a PageSwitchListener
 * and registers it; each call adds another listener and does not replace an earlier one.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the home feed's card rows.
 */
public class SupperViewPager extends ViewPager {

    public SupperViewPager(Context context) {
        super(context);
    }

    public SupperViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addPageSwitchListener(PageSwitchListener.Callback callback) {
        addOnPageChangeListener(new PageSwitchListener(callback));
    }
}
