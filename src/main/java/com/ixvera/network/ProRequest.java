package com.ixvera.network;

import android.app.Activity;

import com.ixvera.network.noHttp.core.AbstractRequest;
import com.ixvera.network.noHttp.core.NetSetting;
import com.ixvera.network.noHttp.core.NoHttpRequestImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry point of every request: ProRequest.get(activity).setUrl(...).addParam(...).build(), then
 * getAsync/postAsync/uploadFiles on the result.
 */
public class ProRequest {

    public static RequestBuilder get(Activity context) {
        return new RequestBuilder(context);
    }

    /**
     * Collects the request; its fields are read by the request implementation.
     */
    public static class RequestBuilder {
        public Activity mContext;
        public String mUrl;
        public Map<String, Object> params = new HashMap<>();
        /**
         * The common headers of NetSetting, taken when the request is built.
         */
        public Map<String, Object> header = new HashMap<>();
        /**
         * Local image paths to upload, under their part name.
         */
        public Map<String, List<String>> images = new HashMap<>();
        public boolean isLoading;
        public String mLoadingMessage;

        public RequestBuilder(Activity context) {
            mContext = context;
        }

        public RequestBuilder setUrl(String url) {
            mUrl = url;
            return this;
        }

        public RequestBuilder addParam(String key, Object value) {
            params.put(key, value);
            return this;
        }

        public RequestBuilder addParams(Map<String, Object> map) {
            params.putAll(map);
            return this;
        }

        public RequestBuilder setLoading(boolean loading) {
            isLoading = loading;
            return this;
        }

        public RequestBuilder setLoadingMessage(String message) {
            mLoadingMessage = message;
            return this;
        }

        public RequestBuilder upLoadImages(Map<String, List<String>> images) {
            this.images = images;
            return this;
        }

        public AbstractRequest build() {
            header = NetSetting.getInstance().getHeaders();
            return new NoHttpRequestImpl(this);
        }
    }
}
