/*
 * Checks that play history saved through MovieDataManager is listed on HistoryDetailActivity,
 * opened from the home screen. It also checks that deleting one row removes it from both the list
 * and the store. The store is emptied first, so exactly the two saved entries are present.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.PlayHistory;
import com.talrarel.pro.dservice.mservice.MovieDataManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HistoryDetailActivityTest {

    @Test
    public void historySavedByThePlayerIsListedAndDeleted() {
        MovieDataManager.getInstance().deleteHistory(MovieDataManager.getInstance().getHistory(), false);
        // Each id is also used as the listId, and the titles become "Title m1" and "Title m2".
        for (String id : new String[]{"m1", "m2"}) {
            PlayHistory history = new PlayHistory();
            history.movieId = id;
            history.title = "Title " + id;
            history.videofrom = 3;
            history.listId = id;
            MovieDataManager.getInstance().saveHistory(history, true, false);
        }

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.dMkB).performClick();
        HistoryDetailActivity screen = Robolectric.buildActivity(HistoryDetailActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = screen.findViewById(R.id.diRQ);
        // Laying out the list makes it create its rows, so getChildAt can read their titles.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        String first = ((TextView) list.getChildAt(0).findViewById(R.id.dgjy)).getText().toString();
        String second = ((TextView) list.getChildAt(1).findViewById(R.id.dgjy)).getText().toString();
        String[] shown = {first, second};
        // Sorting first means the check does not depend on which entry the screen lists first.
        Arrays.sort(shown);
        assertArrayEquals(new String[]{"Title m1", "Title m2"}, shown);

        // These three clicks are expected to remove exactly the first row shown. The surviving
        // entry must be the title that was second, both in the adapter and in the store.
        screen.findViewById(R.id.dEVZ).performClick();
        list.getChildAt(0).performClick();
        screen.findViewById(R.id.dBaW).performClick();
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, MovieDataManager.getInstance().getHistory().size());
        assertEquals(second, "Title " + MovieDataManager.getInstance().getHistory().get(0).movieId);
    }
}
