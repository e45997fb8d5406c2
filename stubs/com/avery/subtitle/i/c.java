// Stand-in for the subtitle library's cue: start and end in ms, f = its text.
package com.avery.subtitle.i;

public class c {
    public long start;
    public long end;
    public String f;
}
