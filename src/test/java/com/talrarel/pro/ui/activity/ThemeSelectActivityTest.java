/*
 * Opens ThemeSelectActivity from a plain activity's recorded intent, clicks ly_theme_view1 and
 * expects d.l() to return 2.
 */
package com.talrarel.pro.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.talrarel.pro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import io.github.leonhover.theme.d;

@RunWith(RobolectricTestRunner.class)
public class ThemeSelectActivityTest {

    @Test
    public void thirdThemeRowPicksTheThirdTheme() {
        try {
            Activity from = Robolectric.buildActivity(Activity.class).setup().get();
            ThemeSelectActivity.startMyActivity(from, "");
            ThemeSelectActivity themes = Robolectric.buildActivity(ThemeSelectActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
            themes.findViewById(R.id.ly_theme_view1).performClick();
            assertEquals(2, d.l());
        } finally {
            // This sits in finally so that d.v(0) runs even when the assertion fails, before the
            // next test starts.
            d.v(0);
        }
    }
}
