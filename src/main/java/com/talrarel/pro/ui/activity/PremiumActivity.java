package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ui.fragment.PurchaseFragment;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

/**
 * The premium plans on a screen of their own: hosts PurchaseFragment, which loads the prices at
 * once. The source tells the purchase reports where the user came from; a movie id travels along
 * when a movie page opens it.
 */
public class PremiumActivity extends BaseActivity2 {

    private static final String EXTRA_SOURCE = "source";
    private static final String EXTRA_MT_ID = "mt_id";

    public static void startActivity(Context context, int source) {
        Intent intent = new Intent(context, PremiumActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        context.startActivity(intent);
    }

    public static void startActivity(Activity activity, int source, String mtId, int requestCode) {
        Intent intent = new Intent(activity, PremiumActivity.class);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_MT_ID, mtId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int source = getIntent().getIntExtra(EXTRA_SOURCE, 0);
        String mtId = getIntent().getStringExtra(EXTRA_MT_ID);
        setFragment(PurchaseFragment.newInstance(true, source, mtId), R.id.dksp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j19language_inactive;
    }
}
