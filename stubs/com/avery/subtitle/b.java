// Stand-in for the subtitle library's engine: parses the .srt file given to setSubtitlePath (off
// the main thread) and, as the player reports its position through v(), reports the cue shown at
// position + offset (u sets the offset in ms).
package com.avery.subtitle;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class b {
    private static final Pattern TIMES = Pattern.compile(
            "(\\d+):(\\d+):(\\d+)[,.](\\d+)\\s*-->\\s*(\\d+):(\\d+):(\\d+)[,.](\\d+)");
    private final Handler main = new Handler(Looper.getMainLooper());
    private List<com.avery.subtitle.i.c> cues = Collections.emptyList();
    private c.b preparedListener;
    private c.a changeListener;
    private com.avery.subtitle.i.c shown;
    private long offset;
    private boolean started;

    /** Binds the media player; positions come in through v(). */
    public void b(Object mediaPlayer) {
    }

    public void setSubtitlePath(String path) {
        new Thread(() -> {
            List<com.avery.subtitle.i.c> parsed = parse(path);
            main.post(() -> {
                cues = parsed;
                if (preparedListener != null) {
                    preparedListener.a(parsed);
                }
            });
        }).start();
    }

    public void setOnSubtitlePreparedListener(c.b listener) {
        preparedListener = listener;
    }

    public void setOnSubtitleChangeListener(c.a listener) {
        changeListener = listener;
    }

    public void start() {
        started = true;
    }

    public void u(long offsetMs) {
        offset = offsetMs;
    }

    public void v(boolean playing, long positionMs) {
        if (!started) {
            return;
        }
        long time = positionMs + offset;
        com.avery.subtitle.i.c cue = null;
        for (com.avery.subtitle.i.c item : cues) {
            if (item.start <= time && time <= item.end) {
                cue = item;
                break;
            }
        }
        if (cue != shown) {
            shown = cue;
            if (changeListener != null) {
                changeListener.c(cue);
            }
        }
    }

    public void destroy() {
        started = false;
        preparedListener = null;
        changeListener = null;
        cues = Collections.emptyList();
        shown = null;
    }

    private static List<com.avery.subtitle.i.c> parse(String path) {
        List<com.avery.subtitle.i.c> list = new ArrayList<>();
        String text;
        try {
            text = new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return list;
        }
        for (String block : text.replace("\uFEFF", "").replace("\r", "").split("\n\\s*\n")) {
            String[] lines = block.trim().split("\n");
            for (int i = 0; i < lines.length; i++) {
                Matcher m = TIMES.matcher(lines[i]);
                if (m.find()) {
                    com.avery.subtitle.i.c cue = new com.avery.subtitle.i.c();
                    cue.start = ms(m, 1);
                    cue.end = ms(m, 5);
                    StringBuilder body = new StringBuilder();
                    for (int j = i + 1; j < lines.length; j++) {
                        body.append(body.length() > 0 ? "\n" : "").append(lines[j]);
                    }
                    cue.f = body.toString();
                    list.add(cue);
                    break;
                }
            }
        }
        return list;
    }

    private static long ms(Matcher m, int group) {
        return Long.parseLong(m.group(group)) * 3600000L + Long.parseLong(m.group(group + 1)) * 60000L
                + Long.parseLong(m.group(group + 2)) * 1000L + Long.parseLong(m.group(group + 3));
    }
}
