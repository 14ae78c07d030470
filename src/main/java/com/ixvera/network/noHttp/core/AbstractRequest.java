package com.ixvera.network.noHttp.core;

/**
 * A built request, sent in one of these ways. bracket is handed on to CallBackResolve.parseSuccess.
 */
public abstract class AbstractRequest {

    public abstract void getAsync(ICallback listener);

    public abstract void getAsync(boolean bracket, ICallback listener);

    public abstract void postAsync(ICallback listener);

    public abstract void postAsync(boolean bracket, ICallback listener);

    public abstract void postBodyAsync(ICallback listener);

    public abstract void uploadFiles(ICallback listener);
}
