// Stand-in for RxJava 1's rx.Scheduler: a place to run work (a background pool or the main looper).
package rx;

import java.util.concurrent.Executor;

public interface Scheduler extends Executor {
}
