// Stand-in for the subtitle library's listeners: a = the shown cue changed, b = subtitles parsed.
package com.avery.subtitle;

import java.util.List;

public interface c {
    interface a {
        void c(com.avery.subtitle.i.c subtitle);
    }

    interface b {
        void a(List<com.avery.subtitle.i.c> subtitles);
    }
}
