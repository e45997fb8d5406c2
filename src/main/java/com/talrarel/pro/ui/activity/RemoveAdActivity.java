/*
 * Shows one of two purchase fragments in the R.id.dksp container, chosen by a flag carried in the
 * launch intent. startActivity stores a source code, an image URL and the flag as intent extras.
 * onCreate reads them back and, when the flag is true, shows TrialPurchaseFragment with the source
 * and image URL. Otherwise it shows TrialPurchaseFragment2 with true and the source, and the image
 * URL goes unused.
 */
package com.talrarel.pro.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;
import com.talrarel.pro.ui.fragment.TrialPurchaseFragment;
import com.talrarel.pro.ui.fragment.TrialPurchaseFragment2;
import com.talrarel.pro.util.StringResources;
import com.talrarel.pro.util.ThemeStore;

import io.github.leonhover.theme.a;

public class RemoveAdActivity extends BaseActivity2 {

    private int mSource;
    private boolean isFestival;
    private String mBgImg;
    /**
     * Launching through this method writes the three extras that onCreate reads, under keys from
     * StringResources.decodeString in the same order: source, flag, image URL.
     */
    public static void startActivity(Context context, int source,String imgUrl,boolean isFestival) {
        Intent intent = new Intent(context, RemoveAdActivity.class);
        intent.putExtra(StringResources.decodeString(new byte[]{}, new byte[]{}), source);
        intent.putExtra(StringResources.decodeString(new byte[]{}, new byte[]{}), isFestival);
        intent.putExtra(StringResources.decodeString(new byte[]{}, new byte[]{}), imgUrl);
        context.startActivity(intent);
    }


    private TrialPurchaseFragment removeAdFragment;
    private TrialPurchaseFragment2 removeAdNormalFragment;

    @Override
    protected void configTheme(a builder) {
        ThemeStore.registerThemeStyles(builder);
        builder.u(true);
    }

    @Override
    protected String pageName() {
        return null;
    }

    @Override
    protected void setViewText() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Absent extras fall back to source 1 and flag false, so an intent without extras shows
        // TrialPurchaseFragment2 with source 1, and the image URL is then null.
        mSource = getIntent().getIntExtra(StringResources.decodeString(new byte[]{}, new byte[]{}), 1);
        isFestival = getIntent().getBooleanExtra(StringResources.decodeString(new byte[]{}, new byte[]{}),false);
        mBgImg = getIntent().getStringExtra(StringResources.decodeString(new byte[]{}, new byte[]{}));
        // Only one of the two fragment fields is assigned on each creation; the other stays null.
        if(isFestival) {
            removeAdFragment = TrialPurchaseFragment.newInstance(mSource, mBgImg);
            setFragment(removeAdFragment, R.id.dksp);
        }else{
            removeAdNormalFragment = TrialPurchaseFragment2.newInstance(true, mSource);
            setFragment(removeAdNormalFragment, R.id.dksp);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j19language_inactive;
    }

    @Override
    protected void onThemeChangeType() {

    }
}
