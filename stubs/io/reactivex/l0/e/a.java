// Stand-in for RxAndroid 2's AndroidSchedulers under its shrunk name: b() = mainThread().
package io.reactivex.l0.e;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a {

    private a() {
    }

    public static Scheduler b() {
        return AndroidSchedulers.mainThread();
    }
}
