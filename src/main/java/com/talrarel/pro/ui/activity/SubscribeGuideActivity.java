/*
 * Sets the subscribe guide layout and requests sensor-driven landscape, then calls finish() inside
 * onCreate, so the activity closes right after it is created; start() launches it from any
 * Context.
 */
package com.talrarel.pro.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.talrarel.pro.R;

public class SubscribeGuideActivity extends Activity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SubscribeGuideActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscribe_guide);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        finish();
    }
}
