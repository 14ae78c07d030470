/* Stand-in for NoHttp's RequestQueue (com.yanzhenjie.nohttp.rest), a library no registry serves. */
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests on its own threads and reports each result on the main looper. A request
 * cancelled before its result is reported is never reported.
 */
public class RequestQueue {

    private final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "NoHttp");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Request<?>> running = new ArrayList<>();

    public <T> void add(final int what, final Request<T> request, final OnResponseListener<T> listener) {
        synchronized (running) {
            running.add(request);
        }
        executor.execute(() -> {
            Response<T> response;
            try {
                response = new Response<>(request.send(), null);
            } catch (Exception e) {
                response = new Response<>(null, e);
            }
            final Response<T> result = response;
            new Handler(Looper.getMainLooper()).post(() -> {
                synchronized (running) {
                    running.remove(request);
                }
                if (request.isCanceled()) {
                    return;
                }
                if (result.getException() == null) {
                    listener.onSucceed(what, result);
                } else {
                    listener.onFailed(what, result);
                }
                listener.onFinish(what);
            });
        });
    }

    /**
     * Cancels every request added with this sign that has not been reported yet.
     */
    public void cancelBySign(Object sign) {
        synchronized (running) {
            for (Request<?> request : running) {
                if (request.getCancelSign() == sign) {
                    request.cancel();
                }
            }
        }
    }
}
