// Stand-in for RxJava 2's Schedulers under its shrunk name: c() = io(), a pool of background threads.
package io.reactivex.r0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.Scheduler;

public final class a {

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "rx2-io");
        thread.setDaemon(true);
        return thread;
    });

    private a() {
    }

    public static Scheduler c() {
        return IO::execute;
    }
}
