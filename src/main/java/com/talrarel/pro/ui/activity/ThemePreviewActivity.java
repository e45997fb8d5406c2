/*
 * Finds a stored theme by the id passed in the intent, shows its title and one image per preview
 * address, and applies it when the use button is tapped. Callers go through startMyActivity, which
 * packs the id and source as extras; onCreate reads the id back and closes at once when
 * ThemeStore.loadThemes() holds no matching theme. useTheme first checks AppState's paid flags. It
 * then clears the selection on every stored theme, saves the theme's link, switches the style and
 * marks this theme selected before closing.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talrarel.pro.R;
import com.talrarel.pro.base.App;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.config.AppState;
import com.talrarel.pro.data.bean.ThemeBean;
import com.talrarel.pro.util.ImageLoader;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;
import io.github.leonhover.theme.d;

/**
 * Shows the preview images of a stored theme. Using it needs the paid flags: with them the theme
 * is applied and selected the way the theme list does it, without them the premium page opens.
 */
public class ThemePreviewActivity extends BaseActivity2 {

    /**
     * Extra keys shared by startMyActivity when it packs the intent and by onCreate when it reads
     * it back.
     */
    private static final String EXTRA_THEME_ID = "theme_id";
    private static final String EXTRA_SOURCE = "source";

    private ThemeBean theme;

    public static void startMyActivity(Context context, ThemeBean theme, String source) {
        startMyActivity(context, theme.id, source);
    }

    public static void startMyActivity(Context context, String themeId, String source) {
        Intent intent = new Intent(context, ThemePreviewActivity.class);
        intent.putExtra(EXTRA_THEME_ID, themeId);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_theme_preview;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String themeId = getIntent().getStringExtra(EXTRA_THEME_ID);
        // There is no break, so when several stored themes share the id the last one wins;
        // TextUtils.equals treats two nulls as equal, so a missing extra matches a theme whose id
        // is null.
        for (ThemeBean item : ThemeStore.loadThemes()) {
            if (TextUtils.equals(item.id, themeId)) {
                theme = item;
            }
        }
        // The screen closes before any view is touched, so everything below can rely on theme
        // being set.
        if (theme == null) {
            finish();
            return;
        }
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_title)).setText(theme.title);
        LinearLayout previews = findViewById(R.id.ll_preview);
        // A null preview list leaves the row empty but still shows the title and the use button.
        if (theme.preview != null) {
            for (String url : theme.preview) {
                ImageView image = new ImageView(this);
                // Each image is half the display width, e.g. 540 px on a 1080 px wide screen, and
                // fills the row's height.
                previews.addView(image, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels / 2,
                        LinearLayout.LayoutParams.MATCH_PARENT));
                ImageLoader.loadImage(this, image, url, R.drawable.y15corner_desc);
            }
        }
        findViewById(R.id.tv_use).setOnClickListener(v -> useTheme());
    }

    private void useTheme() {
        // Without the flags nothing is changed; the premium page opens and this screen stays open.
        if (!AppState.getInstance().hasPaidFlags()) {
            PremiumActivity.startActivity(this, 0);
            return;
        }
        // Every stored theme is unselected and written back one by one, so the chosen theme is the
        // one left set by the write at the end.
        for (ThemeBean item : ThemeStore.loadThemes()) {
            item.isSelect = false;
            ThemeStore.updateSelection(item);
        }
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.KEY_THEME_URL, theme.link);
        // Theme styles are 1-based, the theme index is 0-based
        d.v(Integer.parseInt(theme.style) - 1);
        theme.isSelect = true;
        ThemeStore.updateSelection(theme);
        // The screen closes only after the new selection has been written.
        finish();
    }
}
