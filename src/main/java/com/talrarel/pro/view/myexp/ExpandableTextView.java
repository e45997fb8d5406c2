package com.talrarel.pro.view.myexp;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A comment text that shows at most MAX_LINES lines until it is expanded. The bound item keeps its
 * StatusType, so a recycled view shows each item as the user left it. The first tap on a cut text
 * expands it; other taps go to the content click listener. The mention set by setRegexpMention is
 * drawn in the link colour.
 */
public class ExpandableTextView extends AppCompatTextView {
    private static final int MAX_LINES = 4;

    private ExpandableStatusFix model;
    private String mention;
    private OnContentClickListener onContentClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEllipsize(TextUtils.TruncateAt.END);
        setOnClickListener(v -> {
            if (isCut()) {
                if (model != null) {
                    model.setStatus(StatusType.STATUS_EXPAND);
                }
                setMaxLines(Integer.MAX_VALUE);
            } else if (onContentClickListener != null) {
                onContentClickListener.onClick();
            }
        });
    }

    /**
     * Takes the item whose text comes next; call before setRegexpMention and setContent.
     */
    public void bind(ExpandableStatusFix model) {
        this.model = model;
        mention = null;
    }

    public void setRegexpMention(String mention) {
        this.mention = mention;
    }

    public void setContent(String content) {
        content = content == null ? "" : content;
        boolean expanded = model != null && model.getStatus() == StatusType.STATUS_EXPAND;
        setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        SpannableString text = new SpannableString(content);
        int start = TextUtils.isEmpty(mention) ? -1 : content.indexOf(mention);
        if (start >= 0 && getLinkTextColors() != null) {
            text.setSpan(new ForegroundColorSpan(getLinkTextColors().getDefaultColor()), start, start + mention.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(text);
    }

    private boolean isCut() {
        Layout layout = getLayout();
        return layout != null && getMaxLines() != Integer.MAX_VALUE && getLineCount() > 0
                && (getLineCount() > getMaxLines() || layout.getEllipsisCount(getLineCount() - 1) > 0);
    }

    public void setOnContentClickListener(OnContentClickListener listener) {
        onContentClickListener = listener;
    }

    public interface OnContentClickListener {
        void onClick();
    }
}
