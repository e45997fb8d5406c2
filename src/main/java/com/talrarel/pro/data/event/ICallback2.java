/*
 * Routes Retrofit results into two abstract methods: onSuccessful for responses and onFail for
 * failures. An Exception thrown inside onSuccessful is caught and sent to onFail, so one handler
 * covers both transport and processing errors.
 */
package com.talrarel.pro.data.event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ICallback2<T> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            onSuccessful(call,response);
        } catch (Exception e) {
           onFail(call,e);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onFail(call,t);
    }

    public abstract void onSuccessful(Call<T> call, final Response<T> response)  ;

    public abstract void onFail(Call<T> call, Throwable t);
}
