/*
 * A ViewFlipper that turns each string into its own single-line TextView, shows the first, and
 * flips to the next every INTERVAL ms only when there are two or more. On each flip the new line
 * slides up from below while the old one slides up out of view. Lines are built by createLine
 * using the underline flag and first-line colour current at that moment, so setFirstShowColor must
 * come before startWithList to take effect. Taps call the click listener with the line's index,
 * and the overridden setDisplayedChild reports each shown line to the change listener.
 */
package com.talrarel.pro.view;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.Collections;
import java.util.List;

/**
 * Shows one line of a list at a time and rolls up to the next line every few seconds. A line too
 * long for the width scrolls sideways. Taps report the shown line, and every line that comes in is
 * reported to the change listener.
 */
public class MarqueeTextView extends ViewFlipper {
    /**
     * Milliseconds between flips, passed to setFlipInterval.
     */
    private static final int INTERVAL = 3000;
    /**
     * Each slide takes 500 ms, well inside the 3000 ms interval, so one roll ends before the next
     * starts.
     */
    private static final int ANIM_DURATION = 500;

    private OnItemClickListener onItemClickListener;
    private OnItemChangeClickListener onItemChangeClickListener;
    /**
     * Boxed so that null means no colour was set, in which case the first line keeps the default
     * colour.
     */
    private Integer firstShowColor;
    /**
     * Read by createLine as each line is built, so lines made after removeUnderLine come without
     * the underline.
     */
    private boolean underLine = true;

    public MarqueeTextView(Context context) {
        this(context, null);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL);
        // Fractions of each line's own height: the incoming line moves from one height below (1f)
        // to its place (0f), and the outgoing one from its place to one height above (-1f).
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    public void startWithList(List<String> list) {
        // Stopping and clearing first makes a new list fully replace the old one; an empty list
        // leaves the view blank and not flipping.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            addView(createLine(list.get(i), i));
        }
        if (getChildCount() > 0) {
            setDisplayedChild(0);
        }
        // A single line is shown but not flipped, since flipping one child would only replay the
        // same line.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void startWithText(String text) {
        startWithList(Collections.singletonList(text));
    }

    public void setContent(String content) {
        startWithText(content);
    }

    public void stopRoll() {
        stopFlipping();
    }

    /**
     * Colour of the first line; the others keep the default text colour.
     */
    public void setFirstShowColor(int color) {
        firstShowColor = color;
    }

    public void removeUnderLine() {
        underLine = false;
        // Lines already built keep the flag they were created with, so it is cleared from each of
        // them here.
        for (int i = 0; i < getChildCount(); i++) {
            TextView line = (TextView) getChildAt(i);
            line.setPaintFlags(line.getPaintFlags() & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnItemChangeClickListener(OnItemChangeClickListener listener) {
        onItemChangeClickListener = listener;
    }

    private TextView createLine(String text, int position) {
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setGravity(Gravity.CENTER_VERTICAL);
        line.setSingleLine(true);
        line.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end; the selected state set next is what lets a
        // single-line marquee run without focus.
        line.setMarqueeRepeatLimit(-1);
        line.setSelected(true);
        if (underLine) {
            line.setPaintFlags(line.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }
        // position is the index in the list, so only the first string gets the colour.
        if (position == 0 && firstShowColor != null) {
            line.setTextColor(firstShowColor);
        }
        // The lambda captures position, so tapping the third line reports 2 even after the flipper
        // has moved on.
        line.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, line);
            }
        });
        return line;
    }

    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        // getCurrentView is null when there are no children, so nothing is reported for an empty
        // list.
        if (onItemChangeClickListener != null && getCurrentView() != null) {
            onItemChangeClickListener.onItem(getDisplayedChild(), (TextView) getCurrentView());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    public interface OnItemChangeClickListener {
        void onItem(int position, TextView textView);
    }
}
