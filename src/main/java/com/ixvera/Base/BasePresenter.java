/*
 * Base for presenters that hold one view and send HTTP calls through a request builder taken from
 * the activity at construction. Subclasses call addPost or addGet with a path, which getUrl turns
 * into a full address. On destroy, pending requests are cancelled using the activity as their
 * sign, and the view is released.
 */
package com.ixvera.Base;

import android.app.Activity;

import androidx.lifecycle.LifecycleOwner;

import com.ixvera.network.ProRequest;
import com.ixvera.network.noHttp.CallServer;
import com.ixvera.network.noHttp.core.ICallback;

import java.util.HashMap;
import java.util.Map;

public abstract class BasePresenter<V extends BaseView> implements IPresenter {
    protected final String TAG = getClass().getSimpleName();

    private final String URL_HOST = "http://api.example";
    private final String path = "/artwork-app/api/v1";
    protected V mBaseView;
    protected ProRequest.RequestBuilder requestBuilder;
    public Activity context;

    public BasePresenter(Activity context) {
        this.context = context;
        requestBuilder = ProRequest.get(context);
    }

    public void setBaseView(V baseView) {
        mBaseView = baseView;
    }

    @Override
    public void onCreate(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        // Requests are cancelled first, with the activity as sign, and then the view reference is
        // dropped so the presenter holds no view past destroy.
        CallServer.getRequestInstance().cancelBySign(context);
        if (mBaseView != null) {
            mBaseView = null;
        }
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }


    protected void addPost(String url, Map<String, Object> map, ICallback iCallback) {
        if (map == null) {
            map = new HashMap<>();
        }
        requestBuilder.setUrl(getUrl(url)).addParams(map).build().postAsync(iCallback);
    }

    protected void addGet(String url, Map<String, Object> map, ICallback iCallback) {
        if (map == null) {
            map = new HashMap<>();
        }
        requestBuilder.addParams(map);
        requestBuilder.setUrl(getUrl(url)).addParams(map).build().getAsync(iCallback);
    }


    /**
     * A url starting with "http" (which covers "https") passes through as it is. Otherwise the
     * prefix is added, so "/user" becomes URL_HOST + "/artwork-app/api/v1/user". A null url throws
     * NullPointerException.
     */
    public String getUrl(String url) {
        if (url.startsWith("http")) {
            return url;
        } else {
            return URL_HOST + path + url;
        }
    }
}
