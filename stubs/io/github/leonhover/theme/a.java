// Stand-in for MultiTheme's ActivityTheme under its shrunk name: the styles an activity takes for
// each theme index (w), the theme attribute that colours its status bar (r), and whether it follows
// later theme changes (u). The owner passes what to run after a change has been applied.
package io.github.leonhover.theme;

import android.app.Activity;
import android.util.TypedValue;

public class a {
    final Activity mActivity;
    private final Runnable mOnThemeChanged;
    private int[] mStyles;
    private int mStatusBarColorAttr;
    boolean mFollowChanges;

    public a(Activity activity, Runnable onThemeChanged) {
        mActivity = activity;
        mOnThemeChanged = onThemeChanged;
        d.register(this);
    }

    public void w(int[] styles) {
        mStyles = styles;
        apply();
    }

    public void r(int statusBarColorAttr) {
        mStatusBarColorAttr = statusBarColorAttr;
        apply();
    }

    public void u(boolean followChanges) {
        mFollowChanges = followChanges;
    }

    void apply() {
        if (mStyles != null && mStyles.length > 0) {
            mActivity.setTheme(mStyles[Math.min(Math.max(d.l(), 0), mStyles.length - 1)]);
        }
        TypedValue value = new TypedValue();
        if (mStatusBarColorAttr != 0 && mActivity.getTheme().resolveAttribute(mStatusBarColorAttr, value, true)) {
            mActivity.getWindow().setStatusBarColor(value.data);
        }
    }

    void changed() {
        apply();
        if (mOnThemeChanged != null) {
            mOnThemeChanged.run();
        }
    }
}
