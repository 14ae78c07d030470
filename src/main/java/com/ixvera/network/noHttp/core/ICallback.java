package com.ixvera.network.noHttp.core;

import android.text.TextUtils;

/**
 * Hears of one request on the main thread. The reply is parsed into T; code 1 reaches onSuccess,
 * any other code reaches onFail with the server's code and message.
 */
public abstract class ICallback<T> {

    public abstract void onSuccess(T data);

    public abstract void onFail(int code, String msg);

    /**
     * A request that got no usable reply (code -1000): handed on to onFail, with a message for the
     * user when there is no reply text.
     */
    public void onResolveFail(int code, String msg) {
        onFail(code, TextUtils.isEmpty(msg) ? "网络连接失败，请稍后重试" : msg);
    }
}
