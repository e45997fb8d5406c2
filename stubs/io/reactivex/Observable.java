// Stand-in for RxJava 2's io.reactivex.Observable under the shrunk member names the app calls: I2 = interval,
// g6 = timer, v5 = take, A3 = observeOn, J1 = filter, d5 = subscribe(Consumer); plus subscribe(Observer).
// interval and timer tick on one background thread; dispose() stops the timer and any further delivery.
package io.reactivex;

import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

public class Observable<T> {

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "rx2-timer");
        thread.setDaemon(true);
        return thread;
    });

    interface Source<T> {
        void subscribe(Observer<? super T> observer, Link link);
    }

    /** One subscription chain: disposing it cancels the timer and drops whatever is still on its way. */
    static final class Link implements Disposable {
        volatile boolean disposed;
        volatile Future<?> task;

        void set(Future<?> future) {
            task = future;
            if (disposed) {
                future.cancel(false);
            }
        }

        void cancelTask() {
            Future<?> future = task;
            if (future != null) {
                future.cancel(false);
            }
        }

        @Override
        public void dispose() {
            disposed = true;
            cancelTask();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private abstract static class Relay<T, R> implements Observer<T> {
        final Observer<? super R> down;

        Relay(Observer<? super R> down) {
            this.down = down;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onError(Throwable e) {
            down.onError(e);
        }

        @Override
        public void onComplete() {
            down.onComplete();
        }
    }

    private final Source<T> source;

    Observable(Source<T> source) {
        this.source = source;
    }

    public static Observable<Long> I2(final long period, final TimeUnit unit) {
        return new Observable<>((o, link) -> {
            AtomicLong count = new AtomicLong();
            link.set(TIMER.scheduleAtFixedRate(() -> o.onNext(count.getAndIncrement()), period, period, unit));
        });
    }

    public static Observable<Long> g6(final long delay, final TimeUnit unit) {
        return new Observable<>((o, link) -> link.set(TIMER.schedule(() -> {
            o.onNext(0L);
            o.onComplete();
        }, delay, unit)));
    }

    public final Observable<T> v5(final long count) {
        return new Observable<>((o, link) -> {
            if (count <= 0) {
                o.onComplete();
                return;
            }
            AtomicLong left = new AtomicLong(count);
            source.subscribe(new Relay<T, T>(o) {
                @Override
                public void onNext(T t) {
                    long n = left.decrementAndGet();
                    if (n >= 0) {
                        o.onNext(t);
                    }
                    if (n == 0) {
                        link.cancelTask();
                        o.onComplete();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (left.get() > 0) {
                        o.onError(e);
                    }
                }

                @Override
                public void onComplete() {
                    if (left.get() > 0) {
                        o.onComplete();
                    }
                }
            }, link);
        });
    }

    public final Observable<T> A3(final Scheduler scheduler) {
        return new Observable<>((o, link) -> source.subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T t) {
                scheduler.execute(() -> o.onNext(t));
            }

            @Override
            public void onError(Throwable e) {
                scheduler.execute(() -> o.onError(e));
            }

            @Override
            public void onComplete() {
                scheduler.execute(o::onComplete);
            }
        }, link));
    }

    public final Observable<T> J1(final Predicate<? super T> predicate) {
        return new Observable<>((o, link) -> source.subscribe(new Relay<T, T>(o) {
            @Override
            public void onNext(T t) {
                boolean pass;
                try {
                    pass = predicate.test(t);
                } catch (Exception e) {
                    link.cancelTask();
                    o.onError(e);
                    return;
                }
                if (pass) {
                    o.onNext(t);
                }
            }
        }, link));
    }

    public final void subscribe(final Observer<? super T> observer) {
        final Link link = new Link();
        observer.onSubscribe(link);
        source.subscribe(new Relay<T, T>(observer) {
            @Override
            public void onNext(T t) {
                if (!link.disposed) {
                    observer.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!link.disposed) {
                    observer.onError(e);
                }
            }

            @Override
            public void onComplete() {
                if (!link.disposed) {
                    observer.onComplete();
                }
            }
        }, link);
    }

    public final Disposable d5(final Consumer<? super T> consumer) {
        final Disposable[] holder = new Disposable[1];
        subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
                holder[0] = d;
            }

            @Override
            public void onNext(T t) {
                try {
                    consumer.accept(t);
                } catch (Exception e) {
                    holder[0].dispose();
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                throw new RuntimeException("onError not implemented", e);
            }

            @Override
            public void onComplete() {
            }
        });
        return holder[0];
    }
}
