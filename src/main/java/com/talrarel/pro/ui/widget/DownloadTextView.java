/*
 * Reveals text one character every CHAR_DELAY milliseconds. start resets the view and posts
 * typeNext, which shows one more character and reposts itself until the whole text is shown, then
 * calls the listener once.
 */
package com.talrarel.pro.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Types a text out one character at a time and then tells its listener.
 */
public class DownloadTextView extends AppCompatTextView {
    private static final int CHAR_DELAY = 60;

    private CharSequence fullText = "";
    private int typed;
    private OnTypeViewListener onTypeViewListener;
    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            // For example, "abc" shows a, ab, abc about 60 ms apart; null or empty text goes
            // straight to the listener on the first run.
            if (typed < fullText.length()) {
                typed++;
                setText(fullText.subSequence(0, typed));
            }
            if (typed < fullText.length()) {
                postDelayed(this, CHAR_DELAY);
            } else if (onTypeViewListener != null) {
                onTypeViewListener.onTypeFinished();
            }
        }
    };

    public DownloadTextView(Context context) {
        super(context);
    }

    public DownloadTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start(CharSequence text) {
        // Cancels any typing still under way, so two runs never interleave.
        removeCallbacks(typeNext);
        fullText = text == null ? "" : text;
        typed = 0;
        setText("");
        post(typeNext);
    }

    public void setOnTypeViewListener(OnTypeViewListener listener) {
        onTypeViewListener = listener;
    }

    public interface OnTypeViewListener {
        void onTypeFinished();
    }
}
