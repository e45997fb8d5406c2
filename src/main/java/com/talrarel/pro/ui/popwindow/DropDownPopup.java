/*
 * Wraps a focusable, content-sized PopupWindow and shows it immediately as a drop-down under an
 * anchor, using either an x offset alone or both x and y offsets; nothing is shown when the anchor
 * is null.
 */
package com.talrarel.pro.ui.popwindow;

import android.view.View;
import android.widget.PopupWindow;

public class DropDownPopup {
    private View anchor;
    private View contentView;
    public PopupWindow popupWindow;

    /**
     * An offset of 0 uses the default drop-down placement; any other value shifts the popup
     * sideways by that many pixels, so 20 puts it 20 pixels right of the anchor's left edge.
     */
    public DropDownPopup(int i, View view, View view2) {
        this.anchor = view2;
        this.contentView = view;
        this.popupWindow = new PopupWindow(view, -2, -2, true);
        view.measure(0, 0);
        if (view2 != null) {
            if (i == 0) {
                this.popupWindow.showAsDropDown(view2);
            } else {
                this.popupWindow.showAsDropDown(view2, i, 0);
            }
        }
    }

    public PopupWindow getPopupWindow() {
        return this.popupWindow;
    }

    /**
     * Both offsets zero falls back to the plain drop-down; if either is non-zero both are applied,
     * so (0, 10) only moves it 10 pixels down.
     */
    public DropDownPopup(int i, int i2, View view, View view2) {
        this.anchor = view2;
        this.contentView = view;
        this.popupWindow = new PopupWindow(view, -2, -2, true);
        view.measure(0, 0);
        if (view2 != null) {
            if (i == 0 && i2 == 0) {
                this.popupWindow.showAsDropDown(view2);
            } else {
                this.popupWindow.showAsDropDown(view2, i, i2);
            }
        }
    }
}
