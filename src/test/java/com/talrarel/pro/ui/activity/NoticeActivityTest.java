/*
 * Checks reply selection in NoticeActivity. Two reply notices are seeded through AppRepository,
 * and the activity is started from a plain activity's recorded intent. The test then waits until
 * its RecyclerView has laid out both rows and removes the seeded notices. Finally it clicks dnBq
 * and dJAq, taps dbvH on the first row, and expects dBaW to read "(1)" with two rows shown.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrarel.pro.R;
import com.talrarel.pro.data.AppRepository;
import com.talrarel.pro.data.bean.NoticeResponseNew;
import com.talrarel.pro.network.ConfigKeys;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    /**
     * The 2000dp-tall screen leaves room for both rows to be laid out as children, which is what
     * the wait below counts.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void tapOnACheckedReplyAfterSelectAllUnchecksIt() throws Exception {
        // Binding port 0 gets a free port from the system, and closing the socket at once leaves
        // BASE_URL pointing at a port nothing listens on. Any request the activity makes therefore
        // fails instead of reaching a real host.
        try (ServerSocket closed = new ServerSocket(0)) {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + closed.getLocalPort() + "/";
        }
        Gson gson = new Gson();
        List<NoticeResponseNew.DataBean> replies = Arrays.asList(
                gson.fromJson("{\"id\":\"n1\",\"root_id\":\"c1\",\"push_time\":2}", NoticeResponseNew.DataBean.class),
                gson.fromJson("{\"id\":\"n2\",\"root_id\":\"c1\",\"push_time\":1}", NoticeResponseNew.DataBean.class));
        // The notices are seeded before the activity is built; the result of the insert is
        // ignored.
        AppRepository.getInstance().insertNoticesNew(replies).subscribe(list -> { });

        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        NoticeActivity.startActivity(from, "");
        NoticeActivity box = Robolectric.buildActivity(NoticeActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
        RecyclerView list = box.findViewById(R.id.dfpL);
        // getChildCount counts laid-out rows, not adapter items. The loop runs queued main-looper
        // work until both rows exist or ten seconds of wall-clock time pass.
        long end = System.currentTimeMillis() + 10000;
        while (list.getChildCount() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(50);
        }
        // The seeded notices are removed once the rows are shown and before any click, so the
        // clicks act on rows already on screen.
        AppRepository.getInstance().deleteNoticeNew(replies).subscribe(deleted -> { });

        box.findViewById(R.id.dnBq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        box.findViewById(R.id.dJAq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        list.getChildAt(0).findViewById(R.id.dbvH).performClick();
        assertEquals("(1)", ((TextView) box.findViewById(R.id.dBaW)).getText().toString());
    }
}
