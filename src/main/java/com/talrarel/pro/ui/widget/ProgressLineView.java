/*
 * A ProgressBar whose two-argument constructor passes progressBarStyleHorizontal as the default
 * style, giving a horizontal bar even when the layout sets no style.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal progress line.
 */
public class ProgressLineView extends ProgressBar {

    public ProgressLineView(Context context) {
        this(context, null);
    }

    public ProgressLineView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
