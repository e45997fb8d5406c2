package com.talrarel.pro.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import rx.Observable;
import rx.Subscriber;

/**
 * The app's one event bus. A posted event goes to every Rx subscriber of toObservable() and to
 * every object registered for @Subscribe methods (the registry is the greenrobot bus's).
 */
public class EventBus {

    private static final EventBus INSTANCE = new EventBus();

    private final List<Subscriber<? super Object>> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getDefault() {
        return INSTANCE;
    }

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        for (Subscriber<? super Object> subscriber : subscribers) {
            if (subscriber.isUnsubscribed()) {
                subscribers.remove(subscriber);
            } else {
                subscriber.onNext(event);
            }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    public Observable<Object> toObservable() {
        return Observable.create(new Observable.OnSubscribe<Object>() {
            @Override
            public void call(Subscriber<? super Object> subscriber) {
                subscribers.add(subscriber);
            }
        });
    }

    public void register(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().register(subscriber);
    }

    public void unregister(Object subscriber) {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return org.greenrobot.eventbus.EventBus.getDefault().isRegistered(subscriber);
    }

    /**
     * The subscriber that ends a subscription chain: the events are handled in the chain, and an
     * error only ends the subscription.
     */
    public static Subscriber<Object> defaultSubscriber() {
        return new Subscriber<Object>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(Object o) {
            }
        };
    }
}
