/*
 * Drives the whole HomeActivity against a local HTTP stub whose reply is swapped partway through
 * by an AtomicReference: first a config reply carrying region "US", then a list of two titles. The
 * test waits until that region is stored in preferences, switches the reply, takes the activity
 * through pause and resume and clicks the view dKkh. It then finds HomeFragment and its
 * contentFragment, and checks the trending list's rows and that a click saves one FavoriteMovie
 * through LiteOrmHelper. The fixed screen qualifier gives the layout a real size, so the list gets
 * a height and binds its rows.
 */
package com.talrarel.pro.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.data.db.LiteOrmHelper;
import com.talrarel.pro.network.ConfigKeys;
import com.talrarel.pro.ui.activity.HomeActivity;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;
import com.talrarel.pro.util.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class HomeTrendingFragmentTest {

    @Test
    public void shareConfigRegionLetsTheMePageListTheTrendingRowAndSaveATitle() throws Exception {
        // The home screen's share config reply carries the region the trending page waits for;
        // once it is stored, the replies are the trending titles.
        AtomicReference<String> reply = new AtomicReference<>("{\"status\":200,\"msg\":\"ok\",\"data\":{\"region_tag\":\"US\"}}");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The reply is read once per exchange, so every request handled after reply.set gets
            // the title list.
            byte[] body = reply.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            ConfigKeys.BASE_URL = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Application app = RuntimeEnvironment.getApplication();
            // Seeded before the activity is built, so its first read of this preference sees "1".
            PreferenceUtils.putString(app, PrefKeys.FILTER_STATE, "1");
            HomeActivity.startMyActivity(app);
            // startMyActivity only records the Intent with the shadow application; the test takes
            // that Intent and builds the activity from it, so its extras match a real launch.
            Intent intent = shadowOf(app).getNextStartedActivity();
            ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, intent).setup();
            HomeActivity home = controller.get();
            // Waits until the preference read through getString2, under the key that
            // StringResources.decode returns, holds "US" from the first reply; swapping the reply
            // earlier could hand the title list to the config request.
            waitFor(() -> "US".equals(PreferenceUtils.getString2(app, StringResources.decode(new byte[]{}, new byte[]{}), "")));
            reply.set("{\"status\":200,\"msg\":\"ok\",\"data\":[{\"id\":\"1\",\"title\":\"A\"},{\"id\":\"2\",\"title\":\"B\"}]}");

            // The user comes back to the app and opens the me page.
            controller.pause().resume();
            // HomeFragment is looked up only after this click, because the loop below expects to
            // find it among the activity's fragments by then.
            home.findViewById(R.id.dKkh).performClick();
            HomeFragment me = null;
            // Keeps the last HomeFragment in the list; if none is found, me stays null and reading
            // contentFragment throws.
            for (Fragment page : home.getSupportFragmentManager().getFragments()) {
                if (page instanceof HomeFragment) me = (HomeFragment) page;
            }
            HomeTrendingFragment trending = me.contentFragment;
            // The download rows and the trending row.
            waitFor(() -> trending.rcyv != null && trending.rcyv.getAdapter().getItemCount() == 3);
            assertEquals(3, trending.rcyv.getAdapter().getItemCount());
            // A positive height shows the list was really laid out on the fixed-size screen, not
            // just given data.
            assertTrue(trending.rcyv.getHeight() > 0);

            // The user scrolls to the trending row and saves its first title.
            trending.rcyv.scrollToPosition(2);
            // Idling lays out the scroll, so a view holder for position 2 exists for the lookup
            // below.
            shadowOf(Looper.getMainLooper()).idle();
            // Clearing the table right before the click means the count of 1 below can only come
            // from that click.
            LiteOrmHelper.getInstance().deleteAll(FavoriteMovie.class);
            // The holder at position 2 carries a nested RecyclerView dIbB, and the click goes to
            // the dncz view inside its first child.
            RecyclerView row = trending.rcyv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.dIbB);
            row.getChildAt(0).findViewById(R.id.dncz).performClick();
            assertEquals(1, LiteOrmHelper.getInstance().query(FavoriteMovie.class).size());
        } finally {
            // Cleared again in finally so the singleton's table is empty for later tests even when
            // an assertion fails.
            LiteOrmHelper.getInstance().deleteAll(FavoriteMovie.class);
            server.stop(0);
        }
    }

    /**
     * Allows up to 300 rounds, more than the 200 used elsewhere, about 6 s real and 30 s of looper
     * time.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int step = 0; step < 300 && !condition.getAsBoolean(); step++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(condition.getAsBoolean());
    }
}
