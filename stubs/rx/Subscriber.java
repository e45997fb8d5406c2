// Stand-in for RxJava 1's rx.Subscriber: one unsubscribed flag is shared along a subscription chain.
package rx;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class Subscriber<T> implements Subscription {

    private final AtomicBoolean unsubscribed;

    protected Subscriber() {
        unsubscribed = new AtomicBoolean();
    }

    Subscriber(Subscriber<?> downstream) {
        unsubscribed = downstream.unsubscribed;
    }

    public abstract void onCompleted();

    public abstract void onError(Throwable e);

    public abstract void onNext(T t);

    @Override
    public void unsubscribe() {
        unsubscribed.set(true);
    }

    public boolean isUnsubscribed() {
        return unsubscribed.get();
    }
}
