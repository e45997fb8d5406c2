// Stand-in for RxJava 2's Flowable under its shrunk name i_2: D5 = subscribeOn, D3 = observeOn.
package io.reactivex;

import j.c.c;

public abstract class i_2<T> {

    public abstract void subscribe(c<? super T> subscriber);

    public final i_2<T> D5(final Scheduler scheduler) {
        final i_2<T> up = this;
        return new i_2<T>() {
            @Override
            public void subscribe(c<? super T> subscriber) {
                scheduler.execute(() -> up.subscribe(subscriber));
            }
        };
    }

    public final i_2<T> D3(final Scheduler scheduler) {
        final i_2<T> up = this;
        return new i_2<T>() {
            @Override
            public void subscribe(c<? super T> subscriber) {
                up.subscribe(new c<T>() {
                    @Override
                    public void onNext(T t) {
                        scheduler.execute(() -> subscriber.onNext(t));
                    }

                    @Override
                    public void onError(Throwable e) {
                        scheduler.execute(() -> subscriber.onError(e));
                    }

                    @Override
                    public void onComplete() {
                        scheduler.execute(subscriber::onComplete);
                    }
                });
            }
        };
    }
}
