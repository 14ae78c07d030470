/* Stand-in for NoHttp's Response (com.yanzhenjie.nohttp.rest), a library no registry serves. */
package com.yanzhenjie.nohttp.rest;

/**
 * The outcome of one request: the reply, or the exception that kept it from coming.
 */
public class Response<T> {

    private final T result;
    private final Exception exception;

    Response(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public T get() {
        return result;
    }

    public Exception getException() {
        return exception;
    }
}
