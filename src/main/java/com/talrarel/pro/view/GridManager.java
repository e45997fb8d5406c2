package com.talrarel.pro.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout of a list with the given number of columns.
 */
public class GridManager extends GridLayoutManager {

    public GridManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
