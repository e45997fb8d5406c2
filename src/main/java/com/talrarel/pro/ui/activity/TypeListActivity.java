package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ui.fragment.MovieFilterFragment2;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

/**
 * The filter list on a screen of its own: hosts MovieFilterFragment2 for a page type (1 and 3
 * movies, 2 TV shows, any other value everything), loaded at once, with the tab name and list id
 * its items report.
 */
public class TypeListActivity extends BaseActivity2 {

    private static final String EXTRA_PAGE_TYPE = "page_type";
    private static final String EXTRA_TAB_NAME = "tab_name";
    private static final String EXTRA_LIST_ID = "list_id";

    public static void startMyActivity(Context context, int pageType) {
        startMyActivity(context, pageType, null, null);
    }

    public static void startMyActivity(Context context, int pageType, String tabName, String listId) {
        Intent intent = new Intent(context, TypeListActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_TAB_NAME, tabName);
        intent.putExtra(EXTRA_LIST_ID, listId);
        context.startActivity(intent);
    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        setFragment(MovieFilterFragment2.newInstance(intent.getIntExtra(EXTRA_PAGE_TYPE, 0), null,
                intent.getStringExtra(EXTRA_TAB_NAME), intent.getStringExtra(EXTRA_LIST_ID), true), R.id.dksp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j19language_inactive;
    }
}
