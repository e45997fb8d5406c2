/*
 * Adds nothing to ThemeImageView; its constructors pass context, attributes and style attribute
 * straight up, so it behaves exactly like its parent.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A theme image used for the sign-in choices' icons.
 */
public class IconImageView extends ThemeImageView {

    public IconImageView(Context context) {
        super(context);
    }

    public IconImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IconImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
