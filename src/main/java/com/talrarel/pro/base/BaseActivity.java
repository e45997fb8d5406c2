package com.talrarel.pro.base;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.talrarel.pro.ui.popwindow.LoadingDialog;
import com.talrarel.pro.ui.widget.ThemeImageView;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.github.leonhover.theme.ThemeViewEntities;
import io.github.leonhover.theme.a;
import io.github.leonhover.theme.d;
import rx.Subscription;

/**
 * Base of every screen. The theme is configured before the content is made; a screen with a
 * layout id gets it as content view, bound with ButterKnife, and its texts are set right after.
 * A screen that sets its own content in onCreate gets setViewText() once onCreate is done.
 * When the app theme changed while the screen was in the background, the theme views are
 * refreshed on resume and onThemeChangeType() is called.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;
    private final ThemeViewEntities themeViewEntities = new ThemeViewEntities();
    private int themeIndex;
    // The theme library holds it weakly; kept here so it follows theme changes while the screen lives.
    private a themeHelper;
    private Unbinder unbinder;
    private Subscription subscription;
    private LoadingDialog progressDialog;

    protected int getLayoutId() {
        return 0;
    }

    protected String pageName() {
        return null;
    }

    protected void setViewText() {
    }

    protected void configTheme(a theme) {
    }

    protected void onThemeChangeType() {
    }

    protected Subscription subscribeEvents() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        context = this;
        configTheme(themeHelper = new a(this, null));
        themeIndex = d.l();
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
            unbinder = ButterKnife.bind(this, getWindow().getDecorView());
            setViewText();
        }
        subscription = subscribeEvents();
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (getLayoutId() == 0) {
            setViewText();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (themeIndex != d.l()) {
            themeIndex = d.l();
            configTheme(themeHelper = new a(this, null));
            d.f(getWindow().getDecorView());
            for (View view : themeViewEntities) {
                if (view instanceof ThemeImageView) {
                    ((ThemeImageView) view).refresh();
                }
            }
            onThemeChangeType();
        }
    }

    public ThemeViewEntities getThemeViewEntities() {
        return themeViewEntities;
    }

    protected void setFragment(Fragment fragment, int containerId) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    protected void showProgressDialog() {
        showProgressDialog(0);
    }

    protected void showProgressDialog(int type) {
        showProgressDialog(type, true);
    }

    protected void showProgressDialog(int type, boolean cancelable) {
        if (isFinishing()) {
            return;
        }
        if (progressDialog == null) {
            progressDialog = new LoadingDialog(this);
        }
        progressDialog.setCancelable(cancelable);
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        dismissProgressDialog(progressDialog);
    }

    protected void dismissProgressDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        dismissProgressDialog();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
