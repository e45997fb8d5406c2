/*
 * Wraps a focusable PopupWindow that fills the screen and shows it centred as soon as it is built,
 * also showing it as a drop-down under an optional second view; showCentered repeats that same
 * display.
 */
package com.talrarel.pro.ui.popwindow;

import android.view.View;
import android.widget.PopupWindow;

public class CenteredPopup {
    private View anchor;
    private View anchorView;
    public PopupWindow popupWindow;

    /**
     * The first argument is both the content and the view whose window hosts the centred popup;
     * gravity 17 is centre, and clipping is turned off so the popup may extend past the screen
     * edges.
     */
    public CenteredPopup(View view, View view2) {
        this.anchor = view2;
        this.anchorView = view;
        this.popupWindow = new PopupWindow(view, -1, -1, true);
        this.popupWindow.showAtLocation(view, 17, 0, 0);
        this.popupWindow.setClippingEnabled(false);
        if (view2 != null) {
            this.popupWindow.showAsDropDown(view2);
        }
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    public void showCentered() {
        this.popupWindow.showAtLocation(this.anchorView, 17, 0, 0);
        View view = this.anchor;
        if (view != null) {
            this.popupWindow.showAsDropDown(view, 0, 0);
        }
    }
}
