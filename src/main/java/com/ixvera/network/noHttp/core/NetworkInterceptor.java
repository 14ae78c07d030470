package com.ixvera.network.noHttp.core;

/**
 * Sees the text of every reply, on the main thread, before its callback does.
 */
public interface NetworkInterceptor {

    void interceptor(String source);
}
