package com.dradador.shoppingguide.network;

import android.content.Context;

import com.dradador.shoppingguide.util.log.Logger;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Runs one API request: the signed params of a route, the call on the io thread and its answer on
 * the main thread, split into data or an error message.
 */
public class ApiCall {

    public interface Callback<T> {
        void onData(T data);

        void onError(String msg);
    }

    /** The route and its params as key, value, key, value..., encoded and signed. */
    public static Map<String, Object> params(Context context, String route, String... keyValues) {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("", RequestParams.encode(route));
        for (int i = 0; i < keyValues.length; i += 2) {
            params.put(keyValues[i], RequestParams.encode(keyValues[i + 1]));
        }
        return RequestParams.sign(params, context);
    }

    public static ApiClient api() {
        return ApiClient.create(ApiClient.BASE_URL);
    }

    public static <T> void run(Observable<? extends ApiResponse<T>> call, final Callback<T> callback) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<ApiResponse<T>>() {
                    @Override
                    public void call(ApiResponse<T> response) {
                        if (response.getStatus() == 0) {
                            callback.onData(response.getData());
                        } else {
                            callback.onError(response.getMsg());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logger.error("ApiCall-HTTP_ERROR-->" + throwable);
                        callback.onError(null);
                    }
                });
    }
}
