/*
 * Checks that clicking dBNA in a shown FileOptionsDialog reaches only onRename of its
 * RenameListener. The listener records the name of each callback it receives. The final string is
 * therefore "[rename]" only when exactly one rename call and no play or delete call happened.
 */
package com.talrarel.pro.ui.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.talrarel.pro.R;
import com.talrarel.pro.data.bean.FileBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FileOptionsDialogTest {

    @Test
    public void renameRowAsksForARename() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> calls = new ArrayList<>();
        FileOptionsDialog dialog = new FileOptionsDialog(activity, "clip.mp4", "Clip", 0, 0, false);
        dialog.setListener(new FileOptionsDialog.RenameListener() {
            @Override
            public void onRename() {
                calls.add("rename");
            }

            @Override
            public void onPlay(FileBean fileBean) {
                calls.add("play");
            }

            @Override
            public void onDelete() {
                calls.add("delete");
            }
        });
        dialog.show();
        dialog.findViewById(R.id.dBNA).performClick();
        assertEquals("[rename]", calls.toString());
    }
}
