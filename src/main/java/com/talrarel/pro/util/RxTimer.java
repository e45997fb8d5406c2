/*
 * Provides RxJava timers whose ticks are delivered on the main thread through TimerCallback: a
 * repeating countdown, a single tick from an interval, and a single delayed tick. All three store
 * their subscription in one static field, so cancelTimer stops only the most recently started
 * timer and earlier ones keep running.
 */
package com.talrarel.pro.util;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class RxTimer {

    /**
     * Holds the latest subscription from any of the three starters; each new start overwrites it.
     */
    private static Disposable disposable;

    public interface TimerCallback {
        void onTick(long time);
    }

    /**
     * Emits num ticks, the first after time milliseconds and each next one time milliseconds
     * later, with values counting up from 0. Example: startCountdown(1000, 3, cb) calls cb with 0,
     * 1 and 2 at about 1, 2 and 3 seconds, then completes.
     */
    public static void startCountdown(long time, int num, final TimerCallback callback) {
        Observable.interval(time, TimeUnit.MILLISECONDS)
                .take(num)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    // Remembers this subscription so the end handlers can tell whether the shared
                    // field still points to it.
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        own = d;
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (callback != null) {
                            callback.onTick(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Cancels only if no newer timer has replaced the shared subscription;
                        // otherwise cancelTimer would stop that newer timer.
                        if (disposable == own) {
                            cancelTimer();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable == own) {
                            cancelTimer();
                        }
                    }
                });
    }

    /**
     * Delivers one tick with value 0 after time milliseconds. Unlike the other two starters, it
     * does not clear the shared subscription when it ends.
     */
    public static void scheduleOnce(long time, final TimerCallback callback) {
        Observable.interval(time, TimeUnit.MILLISECONDS)
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (callback != null) {
                            callback.onTick(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public static void scheduleOnceDelayed(long time, final TimerCallback callback) {
        // timer emits 0 once after the delay and completes, so the callback runs once unless
        // cancelled first.
        Observable.timer(time, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    private Disposable own;

                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        own = d;
                        disposable = d;
                    }

                    @Override
                    public void onNext(@NonNull Long number) {
                        if (callback != null) {
                            callback.onTick(number);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        if (disposable == own) {
                            cancelTimer();
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (disposable == own) {
                            cancelTimer();
                        }
                    }
                });
    }


    /**
     * Stops further ticks of the latest timer; calling it when nothing is running or after
     * disposal does nothing.
     */
    public static void cancelTimer() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }
}
