/*
 * Checks that clearCache still deletes the video cache under the app's internal cache folder when
 * the context, through the shadow below, has no external cache folder.
 */
package com.talrarel.pro.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContextImpl;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {

    // External storage that is not mounted: the platform gives no external cache folder.
    @Implements(className = ShadowContextImpl.CLASS_NAME)
    public static class ShadowUnmountedStorage extends ShadowContextImpl {
        @Implementation
        protected File getExternalCacheDir() {
            return null;
        }
    }

    @Test
    @Config(shadows = ShadowUnmountedStorage.class)
    public void clearCacheWithExternalStorageUnmountedClearsTheInternalCache() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The file sits in the CACHE_DIR_NAME folder under getCacheDir(); its parent folder is
        // created first.
        File cached = new File(app.getCacheDir(), VideoCacheManager.CACHE_DIR_NAME + "/part.exo");
        cached.getParentFile().mkdirs();
        // createNewFile returns false for an existing file, so a leftover file would fail the
        // setup.
        assertTrue(cached.createNewFile());

        VideoCacheManager.clearCache();

        assertFalse(cached.exists());
    }
}
