/*
 * Base Retrofit Callback that, after a response or a failure, passes System.currentTimeMillis() to
 * an optional OnGetResponseTime listener. Subclasses must call super in their overrides to keep
 * that report; with no listener set, both methods do nothing.
 */
package com.talrarel.pro.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ICallback<T> implements Callback<T> {

    private OnGetResponseTime listener;

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (null != listener)
            listener.onResponseTime(System.currentTimeMillis());
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (null != listener)
            listener.onResponseTime(System.currentTimeMillis());
    }

    public void setListener(OnGetResponseTime listener){
        this.listener = listener;
    }

    public interface OnGetResponseTime {
        void onResponseTime(long responseTime);
    }
}
