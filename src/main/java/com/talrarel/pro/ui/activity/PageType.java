package com.talrarel.pro.ui.activity;

import com.talrarel.pro.ui.fragment.AboutFragment;
import com.talrarel.pro.ui.fragment.ContextTextFragment;
import com.talrarel.pro.ui.fragment.FeedbackFragment;

/**
 * The pages PageContainerActivity can host: the value travels in BUNDLE_KEY_PAGE and names the
 * fragment class that is created. No page has a title of its own; starters pass one in the args.
 */
public enum PageType {
    FEEDBACK(1, FeedbackFragment.class),
    FEEDBACK_INSTALL_APP(2, FeedbackFragment.class),
    FEEDBACK_FAQ(3, FeedbackFragment.class),
    FAMILFAQ(4, ContextTextFragment.class),
    POLICY(5, ContextTextFragment.class),
    SETTING(6, AboutFragment.class);

    private final int value;
    private final Class<?> clz;

    PageType(int value, Class<?> clz) {
        this.value = value;
        this.clz = clz;
    }

    public int getValue() {
        return value;
    }

    public String getTitle() {
        return null;
    }

    public Class<?> getClz() {
        return clz;
    }

    public static PageType getPageByValue(int value) {
        for (PageType page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }
}
