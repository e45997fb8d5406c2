// Stand-in for Glide's FutureTarget under its shrunk name: get() waits for the loaded resource.
package com.bumptech.glide.request;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class c<R> extends FutureTask<R> {
    public c(Callable<R> load) {
        super(load);
    }
}
