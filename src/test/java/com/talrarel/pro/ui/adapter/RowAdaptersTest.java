/*
 * Tests row and grid adapters directly, outside any RecyclerView. Each test builds an adapter on a
 * plain activity, creates a holder with a bare FrameLayout parent and calls onBindViewHolder
 * itself, sometimes twice on one holder to mimic reuse. Click checks read the activity's recorded
 * started-activity queue, and view checks read visibility after binding. Movie lists come from
 * JSON through the movies helper.
 */
package com.talrarel.pro.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.bean.MovieListResponse2.DataBeanX.DataBean.Movies20Bean;
import com.talrarel.pro.data.bean.ShowPage;
import com.talrarel.pro.ui.activity.MoviePlayActivity;
import com.talrarel.pro.util.ClickGuard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RowAdaptersTest {

    /**
     * The TypeToken keeps the generic element type, which a raw List class would lose, so Gson
     * builds Movies20Bean objects.
     */
    private static List<Movies20Bean> movies(String json) {
        return new Gson().fromJson(json, new TypeToken<List<Movies20Bean>>() {}.getType());
    }

    @Test
    public void firstMovieOfARowEndingInATopicOpensThePlayer() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MovieRowAdapter adapter = new MovieRowAdapter(activity, "tab");
        adapter.setDatas(movies("[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"},{\"id\":\"3\",\"title\":\"T\",\"open_type\":\"1\"}]"),
                false, "t", "9", "1", "1", "s");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        // A tap on the whole item is expected to start nothing; only the later tap on dNZR opens
        // MoviePlayActivity.
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The tap comes well after any earlier guarded tap, so it is not taken for a double tap.
        ClickGuard.isFastClick();
        // Calling isFastClick directly and then waiting 600 ms puts a known gap before the guarded
        // dNZR tap.
        SystemClock.sleep(600);
        holder.itemView.findViewById(R.id.dNZR).performClick();
        assertEquals(MoviePlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void topicCardBoundOverAMovieShowsNoFavoriteButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MovieRowAdapter2 adapter = new MovieRowAdapter2(activity, "tab");
        // The holder is created before any data is set. It is then bound twice at position 0,
        // first to a movie and, after new data, to an entry with open_type 1, so the check covers
        // what the first bind leaves behind.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.setDatas(movies("[{\"id\":\"1\",\"title\":\"A\"}]"), false, "t", "9", "1", "1", "s");
        adapter.onBindViewHolder(holder, 0);
        adapter.setDatas(movies("[{\"id\":\"3\",\"title\":\"T\",\"open_type\":\"1\"}]"), false, "t", "9", "1", "1", "s");
        adapter.onBindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.dncz).getVisibility());
    }

    @Test
    public void shortLastRowHidesTheCellsItDoesNotFill() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShowGridAdapter adapter = new ShowGridAdapter(activity);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Four shows are given; after binding position 0 and then position 1 on the same holder,
        // cells dbDE and dbea are expected to be hidden.
        List<ShowPage.ShowItem> shows = new Gson().fromJson("[{\"id\":\"1\"},{\"id\":\"2\"},{\"id\":\"3\"},{\"id\":\"4\"}]",
                new TypeToken<List<ShowPage.ShowItem>>() {}.getType());
        adapter.setDatas(shows);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.dbDE).getVisibility());
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.dbea).getVisibility());
    }

    @Test
    public void rowOfTitlesBoundOverTheMoreCardOpensNothingOutsideThePosters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MovieGridAdapter2 adapter = new MovieGridAdapter2(activity, "tab");
        // Five watched titles: the second row ends in the "more" card.
        List<FavoriteMovie> watched = new ArrayList<>();
        for (int i = 1; i <= 5; i++) {
            FavoriteMovie movie = new FavoriteMovie();
            movie.movieId = "" + i;
            movie.title = "M" + i;
            watched.add(movie);
        }
        adapter.setDatas(watched, true, "t", "9", "1", "1", "s");
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        // Binding position 1 before position 0 first sets the holder up as the row ending in the
        // more card, then reuses it for a row of titles.
        adapter.onBindViewHolder(holder, 1);
        adapter.onBindViewHolder(holder, 0);

        // A tap beside the third poster, well after any earlier guarded tap.
        ClickGuard.isFastClick();
        SystemClock.sleep(600);
        holder.itemView.findViewById(R.id.dbea).performClick();
        // An empty queue means the tap on dbea started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
