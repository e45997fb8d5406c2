package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.talrarel.pro.util.ActivityNavigator;

@RunWith(RobolectricTestRunner.class)
public class MoviePlayActivityTest {

    @Test
    public void failedDetailRequestShowsRetry() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startPlayerAndFinish(from, "", "", "1", 0, 0, "", 0, "", "", false);
        Intent intent = shadowOf(from).getNextStartedActivity();
        MoviePlayActivity play = Robolectric.buildActivity(MoviePlayActivity.class, intent).setup().get();
        long end = System.currentTimeMillis() + 10000;
        while (play.btn_retry.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        assertEquals(View.VISIBLE, play.btn_retry.getVisibility());
        assertEquals(View.GONE, play.control_progress_bar.getVisibility());
    }
}
