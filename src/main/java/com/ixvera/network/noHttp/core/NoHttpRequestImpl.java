/*
 * Turns the URL, params, headers and images held in a ProRequest.RequestBuilder into a NoHttp
 * StringRequest and sends it. GET and form POST add the params as fields, postBodyAsync sends them
 * as one JSON body, and uploadFiles adds local image files as parts. Each method then copies the
 * headers and calls execute. execute logs the request, may show a progress dialog and queues the
 * request with CallServer. Success goes to CallBackResolve.parseSuccess on BackgroundThread,
 * failure goes to listener.onResolveFail, and the finish callback hides the dialog.
 */
package com.ixvera.network.noHttp.core;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ixvera.base.utils.ProgressUtils;
import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.HttpCallBack;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.util.List;
import java.util.Map;

public class NoHttpRequestImpl extends AbstractRequest {

    /**
     * Single source of URL, params, headers, images, activity and loading flags for every request
     * this object builds; it is read when the request is built and again inside the callbacks.
     */
    private ProRequest.RequestBuilder requestBuilder;

    public NoHttpRequestImpl(ProRequest.RequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }

    @Override
    public void getAsync(ICallback listener) {
        getAsync(false, listener);
    }

    @Override
    public void getAsync(boolean bracket, ICallback listener) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.GET);
        request.add(requestBuilder.params);
        // Header values are converted with toString, so every value in the header map must be
        // non-null.
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue().toString());
        }
        // The bracket flag plays no part in building the request; it only reaches
        // CallBackResolve.parseSuccess once a response arrives.
        execute(request, listener, bracket);
    }

    @Override
    public void postAsync(ICallback listener) {
        postAsync(false, listener);
    }

    @Override
    public void postAsync(boolean bracket, ICallback listener) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue().toString());
        }
        execute(request, listener, bracket);
    }

    @Override
    public void postBodyAsync(ICallback listener) {
        // The params map is serialized with fastjson and sent as the raw body instead of form
        // fields, e.g. params {id=5} become the body {"id":5} with content type application/json.
        String data = JSON.toJSONString(requestBuilder.params);
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.setDefineRequestBody(data,"application/json");
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue().toString());
        }
        // Uses the two-argument execute, so bracket is always false for JSON-body posts, as it is
        // for uploadFiles.
        execute(request, listener);
    }

    @Override
    public void uploadFiles(ICallback listener) {
        Request<String> request = new StringRequest(requestBuilder.mUrl, RequestMethod.POST);
        request.add(requestBuilder.params);
        Map<String, List<String>> images = requestBuilder.images;
        if (images.size() != 0) {
            for (Map.Entry<String, List<String>> entry : images.entrySet()) {
                for (int i = 0; i < entry.getValue().size(); i++) {
                    // Remote images (http...) are skipped; only local files are uploaded
                    if (null != entry.getValue() && !TextUtils.isEmpty(entry.getValue().get(i))
                            && !entry.getValue().get(i).startsWith("http")) {
                        // Every path in one list is added under the same key, so a key with three
                        // local paths yields three file parts sharing one field name.
                        request.add(entry.getKey(), new FileBinary(new File(entry.getValue().get(i))));
                    }
                }

            }
        }
        for (Map.Entry<String, Object> entry : requestBuilder.header.entrySet()) {
            request.addHeader(entry.getKey(), entry.getValue().toString());
        }
        execute(request, listener);
    }

    public void execute(final Request<String> request, final ICallback listener) {
        execute(request, listener, false);
    }

    public void execute(final Request<String> request, final ICallback listener, final boolean bracket) {
        NetLog.logRequest(requestBuilder);
        // The dialog is shown before the request is queued; onFinish later hides it under the same
        // isLoading and non-null activity checks.
        showActivityProgress(requestBuilder.mContext, requestBuilder.isLoading, requestBuilder.mLoadingMessage);
        CallServer.getRequestInstance().add(requestBuilder.mContext, request, new HttpCallBack<String>() {
            @Override
            public void onSucceed(int what, final String response) {
                NetLog.logResponse(requestBuilder, response, what);
                // If the activity is null or finishing, the response is logged but dropped, and
                // the listener gets no callback at all.
                if (requestBuilder.mContext != null && !requestBuilder.mContext.isFinishing()) {
                    BackgroundThread.post(new Runnable() {
                        @Override
                        public void run() {
                            CallBackResolve.parseSuccess(response, listener, bracket);
                        }
                    });

                }
            }

            @Override
            public void onFailed(int what, Exception exception, String response) {
                NetLog.logResponse(requestBuilder, response, what);
                // Failures skip the activity check and always report the fixed code -1000 together
                // with the raw response text.
                listener.onResolveFail(-1000, response);
            }

            @Override
            public void onFinish() {
                hideActivityProgress(requestBuilder.mContext, requestBuilder.isLoading);
            }
        }, 0);

    }

    public void showActivityProgress(Activity activity, boolean isLoading, String content) {
        if (activity != null && isLoading) {
            // TextUtils.isEmpty is also true for null, so a missing message is passed on as an
            // empty string.
            if (TextUtils.isEmpty(content)) {
                ProgressUtils.showDialog(activity, "");
            } else {
                ProgressUtils.showDialog(activity, content);
            }
        }
    }

    public void hideActivityProgress(Activity activity, boolean isLoading) {
        if (activity != null && isLoading) {
            if (!activity.isFinishing()) {
                ProgressUtils.dissDialog();
            }

        }
    }
}
