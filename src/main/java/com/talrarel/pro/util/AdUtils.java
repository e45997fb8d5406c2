package com.talrarel.pro.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Close controls laid over an ad container. The type forms put a close button in the container's
 * top corner (the type only tells the caller how to refresh its list); the size forms cover the ad
 * with a close cover of that size, which removes itself when tapped. Both then call the listener.
 */
public class AdUtils {

    public static void addRemoveView(Context context, RelativeLayout container, int type, View.OnClickListener listener) {
        ImageView close = new ImageView(context);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(listener);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        params.addRule(RelativeLayout.ALIGN_PARENT_END);
        container.addView(close, params);
    }

    public static void show(Context context, RelativeLayout container, int type, View.OnClickListener listener) {
        addRemoveView(context, container, type, listener);
    }

    public static void showNativeAd(Context context, RelativeLayout container, int type, View.OnClickListener listener) {
        addRemoveView(context, container, type, listener);
    }

    public static void showRemoveView(Context context, RelativeLayout container, int type, View.OnClickListener listener) {
        addRemoveView(context, container, type, listener);
    }

    public static void showCloseButton(Context context, RelativeLayout container, int type, View.OnClickListener listener) {
        addRemoveView(context, container, type, listener);
    }

    public static void showAdOverlay(Context context, RelativeLayout container, int width, int height, View.OnClickListener listener) {
        ImageView cover = new ImageView(context);
        cover.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        cover.setScaleType(ImageView.ScaleType.CENTER);
        cover.setBackgroundColor(0x99000000);
        cover.setOnClickListener(v -> {
            container.removeView(cover);
            listener.onClick(v);
        });
        container.addView(cover, new RelativeLayout.LayoutParams(width, height));
    }

    public static void addCloseView(Context context, RelativeLayout container, int width, int height, View.OnClickListener listener) {
        showAdOverlay(context, container, width, height, listener);
    }

    public static void showCloseAdDialog(Context context, RelativeLayout container, int width, int height, View.OnClickListener listener) {
        showAdOverlay(context, container, width, height, listener);
    }
}
