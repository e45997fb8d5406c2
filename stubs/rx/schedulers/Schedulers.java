// Stand-in for RxJava 1's rx.schedulers.Schedulers: io() runs work on a pool of background threads.
package rx.schedulers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import rx.Scheduler;

public final class Schedulers {

    private static final ExecutorService IO = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "rx-io");
        thread.setDaemon(true);
        return thread;
    });

    private Schedulers() {
    }

    public static Scheduler io() {
        return IO::execute;
    }
}
