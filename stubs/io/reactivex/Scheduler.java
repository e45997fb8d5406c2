// Stand-in for RxJava 2's io.reactivex.Scheduler: a place to run work (a background pool or the main looper).
package io.reactivex;

import java.util.concurrent.Executor;

public interface Scheduler extends Executor {
}
