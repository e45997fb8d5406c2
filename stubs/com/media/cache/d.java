// Stand-in for the media cache's configuration (built by f.f_2).
package com.media.cache;

import java.io.File;

public class d {
    final File cacheDir;

    d(File cacheDir) {
        this.cacheDir = cacheDir;
    }
}
