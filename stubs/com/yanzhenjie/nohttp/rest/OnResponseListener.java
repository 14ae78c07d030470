/* Stand-in for NoHttp's OnResponseListener (com.yanzhenjie.nohttp.rest), a library no registry serves. */
package com.yanzhenjie.nohttp.rest;

/**
 * Hears of a queued request on the main thread: onSucceed or onFailed, then onFinish.
 */
public interface OnResponseListener<T> {

    void onSucceed(int what, Response<T> response);

    void onFailed(int what, Response<T> response);

    void onFinish(int what);
}
