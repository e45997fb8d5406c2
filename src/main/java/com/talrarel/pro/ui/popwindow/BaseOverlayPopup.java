/*
 * Base PopupWindow for subclasses that supply the content view, its size and whether to dim the
 * screen behind it. When dimming is asked for, either show method first adds a full-screen
 * translucent view through the activity's window manager, and dismiss removes it before closing
 * the popup. The constructor binds the subclass's annotated fields to a content view, sets the
 * size and makes the popup focusable and closable by outside touches. The abstract methods are
 * called from this constructor, so they run before the subclass's own field initialisers.
 */
package com.talrarel.pro.ui.popwindow;

import android.graphics.drawable.ColorDrawable;
import android.os.IBinder;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

/**
 * 带背景(可选)的 PopupWindow 基类。
 */
public abstract class BaseOverlayPopup extends PopupWindow {
    protected FragmentActivity activity;
    private View overlayView;
    private WindowManager windowManager;

    protected abstract View createContentView();

    protected abstract int getContentHeight();

    protected abstract int getContentWidth();

    protected abstract boolean shouldShowOverlay();

    /**
     * The window manager is fetched once here and reused to add and remove the dimming view. A
     * background drawable is set so that touches outside the popup can dismiss it.
     */
    public BaseOverlayPopup(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
        this.windowManager = (WindowManager) fragmentActivity.getSystemService("window");
        ButterKnife.bind(this, createContentView());
        setContentView(createContentView());
        setHeight(getContentHeight());
        setWidth(getContentWidth());
        setOutsideTouchable(true);
        setFocusable(true);
        setTouchable(true);
        setSoftInputMode(1);
        setSoftInputMode(16);
        setBackgroundDrawable(new ColorDrawable());
    }

    /**
     * Adds a match-parent, translucent sub-window panel (type 1000) tied to the given window token
     * and filled with half-transparent black, so the screen behind the popup is dimmed. The key
     * listener consumes only the back key (code 4) sent to this view; every other key is left
     * unhandled.
     */
    private void addOverlay(IBinder iBinder) {
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.width = -1;
        layoutParams.height = -1;
        layoutParams.format = -3;
        layoutParams.type = 1000;
        layoutParams.token = iBinder;
        this.overlayView = new View(this.activity);
        this.overlayView.setBackgroundColor(2130706432);
        this.overlayView.setFitsSystemWindows(false);
        this.overlayView.setOnKeyListener(new View.OnKeyListener() {
            @Override // android.view.View.OnKeyListener
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return i == 4;
            }
        });
        this.windowManager.addView(this.overlayView, layoutParams);
    }

    /**
     * Removes the dimming view synchronously and clears the field, so a repeat call, or a dismiss
     * when no overlay was added, does nothing.
     */
    private void removeOverlay() {
        if (this.overlayView != null) {
            this.windowManager.removeViewImmediate(this.overlayView);
            this.overlayView = null;
        }
    }

    @Override // android.widget.PopupWindow
    public void dismiss() {
        removeOverlay();
        super.dismiss();
    }

    @Override // android.widget.PopupWindow
    public void showAsDropDown(View view) {
        // The anchor's window token is used so that the overlay panel attaches to the same window
        // as the anchor, and it is added before the popup so the popup sits above it.
        if (shouldShowOverlay()) {
            addOverlay(view.getWindowToken());
        }
        super.showAsDropDown(view);
    }

    @Override // android.widget.PopupWindow
    public void showAtLocation(View view, int i, int i2, int i3) {
        if (shouldShowOverlay()) {
            addOverlay(view.getWindowToken());
        }
        super.showAtLocation(view, i, i2, i3);
    }
}
