/*
 * Hosts one fragment, chosen by a numeric page value from the launching Intent, under a title bar
 * that has a back or a close button. onCreate prepares the window. init then picks the close or
 * back button from an extra, resolves the page value and calls initFromIntent. initFromIntent
 * looks the page up in PageType, creates its fragment, passes it the argument bundle and places it
 * in the container. The fragment is held through a weak reference, and back presses, activity
 * results, permission results and resumes are handed to it from there. mPageValue is shared by
 * init and pageName and is read from the Intent only while it still holds -1.
 */
package com.talrarel.pro.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BackPressFragment;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ui.widget.ThemeImageView;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;
import com.talrarel.pro.util.ResourceUtil;

import io.github.leonhover.theme.a;

import java.lang.ref.WeakReference;

public class PageContainerActivity extends BaseActivity2 {

    /**
     * Public keys that callers use to fill the Intent and the argument bundle; both sides must use
     * these same constants.
     */
    public static final String BUNDLE_KEY_PAGE = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_ARGS = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_TITLE = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_HAS_BACK_BUTTON = StringResources.decode(new byte[]{}, new byte[]{});
    public static final String BUNDLE_KEY_INSTALL_TOOLS = StringResources.decode(new byte[]{}, new byte[]{});

    /**
     * The tag under which initFromIntent adds the fragment.
     */
    private static final String TAG = StringResources.decode(new byte[]{}, new byte[]{});


    /**
     * These three views are assigned by PageContainerActivity_ViewBinding.
     */
    @BindView(R.id.djBW)
    TextView tv_title;
    @BindView(R.id.dnBq)
    ThemeImageView iv_bell;
    @BindView(R.id.deOD)
    ThemeImageView iv_back;

    /**
     * A weak reference, so the activity does not keep the fragment alive by itself; each use
     * checks the result of get() for null.
     */
    protected WeakReference<Fragment> mFragment;
    /**
     * -1 means not yet resolved. init and pageName then read the value from the Intent, with 0
     * when the extra is absent, so a value set before init is kept.
     */
    protected int mPageValue = -1;
    /**
     * Read from the argument bundle; it only decides whether tv_title is shown, and it stays true
     * when no bundle is passed.
     */
    private boolean hasBackButton = true;
    /**
     * The title from the argument bundle; when it is null, pageName supplies the title instead.
     */
    private String title = null;

    protected int mAlbumType;

    @Override
    protected void configTheme(a themeBuilder) {
        ThemeStore.registerThemeStyles(themeBuilder);
        themeBuilder.r(R.attr.colorPrimary);
        themeBuilder.u(true);
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onThemeChangeType() {

    }

    protected void init(Bundle savedInstanceState) {

        // Opened from the install tools: a close button replaces the back button.
        if (getIntent().getIntExtra(BUNDLE_KEY_INSTALL_TOOLS, 0) == 1) {
            // The icon comes from an attribute of the current theme, so it follows the active
            // theme.
            iv_bell.setImageResource(ResourceUtil.getAttrResourceId(this, R.attr.theme_m_change_image2));
            iv_bell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            iv_bell.setVisibility(View.VISIBLE);
            iv_back.setVisibility(View.GONE);
        } else {
            iv_bell.setVisibility(View.GONE);
            iv_back.setVisibility(View.VISIBLE);
        }

        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }

        initFromIntent(mPageValue, getIntent());

        // The back button finishes the activity, the same as the close button set above.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    protected void initFromIntent(int value, Intent intent) {
        if (intent == null) {
            throw new RuntimeException("you must provide a page info to display");
        }
        // An unknown value fails straight away with IllegalArgumentException rather than leaving
        // the container empty.
        PageType pageType = PageType.getPageByValue(value);
        if (pageType == null) {
            throw new IllegalArgumentException("can not find page by value:" + value);
        }
        try {
            // The page class needs an accessible no-argument constructor. Any failure in this
            // block, including the cast and the transaction, is caught below and rethrown as
            // IllegalArgumentException.
            Fragment fragment = (Fragment) pageType.getClz().newInstance();

            Bundle args = intent.getBundleExtra(BUNDLE_KEY_ARGS);
            // Without an argument bundle the fragment gets no arguments and the title bar keeps
            // its defaults: shown, and filled from pageName.
            if (args != null) {
                hasBackButton = args.getBoolean(BUNDLE_HAS_BACK_BUTTON, true);
                title = args.getString(BUNDLE_KEY_TITLE, null);
                fragment.setArguments(args);
            }
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.dENY, fragment, TAG);
            // commitAllowingStateLoss lets the transaction run even after the activity's state has
            // been saved, at the cost of losing it if that state is later restored.
            ft.commitAllowingStateLoss();
            mFragment = new WeakReference<Fragment>(fragment);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalArgumentException("generate fragment error. by value:" + value);
        }

        if (hasBackButton) {
            tv_title.setTextSize(16);
            tv_title.setVisibility(View.VISIBLE);
            // Example: a bundle with a title shows that text; a bundle without one, or no bundle
            // at all, falls back to pageName(), which returns null when the PageType title is
            // empty.
            tv_title.setText(title == null ? pageName() : title);
        } else {
            tv_title.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the first chance. If its onBackPressed returns true it has used the
        // event and the activity stays; false lets the default handling run.
        if (mFragment != null && mFragment.get() != null && mFragment.get() instanceof BackPressFragment) {
            BackPressFragment fragment = (BackPressFragment) mFragment.get();
            if (fragment != null && !fragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after super, so the hosted fragment sees every result this activity receives,
        // as long as it is still alive.
        if (mFragment != null && mFragment.get() != null)
            mFragment.get().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window features can only be requested before content is added, so this runs ahead of
        // super.onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Lay the content out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent-status flag has to be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS
            // added, or setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    protected String pageName() {
        // Resolves the page value itself in case it is called before init has done so; an empty
        // PageType title gives null.
        if (mPageValue == -1) {
            mPageValue = getIntent().getIntExtra(BUNDLE_KEY_PAGE, 0);
        }
        PageType pageType = PageType.getPageByValue(mPageValue);
        if (TextUtils.isEmpty(pageType.getTitle()))
            return null;
        else
            return pageType.getTitle();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j0supported_relation;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A permission result is passed on to the hosted fragment only if it is still alive.
        Fragment fragment = mFragment.get();
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        // The fragment's onResume is called directly, before the activity's own onResume.
        if (mFragment != null && mFragment.get() != null) {
            mFragment.get().onResume();
        }
        super.onResume();
    }
}
