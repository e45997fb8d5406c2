// Stand-in for the m3u8 downloader's listener: a = bytes downloaded so far, c = bytes so far,
// segments done and segments in all.
package com.hdl.m3u8.e;

public interface d {
    void onStart();

    void a(long downloadedBytes);

    void c(long downloadedBytes, int completed, int total);

    void onSuccess();

    void onError(Throwable error);
}
