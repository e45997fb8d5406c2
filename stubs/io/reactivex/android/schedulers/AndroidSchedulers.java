// Stand-in for RxAndroid 2's AndroidSchedulers: mainThread() posts to the main looper.
package io.reactivex.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.Scheduler;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }
}
