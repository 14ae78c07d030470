package com.ixvera.network.noHttp;

import android.app.Activity;

import com.yanzhenjie.nohttp.rest.OnResponseListener;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.Response;

/**
 * Holds the app's one request queue. Each request is signed with its Activity, so that the
 * requests of a closing screen can be cancelled together.
 */
public class CallServer {

    private static CallServer instance;

    private final RequestQueue queue = new RequestQueue();

    public static synchronized CallServer getRequestInstance() {
        if (instance == null) {
            instance = new CallServer();
        }
        return instance;
    }

    /**
     * Queues the request; the callback hears of it on the main thread.
     */
    public <T> void add(Activity sign, Request<T> request, final HttpCallBack<T> callBack, int what) {
        request.setCancelSign(sign);
        queue.add(what, request, new OnResponseListener<T>() {
            @Override
            public void onSucceed(int what, Response<T> response) {
                callBack.onSucceed(what, response.get());
            }

            @Override
            public void onFailed(int what, Response<T> response) {
                callBack.onFailed(what, response.getException(), null);
            }

            @Override
            public void onFinish(int what) {
                callBack.onFinish();
            }
        });
    }

    public void cancelBySign(Object sign) {
        queue.cancelBySign(sign);
    }
}
