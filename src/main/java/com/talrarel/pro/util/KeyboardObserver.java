/*
 * Compares the window's visible frame with the decor view's height on each global layout and
 * reports only changes of the keyboard state to an optional listener. get builds a new observer on
 * each call, and each one registers on the decor view from its constructor on.
 */
package com.talrarel.pro.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's window and reports when the soft keyboard opens or closes (the visible
 * frame shrinks by more than a quarter of the window).
 */
public class KeyboardObserver implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View root;
    private KeyboardListener listener;
    private boolean shown;

    private KeyboardObserver(Activity activity) {
        root = activity.getWindow().getDecorView();
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardObserver get(Activity activity) {
        return new KeyboardObserver(activity);
    }

    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect frame = new Rect();
        root.getWindowVisibleDisplayFrame(frame);
        int height = root.getHeight();
        // E.g. a 2000 px tall root with the frame ending at 1200 hides 800 px, which is more than
        // 500, so the keyboard counts as shown.
        boolean visible = height - frame.bottom > height / 4;
        if (visible == shown) {
            return;
        }
        shown = visible;
        if (listener != null) {
            if (visible) {
                listener.onKeyboardShown();
            } else {
                listener.onKeyboardHidden();
            }
        }
    }

    public interface KeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }
}
