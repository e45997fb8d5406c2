package com.talrarel.pro.ui.activity;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.ui.fragment.AboutFragment;
import com.talrarel.pro.ui.fragment.ContextTextFragment;
import com.talrarel.pro.ui.fragment.FeedbackFragment;

/**
 * The pages that the fragment container activity shows: each has the value sent in the intent,
 * the fragment class it opens and a title string resource (0 for none).
 */
public enum PageType {
    FEEDBACK(1, FeedbackFragment.class, 0),
    FAMILFAQ(2, FeedbackFragment.class, 0),
    PROFILE(3, AboutFragment.class, 0),
    POLICY(4, ContextTextFragment.class, R.string.app_name),
    SETTING(5, AboutFragment.class, R.string.action_settings);

    private final int value;
    private final Class<?> clz;
    private final int titleRes;

    PageType(int value, Class<?> clz, int titleRes) {
        this.value = value;
        this.clz = clz;
        this.titleRes = titleRes;
    }

    public static PageType getPageByValue(int value) {
        for (PageType page : values()) {
            if (page.value == value) {
                return page;
            }
        }
        return null;
    }

    public int getValue() {
        return value;
    }

    public Class<?> getClz() {
        return clz;
    }

    public String getTitle() {
        return titleRes == 0 ? null : App.getAppContext().getString(titleRes);
    }
}
