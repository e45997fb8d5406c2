/*
 * Turns a list of strings into clickable single-line TextViews and lays them out in lines.
 * onMeasure() and onLayout() each make the same pass over the children with the same test for
 * starting a new line, so positions match the measured lines. onMeasure() also stores the line
 * count that getLines() returns and limits the height to maxLines. The click listener is a shared
 * field, read only when a click happens.
 */
package com.talrarel.pro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its labels out left to right and wraps them into lines. setMaxLines(n) shows at most n lines
 * (0 shows all), the labels below are cut off; getLines() is the number of lines all labels need
 * at the last measure.
 */
public class FlowTagLayout extends ViewGroup {
    private int maxLines;
    private int lines;
    /**
     * This is 8dp. It is the gap between labels, the gap between lines and each label's side
     * padding.
     */
    private final int spacing;
    private OnLabelClickListener onLabelClickListener;

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        // Each label gets the spacing as side padding and half of it above and below.
        int padding = spacing;
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            final String label = labels.get(i);
            TextView view = new TextView(getContext());
            view.setText(label);
            view.setSingleLine(true);
            view.setPadding(padding, padding / 2, padding, padding / 2);
            // The listener is read at click time, so one set after setLabels() still gets the
            // clicks.
            view.setOnClickListener(v -> {
                if (onLabelClickListener != null) {
                    onLabelClickListener.onLabelClick((TextView) v, label, position);
                }
            });
            addView(view);
        }
    }

    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        requestLayout();
    }

    public int getLines() {
        return lines;
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int height = 0;
        int shownHeight = 0;
        // The count starts again at every measure, so getLines() shows the most recent pass.
        lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // The first child always starts a line. A label wider than the content still gets a
            // line of its own and runs past the edge.
            if (lines == 0 || x + child.getMeasuredWidth() > contentWidth) {
                if (lines > 0) {
                    // Closes the finished line by adding its tallest child and one gap between
                    // lines.
                    height += lineHeight + spacing;
                }
                lines++;
                x = 0;
                lineHeight = 0;
            }
            // x also counts the gap after the label, so the gap is never counted against the right
            // edge. Example: content width 300, gap 8, labels 140, 140 and 10. Two labels fit
            // (148+140=288), and the third wraps because 296+10>300.
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            // Lines beyond maxLines stop adding to the shown height, but they still count toward
            // lines.
            if (maxLines <= 0 || lines <= maxLines) {
                shownHeight = height + lineHeight;
            }
        }
        // resolveSize() lets an exact or at-most height from the parent override the sum of the
        // lines.
        setMeasuredDimension(width, resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int contentWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // This uses the same test as onMeasure(), so labels beyond maxLines are still placed,
            // below the measured height.
            if (line == 0 || x + child.getMeasuredWidth() > contentWidth) {
                y += line > 0 ? lineHeight + spacing : 0;
                line++;
                x = 0;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, y, getPaddingLeft() + x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + spacing;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    public interface OnLabelClickListener {
        /**
         * data holds the label string, and position is its index in the list passed to
         * setLabels().
         */
        void onLabelClick(TextView parent, Object data, int position);
    }
}
