package com.ixvera.paintingandcalligraphy.base.app;

import android.app.Application;

/**
 * A module's part of the start: AppApplication creates every class named in its apps list and
 * runs these on it.
 */
public abstract class BaseApp extends Application {

    /**
     * Runs at every start.
     */
    public abstract void initModuleApp(Application application);

    /**
     * Starts the outside SDKs; runs only once the user has agreed to the user agreement.
     */
    public abstract void initSdk(Application application);
}
