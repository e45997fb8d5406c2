// Stand-in for RxAndroid 1's AndroidSchedulers: mainThread() (shrunk name c()) posts to the main looper.
package rx.android.schedulers;

import android.os.Handler;
import android.os.Looper;

import rx.Scheduler;

public final class AndroidSchedulers {

    private AndroidSchedulers() {
    }

    public static Scheduler mainThread() {
        return r -> new Handler(Looper.getMainLooper()).post(r);
    }

    public static Scheduler c() {
        return mainThread();
    }
}
