/*
 * Robolectric test that stores one notice through AppRepository, with flag "flag_movie_detail" and
 * aid "m7". It opens NoticeActivity2 from the Intent that ActivityNavigator.openSplashPage
 * started, taps the first row and expects a MovieDetailActivity Intent. The h2000dp qualifier
 * gives a tall screen. The test polls up to 10 seconds of wall time for the list R.id.dfpL to get
 * a row before tapping.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrarel.pro.R;
import com.talrarel.pro.data.AppRepository;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.util.ActivityNavigator;
import com.talrarel.pro.util.ClickGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivity2Test {

    @Test
    @Config(qualifiers = "h2000dp")
    public void tappedNoticeOpensWhatItsFlagNames() {
        NoticeResponseNew.DataBean notice = new Gson().fromJson("{\"id\":\"n1\",\"aid\":\"m7\",\"title\":\"New film\","
                + "\"flag\":\"flag_movie_detail\",\"jobid\":\"j1\",\"push_time\":5}", NoticeResponseNew.DataBean.class);
        // The insert's emitted list is ignored; only the stored notice matters.
        AppRepository.getInstance().insertNoticesNew(Collections.singletonList(notice)).subscribe(list -> { });

        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.openSplashPage(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        NoticeActivity2 box = Robolectric.buildActivity(NoticeActivity2.class, intent).setup().get();
        RecyclerView list = box.findViewById(R.id.dfpL);
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }

        // The tap comes well after any earlier guarded tap, so it is not taken for a double tap.
        ClickGuard.isFastClick();
        SystemClock.sleep(600);
        // R.id.debn in the first row is the tap target, and its click should start the screen the
        // notice's flag names.
        list.getChildAt(0).findViewById(R.id.debn).performClick();
        // The notice is deleted right after the tap, before the asserts, so a failing assert does
        // not leave it stored.
        AppRepository.getInstance().deleteNoticeNew(notice).subscribe(deleted -> { });
        // No started Intent means the tap opened nothing, and the assertNotNull message says so.
        Intent next = shadowOf(box).getNextStartedActivity();
        assertNotNull("the tap opened nothing", next);
        assertEquals(MovieDetailActivity.class.getName(), next.getComponent().getClassName());
    }
}
