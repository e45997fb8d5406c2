/*
 * Shows short text toasts and a custom toast with an icon. The showShortToast and showLongToast
 * methods reuse one shared Toast, while the Context variants and showImageToast create a new one
 * each time.
 */
package com.talrarel.pro.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.ResourceUtil;

public class ToastUtils {
    /**
     * The duration is fixed when this shared toast is first created. Later showShortToast or
     * showLongToast calls only change its text, so they keep whichever duration the first call
     * chose.
     */
    private static Toast toast = null;

    public static void showShortToast(String msg) {
        if(toast != null){
            // Reusing the shared toast replaces the text on screen in place, so repeated calls do
            // not stack separate toasts.
            toast.setText(msg);
        }else {
            toast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_SHORT);
        }
        toast.show();
    }

    public static void show(String msg) {
        showShortToast(msg);
    }

    /**
     * Builds a fresh short toast from the given context and does not touch the shared toast.
     */
    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showLongToast(String msg) {
        if (toast != null) {
            toast.setText(msg);
        } else {
            toast = Toast.makeText(App.getAppContext(), msg, Toast.LENGTH_LONG);
        }
        toast.show();
    }

    public static void showImageToast(String msg, boolean isFavorite) {
        // Inflating with a null parent gives a standalone view used as the toast's content.
        View view = LayoutInflater.from(ResourceUtil.getContext()).inflate(R.layout.d12headers_magnify, null);
        ThemeImageView imageView = view.findViewById(R.id.dlqp);
        TextView textView = view.findViewById(R.id.dnVr);
        textView.setText(msg);
        // The two branches only change the icon number passed to setMyImageDrawable; the text and
        // duration stay the same.
        if (isFavorite) {
            imageView.setMyImageDrawable(126);
        } else {
            imageView.setMyImageDrawable(48);
        }
        Toast toast = new Toast(ResourceUtil.getContext());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();

    }
}
