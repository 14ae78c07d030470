package com.ixvera.network.noHttp.core;

import android.util.Log;

import com.ixvera.network.ProRequest;

/**
 * Logs each request and its reply when NetSetting is in debug.
 */
public class NetLog {

    private static final String TAG = "NetLog";

    public static void logRequest(ProRequest.RequestBuilder builder) {
        if (NetSetting.getInstance().isDebug()) {
            Log.d(TAG, builder.mUrl + " params=" + builder.params + " headers=" + builder.header);
        }
    }

    public static void logResponse(ProRequest.RequestBuilder builder, String response, int what) {
        if (NetSetting.getInstance().isDebug()) {
            Log.d(TAG, builder.mUrl + " (" + what + ") -> " + response);
        }
    }
}
