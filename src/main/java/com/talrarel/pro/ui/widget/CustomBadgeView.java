package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A theme image used for the home page's tab and tool icons.
 */
public class CustomBadgeView extends ThemeImageView {

    public CustomBadgeView(Context context) {
        super(context);
    }

    public CustomBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
