// Stand-in for the media cache (l() = the shared cache, m = apply a configuration): a local store
// of videos under a cache folder, one file per cache key (com.media.cache.l.d.l). c() gives the
// file for the current key, or null when the cache is not set up.
package com.media.cache;

import android.content.Context;

import java.io.File;

public class f {
    private static final f INSTANCE = new f();
    private d config;

    public static f l() {
        return INSTANCE;
    }

    public void m(d config) {
        this.config = config;
    }

    public File c() {
        String key = com.media.cache.l.d.key();
        if (config == null || key == null) {
            return null;
        }
        return new File(config.cacheDir, key);
    }

    /** Builder of a configuration: d = cache folder; the other settings tune the original proxy. */
    public static class f_2 {
        private File cacheDir;

        public f_2(Context context) {
            cacheDir = context.getCacheDir();
        }

        public f_2 d(File cacheDir) {
            this.cacheDir = cacheDir;
            return this;
        }

        public f_2 l(boolean flag) {
            return this;
        }

        public f_2 k(int connectTimeout, int readTimeout, int writeTimeout) {
            return this;
        }

        public f_2 f(int count) {
            return this;
        }

        public f_2 i(boolean flag) {
            return this;
        }

        public d b() {
            return new d(cacheDir);
        }
    }
}
