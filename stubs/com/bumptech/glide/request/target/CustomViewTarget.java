// Stand-in for Glide's CustomViewTarget: a target bound to a view.
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;
import android.view.View;

public abstract class CustomViewTarget<T extends View, Z> implements Target<Z> {
    protected final T view;

    public CustomViewTarget(T view) {
        this.view = view;
    }

    protected abstract void onResourceCleared(Drawable placeholder);
}
