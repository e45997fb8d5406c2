/*
 * An edit text that shows a clear icon in its end slot while it holds text and forwards every
 * change to the search listener. The text watcher toggles the icon and reports the new text.
 * onTouchEvent treats a touch released over the icon's strip as a cancel tap and consumes it
 * instead of passing it on.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * The search box. While it holds text it shows a clear icon at its end; a tap on the icon goes to
 * the cancel listener. Every text change goes to the text listener.
 */
public class SearchEditText extends AppCompatEditText {
    private final Drawable clearDrawable;
    private OnCancelClickListener onCancelClickListener;
    private OnSearchTextListener listener;

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mutate gives this view its own copy, so changing its bounds does not affect the same
        // drawable used elsewhere.
        clearDrawable = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel).mutate();
        // The icon starts as a square whose side is the text size in pixels.
        int size = (int) getTextSize();
        clearDrawable.setBounds(0, 0, size, size);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showClear(s.length() > 0);
                if (listener != null) {
                    listener.onSearchText(s.toString());
                }
            }
        });
    }

    public void setClearDrawableBound(int left, int top, int right, int bottom) {
        clearDrawable.setBounds(left, top, right, bottom);
        // Re-sets the drawables so the new bounds are applied at once.
        showClear(length() > 0);
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        onCancelClickListener = listener;
    }

    public void setListener(OnSearchTextListener listener) {
        this.listener = listener;
    }

    private void showClear(boolean show) {
        Drawable[] drawables = getCompoundDrawablesRelative();
        // Index 2 of the relative drawables is the end slot; start, top and bottom are kept as
        // they are.
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? clearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the icon's width before the end padding to the right edge; e.g.
        // width 600, end padding 20 and icon 40 hit at x 540 or more. The touch is consumed
        // whether or not a listener is set, and the text is not cleared here.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && event.getX() >= getWidth() - getPaddingEnd() - clearDrawable.getBounds().width()) {
            if (onCancelClickListener != null) {
                onCancelClickListener.onCancelClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }

    public interface OnSearchTextListener {
        void onSearchText(String text);
    }
}
