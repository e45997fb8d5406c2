package com.talrarel.pro.view;

import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snaps the item nearest the middle of a horizontal list to its centre.
 */
public class CenterSnapHelper extends LinearSnapHelper {
}
