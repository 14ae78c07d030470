package com.ixvera.network.noHttp.core;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a reply into the bean type of its callback and reports it on the main thread, after every
 * NetworkInterceptor has seen the reply text: code 1 goes to onSuccess, any other code to onFail
 * with the server's message, a reply that can't be read to onResolveFail(-1000, reply).
 */
public class CallBackResolve {

    /**
     * bracket: the reply may carry empty data as an empty array "[]" where the bean has an object;
     * it is then read as null.
     */
    @SuppressWarnings("unchecked")
    public static void parseSuccess(final String response, final ICallback listener, boolean bracket) {
        String source = bracket ? response.replace("\"data\":[]", "\"data\":null") : response;
        Runnable report;
        boolean envelope = false;
        try {
            JSONObject json = JSON.parseObject(source);
            int code = json.getIntValue("code");
            String msg = json.getString("msg");
            envelope = true;
            if (code == 1) {
                Type type = beanType(listener);
                Object bean = type == null ? source : JSON.parseObject(source, type);
                report = () -> listener.onSuccess(bean);
            } else {
                report = () -> listener.onFail(code, msg);
            }
        } catch (RuntimeException e) {
            report = () -> listener.onResolveFail(-1000, response);
        }
        final Runnable result = report;
        final boolean intercept = envelope;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (intercept) {
                for (NetworkInterceptor interceptor : NetSetting.getInstance().getInterceptors()) {
                    interceptor.interceptor(response);
                }
            }
            result.run();
        });
    }

    /**
     * The T of the ICallback&lt;T&gt; the listener's class extends, or null when it names none.
     */
    private static Type beanType(ICallback listener) {
        Class<?> type = listener.getClass();
        while (type.getSuperclass() != ICallback.class) {
            type = type.getSuperclass();
        }
        Type parent = type.getGenericSuperclass();
        return parent instanceof ParameterizedType
                ? ((ParameterizedType) parent).getActualTypeArguments()[0] : null;
    }
}
