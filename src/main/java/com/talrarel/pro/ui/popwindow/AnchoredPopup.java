/*
 * Wraps a focusable PopupWindow that is full width and content height around a content view, and
 * shows it as a drop-down under a separate anchor only when showAnchored is called; dismiss and
 * the listener setter pass straight through to the window.
 */
package com.talrarel.pro.ui.popwindow;

import android.view.View;
import android.widget.PopupWindow;

public class AnchoredPopup {
    private View anchor;
    private View contentView;
    public PopupWindow popupWindow;

    /**
     * The first argument is the content and the second the anchor; measure(0, 0) passes
     * unspecified measure specs so the content gets its natural size before it is shown.
     */
    public AnchoredPopup(View view, View view2) {
        this.anchor = view2;
        this.contentView = view;
        this.popupWindow = new PopupWindow(view, -1, -2, true);
        view.measure(0, 0);
    }

    public void dismiss() {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        PopupWindow popupWindow = this.popupWindow;
        if (popupWindow != null) {
            popupWindow.setOnDismissListener(onDismissListener);
        }
    }

    /**
     * A null anchor means nothing is shown.
     */
    public void showAnchored() {
        View view = this.anchor;
        if (view != null) {
            this.popupWindow.showAsDropDown(view);
        }
    }
}
