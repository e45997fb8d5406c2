// Stand-in for RxJava 2's io.reactivex.Observer.
package io.reactivex;

import io.reactivex.disposables.Disposable;

public interface Observer<T> {

    void onSubscribe(Disposable d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
