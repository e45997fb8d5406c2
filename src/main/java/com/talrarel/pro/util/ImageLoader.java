/*
 * Builds Glide requests that put a URL, resource id, File or Bitmap into an ImageView, into a
 * View's background, into a callback, or into a file on disk. Each public method picks its own mix
 * of placeholder, error drawable, transformation, caching and animation settings. Most ImageView
 * loads catch and print exceptions thrown while the request is built, while the resource,
 * circle-crop and cross-fade variants let them propagate. The short methods near the end hold no
 * logic and forward to loadUrl, loadUrlRounded, loadUrlAsBitmap, loadBitmapAsync or
 * setBackgroundFromResource. The class has no fields, so calls share no state.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.talrarel.pro.R;
import com.talrarel.pro.base.App;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Static Glide wrappers. Most requests are built on ResourceUtil's context rather than the caller's. In
 * those, the context argument only gates the call on null and, in some methods, on the Activity
 * finishing. Loads are therefore not bound to the caller's lifecycle.
 */
public class ImageLoader {


    /**
     * A zero placeholder means none. The plain request keeps Glide's default transition. Any
     * non-zero id adds the placeholder, turns animation off with dontAnimate and leaves the memory
     * cache explicitly enabled. For example, loadUrl(ctx, view, url, 0) takes the first branch and
     * sets no placeholder at all.
     */
    public static void loadUrl(Context context, ImageView imageView, String url, int placeHolder) {
        if (null != context) {
            try {
                if (placeHolder == 0) {
                    Glide.with(ResourceUtil.getContext()).load(url).into(imageView);
                } else {
                    Glide.with(ResourceUtil.getContext()).load(url).placeholder(placeHolder).dontAnimate().skipMemoryCache(false).into(imageView);
                }
            } catch (Exception e) {
                // Only exceptions thrown while the request is built and started land here.
                // Failures during the asynchronous load itself are handled inside Glide, not by
                // this catch.
                e.printStackTrace();
            }

        }
    }

    /**
     * Uses the same zero-versus-non-zero split as loadUrl, but both branches add the m() step, and
     * neither adds dontAnimate or the memory-cache call.
     */
    public static void loadUrlAsBitmap(Context context, ImageView imageView, String url, int placeHolder) {
        if (null != context) {
            try {
                if (placeHolder == 0) {
                    Glide.with(ResourceUtil.getContext()).load(url).m().into(imageView);
                } else {
                    Glide.with(ResourceUtil.getContext()).load(url).placeholder(placeHolder).m().into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * There is no zero check, so placeholder goes to Glide as given, followed by the n() step.
     */
    public static void loadUrlScaled(Context context, ImageView imageView, String url, int placeHolder) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(url).placeholder(placeHolder).n().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Applies m() with no placeholder, so it builds the same request as loadUrlAsBitmap called
     * with a zero placeholder.
     */
    public static void loadUrlAsBitmapDefault(Context context, ImageView imageView, String url) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(url).m().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Loads a resource id with default options and no try block, so any exception raised while
     * building the request reaches the caller.
     */
    public static void loadResource(Context context, ImageView imageView, int resId) {
        if (null != context) {
            Glide.with(ResourceUtil.getContext()).load(resId).into(imageView);
        }
    }

    /**
     * Both branches match loadUrl exactly, but with no context argument the request is built on
     * every call.
     */
    public static void loadUrlNoContext(ImageView imageView, String url, int placeHolder) {
        try {
            if (placeHolder == 0) {
                Glide.with(ResourceUtil.getContext()).load(url).into(imageView);
            } else {
                Glide.with(ResourceUtil.getContext()).load(url).placeholder(placeHolder).dontAnimate().skipMemoryCache(false).into(imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The fixed l0never_path drawable is set only as the placeholder. No error() call is made.
     */
    public static void loadUrlWithError(ImageView imageView, String url) {
        try {
            Glide.with(ResourceUtil.getContext()).load(url).placeholder(R.drawable.l0never_path).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike loadUrl, this method has no try/catch, so exceptions raised while building the
     * request reach the caller.
     */
    public static void loadUrlWithCrossFade(Context context, ImageView imageView, String url, boolean crossFade) {
        if (null != context) {
            // The flag only adds or omits the dontAnimate() step. The placeholder is the same either way.
            if (crossFade) {
                Glide.with(ResourceUtil.getContext()).load(url).placeholder(R.drawable.d14logout_credential).into(imageView);
            } else {
                Glide.with(ResourceUtil.getContext()).load(url).dontAnimate().placeholder(R.drawable.d14logout_credential).into(imageView);
            }
        }
    }

    /**
     * Builds the same request as loadUrlWithError, with the same l0never_path placeholder, but
     * only for a non-null context and without catching exceptions.
     */
    public static void loadUrlWithDefault(Context context, ImageView imageView, String url) {
        if (null != context) {
            Glide.with(ResourceUtil.getContext()).load(url).placeholder(R.drawable.l0never_path).into(imageView);
        }
    }

    /**
     * The placeholder argument is used only as the error drawable, so nothing is set for the
     * loading phase. skipMemoryCache(true) makes every call bypass Glide's memory cache, and disk
     * caching follows DiskCacheStrategy.b.
     */
    public static void loadUrlWithCacheStrategy(Context context, ImageView imageView, String url, int placeholder) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext())
                        .load(url)
                        .error(placeholder)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.b)
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The caller's Priority orders this request against others Glide has queued. The placeholder
     * is fixed to y15corner_desc, and m() is applied after it.
     */
    public static void loadUrlWithPriority(Context context, ImageView imageView, String url, Priority priority) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(url).priority(priority).placeholder(R.drawable.y15corner_desc).m().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The request applies BlurTransformation(100) as its bitmap transform and sets no placeholder
     * or error drawable.
     */
    public static void loadResourceRounded(Context context, ImageView imageView, int resId) {
        if (null != context) {
            Glide.with(ResourceUtil.getContext())
                    .load(resId)
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(100)))
                    .into(imageView);
        }
    }

    /**
     * The same drawable serves for the loading phase and for failure, and the result passes
     * through CircleCropTransformation. loadAvatar and loadCircleImage both forward here.
     */
    public static void loadUrlRounded(Context context, ImageView imageView, String url, int placeholder) {
        if (null != context) {
            Glide.with(ResourceUtil.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(new CircleCropTransformation())
                    .into(imageView);
        }
    }

    /**
     * Unlike the ImageView loaders above, this one hands the caller's own context to Glide.with.
     * For an Activity, the request is therefore tied to that Activity's lifecycle. A finishing
     * Activity returns before any request is made.
     */
    public static void loadFileRounded(Context context, ImageView imageView, File file, int placeholder) {
        if (null != context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            Glide.with(context)
                    .load(file)
                    .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(100)))
                    .into(imageView);
        }
    }

    /**
     * Applies the same BlurTransformation(100) as loadResourceRounded, but to a URL, inside a try
     * block, and with no finishing check.
     */
    public static void loadUrlRoundedDefault(Context context, ImageView imageView, String url) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext())
                        .load(url)
                        .apply(RequestOptions.bitmapTransform(new jp.wasabeef.glide.transformations.BlurTransformation(100)))
                        .into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * resId is both the image and its error drawable, and no placeholder is set for the loading
     * phase.
     */
    public static void loadResourceWithPlaceholder(Context context, ImageView imageView, int resId) {
        if (null != context) {
            Glide.with(ResourceUtil.getContext())
                    .load(resId)
                    .error(resId)
                    .transform(new CircleCropTransformation())
                    .into(imageView);
        }
    }

    /**
     * Applies the same placeholder, error drawable and CircleCropTransformation as loadUrlRounded,
     * but to an in-memory Bitmap.
     */
    public static void loadBitmapWithPlaceholder(Context context, ImageView imageView, Bitmap bitmap, int placeholder) {
        if (null != context) {
            // The load itself uses ResourceUtil's context. The finishing check only stops a load aimed
            // at a view that is leaving.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            Glide.with(ResourceUtil.getContext())
                    .load(bitmap)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(new CircleCropTransformation())
                    .into(imageView);
        }
    }

    /**
     * Same flow as loadBitmapWithPlaceholder with a File as the model. It skips the load when the
     * Activity is finishing, otherwise it loads through ResourceUtil's context with one drawable
     * for placeholder and error, plus CircleCropTransformation.
     */
    public static void loadFile(Context context, ImageView imageView, File file, int placeholder) {
        if (null != context) {
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                if (activity.isFinishing()) {
                    return;
                }
            }
            Glide.with(ResourceUtil.getContext())
                    .load(file)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .transform(new CircleCropTransformation())
                    .into(imageView);
        }
    }

    /**
     * A zero placeholder omits the placeholder call. Unlike loadUrl, the non-zero branch adds no
     * dontAnimate or cache setting.
     */
    public static void loadFileOptional(Context context, ImageView imageView, File file, int placeholder) {
        if (null != context) {
            try {
                if (placeholder == 0) {
                    Glide.with(ResourceUtil.getContext()).load(file).into(imageView);
                } else {
                    Glide.with(ResourceUtil.getContext()).load(file).placeholder(placeholder).into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * File counterpart of loadUrlAsBitmapWithPlaceholder: the fixed l0never_path placeholder,
     * followed by m().
     */
    public static void loadFileAsBitmapWithPlaceholder(Context context, ImageView imageView, File file) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(file).placeholder(R.drawable.l0never_path).m().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like loadFileAsBitmapWithPlaceholder, but with the caller's placeholder. There is no zero
     * check, so 0 is passed to placeholder() unchanged.
     */
    public static void loadFileAsBitmapSized(Context context, ImageView imageView, File file, int placeholder) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(file).placeholder(placeholder).m().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Bitmap version of loadUrl's two branches, with the same dontAnimate and
     * skipMemoryCache(false) on the non-zero path.
     */
    public static void loadBitmapOptional(Context context, ImageView imageView, Bitmap bitmap, int placeholder) {
        if (null != context) {
            try {
                if (placeholder == 0) {
                    Glide.with(ResourceUtil.getContext()).load(bitmap).into(imageView);
                } else {
                    Glide.with(ResourceUtil.getContext()).load(bitmap).placeholder(placeholder).dontAnimate().skipMemoryCache(false).into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes no context argument, so the request is built on every call. Glide shows the fallback
     * drawable when the model is null, so a null bitmap still gets the placeholder resource.
     */
    public static void loadBitmapAppContext(ImageView imageView, Bitmap bitmap, int placeholder) {
        try {
            // Uses App.getAppContext instead of ResourceUtil. The same resource is passed to all three
            // placeholder-style setters.
            Glide.with(App.getAppContext()).load(bitmap).error(placeholder).placeholder(placeholder).fallback(placeholder).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bitmap counterpart of loadFileAsBitmapSized: the caller's placeholder, then m(), with no
     * zero check.
     */
    public static void loadBitmapAsBitmap(Context context, ImageView imageView, Bitmap bitmap, int placeholder) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(bitmap).placeholder(placeholder).m().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero placeholder gives the plain request without m(). A non-zero one adds the placeholder,
     * m(), dontAnimate and skipMemoryCache(false), so whether m() runs depends on whether a
     * placeholder was passed.
     */
    public static void loadUrlBitmapNoFade(Context context, ImageView imageView, String url, int placeholder) {
        if (null != context) {
            try {
                if (placeholder == 0) {
                    Glide.with(ResourceUtil.getContext()).load(url).into(imageView);
                } else {
                    Glide.with(ResourceUtil.getContext()).load(url).placeholder(placeholder).m().dontAnimate().skipMemoryCache(false).into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void loadUrlBitmapNoCache(Context context, ImageView imageView, String url, int placeholder) {
        if (null != context) {
            try {
                // One options object serves both branches. It combines C() with
                // DiskCacheStrategy.NONE, which turns off Glide's disk cache for this request.
                RequestOptions options = new RequestOptions().C().diskCacheStrategy(DiskCacheStrategy.NONE);
                if (placeholder == 0) {
                    Glide.with(ResourceUtil.getContext()).asDrawable().load(url).apply(options).into(imageView);
                } else {
                    // asDrawable() is stated explicitly, and a non-zero placeholder also adds m()
                    // before the shared options are applied.
                    Glide.with(ResourceUtil.getContext()).asDrawable().load(url).placeholder(placeholder).m().apply(options).into(imageView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the same request as loadFileAsBitmapWithPlaceholder, with a URL as the model.
     */
    public static void loadUrlAsBitmapWithPlaceholder(Context context, ImageView imageView, String url) {
        if (null != context) {
            try {
                Glide.with(ResourceUtil.getContext()).load(url).placeholder(R.drawable.l0never_path).m().into(imageView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * One drawable serves as both placeholder and error, with no transformation and no try block.
     * loadUrlRounded differs only by adding CircleCropTransformation.
     */
    public static void loadUrlSized(Context context, ImageView imageView, String url, int placeholder) {
        if (null != context) {
            Glide.with(ResourceUtil.getContext())
                    .load(url)
                    .placeholder(placeholder)
                    .error(placeholder)
                    .into(imageView);
        }
    }

    /**
     * No null check on context. With a null callback the load still runs and the bitmap is
     * dropped.
     */
    public static void loadBitmapAsync(Context context, String url, @Nullable final BitmapCallback bitmapCallback) {
        // asBitmap makes Glide decode to a Bitmap, and the anonymous SimpleTarget passes it to the
        // callback. Because the caller's context goes to Glide.with, an Activity context ties the
        // load to that Activity's lifecycle.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (bitmapCallback != null) {
                    bitmapCallback.onSuccess(resource);
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // errorDrawable is ignored, so the callback learns only that the load failed, not
                // why.
                if (bitmapCallback != null) {
                    bitmapCallback.onFailure();
                }
            }
        });
    }

    public static void setBackgroundFromResource(Context context, int resId, View view) {
        // The resource id is turned into a string path first, and that string, not the id, is the
        // model Glide loads.
        String noResPath = StringResources.getResPath(resId);
        // CustomViewTarget is bound to the given view, so Glide takes the request size from that
        // view rather than from the image.
        Glide.with(context).asBitmap().load(noResPath).into(new CustomViewTarget<View, Bitmap>(view) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Wrapping the bitmap with the caller's Resources gives the drawable that
                // context's display density before it becomes the background.
                this.view.setBackground(new BitmapDrawable(context.getResources(), resource));
            }

            // Empty, so when Glide clears this target the background set earlier stays on the
            // view.
            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {

            }

            // Empty, so a failed load leaves the view's current background unchanged.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {

            }
        });
    }

    public static void setBackgroundFromUrl(Context context, String url, View view) {
        // The URL goes straight to Glide. SimpleTarget's no-argument constructor requests the
        // original image size, because the target is not bound to the view.
        Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Only delegates to the superclass, so a failure leaves the background as it was.
                super.onLoadFailed(errorDrawable);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                view.setBackground(new BitmapDrawable(context.getResources(), resource));
            }
        });
    }

    /**
     * Blocks the calling thread on future.get() until Glide has the file. The result is the
     * absolute path of the File the future yields.
     */
    public static String downloadFilePath(String url) {
        // Integer.MIN_VALUE requests the original size
        Future future = Glide.with(ResourceUtil.getContext()).load(url)
                .Z0(Integer.MIN_VALUE, Integer.MIN_VALUE);
        File file;
        try {
            // The object from the future is cast to File. Any exception, including a failed cast
            // or an interrupted wait, is printed and falls through to the empty-string return.
            file = (File) future.get();
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Failure is signalled by an empty string, not null, so callers have to test for
        // emptiness.
        return "";
    }


    /**
     * These four forwarders share loadUrl's branch choice. For example, load(ctx, v, url) behaves
     * exactly like loadUrl(ctx, v, url, 0).
     */
    public static void load(Context context, ImageView imageView, String url) {
        loadUrl(context, imageView, url, 0);
    }

    public static void loadImage(Context context, ImageView imageView, String url) {
        loadUrl(context, imageView, url, 0);
    }

    public static void loadImage(Context context, ImageView imageView, String url, int placeholder) {
        loadUrl(context, imageView, url, placeholder);
    }

    public static void loadCover(Context context, ImageView imageView, String url, int placeholder) {
        loadUrl(context, imageView, url, placeholder);
    }

    /**
     * Avatar and circle loads both reuse loadUrlRounded's placeholder, error drawable and
     * CircleCropTransformation.
     */
    public static void loadAvatar(Context context, ImageView imageView, String url, int placeholder) {
        loadUrlRounded(context, imageView, url, placeholder);
    }

    public static void loadCircleImage(Context context, ImageView imageView, String url, int placeholder) {
        loadUrlRounded(context, imageView, url, placeholder);
    }

    public static void loadUrlAsBitmapOptional(Context context, ImageView imageView, String url, int placeholder) {
        loadUrlAsBitmap(context, imageView, url, placeholder);
    }

    /**
     * Passes the nullable callback through unchanged, so a null callback still triggers the load.
     */
    public static void loadBitmap(Context context, String url, @Nullable BitmapCallback bitmapCallback) {
        loadBitmapAsync(context, url, bitmapCallback);
    }

    /**
     * Forwards to setBackgroundFromResource, so the resource id still goes through
     * StringResources.getResPath.
     */
    public static void loadBackground(Context context, int resId, View view) {
        setBackgroundFromResource(context, resId, view);
    }

    /**
     * Receives loadBitmapAsync's result: onSuccess with the decoded Bitmap, or onFailure with no
     * details.
     */
    public interface BitmapCallback {
        void onSuccess(Bitmap bitmap);

        void onFailure();
    }
}
