// Stand-in for Glide's FutureTarget (an interface in Glide, a task here): get() waits for the loaded
// resource.
package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class FutureTarget<R> extends FutureTask<R> {
    public FutureTarget(Callable<R> load) {
        super(load);
    }
}
