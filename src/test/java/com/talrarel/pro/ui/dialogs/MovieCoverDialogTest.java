/*
 * Checks that a title saved from MovieCoverDialog shows as saved when a second dialog opens for
 * it. The test writes a downloaded string table and reloads StringResources so the dialog's texts
 * come from that table. It shows a cover, clicks dhVL and dismisses it, then shows a new cover for
 * the same SearchRecord and reads dDbB. Cleanup deletes every stored favorite, empties the table
 * and reloads the strings.
 */
package com.talrarel.pro.ui.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.SearchRecord;
import com.talrarel.pro.dservice.mservice.MovieDataManager2;
import com.talrarel.pro.util.AppShareUtils;
import com.talrarel.pro.util.FileUtil;
import com.talrarel.pro.util.LanguageUtil;
import com.talrarel.pro.util.StorageUtils;
import com.talrarel.pro.util.StringResources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MovieCoverDialogTest {

    @Test
    public void titleSavedFromTheCoverShowsAsSavedWhenTheCoverOpensAgain() {
        Application app = RuntimeEnvironment.getApplication();
        // A downloaded string table whose save (entry 1400) and saved (entry 1417) texts are set.
        String dir = StorageUtils.getDownloadFilePath() + File.separator + LanguageUtil.getLanguageCode(app) + File.separator;
        String file = LanguageUtil.getLanguageCode(app) + AppShareUtils.getLanguage2() + ".txt";
        StringBuilder table = new StringBuilder("{\"data\":[");
        // Indexes 0 to 1417 are each written with a trailing comma, and one more empty entry
        // closes the array. That gives 1419 entries, with "Saved" at 1417.
        for (int i = 0; i < 1418; i++) table.append(i == 1400 ? "\"Save\"," : i == 1417 ? "\"Saved\"," : "\"\",");
        FileUtil.writeFile(table + "\"\"]}", dir, file);
        StringResources.getInstance().loadStrings();
        StringResources.getInstance().applyStrings();
        try {
            SearchRecord item = new Gson().fromJson("{\"id\":\"c8\",\"title\":\"Cover Movie\",\"type\":\"2\"}", SearchRecord.class);
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            MovieCoverDialog cover = new MovieCoverDialog(activity, null, item);
            cover.show();
            cover.findViewById(R.id.dhVL).performClick();
            cover.dismiss();

            MovieCoverDialog again = new MovieCoverDialog(activity, null, item);
            again.show();
            assertEquals("Saved", ((TextView) again.findViewById(R.id.dDbB)).getText().toString());
        } finally {
            // Every stored favorite is removed, not just this title, so the store is left empty.
            MovieDataManager2.getInstance().deleteFavorites(MovieDataManager2.getInstance().getFavorites());
            FileUtil.writeFile("{\"data\":[]}", dir, file);
            StringResources.getInstance().loadStrings();
            StringResources.getInstance().applyStrings();
        }
    }
}
