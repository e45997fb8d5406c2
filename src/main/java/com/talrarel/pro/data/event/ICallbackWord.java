/*
 * Same pattern as ICallback: both outcomes hand the current millisecond time to a listener if one
 * is set. Its nested OnGetResponseTime is a separate type from ICallback's, so a listener written
 * for one does not fit the other.
 */
package com.talrarel.pro.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ICallbackWord<T> implements Callback<T> {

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

    public  void setListener(OnGetResponseTime listener){
        this.listener = listener;
    }


    public interface OnGetResponseTime {
        void onResponseTime(long responseTime);
    }
}
