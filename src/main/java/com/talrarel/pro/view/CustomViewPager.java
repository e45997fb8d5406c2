/*
 * Adds nothing to ViewPager. Both constructors pass straight through, and the one that takes
 * attributes lets layouts inflate it.
 */
package com.talrarel.pro.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the search page's tabs.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
