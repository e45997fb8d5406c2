package com.talrarel.pro.ui.adapter;

import android.view.View;

/**
 * Click on a row of a list: its position, its item and the clicked view.
 */
public interface ItemClickListener<T> {
    void onItemClick(int position, T item, View view);
}
