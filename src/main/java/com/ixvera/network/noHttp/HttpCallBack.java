package com.ixvera.network.noHttp;

/**
 * What CallServer reports of one request, on the main thread.
 */
public interface HttpCallBack<T> {

    void onSucceed(int what, T response);

    /**
     * The request got no reply, so response is null.
     */
    void onFailed(int what, Exception exception, String response);

    void onFinish();
}
