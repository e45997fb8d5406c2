// Stand-in for Glide's RequestBuilder: fetches a file, URL or path on a background thread, decodes it
// (or a resource id or bitmap) on the main thread, applies the transformations and delivers it, showing
// the placeholder first and the error (or, for no model, fallback) image on failure. A newer load into
// the same view or target replaces an older one. It keeps no memory cache and does not animate, so
// skipMemoryCache and dontAnimate change nothing. Shrunk names: Z0 starts the load and gives its
// FutureTarget (submit or downloadOnly); m and n are display options this stand-in does not vary.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@SuppressWarnings("unchecked")
public class RequestBuilder<R> {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(4, r -> {
        Thread thread = new Thread(r, "glide-load");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final Map<Object, Object> CURRENT = Collections.synchronizedMap(new WeakHashMap<>());

    private final Context context;
    private final Class<R> type;
    private final RequestOptions options = new RequestOptions();
    private Object model;

    RequestBuilder(Context context, Class<R> type) {
        this.context = context;
        this.type = type;
    }

    public RequestBuilder<R> load(Object model) {
        this.model = model;
        return this;
    }

    public RequestBuilder<R> apply(RequestOptions other) {
        options.apply(other);
        return this;
    }

    public RequestBuilder<R> placeholder(int placeholder) {
        options.placeholder = placeholder;
        return this;
    }

    public RequestBuilder<R> error(int error) {
        options.error = error;
        return this;
    }

    public RequestBuilder<R> fallback(int fallback) {
        options.fallback = fallback;
        return this;
    }

    public RequestBuilder<R> transform(BitmapTransformation transformation) {
        options.transformations.add(transformation);
        return this;
    }

    public RequestBuilder<R> diskCacheStrategy(DiskCacheStrategy strategy) {
        options.diskCacheStrategy = strategy;
        return this;
    }

    public RequestBuilder<R> priority(Priority priority) {
        return this;
    }

    public RequestBuilder<R> skipMemoryCache(boolean skipMemoryCache) {
        return this;
    }

    public RequestBuilder<R> dontAnimate() {
        return this;
    }

    public RequestBuilder<R> m() {
        return this;
    }

    public RequestBuilder<R> n() {
        return this;
    }

    /**
     * Unlike into, the whole fetch runs on the pool, decode and transformations included, and
     * neither the token check nor the placeholder, error or fallback images take part.
     */
    public FutureTarget<R> Z0(int width, int height) {
        FutureTarget<R> future = new FutureTarget<>(() -> fetch(null, width, height));
        POOL.execute(future);
        return future;
    }

    public void into(ImageView view) {
        if (options.placeholder != 0) {
            view.setImageDrawable(context.getDrawable(options.placeholder));
        }
        // The size is read now, so a view not yet laid out passes 0 and the transformations get
        // the bitmap's own size, whereas Glide waits for layout first.
        start(view, view.getWidth(), view.getHeight(), resource -> {
            if (resource instanceof Bitmap) {
                view.setImageBitmap((Bitmap) resource);
            } else {
                view.setImageDrawable((Drawable) resource);
            }
        }, error -> {
            if (error != null) {
                view.setImageDrawable(error);
            }
        });
    }

    public void into(Target<R> target) {
        // The target is never asked for its size, so the transformations use the bitmap's own
        // size, unlike Glide, which asks the target first.
        start(target, 0, 0, resource -> target.onResourceReady((R) resource, null), target::onLoadFailed);
    }

    private interface Callback<T> {
        void call(T value);
    }

    private void start(Object key, int width, int height, Callback<Object> ready, Callback<Drawable> failed) {
        // Unlike Glide, which cancels the older request, an older load here runs to its end, and
        // its result is dropped once its token is no longer the latest for that view or target.
        Object token = new Object();
        CURRENT.put(key, token);
        // Downloads run on the pool; the bitmap is decoded on the main thread, which alone may use
        // the graphics under Robolectric.
        boolean inMemory = model instanceof Bitmap || model instanceof Integer;
        POOL.execute(() -> {
            File source;
            try {
                source = inMemory ? null : file();
            } catch (Exception e) {
                source = null;
            }
            File downloaded = source;
            MAIN.post(() -> {
                if (CURRENT.get(key) != token) {
                    return;
                }
                CURRENT.remove(key);
                Object result;
                try {
                    result = inMemory || downloaded != null ? fetch(downloaded, width, height) : null;
                } catch (Exception e) {
                    result = null;
                }
                if (result != null) {
                    ready.call(result);
                } else {
                    int id = model == null && options.fallback != 0 ? options.fallback : options.error;
                    // With neither a fallback nor an error id, the failure gets null, where Glide
                    // would hand over the placeholder.
                    failed.call(id != 0 ? context.getDrawable(id) : null);
                }
            });
        });
    }

    private R fetch(File source, int width, int height) throws IOException {
        if (model == null) {
            throw new IOException("No model");
        }
        if (type == File.class) {
            return (R) (source != null ? source : file());
        }
        Bitmap bitmap;
        if (model instanceof Bitmap) {
            bitmap = (Bitmap) model;
        } else if (model instanceof Integer) {
            Drawable drawable = context.getDrawable((Integer) model);
            if (type == Drawable.class && options.transformations.isEmpty()) {
                return (R) drawable;
            }
            bitmap = toBitmap(drawable);
        } else {
            File file = source != null ? source : file();
            // Robolectric's file open would create a missing file, so a missing one is not opened.
            // Decoded from a buffered stream: decodeFile reads the FileDescriptor, which Java 17 closes.
            bitmap = null;
            if (file.isFile()) {
                try (InputStream in = new BufferedInputStream(new FileInputStream(file))) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
            if (bitmap == null) {
                throw new IOException("Cannot decode " + model);
            }
        }
        for (BitmapTransformation transformation : options.transformations) {
            // The bitmap is decoded at full size, not downsampled as Glide does. With no size
            // known, e.g. a 300x200 image, each transformation is asked for 300x200.
            bitmap = transformation.transform(bitmap, width > 0 ? width : bitmap.getWidth(),
                    height > 0 ? height : bitmap.getHeight());
        }
        return type == Bitmap.class ? (R) bitmap : (R) new BitmapDrawable(context.getResources(), bitmap);
    }

    private static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
        drawable.draw(new Canvas(bitmap));
        return bitmap;
    }

    // A URL is downloaded into the cache folder (kept there unless the disk cache is off);
    // anything else names a local file.
    private File file() throws IOException {
        if (model instanceof File) {
            return (File) model;
        }
        String source = model.toString();
        if (!source.startsWith("http://") && !source.startsWith("https://")) {
            return new File(source.startsWith("file://") ? source.substring(7) : source);
        }
        File dir = new File(context.getCacheDir(), "glide");
        File file = new File(dir, Integer.toHexString(source.hashCode()) + "_" + source.length());
        boolean cache = options.diskCacheStrategy == null || options.diskCacheStrategy.cacheSource;
        if (cache && file.exists()) {
            return file;
        }
        dir.mkdirs();
        File tmp = File.createTempFile("load", null, dir);
        HttpURLConnection connection = (HttpURLConnection) new URL(source).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        } finally {
            connection.disconnect();
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("Cannot store " + source);
        }
        return file;
    }
}
