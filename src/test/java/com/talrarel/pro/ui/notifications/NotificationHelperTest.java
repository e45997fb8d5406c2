/*
 * Robolectric tests that give NotificationHelper push notices whose image path names a file that
 * is never created, then look up the notification by id in the shadowed NotificationManager. After
 * each call, the test alternates a 20 ms real sleep with 100 ms of main-looper time. This lets
 * work off the test thread finish, along with any main-thread tasks it posts.
 */
package com.talrarel.pro.ui.notifications;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talrarel.pro.data.bean.PushNoticeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NotificationHelperTest {

    @Test
    public void episodeNoticeWhoseImageFailsIsPostedUnderTheEpisodeId() throws Exception {
        PushNoticeBean notice = new PushNoticeBean();
        notice.setCtype("100");
        notice.setEid("7");
        notice.setFb_Id("3");
        notice.setMid("3");
        notice.setTitle("New episode");
        notice.setTTname("'Show' 2");
        notice.setUrl(RuntimeEnvironment.getApplication().getCacheDir() + "/missing-poster.png");
        NotificationHelper helper = NotificationHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.showEidNotification(notice);
        // Gives up after 50 rounds and stops early once anything is posted; the assert below then
        // reports a miss.
        for (int step = 0; step < 50 && shadowOf(helper.notificationManager).size() == 0; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The expected id 7 is the episode id "7" set above, read as a number.
        assertNotNull("no notification under the episode id", shadowOf(helper.notificationManager).getNotification(7));
    }

    @Test
    public void textNoticeWithoutANumericIdIsPostedUnderTheDefaultId() throws Exception {
        PushNoticeBean notice = new PushNoticeBean();
        // An empty id is not numeric, so the notice should go under the fixed id 321 checked
        // below.
        notice.setFb_Id("");
        notice.setTTname("Show");
        notice.setUrl(RuntimeEnvironment.getApplication().getCacheDir() + "/missing-poster.png");
        NotificationHelper helper = NotificationHelper.getInstance(RuntimeEnvironment.getApplication());
        helper.showTextNotification(notice, "1", "New reply");
        for (int step = 0; step < 50 && shadowOf(helper.notificationManager).getNotification(321) == null; step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull("no notification under the default id", shadowOf(helper.notificationManager).getNotification(321));
    }
}
