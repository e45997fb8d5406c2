/*
 * Stores two DownloadItem rows with different downStatus values, opens DownloadListActivity
 * through startMyActivity, and checks the order in which the list shows them. The table is emptied
 * before and after, so only these two rows are seen and none are left behind.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.DownloadItem;
import com.talrarel.pro.data.db.LiteOrmHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DownloadListActivityTest {

    @Test
    public void downloadsAreListedInStatusOrder() {
        LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
        String[] titles = {"Movie One", "Movie Two"};
        // Movie One gets 8 and Movie Two gets 300, and the asserts expect Movie One first.
        int[] statuses = {8, 300};
        for (int i = 0; i < 2; i++) {
            DownloadItem item = new DownloadItem();
            // The ids come out as "100" and "101", and each item gets its own address under
            // /downloads/0 or /downloads/1.
            item.setMovie_id("10" + i);
            item.setTitle(titles[i]);
            item.setFileName(titles[i]);
            item.setAddress("/downloads/" + i + "/movie.mp4");
            item.setSpare1(System.currentTimeMillis());
            item.type = 3;
            item.downStatus = statuses[i];
            LiteOrmHelper.getInstance().insert(item);
        }
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            DownloadListActivity.startMyActivity(from, 0);
            DownloadListActivity screen = Robolectric.buildActivity(DownloadListActivity.class,
                    shadowOf(from).getNextStartedActivity()).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView list = screen.findViewById(R.id.diRQ);
            // Measuring with spec 0 (unspecified, size 0) and then laying out at 1080 by 1920
            // makes the RecyclerView create its child rows. Without this, getChildAt returns null.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("Movie One", ((TextView) list.getChildAt(0).findViewById(R.id.djfu)).getText().toString());
            assertEquals("Movie Two", ((TextView) list.getChildAt(1).findViewById(R.id.djfu)).getText().toString());
        } finally {
            LiteOrmHelper.getInstance().deleteAll(DownloadItem.class);
        }
    }
}
