package com.talrarel.pro.util.chromecast;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.android.gms.cast.framework.media.widget.MiniControllerFragment;
import com.talrarel.pro.R;
import com.talrarel.pro.base.BaseActivity2;

/**
 * The cast controls on a screen of their own, opened once the receiver reports the media it
 * loaded: hosts the cast controller of the current session.
 */
public class CastExpandedActivity extends BaseActivity2 {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFragment(new MiniControllerFragment(), R.id.dksp);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.j19language_inactive;
    }
}
