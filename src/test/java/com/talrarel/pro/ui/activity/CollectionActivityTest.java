/*
 * Checks that the favourites row on the home screen's me page opens CollectionActivity showing the
 * stored favourite. The test empties the favourites store, saves one movie and builds
 * HomeActivity. It then switches to the me page, lays out that page's list by hand so its rows
 * exist, clicks the row and replays the started intent into CollectionActivity.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View.MeasureSpec;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FavoriteMovie;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.ui.fragment.HomeFragment;
import com.talrarel.pro.util.PrefKeys;
import com.talrarel.pro.util.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CollectionActivityTest {

    @Test
    public void favouritesRowOfTheMePageOpensTheFavourites() {
        // Removing all stored favourites first makes the count of 1 asserted at the end depend
        // only on the movie saved here.
        MovieDataManager2.getInstance().deleteFavorites(MovieDataManager2.getInstance().getFavorites());
        FavoriteMovie movie = new FavoriteMovie();
        movie.movieId = "101";
        movie.title = "Saved One";
        MovieDataManager2.getInstance().saveFavorite(movie, false, false);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), PrefKeys.FILTER_STATE, "1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.ll_me.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView mePage = null;
        // The me page list is found inside the first child fragment of the HomeFragment. If no
        // HomeFragment is present, mePage stays null and the measure below throws.
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof HomeFragment) {
                mePage = page.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.dABm);
            }
        }
        // The me page's list gets no height from its layout here, so it is laid out as on a phone.
        mePage.measure(MeasureSpec.makeMeasureSpec(720, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1280, MeasureSpec.EXACTLY));
        mePage.layout(0, 0, 720, 1280);
        // The lookup works only after the layout above, since RecyclerView adds its row views
        // during layout.
        mePage.findViewById(R.id.didm).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CollectionActivity.class.getName(), intent.getComponent().getClassName());
        CollectionActivity favourites = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The favourites screen must show two tabs on dCEv and exactly one row in dABm for the
        // single saved movie.
        assertEquals(2, ((TabLayout) favourites.findViewById(R.id.dCEv)).getTabCount());
        RecyclerView list = favourites.findViewById(R.id.dABm);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
