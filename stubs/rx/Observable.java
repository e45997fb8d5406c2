// Stand-in for RxJava 1's rx.Observable under the shrunk member names the app calls: F0 = create,
// Q1 = fromCallable, s2 = map, g1 = doOnNext, M4 = subscribeOn, Y2 = observeOn, H4/J4/K4/F4 = subscribe,
// plus the real names observeOn, doOnNext and subscribe.
package rx;

import java.util.concurrent.Callable;

import rx.functions.Action1;
import rx.functions.Func1;

public class Observable<T> {

    public interface OnSubscribe<T> {
        void call(Subscriber<? super T> subscriber);
    }

    private final OnSubscribe<T> onSubscribe;

    private Observable(OnSubscribe<T> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    public static <T> Observable<T> F0(OnSubscribe<T> onSubscribe) {
        return new Observable<>(onSubscribe);
    }

    public static <T> Observable<T> Q1(final Callable<? extends T> func) {
        return F0(s -> {
            T value;
            try {
                value = func.call();
            } catch (Exception e) {
                s.onError(e);
                return;
            }
            s.onNext(value);
            s.onCompleted();
        });
    }

    public final <R> Observable<R> s2(final Func1<? super T, ? extends R> func) {
        return F0(s -> run(new Op<T, R>(s) {
            @Override
            public void onNext(T t) {
                R r;
                try {
                    r = func.call(t);
                } catch (RuntimeException e) {
                    onError(e);
                    return;
                }
                down.onNext(r);
            }
        }));
    }

    public final Observable<T> g1(final Action1<? super T> action) {
        return F0(s -> run(new Op<T, T>(s) {
            @Override
            public void onNext(T t) {
                try {
                    action.call(t);
                } catch (RuntimeException e) {
                    onError(e);
                    return;
                }
                down.onNext(t);
            }
        }));
    }

    public final Observable<T> doOnNext(Action1<? super T> action) {
        return g1(action);
    }

    public final Observable<T> M4(final Scheduler scheduler) {
        return F0(s -> scheduler.execute(() -> run(s)));
    }

    public final Observable<T> Y2(final Scheduler scheduler) {
        return F0(s -> run(new Subscriber<T>(s) {
            @Override
            public void onNext(T t) {
                scheduler.execute(() -> {
                    if (!isUnsubscribed()) {
                        s.onNext(t);
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                scheduler.execute(() -> {
                    if (!isUnsubscribed()) {
                        s.onError(e);
                    }
                });
            }

            @Override
            public void onCompleted() {
                scheduler.execute(() -> {
                    if (!isUnsubscribed()) {
                        s.onCompleted();
                    }
                });
            }
        }));
    }

    public final Observable<T> observeOn(Scheduler scheduler) {
        return Y2(scheduler);
    }

    /** Delivers at most one terminal event, nothing after unsubscribe, and unsubscribes once done. */
    public final Subscription H4(final Subscriber<? super T> subscriber) {
        Subscriber<T> safe = new Subscriber<T>(subscriber) {
            private boolean done;

            @Override
            public void onNext(T t) {
                if (done || isUnsubscribed()) {
                    return;
                }
                try {
                    subscriber.onNext(t);
                } catch (RuntimeException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (done || isUnsubscribed()) {
                    return;
                }
                done = true;
                try {
                    subscriber.onError(e);
                } finally {
                    unsubscribe();
                }
            }

            @Override
            public void onCompleted() {
                if (done || isUnsubscribed()) {
                    return;
                }
                done = true;
                try {
                    subscriber.onCompleted();
                } finally {
                    unsubscribe();
                }
            }
        };
        run(safe);
        return safe;
    }

    public final Subscription subscribe(Subscriber<? super T> subscriber) {
        return H4(subscriber);
    }

    public final Subscription K4(final Action1<? super T> next, final Action1<Throwable> error) {
        return H4(new Subscriber<T>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                error.call(e);
            }

            @Override
            public void onNext(T t) {
                next.call(t);
            }
        });
    }

    public final Subscription J4(Action1<? super T> next) {
        return K4(next, e -> {
            throw new RuntimeException("onError not implemented", e);
        });
    }

    public final Subscription F4() {
        return J4(t -> {
        });
    }

    private void run(Subscriber<? super T> s) {
        try {
            onSubscribe.call(s);
        } catch (RuntimeException e) {
            if (s.isUnsubscribed()) {
                throw e;
            }
            s.onError(e);
        }
    }

    private abstract static class Op<T, R> extends Subscriber<T> {
        final Subscriber<? super R> down;

        Op(Subscriber<? super R> down) {
            super(down);
            this.down = down;
        }

        @Override
        public void onError(Throwable e) {
            down.onError(e);
        }

        @Override
        public void onCompleted() {
            down.onCompleted();
        }
    }
}
