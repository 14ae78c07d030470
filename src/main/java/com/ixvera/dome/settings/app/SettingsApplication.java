/*
 * Application subclass that, when created, publishes itself and its application context through
 * public static fields; initSdk has an empty body.
 */
package com.ixvera.dome.settings.app;

import android.app.Application;
import android.content.Context;

import com.ixvera.paintingandcalligraphy.base.app.BaseApp;

public class SettingsApplication extends BaseApp {
    public static Context mContext;
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both static fields stay null until this call runs.
        initModuleApp(this);
    }

    @Override
    public void initModuleApp(Application application) {
        instance = application;
        mContext = application.getApplicationContext();
    }

    @Override
    public void initSdk(Application application) {

    }
}
