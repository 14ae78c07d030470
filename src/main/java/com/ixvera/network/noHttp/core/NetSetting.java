package com.ixvera.network.noHttp.core;

import android.app.Application;
import android.content.pm.ApplicationInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The settings every request shares: the common headers and the interceptors that see each reply.
 */
public class NetSetting {

    private static NetSetting instance;

    private Map<String, Object> headers = new HashMap<>();
    private final List<NetworkInterceptor> interceptors = new ArrayList<>();
    private boolean debug;

    public static synchronized NetSetting getInstance() {
        if (instance == null) {
            instance = new NetSetting();
        }
        return instance;
    }

    /**
     * Requests and replies are logged only in a debuggable build.
     */
    public void init(Application application) {
        debug = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public void addNetworkInterceptor(NetworkInterceptor interceptor) {
        interceptors.add(interceptor);
    }

    public List<NetworkInterceptor> getInterceptors() {
        return interceptors;
    }
}
