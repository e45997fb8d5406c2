package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.StringResources;

/**
 * An image view that shows one of the app's numbered images, which follow the theme; refresh()
 * loads the image again after a theme change.
 */
public class ThemeImageView extends AppCompatImageView {

    private int imageIndex = -1;

    public ThemeImageView(Context context) {
        super(context);
    }

    public ThemeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThemeImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMyImageDrawable(int index) {
        imageIndex = index;
        ImageLoader.loadUrlWithError(this, StringResources.resolveResourceUrl(index));
    }

    public void refresh() {
        if (imageIndex >= 0) {
            setMyImageDrawable(imageIndex);
        }
    }
}
