/*
 * Gives static entry points for running Runnables in the background or on the Android main thread.
 * Background work goes either to a shared pool of 7 scheduled threads or to one single-thread
 * executor. Main-thread work goes through a Handler on the application's main looper, which is
 * created on first use.
 */
package com.talrarel.pro.helper;

import android.os.Handler;

import com.talrarel.pro.base.App;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {

    private ThreadUtils() {

    }

    private static ScheduledExecutorService scheduledPool = Executors.newScheduledThreadPool(7);
    /**
     * Tasks passed to executeSerial run one at a time, in the order they were submitted.
     */
    private static ExecutorService singleExecutor = Executors.newSingleThreadExecutor();
    private static Handler mainHandler;

    public static void executeSerial(Runnable runnable) {
        singleExecutor.execute(runnable);
    }

    public static void executeAsync(Runnable runnable) {
        // A zero delay schedules the task on the pool to run as soon as a thread is free.
        executeDelayed(runnable, 0L);
    }

    public static void executeDelayed(Runnable runnable, long delayMillis) {
        scheduledPool.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    public static void runInBackground(Runnable runnable) {
        executeAsync(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        runOnMainThreadDelayed(runnable, delayMillis);
    }

    /**
     * Always posts, so a call made on the main thread runs the task later, not inline.
     */
    public static void runOnMainThread(Runnable runnable){
        // The Handler is built on first use, so App.getAppContext() must already be available
        // before the first main-thread call.
        if(mainHandler == null){
            mainHandler = new Handler(App.getAppContext().getMainLooper());
        }
        mainHandler.post(runnable);
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis){
        if(mainHandler == null){
            mainHandler = new Handler(App.getAppContext().getMainLooper());
        }
        mainHandler.postDelayed(runnable, delayMillis);

    }


}
