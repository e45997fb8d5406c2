/*
 * Checks that SplashAdActivity, once closed while its bottom view shows, starts no activity
 * afterwards. The test stores ad info in preferences and starts the ad from a plain activity's
 * recorded intent. It clicks btn_go to show rl_botton_view, clicks iv_close, then runs the
 * controller through pause, stop and destroy.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.talrarel.pro.base.App;
import com.talrarel.pro.data.bean.VipProductInfo;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashAdActivityTest {

    @Test
    public void closingWhileTheBottomViewShowsOpensNothingLater() {
        PreferenceUtils.putString2(App.getAppContext(), PrefKeys.AD_INFO, "{\"l1\":\"https://x.example\",\"bundleid\":\"no.such.app\"}");
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SplashAdActivity.startActivity(from, 1, new VipProductInfo.ToolGuideData(), null);
        ActivityController<SplashAdActivity> controller = Robolectric.buildActivity(SplashAdActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        SplashAdActivity ad = controller.get();
        ad.btn_go.performClick();
        assertEquals(View.VISIBLE, ad.rl_botton_view.getVisibility());

        ad.iv_close.performClick();
        controller.pause().stop().destroy();
        // Advancing the looper five seconds runs any delayed main-thread work posted before the
        // close, so a late start would show up in the ad activity's queue.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(ad).getNextStartedActivity());
    }
}
