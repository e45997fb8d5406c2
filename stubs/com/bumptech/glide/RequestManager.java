// Stand-in for Glide's RequestManager: load(model) asks for a Drawable, m() for a Bitmap,
// p() for a Drawable and j(url) for the downloaded File (shrunk names of asBitmap, asDrawable, download).
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.io.File;

public class RequestManager {
    private final Context context;

    RequestManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public RequestBuilder<Drawable> load(Object model) {
        return p().load(model);
    }

    public RequestBuilder<Bitmap> m() {
        return new RequestBuilder<>(context, Bitmap.class);
    }

    public RequestBuilder<Drawable> p() {
        return new RequestBuilder<>(context, Drawable.class);
    }

    public RequestBuilder<File> j(String url) {
        return new RequestBuilder<>(context, File.class).load(url);
    }
}
